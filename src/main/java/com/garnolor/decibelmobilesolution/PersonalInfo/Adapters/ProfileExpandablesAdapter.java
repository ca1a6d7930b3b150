/*
 * Shows saved profile sections as an always-expanded list. Each ProfileContactSorted is a header
 * with a title and a delete icon. Each ProfileContactInfoDT inside it is a row with a label, a
 * value field and an edit or selector control. Every header and row request inflates a new layout
 * and binds it through renderHeaderView or renderChildView. Edit, selector and delete controls
 * show only when AppHelper.isProfileEditableFields() allows them. Saving and deleting go through
 * confirmation dialogs, which record the change keyed by ProfileFragment.menu_id and the item's
 * tag and then call back into the static ProfileFragment.fragment.
 */
package com.garnolor.decibelmobilesolution.PersonalInfo.Adapters;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileChangesDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileContactInfoDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.ProfileContactSorted;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.ProfileType;
import com.garnolor.decibelmobilesolution.PersonalInfo.Fragments.DropDownListFragment;
import com.garnolor.decibelmobilesolution.PersonalInfo.Fragments.ProfileFragment;
import com.garnolor.decibelmobilesolution.R;
import com.jaredrummler.android.util.HtmlBuilder;

import java.util.ArrayList;

/*
 *
 * This adapter is used to handle Profile Expandable Pages
 *
 */

public class ProfileExpandablesAdapter extends BaseExpandableListAdapter {


    /**
     * Host activity, used for inflating, resources, dialogs and, when cast to MainActivity,
     * fragment navigation.
     */
    private Activity activity;
    /**
     * The list passed in is kept by reference; counts and rows always read from it directly.
     */
    private ArrayList<ProfileContactSorted> contactGroups;

    public ProfileExpandablesAdapter(Activity _activity, ArrayList<ProfileContactSorted> header_list) {
        this.activity = _activity;
        this.contactGroups = header_list;

    }

    @Override
    public int getGroupCount() {
        return contactGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return contactGroups.get(groupPosition)
                .getItem().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return contactGroups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the group's whole item list; getChildView indexes into it with childPosition.
        return contactGroups.get(groupPosition).getItem();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, so child ids repeat across groups: the first row of every group
        // has id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isLastChild, View view,
                             final ViewGroup viewGroup) {
        final ProfileContactSorted group = (ProfileContactSorted) getGroup(groupPosition);
        ViewHolder holder;
        // Both branches inflate a new header layout, so a recycled view passed in is never reused.
        if (view == null) {
            try {
                holder = new ViewHolder();
                LayoutInflater infalInflater = (LayoutInflater) activity
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = infalInflater.inflate(R.layout.item_sticky_profile_list, null);
                view.setTag(holder);
                // Expand No matter what!!!
                ((ExpandableListView) viewGroup).expandGroup(groupPosition);
                // Because the group is expanded on every header draw, a group the user collapses
                // opens again when its header is next rendered.
                renderHeaderView(holder, view, group);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            try {
                holder = new ViewHolder();
                LayoutInflater infalInflater = (LayoutInflater) activity
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = infalInflater.inflate(R.layout.item_sticky_profile_list, null);
                view.setTag(holder);
                // Expand No matter what
                ((ExpandableListView) viewGroup).expandGroup(groupPosition);
                renderHeaderView(holder, view, group);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View view, ViewGroup viewGroup) {
        // Unchecked cast that matches getChild; the row item is picked below with childPosition.
        ArrayList<ProfileContactInfoDT> child = (ArrayList<ProfileContactInfoDT>) getChild(groupPosition, childPosition);
        if (view == null) {
            try {
                ViewHolder holder = new ViewHolder();
                LayoutInflater infalInflater = (LayoutInflater) activity
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = infalInflater.inflate(R.layout.item_profile, null);
                view.setTag(holder);
                renderChildView(holder, view, child.get(childPosition));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                ViewHolder holder = new ViewHolder();
                LayoutInflater infalInflater = (LayoutInflater) activity
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = infalInflater.inflate(R.layout.item_profile, null);
                view.setTag(holder);
                renderChildView(holder, view, child.get(childPosition));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return view;

    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    /**
     * Binds a section header: the group's own title, and a delete icon whose visibility follows
     * the global editable setting. Any exception while setting up the icon is swallowed, leaving
     * it as the layout defined it.
     */
    public void renderHeaderView(ViewHolder holder, View v, final ProfileContactSorted headerItems) {
        try {
            holder.title = v.findViewById(R.id.title);
            holder.delete = v.findViewById(R.id.delete);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            holder.title.setText(headerItems.getTitle());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {

            if (AppHelper.isProfileEditableFields()) {
                holder.delete.setVisibility(View.VISIBLE);
            } else {
                holder.delete.setVisibility(View.GONE);
            }

            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletion happens only after the confirmation dialog is accepted.
                    openDeleteDialoge(headerItems);
                }
            });


        } catch (Exception e) {

        }
    }


    public void renderChildView(final ViewHolder holder, View v, final ProfileContactInfoDT item) {
        try {
            holder.label = v.findViewById(R.id.title);
            holder.edit_text = v.findViewById(R.id.edit_text);
            holder.value = v.findViewById(R.id.value);
            holder.drop_down = v.findViewById(R.id.drop_down);
        } catch (Exception e) {
        }
        // Edit button is hidden by default
        holder.edit_text.setVisibility(View.GONE);
        // Only an isEditable value of exactly "False" hides the button; any other string makes it
        // visible here, though the type checks below can override that.
        if (item.getIsEditable().equals("False")) {

            holder.edit_text.setVisibility(View.GONE);
        } else {
            holder.edit_text.setVisibility(View.VISIBLE);
        }

/*
 * Check Is Editable Field
 *
 * Check Is DropDown Field
 *
 * Check Is Text Field
 *
 *
 * */

        if (item.getIsEditable().equals("False")) {
            // Non-editable rows end with the edit button INVISIBLE, which overrides the GONE set
            // just above, and with no selector icon.
            holder.edit_text.setVisibility(View.INVISIBLE);
            holder.drop_down.setVisibility(View.GONE);
        } else if (item.getType().equals(ProfileType.ddl.toString())) {

            // Selector icons also depend on the global editable setting, so a field marked
            // editable shows no arrow when profile editing is off.
            if (AppHelper.isProfileEditableFields()) {
                holder.drop_down.setVisibility(View.VISIBLE);

            } else {
                holder.drop_down.setVisibility(View.GONE);
            }
            holder.edit_text.setVisibility(View.INVISIBLE);
            holder.drop_down.setImageDrawable(activity.getResources().getDrawable(R.drawable.arrow_down));
        } else if (item.getType().equals(ProfileType.Cal.toString())) {

            if (AppHelper.isProfileEditableFields()) {
                holder.drop_down.setVisibility(View.VISIBLE);

            } else {
                holder.drop_down.setVisibility(View.GONE);
            }
            holder.edit_text.setVisibility(View.INVISIBLE);
            holder.drop_down.setImageDrawable(activity.getResources().getDrawable(R.drawable.calendar));

        } else if (item.getType().equals(ProfileType.Txt.toString())) {

            // For Txt rows the edit button follows the global setting. Types that match none of
            // these branches keep the visibility chosen by the first check.
            if (AppHelper.isProfileEditableFields()) {
                holder.edit_text.setVisibility(View.VISIBLE);

            } else {
                holder.edit_text.setVisibility(View.GONE);
            }

            holder.drop_down.setVisibility(View.GONE);
        }

        try {
            HtmlBuilder builder = new HtmlBuilder();
            // Builds a small red fragment holding the pending change for this title and item tag,
            // then appends it after the label. For example, a label "Phone" with a pending "123"
            // reads "Phone 123" with 123 in red.
            builder.font().
                    color("red").
                    size(7).face("sans-serif-condensed")
                    .text(ProfileChangesDT.getChangedValueToDisplay(item.getTitle(), "" + ProfileFragment.menu_id, "" + item.getItem_id_tag())).close();

            holder.label.setText(AppHelper.getLabel(item.getTitle()) + " ");
            holder.label.append(builder.build());
        } catch (Exception e) {
            // If the lookup or the build fails, only the plain label is shown.
            holder.label.setText(AppHelper.getLabel(item.getTitle()));

        }

        // The temp title holds the last confirmed edit, so it wins over the stored value; the
        // value is trimmed only when no temp title exists.
        if (item.getTemp_title().isEmpty()) {
            holder.value.setText(item.getValue().trim());
        } else {
            holder.value.setText(item.getTemp_title());
        }


        holder.edit_text.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // The button text is the mode flag: "Save" sends the text through the confirmation dialog,
        // and anything else unlocks the field.
        holder.edit_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Button  to Edit The Text with EditText
                if (AppHelper.getLabel(item.getTitle()).contains("Number") || AppHelper.getLabel(item.getTitle()).contains("No.") || AppHelper.getLabel(item.getTitle()).contains("Code") || AppHelper.getLabel(item.getTitle()).contains("Percent")) {
                    // This list matches Code and Percent, where the add-new screen matches Year
                    // and Percentage; Percent also matches any label containing Percentage. The
                    // match is a case-sensitive substring test.
                    holder.value.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    holder.value.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                if (holder.edit_text.getText().toString().equalsIgnoreCase("Save")) {
                    openDialoge(holder, item);

                } else {

                    // Remember which item is being edited
                    ProfileFragment.item_index = "" + item.getItem_id_tag();
                    // Only the field is unlocked here; nothing is written until Save is confirmed
                    // in openDialoge.
                    setEditMode(holder, true);
                }
            }
        });


        holder.drop_down.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Remember which item opened the selector
                ProfileFragment.item_index = "" + item.getItem_id_tag();
                // Country, Provience and City open the selector with modes 1, 3 and 2, and any
                // other call opens mode 4. The item's own tag and true are passed, where the
                // add-new screen passes "0" and false.
                if (item.getType().equals(ProfileType.ddl.toString())) {
                    if (item.getCall().equals(ProfileType.Country.toString())) {

                        ((MainActivity) activity).mNavController.pushFragment(DropDownListFragment.newInstance(1, "Selector", item.getCall(), ProfileFragment.menu_id, item.getTitle(), item.getItem_id_tag(), true));
                    } else if (item.getCall().equals(ProfileType.City.toString())) {
                        ((MainActivity) activity).mNavController.pushFragment(DropDownListFragment.newInstance(3, "Selector", item.getCall(), ProfileFragment.menu_id, item.getTitle(), item.getItem_id_tag(), true));
                    } else if (item.getCall().equals(ProfileType.Provience.toString())) {
                        ((MainActivity) activity).mNavController.pushFragment(DropDownListFragment.newInstance(2, "Selector", item.getCall(), ProfileFragment.menu_id, item.getTitle(), item.getItem_id_tag(), true));
                    } else {
                        ((MainActivity) activity).mNavController.pushFragment(DropDownListFragment.newInstance(4, "Selector", item.getCall(), ProfileFragment.menu_id, item.getTitle(), item.getItem_id_tag(), true));
                    }
                } else if (item.getType().equals(ProfileType.Cal.toString())) {
                    // Calendar rows go to the static ProfileFragment instance, passing the title
                    // to identify the field.
                    ProfileFragment.fragment.openCalendar(item.getTitle());
                }
            }
        });


    }

    /**
     * Turning edit mode on enables and focuses the value field with the cursor at its end, shows
     * Save in the error colour and opens the keyboard on the value field. Turning it off locks the
     * field, shows Edit in black and closes the keyboard.
     */
    public void setEditMode(final ViewHolder holder, boolean isON) {
        if (isON) {
            holder.value.setFocusable(true);
            holder.value.setEnabled(true);
            holder.value.requestFocus();
            holder.value.setSelection(holder.value.getText().length());
            holder.edit_text.setText("Save");
            holder.edit_text.setTextColor(activity.getResources().getColor(R.color.error));
            AppHelper.openKeyboard(holder.value);
        } else {
            holder.value.setFocusable(false);
            holder.value.setEnabled(false);
            holder.edit_text.setText("Edit");
            holder.edit_text.setTextColor(activity.getResources().getColor(R.color.black));
            AppHelper.closeKeyboard(holder.value);
        }

    }

    /**
     * Widget references filled by the render methods; headers use title and delete, and rows use
     * label, edit_text, value and drop_down.
     */
    class ViewHolder {
        protected TextView label, title;
        protected TextView edit_text;
        protected EditText value;
        protected ImageView drop_down;
        protected ImageView delete;

    }


    /**
     * Asks for confirmation before saving an edited row. Yes persists the text; No closes the
     * keyboard and refreshes the list.
     */
    private void openDialoge(final ViewHolder holder, final ProfileContactInfoDT item) {

        new MaterialDialog.Builder(activity)
                .title("Are you sure ?")
                .content(activity.getResources().getString(R.string.text_before_save))
                .positiveText("Yes")
                .negativeText("No")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        AppHelper.closeKeyboard(holder.value);
                        try {
                            // Refreshing rebinds the rows, so the value field is refilled from the
                            // item's temp title or stored value and the text typed before No is
                            // dropped. Any exception here is swallowed.
                            ProfileFragment.fragment.adapter.notifyDataSetChanged();

                        } catch (Exception e) {

                        }
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The item is updated and saved before the change record is written, so it
                        // keeps the new text even if the write below throws.
                        item.setTemp_title(holder.value.getText().toString());
                        item.save();
                        setEditMode(holder, false);
                        try {
                            // Keyed by title, menu id and item tag, which is the same key
                            // renderChildView reads to show the red pending text.
                            ProfileChangesDT.saveOrUpdateChanges(item.getTitle(), holder.value.getText().toString(), "" + ProfileFragment.menu_id, item.getItem_id_tag(), holder.value.getText().toString());
                        } catch (Exception e) {

                        }
                        // The fragment's save handler runs even when recording the change failed.
                        ProfileFragment.fragment.OnSaveHandler();
                    }
                })
                .show();
    }

    /**
     * Confirms deletion of a whole section; there is no No callback, so declining only closes the
     * dialog.
     */
    private void openDeleteDialoge(final ProfileContactSorted item) {
        new MaterialDialog.Builder(activity)
                .title("Are you sure ?")
                .content(activity.getResources().getString(R.string.delete_item))
                .positiveText("Yes")
                .negativeText("No")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                        // Deletion is delegated to the profile fragment, using the current menu id
                        // and the group's item id.
                        ProfileFragment.fragment.getDeleteInfo("" + ProfileFragment.menu_id, "" + item.getItem_id());
                    }
                })
                .show();
    }


}
