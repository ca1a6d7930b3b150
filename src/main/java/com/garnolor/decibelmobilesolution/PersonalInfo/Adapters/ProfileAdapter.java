/*
 * Binds one editable profile field row: a label with a red pending-change suffix, a value box, and
 * either a drop-down/calendar icon or an Edit/Save toggle, chosen from the field's type and
 * editable flag. Text edits happen in place: Edit unlocks the value box, a watcher copies typed
 * text into the item's temp title, and Save asks for confirmation. On Yes, the row is written to
 * local storage, the change is recorded, ProfileFragment's list is refreshed and its save handler
 * runs. Drop-down and calendar rows hand off to DropDownListFragment or the fragment's calendar.
 * newInstance must set the static activity before any row binds.
 */
package com.garnolor.decibelmobilesolution.PersonalInfo.Adapters;

import android.app.Activity;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileChangesDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileListDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.ProfileType;
import com.garnolor.decibelmobilesolution.PersonalInfo.Fragments.DropDownListFragment;
import com.garnolor.decibelmobilesolution.PersonalInfo.Fragments.ProfileFragment;
import com.garnolor.decibelmobilesolution.R;
import com.jaredrummler.android.util.HtmlBuilder;
import com.orhanobut.logger.Logger;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

/**
 * Profile  list views adapter
 */
@LayoutId(R.layout.item_profile)
public class ProfileAdapter extends ItemViewHolder<ProfileListDT> {

    //Activity reference
    static Activity activity;

    /**
     * Adapter parameter
     *
     * @param view
     */
    public ProfileAdapter(View view) {
        super(view);
    }

    //Main item view container - change name and id in R class if changed xml id's
    @ViewId(R.id.container)
    RelativeLayout container;


    //Text view reference - change name and id in R class if changed xml id's
    @ViewId(R.id.title)
    TextView item_name;


    //Text view reference - change name and id in R class if changed xml id's
    @ViewId(R.id.value)
    EditText item_value;

    /**
     * Edit/Save toggle; its own text doubles as the row's edit state when clicked.
     */
    @ViewId(R.id.edit_text)
    TextView tv_edit_text;


    //Image view reference - change name and id in R class if changed xml id's
    @ViewId(R.id.drop_down)
    ImageView drop_down;

    //Value watcher attached once per holder
    TextWatcher valueWatcher;


    /**
     * Adapter initialize
     *
     * @param act
     * @return
     */
    public static Class<ProfileAdapter> newInstance(Activity act) {
        // Static, so every holder of this class shares the last activity passed in; onSetValues
        // needs it for resources, dialogs and navigation. The adapter gets the class back, not an
        // instance.
        activity = act;
        return ProfileAdapter.class;
    }

    /**
     * Main on set values method runs per item
     *
     * @param item
     * @param positionInfo
     */
    @Override
    public void onSetValues(final ProfileListDT item, final PositionInfo positionInfo) {

        // Reset first because holders are reused, so a row bound earlier as Txt would otherwise
        // keep a visible toggle.
        tv_edit_text.setVisibility(View.INVISIBLE);

        // Only the exact string "False" locks the row; any other value goes on to the type checks.
        if (item.getIsEditable().equals("False")) {
            tv_edit_text.setVisibility(View.INVISIBLE);
            drop_down.setVisibility(View.GONE);
        } else if (item.getType().equals(ProfileType.ddl.toString())) {

            if (AppHelper.isProfileEditableFields()) {
                drop_down.setVisibility(View.VISIBLE);
            }
            tv_edit_text.setVisibility(View.INVISIBLE);
            // One icon view serves both drop-down and calendar rows, so the image is set on every
            // bind for the current type.
            drop_down.setImageDrawable(activity.getResources().getDrawable(R.drawable.arrow_down));


        } else if (item.getType().equals(ProfileType.Cal.toString())) {
            tv_edit_text.setVisibility(View.INVISIBLE);
            drop_down.setImageDrawable(activity.getResources().getDrawable(R.drawable.calendar));
            if (AppHelper.isProfileEditableFields()) {
                drop_down.setVisibility(View.VISIBLE);
            }

        } else if (item.getType().equals(ProfileType.Txt.toString())) {
            // Text rows use the Edit/Save toggle instead of the icon.
            drop_down.setVisibility(View.GONE);
            if (AppHelper.isProfileEditableFields()) {
                tv_edit_text.setVisibility(View.VISIBLE);
            }
        }

        try {
            // Builds a small red suffix holding the pending changed value for this title under the
            // current menu, appended after the label.
            HtmlBuilder builder = new HtmlBuilder();
            builder.font()
                    .color("red")
                    .size(7)
                    .face("sans-serif-condensed")
                    .text(ProfileChangesDT.getChangedValueToDisplay(item.getTitle(), "" + ProfileFragment.menu_id, "0")
                    )
                    .close();

            item_name.setText(AppHelper.getLabel(item.getTitle()) + " ");
            item_name.append(builder.build());

        } catch (Exception ex) {
            // If building the suffix throws, the row still shows the plain label.
            item_name.setText(AppHelper.getLabel(item.getTitle()));
        }
        // A non-empty temp title holds text typed or saved in this session, and it wins over the
        // stored value. For example, temp "12" with stored "10" shows 12.
        if (item.getTemp_title().isEmpty()) {
            item_value.setText(item.getValue().trim());
        } else {
            item_value.setText(item.getTemp_title());
        }
        tv_edit_text.setImeOptions(EditorInfo.IME_ACTION_DONE);


        tv_edit_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The keyboard is picked from the label text. "Passport Number" or "Birth Year"
                // gets digits; "Address" gets text. An empty label leaves the input type as it
                // was.
                if (!AppHelper.getLabel(item.getTitle()).isEmpty()) {
                    if (AppHelper.getLabel(item.getTitle()).contains("Number") ||
                            AppHelper.getLabel(item.getTitle()).contains("No.") ||
                            AppHelper.getLabel(item.getTitle()).contains("Year") ||
                            AppHelper.getLabel(item.getTitle()).contains("Percentage")) {
                        item_value.setInputType(InputType.TYPE_CLASS_NUMBER);
                    } else {
                        item_value.setInputType(InputType.TYPE_CLASS_TEXT);
                    }
                }
                Logger.d("click_test " + getItem().getIsEditable());
                // Offline clicks do nothing, so the row stays in its current mode.
                if (AppHelper.isConnectedToInternet(activity, true)) {
                    // A label of "Save" means the row is being edited. This click ends editing and
                    // asks for confirmation, with isSaved cleared. Otherwise the click starts
                    // editing and sets isSaved to 1 so a rebind keeps the Save label.
                    if (tv_edit_text.getText().toString().equalsIgnoreCase("Save")) {//save
                        setEditMode(false);
                        openDialoge(item, tv_edit_text);
                        getItem().setIsSaved(0);
                    } else {//edit
                        setEditMode(true);
                        getItem().setIsSaved(1);
                    }
                }
            }
        });

        drop_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.d("_work1");
                if (AppHelper.isConnectedToInternet(activity, true)) {
                    Logger.d("_work2");
                    // The first argument to DropDownListFragment.newInstance follows the call
                    // type: 1 for Country, 3 for City, 2 for Provience, 4 for any other call. The
                    // field title is passed along so the chosen value can be tied to this field.
                    if (item.getType().equals(ProfileType.ddl.toString())) {
                        Logger.d("_work3");
                        if (item.getCall().equals(ProfileType.Country.toString())) {
                            Logger.d("_work5");
                            ((MainActivity) activity).mNavController.pushFragment(DropDownListFragment.newInstance(1, "Selector", item.getCall(), ProfileFragment.menu_id, item.getTitle(), "0", true));
                        } else if (item.getCall().equals(ProfileType.City.toString())) {
                            Logger.d("_work6");
                            ((MainActivity) activity).mNavController.pushFragment(DropDownListFragment.newInstance(3, "Selector", item.getCall(), ProfileFragment.menu_id, item.getTitle(), "0", true));
                        } else if (item.getCall().equals(ProfileType.Provience.toString())) {
                            Logger.d("_work7");
                            ((MainActivity) activity).mNavController.pushFragment(DropDownListFragment.newInstance(2, "Selector", item.getCall(), ProfileFragment.menu_id, item.getTitle(), "0", true));

                        } else {
                            Logger.d("_work8");
                            ((MainActivity) activity).mNavController.pushFragment(DropDownListFragment.newInstance(4, "Selector", item.getCall(), ProfileFragment.menu_id, item.getTitle(), "0", true));

                        }
                    } else if (item.getType().equals(ProfileType.Cal.toString())) {
                        Logger.d("_work4");
                        // Calendar rows let ProfileFragment open its date picker for this title.
                        ProfileFragment.fragment.openCalendar(item.getTitle());
                    }
                }
            }
        });


        // Added only once per holder, since a text view keeps every watcher added to it and
        // rebinding would stack them. Because the watcher outlives the first item, it writes
        // through getItem(), the holder's current item, rather than the captured item.
        if (valueWatcher == null) {
        valueWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                getItem().setTemp_title(s.toString());
            }
        };
        item_value.addTextChangedListener(valueWatcher);
        }


        // Restores the toggle look from the item's flag on each bind. A row scrolled away while
        // editing still shows a red Save label when it comes back.
        if (getItem().getIsSaved() == 1) {
            tv_edit_text.setText("Save");
            tv_edit_text.setTextColor(activity.getResources().getColor(R.color.error));
        } else {
            tv_edit_text.setText("Edit");
            tv_edit_text.setTextColor(activity.getResources().getColor(R.color.black));
        }

    }


    /**
     * Turning editing on enables and focuses the value box, puts the cursor after the last
     * character, and opens the keyboard. Turning it off reverses each step and resets the toggle
     * to a black Edit.
     */
    public void setEditMode(boolean isON) {
        if (isON) {
            Logger.d("input_call");
            item_value.setFocusable(true);
            item_value.setEnabled(true);
            item_value.setFocusableInTouchMode(true);
            item_value.setSelection(item_value.getText().length());
            item_value.requestFocus();
            tv_edit_text.setTextColor(activity.getResources().getColor(R.color.error));
            AppHelper.openKeyboard(tv_edit_text);
            tv_edit_text.setText("Save");
        } else {
            item_value.setFocusable(false);
            item_value.setEnabled(false);
            item_value.setFocusableInTouchMode(false);
            tv_edit_text.setText("Edit");
            tv_edit_text.setTextColor(activity.getResources().getColor(R.color.black));
            AppHelper.closeKeyboard(tv_edit_text);
        }
    }

    /**
     * Confirmation step of a save; the row is already out of edit mode when this opens.
     */
    private void openDialoge(final ProfileListDT item, final View tv_edit_text) {
        new MaterialDialog.Builder(activity)
                .title("Are you sure ?")
                .content(activity.getResources().getString(R.string.text_before_save))
                .positiveText("Yes")
                .negativeText("No")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();

                        // No discards the typed text by clearing the temp title. After the
                        // refresh, the row shows the stored value again in Edit state.
                        AppHelper.closeKeyboard(tv_edit_text);
                        getItem().setTemp_title("");
                        getItem().setIsSaved(0);
                        try {
                            ProfileFragment.fragment.adapter.notifyDataSetChanged();
                        } catch (Exception ex) {
                        }
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {


                        // The typed text is copied into the temp title before the storage update
                        // so the updated row carries it.
                        item.setTemp_title(item_value.getText().toString());
                        // Updates this item's own stored row: the one of its menu and title whose
                        // value column equals the encrypted form of this item's current value.
                        item.updateAll("value = ? and title = ? and menu_index = ?", AppHelper.encryptString(item.getValue()), AppHelper.encryptString(item.getTitle()), "" + item.getMenu_index());

                        try {
                            // The typed text is passed as both the changed value and the display
                            // value. Failures here are swallowed so the refresh and save handler
                            // still run.
                            ProfileChangesDT.saveOrUpdateChanges(item.getTitle(), item_value.getText().toString(), "" + ProfileFragment.menu_id, "0", item_value.getText().toString());
                        } catch (Exception ex) {
                        }

                        try {
                            ProfileFragment.fragment.adapter.notifyDataSetChanged();
                        } catch (Exception ex) {
                        }

                        // Runs after the list refresh, outside any try, so the fragment must still
                        // be present.
                        ProfileFragment.fragment.OnSaveHandler();
                    }
                })
                .show();

    }

}
