/*
 * Binds the add-trip screen's expandable list, where each group is one trip and each child is one
 * form field of that trip, taken from the TravelFormPropertyDT lists inside AddNewTripExpandableDT
 * groups. Group headers read stay figures either from saved local LitePal rows or from
 * AddNewTripFragment. Child rows become either a tappable box (date picker, city picker or
 * child-form panel) or a text input, filled from saved TravelLocalFormDT rows. Edits go back
 * through TravelController.saveORUpdate, and the child-form panel's done button calls
 * notifyDataSetChanged so rows re-read what was saved. The constructor puts the activity and panel
 * views into static fields, so every instance and every listener shares the ones passed in last.
 * getTotalStay separately totals day counts across consecutive trips from their travel dates and
 * personal-stay ranges.
 */
package com.garnolor.decibelmobilesolution.Travel.Adapters;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelFormPropertyDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelFormTabPropertyDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelLocalFormDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelRulesDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.AddNewTripExpandableDT;
import com.garnolor.decibelmobilesolution.Home.Fragments.CityCountryPickerFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.Travel.Fragments.AddNewTripFragment;
import com.garnolor.decibelmobilesolution.Travel.Fragments.TravelController;
import com.jaredrummler.android.util.HtmlBuilder;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Calendar;

import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

public class AddNewTripExpandableAdapter extends BaseExpandableListAdapter  {

    /**
     * Trips in display order. Group position i is index i here, and getGroupView maps it to the
     * 1-based local formId i + 1.
     */
    private ArrayList<AddNewTripExpandableDT> arrayList = new ArrayList<>();
    /**
     * Static, so each constructor call replaces the activity for every instance. Inflation,
     * resources, the date dialog and the MainActivity cast for the city picker all go through it.
     */
    public static Activity activity;
    /**
     * Adapter of the child-form panel, rebuilt each time a type "13" box is tapped.
     */
    public static EasyAdapter easyAdapter;
    static ListView listView,listview_legends;
    /**
     * Panel holding the child-form list. A type "13" tap shows it, and its cancel and done buttons
     * hide it.
     */
    static RelativeLayout legend_container;
    static ImageView cancel_btn;
    /**
     * These buttons get fresh listeners each time the panel opens, so they always act for the
     * field that opened it last.
     */
    static TextView btn_done_childform, title_childForm;
    static Fragment fragment;
    /**
     * One flag serves the whole adapter. It is overwritten each time a row is bound, and each click
     * handler keeps the value its own row was bound with.
     */
    boolean isAllow=true;
    int finalTotal=0;



    /**
     * The list is kept by reference, so changes made to the caller's list appear after
     * notifyDataSetChanged. Every view argument lands in a static field, including the two written
     * through this.
     */
    public AddNewTripExpandableAdapter(Activity activity, Fragment fragment, ListView listView, RelativeLayout legend_container,
                                       ListView listview_legends, ImageView cancel_btn,
                                       TextView title_childForm, TextView btn_done_childform,
                                       ArrayList<AddNewTripExpandableDT> arrayList_) {
        this.activity = activity;

        this.arrayList = arrayList_;
        this.listView = listView;

        AddNewTripExpandableAdapter.legend_container = legend_container;
        AddNewTripExpandableAdapter.listview_legends = listview_legends;
        AddNewTripExpandableAdapter.cancel_btn = cancel_btn;
        AddNewTripExpandableAdapter.title_childForm = title_childForm;
        AddNewTripExpandableAdapter.btn_done_childform = btn_done_childform;

    }

    @Override
    public int getGroupCount() {
        return arrayList.size();
    }


    @Override
    public int getChildrenCount(int i) {
        // One child per form field of the trip.
        return arrayList.get(i).getArrayList().size();


    }

    @Override
    public Object getGroup(int i) {
        return arrayList.get(i);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the group's whole field list, not the entry at childPosition, so any caller of
        // getChild must index the result itself.
        return arrayList.get(groupPosition).getArrayList();

    }

    @Override
    public long getGroupId(int i) {
        // Ids are plain positions and hasStableIds returns false, so the list does not expect an
        // id to stay with its item after the data changes.
        return i;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }


    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        // The group's form id becomes the header label, for example "Trip 2".
        String groupTitle = arrayList.get(i).getFormID();
        // Headers reuse the recycled view. Only the two text views are reset below.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.item_add_new_trip_expandable_header, null);
        }

        TextView tv_title = view.findViewById(R.id.title);
        final TextView currency = view.findViewById(R.id.currency);

        currency.setVisibility(View.VISIBLE);
        try{
            // Tabs "3" and "1" read this trip's stay figures from saved rows. The formId in the
            // query is 1-based, so group 0 reads formId "1".
            if(AddNewTripFragment.fragment.tabID.equals("3")){
                Logger.d("Testing_1 multi");
                String lbt_PersonalStay =DataSupport.where("tabIndex = ? AND fieldControlId = ? AND formId = ?","3","lbt_PSDays",""+(i+1)).find(TravelLocalFormDT.class).get(0).getFieldValue();
                int PersonalStay = Integer.parseInt(lbt_PersonalStay);
                String lbt_Stay = DataSupport.where("tabIndex = ? AND fieldControlId = ? AND formId = ?","3",TravelController.Lbt_Mapping("stay"),""+(i+1)).find(TravelLocalFormDT.class).get(0).getFieldValue();
                int officialStay = Integer.parseInt(lbt_Stay);
                // Official days are the stored stay minus the personal days. A stay of 7 with 2
                // personal days shows "Official Stay 5 Day(s) - Personal Stay 2 Day(s)".
                officialStay = officialStay-PersonalStay;
                currency.setText("Official Stay "+officialStay+" Day(s) - Personal Stay "+PersonalStay+" Day(s)");

            }
            else if(AddNewTripFragment.fragment.tabID.equals("1")){
                Logger.d("Testing_2 oneway");
                String lbt_PersonalStay =DataSupport.where("tabIndex = ? AND fieldControlId = ? AND formId = ?","1","lbt_PSDays",""+(i+1)).find(TravelLocalFormDT.class).get(0).getFieldValue();
                int PersonalStay = Integer.parseInt(lbt_PersonalStay);
                String lbt_Stay = DataSupport.where("tabIndex = ? AND fieldControlId = ? AND formId = ?","1",TravelController.Lbt_Mapping("stay"),""+(i+1)).find(TravelLocalFormDT.class).get(0).getFieldValue();
                int officialStay = Integer.parseInt(lbt_Stay);
                officialStay = officialStay-PersonalStay;
                currency.setText("Official Stay "+officialStay+" Day(s) - Personal Stay "+PersonalStay+" Day(s)");

            }
            else{
                Logger.d("Testing_3 return");
                // Any other tab first recomputes the durations on the fragment, then reads its
                // OfficialDuration and personalDuration fields.
                AddNewTripFragment.fragment.getTotalStay();
                currency.setText("Official Stay "+ AddNewTripFragment.fragment.OfficialDuration+" Day(s) - Personal Stay "+ AddNewTripFragment.fragment.personalDuration+" Day(s)");

            }
        } catch (Exception e) {
            e.printStackTrace();
            // A missing row makes get(0) throw and a non-numeric value makes parseInt throw.
            // Either way the header shows this fixed text instead.
            currency.setText("Official Stay 0 - Personal Stay 0");

        }
        try {
            tv_title.setText("Trip "+groupTitle);
        } catch (Exception e) {}
        return view;
    }

    /**
     * Walks the trips in list order, measures each trip's date span against its personal-stay
     * dates and keeps a running total. Any exception outside the inner try makes the method return
     * 0.
     */
    public int getTotalStay(ArrayList<TravelFormPropertyDT> arrayList_expandable) {
        String fromDate = "";
        String toDate = "";
        int totalPersonalDays = 0;

        String isQuickTrip = "";
        try {
            ArrayList<TravelRulesDT> rules = new ArrayList<>();

            rules.addAll(DataSupport.findAll(TravelRulesDT.class));
            if(rules.size()>0){
                // The first rules row supplies isQuickTrip. When it is non-empty it is parsed and
                // added once per trip below; a non-numeric value makes that trip's update throw,
                // so the inner catch skips it.
                isQuickTrip = DataSupport.findFirst(TravelRulesDT.class).getIsDayStay();
            }
        } catch (Exception e) {}

        try{

            String lbt_arrival_date = "";
            String lbt_departure_date = "";
            // Set on the pass that measures from the previous trip. It switches that trip from
            // adding to subtracting.
            boolean lastItem = false;
            // For each trip i, the body runs once, for the first travel-date or return-date field
            // in the list.
            for (int i = 0; i < arrayList_expandable.size(); i++) {
                lastItem = false;
                for (TravelFormPropertyDT dt : arrayList_expandable) {
                    if (dt.getFieldContolID().equals("lbt_TravelDate") || dt.getFieldContolID().equals("lbt_TravelReturnDate")) {
                        // Both dates come from the travel-date field even when dt is the
                        // return-date field. dt supplies only the tab index.
                        lbt_arrival_date = TravelController.getValueORName(dt.getTabIndex(), "lbt_TravelDate", true, arrayList_expandable.get(i).getFormIndex());
                        try {
                            // On the last trip, get(i + 1) throws.
                            lbt_departure_date = TravelController.getValueORName(dt.getTabIndex(), "lbt_TravelDate", true, arrayList_expandable.get(i + 1).getFormIndex());
                        } catch (Exception e) {
                            // The last trip has no following one, so it is measured from the previous trip
                            // (a single trip from its own date)
                            lbt_arrival_date = TravelController.getValueORName(dt.getTabIndex(), "lbt_TravelDate", true, arrayList_expandable.get(Math.max(i - 1, 0)).getFormIndex());
                            lbt_departure_date = TravelController.getValueORName(dt.getTabIndex(), "lbt_TravelDate", true, arrayList_expandable.get(i).getFormIndex());
                            lastItem = true;
                        }

                        // fromDate and toDate are declared outside the loop, so a trip with no
                        // personal-stay rows keeps the previous trip's dates.
                        ArrayList<TravelLocalFormDT> personalStays = new ArrayList<>();
                        personalStays.addAll(DataSupport.where("tabIndex = ? AND fieldParentID = ? AND formId = ?", dt.getTabIndex(), TravelController.Lbt_Mapping("lbt_PersonalStay"), arrayList_expandable.get(i).getFormIndex()).find(TravelLocalFormDT.class));
                        for (TravelLocalFormDT personalStay : personalStays) {
                            if (personalStay.getFieldControlId().equals("lbt_PSFromDate")) {
                                fromDate = personalStay.getFieldValue();
                            } else if(personalStay.getFieldControlId().equals("lbt_PSToDate")){
                                toDate = personalStay.getFieldValue();
                            }
                        }
                        int estimate_stay = 0;
                        if (!fromDate.isEmpty() || !fromDate.equals("-")) {
                            // Four cases: both personal dates inside the span count fromDate to
                            // toDate; only fromDate inside counts departure to fromDate; only
                            // toDate inside counts arrival to toDate; neither gives 0.
                            if (AppHelper.isDatesInBetween(lbt_arrival_date, lbt_departure_date, fromDate, "MMM dd, yyyy")) {
                                if(AppHelper.isDatesInBetween(lbt_arrival_date, lbt_departure_date, toDate, "MMM dd, yyyy")) {
                                    estimate_stay = Integer.parseInt(AppHelper.getdatecount(fromDate, toDate));
                                }else{
                                    estimate_stay = Integer.parseInt(AppHelper.getdatecount(lbt_departure_date, fromDate));
                                }
                            }else if(AppHelper.isDatesInBetween(lbt_arrival_date, lbt_departure_date, toDate, "MMM dd, yyyy")) {
                                estimate_stay = Integer.parseInt(AppHelper.getdatecount(lbt_arrival_date, toDate));
                            }else{
                                estimate_stay = 0;
                            }
                        }


                        try {
                            int estimate_total_stay = 0;
                                // Both branches give the span minus the size of estimate_stay,
                                // made positive. A span of 5 with estimate_stay 2 or -2 gives 3,
                                // and a span of 1 with estimate_stay 3 gives 2.
                                if(estimate_stay<0) {
                                    estimate_total_stay = Integer.valueOf(AppHelper.getdatecount(lbt_arrival_date, lbt_departure_date)) + estimate_stay;
                                    estimate_total_stay = Math.abs(estimate_total_stay);
                                }else{
                                    estimate_total_stay = Integer.valueOf(AppHelper.getdatecount(lbt_arrival_date, lbt_departure_date)) - estimate_stay;
                                    estimate_total_stay = Math.abs(estimate_total_stay);
                                }
                            String total_official_stay = "0";
                            try{
                               total_official_stay =  AppHelper.getdatecount(lbt_arrival_date, lbt_departure_date);
                            }
                            catch (Exception e){
                            }
                            // Trips before the last add their reduced span, and the last pass
                            // subtracts estimate_stay. With no rule value, a first trip giving 3
                            // and a last pass with estimate_stay 1 return 2. A rule value is added
                            // on every pass.
                            if(isQuickTrip.isEmpty()) {
                                if(lastItem) {
                                    totalPersonalDays = totalPersonalDays - estimate_stay;
                                }
                                else{
                                    totalPersonalDays = totalPersonalDays + estimate_total_stay;
                                }
                            }else{
                                if(lastItem) {
                                    totalPersonalDays = totalPersonalDays - estimate_stay + Integer.parseInt(isQuickTrip);
                                }else{
                                    totalPersonalDays = totalPersonalDays + estimate_total_stay + Integer.parseInt(isQuickTrip);
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;
                    }
                }
            }
            return totalPersonalDays;
        } catch (Exception e) {
            return 0;

        }

    }




    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View view, ViewGroup parent) {

        final TravelFormPropertyDT item = arrayList.get(groupPosition).getArrayList().get(childPosition);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh layout is inflated on every call and the recycled view is ignored, so no
        // listener or added view from an earlier bind carries over.
        view = inflater.inflate(R.layout.item_travel, null);

        final LinearLayout choice_container = view.findViewById(R.id.choice_container);
        LinearLayout choice_container2 = view.findViewById(R.id.choice_container2);

        final LinearLayout edit_text_container = view.findViewById(R.id.edittex_container);
        final EditText write_reply_text     = view.findViewById(R.id.write_reply_text);

        final LinearLayout edit_text_containernum = view.findViewById(R.id.edittex_containernum);
        final EditText write_reply_textnum     = view.findViewById(R.id.write_reply_textnum);

        final TextView tv_hint     = view.findViewById(R.id.tv_hint);
        final TextView multi_hint     = view.findViewById(R.id.multi_hint);

        // Field types 1, 4, 5, 8, 9, 10, 11 and 13 become a tappable box, 2 the first text input
        // and 12 the second one. Any other type leaves the inflated layout as it is.
        if(item.getFieldType().equalsIgnoreCase("4") ||
                item.getFieldType().equalsIgnoreCase("5") ||
                item.getFieldType().equalsIgnoreCase("1") ||
                item.getFieldType().equalsIgnoreCase("10") ||
                item.getFieldType().equalsIgnoreCase("8") ||
                item.getFieldType().equalsIgnoreCase("9") ||
                item.getFieldType().equals("11")||
                item.getFieldType().equals("13")) {

            // choice_container is passed twice. createDropDown adds its box to the first copy.
            createDropDown(choice_container,childPosition,item,choice_container,choice_container2,edit_text_container,
                    write_reply_text,edit_text_containernum,write_reply_textnum,groupPosition);

        } else if (item.getFieldType().equalsIgnoreCase("2")) {

            creatEditText(item,choice_container,choice_container2,edit_text_container,write_reply_text,
                    edit_text_containernum,write_reply_textnum,multi_hint);
        }else if (item.getFieldType().equalsIgnoreCase("12")) {

            creatEditTextnum(item,choice_container,choice_container2,edit_text_container,write_reply_text,
                    edit_text_containernum,write_reply_textnum,tv_hint);
        }


        return view;
    }



    /**
     * Builds one styled box for the field, fills its text from saved local rows and attaches the
     * tap action for its type. Both text inputs are hidden and old children removed first. isAllow
     * is reset, so a previous row's flag cannot leak in.
     */
    private void createDropDown(final LinearLayout view, int childPosition, final TravelFormPropertyDT item, LinearLayout choice_container, LinearLayout choice_container2, LinearLayout edit_text_container, EditText write_reply_text, LinearLayout edit_text_containernum, EditText write_reply_textnum, int groupPosition) {


        edit_text_containernum.setVisibility(View.GONE);
        edit_text_container.setVisibility(View.GONE);
        view.removeAllViews();
        isAllow = true;
        // Only one TextView is created. Each loop pass restyles it, it is added once, and each
        // pass's click listener replaces the one before.
        TextView fieldView = new TextView(activity);

        // Runs once per TravelFormTabPropertyDT row with this tab index, repeating the query at
        // each check. With no such row the box is never added and the row stays empty.
        for (int i = 0; i < DataSupport.where("tabIndex = ? ", item.getTabIndex()).find(TravelFormTabPropertyDT.class).size(); i++) {

            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            params.setMargins(40,40,40,10);
            fieldView.setPadding(20,30,20,30);
            fieldView.setLayoutParams(params);
            fieldView.setTextSize(13);
            fieldView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            // The id is the child position, so boxes in different trips share the same id.
            fieldView.setId(childPosition);

            fieldView.setBackground(activity.getResources().getDrawable(R.drawable.bg_dropdown_white));

            fieldView.setTextColor(activity.getResources().getColor(R.color.text_gray));
            // Placeholder text. It is replaced below by saved values or the field label.
            fieldView.setText(item.getFieldContolID());


            try {
                if (item.getFieldType().equalsIgnoreCase("4")) {
                    fieldView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cal, 0, 0, 0);
                    fieldView.setCompoundDrawablePadding(10);

                } else if (item.getFieldType().equalsIgnoreCase("5")) {
                    fieldView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_place, 0, 0, 0);
                    fieldView.setCompoundDrawablePadding(10);

                } else if (item.getFieldType().equalsIgnoreCase("13")) {
                    fieldView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_create_new_folder, 0, 0, 0);
                    fieldView.setCompoundDrawablePadding(10);
                    // Type 13 looks up the fields whose parent is this field. Entries whose own
                    // index equals their parent index are skipped, and with no child fields at all
                    // the box is hidden.
                    ArrayList<TravelFormPropertyDT> alternative_currency = new ArrayList<>();

                    alternative_currency.addAll(DataSupport.where("parentFieldIndex =? AND tabIndex =? AND formIndex = ?",item.getFieldIndex()
                            ,item.getTabIndex(),item.getFormIndex()).find(TravelFormPropertyDT.class));
                    if(alternative_currency.size()>0) {
                        for (TravelFormPropertyDT dt : alternative_currency) {
                            if (!dt.getFieldIndex().equals(dt.getParentFieldIndex())) {


                                // Only fields "19" and "17" can be hidden by a child's rule, and
                                // only when that rule gives View.GONE. Any other result leaves the
                                // box as it was.
                                if (item.getFieldIndex().equals("19") && TravelController.applyRules(dt.getFieldIndex(), item.getTabIndex(), item.getFormIndex()) == View.GONE)
                                    fieldView.setVisibility(TravelController.applyRules(dt.getFieldIndex(), item.getTabIndex(), item.getFormIndex()));
                                if (item.getFieldIndex().equals("17") && TravelController.applyRules(dt.getFieldIndex(), item.getTabIndex(), item.getFormIndex()) == View.GONE)
                                    fieldView.setVisibility(TravelController.applyRules(dt.getFieldIndex(), item.getTabIndex(), item.getFormIndex()));

                            }
                        }
                    }else{
                        fieldView.setVisibility(View.GONE);
                    }
                } else {
                    fieldView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.keyboard_arrow_down, 0, 0, 0);
                    fieldView.setCompoundDrawablePadding(10);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


            try {

                // Text comes from the first source that has rows: a saved row for this field, then
                // rows naming it as parent, then the field label as a lighter gray placeholder.
                if (DataSupport.where("tabIndex = ? AND fieldControlId = ? AND formId = ?", item.getTabIndex(), TravelController.Lbt_Mapping(item.getFieldContolID()),item.getFormIndex()).
                        find(TravelLocalFormDT.class).size() > 0) {

                    if (DataSupport.where("tabIndex = ? AND fieldParentID = ? AND formId = ?", item.getTabIndex(), TravelController.Lbt_Mapping(item.getFieldContolID()),item.getFormIndex()).
                            find(TravelLocalFormDT.class).size()>0){
                        String joinedValues = "";
                        ArrayList<TravelLocalFormDT> arrayList = new ArrayList<>();
                        arrayList.addAll(DataSupport.where("tabIndex = ? AND fieldParentID = ? AND formId = ?", item.getTabIndex(), TravelController.Lbt_Mapping(item.getFieldContolID()),item.getFormIndex()).find(TravelLocalFormDT.class));
                        for (TravelLocalFormDT dt : arrayList) {
                            // Child values are joined with ", " and the trailing comma is cut, so
                            // "Economy" and "Aisle" give "Economy, Aisle".
                            joinedValues = joinedValues + dt.getFieldValue() + ", " ;
                            // isAllow is false only for a flag of "0". Each child overwrites it,
                            // then the field's own row overwrites it again, so that row decides.
                            try {isAllow = !(dt.getIsEditAllow().equals("0")?true:false);} catch (Exception e) {}
                        }
                        fieldView.setText(joinedValues.trim().replaceAll(",$",""));
                        AppHelper.settextViewHint(fieldView,joinedValues.trim().replaceAll(",$",""),item.getFieldText());
                        try {isAllow = !(DataSupport.where("tabIndex = ? AND fieldControlId = ?  AND formId = ?", item.getTabIndex(), TravelController.Lbt_Mapping(item.getFieldContolID()),item.getFormIndex()).find(TravelLocalFormDT.class).get(0).getIsEditAllow().equals("0")?true:false);} catch (Exception e) {}
                    }
                    else{
                        // Without children, the saved value of the field's own row is shown
                        // unchanged.
                        fieldView.setText(DataSupport.where("tabIndex = ? AND fieldControlId = ? AND formId = ?", item.getTabIndex(), TravelController.Lbt_Mapping(item.getFieldContolID()),item.getFormIndex()).find(TravelLocalFormDT.class).get(0).getFieldValue());
                        AppHelper.settextViewHint(fieldView,DataSupport.where("tabIndex = ? AND fieldControlId = ? AND formId = ?", item.getTabIndex(), TravelController.Lbt_Mapping(item.getFieldContolID()),item.getFormIndex()).find(TravelLocalFormDT.class).get(0).getFieldValue(),item.getFieldText());
                    }

                }
                else if (DataSupport.where("tabIndex = ? AND fieldParentID = ? AND formId = ?", item.getTabIndex(), TravelController.Lbt_Mapping(item.getFieldContolID()),item.getFormIndex()).
                        find(TravelLocalFormDT.class).size()>0) {
                        String joinedValues = "";
                        ArrayList<TravelLocalFormDT> arrayList = new ArrayList<>();
                        arrayList.addAll(DataSupport.where("tabIndex = ? AND fieldParentID = ? AND formId = ?", item.getTabIndex(), TravelController.Lbt_Mapping(item.getFieldContolID()),item.getFormIndex()).find(TravelLocalFormDT.class));
                        for (TravelLocalFormDT dt : arrayList) {
                            // A pickup-required child is shown as its label with the value in
                            // brackets. Other children are joined with " - ", so "Hotel" and
                            // "Paris" give "Hotel - Paris" once the trailing " -" is cut.
                            if(dt.getFieldControlId().equals("lbt_PickupRequired")){
                                joinedValues = joinedValues + AppHelper.getLabel(dt.getFieldControlId()) +" ("+dt.getFieldValue() +"), ";
                            }
                            else{
                                joinedValues = joinedValues + dt.getFieldValue()+" - ";
                                try {isAllow = !(dt.getIsEditAllow().equals("0")?true:false);} catch (Exception e) {}
                            }

                        }

                        fieldView.setText(joinedValues.trim().replaceAll(",$","").replaceAll(" -$",""));
                        AppHelper.settextViewHint(fieldView,joinedValues.trim().replaceAll(",$",""),item.getFieldText());

                    }
                else {
                    // With no saved rows at all, the label is shown in a transparent gray so it
                    // reads as a placeholder.
                    fieldView.setText(AppHelper.getLabel(item.getFieldContolID()));
                    fieldView.setTextColor(activity.getResources().getColor(R.color.text_gray_transparent));

                }

            } catch (Exception e) {
                e.printStackTrace();
            }


            // addView runs only on the first pass, since after that the box already has a parent.
            if (fieldView.getParent() == null)
                view.addView(fieldView);
            // The anonymous listener needs an effectively final local to read.
            final boolean rowAllow = isAllow;

            try{
                fieldView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        if(rowAllow) {
                            if (item.getFieldType().equalsIgnoreCase("5")) {
                                ((MainActivity) activity).mNavController.pushFragment(CityCountryPickerFragment.newInstance(0, "Country and City," + item.getFieldContolID() + "," + item.getTabIndex() + "," + item.getFormIndex() + "," + item.getFieldValue().toString() + "," + item.getIsRequiredInPost()));

                            } else if (item.getFieldType().equalsIgnoreCase("4")) {
                                try {
                                    final Calendar now = Calendar.getInstance();
                                    // Opens on today's date. On confirm, the box shows a two-line
                                    // label (small gray title above the date) and the value is
                                    // saved in display and server formats.
                                    DatePickerDialog mDatePicker = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                                        @Override
                                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                            now.set(Calendar.YEAR, year);
                                            now.set(Calendar.MONTH, monthOfYear);
                                            now.set(Calendar.DATE, dayOfMonth);


                                            HtmlBuilder htmlBuilder = new HtmlBuilder();
                                            htmlBuilder.font().size("8").color(Color.parseColor("#CFC8C8")).face("sans-serif-condensed").size(8).text(item.getFieldText()).close();

                                            htmlBuilder.br();
                                            htmlBuilder.font().size("16").color(Color.parseColor("#333333")).face("sans-serif-condensed").size(16).text(AppHelper.getFormatedDateDisplay(dayOfMonth, monthOfYear, year)).close();
                                            ((TextView) v).setText(htmlBuilder.build());


                                            TravelController.saveORUpdate(AppHelper.getFormatedDateDisplay(dayOfMonth, monthOfYear, year),
                                                    "" + item.getFieldContolID(), "" + item.getTabIndex(), "" + AppHelper.getFormatedDateForServer(dayOfMonth, monthOfYear, year),
                                                    "", "" + item.getFieldValue().toString(), "" + item.getFormIndex(), "" + item.getIsRequiredInPost(),
                                                    "1", "0");


                                        }


                                    }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DATE));

                                    // A return date cannot be set before the trip's saved
                                    // departure, read from fieldValueID as MM/dd/yyyy. If that row
                                    // is missing, get(0) throws, the catch runs and the picker is
                                    // never shown.
                                    if(item.getFieldContolID().equals("lbt_TravelReturnDate")){
                                        String departureDate = DataSupport.where("tabIndex = ? AND fieldControlId = ?  AND formId = ?", item.getTabIndex(), "lbt_TravelDate",item.getFormIndex()).find(TravelLocalFormDT.class).get(0).getFieldValueID();
                                        mDatePicker.getDatePicker().setMinDate(AppHelper.convertStringDateToMillSecond(departureDate,"MM/dd/yyyy"));

                                    }

                                        mDatePicker.show();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else if (item.getFieldType().equals("13")) {


                                ArrayList<TravelFormPropertyDT> legend_arraylist = new ArrayList<>();
                                ArrayList<TravelFormPropertyDT> legend_arraylistFilterd = new ArrayList<>();

                                // Same child lookup as when the box was drawn. Self-parented
                                // entries are filtered out of what the panel lists.
                                legend_arraylist.addAll(DataSupport.where("parentFieldIndex =? AND tabIndex =? AND formIndex =? ",item.getFieldIndex()
                                        ,item.getTabIndex(),item.getFormIndex()).find(TravelFormPropertyDT.class));
                                for (TravelFormPropertyDT dt : legend_arraylist) {
                                    if (!dt.getFieldIndex().equals(dt.getParentFieldIndex())) {
                                        legend_arraylistFilterd.add(dt);

                                    }
                                }


                                try {
                                    // The size check uses the unfiltered list, so the panel opens
                                    // even if every child was self-parented and the filtered list
                                    // is empty.
                                    if(legend_arraylist.size()>0) {
                                        legend_container.setVisibility(View.VISIBLE);
                                        listview_legends.setDivider(null);
                                        easyAdapter = new EasyAdapter<>(view.getContext(), TravelChildFormAdapter.newInstance(activity), legend_arraylistFilterd);
                                        listview_legends.setAdapter(easyAdapter);
                                        easyAdapter.notifyDataSetChanged();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // Cancel only hides the panel and closes the keyboard. The row is
                                // not rebound.
                                cancel_btn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        legend_container.setVisibility(View.GONE);
                                        try { AppHelper.closeKeyboard(cancel_btn);} catch (Exception e) {}

                                    }
                                });

                                btn_done_childform.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        try{
                                            // Only the advance-group field runs the currency check
                                            // before closing.
                                            if(item.getFieldContolID().equals("lbt_TravelAdvanceGroup"))
                                                TravelController.travelAuthentication("lbt_currency",item.getTabIndex(),item.getFormIndex());
                                        }catch (Exception e){}

                                        legend_container.setVisibility(View.GONE);
                                        // Rebinding makes this field's box re-read its child rows,
                                        // so values entered in the panel show in the joined text.
                                        AddNewTripExpandableAdapter.this.notifyDataSetChanged();
                                        try { AppHelper.closeKeyboard(btn_done_childform);} catch (Exception e) {}
                                    }
                                });

                            }
                        }
                    }
                });
            }catch (Exception e){}

        }
    }

    /**
     * Free-text field. Every change is saved at once. The edit flag comes from the first child
     * row. If there is none, the field is editable.
     */
    private void creatEditText(final TravelFormPropertyDT item, LinearLayout choice_container, LinearLayout choice_container2, final LinearLayout edit_text_container, final EditText write_reply_text, LinearLayout edit_text_containernum, EditText write_reply_textnum, final TextView multi_hint) {


        isAllow = true;
        // A flag of "0" disables the input.
        try {isAllow = !(DataSupport.where("tabIndex = ? AND fieldParentID = ?  AND formId = ?", item.getTabIndex(), TravelController.Lbt_Mapping(item.getFieldContolID()),item.getFormIndex()).find(TravelLocalFormDT.class).get(0).getIsEditAllow().equals("0")?true:false);} catch (Exception e) {}
        if(isAllow)
                 write_reply_text.setEnabled(true);
        else
            write_reply_text.setEnabled(false);

        edit_text_container.setVisibility(View.VISIBLE);
        write_reply_text.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // The saved value is filled in before the watcher is attached, so loading it does not
        // trigger a save.
        write_reply_text.setText(TravelController.getValueORName(item.getTabIndex(),item.getFieldContolID(),true,item.getFormIndex()));
        write_reply_text.setHint(item.getFieldText());
        write_reply_text.setHintTextColor(activity.getResources().getColor(R.color.text_gray_transparent));
        if (write_reply_text.getText().toString().isEmpty()) {
            write_reply_text.setHint(item.getFieldText());
            write_reply_text.setHintTextColor(activity.getResources().getColor(R.color.text_gray_transparent));

        } else {
            // When text is already present, multi_hint shows the field title above the input in
            // place of the hint.
            multi_hint.setText(item.getFieldText());
        }

        // applyRules has the last word on visibility and overrides the VISIBLE set above.
        edit_text_container.setVisibility(TravelController.applyRules(item.getFieldIndex(), item.getTabIndex(),item.getFormIndex()));
        write_reply_text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done closes the keyboard and consumes the action. Other actions fall through to
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    AppHelper.closeKeyboard(v);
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
                if(!charSequence.toString().isEmpty())
                    multi_hint.setText(item.getFieldText());
                else
                    multi_hint.setText("");
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every keystroke saves: typing "ab" saves "a", then "ab", and clearing the input
                // saves an empty string. The text goes into both slots where the date picker sends
                // its display and server formats.
                TravelController.saveORUpdate(editable.toString(),item.getFieldContolID(), item.getTabIndex(),editable.toString(),"",
                        item.getFieldValue().toString(),item.getFormIndex(),item.getIsRequiredInPost(),"1","0");

            }
        });

    }

    /**
     * Same flow as the free-text field, but on the second input with tv_hint as its floating
     * label.
     */
    private void creatEditTextnum(final TravelFormPropertyDT item, LinearLayout choice_container, LinearLayout choice_container2, LinearLayout edit_text_container, final EditText write_reply_text, LinearLayout edit_text_containernum, final EditText write_reply_textnum, final TextView tv_hint) {


        // The edit flag comes from the first child row. If there is none, the field is editable.
        isAllow = true;
        try {isAllow = !(DataSupport.where("tabIndex = ? AND fieldParentID = ?  AND formId = ?", item.getTabIndex(), TravelController.Lbt_Mapping(item.getFieldContolID()),item.getFormIndex()).find(TravelLocalFormDT.class).get(0).getIsEditAllow().equals("0")?true:false);} catch (Exception e) {}
        if(isAllow)
            write_reply_textnum.setEnabled(true);
        else
            write_reply_textnum.setEnabled(false);
        // Shown here, then replaced by the applyRules result further down.
        edit_text_containernum.setVisibility(View.VISIBLE);
        write_reply_textnum.setImeOptions(EditorInfo.IME_ACTION_DONE);

        write_reply_textnum.setText(TravelController.getValueORName(item.getTabIndex(),item.getFieldContolID(),true,item.getFormIndex()));
        write_reply_textnum.setHint(item.getFieldText());
        write_reply_textnum.setHintTextColor(activity.getResources().getColor(R.color.text_gray_transparent));


        if (write_reply_textnum.getText().toString().isEmpty()) {
            write_reply_textnum.setHint(item.getFieldText());
            write_reply_textnum.setHintTextColor(activity.getResources().getColor(R.color.text_gray_transparent));

        } else {
            // With a saved value present, tv_hint carries the field title above the input.
            tv_hint.setText(item.getFieldText());
        }


        edit_text_containernum.setVisibility(TravelController.applyRules(item.getFieldIndex(), item.getTabIndex(),item.getFormIndex()));

        write_reply_textnum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    AppHelper.closeKeyboard(v);
                    return true;
                }
                return false;
            }
        });
        // After binding, the keyboard is closed unless this input holds focus.
        if (!write_reply_textnum.isFocused()) {
            AppHelper.closeKeyboard(write_reply_textnum);

        }

        write_reply_textnum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // tv_hint follows the content: the field title while there is text, blank once the
                // input is cleared.
                if(!charSequence.toString().isEmpty())
                    tv_hint.setText(item.getFieldText());
                else
                    tv_hint.setText("");
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each change is saved at once, so typing "250" saves "2", then "25", then "250".
                TravelController.saveORUpdate(editable.toString(),item.getFieldContolID(), item.getTabIndex(),editable.toString(),"",
                        item.getFieldValue().toString(),item.getFormIndex(),item.getIsRequiredInPost(),"1","0");

            }
        });

    }


}
