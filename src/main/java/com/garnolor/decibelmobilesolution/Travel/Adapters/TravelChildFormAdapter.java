/*
 * Binds one travel-form property to a list row, picking the control from the property's field
 * type: a tappable selector, a checkbox, a free-text field or a numeric field. Each control first
 * loads its current value from TravelLocalFormDT rows matched on tab index, control ID and form
 * ID, and writes changes back through TravelController.saveORUpdate. Tapping a selector opens a
 * date picker, a city/country picker fragment or an action sheet whose options come from LitePal
 * tables. After an action-sheet choice, the add-trip adapters are refreshed so that dependent rows
 * re-read their values. newInstance must set the static activity before any row binds, because
 * several builders read resources from it.
 */
package com.garnolor.decibelmobilesolution.Travel.Adapters;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelAccomodationDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelFormPropertyChildFieldsDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelFormPropertyDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelFormTabPropertyDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelLevelDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelLocalFormDT;
import com.garnolor.decibelmobilesolution.Home.Fragments.CityCountryPickerFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.Travel.Fragments.TravelController;
import com.jaredrummler.android.util.HtmlBuilder;
import com.khoiron.actionsheets.ActionSheet;
import com.khoiron.actionsheets.callback.ActionSheetCallBack;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

/**
 * The two EditTexts and their containers come from the item_travel layout through ViewId
 * injection. Selector text views and checkboxes are built in code and placed in choice_container,
 * so a rebind has to clear them.
 */
@LayoutId(R.layout.item_travel)
public class TravelChildFormAdapter extends ItemViewHolder<TravelFormPropertyDT> {
    @ViewId(R.id.edittex_container)
    LinearLayout edit_text_container;
    @ViewId(R.id.edittex_Bgcontainer)
    RelativeLayout edittex_Bgcontainer;
    @ViewId(R.id.write_reply_text)
    EditText write_reply_text;
    /**
     * Holds the watcher attached by the last creatEditText call so that the next bind can detach
     * it before loading new text.
     */
    private TextWatcher textWatcher;
    /**
     * Same role as textWatcher, but for the numeric field built in creatEditTextnum.
     */
    private TextWatcher textWatcherNum;
    @ViewId(R.id.edittex_containernum)
    LinearLayout edit_text_containernum;
    @ViewId(R.id.edittex_Bgcontainernum)
    RelativeLayout edittex_Bgcontainernum;
    @ViewId(R.id.write_reply_textnum)
    EditText write_reply_textnum;
    /**
     * Parent for the code-built selector or checkbox; both createDropDown and createCheckBox empty
     * it before adding their view.
     */
    @ViewId(R.id.choice_container)
    LinearLayout choice_container;
    @ViewId(R.id.choice_container2)
    LinearLayout choice_container2;
    /**
     * Shared by every holder of this class and assigned only in newInstance; the dropdown and text
     * builders use it to load drawables and colors.
     */
    static Activity activity;

    public TravelChildFormAdapter(View view) {
        super(view);
    }

    /**
     * Records the activity in the static field and returns the holder class itself, so it must be
     * called before any row binds, or the resource lookups in createDropDown and creatEditText
     * dereference null.
     */
    public static Class<TravelChildFormAdapter> newInstance(Activity act) {
        activity = act;
        return TravelChildFormAdapter.class;
    }

    /**
     * Called for each item the holder shows. It resets the row before choosing a builder, because
     * the same holder can show a property of a different type next. Field types "4", "5", "1",
     * "10", "8", "9", "11" and "13" become a selector, "6" a checkbox, "2" a text field and "12" a
     * numeric field. Any other type leaves choice_container empty and both text containers gone.
     * An exception from any builder is caught here, which can leave the row partly built.
     */
    @Override
    public void onSetValues(TravelFormPropertyDT item, PositionInfo position) {
        try {
            // Hides both text containers and clears the code-built views, so that only the branch
            // chosen below makes anything visible.
            choice_container.removeAllViews();
            edit_text_container.setVisibility(View.GONE);
            edit_text_containernum.setVisibility(View.GONE);
            if (item.getFieldType().equalsIgnoreCase("4") ||
                    item.getFieldType().equalsIgnoreCase("5") || item.getFieldType().equalsIgnoreCase("1") || item.getFieldType().equalsIgnoreCase("10") || item.getFieldType().equalsIgnoreCase("8") || item.getFieldType().equalsIgnoreCase("9") || item.getFieldType().equals("11") || item.getFieldType().equals("13")) {
                createDropDown(choice_container, position.getPosition());
            } else if (item.getFieldType().equalsIgnoreCase("6")) {
                createCheckBox(choice_container, position.getPosition());
            } else if (item.getFieldType().equalsIgnoreCase("2")) {
                creatEditText();
            } else if (item.getFieldType().equalsIgnoreCase("12")) {
                creatEditTextnum();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds one tappable TextView for a selector-type field, shows the saved value or the label,
     * and wires the tap to the picker that fits the field. The loop body ends in a break, so it
     * runs once when the tab has at least one TravelFormTabPropertyDT row. With no such rows
     * nothing is added and the field stays empty.
     */
    private void createDropDown(final LinearLayout view, final int position) {
        view.removeAllViews();
        final TextView textView = new TextView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The query here only gates the body; its rows are not used. It runs before the first
        // pass, and the break below stops any second query.
        for (int i = 0; i < DataSupport.where("tabIndex = ?  ", getItem().getTabIndex()).find(TravelFormTabPropertyDT.class).size(); i++) {
            layoutParams.setMargins(40, 40, 40, 10);
            textView.setPadding(20, 30, 20, 30);
            textView.setLayoutParams(layoutParams);
            textView.setTextSize(13);
            textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            // The view ID is the list position, so each selector in the list gets a different ID.
            textView.setId(position);
            textView.setBackground(activity.getResources().getDrawable(R.drawable.bg_dropdown_white));
            textView.setTextColor(activity.getResources().getColor(R.color.text_gray));
            textView.setText(AppHelper.getLabel(getItem().getFieldContolID()));

            // Picks the leading icon. Field-type checks come first, so a type "4" field always
            // gets the calendar icon whatever its field index. Field indexes "5" and "6" only take
            // effect for other types, and anything else gets the down arrow.
            try {
                if ((getItem().getFieldType().equalsIgnoreCase("4"))) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cal, 0, 0, 0);
                    textView.setCompoundDrawablePadding(10);
                } else if ((getItem().getFieldType().equalsIgnoreCase("5"))) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_place, 0, 0, 0);
                    textView.setCompoundDrawablePadding(10);

                } else if ((getItem().getFieldIndex().equalsIgnoreCase("5"))) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_travel, 0, 0, 0);
                    textView.setCompoundDrawablePadding(10);

                } else if ((getItem().getFieldIndex().equalsIgnoreCase("6"))) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_travel_class, 0, 0, 0);
                    textView.setCompoundDrawablePadding(10);

                } else {
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.keyboard_arrow_down, 0, 0, 0);
                    textView.setCompoundDrawablePadding(10);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A saved row for this tab, control and form means the field was filled before, so its
            // value replaces the label and settextViewHint receives the field text for the hint.
            // Without a saved row, some field indexes seed an empty record under a group constant:
            // for example index "7" calls saveORUpdate with empty display and value strings under
            // LBT_ACCOMODATION_GROUP. Indexes outside the listed ones save nothing.
            try {
                if (DataSupport.where("tabIndex = ? AND fieldControlId = ?  AND formId = ?", getItem().getTabIndex(), getItem().getFieldContolID(), getItem().getFormIndex()).find(TravelLocalFormDT.class).size() > 0) {
                    textView.setText((DataSupport.where("tabIndex = ? AND fieldControlId = ?  AND formId = ?", getItem().getTabIndex(), getItem().getFieldContolID(), getItem().getFormIndex()).find(TravelLocalFormDT.class).get(0)).getFieldValue());
                    AppHelper.settextViewHint(textView, (DataSupport.where("tabIndex = ? AND fieldControlId = ?  AND formId = ?", getItem().getTabIndex(), getItem().getFieldContolID(), getItem().getFormIndex()).find(TravelLocalFormDT.class).get(0)).getFieldValue(), getItem().getFieldText());
                } else {
                    textView.setText(AppHelper.getLabel(getItem().getFieldContolID()));
                    if (getItem().getFieldIndex().equals("14") || getItem().getFieldIndex().equals("15")) {
                        TravelController.saveORUpdate("", getItem().getFieldContolID() + "", getItem().getTabIndex() + "", "", AppConstants.LBT_PERSONAL_STAY, getItem().getFieldValue().toString(), getItem().getFormIndex() + "", getItem().getIsRequiredInPost(), "1", "0");
                    } else if (getItem().getFieldIndex().equals("5") || getItem().getFieldIndex().equals("6")) {
                        TravelController.saveORUpdate("", getItem().getFieldContolID() + "", getItem().getTabIndex(), "", AppConstants.LBT_TRANSPORT_TYPE, getItem().getFieldValue().toString(), getItem().getFormIndex(), getItem().getIsRequiredInPost(), "1", "0");
                    } else if (getItem().getFieldIndex().equals("7")) {
                        TravelController.saveORUpdate("", getItem().getFieldContolID(), getItem().getTabIndex(), "", AppConstants.LBT_ACCOMODATION_GROUP, getItem().getFieldValue().toString(), getItem().getFormIndex(), getItem().getIsRequiredInPost(), "1", "0");
                    } else if (getItem().getFieldIndex().equals("8")) {
                        TravelController.saveORUpdate("", getItem().getFieldContolID(), getItem().getTabIndex(), "", AppConstants.LBT_TRANSPORT_TYPE, getItem().getFieldValue().toString(), getItem().getFormIndex(), getItem().getIsRequiredInPost(), "1", "0");
                    } else if (getItem().getFieldIndex().equals("18")) {
                        TravelController.saveORUpdate("", getItem().getFieldContolID(), getItem().getTabIndex(), "", AppConstants.LBT_TOTAL_ADVANCE, getItem().getFieldValue().toString(), getItem().getFormIndex(), getItem().getIsRequiredInPost(), "1", "0");
                    } else if (getItem().getFieldIndex().equals("38") || getItem().getFieldIndex().equals("39")) {
                        TravelController.saveORUpdate("", getItem().getFieldContolID() + "", getItem().getTabIndex() + "", "", AppConstants.LBT_ACCOMODATION_GROUP, getItem().getFieldValue().toString() + "", getItem().getFormIndex() + "", getItem().getIsRequiredInPost(), "1", "0");
                    }
                }
            } catch (Exception e) {
            }
            // The view is added before its listener is set; the listener reads getItem() at tap
            // time, so it uses whatever item the holder is bound to then.
            view.addView(textView);
            try {
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // Field type "5" pushes the city/country picker. It passes one
                        // comma-joined string, "Country and City," followed by the control ID, tab
                        // index, form index, field value and required flag in that order.
                        if (getItem().getFieldType().equalsIgnoreCase("5")) {
                            ((MainActivity) getContext()).mNavController.pushFragment(CityCountryPickerFragment.newInstance(0, "Country and City," + getItem().getFieldContolID() + "," + getItem().getTabIndex() + "," + getItem().getFormIndex() + "," + getItem().getFieldValue().toString() + "," + getItem().getIsRequiredInPost()));
                        } else if (getItem().getFieldType().equalsIgnoreCase("4")) {
                            try {
                                // The picker opens on today's date, because the calendar is read
                                // before any date is set.
                                final Calendar myCalendar = Calendar.getInstance();
                                DatePickerDialog datePicker = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {

                                    @Override
                                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                                          int dayOfMonth) {
                                        // monthOfYear is the zero-based month from DatePicker. It
                                        // is passed unchanged to both AppHelper date formatters,
                                        // which must therefore accept a zero-based month.
                                        myCalendar.set(Calendar.YEAR, year);
                                        myCalendar.set(Calendar.MONTH, monthOfYear);
                                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                        // The text becomes two lines: the field text small and
                                        // light, a line break, then the chosen date in a larger
                                        // dark font.
                                        HtmlBuilder builder = new HtmlBuilder();
                                        builder.font().size("8").color(Color.parseColor("#CFC8C8")).face("sans-serif-condensed").size(8).text(getItem().getFieldText()).close();
                                        builder.br();
                                        builder.font().size("16").color(Color.parseColor("#333333")).face("sans-serif-condensed").size(16).text(AppHelper.getFormatedDateDisplay(dayOfMonth, monthOfYear, year)).close();
                                        ((TextView) v).setText(builder.build());
                                        // Only field indexes "14"/"15" (LBT_PERSONAL_STAY) and
                                        // "38"/"39" (LBT_ACCOMODATION_GROUP) persist the date. In
                                        // both cases the display-format date goes as the first
                                        // argument and the server-format date as the fourth. Date
                                        // fields with other indexes only change the text on
                                        // screen.
                                        if (getItem().getFieldIndex().equals("14") || getItem().getFieldIndex().equals("15")) {
                                            TravelController.saveORUpdate(AppHelper.getFormatedDateDisplay(dayOfMonth, monthOfYear, year), getItem().getFieldContolID() + "", getItem().getTabIndex() + "", AppHelper.getFormatedDateForServer(dayOfMonth, monthOfYear, year) + "", AppConstants.LBT_PERSONAL_STAY, getItem().getFieldValue().toString() + "", getItem().getFormIndex() + "", getItem().getIsRequiredInPost(), "1", "0");
                                        }
                                        if (getItem().getFieldIndex().equals("38") || getItem().getFieldIndex().equals("39")) {
                                            TravelController.saveORUpdate(AppHelper.getFormatedDateDisplay(dayOfMonth, monthOfYear, year), getItem().getFieldContolID() + "", getItem().getTabIndex() + "", AppHelper.getFormatedDateForServer(dayOfMonth, monthOfYear, year) + "", AppConstants.LBT_ACCOMODATION_GROUP, getItem().getFieldValue().toString() + "", getItem().getFormIndex() + "", getItem().getIsRequiredInPost(), "1", "0");
                                        }
                                    }
                                }, myCalendar
                                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                                        myCalendar.get(Calendar.DAY_OF_MONTH));
                                // A to-date picker gets its minimum from the saved from-date's
                                // fieldValueID, parsed as MM/dd/yyyy, so days before the from-date
                                // cannot be picked. If no from-date was saved, get(0) throws; the
                                // catch then skips the minimum and the picker still opens.
                                try {
                                    if (getItem().getFieldContolID().equals("lbt_PSToDate")) {
                                        String fromDate = (DataSupport.where("tabIndex = ? AND fieldControlId = ?  AND formId = ?", getItem().getTabIndex(), "lbt_PSFromDate", getItem().getFormIndex()).find(TravelLocalFormDT.class).get(0)).getFieldValueID();
                                        datePicker.getDatePicker().setMinDate(AppHelper.convertStringDateToMillSecond(fromDate, "MM/dd/yyyy"));
                                    }
                                } catch (Exception e) {
                                }
                                // The same minimum-date rule for the accommodation date pair, with
                                // its own try so that a failure in the stay-date check does not
                                // skip it.
                                try {
                                    if (getItem().getFieldContolID().equals("lbt_AccommodationToDate")) {
                                        String fromDate = (DataSupport.where("tabIndex = ? AND fieldControlId = ?  AND formId = ?", getItem().getTabIndex(), "lbt_AccommodationFromDate", getItem().getFormIndex()).find(TravelLocalFormDT.class).get(0)).getFieldValueID();
                                        datePicker.getDatePicker().setMinDate(AppHelper.convertStringDateToMillSecond(fromDate, "MM/dd/yyyy"));
                                    }
                                } catch (Exception e) {
                                }
                                datePicker.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if ((getItem().getFieldIndex().equals("5") || getItem().getFieldIndex().equals("6") || getItem().getFieldIndex().equals("7") || getItem().getFieldIndex().equals("30") || getItem().getFieldIndex().equals("31"))) {
                            createActionSheetForParent(getItem().getFieldIndex(), getItem().getTabIndex(), getItem().getFieldContolID());
                        } else if (getItem().getFieldIndex().equals("8")) {
                            createActionSheet(AppConstants.LBT_TRANSPORT_TYPE, getItem().getTabIndex(), getItem().getFieldContolID());
                        } else if (getItem().getFieldIndex().equals("18")) {
                            createActionSheet(AppConstants.LBT_TOTAL_ADVANCE, getItem().getTabIndex(), getItem().getFieldContolID());
                        } else if (getItem().getFieldIndex().equals("32")) {
                            createActionSheet(AppConstants.LBT_TRANSPORT_TYPE_RETURN, getItem().getTabIndex(), getItem().getFieldContolID());
                        }

                    }
                });
            } catch (Exception e) {
            }
            break;
        }
    }

    /**
     * Builds a checkbox whose state mirrors a saved "1" or "0" in TravelLocalFormDT. When no row
     * exists yet it seeds "0" under LBT_ACCOMODATION_GROUP, so an unticked box is stored and not
     * left absent.
     */
    private void createCheckBox(final LinearLayout view, final int position) {
        final CheckBox checkBox = new CheckBox(getContext());
        try {
            checkBox.setText(AppHelper.getLabel(getItem().getFieldContolID()));
            if ((DataSupport.where("tabIndex = ? AND fieldControlId = ?  AND formId = ?", getItem().getTabIndex(), getItem().getFieldContolID(), getItem().getFormIndex()).find(TravelLocalFormDT.class).size()) > 0) {
                // Only a saved value of exactly "1" ticks the box; any other value leaves it
                // unticked.
                if ((DataSupport.where("tabIndex = ? AND fieldControlId = ?  AND formId = ?", getItem().getTabIndex(), getItem().getFieldContolID(), getItem().getFormIndex()).find(TravelLocalFormDT.class).get(0)).getFieldValue().equals("1")) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
            } else {
                checkBox.setText(AppHelper.getLabel(getItem().getFieldContolID()));
                TravelController.saveORUpdate("0", getItem().getFieldContolID(), getItem().getTabIndex(), "0", AppConstants.LBT_ACCOMODATION_GROUP, getItem().getFieldValue().toString(), getItem().getFormIndex(), getItem().getIsRequiredInPost(), "1", "0");

            }
        } catch (Exception e) {

        }
        view.removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(40, 40, 40, 10);
        checkBox.setPadding(20, 30, 20, 30);
        checkBox.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        checkBox.setLayoutParams(layoutParams);
        view.addView(checkBox);
        // The listener is attached after setChecked above, so loading the saved state does not
        // trigger a save. Each toggle then stores "1" or "0" as both the display and the value
        // argument.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    TravelController.saveORUpdate("1", getItem().getFieldContolID(), getItem().getTabIndex(), "1", AppConstants.LBT_ACCOMODATION_GROUP, getItem().getFieldValue().toString(), getItem().getFormIndex(), getItem().getIsRequiredInPost(), "1", "0");
                } else {
                    TravelController.saveORUpdate("0", getItem().getFieldContolID(), getItem().getTabIndex(), "0", AppConstants.LBT_ACCOMODATION_GROUP, getItem().getFieldValue().toString(), getItem().getFormIndex(), getItem().getIsRequiredInPost(), "1", "0");

                }
            }

        });

    }

    /**
     * Returns a selector that uses the same color for the pressed and default states. The alpha is
     * 40 out of 255, so the color shows faintly, and state changes fade out over 400 ms.
     */
    public static StateListDrawable makeSelector(int color) {
        StateListDrawable res = new StateListDrawable();
        res.setExitFadeDuration(400);
        res.setAlpha(40);
        res.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(color));
        res.addState(new int[]{}, new ColorDrawable(color));

        return res;
    }

    /**
     * Returns a filled, antialiased oval painted in the given color, for use as a background
     * drawable.
     */
    public static ShapeDrawable makeShape(int color) {
        ShapeDrawable ovalShape = new ShapeDrawable(new OvalShape());
        ovalShape.getPaint().setColor(color);
        ovalShape.getPaint().setStyle(Paint.Style.FILL);
        ovalShape.getPaint().setStrokeWidth(5f);
        ovalShape.getPaint().setAntiAlias(true);
        return ovalShape;
    }

    /**
     * Shows an action sheet listing child-field values for the current tab and the item's parent
     * field index, and saves the chosen one under the group constant passed as cIndex. LBTName is
     * the control ID that the choice is saved for.
     */
    private void createActionSheet(final String cIndex, final String tabIndex, final String LBTName) {
        ArrayList<String> data = new ArrayList<>();


        // Rows whose ChildFieldsValues is "-" are left out of the options. The list is kept so
        // that a tapped position can be mapped back to its row.
        final ArrayList<TravelFormPropertyChildFieldsDT> list = new ArrayList<>((DataSupport.where("tabIndex = ? AND ChildFieldsValues !=? AND ParentFieldIndex = ?", tabIndex, "-", getItem().getParentFieldIndex()).find(TravelFormPropertyChildFieldsDT.class)));

        // data is filled in list order, so item_i in the callback indexes the same row in list.
        for (TravelFormPropertyChildFieldsDT prop : list) {
            data.add(prop.getChildFieldsValues());

        }

        try {
            // With no options, no sheet is shown and the tap has no visible effect.
            if (data.size() > 0) {
                new ActionSheet(MainActivity.activity, data)
                        .setTitle(AppHelper.getLabel(getItem().getFieldContolID()))
                        .setCancelTitle("Cancel")
                        .setColorData(Color.parseColor("#878787"))
                        .setColorTitle(Color.parseColor("#00a99d"))
                        .create(new ActionSheetCallBack() {
                            @Override
                            public void data(String data, int item_i) {
                                // For field indexes "8", "18" and "32" the stored value ID is the
                                // chosen row's FieldsIndex. Otherwise the display text itself is
                                // also stored as the value ID.
                                if (getItem().getFieldIndex().equals("8") || getItem().getFieldIndex().equals("18") || getItem().getFieldIndex().equals("32")) {
                                    TravelController.saveORUpdate(data, LBTName, tabIndex, list.get(item_i).getFieldsIndex(), cIndex, getItem().getFieldValue().toString(), getItem().getFormIndex(), getItem().getIsRequiredInPost(), "1", "0");

                                } else {
                                    TravelController.saveORUpdate(data, LBTName, tabIndex, data, cIndex, getItem().getFieldValue().toString(), getItem().getFormIndex(), getItem().getIsRequiredInPost(), "1", "0");
                                }
                                // Each refresh is wrapped on its own, so a failure refreshing one
                                // static adapter (for example if it was never set) does not skip
                                // the other.
                                try {
                                    AddNewTripAdapter.easyAdapter.notifyDataSetChanged();
                                } catch (Exception e) {
                                }
                                try {
                                    AddNewTripExpandableAdapter.easyAdapter.notifyDataSetChanged();
                                } catch (Exception e) {
                                }
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an action sheet for the transport-type, transport-level and accommodation selectors.
     * The options depend on cIndex, which is the field index, and on values saved earlier. Every
     * branch keys travel-level lookups on the travel type that
     * TravelController.DomesticORInternational returns for this tab and form.
     */
    private void createActionSheetForParent(final String cIndex, final String tabIndex, final String LBTName) {
        final ArrayList<String> data = new ArrayList<>();
        final ArrayList<TravelLevelDT> list = new ArrayList<>();
        // Level options ("6" outbound, "31" return) are limited to the transport type saved
        // earlier for that direction. If no transport type has been chosen, getValueIndex's result
        // may match no rows and the sheet then stays closed.
        if (cIndex.equals("6")) {
            // This count only checks that levels exist for the travel type; the options themselves
            // come from the narrower query below.
            if ((DataSupport.where("TravelType = ?", TravelController.DomesticORInternational(tabIndex, getItem().getFormIndex())).find(TravelLevelDT.class).size()) > 0) {
                String valueIndex = TravelController.getValueIndex(tabIndex, AppConstants.LBT_TRANSPORT_TYPE, getItem().getFormIndex());
                list.addAll(DataSupport.where("TravelType = ? AND TransportType = ?", TravelController.DomesticORInternational(tabIndex, getItem().getFormIndex()), valueIndex).find(TravelLevelDT.class));
                for (TravelLevelDT prop : list) {
                    data.add(prop.getTransportLevelDesc());
                }
            }
        } else if (cIndex.equals("31")) {
            if ((DataSupport.where("TravelType = ?", TravelController.DomesticORInternational(tabIndex, getItem().getFormIndex())).find(TravelLevelDT.class).size()) > 0) {
                String valueIndex = TravelController.getValueIndex(tabIndex, AppConstants.LBT_TRANSPORT_TYPE_RETURN, getItem().getFormIndex());
                list.addAll(DataSupport.where("TravelType = ? AND TransportType = ?", TravelController.DomesticORInternational(tabIndex, getItem().getFormIndex()), valueIndex).find(TravelLevelDT.class));
                for (TravelLevelDT prop : list) {
                    data.add(prop.getTransportLevelDesc());
                }
            }
        }
        else if(cIndex.equals("7")){
            // Accommodation options are every accommodation name except "-", in query order; the
            // size check only skips the query when the table is empty.
            if ((DataSupport.findAll(TravelAccomodationDT.class).size() ) > 0){
                for(TravelAccomodationDT prop : DataSupport.where("AccommodationName !=?","-").find(TravelAccomodationDT.class)){
                    data.add(prop.getAccommodationName());
                }
            }
        }
        else if ((cIndex.equals("5") || cIndex.equals("30"))) {
            list.addAll(DataSupport.where("TravelType = ?", TravelController.DomesticORInternational(tabIndex, getItem().getFormIndex())).find(TravelLevelDT.class));
            for (TravelLevelDT prop : list) {
                if (!data.contains(prop.getTransportTypeDesc())) {
                    data.add(prop.getTransportTypeDesc());
                }
            }
        }
        try {
            // An empty option list means no sheet is shown, the same rule as in createActionSheet.
            if (data.size() > 0) {

                new ActionSheet(MainActivity.activity, data)
                        .setTitle(AppHelper.getLabel(getItem().getFieldContolID()))
                        .setCancelTitle("Cancel")
                        .setColorData(Color.parseColor("#878787"))
                        .setColorTitle(Color.parseColor("#00a99d"))
                        .create(new ActionSheetCallBack() {
                            @Override
                            public void data(String datas, int item_i) {
                                // Picking a new outbound transport type first deletes every saved
                                // row whose fieldParentID is the outbound transport group for this
                                // tab and form, so that choices made under the old type do not
                                // persist. The new type is then saved under that group.
                                if (cIndex.equals("5")) {
                                    // Changing the transport type clears the values that depend on it
                                    try {
                                        List<TravelLocalFormDT> travelLocalFormDTS = DataSupport.where("fieldParentID = ? AND tabIndex = ? AND formId = ?", AppConstants.LBT_TRANSPORT_TYPE,
                                                tabIndex,
                                                getItem().getFormIndex()).find(TravelLocalFormDT.class);
                                        for (TravelLocalFormDT travelLocalFormDT : travelLocalFormDTS) {
                                            travelLocalFormDT.delete();
                                        }
                                    } catch (Exception e) {

                                    }
                                    // The stored value ID is the TransportType of the first
                                    // TravelLevelDT whose description matches the chosen entry for
                                    // this travel type. The lookup relies on the entry having come
                                    // from that same table, so at least one row matches.
                                    TravelController.saveORUpdate(datas, LBTName, tabIndex, (DataSupport.where("TravelType = ? AND TransportTypeDesc = ?", TravelController.DomesticORInternational(tabIndex, getItem().getFormIndex()), data.get(item_i)).find(TravelLevelDT.class).get(0)).getTransportType(), AppConstants.LBT_TRANSPORT_TYPE, getItem().getFieldValue().toString(), getItem().getFormIndex(), getItem().getIsRequiredInPost(), "1", "0");
                                    try {
                                        AddNewTripAdapter.easyAdapter.notifyDataSetChanged();
                                    } catch (Exception e) {
                                    }
                                    try {
                                        AddNewTripExpandableAdapter.easyAdapter.notifyDataSetChanged();
                                    } catch (Exception e) {
                                    }
                                } else if (cIndex.equals("30")) {
                                    // The return-trip counterpart of the branch above, clearing
                                    // and saving under LBT_TRANSPORT_TYPE_RETURN.
                                    try {
                                        List<TravelLocalFormDT> travelLocalFormDTS = DataSupport.where("fieldParentID = ? AND tabIndex = ? AND formId = ?", AppConstants.LBT_TRANSPORT_TYPE_RETURN,
                                                tabIndex,
                                                getItem().getFormIndex()).find(TravelLocalFormDT.class);
                                        for (TravelLocalFormDT travelLocalFormDT : travelLocalFormDTS) {
                                            travelLocalFormDT.delete();
                                        }
                                    } catch (Exception e) {

                                    }
                                    TravelController.saveORUpdate(datas, LBTName, tabIndex, (DataSupport.where("TravelType = ? AND TransportTypeDesc = ?", TravelController.DomesticORInternational(tabIndex, getItem().getFormIndex()), data.get(item_i)).find(TravelLevelDT.class).get(0)).getTransportType(), AppConstants.LBT_TRANSPORT_TYPE_RETURN, getItem().getFieldValue().toString(), getItem().getFormIndex(), getItem().getIsRequiredInPost(), "1", "0");

                                    try {
                                        AddNewTripAdapter.easyAdapter.notifyDataSetChanged();
                                    } catch (Exception e) {
                                    }
                                    try {
                                        AddNewTripExpandableAdapter.easyAdapter.notifyDataSetChanged();
                                    } catch (Exception e) {
                                    }
                                } else if (cIndex.equals("6")) {
                                    TravelController.saveORUpdate(datas, LBTName, tabIndex, (DataSupport.where("TravelType = ? AND TransportLevelDesc = ?", TravelController.DomesticORInternational(tabIndex, getItem().getFormIndex()), data.get(item_i)).find(TravelLevelDT.class).get(0)).getTransportLevel(), AppConstants.LBT_TRANSPORT_TYPE, getItem().getFieldValue(), getItem().getFormIndex(), getItem().getIsRequiredInPost(), "1", "0");

                                    try {
                                        AddNewTripAdapter.easyAdapter.notifyDataSetChanged();
                                    } catch (Exception e) {
                                    }
                                    try {
                                        AddNewTripExpandableAdapter.easyAdapter.notifyDataSetChanged();
                                    } catch (Exception e) {
                                    }
                                } else if (cIndex.equals("31")) {
                                    TravelController.saveORUpdate(datas, LBTName, tabIndex, (DataSupport.where("TravelType = ? AND TransportLevelDesc = ?", TravelController.DomesticORInternational(tabIndex, getItem().getFormIndex()), data.get(item_i)).find(TravelLevelDT.class).get(0)).getTransportLevel(), AppConstants.LBT_TRANSPORT_TYPE_RETURN, getItem().getFieldValue(), getItem().getFormIndex(), getItem().getIsRequiredInPost(), "1", "0");

                                    try {
                                        AddNewTripAdapter.easyAdapter.notifyDataSetChanged();
                                    } catch (Exception e) {
                                    }
                                    try {
                                        AddNewTripExpandableAdapter.easyAdapter.notifyDataSetChanged();
                                    } catch (Exception e) {
                                    }
                                }
                                else if (cIndex.equals("7")) {

                                    TravelController.saveORUpdate(datas, LBTName, tabIndex, (DataSupport.where("AccommodationName = ?", datas).find(TravelAccomodationDT.class).get(0)).getAccommodationIndex(), AppConstants.LBT_ACCOMODATION_GROUP, getItem().getFieldValue(), getItem().getFormIndex(), getItem().getIsRequiredInPost(), "1", "0");
                                    try {
                                        AddNewTripAdapter.easyAdapter.notifyDataSetChanged();
                                    } catch (Exception e) {
                                    }
                                    try {
                                        AddNewTripExpandableAdapter.easyAdapter.notifyDataSetChanged();
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the free-text field with the value saved for this tab, control and form, and saves on
     * every edit. The visibility rule from TravelController.applyRules can hide the container
     * after it is made visible here.
     */
    private void creatEditText() {
        edit_text_container.setVisibility(View.VISIBLE);

        write_reply_text.setImeOptions(EditorInfo.IME_ACTION_DONE);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.width = 700;
        write_reply_text.setLayoutParams(layoutParams);
        // Removing the previous watcher first stops watchers from piling up across binds, and
        // keeps the setText below from firing a save with the text just loaded.
        if (textWatcher != null) {
            write_reply_text.removeTextChangedListener(textWatcher);
        }
        write_reply_text.setText(TravelController.getValueORName(getItem().getTabIndex(), getItem().getFieldContolID(), true, getItem().getFormIndex()));
        write_reply_text.setHint(getItem().getFieldText());
        // The hint color only changes when no saved text was loaded; the hint itself is set in
        // both cases.
        if (write_reply_text.getText().toString().isEmpty()) {
            write_reply_text.setHint(getItem().getFieldText());
            write_reply_text.setHintTextColor(activity.getResources().getColor(R.color.text_gray_transparent));
        }
        // The int from applyRules is applied as a View visibility, so it decides the final
        // visibility over the VISIBLE set at the start.
        edit_text_container.setVisibility(TravelController.applyRules(getItem().getFieldIndex(), getItem().getTabIndex(), getItem().getFormIndex()));
        write_reply_text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView vs, int actionId, KeyEvent event) {
                // 6 is the value of EditorInfo.IME_ACTION_DONE, the action set on this field
                // above, so pressing done closes the keyboard and consumes the event.
                if (actionId == 6) {
                    AppHelper.closeKeyboard(vs);
                    return true;
                }
                return false;
            }
        });
        textWatcher = new TextWatcher() {
            public void afterTextChanged(Editable editable) {
                // Every change saves the whole current text as both the display and the value
                // argument, with an empty group string, so an emptied field stores an empty
                // string.
                TravelController.saveORUpdate(editable.toString(), getItem().getFieldContolID(), getItem().getTabIndex(), editable.toString(), "", getItem().getFieldValue().toString(), getItem().getFormIndex(), getItem().getIsRequiredInPost(), "1", "0");

            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        };
        write_reply_text.addTextChangedListener(textWatcher);
        // The EditText is added back only when it has no parent; adding a view that already has a
        // parent would throw.
        if (write_reply_text.getParent() == null) {
            edittex_Bgcontainer.addView(write_reply_text);
        }
    }

    /**
     * The numeric variant of creatEditText, with the same watcher removal, loading, hint and
     * visibility steps. It differs in when it saves: only field index "10" persists its digits,
     * and other numeric fields keep their edits on screen only.
     */
    private void creatEditTextnum() {
        edit_text_containernum.setVisibility(View.VISIBLE);

        write_reply_textnum.setImeOptions(EditorInfo.IME_ACTION_DONE);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.width = 700;
        write_reply_textnum.setLayoutParams(layoutParams);
        if (textWatcherNum != null) {
            write_reply_textnum.removeTextChangedListener(textWatcherNum);
        }
        // Loading the value is wrapped here, so a failed lookup leaves the field empty and shows
        // the hint, and the remaining steps still run.
        try {
            write_reply_textnum.setText(TravelController.getValueORName(getItem().getTabIndex(), getItem().getFieldContolID(), true, getItem().getFormIndex()));
            write_reply_textnum.setHint(getItem().getFieldText());
        } catch (Exception e) {

        }
        if (write_reply_textnum.getText().toString().isEmpty()) {
            write_reply_textnum.setHint(getItem().getFieldText());
            write_reply_textnum.setHintTextColor(activity.getResources().getColor(R.color.text_gray_transparent));
        }
        edit_text_containernum.setVisibility(TravelController.applyRules(getItem().getFieldIndex(), getItem().getTabIndex(), getItem().getFormIndex()));
        write_reply_textnum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView vs, int actionId, KeyEvent event) {
                if (actionId == 6) {
                    AppHelper.closeKeyboard(vs);
                    return true;
                }
                return false;
            }
        });

        textWatcherNum = new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            // Saving happens in onTextChanged, not afterTextChanged. The full current sequence is
            // stored under LBT_TOTAL_ADVANCE as both display and value, so typing "250" saves "2",
            // "25" and then "250".
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if(getItem().getFieldIndex().equals("10")){
                    TravelController.saveORUpdate(charSequence.toString(), getItem().getFieldContolID(), getItem().getTabIndex(), charSequence.toString(), AppConstants.LBT_TOTAL_ADVANCE, getItem().getFieldValue(
                    ), getItem().getFormIndex(), getItem().getIsRequiredInPost(), "1", "0");
                }
            }
        };
        write_reply_textnum.addTextChangedListener(textWatcherNum);
        // As in creatEditText, the view is added back only when it has been detached from its
        // parent.
        if (write_reply_textnum.getParent() == null) {
            edittex_Bgcontainernum.addView(write_reply_textnum);
        }

    }

}
