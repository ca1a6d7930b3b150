/*
 * Shows a travel expense claim as an expandable list, with one group per expense and one child row
 * per form field. Each child is built by its field type as a drop-down or picker, a text box, a
 * numeric box or an image attachment. Values are read from and written to local LitePal rows
 * through TravelController, keyed by tab index, field control ID, form index and the route index
 * passed in. Editing quantity, rate or exchange rate recomputes the stored amount, and the first
 * group header sums the amounts of all expenses. The adapter shares state with
 * TravelExpenseClaimFragment.fragment and holds its activity, fragment and route index in static
 * fields.
 */
package com.garnolor.decibelmobilesolution.Travel.Adapters;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseExpandableListAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelExpenseClaimDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelExpenseLocalFormDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelFormPropertyChildFields_ExpenseDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelFormProperty_ExpenseDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelFormTabProperty_ExpenseDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.TravelExpenseExpandableDT;
import com.garnolor.decibelmobilesolution.HelpDesk.Fragments.ImageViewFragment;
import com.garnolor.decibelmobilesolution.Home.Fragments.CityCountryPickerFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.HorizontalListView;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.Travel.Fragments.TravelController;
import com.garnolor.decibelmobilesolution.Travel.Fragments.TravelExpenseClaimFragment;
import com.jaredrummler.android.util.HtmlBuilder;
import com.khoiron.actionsheets.ActionSheet;
import com.khoiron.actionsheets.callback.ActionSheetCallBack;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Calendar;

import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

/**
 * Group positions map to entries of arrayList, and child positions map to fields in each entry's
 * own list.
 */
public class TravelExpenseClaim_ExpandableAdapter extends BaseExpandableListAdapter {


    /**
     * Backing data, one element per expense group, each holding its form field properties. The
     * constructor replaces this default list with the caller's list, so the adapter shares it
     * rather than copying it.
     */
    private ArrayList<TravelExpenseExpandableDT> arrayList = new ArrayList<>();
    /**
     * Static, so every instance shares it, and the adapter built most recently decides which
     * activity all of them use for inflating, dialogs and Glide.
     */
    public static Activity activity;
    /**
     * Static like activity. Click handlers cast it to TravelExpenseClaimFragment to reload data,
     * and it is passed to the image picker.
     */
    static Fragment fragment;
    /**
     * Static route index added to every local form lookup and save, so rows of different routes
     * stay apart.
     */
    static String RoutIndex;
    ImageView delete;
    public static EasyAdapter easyAdapter;
    /**
     * Most recent list returned by the image picker, replaced on each result.
     */
    ArrayList<Image> images = new ArrayList<>();
    /**
     * Accumulated images shown in horizontal_list. Picker results are appended here, and
     * setImageAdapter removes single entries.
     */
    ArrayList<Image> images_final = new ArrayList<>();
    @BindView(R.id.horizontal_list)
    HorizontalListView horizontal_list;
    /**
     * Control ID of the numeric field whose edit last recomputed the amount. The next time that
     * field's view is built it regains focus, and then this is cleared back to "".
     */
    String isFocusLbt="";
    /**
     * Expense type ID read from the stored lbt_ExpenseType row, used to look up default rate,
     * quantity and amount in creatEditTextnum.
     */
    String currentExpenseType ="";

    /**
     * Assigning through this still writes the static fields, so a new adapter changes activity,
     * fragment and RoutIndex for any older instance too.
     */
    public TravelExpenseClaim_ExpandableAdapter(Activity activity, Fragment fragment, String RoutIndex, ArrayList<TravelExpenseExpandableDT> arrayList) {
        this.fragment = fragment;
        this.activity = activity;
        this.RoutIndex = RoutIndex;
        this.arrayList = arrayList;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // This returns the whole field list of the group, and childPosition is not used.
        return arrayList.get(groupPosition).getArrayList();
    }

    /**
     * Child IDs are just positions. Since hasStableIds returns false, the list does not rely on
     * them across data changes.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Builds one field row and sends it to a builder chosen by the field's type code. Codes that
     * no branch matches, such as "3", give a row whose containers keep their layout defaults.
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Throws IndexOutOfBoundsException if childPosition is beyond the group's field list, but
        // getChildrenCount bounds it.
        final TravelFormProperty_ExpenseDT item = arrayList.get(groupPosition).getArrayList().get(childPosition);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on every call and convertView is ignored. Each field therefore
        // starts from the layout's default visibility, with no text watchers or click listeners
        // left over from another field.
        convertView = inflater.inflate(R.layout.item_travel, null);
        LinearLayout choice_container =  convertView.findViewById(R.id.choice_container);
        LinearLayout choice_container2 =  convertView.findViewById(R.id.choice_container2);
        LinearLayout edit_text_container =  convertView.findViewById(R.id.edittex_container);
        EditText write_reply_text =  convertView.findViewById(R.id.write_reply_text);
        LinearLayout edit_text_containernum =  convertView.findViewById(R.id.edittex_containernum);
        EditText write_reply_textnum =  convertView.findViewById(R.id.write_reply_textnum);
        final TextView tv_hint =  convertView.findViewById(R.id.tv_hint);
        final TextView multi_hint =  convertView.findViewById(R.id.multi_hint);
        RelativeLayout attach_image = convertView.findViewById(R.id.attach_image);
        final ImageView imageView = convertView.findViewById(R.id.attach_image_show);
        RelativeLayout main_image_container = convertView.findViewById(R.id.main_image_container);
        ImageView delete = convertView.findViewById(R.id.delete);


        // Field types rendered as a clickable drop-down (date, place, list pickers, ...)
        if (item.getFieldType().equalsIgnoreCase("4") || item.getFieldType().equalsIgnoreCase("5") || item.getFieldType().equalsIgnoreCase("1") || item.getFieldType().equalsIgnoreCase("10")
                || item.getFieldType().equalsIgnoreCase("8") || item.getFieldType().equalsIgnoreCase("9") || item.getFieldType().equals("11") || item.getFieldType().equals("13") || item.getFieldType().equals("15")) {

            // Hidden because only the attachment branch uses the image area.
            attach_image.setVisibility(View.GONE);
            // choice_container is passed both as the target view and as a container argument.
            // createDropDown clears it and adds a single clickable TextView to it.
            createDropDown(choice_container, childPosition, item, choice_container, choice_container2, edit_text_container, write_reply_text, edit_text_containernum, write_reply_textnum);

        } else if (item.getFieldType().equalsIgnoreCase("2")) {

            attach_image.setVisibility(View.GONE);
            // Free-text field, saved on every text change.
            creatEditText(item, choice_container, choice_container2, edit_text_container, write_reply_text, edit_text_containernum, write_reply_textnum, multi_hint);

        } else if (item.getFieldType().equalsIgnoreCase("12")||item.getFieldType().equalsIgnoreCase("17")) {

            attach_image.setVisibility(View.GONE);
            // Numeric fields, type "12" and "17". Type "17" is switched to plain text input inside
            // creatEditTextnum.
            creatEditTextnum(item, choice_container, choice_container2, edit_text_container, write_reply_text, edit_text_containernum, write_reply_textnum, tv_hint);

        } else if (item.getFieldType().equalsIgnoreCase("16")) {

            // Attachment fields show the image area and do not touch the text containers.
            createAttachment(attach_image, main_image_container, imageView, item, delete);
        }


        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // One child per field of the expense.
        return arrayList.get(groupPosition).getArrayList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return arrayList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return arrayList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Headers reuse convertView, unlike child rows. Every header is titled "Expense n" with a
     * 1-based number, and only group 0 also shows the claim total.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Position 0 becomes "1", so titles count from one.
        String groupPosition_ = (groupPosition + 1) + "";
        if (convertView == null) {
            LayoutInflater inf = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inf.inflate(R.layout.item_add_new_trip_expandable_header, null);
        }
        TextView title = convertView.findViewById(R.id.title);

        TextView currency = convertView.findViewById(R.id.currency);


        // Any failure in the total, such as a non-numeric amount, lands in the outer catch. That
        // catch still sets the title, but the currency view keeps whatever visibility it had
        // before.
        try {
            if(groupPosition==0){
                // The first header shows the total amount over all expenses
                TravelExpenseClaimFragment.totalClaimAmount = 0;
                for (final TravelExpenseExpandableDT item : arrayList) {

                    // Reads each expense's stored lbt_Amount by its form ID and adds it as an int.
                    // For example, amounts "120" and "80" give 200. A value like "12.50" or an
                    // empty string throws NumberFormatException and stops the loop.
                    TravelExpenseClaimFragment.totalClaimAmount = TravelExpenseClaimFragment.totalClaimAmount + Integer.parseInt(TravelController.getValueORNameExpense("4", "lbt_Amount", true, item.getFormID(), RoutIndex));
                    Logger.d("totalAmout " + TravelExpenseClaimFragment.totalClaimAmount);
                }
                // Made visible explicitly because a reused header view may have been hidden when
                // it served another group.
                currency.setVisibility(View.VISIBLE);
                try {
                    // A failure while formatting only leaves the old currency text; the title
                    // below is still set.
                    currency.setText("Total Amount = " + AppHelper.currencyFormat(TravelExpenseClaimFragment.totalClaimAmount + ""));
                }catch (Exception e){}
                title.setText("Expense " + groupPosition_);
            }
            else {
                // Non-first headers hide the total, which also clears it from a reused first-group
                // view.
                currency.setVisibility(View.GONE);
                title.setText("Expense " + groupPosition_);
            }
        }catch (Exception e){
            title.setText("Expense " + groupPosition_);
        }



        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // False because IDs are positions, which shift when expenses are added or removed.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    /**
     * Builds a styled, clickable TextView for picker-type fields. It fills the TextView with the
     * stored value or the field's label, then wires a click to the picker that matches the field
     * type. fieldIndex is the child position and becomes the view's ID.
     */
    private void createDropDown(LinearLayout view, final int fieldIndex,
                                final TravelFormProperty_ExpenseDT item, LinearLayout choice_container,
                                LinearLayout choice_container2, LinearLayout edit_text_container,
                                EditText write_reply_text, LinearLayout edit_text_containernum,
                                EditText write_reply_textnum) {
        // Both text containers are hidden so that only the drop-down shows for this row.
        edit_text_containernum.setVisibility(View.GONE);
        edit_text_container.setVisibility(View.GONE);
        // Clears the container before the single TextView is added.
        view.removeAllViews();


        final TextView textViewDropDownClick = new TextView(activity);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The tab-property count is queried again on each pass. Every pass restyles the same
        // TextView, so the count only decides whether the view appears at all (zero rows adds
        // nothing), not how many views there are.
        for (int j = 0; j < DataSupport.where("tabIndex = ? ", item.getTabIndex()).find(TravelFormTabProperty_ExpenseDT.class).size(); j++) {

            // Margins and padding are in pixels, not dp, so their visual size changes with screen
            // density.
            lp.setMargins(40, 40, 40, 10);

            textViewDropDownClick.setPadding(20,30,20,30);
            textViewDropDownClick.setLayoutParams(lp);
            textViewDropDownClick.setTextSize(13);
            textViewDropDownClick.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            // Uses the child position as the view ID, so fields in different groups can share an
            // ID.
            textViewDropDownClick.setId(fieldIndex);
            textViewDropDownClick.setBackground(activity.getResources().getDrawable(R.drawable.bg_dropdown_white));
            textViewDropDownClick.setTextColor(activity.getResources().getColor(R.color.text_gray));
            // Placeholder text showing the raw control ID. The lookup below replaces it with the
            // stored value or the label unless that lookup throws.
            textViewDropDownClick.setText(item.getFieldContolID());

            try {


                // The leading icon depends on the type: a calendar for "4", a place marker for
                // "5", a folder for "13", and a down arrow for the other drop-down types. Type
                // "16" never reaches here from getChildView.
                if (item.getFieldType().equalsIgnoreCase("4")) {
                    textViewDropDownClick.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cal, 0, 0, 0);
                    textViewDropDownClick.setCompoundDrawablePadding(10);


                } else if (item.getFieldType().equalsIgnoreCase("5")) {
                    textViewDropDownClick.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_place, 0, 0, 0);
                    textViewDropDownClick.setCompoundDrawablePadding(10);

                }else if (item.getFieldType().equalsIgnoreCase("13")) {
                    textViewDropDownClick.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_create_new_folder, 0, 0, 0);
                    textViewDropDownClick.setCompoundDrawablePadding(10);
                }
                else if (item.getFieldType().equalsIgnoreCase("16")) {
                    textViewDropDownClick.setGravity(Gravity.CENTER_HORIZONTAL);
                    textViewDropDownClick.setClickable(false);
                }
                else {
                    textViewDropDownClick.setCompoundDrawablesWithIntrinsicBounds(R.drawable.keyboard_arrow_down, 0, 0, 0);
                    textViewDropDownClick.setCompoundDrawablePadding(10);

                }

            } catch (Exception e) {
                e.printStackTrace();
                Logger.d("phata");
            }

            try {
                // Looks for a saved local value for this field on this tab, form and route. If one
                // exists it becomes the text and hint, and a stored isAllowInPost of "0" disables
                // the view so it cannot be clicked.
                if (DataSupport.where("tabIndex = ? AND fieldControlId = ?  AND formId = ? AND routIndex=?", item.getTabIndex(), item.getFieldContolID(), item.getFormIndex(), RoutIndex).find(TravelExpenseLocalFormDT.class).size() > 0) {
                    textViewDropDownClick.setText(DataSupport.where("tabIndex = ? AND fieldControlId = ?  AND formId = ? AND routIndex=?", item.getTabIndex(), item.getFieldContolID(), item.getFormIndex(), RoutIndex).find(TravelExpenseLocalFormDT.class).get(0).getFieldValue());
                    // AppHelper.settextViewHint receives both the value and the field caption, so
                    // the shown text carries the caption along with the chosen value.
                    AppHelper.settextViewHint(textViewDropDownClick, DataSupport.where("tabIndex = ? AND fieldControlId = ?  AND formId = ? AND routIndex=?", item.getTabIndex(), item.getFieldContolID(), item.getFormIndex(), RoutIndex).find(TravelExpenseLocalFormDT.class).get(0).getFieldValue(), item.getFieldText());
                    Logger.d("all_item_in " + item.getTabIndex() + " : " + item.getFieldContolID() + " : " + item.getFormIndex() + " : " + RoutIndex);
                    if(DataSupport.where("tabIndex = ? AND fieldControlId = ?  AND formId = ? AND routIndex=?", item.getTabIndex(), item.getFieldContolID(), item.getFormIndex(), RoutIndex).find(TravelExpenseLocalFormDT.class).get(0).getIsAllowInPost().equals("0")){
                        textViewDropDownClick.setEnabled(false);
                    }
                } else {
                    // With no stored value, the readable label for the control ID is shown
                    // instead.
                    textViewDropDownClick.setText(AppHelper.getLabel(item.getFieldContolID()));
                }
            } catch (Exception e) {
            }
            // Because the same TextView is reused on every pass, this check makes sure it is added
            // only once; a second addView would throw for a view that already has a parent.
            if (textViewDropDownClick.getParent() == null) {
                view.addView(textViewDropDownClick);
            }

            try {
                // The listener is reattached on every pass, and the last one attached is the one
                // that stays.
                textViewDropDownClick.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(final View v) {


                        // Type "5" opens the city and country picker. Its argument is one
                        // comma-joined string of a title, control ID, tab index, form index and
                        // the field value. The picker result is not handled here.
                        if (item.getFieldType().equalsIgnoreCase("5")) {
                            Logger.d("iscalled1");
                            ((MainActivity) activity).mNavController.pushFragment(CityCountryPickerFragment.newInstance(0, "Country and City," + item.getFieldContolID() + "," + item.getTabIndex() + "," + item.getFormIndex() + "," + item.getFieldValue().toString()));
                        } else if (item.getFieldType().equalsIgnoreCase("4")) {
                            try {

                                // The dialog opens at today's date, and the same Calendar is
                                // updated when a date is picked.
                                final Calendar now = Calendar.getInstance();

                                DatePickerDialog datePickerDialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                                    @Override
                                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                        now.set(Calendar.YEAR, year);
                                        now.set(Calendar.MONTH, monthOfYear);
                                        now.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                        HtmlBuilder builder = new HtmlBuilder();
                                        // The view text becomes two lines of HTML: a small grey
                                        // caption, then the picked date in larger dark text.
                                        builder.font().size("8").color(Color.parseColor("#CFC8C8")).face("sans-serif-condensed").size(8).text(item.getFieldText()).close();
                                        builder.br();
                                        builder.font().size("16").color(Color.parseColor("#333333")).face("sans-serif-condensed").size(16).text(AppHelper.getFormatedDateDisplay(dayOfMonth, monthOfYear, year)).close();
                                        ((TextView) v).setText(builder.build());

                                       // Stores the display-formatted date as the shown value and
                                       // the server-formatted date as the value sent, both keyed
                                       // by this field, tab, form and route.
                                       TravelController.saveORUpdateExpense(AppHelper.getFormatedDateDisplay(dayOfMonth, monthOfYear, year),
                                                "" + item.getFieldContolID(),
                                                "" + item.getTabIndex(),
                                                "" + AppHelper.getFormatedDateForServer(dayOfMonth, monthOfYear, year),
                                                "",
                                                "" + item.getFieldValue().toString(),
                                                "" + item.getFormIndex(), ""+item.getIsRequiredInPost(), RoutIndex,"0","0","0","1","2");


                                    }
                                }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));

                                // Restrict the selectable dates to the claim period ("start&end")
                                try {
                                    // The claim period is a string of two dates joined by "&",
                                    // each in "MM dd yyyy". If the string is missing, has no "&"
                                    // or fails to parse, the catch leaves that bound unset, and
                                    // the picker stays open-ended on that side.
                                    datePickerDialog.getDatePicker().setMinDate(AppHelper.convertStringDateToMillSecond(TravelExpenseClaimFragment.fragment.period.split("&")[0], "MM dd yyyy"));
                                } catch (Exception e) {
                                }
                                try {
                                    datePickerDialog.getDatePicker().setMaxDate(AppHelper.convertStringDateToMillSecond(TravelExpenseClaimFragment.fragment.period.split("&")[1], "MM dd yyyy"));
                                } catch (Exception e) {
                                }

                                // The dialog is shown only after both limits have been tried, so
                                // it opens already restricted.
                                datePickerDialog.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }else if (item.getFieldType().equals("15")||item.getFieldType().equals("1")) {

                                // Types "15" and "1" open the action sheet only when no value is
                                // stored for the field yet. Once a value is saved, a click does
                                // nothing. Other drop-down types, such as "8" or "13", have no
                                // click branch here.
                                if(DataSupport.where("tabIndex = ? AND fieldControlId = ?  AND formId = ? AND routIndex=?", item.getTabIndex(), item.getFieldContolID(), item.getFormIndex(), RoutIndex).find(TravelExpenseLocalFormDT.class).size()<=0) {
                                    createActionSheetForParent(textViewDropDownClick, item, item.getFieldIndex(), item.getParentFieldIndex(), item.getTabIndex(), item.getFieldContolID(), item.getFieldValue(), item.getFormIndex(), item.getIsRequiredInPost());
                                }
                        }

                    }
                });


            } catch (Exception e) {
            }
        }

    }


    /**
     * Shows the attachment area for a field. It loads an image from the field's saved attachment
     * path, or failing that from a locally stored value, and wires delete and pick-or-view
     * actions. Whether the delete button shows in the end depends on the fragment's edit flag,
     * which the code at the end of this method applies.
     */
    public void createAttachment(RelativeLayout attach_image, RelativeLayout main_image_container, final ImageView imageView, final TravelFormProperty_ExpenseDT item, ImageView delete) {


        attach_image.setVisibility(View.VISIBLE);
        delete.setVisibility(View.GONE);

        // "0" works as the "no path" marker, and it also stays the value when the query finds no
        // row and get(0) throws.
        String basePath = "0";
        try {
            // Reads the path from the first TravelFormProperty_ExpenseDT row that matches this
            // control ID and form index, not from item itself.
            basePath = DataSupport.where("fieldContolID = ? AND formIndex = ?", item.getFieldContolID(), item.getFormIndex()).find(TravelFormProperty_ExpenseDT.class).get(0).getAttachmentPath();
        } catch (Exception e) {
        }
        // A saved attachment path takes priority over the local form value.
        if (!basePath.equals("0") && !basePath.isEmpty()) {
            main_image_container.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
            delete.setVisibility(View.VISIBLE);
            Glide.with(activity).load(basePath).into(imageView);
        } else if (DataSupport.where("tabIndex = ? AND fieldControlId = ? AND formId = ? AND routIndex=?", item.getTabIndex(), item.getFieldContolID(), item.getFormIndex(), RoutIndex).find(TravelExpenseLocalFormDT.class).size() > 0) {
            main_image_container.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
            delete.setVisibility(View.VISIBLE);
            imageView.invalidate();
            Glide.with(activity).load(DataSupport.where("tabIndex = ? AND fieldControlId = ? AND formId = ? AND routIndex=?", item.getTabIndex(), item.getFieldContolID(), item.getFormIndex(), RoutIndex).find(TravelExpenseLocalFormDT.class).get(0).getFieldValue()).into(imageView);
        } else {
            // Without either source, the whole image container and delete button are hidden.
            main_image_container.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            delete.setVisibility(View.GONE);
        }
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deleting clears the attachment fields on item, saves it, removes the local form
                // row for this field and route, and then rebuilds the list so the row falls into
                // the hidden branch.
                item.setAttachmentPath("");
                item.setAttachmentName("");
                item.setAttachmentID("");
                item.save();
                DataSupport.deleteAll(TravelExpenseLocalFormDT.class, "tabIndex = ? AND fieldControlId = ? AND formId = ? AND routIndex=?", item.getTabIndex(), item.getFieldContolID(), item.getFormIndex(), RoutIndex);
                notifyDataSetChanged();
            }
        });

        attach_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // These fragment fields tell the fragment which control and form the picked image
                // belongs to, and mark that the image is not for currency.
                TravelExpenseClaimFragment.fragment.controlIDFromAdapter = item.getFieldContolID();
                TravelExpenseClaimFragment.fragment.formIDFromAdapter = item.getFormIndex();
                TravelExpenseClaimFragment.fragment.isForCurrency = false;
                // Read-only claims open the stored image, editable ones pick a new one
                if (TravelExpenseClaimFragment.fragment.isAllowEdit.equals("0")) {
                    try {
                        if (DataSupport.where("tabIndex = ? AND fieldControlId = ? AND formId = ? AND routIndex=?", item.getTabIndex(), item.getFieldContolID(), item.getFormIndex(), RoutIndex).find(TravelExpenseLocalFormDT.class).size() > 0) {
                            ((MainActivity) MainActivity.activity).mNavController.pushFragment(ImageViewFragment.newInstance(1, "Image |" + DataSupport.where("tabIndex = ? AND fieldControlId = ? AND formId = ? AND routIndex=?", item.getTabIndex(), item.getFieldContolID(), item.getFormIndex(), RoutIndex).find(TravelExpenseLocalFormDT.class).get(0).getFieldValue()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Request code 1 goes to the picker. The fragment receives the result, and it
                    // is not the 100 that this adapter's onActivityResult checks.
                    AppHelper.openImagePicker(activity, fragment, 1);
                }

            }
        });


        // This runs last, so on an editable claim it shows the delete button even when no image
        // was found above.
        if (TravelExpenseClaimFragment.fragment.isAllowEdit.equals("0")) {
            delete.setVisibility(View.GONE);
        } else {
            attach_image.setEnabled(true);
            delete.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Builds a free-text row. It fills the row from storage, uses the field caption as the hint
     * and as a floating label once text exists, and saves the text after every change.
     */
    private void creatEditText(final TravelFormProperty_ExpenseDT item,
                               LinearLayout choice_container, LinearLayout choice_container2,
                               LinearLayout edit_text_container, EditText write_reply_text,
                               LinearLayout edit_text_containernum, EditText write_reply_textnum,
                               final TextView multi_hint) {

        // Only the text container is shown. The drop-down and numeric containers are left as the
        // fresh layout defines them.
        edit_text_container.setVisibility(View.VISIBLE);

        write_reply_text.setImeOptions(EditorInfo.IME_ACTION_DONE);

        // A stored isAllowInPost of "0" makes the text read-only.
        if (DataSupport.where("tabIndex = ? AND fieldControlId = ? AND formId = ? AND routIndex=?", item.getTabIndex(), item.getFieldContolID(), item.getFormIndex(), RoutIndex).find(TravelExpenseLocalFormDT.class).size() > 0) {
            if (DataSupport.where("tabIndex = ? AND fieldControlId = ? AND formId = ? AND routIndex=?", item.getTabIndex(), item.getFieldContolID(), item.getFormIndex(), RoutIndex).find(TravelExpenseLocalFormDT.class).get(0).getIsAllowInPost().equals("0")) {
                write_reply_text.setEnabled(false);
            }
        }
        // The text is set before the TextWatcher is attached, so filling the box with the stored
        // value does not save it again.
        write_reply_text.setText(TravelController.getValueORNameExpense(item.getTabIndex(), item.getFieldContolID(), true, item.getFormIndex(), RoutIndex));
        write_reply_text.setHint(item.getFieldText());
        write_reply_text.setHintTextColor(activity.getResources().getColor(R.color.text_gray_transparent));

        // When the box is empty, the hint carries the caption and multi_hint stays blank. When it
        // has text, the caption moves to multi_hint above the box.
        if (write_reply_text.getText().toString().isEmpty()) {
            write_reply_text.setHint(item.getFieldText());
            write_reply_text.setHintTextColor(activity.getResources().getColor(R.color.text_gray_transparent));
        } else {
            multi_hint.setText(item.getFieldText());
        }


        write_reply_text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The Done key only closes the keyboard, and returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    AppHelper.closeKeyboard(textView);
                    return true;
                }
                return false;
            }
        });
        write_reply_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if (!charSequence.toString().isEmpty()) {
                    multi_hint.setText(item.getFieldText());
                } else {
                    multi_hint.setText("");
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Saves on every edit, so each keystroke writes a row keyed by this field, tab,
                // form and route. The typed text is used as both the display value and the sent
                // value.
                TravelController.saveORUpdateExpense(editable.toString(),
                        item.getFieldContolID(),
                        item.getTabIndex(),
                        editable.toString(),
                        "",
                        item.getFieldValue().toString(),
                        item.getFormIndex(),
                        ""+item.getIsRequiredInPost(),
                        RoutIndex,"0","0","0","1","2");
            }
        });
    }

    /**
     * Builds a numeric row for rate, quantity, amount or other numbers. It takes the default and
     * the editable state from the selected expense type, shows the stored or default value, and
     * recomputes lbt_Amount as the user types quantity, rate or exchange rate.
     */
    private void creatEditTextnum(final TravelFormProperty_ExpenseDT item,
                                  LinearLayout choice_container, LinearLayout choice_container2,
                                  LinearLayout edit_text_container, EditText write_reply_text,
                                  LinearLayout edit_text_containernum, EditText write_reply_textnum, final TextView tv_hint) {

        edit_text_containernum.setVisibility(View.VISIBLE);
        // Rate gets Done and other numeric fields get Next. Done is the key that triggers the
        // fragment reload below.
        if (item.getFieldContolID().equals("lbt_Rate")) {
            write_reply_textnum.setImeOptions(EditorInfo.IME_ACTION_DONE);
        } else {
            write_reply_textnum.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        }
        // Default value and editability come from the selected expense type
        String defaultValue = "";
        try {
            // The expense type is read from this expense's stored lbt_ExpenseType row, and its
            // value ID then selects the claim settings.
            if (DataSupport.where("tabIndex = ? AND fieldControlId = ? AND formId = ? AND routIndex=?", item.getTabIndex(), "lbt_ExpenseType", item.getFormIndex(), RoutIndex).find(TravelExpenseLocalFormDT.class).size() > 0) {
               currentExpenseType = DataSupport.where("tabIndex = ? AND fieldControlId = ?  AND formId = ? AND routIndex=?", item.getTabIndex(), "lbt_ExpenseType", item.getFormIndex(), RoutIndex).find(TravelExpenseLocalFormDT.class).get(0).getFieldValueID();
                        ArrayList<TravelExpenseClaimDT> list = new ArrayList<TravelExpenseClaimDT>();
                        list.addAll(DataSupport.where("ExpenseType = ?", currentExpenseType).find(TravelExpenseClaimDT.class));
                if (list.size() > 0) {
                    if (item.getFieldContolID().equals("lbt_Rate")) {
                        // A configured value of "0" means no default. For example, a claim rate of
                        // "0" gives an empty box and "150" prefills 150. An isEnable flag of "0"
                        // locks the box.
                        defaultValue = list.get(0).getClaimRate().equals("0") ? "" : list.get(0).getClaimRate();
                        if(list.get(0).getIsEnableRate().equalsIgnoreCase("0")){
                            write_reply_textnum.setEnabled(false);
                        }
                    } else if (item.getFieldContolID().equals("lbt_Quantity")) {
                        defaultValue = list.get(0).getClaimQty().equals("0") ? "" : list.get(0).getClaimQty();
                        if(list.get(0).getIsEnableQty().equalsIgnoreCase("0")){
                            write_reply_textnum.setEnabled(false);
                        }

                    } else if (item.getFieldContolID().equals("lbt_Amount")) {
                        defaultValue = list.get(0).getClaimAmount().equals("0") ? "" : list.get(0).getClaimAmount();
                        if(list.get(0).getIsEnableAmount().equalsIgnoreCase("0")){
                            write_reply_textnum.setEnabled(false);
                        }
                    }

                }else {
                    defaultValue = "";
                }
            } else {
                // With no expense type chosen yet, amount is locked and the other numeric fields
                // stay editable.
                defaultValue = "";
                if(item.getFieldContolID().equals("lbt_Amount")){
                    write_reply_textnum.setEnabled(false);
                }else{
                    write_reply_textnum.setEnabled(true);
                }

            }
        } catch (Exception e) {
            // If a lookup throws, the same lock rule applies: amount is locked and the other
            // numeric fields are editable.
            if(item.getFieldContolID().equals("lbt_Amount")){
                write_reply_textnum.setEnabled(false);
            }else{
                write_reply_textnum.setEnabled(true);
            }
        }

       String storedValue =  TravelController.getValueORNameExpense(item.getTabIndex(), item.getFieldContolID(), true, item.getFormIndex(), RoutIndex);
        // A stored value wins unless it is empty or "0". For example, a stored "0" with a default
        // of "150" shows 150, but that value is not saved until the user edits the box.
        if(storedValue.isEmpty()||storedValue.equals("0")){
            write_reply_textnum.setText(defaultValue);
        }else {
            write_reply_textnum.setText(storedValue);
        }

        write_reply_textnum.setHint(item.getFieldText());
        write_reply_textnum.setHintTextColor(activity.getResources().getColor(R.color.text_gray_transparent));

        if (write_reply_textnum.getText().toString().isEmpty()) {
            write_reply_textnum.setHint(item.getFieldText());
            write_reply_textnum.setHintTextColor(activity.getResources().getColor(R.color.text_gray_transparent));
        } else {
            tv_hint.setText(item.getFieldText());
        }
        // Type "17" uses the numeric layout but accepts any text.
        if (item.getFieldType().equalsIgnoreCase("17")) {
            write_reply_textnum.setInputType(InputType.TYPE_CLASS_TEXT);

        }

        write_reply_textnum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // On Done, the fragment's onPause is called and then loadData. The list is rebuilt
                // from storage, which brings in the recomputed amount. A fragment of another type
                // throws ClassCastException, which is ignored.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    AppHelper.closeKeyboard(textView);
                    try {
                        ((TravelExpenseClaimFragment)fragment).onPause();
                        ((TravelExpenseClaimFragment)fragment).loadData();
                    }catch (Exception e){}
                    return true;
                }
                return false;

            }
        });


        // Closes the keyboard for rows built without focus, so that rebuilding the list does not
        // leave the keyboard open.
        if(!write_reply_textnum.isFocused()){
            AppHelper.closeKeyboard(write_reply_textnum);
        }

        // This watcher is attached after the initial setText, so showing stored values does not
        // trigger a save or a recompute.
        write_reply_textnum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Recalculate the amount as quantity * rate (* exchange rate when set)
                if (item.getFieldContolID().equals("lbt_Quantity") ||
                        item.getFieldContolID().equals("lbt_Rate") ||
                        item.getFieldContolID().equals("lbt_ExchangeRate")) {

                    // The field being typed in supplies its own value from the live text, and the
                    // other two operands come from storage.
                    String quantity = "";
                    String rate = "";
                    String exchangeRate = "";
                    if (item.getFieldContolID().equals("lbt_Quantity")) {
                        quantity = charSequence.toString();
                    } else {
                        quantity = TravelController.getValueORNameExpense(item.getTabIndex(), "lbt_Quantity", true, item.getFormIndex(), RoutIndex);
                    }
                    if (item.getFieldContolID().equals("lbt_Rate")) {
                        rate = charSequence.toString();
                    } else {
                        rate = TravelController.getValueORNameExpense(item.getTabIndex(), "lbt_Rate", true, item.getFormIndex(), RoutIndex);
                    }
                    if (item.getFieldContolID().equals("lbt_ExchangeRate")) {
                        exchangeRate = charSequence.toString();
                    } else {
                        // The claim has one exchange rate, the header's, stored on form "1".
                        exchangeRate = TravelController.getValueORNameExpense(item.getTabIndex(), "lbt_ExchangeRate", true, "1", RoutIndex);
                    }
                    Logger.d("value_getting " + quantity + " - " + rate + " - " + exchangeRate);
                    // Without an exchange rate the amount is quantity times rate, for example 3
                    // times 50 = 150. With an exchange rate of 2 it becomes 300. Any operand that
                    // is empty or not an integer, like "2.5", throws, and no amount is saved.
                    if (exchangeRate.equals("0") || exchangeRate.isEmpty()) {
                        try {
                            int result = Integer.parseInt(quantity) * Integer.parseInt(rate);
                            // The computed amount is written to this expense's lbt_Amount row. The
                            // amount box on screen only shows it after the list is rebuilt.
                            TravelController.saveORUpdateExpense("" + result, "lbt_Amount", item.getTabIndex(), "" + result, "", "ClaimAmount", item.getFormIndex(), ""+item.getIsRequiredInPost(), RoutIndex, "0", "0", "0", "1", "2");
                            // Remembers which field was being typed in, so that field regains
                            // focus when the list is rebuilt.
                            isFocusLbt = item.getFieldContolID();
                        } catch (Exception e) {
                        }
                    } else {
                        try {
                            int result = Integer.parseInt(quantity) * Integer.parseInt(rate) * Integer.parseInt(exchangeRate);
                            TravelController.saveORUpdateExpense("" + result, "lbt_Amount", item.getTabIndex(), "" + result, "", "ClaimAmount", item.getFormIndex(), ""+item.getIsRequiredInPost(), RoutIndex, "0", "0", "0", "1", "2");
                            isFocusLbt = item.getFieldContolID();
                        } catch (Exception e) {
                        }
                    }
                }
                // The floating label follows the text: the caption shows while there is text and
                // is cleared when the box is empty.
                if (!charSequence.toString().isEmpty()) {
                    tv_hint.setText(item.getFieldText());
                } else {
                    tv_hint.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after onTextChanged for every edit and saves the typed value itself,
                // separately from the amount written above.
                TravelController.saveORUpdateExpense(editable.toString(),
                        item.getFieldContolID(),
                        item.getTabIndex(),
                        editable.toString(),
                        "",
                        item.getFieldValue().toString(),
                        item.getFormIndex(), ""+item.getIsRequiredInPost(), RoutIndex,"0","0","0","1","2");
            }
        });

        // Restores focus and puts the cursor at the end for the field that last recomputed the
        // amount, then clears the marker so only one rebuild does this.
        if (isFocusLbt.equals(item.getFieldContolID())) {
            write_reply_textnum.requestFocus();
            write_reply_textnum.setSelection(write_reply_textnum.getText().toString().length());
            isFocusLbt = "";
        }


    }


    /**
     * Builds and shows an action sheet of choices chosen by fieldIndex, then saves the picked
     * entry and updates the label. fieldIndex "21" offers expense types and "35" offers child
     * field values. Any other index shows an empty sheet, and a pick from it saves nothing but
     * still updates the label.
     */
    private void createActionSheetForParent(final TextView textViewDropDownClick, final TravelFormProperty_ExpenseDT item, final String fieldIndex, final String parentFieldIndex, final String tabIndex, final String lbt, final String fieldValue, final String formIndex, final String IsRequiredInPost) {


        final ArrayList<String> choices = new ArrayList<>();
        // This is filled only for "21" and runs parallel to choices, so pos from the
        // callback selects the attachment flag of the chosen type.
        final ArrayList<String> isAllowedAttachment = new ArrayList<>();
        if (fieldIndex.equals("21")) {
            ArrayList<TravelExpenseClaimDT> arrayList = new ArrayList<>();
            ArrayList<TravelExpenseClaimDT> uniqueTypes = new ArrayList<>();
            // Only claim types whose restrictRowAdd is "0" are offered. They are deduplicated by
            // TravelController before their descriptions are listed.
            arrayList.addAll(DataSupport.where("restrictRowAdd = ?", "0").find(TravelExpenseClaimDT.class));
            uniqueTypes.addAll(TravelController.getTravelExpenseClaimUnique(arrayList));
            for (TravelExpenseClaimDT expenseType : uniqueTypes) {
                choices.add(expenseType.getExpenseDesc());
                isAllowedAttachment.add(expenseType.getIsAttachmentMandatory());
                Logger.d("Testing_t " + expenseType.getExpenseType());
            }
        } else if (fieldIndex.equals("35")) {
            ArrayList<TravelFormPropertyChildFields_ExpenseDT> arrayList = new ArrayList<>();
            ArrayList<TravelFormPropertyChildFields_ExpenseDT> childFields = new ArrayList<>();
            // Lists the value of every stored child field, with no filter by parent or form.
            arrayList.addAll(DataSupport.findAll(TravelFormPropertyChildFields_ExpenseDT.class));
            childFields.addAll(arrayList);
            for (TravelFormPropertyChildFields_ExpenseDT childField : childFields) {
                choices.add(childField.getChildFieldsValues());
            }
        }
        new ActionSheet(MainActivity.activity, choices)
                .setTitle(AppHelper.getLabel(lbt))
                .setCancelTitle("Cancel")
                .setColorData(Color.parseColor("#878787"))
                .setColorTitle(Color.parseColor("#00a99d"))
                .create(new ActionSheetCallBack() {
                    @Override
                    public void data(String data, int pos) {
                        Logger.d("item_bold " + fieldIndex);
                        if (fieldIndex.equals("21")) {
                            // Saves the description as the shown value and the ExpenseType of the
                            // first row with that description as the sent value. The last argument
                            // carries the type's attachment flag, where other saves pass "2".
                            TravelController.saveORUpdateExpense("" + data,
                                    "" + lbt,
                                    "" + tabIndex,
                                    "" + DataSupport.where("ExpenseDesc = ?", data).find(TravelExpenseClaimDT.class).get(0).getExpenseType(),
                                    "" + parentFieldIndex,
                                    "" + fieldValue, "" + formIndex, ""+IsRequiredInPost, RoutIndex,"0","0","0","1", isAllowedAttachment.get(pos));
                            // Reloads the fragment so that numeric rows pick up the new type's
                            // default rate, quantity and amount and its lock flags.
                            try {
                                ((TravelExpenseClaimFragment)fragment).onPause();
                                ((TravelExpenseClaimFragment)fragment).loadData();
                            }catch (Exception e){}

                        } else if (fieldIndex.equals("35")) {
                            // Saves the value text as shown, and the ChildFieldsIndex of the first
                            // row with that value as the value sent.
                            TravelController.saveORUpdateExpense("" + data,
                                    "" + lbt,
                                    "" + tabIndex,
                                    "" + DataSupport.where("ChildFieldsValues = ?", data).find(TravelFormPropertyChildFields_ExpenseDT.class).get(0).getChildFieldsIndex(),
                                    "" + parentFieldIndex,
                                    "" + fieldValue,
                                    "" + formIndex,
                                    ""+IsRequiredInPost,
                                    RoutIndex,"0","0","0","1","2");
                        }
                        // Runs for every pick, whatever the index, so the label shows the chosen
                        // text with its caption.
                        AppHelper.settextViewHint(textViewDropDownClick, data, item.getFieldText());
                    }
                });


    }


    /**
     * Removes one image from images_final and rebinds the horizontal list. A bad position throws
     * IndexOutOfBoundsException, which is caught, leaving the list as it was.
     */
    public void setImageAdapter(int position) {
        try {
            images_final.remove(position);
            horizontal_list.setAdapter(new EasyAdapter(activity, AttachmentHorizontalAdapter.newInstance(activity, fragment), images_final));
            horizontal_list.invalidate();
        }catch (Exception e){}
    }
    /**
     * Handles only request code 100 with RESULT_OK and non-null data. Other results are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            // Picked images arrive under the "ImagePickerImages" extra.
            images = data.getParcelableArrayListExtra("ImagePickerImages");

            // Only images with a non-empty path are appended. images_final keeps growing across
            // results, so repeated picks add to the earlier ones rather than replacing them.
            for (int j = 0; j < images.size(); j++) {
                if (!images.get(j).getPath().isEmpty()) {
                    images_final.add(images.get(j));
                }
            }


            // A new EasyAdapter is bound to the whole accumulated list after each result.
            horizontal_list.setAdapter(new EasyAdapter(activity, AttachmentHorizontalAdapter.newInstance(activity, fragment), images_final));
            horizontal_list.invalidate();

        }

    }
}
