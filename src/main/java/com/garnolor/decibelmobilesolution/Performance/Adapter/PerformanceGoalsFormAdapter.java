/*
 * Shows a goal form as an expandable list whose sections are picked by header id: "0" is the
 * editable form row, "1" lists key measures and "2" lists action history, all read from LitePal
 * tables through DataSupport each time a count, child or view is requested. Widget edits, seek bar
 * moves and picker choices are written into the first PerformanceGoalFormPostDT row, and most of
 * them then call notifyDataSetChanged so rows are rebuilt from what was saved. Period,
 * GoalTypeIndex, AppraisalIndex and AppraisalType are shared state: the constructor seeds them,
 * drawing the form row and two pickers overwrite them, and the key-measure and history queries
 * depend on them.
 */
package com.garnolor.decibelmobilesolution.Performance.Adapter;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseExpandableListAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceGoalFormDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceGoalFormKeyMeasuresDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceGoalFormPostDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceGoalSubTypeDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceGoalTypeDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceGoalsDTInPerformanceGoalSubTypeDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceHeaderDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceHistoryDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceHistoryUpdatebyDetail;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformancePeriodDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.Performance.PerformanceController;
import com.garnolor.decibelmobilesolution.R;
import com.jaredrummler.android.util.HtmlBuilder;
import com.orhanobut.logger.Logger;
import com.xw.repo.BubbleSeekBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.litepal.LitePalApplication;
import org.litepal.crud.DataSupport;

/**
 * Each group is a PerformanceHeaderDT whose p_headerId string chooses the section; ids other than
 * "0", "1" and "2" get zero children, a null child and, in getGroupView, whatever view was passed
 * in. Nothing is cached: every getter runs its query again, so a save made in one callback shows
 * up in the next redraw without further bookkeeping.
 */
public class PerformanceGoalsFormAdapter extends BaseExpandableListAdapter {

    /**
     * Groups in display order; the size is the group count and getGroup indexes it directly, so
     * entries must be non-null and the list must not change without notifying the adapter.
     */
    private List<PerformanceHeaderDT> headerDTList;
    private Context context;
    private Activity activity;
    private PerformanceController performanceController;// Controller Object
    /**
     * These four strings filter the key-measure queries in the "Add" case and gate the history
     * count; once the form row is drawn they are replaced by the values in the first
     * PerformanceGoalFormPostDT row, and openPeriod_ddl and openType_ddl also set some of them
     * directly.
     */
    private String Period = "";
    private String GoalTypeIndex = "";
    /**
     * "1" makes the form fields editable and "0" makes them read-only with grey text; any other
     * value skips both branches of the form row, so its widgets keep their inflated enabled state
     * and the stored form values are not filled in.
     */
    private String isEditAllow = "1";
    private String approved = "0";
    private String isFromTodo = "";
    /**
     * Only tested for the substring "Add": when present, key measures are filtered by the four
     * shared fields and not capped; otherwise every header "1" row is read and at most three are
     * shown. The test is case-sensitive, so "add" does not count.
     */
    private String title = "";
    private String AppraisalIndex = "";
    private String AppraisalType = "";
    /**
     * "1" keeps the period, goal type and sub-type pickers enabled and lets the seek bar clamp the
     * saved weightage to the remaining weightage; "0" disables those pickers and takes the bar's
     * maximum from the sub-type goal target. Any other value disables the pickers like "0" but
     * skips the goal-target rule.
     */
    private String isInitiateForm = "0";
    /**
     * Goal key used, together with the form row's period, type index and sub-type index, to find
     * the PerformanceGoalsDTInPerformanceGoalSubTypeDT row whose goal target can bound the
     * weightage bar.
     */
    private String goalIndex = "";

    /**
     * Only stores the arguments and makes a PerformanceController; no query runs here, so tables
     * may still be filled after construction as long as notifyDataSetChanged follows. Strings are
     * kept as given, so a null isEditAllow or isInitiateForm would throw where they are compared.
     */
    public PerformanceGoalsFormAdapter(Activity activity, Context context, List<PerformanceHeaderDT> headerDTList, String isEditAllow,
                                       String isFromTodo, String approved, String title, String period, String goalTypeIndex, String appraisalIndex, String appraisalType,
                                       String isInitiate_form, String _goalIndex) {
        // activity is held by this instance only. All inflation and dialogs go through it.
        this.activity = activity;
        this.headerDTList = headerDTList;
        this.context = context;
        performanceController = new PerformanceController();
        this.isEditAllow = isEditAllow;
        this.Period = period;
        this.GoalTypeIndex = goalTypeIndex;
        this.approved = approved;
        this.isFromTodo = isFromTodo;
        this.title = title;
        this.AppraisalType = appraisalType;
        this.AppraisalIndex = appraisalIndex;
        this.isInitiateForm = isInitiate_form;
        this.goalIndex = _goalIndex;
    }

    /**
     * One group per header entry, including header "0" whose header container is hidden in
     * getGroupView.
     */
    @Override
    public int getGroupCount() {
        return headerDTList.size();
    }

    /**
     * Counts come from the same queries getChild uses, so positions up to the count line up with
     * what getChild returns. A wrapped query that throws is caught and the count falls through to
     * 0, which hides the section.
     */
    @Override
    public int getChildrenCount(int i) {
        if (headerDTList.get(i).getP_headerId().equals("0")) {

            Logger.d("period_getchildrenCount: " + Period + " GoalType: " + GoalTypeIndex + " appraisalIndex: " + AppraisalIndex + " AppraisalType: " + AppraisalType +
                    "value of i: " + i + "headerId: " + headerDTList.get(i).getP_headerId());

            // Form section: one child per PerformanceGoalFormDT row with headerId "0". The child
            // view draws its values from the first PerformanceGoalFormPostDT row, so this count
            // only decides how many copies of the form appear.
            return DataSupport.where("headerId = ? ", headerDTList.get(i).getP_headerId()).find(PerformanceGoalFormDT.class).size();

        } else if (headerDTList.get(i).getP_headerId().equals("1")) {

            // Without "Add" in the title the key measures are not filtered by period, goal type or
            // appraisal, so rows saved under header "1" for any combination are counted.
            if (!title.contains("Add")) {

                try {
                    int headerSize = DataSupport.where("headerId = ? ", headerDTList.get(i).getP_headerId()).find(PerformanceGoalFormKeyMeasuresDT.class).size();

                    Logger.d("period_getchildrenCount123: " + Period + " GoalType: " + GoalTypeIndex + " appraialType: " +
                            AppraisalType + " appraisalIndex: " + AppraisalIndex + "value of i: " + i + " headerId: " +
                            headerDTList.get(i).getP_headerId() + " headerSize: " + DataSupport.where("headerId = ? ", headerDTList.get(i).getP_headerId())
                            .find(PerformanceGoalFormKeyMeasuresDT.class).size() + " headerSize if greater than 3: " + headerSize);

                    // Caps the section at three rows: five stored rows give 3, two give 2.
                    // getChild reads the same unfiltered list, so positions 0 to 2 map to its
                    // first three rows in query order.
                    if (headerSize > 3) {
                        Logger.d("period_getchildrenCount123: " + " headerSize if greater than 3: " + "3");
                        return 3;
                    } else {
                        return headerSize;
                    }

                } catch (Exception e) {
                    // A failed query is only printed; execution drops to the final return and the
                    // section shows 0 rows.
                    e.printStackTrace();
                }

            } else {

                // In the "Add" case the filter is used only when both pairs are present: period
                // with goal type, and appraisal index with appraisal type; a null or empty value
                // in either pair leaves the count at 0.
                boolean hasValue1 = false;
                boolean hasValue2 = false;

                if (Period != null && GoalTypeIndex != null && !Period.isEmpty() && !GoalTypeIndex.isEmpty()) {
                    hasValue1 = true;
                }
                if (AppraisalType != null && AppraisalIndex != null && !AppraisalIndex.isEmpty() && !AppraisalType.isEmpty()) {
                    hasValue2 = true;
                }

                // Example: Period and GoalTypeIndex filled but AppraisalType still empty makes
                // hasValue2 false and 0 is returned; the section can fill in once drawing the form
                // row copies all four values from the stored form row and the count is asked
                // again.
                if (hasValue1 && hasValue2) {

                    Logger.d("period_getchildrenCount:" + "KeyMeasures " + Period + " GoalType: " + GoalTypeIndex + " appraisalIndex: " + AppraisalIndex +
                            " AppraisalType: " + AppraisalType + "value of i: " + i + "headerId: " + headerDTList.get(i).getP_headerId() +
                            " overall headerSize: " + DataSupport.where("headerId = ?  ", headerDTList.get(i).getP_headerId()).find(PerformanceGoalFormKeyMeasuresDT.class).size() +
                            " specific period headerSize: " + DataSupport.where("headerId = ? AND period = ? AND goalTypeIndex = ? AND appraisalIndex = ? AND appraisalType = ?",
                            headerDTList.get(i).getP_headerId(), Period, GoalTypeIndex, AppraisalIndex, AppraisalType).find(PerformanceGoalFormKeyMeasuresDT.class).size());

                    Logger.d("period_getchildrenCount:KeyMeasures:data------------ " + new Gson().toJson(DataSupport.where("headerId = ? AND period = ? AND goalTypeIndex = ? AND appraisalIndex = ? AND appraisalType = ?",
                            headerDTList.get(i).getP_headerId(), Period, GoalTypeIndex, AppraisalIndex, AppraisalType).find(PerformanceGoalFormKeyMeasuresDT.class)));

                    // Both log statements above run their own queries, three in all, on top of
                    // this one; only this five-filter query decides the count.
                    return DataSupport.where("headerId = ? AND period = ? AND goalTypeIndex = ? AND appraisalIndex = ? AND appraisalType = ?",
                            headerDTList.get(i).getP_headerId(), Period, GoalTypeIndex, AppraisalIndex, AppraisalType).find(PerformanceGoalFormKeyMeasuresDT.class).size();
                }
            }

        } else if (headerDTList.get(i).getP_headerId().equals("2")) {

            boolean hasValue1 = false;

            if (Period != null && GoalTypeIndex != null && !Period.isEmpty() && !GoalTypeIndex.isEmpty()) {
                hasValue1 = true;
            }
            // History needs only Period and GoalTypeIndex to be set, yet the query filters by
            // headerId alone, so once both are set every stored history row under header "2" is
            // counted.
            if (hasValue1 ) {
                try {
                    Logger.d("action:history: evaluation:" + "Goal " + DataSupport.where("headerId = ? ", headerDTList.get(i).getP_headerId()).find(PerformanceHistoryDT.class).size());
                    return DataSupport.where("headerId = ? ", headerDTList.get(i).getP_headerId()).find(PerformanceHistoryDT.class).size();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached for unknown ids, for the "Add" key-measure case without all four filter values,
        // for history without period and goal type, and after a caught query failure in the
        // non-Add key-measure or history branch.
        return 0;
    }

    /**
     * Returns the header itself; getGroupView and getChildView read its id to choose the layout.
     */
    @Override
    public PerformanceHeaderDT getGroup(int i) {
        return headerDTList.get(i);
    }

    /**
     * Runs the same query as getChildrenCount for the section and picks index i1; the list is
     * fetched anew on each call, so the element depends on table order at that moment. An index
     * past the end throws IndexOutOfBoundsException, except in the non-Add key-measure branch
     * where it is caught and null is returned.
     */
    @Override
    public Object getChild(int i, int i1) {
        if (headerDTList.get(i).getP_headerId().equals("0")) {
            return DataSupport.where("headerId = ? ", headerDTList.get(i).getP_headerId()).find(PerformanceGoalFormDT.class).get(i1);
        } else if (headerDTList.get(i).getP_headerId().equals("1")) {
            if (!title.contains("Add")) {
                try {
                    // Logging fetches the same list a second time before the returning query
                    // below.
                    Logger.d("post_parameter_saveTaxApi_form_obj:8888888888888888 " + new Gson().toJson(DataSupport.where("headerId = ?", headerDTList.get(i).getP_headerId())
                            .find(PerformanceGoalFormKeyMeasuresDT.class).
                                    get(i1)));

                    return DataSupport.where("headerId = ? ", headerDTList.get(i).getP_headerId())
                            .find(PerformanceGoalFormKeyMeasuresDT.class).get(i1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {

                // Same two-pair check as getChildrenCount; when it fails null is returned,
                // matching the count of 0 there.
                boolean hasValue1 = false;
                boolean hasValue2 = false;

                if (Period != null && GoalTypeIndex != null && !Period.isEmpty() && !GoalTypeIndex.isEmpty()) {
                    hasValue1 = true;
                }
                if (AppraisalType != null && AppraisalIndex != null && !AppraisalIndex.isEmpty() && !AppraisalType.isEmpty()) {
                    hasValue2 = true;
                }
                if (hasValue1 && hasValue2) {
                    Logger.d("period_getChild: " + Period + " GoalType: " + GoalTypeIndex + " : " + DataSupport.where("headerId = ? AND period = ? AND goalTypeIndex = ? ",
                            headerDTList.get(i).getP_headerId(), Period, GoalTypeIndex).find(PerformanceGoalFormKeyMeasuresDT.class).get(i1));
                    Logger.d("post_parameter_saveTaxApi_form_obj: " + new Gson().toJson(DataSupport.where("headerId = ? AND period = ? AND goalTypeIndex = ? AND appraisalIndex = ? AND appraisalType = ?",
                            headerDTList.get(i).getP_headerId(), Period, GoalTypeIndex, AppraisalIndex, AppraisalType).find(PerformanceGoalFormKeyMeasuresDT.class).get(i1)));

                    return DataSupport.where("headerId = ? AND period = ? AND goalTypeIndex = ? AND appraisalIndex = ? AND appraisalType = ?",
                            headerDTList.get(i).getP_headerId(), Period, GoalTypeIndex, AppraisalIndex, AppraisalType).find(PerformanceGoalFormKeyMeasuresDT.class).get(i1);
                }
            }

        } else if (headerDTList.get(i).getP_headerId().equals("2")) {
            // History rows are returned here whether or not Period and GoalTypeIndex are set; only
            // getChildrenCount keeps this from being reached while they are empty.
            return DataSupport.where("headerId = ? ", headerDTList.get(i).getP_headerId()).find(PerformanceHistoryDT.class).get(i1);
        }
        return null;
    }

    /**
     * Group and child ids are plain positions, so an id follows the slot, not the row, when rows
     * are inserted or reordered.
     */
    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * A new view is inflated on every call for the known ids and the recycled view is ignored.
     * Before returning, the group is expanded through the parent, so each section is opened
     * whenever its header is drawn; the parent must be an ExpandableListView or the cast throws.
     */
    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {

        TextView textView = null;
        LayoutInflater inflater = null;
        final PerformanceHeaderDT performanceHeaderDT = getGroup(i);

        // Header "0" reuses the key-measures header layout but sets its container to GONE; a
        // missing container is only printed.
        if (performanceHeaderDT.getP_headerId().equalsIgnoreCase("0")) {
            inflater = (LayoutInflater) activity.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.performance_form_key_measures_header_updated, null);

            try {
                LinearLayout linearLayout = view.findViewById(R.id.container);
                linearLayout.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (performanceHeaderDT.getP_headerId().equalsIgnoreCase("1") ||
                performanceHeaderDT.getP_headerId().equals("2")) {

            // Headers "1" and "2" share one layout showing the header name; any exception is
            // swallowed, leaving the view as inflated or as passed in.
            try {
                inflater = (LayoutInflater) activity.
                        getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.item_todo_parent, null);
                textView = view.findViewById(R.id.header);
                textView.setText(performanceHeaderDT.getP_headerName());
                // b is the expanded flag: an up arrow when open, a down arrow when collapsed;
                // because each draw expands the group, the up arrow is what normally shows.
                if (b) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.drawable.keyboard_arrow_up, 0);
                } else {
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.drawable.keyboard_arrow_down, 0);
                }
            } catch (Exception e) {
            }

        }

        ((ExpandableListView) viewGroup).expandGroup(i);

        return view;
    }

    /**
     * Builds one child row per call from a freshly inflated layout for the three known ids, never
     * reusing the recycled view. Because each call gets new widgets, the listeners added below
     * attach to those widgets alone and do not pile up across redraws.
     */
    @Override
    public View getChildView(final int i, final int i1, boolean b, View view, ViewGroup viewGroup) {
        final PerformanceHeaderDT performanceHeaderDT = getGroup(i);

        Logger.d("ksjdkjd oiu: " + performanceHeaderDT.getP_headerId());

        // Form row: the PerformanceGoalFormDT child is fetched only for the cast; every value
        // shown comes from the first PerformanceGoalFormPostDT row.
        if (performanceHeaderDT.getP_headerId().equals("0")) {

            PerformanceGoalFormDT performanceGoalFormDT =
                    (PerformanceGoalFormDT) getChild(i, i1);

            view = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.child_performance_form_updated_adapter, null);

            TextView tvPeriod, tvAppraisalType, tvType, tvSubType, tvoFrom, tvTo;
            EditText etWeightage, etTitle, etDesc;
            TextView etRemaining;
            LinearLayout period, ll_AppraisalType, lltype, llSubType;
            RelativeLayout rlfromDate, rlToDate;
            LinearLayout llSeekBarContainer;
            TextView tvWeightageHeader;
            SeekBar seekBar;
            BubbleSeekBar bubbleSeekBar;
            TextView tvInitWt, tvFinWt;// for seekbar2

            // All view lookups and enable rules share one try; if any step throws, the bare
            // inflated view is returned with no values filled and no listeners attached.
            try {

                tvPeriod = view.findViewById(R.id.tvPeriod);
                period = view.findViewById(R.id.period);
                tvAppraisalType = view.findViewById(R.id.tvAppraisalType);
                ll_AppraisalType = view.findViewById(R.id.ll_appraisalType);
                tvType = view.findViewById(R.id.tvType);
                lltype = view.findViewById(R.id.lltype);
                tvSubType = view.findViewById(R.id.tv_subType);
                llSubType = view.findViewById(R.id.llsubtype);
                tvoFrom = view.findViewById(R.id.tv_from_date);
                rlfromDate = view.findViewById(R.id.rlfromDate);
                tvTo = view.findViewById(R.id.tv_to_date);
                rlToDate = view.findViewById(R.id.rlto_date);
                etWeightage = view.findViewById(R.id.et_weightage);
                etRemaining = view.findViewById(R.id.et_remaining);
                etTitle = view.findViewById(R.id.et_title);
                etDesc = view.findViewById(R.id.et_desc);
                llSeekBarContainer = view.findViewById(R.id.ll_seekbar_container);
                tvWeightageHeader = view.findViewById(R.id.tv_weightage_header);
                seekBar = view.findViewById(R.id.SeekBarId);
                bubbleSeekBar = view.findViewById(R.id.SeekBarId2);
                tvInitWt = view.findViewById(R.id.tv_initial_weightage);
                tvFinWt = view.findViewById(R.id.tv_final_weightage);

                Logger.d("isEditAllow: " + isEditAllow);
                if (isEditAllow.equalsIgnoreCase("1")) {

                    // In edit mode only an initiated form ("1") lets the user change period, goal
                    // type and sub-type; otherwise those rows are locked while appraisal type,
                    // dates, seek bar, title and description stay editable.
                    if (isInitiateForm.equalsIgnoreCase("1")) {

                        tvPeriod.setEnabled(true);
                        period.setEnabled(true);
                        tvType.setEnabled(true);
                        lltype.setEnabled(true);

                        tvSubType.setEnabled(true);
                        llSubType.setEnabled(true);

                    } else {

                        tvPeriod.setEnabled(false);
                        period.setEnabled(false);
                        lltype.setEnabled(false);
                        tvType.setEnabled(false);

                        tvSubType.setEnabled(false);
                        llSubType.setEnabled(false);
                    }

                    // etWeightage is not toggled in either branch, so it keeps its layout enabled
                    // state in both modes.
                    tvAppraisalType.setEnabled(true);
                    tvoFrom.setEnabled(true);
                    tvTo.setEnabled(true);
                    bubbleSeekBar.setEnabled(true);

                    rlfromDate.setEnabled(true);
                    rlToDate.setEnabled(true);

                    etTitle.setEnabled(true);
                    etDesc.setEnabled(true);

                } else if (isEditAllow.equalsIgnoreCase("0")) {

                    tvPeriod.setEnabled(false);
                    tvAppraisalType.setEnabled(false);
                    tvType.setEnabled(false);
                    tvSubType.setEnabled(false);
                    tvoFrom.setEnabled(false);
                    tvTo.setEnabled(false);
                    bubbleSeekBar.setEnabled(false);
                    rlfromDate.setEnabled(false);
                    period.setEnabled(false);
                    lltype.setEnabled(false);
                    llSubType.setEnabled(false);
                    rlToDate.setEnabled(false);
                    etTitle.setEnabled(false);
                    etDesc.setEnabled(false);
                }

            } catch (Exception e) {
                e.printStackTrace();
                // Returning here skips filling and listeners, so a missing view id gives an inert
                // row.
                return view;
            }

            try {

                // Read from storage at each draw; a null result, meaning no form row yet, leaves
                // the widgets empty.
                PerformanceGoalFormPostDT performanceGoalFormPostDTs =
                        DataSupport.findFirst(PerformanceGoalFormPostDT.class);

                if (performanceGoalFormPostDTs != null) {

                    if (isEditAllow.equalsIgnoreCase("1")) {

                        try {
                            // These assignments update the adapter's shared filter state: after
                            // the form row is drawn, getChildrenCount and getChild for key
                            // measures and history use the stored form's values in place of the
                            // constructor's. A getter that throws leaves the previous value.
                            AppraisalType = performanceGoalFormPostDTs.getAppraisalType();
                        } catch (Exception e) {
                        }
                        try {
                            AppraisalIndex = performanceGoalFormPostDTs.getAppraisalIndex();
                        } catch (Exception e) {
                        }
                        try {
                            Period = performanceGoalFormPostDTs.getPeriod();
                        } catch (Exception e) {
                        }
                        try {
                            GoalTypeIndex = performanceGoalFormPostDTs.getTypeIndex();
                        } catch (Exception e) {
                        }


                        try {
                            if (isInitiateForm.equalsIgnoreCase("1")) {
                                // The period label joins the appraisal type description and the
                                // period with one space; an initiated form draws it in the enabled
                                // style, any other form greys it to match the locked row.
                                settextViewHintForPerformanceGoalForm(tvPeriod, performanceGoalFormPostDTs.getAppraisalTypeDesc() + " " + performanceGoalFormPostDTs.getPeriod(),
                                        "Appraisal Period");
                            } else {
                                settextViewHintForPerformanceGoalForm_disabled(tvPeriod, performanceGoalFormPostDTs.getAppraisalTypeDesc() + " " + performanceGoalFormPostDTs.getPeriod(),
                                        "Appraisal Period");
                            }
                        } catch (Exception e) {
                        }
                        try {
                            settextViewHintForPerformanceGoalForm(tvAppraisalType, performanceGoalFormPostDTs.getAppraisalTypeDesc(), "Appraisal Type");
                        } catch (Exception e) {
                        }
                        try {
                            if (isInitiateForm.equalsIgnoreCase("1")) {
                                settextViewHintForPerformanceGoalForm(tvType, performanceGoalFormPostDTs.getType(), "Goal Type");
                            } else {
                                settextViewHintForPerformanceGoalForm_disabled(tvType, performanceGoalFormPostDTs.getType(), "Goal Type");
                            }

                        } catch (Exception e) {
                        }
                        try {

                            if (isInitiateForm.equalsIgnoreCase("1")) {
                                settextViewHintForPerformanceGoalForm(tvSubType, performanceGoalFormPostDTs.getSubType(), "Goal Sub-Type");
                            } else {
                                settextViewHintForPerformanceGoalForm_disabled(tvSubType, performanceGoalFormPostDTs.getSubType(), "Goal Sub-Type");
                            }

                        } catch (Exception e) {
                        }

                        // Dates are converted for display by AppHelper; if conversion throws, an
                        // empty string is shown under the label.
                        String from = "";
                        try {
                            from = AppHelper.getFormatedDateFromServerForDisplay(performanceGoalFormPostDTs.getStartDate());
                        } catch (Exception e) {
                        }
                        try {
                            settextViewHintForPerformanceGoalForm(tvoFrom, from, "Start Date");
                        } catch (Exception e) {
                        }
                        String to = "";
                        try {
                            to = AppHelper.getFormatedDateFromServerForDisplay(performanceGoalFormPostDTs.getEndDate());
                        } catch (Exception e) {
                        }
                        try {
                            settextViewHintForPerformanceGoalForm(tvTo, to, "End Date");
                        } catch (Exception e) {
                        }
                        try {
                            // Title and description are set before their TextWatchers are added
                            // further down, so this fill does not write back into the stored row.
                            etTitle.setText(performanceGoalFormPostDTs.getTitle());
                        } catch (Exception e) {
                        }
                        try {
                            etDesc.setText(performanceGoalFormPostDTs.getDesc());
                        } catch (Exception e) {
                        }

                    } else if (isEditAllow.equalsIgnoreCase("0")) {

                        // Read-only mode copies the same four filter values, so key measures and
                        // history are found the same way in both modes.
                        try {
                            AppraisalType = performanceGoalFormPostDTs.getAppraisalType();
                        } catch (Exception e) {
                        }
                        try {
                            AppraisalIndex = performanceGoalFormPostDTs.getAppraisalIndex();
                        } catch (Exception e) {
                        }
                        try {
                            Period = performanceGoalFormPostDTs.getPeriod();
                        } catch (Exception e) {
                        }
                        try {
                            GoalTypeIndex = performanceGoalFormPostDTs.getTypeIndex();
                        } catch (Exception e) {
                        }

                        // Here every label uses the disabled style regardless of isInitiateForm,
                        // and title and description get the same grey text colour.
                        try {
                            settextViewHintForPerformanceGoalForm_disabled(tvPeriod, performanceGoalFormPostDTs.getAppraisalTypeDesc() + " " + performanceGoalFormPostDTs.getPeriod(),
                                    "Appraisal Period");
                        } catch (Exception e) {
                        }
                        try {
                            settextViewHintForPerformanceGoalForm_disabled(tvAppraisalType, performanceGoalFormPostDTs.getAppraisalTypeDesc(),
                                    "Appraisal Type");
                        } catch (Exception e) {
                        }
                        try {
                            settextViewHintForPerformanceGoalForm_disabled(tvType, performanceGoalFormPostDTs.getType(),
                                    "Goal Type");
                        } catch (Exception e) {
                        }
                        try {

                            settextViewHintForPerformanceGoalForm_disabled(tvSubType, performanceGoalFormPostDTs.getSubType(),
                                    "Goal Sub-Type");
                        } catch (Exception e) {
                        }


                        String from = "";
                        try {
                            from = AppHelper.getFormatedDateFromServerForDisplay(performanceGoalFormPostDTs.getStartDate());
                        } catch (Exception e) {
                        }
                        try {
                            settextViewHintForPerformanceGoalForm_disabled(tvoFrom, from,
                                    "Start Date");
                        } catch (Exception e) {
                        }
                        String to = "";
                        try {
                            to = AppHelper.getFormatedDateFromServerForDisplay(performanceGoalFormPostDTs.getEndDate());
                        } catch (Exception e) {
                        }
                        try {
                            settextViewHintForPerformanceGoalForm_disabled(tvTo, to,
                                    "End Date");
                        } catch (Exception e) {
                        }
                        try {
                            etTitle.setText(performanceGoalFormPostDTs.getTitle());
                            etTitle.setTextColor(Color.parseColor("#CFC8C8"));
                        } catch (Exception e) {
                        }
                        try {
                            etDesc.setText(performanceGoalFormPostDTs.getDesc());
                            etDesc.setTextColor(Color.parseColor("#CFC8C8"));
                        } catch (Exception e) {
                        }
                    }
                }

            } catch (Exception e) {
            }

            try {

                // A second, independent read of the form row, so a failure in the fill block above
                // does not stop the seek bar setup.
                PerformanceGoalFormPostDT performanceGoalFormPostDTs =
                        DataSupport.findFirst(PerformanceGoalFormPostDT.class);

                if (performanceGoalFormPostDTs != null) {

                    Logger.d("insideDate:15: " + performanceGoalFormPostDTs.getWeightage() + " ~ " + performanceGoalFormPostDTs.getPeriod()
                            + " ~ " + performanceGoalFormPostDTs.getTypeIndex() + " ~ " + performanceGoalFormPostDTs.getAppraisalTypeDesc()
                            + " ~ " + performanceGoalFormPostDTs.getAppraisalIndex());


                    PerformanceGoalTypeDT resultTypeData = null;
                    // Goal type row for the form's period, type index, appraisal index and
                    // appraisal type; it supplies minimum, remaining, maximum and total weightage
                    // and the weightage criteria.
                    resultTypeData = DataSupport.where(
                            "period = ? " +
                                    "AND goalTypeIndex = ? " +
                                    "AND appraisalIndex = ? " +
                                    "AND appraisalType = ? "
                            , performanceGoalFormPostDTs.getPeriod(),
                            performanceGoalFormPostDTs.getTypeIndex(),
                            performanceGoalFormPostDTs.getAppraisalIndex(),
                            performanceGoalFormPostDTs.getAppraisalType()

                    ).findFirst(PerformanceGoalTypeDT.class);

                    PerformanceGoalsDTInPerformanceGoalSubTypeDT resultSubTypeData = null;
                    // Sub-type goal row keyed by period, type index, sub-type index and the
                    // constructor's goalIndex; this table's column is goalsTypeIndex. A null
                    // result is allowed, and configureSeekBar_updated then keeps the fallbacks for
                    // values it would read from it.
                    resultSubTypeData = DataSupport.where(
                            "period = ? " +
                                    "AND goalsTypeIndex = ? " +
                                    "AND goalsSubTypeIndex = ? " +
                                    "AND goalIndex = ? "

                            , performanceGoalFormPostDTs.getPeriod(),
                            performanceGoalFormPostDTs.getTypeIndex(),
                            performanceGoalFormPostDTs.getSubTypeIndex(),
                            goalIndex
                    ).findFirst(PerformanceGoalsDTInPerformanceGoalSubTypeDT.class);


                    // Without a matching goal type row the bar keeps its layout configuration, but
                    // the listener below is still attached.
                    if (resultTypeData != null) {

                        Logger.d("post_parameter_saveTaxApi_form_obj: dt data: localFormFill " + new Gson().toJson(resultTypeData));
                        Logger.d("post_parameter_saveTaxApi_form_obj: dt data: localFormFill:performanceGoalFormPostDT " +
                                new Gson().toJson(performanceGoalFormPostDTs));
                        Logger.d("post_parameter_saveTaxApi_form_obj: dt data: localFormFill:performanceGoalFormPostDT " +
                                new Gson().toJson(resultSubTypeData));

                        configureSeekBar_updated(bubbleSeekBar, resultTypeData,
                                performanceGoalFormPostDTs, resultSubTypeData);
                    }
                }
            } catch (Exception e) {
                // Failures in the lookup or configuration are only logged; the listeners below are
                // still attached.
                try {
                    Logger.d("insideDate:16 " + e.getMessage());
                    e.printStackTrace();
                } catch (Exception e2) {

                }
            }
            try {

                // Attached after the configuration above, so the setup itself does not reach this
                // listener. Each move writes the integer progress as text, e.g. 35 becomes "35",
                // into the first form row, but only when a row exists with a non-null type index;
                // otherwise the move is logged and dropped.
                bubbleSeekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
                    @Override
                    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int i, float v, boolean b) {
                        try {

                            Logger.d("seekBar_2 progress: " + i + " progressFloat: " + v);
                            try {
                                // Each progress event runs three queries: findAll for the size
                                // check, then findFirst twice.
                                if (DataSupport.findAll(PerformanceGoalFormPostDT.class).size() > 0 &&
                                        DataSupport.findFirst(PerformanceGoalFormPostDT.class).getTypeIndex() != null) {
                                    PerformanceGoalFormPostDT dt = DataSupport.findFirst(PerformanceGoalFormPostDT.class);
                                    dt.setWeightage("" + i);
                                    dt.save();
                                    Logger.d("insideDate:3 75677");
                                } else {
                                    Logger.d("insideDate:4");
                                }
                            } catch (Exception e) {
                                Logger.d("insideDate:5");
                                e.printStackTrace();
                            }

                        } catch (Exception e5) {
                            e5.printStackTrace();
                        }
                    }

                    @Override
                    public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int i, float v) {

                    }

                    @Override
                    public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int i, float v, boolean b) {

                    }
                });


                // Each picker reads the stored form row when opened and writes the choice back to
                // it.
                period.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openPeriod_ddl();
                    }
                });

                ll_AppraisalType.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openAppraisalType_ddl();
                    }
                });


                lltype.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openType_ddl();
                    }
                });
                llSubType.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openSubType_ddl();
                    }
                });

                // Both date rows open a DatePickerDialog bounded by the period row found for the
                // current Period field.
                rlfromDate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Logger.d("insideDate:insideDate");
                        openStartDate();
                    }
                });

                rlToDate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Logger.d("insideDate:insideDate");
                        openEndDate();
                    }
                });

                // On the IME Done action the keyboard closes and the adapter redraws, so the seek
                // bar is rebuilt from the weightage saved by the watcher below; returning true
                // consumes Done, and any other action is left to default handling.
                etWeightage.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            try {
                                Logger.d("insideDate:1");
                                AppHelper.closeKeyboard(v);
                                notifyDataSetChanged();
                            } catch (Exception e) {
                                Logger.d("insideDate:2");
                                e.printStackTrace();
                            }
                            return true;
                        }
                        return false;
                    }
                });

                etWeightage.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                        try {
                            // Empty or non-numeric text throws NumberFormatException and returns,
                            // so the text stays but nothing is saved. Values of 101 or more, e.g.
                            // "150", are ignored the same way, while "45" is saved.
                            int progress = Integer.parseInt(editable.toString());
                            if (progress >= 101) {
                                return;
                            }
                            try {
                                if (DataSupport.findAll(PerformanceGoalFormPostDT.class).size() > 0 &&
                                        DataSupport.findFirst(PerformanceGoalFormPostDT.class).getTypeIndex() != null) {
                                    PerformanceGoalFormPostDT dt = DataSupport.findFirst(PerformanceGoalFormPostDT.class);
                                    // The raw text is stored, not the parsed number, so "045" is
                                    // saved as "045".
                                    dt.setWeightage(editable.toString());
                                    dt.save();
                                    Logger.d("insideDate:3 iuyiyu");
                                    return;
                                }
                                Logger.d("insideDate:4");
                            } catch (Exception e) {
                                Logger.d("insideDate:5");
                                e.printStackTrace();
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                        // No goal form with a type yet: discard the input.
                        try {
                            editable.clear();
                        } catch (Exception e) {

                        }
                    }
                });

                // Each keystroke runs up to three queries and a save on the first form row, under
                // the same type-index condition as the weightage watcher.
                etTitle.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                        try {
                            if (DataSupport.findAll(PerformanceGoalFormPostDT.class).size() > 0 &&
                                    DataSupport.findFirst(PerformanceGoalFormPostDT.class).getTypeIndex() != null) {
                                PerformanceGoalFormPostDT dt = DataSupport.findFirst(PerformanceGoalFormPostDT.class);
                                dt.setTitle(editable.toString());
                                dt.save();
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                        // No goal form with a type yet: discard the input.
                        try {
                            editable.clear();
                        } catch (Exception e2) {

                        }
                    }
                });

                // The description follows the same rule as the title: saved on every change once
                // the form row has a type index.
                etDesc.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                        try {
                            if (DataSupport.findAll(PerformanceGoalFormPostDT.class).size() > 0 &&
                                    DataSupport.findFirst(PerformanceGoalFormPostDT.class).getTypeIndex() != null) {
                                PerformanceGoalFormPostDT dt = DataSupport.findFirst(PerformanceGoalFormPostDT.class);
                                dt.setDesc(editable.toString());
                                dt.save();
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                        // No goal form with a type yet: discard the input.
                        try {
                            editable.clear();
                        } catch (Exception e2) {

                        }
                    }
                });
            } catch (Exception e) {
            }

        } else if (performanceHeaderDT.getP_headerId().equalsIgnoreCase("1")) {

            // Key-measure row: one label and one EditText for the measure returned by getChild.
            PerformanceGoalFormKeyMeasuresDT childDT =
                    (PerformanceGoalFormKeyMeasuresDT) getChild(i, i1);

            Logger.d("childDT_getappraisal: " + childDT.getAppraisalTypeDec() + " : i and i1: " + i + " :" + i1);
            Logger.d("post_parameter_saveTaxApi_form_obj:123456789 " + new Gson().toJson(childDT));

            view = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.child2_performance_adapter_updated, null);

            TextView textView = view.findViewById(R.id.tv_performance_child2_header);
            EditText editText = view.findViewById(R.id.ed_performance_child2);

            // Only "1" allows editing; every other value disables the field and greys its text.
            if (isEditAllow.equalsIgnoreCase("1")) {
                editText.setEnabled(true);
            } else {
                editText.setEnabled(false);
                editText.setTextColor(Color.parseColor("#CFC8C8"));
            }


            // The stored value is written into the field before the watcher is added, so filling
            // it does not trigger a save.
            try {
                if (childDT.getKeyValue() != null && !childDT.getKeyValue().isEmpty()) {
                    editText.setText(childDT.getKeyValue());
                }
            } catch (Exception e) {
            }


            if (childDT != null) {

                Logger.d("key: " + childDT.getKeyName());


                try {
                    textView.setText(childDT.getKeyName());//Display Data
                } catch (Exception e) {
                }

                if (childDT.getKeyValue() != null && !childDT.getKeyValue().isEmpty()){
                    try {
                        editText.setText(childDT.getKeyValue());
                    } catch (Exception e) {

                    }
                }
            }


            try {

                // Every change passes the row's header id, key id, the new text and the row's own
                // period, goal type and appraisal keys to saveOrUpdateMeasure2, so the save is
                // keyed by the measure itself and not by the adapter's current filter fields;
                // failures are dropped without logging.
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        try {
                            Logger.d("post_parameter_saveTaxApi_form_obj:123456789: inside textWatcher");
                            PerformanceGoalFormKeyMeasuresDT.saveOrUpdateMeasure2(
                                    childDT.getHeaderId(),
                                    childDT.getKeyId(),
                                    s.toString(),
                                    childDT.getPeriod(),
                                    childDT.getGoalTypeIndex(),
                                    childDT.getAppraisalIndex(),
                                    childDT.getAppraisalType()
                            );
                        } catch (Exception e) {

                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (performanceHeaderDT.getP_headerId().equals("2")) {

            // History row: one PerformanceHistoryDT entry shown as responder, status, posting date
            // and remarks.
            PerformanceHistoryDT childDT =
                    (PerformanceHistoryDT) getChild(i, i1);

            view = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.performance_form_action_history, null);

            TextView tvResponseBy, tvActionStatus, tvPostingDate, tvRemarks;

            tvResponseBy = view.findViewById(R.id.tv_responseBy);
            tvActionStatus = view.findViewById(R.id.tv_actionStatus);
            tvPostingDate = view.findViewById(R.id.tv_postingDate);
            tvRemarks = view.findViewById(R.id.tv_remarks);

            try {


                if (childDT != null) {

                    // "0" fills the entry in grey, "1" fills it in default colours with dark
                    // remarks, and any other value leaves the four fields empty.
                    if (!isEditAllow.equalsIgnoreCase("1")) {

                        if (isEditAllow.equalsIgnoreCase("0")) {
                            try {
                                // The responder name comes from the
                                // PerformanceHistoryUpdatebyDetail row whose employeeIndex equals
                                // updateby; no match throws and the field stays blank.
                                tvResponseBy.setText(DataSupport.where("employeeIndex = ? ", childDT.getUpdateby())
                                        .findFirst(PerformanceHistoryUpdatebyDetail.class).getEmployeeName().trim());
                            } catch (Exception e) {
                            }

                            try {
                                tvActionStatus.setText(childDT.getGoalStatusDescription());
                                tvActionStatus.setTextColor(Color.parseColor("#CFC8C8"));

                                tvPostingDate.setText(childDT.getUpdateDate());
                                tvPostingDate.setTextColor(Color.parseColor("#CFC8C8"));

                                String formatedDate = "";
                                try {
                                    formatedDate = AppHelper.getFormatedDateFromServerForDisplay(childDT.getUpdateDate());
                                } catch (Exception e) {
                                }

                                // If formatting throws or returns an empty string, the raw server
                                // date is shown instead; the earlier setText is replaced here
                                // either way.
                                tvPostingDate.setText(formatedDate.isEmpty() ? childDT.getUpdateDate() : formatedDate);
                                tvPostingDate.setTextColor(Color.parseColor("#CFC8C8"));

                                tvRemarks.setText(childDT.getCommentsLM());//Display Data
                                tvRemarks.setTextColor(Color.parseColor("#CFC8C8"));
                            } catch (Exception e) {
                            }
                        }
                    } else {

                        try {
                            tvResponseBy.setText(DataSupport.where("employeeIndex = ? ", childDT.getUpdateby())
                                    .findFirst(PerformanceHistoryUpdatebyDetail.class).getEmployeeName().trim());
                        } catch (Exception e) {
                        }

                        try {
                            tvActionStatus.setText(childDT.getGoalStatusDescription());

                            tvPostingDate.setText(childDT.getUpdateDate());

                            String formatedDate = "";
                            try {
                                formatedDate = AppHelper.getFormatedDateFromServerForDisplay(childDT.getUpdateDate());
                            } catch (Exception e) {
                            }

                            tvPostingDate.setText(formatedDate.isEmpty() ? childDT.getUpdateDate() : formatedDate);
                            tvRemarks.setText(childDT.getCommentsLM());//Display Data
                            tvRemarks.setTextColor(Color.parseColor("#333333"));
                        } catch (Exception e) {
                        }
                    }

                }

            } catch (Exception e) {

            }

        }
        return view;
    }

    /**
     * Child rows are not selectable; input goes through the widgets inside each row.
     */
    @Override
    public boolean isChildSelectable(int i, int i1) {
        return false;
    }


    /**
     * Opens a date picker starting at today, bounded by the start and end dates of the
     * PerformancePeriodDT row whose year equals Period, both read in MM/dd/yyyy form. Any
     * exception before show(), such as no matching period row or a date in another format, is
     * printed and no dialog appears.
     */
    private void openStartDate() {

        try {
            final Calendar now = Calendar.getInstance();
            DatePickerDialog datePickerDialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                    now.set(Calendar.YEAR, year);
                    now.set(Calendar.MONTH, month);
                    now.set(Calendar.DATE, dayOfMonth);

                    try {
                        // The date is stored only when some form row exists; otherwise a snackbar
                        // reports missing fields. The picker's month is zero-based as Android
                        // delivers it and is passed on unchanged, leaving conversion to
                        // AppHelper.getFormatedDateForServer.
                        if (DataSupport.findAll(PerformanceGoalFormPostDT.class).size() > 0) {
                            PerformanceGoalFormPostDT performanceGoalFormPostDT = DataSupport.findFirst(PerformanceGoalFormPostDT.class);
                            performanceGoalFormPostDT.setStartDate(AppHelper.getFormatedDateForServer(dayOfMonth, month, year));
                            performanceGoalFormPostDT.save();

                        } else {
                            try {
                                ((MainActivity) activity).messageSnackBar("Mandatory field(s) missing.");
                            } catch (Exception e) {

                            }
                        }
                        // Redraw runs in both branches; the form row then reads the saved start
                        // date back from storage.
                        PerformanceGoalsFormAdapter.this.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));

            // The period row is queried once per bound; Period must match its year column exactly.
            String from = DataSupport.where("year = ?", Period).findFirst(PerformancePeriodDT.class)
                    .getPeriodStartDate();

            datePickerDialog.getDatePicker().setMinDate(AppHelper.convertStringDateToMillSecond(from, "MM/dd/yyyy"));

            String to = DataSupport.where("year = ?", Period).findFirst(PerformancePeriodDT.class)
                    .getPeriodEndDate();

            datePickerDialog.getDatePicker().setMaxDate(AppHelper.convertStringDateToMillSecond(to, "MM/dd/yyyy"));

            datePickerDialog.show();


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Mirrors openStartDate with the same period bounds but stores the end date; the two dates are
     * not compared here.
     */
    private void openEndDate() {

        try {

            final Calendar now = Calendar.getInstance();
            DatePickerDialog datePickerDialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {

                    now.set(Calendar.YEAR, year);
                    now.set(Calendar.MONTH, month);
                    now.set(Calendar.DATE, dayOfMonth);
                    try {
                        if (DataSupport.findAll(PerformanceGoalFormPostDT.class).size() > 0) {
                            PerformanceGoalFormPostDT performanceGoalFormPostDT = DataSupport.findFirst(PerformanceGoalFormPostDT.class);
                            performanceGoalFormPostDT.setEndDate(AppHelper.getFormatedDateForServer(dayOfMonth, month, year));
                            performanceGoalFormPostDT.save();

                        } else {
                            try {
                                ((MainActivity) activity).messageSnackBar("Mandatory field(s) missing.");
                            } catch (Exception e) {

                            }

                        }
                        // Redraw refreshes the end date label from storage.
                        notifyDataSetChanged();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));

            String from = DataSupport.where("year = ?", Period).findFirst(PerformancePeriodDT.class)
                    .getPeriodStartDate();

            datePickerDialog.getDatePicker().setMinDate(AppHelper.convertStringDateToMillSecond(from, "MM/dd/yyyy"));

            String to = DataSupport.where("year = ?", Period).findFirst(PerformancePeriodDT.class)
                    .getPeriodEndDate();

            datePickerDialog.getDatePicker().setMaxDate(AppHelper.convertStringDateToMillSecond(to, "MM/dd/yyyy"));
            datePickerDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sizes and enables the weightage bar from the draft row, the goal type row and the sub-type
     * goal row: bubbleSeekBar is the bar itself, resultTypeData is the goal type row, and
     * resultSubTypeData is the sub-type goal row.
     * Each parse is wrapped on its own. A value that is missing or not a number leaves its
     * variable at the default set just below (cur 0, minimum 0, max 0, one section), and the rest
     * of the method still runs.
     */
    private void configureSeekBar_updated(BubbleSeekBar bubbleSeekBar, PerformanceGoalTypeDT resultTypeData,
                                          PerformanceGoalFormPostDT performanceGoalFormPostDT,
                                          PerformanceGoalsDTInPerformanceGoalSubTypeDT resultSubTypeData) {

        int cur = 0;
        int minWeightage = 0;
        int sections = 1;
        int maxTargetWeightage = 0;

        try {
            // These two parses only feed log lines; a failure is printed and ignored.
            Logger.d("test_12:  maxGoals:: " + Integer.parseInt(resultTypeData.getMaxGoals()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Logger.d("test_12:  totalNoOfGoals:: " + Integer.parseInt(resultTypeData.getTotalNoOfGoal()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Weightage already saved on the form row, e.g. "20" gives cur 20; a missing or
            // non-numeric value leaves 0.
            cur = Integer.parseInt(performanceGoalFormPostDT.getWeightage());
            Logger.d("test_12:  cur:: " + cur);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            minWeightage = Integer.parseInt(resultTypeData.getMinWeightage());
            Logger.d("test_12:  minWeight: " + minWeightage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Remaining weightage becomes the first maximum, e.g. "40" gives 40; both parses share
            // one try, so a bad remaining value also skips reading the goal target.
            maxTargetWeightage = Integer.parseInt(resultTypeData.getRemainingWeightage());
            sections = Integer.parseInt(resultSubTypeData.getGoalTarget());
            Logger.d("test_12:  max:: " + maxTargetWeightage);
        } catch (Exception e2) {
            try {
                e2.printStackTrace();
            } catch (Exception e) {

            }
        }

        int max = maxTargetWeightage;

        // Clamp example: saved 60 with remaining weightage 40 on an initiated form gives cur 40;
        // on any other form cur stays 60 here.
        if (cur >= max) {

            try {

                if (isInitiateForm.equalsIgnoreCase("1")) {
                    Logger.d("test_12:  min:: check: " + isInitiateForm + " min: " + minWeightage + " maxWt: " + max + " curr: " + max);
                    cur = max;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A range of 1 to 1 would leave the thumb no room to move, so the minimum drops to 0 and
        // the bar spans 0 to 1.
        if (minWeightage == 1 && max == 1) {

            try {
                Logger.d("test_12:  min:: isInitiate check3 " + isInitiateForm + " min: " + 0 + " maxWt: " + max + " curr: " + cur);

                minWeightage = 0;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // When the form row carries a remaining value, the maximum becomes current plus remaining:
        // cur 20 with "30" gives 50. A form that is not initiated then uses goal target plus
        // remaining, so "25" with "30" gives 55; if the goal target fails to parse, the 50 stands.
        try {
            if ((performanceGoalFormPostDT.getRemaining() != null && !performanceGoalFormPostDT.getRemaining().isEmpty())) {

                max = (cur + Integer.parseInt(performanceGoalFormPostDT.getRemaining()));

                Logger.d("test_12: " + max + " cur::" + cur + " rem:" + performanceGoalFormPostDT.getRemaining() + " minWeightage: " + "cc");

                if (isInitiateForm.equalsIgnoreCase("0")) {
                    int goalTargetWt = 0;

                    try {
                        goalTargetWt = Integer.parseInt(resultSubTypeData.getGoalTarget());
                        max = goalTargetWt + Integer.parseInt(performanceGoalFormPostDT.getRemaining());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        // Rechecked because max may have changed above, e.g. cur 1 with remaining "0" gives max 1;
        // the extra cur == 1 test limits this second drop to a bar that also sits at 1.
        if (minWeightage == 1 && max == 1 && cur == 1) {

            try {
                Logger.d("test_12:  min:: isInitiate check3 " + isInitiateForm + " min: " + 0 + " maxWt: " + max + " curr: " + cur);

                minWeightage = 0;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Sections count the pipe-separated criteria: "a|b|c" gives 3, while an empty value or one
        // without a pipe gives 1; a null criteria throws and also gives 1.
        try {
            if (resultTypeData.getWeightageCriteria().isEmpty() || !resultTypeData.getWeightageCriteria().contains("|")) {
                sections = 1;
            } else {
                sections = resultTypeData.getWeightageCriteria().split("\\|").length;
            }
        } catch (Exception e) {
            e.printStackTrace();
            sections = 1;
        }

        // Only a warning; configuration continues, and for a single-section bar the max <= 0
        // branch below fills the bar to total weightage. The snackbar needs the activity to be a
        // MainActivity, otherwise the failed cast is ignored.
        if (max <= 0) {

            try {
                ((MainActivity) activity).messageSnackBar("No more weightage available to this Goal Type");

            } catch (Exception e2) {
                try {
                    e2.printStackTrace();
                } catch (Exception e3) {

                }
            }
        }

        try {

            // A max weightage of "0" or empty locks the bar and warns; otherwise the bar is
            // enabled except in read-only mode. A null value throws, is printed, and leaves the
            // enabled state unchanged.
            if (resultTypeData.getMaxWeightage().equalsIgnoreCase("0") || resultTypeData.getMaxWeightage().isEmpty()) {

                bubbleSeekBar.setEnabled(false);
                try {
                    ((MainActivity) activity).messageSnackBar("Max weightage is zero.");

                } catch (Exception e) {

                }
            } else {

                bubbleSeekBar.setEnabled(!isEditAllow.equalsIgnoreCase("0"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {


            // Three layouts: one section with room left, one section with none, and a sectioned
            // bar that snaps to its marks.
            if (sections == 1) {

                if (max > 0) {

                    // Plain bar from minWeightage to max starting at cur; colours are resolved
                    // through the LitePal application context.
                    bubbleSeekBar.getConfigBuilder()
                            .min(minWeightage)
                            .max(max)
                            .progress(cur)

                            .sectionCount(sections)

                            .trackColor(ContextCompat.getColor(LitePalApplication.getContext(), R.color.teal_green_hover))
                            .secondTrackColor(ContextCompat.getColor(LitePalApplication.getContext(), R.color.teal_green))
                            .thumbColor(ContextCompat.getColor(LitePalApplication.getContext(), R.color.teal_green))

                            .showThumbText()
                            .thumbTextColor(ContextCompat.getColor(LitePalApplication.getContext(), R.color.teal_green_dark))
                            .bubbleTextColor(ContextCompat.getColor(LitePalApplication.getContext(), R.color.teal_green))

                            .thumbTextSize(14)
                            .bubbleColor(ContextCompat.getColor(LitePalApplication.getContext(), R.color.teal_green_hover))
                            .bubbleTextSize(12)
                            .build();
                } else if (max <= 0) {

                    // With no room left the bar is disabled and shows total weightage as both
                    // maximum and progress, so it reads as full; a non-numeric total throws and
                    // the bar keeps its previous configuration.
                    bubbleSeekBar.setEnabled(false);

                    bubbleSeekBar.getConfigBuilder()
                            .min(minWeightage)
                            .max(Integer.parseInt(resultTypeData.getTotalWeightage()))
                            .progress(Integer.parseInt(resultTypeData.getTotalWeightage()))

                            .sectionCount(sections)

                            .trackColor(ContextCompat.getColor(LitePalApplication.getContext(), R.color.teal_green_hover))
                            .secondTrackColor(ContextCompat.getColor(LitePalApplication.getContext(), R.color.teal_green))
                            .thumbColor(ContextCompat.getColor(LitePalApplication.getContext(), R.color.teal_green))

                            .showThumbText()
                            .thumbTextColor(ContextCompat.getColor(LitePalApplication.getContext(), R.color.teal_green_dark))
                            .bubbleTextColor(ContextCompat.getColor(LitePalApplication.getContext(), R.color.teal_green))

                            .thumbTextSize(14)
                            .bubbleColor(ContextCompat.getColor(LitePalApplication.getContext(), R.color.teal_green_hover))
                            .bubbleTextSize(12)
                            .build();
                }
            } else {

                // With several criteria the bar gets that many sections, labels and marks and
                // moves by section; this branch is used whatever the value of max.
                bubbleSeekBar.getConfigBuilder()
                        .min(minWeightage)
                        .max(max)
                        .progress(cur)

                        .sectionCount(sections)
                        .showSectionText()
                        .sectionTextColor(ContextCompat.getColor(LitePalApplication.getContext(), R.color.colorPrimary))
                        .sectionTextSize(14)
                        .sectionTextInterval(sections)
                        .showSectionMark()
                        .seekBySection()
                        .autoAdjustSectionMark()
                        .sectionTextPosition(2)
                        .trackColor(ContextCompat.getColor(LitePalApplication.getContext(), R.color.teal_green_hover))
                        .secondTrackColor(ContextCompat.getColor(LitePalApplication.getContext(), R.color.teal_green))
                        .thumbColor(ContextCompat.getColor(LitePalApplication.getContext(), R.color.teal_green))

                        .showThumbText()
                        .thumbTextColor(ContextCompat.getColor(LitePalApplication.getContext(), R.color.teal_green_dark))
                        .bubbleTextColor(ContextCompat.getColor(LitePalApplication.getContext(), R.color.teal_green))

                        .thumbTextSize(14)
                        .bubbleColor(ContextCompat.getColor(LitePalApplication.getContext(), R.color.teal_green_hover))
                        .bubbleTextSize(12)
                        .build();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Simpler sizing of a weightage bar: current from the form row, minimum and first maximum from
     * the goal type row, then current plus the form's remaining when present, e.g. 20 with "15"
     * gives 35. It has no clamping, no zero-range adjustment and no goal target, and it enables
     * the bar whenever max weightage is non-zero, without checking isEditAllow.
     */
    private void configureSeekBar2(BubbleSeekBar seekBar_2, PerformanceGoalTypeDT resultTypeData,
                                   PerformanceGoalFormPostDT performanceGoalFormPostDT) {

        int sections = 1;
        int cur = 0;
        int max = 0;
        int minWeightage = 0;

        try {

            cur = Integer.parseInt(performanceGoalFormPostDT.getWeightage());

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            minWeightage = Integer.parseInt(resultTypeData.getMinWeightage());

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            max = Integer.parseInt(resultTypeData.getRemainingWeightage());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A non-numeric remaining value throws here and leaves max at the goal type's remaining
        // weightage.
        try {
            if (performanceGoalFormPostDT.getRemaining() != null && !performanceGoalFormPostDT.getRemaining().isEmpty()) {
                max = cur + Integer.parseInt(performanceGoalFormPostDT.getRemaining());
                Logger.d("test_12: " + max + " cur::" + cur + " rem:" + performanceGoalFormPostDT.getRemaining() + " minWeightage: " + "cc");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            if (resultTypeData.getWeightageCriteria().isEmpty() || !resultTypeData.getWeightageCriteria().contains("|")) {
                sections = 1;
            } else {
                sections = resultTypeData.getWeightageCriteria().split("\\|").length;
            }
        } catch (Exception e) {
            sections = 1;
        }

        Logger.d("seekbarweight: current wt: " + cur + " getWeightage~ " + performanceGoalFormPostDT.getWeightage() + "max wt: " + max
                + " rem:" + performanceGoalFormPostDT.getRemaining() + " minWeightage: " + minWeightage);


        if (max <= 0) {

            try {
                ((MainActivity) activity).messageSnackBar("No more weightage available to this Goal Type");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Unlike the earlier steps this check is not wrapped, so a null max weightage, or a zero
        // or empty one with an activity that is not a MainActivity, throws out of the method and
        // the builder below is not reached.
        if (resultTypeData.getMaxWeightage().equalsIgnoreCase("0") || resultTypeData.getMaxWeightage().isEmpty()) {

            seekBar_2.setEnabled(false);
            ((MainActivity) activity).messageSnackBar("Max weightage is zero.");
        } else {

            seekBar_2.setEnabled(true);
        }

        // One section gives a plain bar; several give a bar that snaps to section marks, as in
        // configureSeekBar_updated.
        if (sections == 1) {

            Logger.d("seekbarweight: current wt: " + cur + "max wt: " + max
                    + " rem:" + performanceGoalFormPostDT.getRemaining() + " minWeightage: " + minWeightage);

            seekBar_2.getConfigBuilder()
                    .min(minWeightage)
                    .max(max)
                    .progress(cur)
                    .trackColor(ContextCompat.getColor(LitePalApplication.getContext(), R.color.teal_green_hover))
                    .secondTrackColor(ContextCompat.getColor(LitePalApplication.getContext(), R.color.teal_green))
                    .thumbColor(ContextCompat.getColor(LitePalApplication.getContext(), R.color.teal_green))

                    .showThumbText()
                    .thumbTextColor(ContextCompat.getColor(LitePalApplication.getContext(), R.color.teal_green_dark))
                    .bubbleTextColor(ContextCompat.getColor(LitePalApplication.getContext(), R.color.teal_green))

                    .thumbTextSize(14)
                    .bubbleColor(ContextCompat.getColor(LitePalApplication.getContext(), R.color.teal_green_hover))
                    .bubbleTextSize(12)
                    .build();
        } else {

            Logger.d("seekbarweight:345 " + cur + " ~ " + performanceGoalFormPostDT.getWeightage());

            seekBar_2.getConfigBuilder()
                    .min(minWeightage)
                    .max(max)
                    .progress(cur)

                    .sectionCount(sections)
                    .showSectionText()
                    .sectionTextColor(ContextCompat.getColor(LitePalApplication.getContext(), R.color.colorPrimary))
                    .sectionTextSize(14)
                    .sectionTextInterval(sections)
                    .showSectionMark()
                    .seekBySection()
                    .autoAdjustSectionMark()
                    .sectionTextPosition(2)
                    .trackColor(ContextCompat.getColor(LitePalApplication.getContext(), R.color.teal_green_hover))
                    .secondTrackColor(ContextCompat.getColor(LitePalApplication.getContext(), R.color.teal_green))
                    .thumbColor(ContextCompat.getColor(LitePalApplication.getContext(), R.color.teal_green))

                    .showThumbText()
                    .thumbTextColor(ContextCompat.getColor(LitePalApplication.getContext(), R.color.teal_green_dark))
                    .bubbleTextColor(ContextCompat.getColor(LitePalApplication.getContext(), R.color.teal_green))

                    .thumbTextSize(14)
                    .bubbleColor(ContextCompat.getColor(LitePalApplication.getContext(), R.color.teal_green_hover))
                    .bubbleTextSize(12)
                    .build();
        }

    }

    /**
     * Lists unlocked periods as "description~year" labels, e.g. "Mid" and "P1" give "Mid~P1". On a
     * choice it either updates the first form row or, when no form row has that period, replaces
     * all form rows with a new one, then redraws.
     */
    public void openPeriod_ddl() {

        final List<PerformancePeriodDT> mainList = new ArrayList<>();
        mainList.addAll(DataSupport.findAll(PerformancePeriodDT.class));

        final List<String> periodLabels = new ArrayList<>();
        PerformanceGoalFormPostDT goalTypeDT;

        for (int i = 0; i < mainList.size(); i++) {

            // Only rows whose isLock is "False", in any letter case, are offered; a null isLock
            // throws out of this method and the dialog is not shown.
            if (mainList.get(i).getIsLock().equalsIgnoreCase("False")) {
                periodLabels.add(mainList.get(i).getAppraisalTypeDesc() + "~" + mainList.get(i).getYear());
                Logger.d("checking_forAppraisal: " + mainList.get(i).getIsLock());
            }
        }

        goalTypeDT = DataSupport.findFirst(PerformanceGoalFormPostDT.class);


        new MaterialDialog.Builder(activity)
                .title("Select Appraisal Period")
                .items(periodLabels)
                .positiveColor(activity.getResources().getColor(R.color.teal_green))
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog materialDialog, View view, int position, CharSequence text) {

                        // The choice is mapped back by label text rather than position, so every
                        // row whose label matches, ignoring case, is applied in turn and the last
                        // one wins.
                        for (int i = 0; i < mainList.size(); i++) {
                            if ((mainList.get(i).getAppraisalTypeDesc() + "~" + mainList.get(i).getYear()).equalsIgnoreCase(text.toString())) {
                                try {

                                    // The existence test looks for a form row with the chosen
                                    // period, but the row updated is simply the first form row.
                                    if (DataSupport.where("period = ? ", mainList.get(i).getYear()).find(PerformanceGoalFormPostDT.class).size() > 0) {

                                        PerformanceGoalFormPostDT dt = DataSupport.findFirst(PerformanceGoalFormPostDT.class);

                                        dt.setPeriod(mainList.get(i).getYear());

                                        // The shared filter fields change at once here; in the
                                        // new-row branch they are picked up only when the form row
                                        // is next drawn.
                                        Period = mainList.get(i).getYear();
                                        AppraisalIndex = mainList.get(i).getAppraisalIndex();
                                        AppraisalType = mainList.get(i).getAppraisalType();

                                        dt.setAppraisalTypeDesc(mainList.get(i).getAppraisalTypeDesc());
                                        dt.setAppraisalType(mainList.get(i).getAppraisalType());
                                        dt.setAppraisalIndex(mainList.get(i).getAppraisalIndex());
                                        dt.setReview_no(mainList.get(i).getReviewNo());

                                        Logger.d("vtcx year: abcd");
                                        dt.save();
                                    } else {
                                        // Starting a period with no form row removes every stored
                                        // form row, with whatever type, dates, weightage, title
                                        // and description they held, and saves one row built from
                                        // the period's year, appraisal index, type, description
                                        // and review number, with empty strings for the other
                                        // arguments.
                                        DataSupport.deleteAll(PerformanceGoalFormPostDT.class);
                                        PerformanceGoalFormPostDT dt = new PerformanceGoalFormPostDT(
                                                "0",
                                                "" + mainList.get(i).getYear(),
                                                "" + mainList.get(i).getAppraisalIndex(),
                                                "" + mainList.get(i).getAppraisalType(),
                                                "" + mainList.get(i).getAppraisalTypeDesc(),
                                                "",
                                                "",
                                                "",
                                                "",
                                                "",
                                                "",
                                                "",
                                                "",
                                                "",
                                                "",
                                                "" + mainList.get(i).getReviewNo());
                                        dt.save();
                                    }

                                    notifyDataSetChanged();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                        return true;
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                        materialDialog.dismiss();
                    }
                })
                .positiveText(R.string.choose)
                .show();
    }

    /**
     * Offers each PerformancePeriodDT row whose year matches the form row's period, by
     * description; with no form row or no match it shows "Period not found." and returns before
     * any dialog.
     */
    public void openAppraisalType_ddl() {

        final List<PerformancePeriodDT> appraisalTypes = new ArrayList<>();

        PerformanceGoalFormPostDT performanceGoalFormPostDT = DataSupport.findFirst(PerformanceGoalFormPostDT.class);

        if (performanceGoalFormPostDT != null) {
            appraisalTypes.addAll(DataSupport.where("year = ?  ", "" + performanceGoalFormPostDT.getPeriod()).
                    find(PerformancePeriodDT.class));
        }

        if (appraisalTypes.isEmpty()) {
            try {
                ((MainActivity) activity).messageSnackBar("Period not found.");
            } catch (Exception e) {

            }
            return;
        }

        final List<String> appraisalTypesDesc = new ArrayList<>();
        for (int i = 0; i < appraisalTypes.size(); i++) {
            appraisalTypesDesc.add(appraisalTypes.get(i).getAppraisalTypeDesc());
        }


        new MaterialDialog.Builder(activity)
                .title("Select Appraisal Type")
                .items(appraisalTypesDesc)
                .positiveColor(activity.getResources().getColor(R.color.teal_green))
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog materialDialog, View view, int position, CharSequence text) {

                        for (int i = 0; i < appraisalTypes.size(); i++) {
                            if (appraisalTypes.get(i).getAppraisalTypeDesc().equalsIgnoreCase(text.toString())) {

                                try {
                                    // The form row read when the dialog opened is updated and
                                    // saved; unlike the period picker, the adapter's
                                    // AppraisalIndex and AppraisalType fields change only when the
                                    // form row is next drawn.
                                    PerformanceGoalFormPostDT dt = performanceGoalFormPostDT;
                                    if (dt != null) {

                                        dt.setAppraisalIndex(appraisalTypes.get(i).getAppraisalIndex());
                                        dt.setAppraisalType(appraisalTypes.get(i).getAppraisalType());
                                        dt.setAppraisalTypeDesc(appraisalTypes.get(i).getAppraisalTypeDesc());
                                        performanceGoalFormPostDT.save();
                                        notifyDataSetChanged();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        return true;
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                        materialDialog.dismiss();
                    }
                })
                .positiveText(R.string.choose)
                .show();
    }

    /**
     * Goal types are those for the form row's period, appraisal type and appraisal index; "" +
     * value turns a null into the text "null", which matches no stored value and leads to the
     * not-found message.
     */
    public void openType_ddl() {

        final List<PerformanceGoalTypeDT> mainList = new ArrayList<>();
        PerformanceGoalFormPostDT performanceGoalFormPostDT = DataSupport.findFirst(PerformanceGoalFormPostDT.class);
        if (performanceGoalFormPostDT != null) {
            mainList.addAll(DataSupport.where("period = ? " +
                            "AND appraisalType = ? " +
                            "AND appraisalIndex = ? "
                    , "" + performanceGoalFormPostDT.getPeriod(),
                    "" + performanceGoalFormPostDT.getAppraisalType(),
                    "" + performanceGoalFormPostDT.getAppraisalIndex()
            ).find(PerformanceGoalTypeDT.class));
        }

        if (mainList.isEmpty()) {
            try {
                ((MainActivity) activity).messageSnackBar("Appraisal Period not found.");
            } catch (Exception e) {

            }
            return;
        }

        final List<String> goalTypes = new ArrayList<>();

        for (int i = 0; i < mainList.size(); i++) {
            goalTypes.add(mainList.get(i).getGoalTypeDesc());
        }


        new MaterialDialog.Builder(activity)
                .title("Select Goal Type")
                .items(goalTypes)
                .positiveColor(activity.getResources().getColor(R.color.teal_green))
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog materialDialog, View view, int position, CharSequence text) {

                        for (int i = 0; i < mainList.size(); i++) {
                            if (mainList.get(i).getGoalTypeDesc().equalsIgnoreCase(text.toString())) {
                                try {
                                    PerformanceGoalFormPostDT dt = performanceGoalFormPostDT;
                                    if (dt != null) {

                                        dt.setType(mainList.get(i).getGoalTypeDesc());
                                        // Setting the type index lets the weightage, title and
                                        // description watchers and the seek bar listener start
                                        // saving, since all four require a non-null type index; it
                                        // also keys the goal type lookup that sizes the bar.
                                        dt.setTypeIndex(mainList.get(i).getGoalTypeIndex());
                                        dt.save();

                                        GoalTypeIndex = mainList.get(i).getGoalTypeIndex();
                                        notifyDataSetChanged();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        return true;
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                        materialDialog.dismiss();
                    }
                })
                .positiveText(R.string.choose)
                .show();
    }

    /**
     * Sub-types are filtered by the form row's type index, appraisal index, appraisal type and
     * period, so a goal type must be chosen first; with no match the message "Goal Type not
     * found." is shown and no dialog opens.
     */
    public void openSubType_ddl() {

        final List<PerformanceGoalSubTypeDT> mainList = new ArrayList<>();
        PerformanceGoalFormPostDT performanceGoalFormPostDT = DataSupport.findFirst(PerformanceGoalFormPostDT.class);

        if (performanceGoalFormPostDT != null) {
            mainList.addAll(DataSupport.where("goalTypeIndex = ? AND appraisalIndex = ? AND appraisalType = ? AND period = ?",
                    "" + performanceGoalFormPostDT.getTypeIndex(),
                    "" + performanceGoalFormPostDT.getAppraisalIndex(),
                    "" + performanceGoalFormPostDT.getAppraisalType(),
                    "" + performanceGoalFormPostDT.getPeriod())
                    .find(PerformanceGoalSubTypeDT.class));
        }

        if (mainList.isEmpty()) {
            try {
                ((MainActivity) activity).messageSnackBar("Goal Type not found.");
            } catch (Exception e) {

            }
            return;
        }

        final List<String> goalSubTypes = new ArrayList<>();

        for (int i = 0; i < mainList.size(); i++) {

            goalSubTypes.add(mainList.get(i).getGoalSubTypeDesc());
        }


        new MaterialDialog.Builder(activity)
                .title("Select Goal Sub Type")
                .items(goalSubTypes)
                .positiveColor(activity.getResources().getColor(R.color.teal_green))
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog materialDialog, View view, int position, CharSequence text) {

                        for (int i = 0; i < mainList.size(); i++) {

                            if (mainList.get(i).getGoalSubTypeDesc().equalsIgnoreCase(text.toString())) {
                                try {
                                    PerformanceGoalFormPostDT dt = performanceGoalFormPostDT;
                                    if (dt != null) {
                                        dt.setSubType(mainList.get(i).getGoalSubTypeDesc());
                                        // The sub-type index, with goalIndex, selects the sub-type
                                        // goal row whose goal target can bound the weightage bar
                                        // on the next draw.
                                        dt.setSubTypeIndex(mainList.get(i).getGoalSubTypeIndex());
                                        dt.save();
                                        notifyDataSetChanged();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        return true;
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                        materialDialog.dismiss();
                    }
                })
                .positiveText(R.string.choose)
                .show();
    }

    /**
     * Two-line label built with HtmlBuilder: the hint in small teal text, a line break, then the
     * value in larger dark grey; the result replaces whatever the TextView held.
     */
    public void settextViewHintForPerformanceGoalForm(TextView textView, String htmlText, String htmlHint) {
        HtmlBuilder htmlBuilder = new HtmlBuilder();
        htmlBuilder.font()
                .size("8")
                .color(Color.parseColor("#00a99d"))
                .face("sans-serif-condensed")
                .size(8)
                .text(htmlHint)
                .close();
        htmlBuilder.br();
        htmlBuilder.font()
                .size("16")
                .color(Color.parseColor("#333333"))
                .face("sans-serif-condensed")
                .size(16)
                .text(htmlText)
                .close();
        textView.setText(htmlBuilder.build());
    }

    /**
     * Same layout as the enabled label, but the value is light grey to mark a field that cannot be
     * changed.
     */
    public void settextViewHintForPerformanceGoalForm_disabled(TextView textView, String htmlText, String htmlHint) {
        HtmlBuilder htmlBuilder = new HtmlBuilder();
        htmlBuilder.font()
                .size("8")
                .color(Color.parseColor("#00a99d"))
                .face("sans-serif-condensed")
                .size(8)
                .text(htmlHint)
                .close();
        htmlBuilder.br();
        htmlBuilder.font()
                .size("16")
                .color(Color.parseColor("#CFC8C8"))
                .face("sans-serif-condensed")
                .size(16)
                .text(htmlText)
                .close();
        textView.setText(htmlBuilder.build());
    }
}
