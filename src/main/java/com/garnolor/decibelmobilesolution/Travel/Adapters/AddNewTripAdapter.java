/*
 * Binds one travel form property to a list row, turning each stored field definition into either a
 * tappable summary tile or an inline text box, and wiring taps to a date picker, a city and
 * country picker or a child form panel. The hosting screen first calls newInstance to park its
 * activity, fragment and shared panel views in static fields, then hands the returned class to an
 * EasyAdapter, which creates holders and calls onSetValues for each row. Saved answers are looked
 * up through LitePal queries and TravelController on every bind, and edits and picks are written
 * back through TravelController.saveORUpdate. The static panel views and the static child adapter
 * are shared by all rows, so the row that last opens the panel owns its buttons.
 */
package com.garnolor.decibelmobilesolution.Travel.Adapters;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelChildPropertiesDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelFormPropertyChildFieldsDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelFormPropertyDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelFormTabPropertyDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelLocalFormDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.AddNewTripExpandableDT;
import com.garnolor.decibelmobilesolution.Home.Fragments.CityCountryPickerFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.Travel.Fragments.AddNewTripFragment;
import com.garnolor.decibelmobilesolution.Travel.Fragments.TravelController;
import com.jaredrummler.android.util.HtmlBuilder;
import com.khoiron.actionsheets.ActionSheet;
import com.khoiron.actionsheets.callback.ActionSheetCallBack;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;
import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.item_travel)
public class AddNewTripAdapter extends ItemViewHolder<TravelFormPropertyDT> {

    /**
     * Holds the summary tile built by createDropDown; both text box builders clear it, so a
     * recycled row never shows a stale tile next to a text box.
     */
    @ViewId(R.id.choice_container)          LinearLayout choice_container;
    @ViewId(R.id.trip_number)               TextView trip_number;
    @ViewId(R.id.multi_hint)                TextView multi_hint;
    /**
     * Plain text input for field type 2; multi_hint serves as its floating label.
     */
    @ViewId(R.id.write_reply_text)          EditText write_reply_text;
    @ViewId(R.id.edittex_container)         LinearLayout edit_text_container;
    @ViewId(R.id.edittex_containernum)         LinearLayout edit_text_containernum;
    @ViewId(R.id.tv_hint)                   TextView tv_hint;
    /**
     * Input for field type 12, with tv_hint as its floating label.
     */
    @ViewId(R.id.write_reply_textnum)       EditText write_reply_textnum;
    @ViewId(R.id.tv_staydur)                TextView tv_staydur;
    /**
     * Shown only on the first list position, decided at the end of onSetValues.
     */
    @ViewId(R.id.ll_staydur)                LinearLayout ll_staydur;
    @ViewId(R.id.choice_container2)         LinearLayout choice_container2;

    /**
     * The static fields are filled by newInstance and shared by every holder of this class.
     * Binding before newInstance leaves them null, and a second call replaces them for existing
     * holders too.
     */
    static Activity activity;
    static ListView listview_legends;
     /**
      * Must be an AddNewTripFragment for the child panel's done button to refresh the form;
      * otherwise the cast throws and is ignored.
      */
     static Fragment fragment;
    static ListView listView;
    /**
     * Overlay panel that hosts the child form list; type 13 tiles show it on tap, and the cancel
     * and done buttons hide it.
     */
    static RelativeLayout legend_container;
    private ArrayList<AddNewTripExpandableDT> arrayList =new ArrayList<>();
    static  ImageView cancel_btn;
    static  TextView btn_done_childform;
    static TextView title_childForm;
     /**
      * Being public and static, it is visible outside this class and refers to the most recently
      * built child list adapter.
      */
     public static EasyAdapter easyAdapter;
    /**
     * Reset to true on each bind. Binding only overwrites it when a stored row supplies a flag.
     */
    boolean isAllow = true;
    /**
     * The watcher currently attached to write_reply_text, kept so the next bind can detach it
     * before loading new text.
     */
    private TextWatcher textWatcher;
    /**
     * Same role as textWatcher, for write_reply_textnum.
     */
    private TextWatcher textWatcherNum;

    /**
     * Called by EasyAdapter with the inflated item_travel view for each new holder.
     */
    public AddNewTripAdapter(View itemView) {
        super(itemView);
    }


    /**
     * Stores the screen's activity, fragment, list and child form panel views in the static fields
     * and returns the holder class for the EasyAdapter constructor. It must run before the adapter
     * binds any row.
     */
    public static Class<AddNewTripAdapter> newInstance(Activity _ctx ,Fragment _fragment,ListView list ,RelativeLayout _legend_container, ListView _listview_legends, ImageView _cancel_btn,TextView  title_childform, TextView btn_done_childForm) {
        activity = _ctx;
        fragment =_fragment;
        listView=list;
        legend_container=_legend_container;
        listview_legends=_listview_legends;
        cancel_btn=_cancel_btn;
        title_childForm=title_childform;
        btn_done_childform =btn_done_childForm;
        return AddNewTripAdapter.class;
    }

    @Override
    public void onSetValues(TravelFormPropertyDT item, final PositionInfo positionInfo) {
        // Clears any lock left by the row this recycled holder showed before; the builders below
        // may set it back to false.
        isAllow = true;

        try {
            // Field types are numeric strings. Types 4 (date), 5 (city and country), 13 (child
            // form) and 1, 8, 9, 10, 11 become a tappable tile, 2 becomes a text box and 12 a
            // second text box. Any other type leaves the views as the previous bind left them. A
            // null field type throws into the catch below, which also skips the ll_staydur update.
            if (item.getFieldType().equalsIgnoreCase("4") //Date
                    || item.getFieldType().equalsIgnoreCase("5") //City and country picker
                    || item.getFieldType().equalsIgnoreCase("1")
                    || item.getFieldType().equalsIgnoreCase("10")
                    || item.getFieldType().equalsIgnoreCase("8")
                    || item.getFieldType().equalsIgnoreCase("9")
                    || item.getFieldType().equals("11")
                    || item.getFieldType().equals("13")) {
                // The list position is passed on to become the tile's view id.
                createDropDown(choice_container,positionInfo.getPosition());
            } else if (item.getFieldType().equalsIgnoreCase("2")) {

                creatEditText();

            } else if (item.getFieldType().equalsIgnoreCase("12")) {
                Logger.d("item_control_id_new "+item.getFieldType()+": "+ item.getFieldTypeDescription());
                creatEditTextnum();

            }

            // The stay duration block appears only on the first item of the list.
            if(positionInfo.isFirst()){
                ll_staydur.setVisibility(View.VISIBLE);
            }else {
                ll_staydur.setVisibility(View.GONE);
            }
        }catch (Exception e){}

    }

    /**
     * Rebuilds the tile for a picker-style field: hides both text boxes, replaces the container's
     * children with one TextView, picks an icon by field type, fills the text from saved answers
     * and sets the tap action. isAllow, as left by the saved rows, decides whether a tap does
     * anything.
     */
    private void createDropDown(LinearLayout view, int childIndex) {

        edit_text_containernum.setVisibility(View.GONE);
        edit_text_container.setVisibility(View.GONE);

        // Clearing first keeps a recycled row from stacking tiles from earlier binds.
        view.removeAllViews();

        TextView textView = new TextView(getContext());



        LinearLayout.LayoutParams  params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // The loop runs once per TravelFormTabPropertyDT row of this item's tab, re-querying that
        // count on every check, but each pass reconfigures the same TextView, and the getParent
        // guard adds it to the container only once. If the tab has no such rows, the container
        // stays empty and no tap listener is set.
        for (int i = 0 ; i < DataSupport.where("tabIndex = ? ",getItem().getTabIndex()).find(TravelFormTabPropertyDT.class).size(); i++){

            params.setMargins(40, 40, 40, 10);
            textView.setPadding(20, 30, 20, 30);
            textView.setLayoutParams(params);
            textView.setTextSize(13);
            textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            // The id is the list position from onSetValues, so tiles of different rows carry
            // different ids.
            textView.setId(childIndex);

            textView.setBackground(activity.getResources().getDrawable(R.drawable.bg_dropdown_white));
            textView.setTextColor(activity.getResources().getColor(R.color.text_gray));
            // Provisional text; the saved-value block below overwrites it or replaces it with the
            // field's label.
            textView.setText(getItem().getFieldContolID());


            try {
                if (getItem().getFieldType().equalsIgnoreCase("4")){
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cal, 0, 0, 0);

                    textView.setCompoundDrawablePadding(10);
                } else
                if (getItem().getFieldType().equalsIgnoreCase("5")) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_place, 0, 0, 0);
                    textView.setCompoundDrawablePadding(10);
                }else if(getItem().getFieldType().equalsIgnoreCase("13")){
                    ArrayList<TravelFormPropertyDT> arrayList = new ArrayList<TravelFormPropertyDT>();;
                    arrayList.addAll(DataSupport.where("parentFieldIndex =? AND tabIndex =? AND formIndex = ?", getItem().getFieldIndex(),getItem().getTabIndex(),getItem().getFormIndex() ).find(TravelFormPropertyDT.class));
                    if (arrayList.size() > 0) {
                        for(TravelFormPropertyDT travelFormPropertyDT : arrayList) {

                            if (!travelFormPropertyDT.getFieldIndex().equals(travelFormPropertyDT.getParentFieldIndex())) {

                                // Only fields 17 and 19 are hidden by child rules. If
                                // TravelController.applyRules returns GONE for any child, the tile
                                // is hidden, and a later child with another result does not show
                                // it again. Other type 13 fields stay visible whenever they have
                                // matching rows.
                                if(getItem().getFieldIndex().equals("19")  ) {

                                    if (TravelController.applyRules(travelFormPropertyDT.getFieldIndex(), getItem().getTabIndex(), travelFormPropertyDT.getFormIndex()) == View.GONE)
                                    {
                                        textView.setVisibility(TravelController.applyRules(travelFormPropertyDT.getFieldIndex(), getItem().getTabIndex(), travelFormPropertyDT.getFormIndex()));
                                    }
                                }

                                if(getItem().getFieldIndex().equals("17") ) {

                                    Logger.d("fieldindex17_agaya:"+travelFormPropertyDT.getFieldIndex()+":"+ getItem().getTabIndex()+":"+ travelFormPropertyDT.getFormIndex());
                                    if (TravelController.applyRules(travelFormPropertyDT.getFieldIndex(), getItem().getTabIndex(), travelFormPropertyDT.getFormIndex())==View.GONE)
                                    {
                                        textView.setVisibility(TravelController.applyRules(travelFormPropertyDT.getFieldIndex(), getItem().getTabIndex(), travelFormPropertyDT.getFormIndex()));
                                    }
                                }

                            }

                        }
                    }
                    else
                    {
                        // With no matching rows at all there is nothing to open, so the tile is
                        // hidden.
                        textView.setVisibility(View.GONE);
                    }

                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_create_new_folder, 0, 0, 0);
                    textView.setCompoundDrawablePadding(10);
                }else {


                    // Types 1, 8, 9, 10 and 11 get the plain drop-down arrow.
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.keyboard_arrow_down, 0, 0, 0);
                    textView.setCompoundDrawablePadding(10);
                }
            }catch (Exception e){
                e.printStackTrace();
                Logger.d("phata");



            }
            try {
                    // Chooses what the tile shows, using the control id mapped by
                    // TravelController.Lbt_Mapping. If a saved row for the field itself exists,
                    // its saved children are listed when there are any, otherwise its own value is
                    // shown. If only children exist, they are listed with a different separator.
                    // With neither, the field's label is shown in a faded color as a placeholder.
                    if (DataSupport.where("tabIndex = ? AND fieldControlId = ? AND formId = ?", getItem().getTabIndex(), TravelController.Lbt_Mapping(getItem().getFieldContolID()), getItem().getFormIndex() ).find(TravelLocalFormDT.class).size() > 0) {
                        Logger.d("size_length 2 " + getItem().getFieldContolID());
                        if (DataSupport.where("tabIndex = ? AND fieldParentID = ?  AND formId = ?", getItem().getTabIndex(), TravelController.Lbt_Mapping(getItem().getFieldContolID()), getItem().getFormIndex()).find(TravelLocalFormDT.class).size() > 0) {
                            Logger.d("size_length 3 " + getItem().getFieldContolID());
                            // Children are joined with a comma and a space, then the trailing
                            // comma is stripped: values A and B give "A, B, ", which trims to "A,
                            // B," and then becomes "A, B".
                            String joinedValues = "";
                            for (TravelLocalFormDT childValue : DataSupport.where("tabIndex = ? AND fieldParentID = ?  AND formId = ?", getItem().getTabIndex(), TravelController.Lbt_Mapping(getItem().getFieldContolID()), getItem().getFormIndex()).find(TravelLocalFormDT.class)) {
                                joinedValues += childValue.getFieldValue() + ", ";

                                try {

                                    // An isEditAllow of "0" locks the tile. Each child overwrites
                                    // isAllow, so the last child with a flag decides; a null flag
                                    // throws here, is ignored, and keeps the earlier value.
                                    isAllow = !(childValue.getIsEditAllow().equals("0"));
                                } catch (Exception e) {
                                }

                            }
                            textView.setText(joinedValues.trim().replaceAll(",$", ""));
                            AppHelper.settextViewHint(textView, joinedValues.trim().replaceAll(",$", ""), getItem().getFieldText());
                        } else {
                            // Without children, the first saved row for this field supplies the
                            // text, and its flag alone decides isAllow.
                            textView.setText(DataSupport.where("tabIndex = ? AND fieldControlId = ?  AND formId = ?", getItem().getTabIndex(), TravelController.Lbt_Mapping(getItem().getFieldContolID()), getItem().getFormIndex() ).find(TravelLocalFormDT.class).get(0).getFieldValue());

                            try {

                                isAllow = !(DataSupport.where("tabIndex = ? AND fieldControlId = ?  AND formId = ?", getItem().getTabIndex(), TravelController.Lbt_Mapping(getItem().getFieldContolID()), getItem().getFormIndex()).find(TravelLocalFormDT.class).get(0).getIsEditAllow().equals("0"));
                            } catch (Exception e) {
                            }


                            AppHelper.settextViewHint(textView, DataSupport.where("tabIndex = ? AND fieldControlId = ?  AND formId = ?", getItem().getTabIndex(), TravelController.Lbt_Mapping(getItem().getFieldContolID()), getItem().getFormIndex() ).find(TravelLocalFormDT.class).get(0).getFieldValue(), getItem().getFieldText());
                        }
                    } else if (DataSupport.where("tabIndex = ?  AND fieldParentID = ? AND formId = ?", getItem().getTabIndex(), TravelController.Lbt_Mapping(getItem().getFieldContolID()), getItem().getFormIndex()).find(TravelLocalFormDT.class).size() > 0) {

                        Logger.d("size_length 4 " + getItem().getFieldContolID());


                        // Ordinary children are joined with " - ", while lbt_PickupRequired
                        // becomes its label with the value in parentheses followed by ", ". Ending
                        // on the pickup child, "Hotel - <label> (Yes), " trims to "Hotel - <label>
                        // (Yes)"; ending on an ordinary child, "X - Y - " trims to "X - Y -" and
                        // the second replace drops the " -".
                        String joinedValues = "";
                        for (TravelLocalFormDT childValue : DataSupport.where("tabIndex = ? AND fieldParentID = ?  AND formId = ?", getItem().getTabIndex(), TravelController.Lbt_Mapping(getItem().getFieldContolID()), getItem().getFormIndex()).find(TravelLocalFormDT.class)) {


                            if (childValue.getFieldControlId().equals("lbt_PickupRequired"))
                                joinedValues += AppHelper.getLabel(childValue.getFieldControlId()) +" (" +childValue.getFieldValue() + "), ";
                            else
                                joinedValues += childValue.getFieldValue() + " - ";

                            try {

                                isAllow = !(childValue.getIsEditAllow().equals("0"));
                            } catch (Exception e) {
                            }


                        }
                        textView.setText(joinedValues.trim().replaceAll(",$", "").replaceAll(" -$", ""));
                        AppHelper.settextViewHint(textView, joinedValues.trim().replaceAll(",$", ""), getItem().getFieldText());
                    } else {
                        // Placeholder state: the label for the control id in the faded color, with
                        // isAllow left at true.
                        textView.setText(AppHelper.getLabel(getItem().getFieldContolID()));
                        textView.setTextColor(activity.getResources().getColor(R.color.text_gray_transparent));

                    }
                } catch (Exception e) {
                    e.printStackTrace();}

            // Later loop passes reuse the tile already added; adding a view that already has a
            // parent would throw.
            if (textView.getParent() == null)
                view.addView(textView);

        try {


            // The listener reads getItem() when tapped, so it acts on whatever item the holder
            // shows at that moment. Types 1, 8, 9, 10 and 11 have no branch and ignore taps.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    // isAllow is read at tap time, so it reflects the most recent bind of this
                    // holder.
                    if(isAllow) {
                        if (getItem().getFieldType().equalsIgnoreCase("5")) {
                            // Opens the city and country picker through the activity's navigation
                            // controller; the holder's context must be MainActivity or the cast
                            // throws. The field travels as one comma-separated string: a fixed
                            // title, then control id, tab index, form index, field value and
                            // required flag.
                            Logger.d("iscalled1");
                            ((MainActivity)getContext()).mNavController.pushFragment(CityCountryPickerFragment.newInstance(0, "Country and City," + getItem().getFieldContolID() + "," + getItem().getTabIndex() + "," + getItem().getFormIndex() + "," + getItem().getFieldValue() + "," + getItem().getIsRequiredInPost()));


                        } else if (getItem().getFieldType().equalsIgnoreCase("4")) {


                            try {
                                // The picker opens on today's date, and the same Calendar is
                                // updated when a date is chosen.
                                final Calendar now = Calendar.getInstance();
                                DatePickerDialog datePicker = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {

                                    @Override
                                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {


                                        now.set(Calendar.YEAR, year);
                                        now.set(Calendar.MONTH, monthOfYear);
                                        now.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                                        // The tile text becomes two lines of HTML: the field label
                                        // small and light, the chosen date larger and dark.
                                        HtmlBuilder builder = new HtmlBuilder();

                                        builder.font().size("8").color(Color.parseColor("#CFC8C8")).face("sans-serif-condensed").size(8).text(getItem().getFieldText()).close();
                                        builder.br();
                                        builder.font().size("16").color(Color.parseColor("#333333")).face("sans-serif-condensed").size(16).text(AppHelper.getFormatedDateDisplay(dayOfMonth, monthOfYear, year)).close();
                                        ((TextView) v).setText(builder.build());

                                        // Saves both the display form and the server form of the
                                        // chosen date through TravelController, keyed by the
                                        // field's control id, tab and form index.
                                        TravelController.saveORUpdate(AppHelper.getFormatedDateDisplay(dayOfMonth, monthOfYear, year), "" + getItem().getFieldContolID(), "" + getItem().getTabIndex(), "" + AppHelper.getFormatedDateForServer(dayOfMonth, monthOfYear, year), "", "" + getItem().getFieldValue(), "" + getItem().getFormIndex(), getItem().getIsRequiredInPost(), "1", "0");

                                    }
                                }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DATE));


                                try {
                                    // For lbt_TravelReturnDate the earliest selectable day is the
                                    // saved lbt_TravelDate, read from its fieldValueID and parsed
                                    // with the pattern MM/dd/yyyy. If no travel date is saved,
                                    // get(0) throws, the catch ignores it, and the picker has no
                                    // minimum.
                                    if (getItem().getFieldContolID().equals("lbt_TravelReturnDate")) {

                                        // The return date cannot be earlier than the travel date
                                        String travelDate = DataSupport.where("tabIndex = ? AND fieldControlId = ?  AND formId = ?", getItem().getTabIndex(), "lbt_TravelDate", getItem().getFormIndex()).find(TravelLocalFormDT.class).get(0).getFieldValueID();
                                        datePicker.getDatePicker().setMinDate(AppHelper.convertStringDateToMillSecond(travelDate, "MM/dd/yyyy"));
                                    }
                                } catch (Exception e) {
                                }
                                // Shown only after the minimum date is set, so the limit applies
                                // from the first display.
                                datePicker.show();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }
                        else if (getItem().getFieldType().equals("13")) {
                            // Collects the child fields the same way the tile did when deciding
                            // its visibility, dropping the parent's own row.
                            ArrayList<TravelFormPropertyDT> arrayList = new ArrayList<TravelFormPropertyDT>();
                            ArrayList<TravelFormPropertyDT> childFields = new ArrayList<TravelFormPropertyDT>();
                            arrayList.addAll(DataSupport.where("parentFieldIndex =? AND tabIndex =? AND formIndex = ?", getItem().getFieldIndex(),getItem().getTabIndex(),getItem().getFormIndex() ).find(TravelFormPropertyDT.class));
                            for (TravelFormPropertyDT travelFormPropertyDT : arrayList) {
                                if (!travelFormPropertyDT.getFieldIndex().equals(travelFormPropertyDT.getParentFieldIndex())) {
                                    childFields.add(travelFormPropertyDT);
                                }
                            }

                            try {
                                // The panel opens when any row matched, even if filtering left
                                // childFields empty, in which case the list is blank.
                                if (arrayList.size() > 0) {
                                    Logger.d("got_list ");
                                    legend_container.setVisibility(View.VISIBLE);
                                    listview_legends.setDivider(null);
                                    // A fresh adapter replaces the shared static one every time
                                    // the panel opens, with the class from
                                    // TravelChildFormAdapter.newInstance as the child row holder.
                                    easyAdapter = new EasyAdapter<>(view.getContext(), TravelChildFormAdapter.newInstance(activity), childFields);
                                    listview_legends.setAdapter(easyAdapter);
                                    easyAdapter.notifyDataSetChanged();


                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // The panel buttons are shared, so their listeners are replaced on
                            // each tap and the row tapped last handles them.
                            cancel_btn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    legend_container.setVisibility(View.GONE);

                                    try {
                                        AppHelper.closeKeyboard(cancel_btn);
                                    }catch (Exception e){

                                    }
                                }
                            });
                            // Done closes the panel and refreshes both of the fragment's adapters
                            // so rows rebind and show the answers just entered. Each refresh has
                            // its own try, so one failing does not skip the other or the keyboard
                            // close.
                            btn_done_childform.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    legend_container.setVisibility(View.GONE);

                                    try {
                                        ((AddNewTripFragment)fragment).easyAdapter.notifyDataSetChanged();
                                    }catch (Exception e){

                                    }

                                    try {
                                        ((AddNewTripFragment)fragment).adapter.notifyDataSetChanged();
                                    }catch (Exception e){

                                    }
                                    try {
                                        AppHelper.closeKeyboard(btn_done_childform);
                                    }catch (Exception e){

                                    }

                                }
                            });
                        }

                        }
                    }
            });


        }catch (Exception e){

        }

        }
    }


    /**
     * Plain text field. Editability comes from the first saved child row keyed by fieldParentID;
     * with none, the field is editable.
     */
    private void creatEditText() {

        // Detaching the previous watcher first stops the setText below from firing it, which would
        // save the loaded text straight back, and keeps watchers from piling up across rebinds.
        if (textWatcher != null)
            write_reply_text.removeTextChangedListener(textWatcher);
        edit_text_containernum.setVisibility(View.GONE);
        // Any tile left from a previous bind is removed so only the text box shows.
        choice_container.removeAllViews();
        edit_text_container.setVisibility(View.VISIBLE);
        write_reply_text.setImeOptions(EditorInfo.IME_ACTION_DONE);


        try {
            // The query uses fieldParentID, not fieldControlId, so a saved value of the field
            // itself never locks the box.
            isAllow = !(DataSupport.where("tabIndex = ? AND fieldParentID = ?  AND formId = ?", getItem().getTabIndex(), TravelController.Lbt_Mapping(getItem().getFieldContolID()), getItem().getFormIndex()).find(TravelLocalFormDT.class).get(0).getIsEditAllow().equals("0"));
        } catch (Exception e) {
        }

        if (isAllow)
            write_reply_text.setEnabled(true);
        else
            write_reply_text.setEnabled(false);
        // Loads the saved answer through TravelController.getValueORName; the watcher is attached
        // only afterwards, so loading does not trigger a save.
        write_reply_text.setText(TravelController.getValueORName(getItem().getTabIndex(), getItem().getFieldContolID(), true,getItem().getFormIndex()));
        write_reply_text.setHint(getItem().getFieldText());
        write_reply_text.setHintTextColor(activity.getResources().getColor(R.color.text_gray_transparent));
        // multi_hint acts as a floating label: when loaded text is present, it shows the field
        // text.
        if(write_reply_text.getText().toString().isEmpty()) {
            write_reply_text.setHint(getItem().getFieldText());
            write_reply_text.setHintTextColor(activity.getResources().getColor(R.color.text_gray_transparent));
        }else {
            multi_hint.setText(getItem().getFieldText());
        }

        // Visibility is set last from TravelController.applyRules, so a rule can hide the box that
        // was just made visible.
        edit_text_container.setVisibility(TravelController.applyRules(getItem().getFieldIndex(),getItem().getTabIndex(),getItem().getFormIndex()));



        // The Done key closes the keyboard and returns true to consume the action; other actions
        // fall through to default handling.
        write_reply_text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    AppHelper.closeKeyboard(v);
                    return true;
                }
                return false;
            }
        });


        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the floating label in step with the content: shown while the box holds
                // text, blank once it is emptied.
                if (!s.toString().isEmpty()) {
                    multi_hint.setText(getItem().getFieldText());

                } else {
                    multi_hint.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every change saves the whole current text, passed in both value positions and
                // keyed by control id, tab and form; getItem() is read at that moment, so the save
                // goes to the row currently bound.
                TravelController.saveORUpdate(editable.toString(), getItem().getFieldContolID(), getItem().getTabIndex(), editable.toString(), "", getItem().getFieldValue().toString(), getItem().getFormIndex(), getItem().getIsRequiredInPost(), "1", "0");
            }
        };
        write_reply_text.addTextChangedListener(textWatcher);


    }



    /**
     * Same flow as creatEditText for field type 12, using write_reply_textnum and tv_hint, except
     * that the lock is computed first and is also applied to the container.
     */
    private void creatEditTextnum() {


        try {
            // As in creatEditText, the lock comes from the first child row keyed by fieldParentID;
            // with none, the exception is ignored and isAllow stays as set.
            isAllow = !(DataSupport.where("tabIndex = ? AND fieldParentID = ?  AND formId = ?", getItem().getTabIndex(), TravelController.Lbt_Mapping(getItem().getFieldContolID()), getItem().getFormIndex()).find(TravelLocalFormDT.class).get(0).getIsEditAllow().equals("0"));
        } catch (Exception e) {
        }

        if (isAllow)
            edit_text_containernum.setEnabled(true);
        else
            edit_text_containernum.setEnabled(false);
        write_reply_textnum.setEnabled(isAllow);
        // The old watcher is removed before setText below for the same reason as in creatEditText:
        // loading must not trigger a save.
        if (textWatcherNum != null)
            write_reply_textnum.removeTextChangedListener(textWatcherNum);
        edit_text_container.setVisibility(View.GONE);
        choice_container.removeAllViews();
        edit_text_containernum.setVisibility(View.VISIBLE);
            write_reply_textnum.setImeOptions(EditorInfo.IME_ACTION_DONE);

            write_reply_textnum.setText(TravelController.getValueORName(getItem().getTabIndex(), getItem().getFieldContolID(), true,getItem().getFormIndex()));
            write_reply_textnum.setHint(getItem().getFieldText());
            write_reply_textnum.setHintTextColor(activity.getResources().getColor(R.color.text_gray_transparent));
            if(write_reply_textnum.getText().toString().isEmpty()) {
                write_reply_textnum.setHint(getItem().getFieldText());
                write_reply_textnum.setHintTextColor(activity.getResources().getColor(R.color.text_gray_transparent));
            }else {
                tv_hint.setText(getItem().getFieldText());
            }




            // applyRules has the final say on visibility, overriding the VISIBLE set above.
            edit_text_containernum.setVisibility(TravelController.applyRules(getItem().getFieldIndex(),getItem().getTabIndex(),getItem().getFormIndex()));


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

            // When this box does not hold focus after a bind, any open keyboard is closed through
            // AppHelper.
            if (!write_reply_textnum.isFocused())
                AppHelper.closeKeyboard(write_reply_textnum);


            textWatcherNum = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!s.toString().isEmpty()) {
                        tv_hint.setText(getItem().getFieldText());
                    } else {
                        tv_hint.setText("");
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Saves the full text on every change, with the same call shape as the plain
                    // text box.
                    TravelController.saveORUpdate(editable.toString(), getItem().getFieldContolID(), getItem().getTabIndex(), editable.toString(), "", getItem().getFieldValue().toString(), getItem().getFormIndex(), getItem().getIsRequiredInPost(), "1", "0");
                }
            };
            write_reply_textnum.addTextChangedListener(textWatcherNum);

    }

    /**
     * Offers the child field values for parentFieldIndex and tabIndex in an ActionSheet titled
     * with the field label. Picking any entry, whatever its text or tag, loads the child form
     * properties of that parent and tab without a form filter, shows view and fills the shared
     * child list.
     */
    private void createActionsheet(final View view , View cancel_btn , final String parentFieldIndex, final String tabIndex){

        final ArrayList<String> choices = new ArrayList<>();

        for (TravelFormPropertyChildFieldsDT childField : DataSupport.where("parentFieldIndex = ? AND tabIndex = ?",parentFieldIndex,tabIndex).find(TravelFormPropertyChildFieldsDT.class))
        {
            choices.add(childField.getChildFieldsValues());
        }


        new ActionSheet(activity, choices)
                .setTitle(AppHelper.getLabel(getItem().getFieldContolID()))
                .setCancelTitle("Cancel")
                .setColorData(Color.parseColor("#878787"))
                .setColorTitle(Color.parseColor("#00a99d"))

                .create(new ActionSheetCallBack() {
                    @Override
                    public void data(String data, int tag) {

                        ArrayList<TravelFormPropertyDT> arrayList = new ArrayList<>();
                        ArrayList<TravelFormPropertyDT> childFields = new ArrayList<>();

                        arrayList.addAll(DataSupport.where("parentFieldIndex =? AND tabIndex =? ",parentFieldIndex,tabIndex).find(TravelFormPropertyDT.class));
                        for (TravelFormPropertyDT travelFormPropertyDT : arrayList) {
                            // The parent's own row is dropped, leaving only true children.
                            if (!travelFormPropertyDT.getFieldIndex().equals(travelFormPropertyDT.getParentFieldIndex())) {
                                childFields.add(travelFormPropertyDT);
                            }
                        }

                        try {
                            // As in the tap handler, the panel opens when any row matched, even if
                            // none survive the filter.
                            if (arrayList.size() > 0) {
                                view.setVisibility(View.VISIBLE);
                                listview_legends.setDivider(null);
                                easyAdapter = new EasyAdapter<TravelFormPropertyDT>(view.getContext(), TravelChildFormAdapter.newInstance(activity), childFields);
                                listview_legends.setAdapter(easyAdapter);
                                easyAdapter.notifyDataSetChanged();


                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The cancel_btn parameter shadows the static field, so this listener goes
                        // on the button passed in; it hides the static legend_container rather
                        // than view.
                        cancel_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                legend_container.setVisibility(View.GONE);

                            }
                        });
                    }
                });
    }

    /**
     * Builds a horizontal strip with one tile per TravelFormPropertyChildFieldsDT of this item's
     * tab. Tapping a tile loads the TravelChildPropertiesDT rows for that child index and tab into
     * the shared list, opens form_container and titles the panel with the tile's text.
     */
    private void createDropDownHorizontal(LinearLayout view, final RelativeLayout form_container, final ListView listview_legends, final ImageView cancel_btn, final TextView title_childForm, final String fieldType) {

        view.removeAllViews();
        Logger.d("llll:"+DataSupport.where("tabIndex = ? ",getItem().getTabIndex()).find(TravelFormPropertyChildFieldsDT.class).size());
        // The same tab query runs for the log, the check and the loop; an empty result leaves the
        // strip empty.
        if(DataSupport.where("tabIndex = ? ",getItem().getTabIndex()).find(TravelFormPropertyChildFieldsDT.class).size()> 0){
            int id_counter =0;
            for (final TravelFormPropertyChildFieldsDT item : DataSupport.where("tabIndex = ?",getItem().getTabIndex()).find(TravelFormPropertyChildFieldsDT.class)){
                Logger.d("item:"+item.getChildFieldsValues()+item.getTabIndex());
                final TextView textView = new TextView(getContext());

                LinearLayout.LayoutParams  params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(10,40, 10, 20);
                textView.setPadding(20, 20, 20, 20);
                textView.setLayoutParams(params);

                textView.setTextSize(13);
                // setWidth takes pixels, so each tile is 285 pixels wide whatever the screen
                // density.
                textView.setWidth(285);
                // Ids count up from 0 in query order, so the first tile has id 0 and the third has
                // id 2.
                textView.setId(id_counter);
                textView.setGravity(Gravity.START);

                textView.setBackground(activity.getResources().getDrawable(R.drawable.bg_dropdown_white));
                textView.setTextColor(activity.getResources().getColor(R.color.text_gray));
                textView.setText(item.getChildFieldsValues());
                // Child index 1 gets a plane icon, 2 a car and 3 a train; any other index gets no
                // icon.
                if(item.getChildFieldsIndex().equalsIgnoreCase("1"))
                {
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_airplane, 0, 0, 0);

                    textView.setCompoundDrawablePadding(10);

                }else if(item.getChildFieldsIndex().equalsIgnoreCase("2"))
                {
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_car, 0, 0, 0);
                    textView.setCompoundDrawablePadding(10);

                }else if(item.getChildFieldsIndex().equalsIgnoreCase("3"))
                {
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_train, 0, 0, 0);
                    textView.setCompoundDrawablePadding(10);
                }

                view.addView(textView);

                Logger.d("idk:"+textView.getId());
                id_counter++;
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.d("id:"+v.getId());

                        try {

                            final ArrayList<TravelChildPropertiesDT> arrayList = new ArrayList<>();

                            arrayList.addAll(DataSupport.where("childfieldsIndex=? AND parentTabIndex=?",item.getChildFieldsIndex(),item.getTabIndex()).find(TravelChildPropertiesDT.class));

                            for (int i=0;i<arrayList.size();i++)
                                Logger.d("mylist"+arrayList.get(i)+"\n");

                            try {
                                // The panel opens only when the child has properties, but the
                                // title is set either way.
                                if (arrayList.size() > 0) {
                                    form_container.setVisibility(View.VISIBLE);
                                    listview_legends.setDivider(null);
                                    easyAdapter = new EasyAdapter<TravelChildPropertiesDT>(v.getContext(), TravelChildFormAdapter.newInstance(activity), arrayList);
                                    listview_legends.setAdapter(easyAdapter);
                                    easyAdapter.notifyDataSetChanged();
                                }
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                            title_childForm.setText(item.getChildFieldsValues());
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                    }
                });

                // Assigned once per tile with the same action, so the last assignment stands; it
                // hides the static legend_container, not the form_container passed in.
                cancel_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        legend_container.setVisibility(View.GONE);

                    }
                });
            }
        }
    }
}
