/*
 * Drives an ExpandableListView that shows one performance goal as groups chosen by header id: "0"
 * is the goal form, "1" the key measures, "2" employee and line-manager status, rating and
 * comments, and "3" the action history. Counts and rows come from LitePal tables through
 * DataSupport on every call and are not cached. Editing widgets write straight into the first
 * stored PerformanceGoalFormPostDT draft and, for group "2", into the first comments record. They
 * then call notifyDataSetChanged so rows rebind from storage. Binding the goal-form row copies the
 * draft's period, goal type and appraisal keys into fields that filter the key-measure group in
 * Add mode.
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
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceEmpGoalProgressStatusDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceEvaluationEmployeeGoalRatingDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceEvaluationFormEmpLineCommentsDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceEvaluationLineGoalRatingDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceGoalFormDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceGoalFormKeyMeasuresDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceGoalFormPostDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceGoalSubTypeDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceGoalTypeDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceGoalsDTInPerformanceGoalSubTypeDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceHeaderDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceHistoryDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceHistoryUpdatebyDetail;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceLineGoalProgressStatusDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformancePeriodDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.Performance.Fragment.PerformanceMyEvaluationFragment;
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
 * Watchers and listeners are only added to freshly inflated views, so they never stack on a
 * recycled row. The cost is a full inflate and several database queries each time a row is bound.
 */
public class PerformanceEvaluationFormAdapter extends BaseExpandableListAdapter {

    /**
     * Each adapter keeps the activity passed to its own constructor and uses it for inflating
     * rows, showing dialogs and posting snackbars.
     */
    private Activity activity;
    /**
     * Groups in display order. Each entry's header id, not its position, decides which table,
     * layout and edit rules its children get.
     */
    private List<PerformanceHeaderDT> headerDTList;
    private Context context;
    /**
     * Flags hold "1" or "0" and are compared with equalsIgnoreCase, so they must be non-null.
     * Period, GoalTypeIndex, AppraisalIndex and AppraisalType are mutable state. The goal-form
     * binding and the period and type dialogs overwrite them, and the key-measure count and lookup
     * read them, so they reflect the last bind or selection rather than the constructor arguments.
     */
    private String Period = "", GoalTypeIndex = "", isEditAllow = "1", isEvaluation = "1", lmIndex = "", goalSubTypeIndex = "", goalIndex = "", isFRomTodo = "", employeeIndex = "", approved = "0", title = "", AppraisalIndex = "", AppraisalType = "";
    private PerformanceController performanceController;

    /**
     * The period and goalIndex parameters are not read: Period and GoalTypeIndex start empty, and
     * the goalIndex field takes goalIndex_temp. Every other string is stored as given and later
     * compared without a null check, so callers must pass non-null values for isEditAllow,
     * lmIndex, approved, isFRomTodo, employeeIndex and title.
     */
    public PerformanceEvaluationFormAdapter(Activity activity_temp,
                                            Context context_temp, List<PerformanceHeaderDT> list,
                                            String isEditAllow_temp, String isEvaluation_temp,
                                            String lmIndex_temp, String goalSbType_temp,
                                            String goalIndex_temp, String isFRomTodo_temp,
                                            String employeeId_temp, String approved_temp, String title_temp, String period, String goalIndex, String AppraisalIndex, String appraisalType) {

        activity = activity_temp;
        headerDTList = list;
        context = context_temp;
        performanceController = new PerformanceController();
        isEditAllow = isEditAllow_temp;
        // With Period and GoalTypeIndex empty, an Add-mode key-measure group reports zero rows.
        // That lasts until a goal-form row with edit flag "0" or "1" has been bound and has copied
        // the draft's keys in.
        Period = "";
        GoalTypeIndex = "";
        isEvaluation = isEvaluation_temp;
        lmIndex = lmIndex_temp;
        goalSubTypeIndex = goalSbType_temp;
        this.goalIndex = goalIndex_temp;
        isFRomTodo = isFRomTodo_temp;
        employeeIndex = employeeId_temp;
        approved = approved_temp;
        title = title_temp;

        // These can be replaced by the draft's appraisal values when the goal-form row binds, or
        // by openPeriod_ddl when a period that already has a draft is chosen.
        this.AppraisalType = appraisalType;
        this.AppraisalIndex = AppraisalIndex;

    }

    /**
     * One group per header entry. The list is read live, so changes made by the owner show on the
     * next notifyDataSetChanged.
     */
    @Override
    public int getGroupCount() {

        return headerDTList.size();

    }

    /**
     * Answers from a fresh query on each call. It uses the same filters as getChild, so a child
     * position maps to the same stored row in both methods.
     */
    @Override
    public int getChildrenCount(int i) {

        // Goal-form group: one row per PerformanceGoalFormDT stored under header id "0".
        if (headerDTList.get(i).getP_headerId().equals("0")) {

            return DataSupport.where("headerId = ? ", headerDTList.get(i).getP_headerId()).find(PerformanceGoalFormDT.class).size();

        } else if (headerDTList.get(i).getP_headerId().equals("1")) {


            // Key measures switch on the title. Any title containing "Add" filters by the current
            // period, goal type and appraisal keys; other titles use every measure stored under
            // the header.
            int headerSizeValue;

            if (!title.contains("Add")) {
                try {
                    // The whole header's measures are counted and then capped below. For example,
                    // 5 stored measures give 3 rows and 2 stored measures give 2 rows.
                    headerSizeValue = DataSupport.where("headerId = ? ", headerDTList.get(i).getP_headerId()).find(PerformanceGoalFormKeyMeasuresDT.class).size();
                    // This log line runs the same query again just to print it, so the table is
                    // read twice per call in this branch.
                    Logger.d("period_getchildrenCount123: " +
                            Period + " GoalType: " + GoalTypeIndex + " appraialType: " + AppraisalType + " appraisalIndex: " + AppraisalIndex + "" +
                            "value of i: " + i + " headerId: " + headerDTList.get(i).getP_headerId() + " headerSize: " + DataSupport.where("headerId = ? ", headerDTList.get(i).getP_headerId()).find(PerformanceGoalFormKeyMeasuresDT.class).size() + " headerSize if greater than 3: " + headerSizeValue);
                    if (headerSizeValue > 3) {
                        headerSizeValue = 3;
                        Logger.d("period_getchildrenCount123:  headerSize if greater than 3: 3");
                    }

                } catch (Exception e) {
                    headerSizeValue = 0;
                    e.printStackTrace();

                }

                return headerSizeValue;
            } else {
                // All four filter values must be non-null and non-empty. If any is missing,
                // control falls through to the final return 0 and the group shows no rows.
                if (Period != null && GoalTypeIndex != null) {
                    if (!Period.isEmpty() && !GoalTypeIndex.isEmpty()) {
                        if (AppraisalType != null && AppraisalIndex != null) {
                            if (!AppraisalIndex.isEmpty() && !AppraisalType.isEmpty()) {
                                Logger.d("period_getchildrenCount:KeyMeasures " + Period + " GoalType: " + GoalTypeIndex + " appraisalIndex: " + AppraisalIndex + " AppraisalType: " + AppraisalType + "" +
                                        "value of i: " + i + "headerId: " + headerDTList.get(i).getP_headerId() + " overall headerSize: " +
                                        DataSupport.where("headerId = ?  ", headerDTList.get(i).getP_headerId())
                                                .find(PerformanceGoalFormKeyMeasuresDT.class).size() + " specific period headerSize: " +
                                        DataSupport.where("headerId = ? AND period = ? AND goalTypeIndex = ? AND appraisalIndex = ? AND appraisalType = ?", headerDTList.get(i).getP_headerId(), Period, GoalTypeIndex, AppraisalIndex, AppraisalType)
                                                .find(PerformanceGoalFormKeyMeasuresDT.class).size());


                                // Counts only measures matching header, period, goal type,
                                // appraisal index and appraisal type, the same five-way filter
                                // getChild applies, so positions agree.
                                return DataSupport.
                                        where("headerId = ? AND period = ? AND goalTypeIndex = ? AND appraisalIndex = ? AND appraisalType = ?", headerDTList.get(i).getP_headerId(), Period, GoalTypeIndex, AppraisalIndex, AppraisalType)
                                        .find(PerformanceGoalFormKeyMeasuresDT.class).size();
                            }
                        }


                    }
                }
            }
        } else if (headerDTList.get(i).getP_headerId().equals("2")) {

            // Comment group: rows stored under header id "2". Each child renders the first
            // comments record, so this count sets how many rows with the same content appear.
            return DataSupport.where("headerId = ? ", headerDTList.get(i).getP_headerId()).find(PerformanceEvaluationFormEmpLineCommentsDT.class).size();

        } else if (headerDTList.get(i).getP_headerId().equals("3")) {

            // History group: every PerformanceHistoryDT under header id "3". The count is logged
            // before returning.
            int sizeOfArray = DataSupport.where("headerId = ? ", headerDTList.get(i).getP_headerId()).find(PerformanceHistoryDT.class).size();
            Logger.d(" http action:history: evaluation: history_size: " + sizeOfArray);
            return sizeOfArray;
        }
        // Reached for header ids outside "0" to "3" and for Add-mode key measures whose filters
        // are incomplete.
        return 0;
    }

    @Override
    public PerformanceHeaderDT getGroup(int i) {
        return headerDTList.get(i);
    }

    /**
     * Runs the same query as getChildrenCount and indexes into it, so each call re-reads the
     * table. Key measures and history can come back null after a failed query or, for key
     * measures, incomplete Add filters. getChildView handles both with null checks or try blocks.
     */
    @Override
    public Object getChild(int i, int i1) {

        if (headerDTList.get(i).getP_headerId().equals("0")) {
            // Unguarded index into the goal-form rows, so a position past the stored list throws
            // here.
            return DataSupport.where("headerId = ? ", headerDTList.get(i).getP_headerId()).find(PerformanceGoalFormDT.class).get(i1);
        } else if (headerDTList.get(i).getP_headerId().equals("1")) {
            if (!title.contains("Add")) {
                try {
                    // Uses the uncapped list. Because the count stops at 3, only positions 0 to 2
                    // are requested, which are the first three stored measures.
                    return DataSupport.where("headerId = ? ", headerDTList.get(i).getP_headerId()).find(PerformanceGoalFormKeyMeasuresDT.class).get(i1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if (Period != null && GoalTypeIndex != null) {
                    if (!Period.isEmpty() && !GoalTypeIndex.isEmpty()) {
                        if (AppraisalType != null && AppraisalIndex != null) {
                            if (!AppraisalIndex.isEmpty() && !AppraisalType.isEmpty()) {
                                // Positions line up with the Add-mode count because the query
                                // string and arguments are identical.
                                return DataSupport.
                                        where("headerId = ? AND period = ? AND goalTypeIndex = ? AND appraisalIndex = ? AND appraisalType = ?",
                                                headerDTList.get(i).getP_headerId(),
                                                Period,
                                                GoalTypeIndex,
                                                AppraisalIndex, AppraisalType)
                                        .find(PerformanceGoalFormKeyMeasuresDT.class).get(i1);
                            }
                        }

                    }
                }
            }

        } else if (headerDTList.get(i).getP_headerId().equals("2")) {


            return DataSupport.where("headerId = ? ", headerDTList.get(i).getP_headerId()).find(PerformanceEvaluationFormEmpLineCommentsDT.class).get(i1);

        } else if (headerDTList.get(i).getP_headerId().equals("3")) {

            // An out-of-range or failed lookup is logged and becomes null, which the history row
            // treats as a blank row.
            try {
                return DataSupport.where("headerId = ? ", headerDTList.get(i).getP_headerId()).find(PerformanceHistoryDT.class).get(i1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Group ids are just positions in headerDTList.
     */
    @Override
    public long getGroupId(int i) {

        return i;
    }

    /**
     * The child id is the child position alone, so the same id repeats in every group.
     */
    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    /**
     * Declares ids stable while both id methods return positions, so an id follows a position, not
     * a stored row.
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Builds a new header view on every call. convertView is only returned for header ids outside
     * "0" to "3".
     */
    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {

        final PerformanceHeaderDT headerDT = getGroup(i);
        View true_view = view;

        // Goal-form and comment groups share one header layout with its container hidden, and no
        // title text is set for them.
        if (headerDT.getP_headerId().equalsIgnoreCase("0") || headerDT.getP_headerId().equalsIgnoreCase("2")) {
            LayoutInflater infalInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            true_view = infalInflater.inflate(R.layout.performance_form_key_measures_header_updated, null);

            try {

                LinearLayout cont = true_view
                        .findViewById(R.id.container);

                cont.setVisibility(View.GONE);

            } catch (Exception e) {
                e.printStackTrace();

            }

        } else if (headerDT.getP_headerId().equals("3") || headerDT.getP_headerId().equals("1")) {
            try {
                LayoutInflater inflater = (LayoutInflater) activity
                        .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                true_view = inflater.inflate(R.layout.item_todo_parent, null);
                TextView text = true_view.findViewById(R.id.header);
                text.setText(headerDT.getP_headerName());

                if (b) {
                    text.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.keyboard_arrow_up, 0);
                } else {
                    text.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.keyboard_arrow_down, 0);
                }
            } catch (Exception e) {
            }
        }

        // Every group is expanded as it is drawn, so a collapsed group is expanded again the next
        // time its header is built. The cast requires the parent to be an ExpandableListView.
        ExpandableListView eLV = (ExpandableListView) viewGroup;

        eLV.expandGroup(i);

        return true_view;

    }

    /**
     * Chooses layout, content, enabled state and listeners by header id. Every known id inflates a
     * new view; unknown ids return convertView unchanged.
     */
    @Override
    public View getChildView(final int i, final int j, boolean b4, View view, ViewGroup viewGroup) {

        PerformanceHeaderDT headerDT = getGroup(i);

        View view_ret = view;

        // Goal-form row: shows the draft's period, appraisal type, goal type, sub-type, dates,
        // title, description and a weightage slider, and writes edits back to the draft.
        if (headerDT.getP_headerId().equals("0")) {
            final PerformanceGoalFormDT performance = (PerformanceGoalFormDT) getChild(i, j);


            LayoutInflater inflater = (LayoutInflater) activity
                    .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            view_ret = inflater.inflate(R.layout.child_performance_form_updated_adapter, null);


            try {

                TextView tv_period = view_ret.findViewById(R.id.tvPeriod);
                LinearLayout period = view_ret.findViewById(R.id.period);

                TextView tv_appraisalType = view_ret.findViewById(R.id.tvAppraisalType);
                LinearLayout ll_appraisalType = view_ret.findViewById(R.id.ll_appraisalType);


                TextView tv_type = view_ret.findViewById(R.id.tvType);
                LinearLayout lltype = view_ret.findViewById(R.id.lltype);

                TextView tv_sub_type = view_ret.findViewById(R.id.tv_subType);
                LinearLayout llsubtype = view_ret.findViewById(R.id.llsubtype);


                TextView tv_from_date = view_ret.findViewById(R.id.tv_from_date);
                RelativeLayout rlfromDat = view_ret.findViewById(R.id.rlfromDate);

                TextView tv_to_date = view_ret.findViewById(R.id.tv_to_date);
                RelativeLayout rlto_date = view_ret.findViewById(R.id.rlto_date);

                EditText et_weightage = view_ret.findViewById(R.id.et_weightage);
                TextView et_remaining = view_ret.findViewById(R.id.et_remaining);
                EditText et_title = view_ret.findViewById(R.id.et_title);
                EditText et_desc = view_ret.findViewById(R.id.et_desc);

                LinearLayout ll_seekbar_container = view_ret.findViewById(R.id.ll_seekbar_container);
                TextView tv_weightage_header = view_ret.findViewById(R.id.tv_weightage_header);
                SeekBar SeekBarId = view_ret.findViewById(R.id.SeekBarId);

                BubbleSeekBar SeekBarId2 = view_ret.findViewById(R.id.SeekBarId2);

                TextView tv_initial_weightage = view_ret.findViewById(R.id.tv_initial_weightage);
                TextView tv_final_weightage = view_ret.findViewById(R.id.tv_final_weightage);

                // The enabled states below are set before the draft is read. configureSeekBar
                // later sets the slider's state again.
                Logger.d("isEditAllow: " + isEditAllow);


                // Read-only: text fields, the period, type, sub-type and date containers and the
                // slider are disabled. ll_appraisalType is not touched here. A disabled container
                // does not deliver its click, so those dropdown and date listeners stay inert.
                if (isEditAllow.equalsIgnoreCase("0")) {
                    tv_period.setEnabled(false);
                    tv_appraisalType.setEnabled(false);
                    tv_type.setEnabled(false);
                    tv_sub_type.setEnabled(false);
                    tv_from_date.setEnabled(false);
                    tv_to_date.setEnabled(false);

                    SeekBarId2.setEnabled(false);
                    rlfromDat.setEnabled(false);
                    period.setEnabled(false);

                    lltype.setEnabled(false);

                    llsubtype.setEnabled(false);
                    rlto_date.setEnabled(false);

                    et_title.setEnabled(false);
                    et_desc.setEnabled(false);


                } else if (isEditAllow.equalsIgnoreCase("1")) {


                    // Editable mode keeps period, goal type and sub-type locked and opens
                    // appraisal type, both dates, the slider, title and description. Any other
                    // isEditAllow value leaves the layout's default enabled states.
                    tv_period.setEnabled(false);
                    period.setEnabled(false);

                    tv_appraisalType.setEnabled(true);

                    tv_type.setEnabled(false);
                    lltype.setEnabled(false);

                    tv_sub_type.setEnabled(false);
                    llsubtype.setEnabled(false);

                    tv_from_date.setEnabled(true);
                    tv_to_date.setEnabled(true);


                    SeekBarId2.setEnabled(true);


                    rlfromDat.setEnabled(true);
                    rlto_date.setEnabled(true);

                    et_title.setEnabled(true);
                    et_desc.setEnabled(true);

                }


                // The whole form treats the first PerformanceGoalFormPostDT row as the single
                // draft, and no other draft row is read here. With no draft, the row keeps its
                // layout text but still gets its listeners.
                PerformanceGoalFormPostDT formDT = null;

                try {

                    formDT = DataSupport.findFirst(PerformanceGoalFormPostDT.class);

                    if (formDT != null) {

                        // Copying the draft keys into the adapter fields is what lets the Add-mode
                        // key-measure group filter its rows. The new values apply from the next
                        // count, not during this bind.
                        if (isEditAllow.equalsIgnoreCase("1")) {

                            try {

                                // Each getter sits in its own try, so one failing field does not
                                // stop the rest from loading.
                                AppraisalType = formDT.getAppraisalType();
                            } catch (Exception appraisalException) {

                            }

                            try {
                                AppraisalIndex = formDT.getAppraisalIndex();
                            } catch (Exception e) {

                            }

                            try {
                                Period = formDT.getPeriod();
                            } catch (Exception e) {

                            }
                            try {
                                GoalTypeIndex = formDT.getTypeIndex();
                            } catch (Exception e) {

                            }


                            try {

                                // The period label is the appraisal type description joined to the
                                // period with a space. It uses the _disabled helper because the
                                // period cannot be changed here.
                                settextViewHintForPerformanceGoalForm_disabled(tv_period, formDT.getAppraisalTypeDesc() + " " + formDT.getPeriod(), "Appraisal Period");

                            } catch (Exception ignored) {

                            }

                            try {
                                // Appraisal type uses the normal helper because it is the one
                                // dropdown still editable in this mode.
                                settextViewHintForPerformanceGoalForm(tv_appraisalType, formDT.getAppraisalTypeDesc(), "Appraisal Type");
                            } catch (Exception e) {

                            }

                            try {
                                settextViewHintForPerformanceGoalForm_disabled(tv_type, formDT.getType(), "Goal Type");
                            } catch (Exception e) {

                            }

                            try {
                                settextViewHintForPerformanceGoalForm_disabled(tv_sub_type, formDT.getSubType(), "Goal Sub-Type");
                            } catch (Exception e) {

                            }

                            String startDate = "";

                            try {
                                // Server dates are converted for display. If conversion throws,
                                // the field shows its hint over an empty value.
                                startDate = AppHelper.getFormatedDateFromServerForDisplay(formDT.getStartDate());
                            } catch (Exception e) {
                            }

                            try {
                                settextViewHintForPerformanceGoalForm(tv_from_date, startDate, "Start Date");
                            } catch (Exception e) {

                            }

                            String endDate = "";

                            try {
                                endDate = AppHelper.getFormatedDateFromServerForDisplay(formDT.getEndDate());
                            } catch (Exception e) {
                            }

                            try {
                                settextViewHintForPerformanceGoalForm(tv_to_date, endDate, "End Date");
                            } catch (Exception e) {

                            }


                            try {
                                // Title and description are set before their watchers are attached
                                // further down, so loading the draft does not trigger a write
                                // back.
                                et_title.setText(formDT.getTitle());
                            } catch (Exception e) {

                            }
                            try {
                                et_desc.setText(formDT.getDesc());
                            } catch (Exception e) {

                            }

                        } else if (isEditAllow.equalsIgnoreCase("0")) {

                            // The read-only branch loads the same draft keys into the adapter
                            // fields, so key-measure filtering also works when only viewing.
                            try {

                                AppraisalType = formDT.getAppraisalType();
                            } catch (Exception appraisalException) {

                            }

                            try {
                                AppraisalIndex = formDT.getAppraisalIndex();
                            } catch (Exception e) {

                            }

                            try {
                                Period = formDT.getPeriod();
                            } catch (Exception e) {

                            }
                            try {
                                GoalTypeIndex = formDT.getTypeIndex();
                            } catch (Exception e) {

                            }


                            try {

                                // Every value here goes through the _disabled helper, so the whole
                                // row reads as locked.
                                settextViewHintForPerformanceGoalForm_disabled(tv_period, formDT.getAppraisalTypeDesc() + " " + formDT.getPeriod(), "Appraisal Period");

                            } catch (Exception ignored) {

                            }

                            try {
                                settextViewHintForPerformanceGoalForm_disabled(tv_appraisalType, formDT.getAppraisalTypeDesc(), "Appraisal Type");
                            } catch (Exception e) {

                            }

                            try {
                                settextViewHintForPerformanceGoalForm_disabled(tv_type, formDT.getType(), "Goal Type");
                            } catch (Exception e) {

                            }

                            try {
                                settextViewHintForPerformanceGoalForm_disabled(tv_sub_type, formDT.getSubType(), "Goal Sub-Type");
                            } catch (Exception e) {

                            }

                            String startDate = "";

                            try {
                                startDate = AppHelper.getFormatedDateFromServerForDisplay(formDT.getStartDate());
                            } catch (Exception e) {
                            }

                            try {
                                settextViewHintForPerformanceGoalForm_disabled(tv_from_date, startDate, "Start Date");
                            } catch (Exception e) {

                            }

                            String endDate = "";

                            try {
                                endDate = AppHelper.getFormatedDateFromServerForDisplay(formDT.getEndDate());
                            } catch (Exception e) {
                            }

                            try {
                                settextViewHintForPerformanceGoalForm_disabled(tv_to_date, endDate, "End Date");
                            } catch (Exception e) {

                            }


                            try {
                                et_title.setText(formDT.getTitle());
                                // The #CFC8C8 colour marks values the user cannot edit. The other
                                // read-only branches in this adapter use it the same way.
                                et_title.setTextColor(Color.parseColor("#CFC8C8"));
                            } catch (Exception e) {

                            }

                            try {
                                et_desc.setText(formDT.getDesc());
                                et_desc.setTextColor(Color.parseColor("#CFC8C8"));
                            } catch (Exception e) {

                            }


                        }

                        // Set up the weightage seek bar from the stored goal type and goal
                        try {
                            // Logging only; a null draft cannot reach here because of the check
                            // above.
                            Logger.d("insideDate:15" + formDT.getWeightage() + " ~ " + formDT.getPeriod() + " ~ " + formDT.getTypeIndex());

                            // The goal type is looked up by period and type index. The goal item
                            // also needs the draft's sub-type index and this adapter's goalIndex.
                            // Either lookup may return null.
                            PerformanceGoalTypeDT goalTypeDT = DataSupport.where("period = ? AND goalTypeIndex = ? ",
                                    formDT.getPeriod(), formDT.getTypeIndex()).findFirst(PerformanceGoalTypeDT.class);
                            PerformanceGoalsDTInPerformanceGoalSubTypeDT goalItem = DataSupport.where("period = ? AND goalsTypeIndex = ? AND goalsSubTypeIndex = ? AND goalIndex = ? ",
                                    formDT.getPeriod(), formDT.getTypeIndex(), formDT.getSubTypeIndex(), goalIndex)
                                    .findFirst(PerformanceGoalsDTInPerformanceGoalSubTypeDT.class);

                            // The Gson dumps below only feed the log; nothing reads the JSON
                            // strings.
                            Gson gson = new Gson();
                            String goalTypeJson = gson.toJson(goalTypeDT);
                            String formJson = gson.toJson(formDT);
                            String goalItemJson = gson.toJson(goalItem);

                            Logger.d("post_parameter_saveTaxApi_form_obj: dt data: localFormFill " + goalTypeJson);
                            Logger.d("post_parameter_saveTaxApi_form_obj: dt data: localFormFill:performanceGoalFormPostDT " + formJson);
                            Logger.d("post_parameter_saveTaxApi_form_obj: dt data: localFormFill:performanceGoalFormPostDT " + goalItemJson);

                            // Without a goal type, the slider keeps its layout defaults. A null
                            // goal item is still passed on and only affects the
                            // remaining-plus-target step inside configureSeekBar, which catches
                            // it.
                            if (goalTypeDT != null) {
                                configureSeekBar(SeekBarId2, goalTypeDT, formDT, goalItem);
                            }

                        } catch (Exception e) {
                            Logger.d("insideDate:16 " + e.getMessage());

                            e.printStackTrace();
                        }
                    }

                } catch (Exception e) {

                }


                // fromUser is not checked, so any progress the slider reports is written to the
                // draft.
                SeekBarId2.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {

                    @Override
                    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

                        try {

                            Logger.d("seekBar_2 onProgressChanged:" + progress);

                            try {


                                // Saves only when a draft exists and already has a goal type
                                // index. Otherwise the change is only logged.
                                if (DataSupport.findAll(PerformanceGoalFormPostDT.class).size() > 0 && DataSupport.findFirst(PerformanceGoalFormPostDT.class).getTypeIndex() != null) {

                                    PerformanceGoalFormPostDT updateWeightage = DataSupport.findFirst(PerformanceGoalFormPostDT.class);
                                    // Stored as the decimal string of the int progress; for
                                    // example, progress 35 becomes "35", the form configureSeekBar
                                    // parses back.
                                    updateWeightage.setWeightage("" + progress);
                                    updateWeightage.save();

                                    Logger.d("insideDate:3");
                                } else {
                                    Logger.d("insideDate:4");

                                }
                            } catch (Exception e) {
                                Logger.d("insideDate:5");

                                e.printStackTrace();
                            }


                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }


                    }

                    @Override
                    public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

                    }

                    @Override
                    public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

                    }
                });


                // Each container opens its dropdown. Whether the click arrives depends on the
                // enabled state set above.
                period.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        openPeriod_ddl();
                    }
                });

                ll_appraisalType.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        openAppraisalType_ddl();

                    }
                });


                lltype.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        openType_ddl();

                    }
                });


                llsubtype.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        openSubType_ddl();

                    }
                });

                // Both date rows open pickers bounded by the current Period, which the binding
                // above has just copied from the draft.
                rlfromDat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Logger.d("insideDate:insideDate");
                        openStartDate();

                    }
                });


                rlto_date.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Logger.d("insideDate:insideDate");
                        openEndDate();

                    }
                });


                // Done closes the keyboard and rebinds all rows, so the saved weightage is
                // reloaded from the draft.
                et_weightage.setOnEditorActionListener(new TextView.OnEditorActionListener() {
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

                et_weightage.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        try {

                            // Numbers of 101 or more are ignored and left in the box unsaved. Text
                            // that is not a number throws, is caught below and is also left
                            // unsaved. For example, "150" returns here and "abc" returns from the
                            // outer catch.
                            if (Integer.parseInt(s.toString()) >= 101) {
                                return;
                            }

                            try {


                                // With a draft that has a goal type index, the value is saved and
                                // the method returns; for example, "40" becomes weightage "40".
                                if (DataSupport.findAll(PerformanceGoalFormPostDT.class).size() > 0 && DataSupport.findFirst(PerformanceGoalFormPostDT.class).getTypeIndex() != null) {

                                    PerformanceGoalFormPostDT updateWeightage = DataSupport.findFirst(PerformanceGoalFormPostDT.class);
                                    updateWeightage.setWeightage(s.toString());
                                    updateWeightage.save();


                                    Logger.d("insideDate:3");
                                    return;
                                }
                                // No usable draft: control leaves the try and reaches the clear
                                // below.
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

                        try {
                            // Clearing erases what the user typed when there is no draft to hold
                            // it. The clear runs this watcher again with empty text, whose parse
                            // fails and returns, so it does not loop.
                            s.clear();
                        } catch (Exception exception) {

                        }

                    }
                });


                // The title is saved to the draft on every change once the draft has a goal type
                // index. Otherwise the typed title is cleared, so a title can only be kept after a
                // goal type is chosen.
                et_title.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        try {


                            if (DataSupport.findAll(PerformanceGoalFormPostDT.class).size() > 0 && DataSupport.findFirst(PerformanceGoalFormPostDT.class).getTypeIndex() != null) {

                                PerformanceGoalFormPostDT updateWeightage = DataSupport.findFirst(PerformanceGoalFormPostDT.class);
                                updateWeightage.setTitle(s.toString());
                                updateWeightage.save();
                                return;

                            }
                        } catch (Exception e) {

                            // A failed save returns early, so the text stays in the box even
                            // though it was not stored.
                            e.printStackTrace();
                            return;
                        }

                        try {
                            s.clear();
                        } catch (Exception exception) {

                        }

                    }
                });


                // The description follows the same save-or-clear rule as the title: it is kept
                // only when the draft has a goal type index.
                et_desc.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        try {


                            if (DataSupport.findAll(PerformanceGoalFormPostDT.class).size() > 0 && DataSupport.findFirst(PerformanceGoalFormPostDT.class).getTypeIndex() != null) {

                                PerformanceGoalFormPostDT updateWeightage = DataSupport.findFirst(PerformanceGoalFormPostDT.class);
                                updateWeightage.setDesc(s.toString());
                                updateWeightage.save();
                                return;

                            }
                        } catch (Exception e) {

                            e.printStackTrace();
                            return;
                        }

                        try {
                            s.clear();
                        } catch (Exception exception) {

                        }

                    }
                });


            } catch (Exception e) {
                e.printStackTrace();

            }


        } else if (headerDT.getP_headerId().equalsIgnoreCase("1")) {

            // May be null when getChild returned null. The reads below sit in try blocks or null
            // checks, so such a row shows empty.
            final PerformanceGoalFormKeyMeasuresDT measureDT = (PerformanceGoalFormKeyMeasuresDT) getChild(i, j);

            LayoutInflater infalInflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view_ret = infalInflater.inflate(R.layout.child2_performance_adapter_updated, null);


            final TextView headerName = view_ret.findViewById(R.id.tv_performance_child2_header);
            final EditText value = view_ret.findViewById(R.id.ed_performance_child2);

            // Only edit flag "1" allows typing. Any other value disables the field and applies the
            // read-only colour.
            if (isEditAllow.equalsIgnoreCase("1")) {

                value.setEnabled(true);
            } else {
                value.setEnabled(false);
                value.setTextColor(Color.parseColor("#CFC8C8"));
            }

            try {
                // A stored non-empty value is shown; null or empty leaves the layout's default
                // text.
                if (measureDT.getKeyValue() != null) {
                    if (!measureDT.getKeyValue().isEmpty()) {
                        value.setText(measureDT.getKeyValue());
                    }
                }
            } catch (Exception e) {

            }

            if (measureDT != null) {
                Logger.d("key " + measureDT.getKeyName());
                try {
                    headerName.setText(measureDT.getKeyName());

                } catch (Exception e) {

                }
                if (measureDT.getKeyValue() != null && measureDT.getKeyValue().isEmpty()) {

                    try {
                        value.setText(measureDT.getKeyValue());

                    } catch (Exception e) {

                    }

                }
            }

            try {

                // Attached after the stored value is set, so only user edits trigger a save.
                value.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {


                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        try {
                            // Every keystroke calls saveOrUpdateMeasure2 with the measure's header
                            // and key ids and its own period, goal type and appraisal keys. The
                            // write therefore targets the measure's stored scope, not the
                            // adapter's current filter. Failures, including a null measure, are
                            // swallowed.
                            PerformanceGoalFormKeyMeasuresDT.saveOrUpdateMeasure2(measureDT.getHeaderId(),
                                    measureDT.getKeyId(), s.toString(), measureDT.getPeriod(), measureDT.getGoalTypeIndex(), measureDT.getAppraisalIndex(), measureDT.getAppraisalType());
                        } catch (Exception e2) {

                        }

                    }
                });

            } catch (Exception e) {

                e.printStackTrace();
            }

        } else if (headerDT.getP_headerId().equals("3")) {

            final PerformanceHistoryDT dt = (PerformanceHistoryDT) getChild(i, j);

            LayoutInflater infalInflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view_ret = infalInflater.inflate(R.layout.performance_form_action_history, null);

            TextView responseBy = view_ret
                    .findViewById(R.id.tv_responseBy);
            TextView actionStatus = view_ret
                    .findViewById(R.id.tv_actionStatus);
            TextView postingDate = view_ret
                    .findViewById(R.id.tv_postingDate);
            TextView comments = view_ret
                    .findViewById(R.id.tv_remarks);

            Logger.d("actionHistory: abcd");

            if (dt != null) {

                try {
                    if (isEditAllow.equalsIgnoreCase("1")) {
                        try {
                            // The responder's name is found by matching updateby against
                            // employeeIndex. With no match, findFirst returns null, the call
                            // throws, and the name stays blank.
                            responseBy.setText(DataSupport.where("employeeIndex = ? ", dt.getUpdateby()).findFirst(PerformanceHistoryUpdatebyDetail.class).getEmployeeName().trim());

                        } catch (Exception e) {

                        }

                        try {
                            actionStatus.setText(dt.getGoalStatusDescription());

                            // The raw date is shown first and replaced by the display format when
                            // conversion succeeds. If conversion fails or returns an empty string,
                            // the raw server string stays.
                            postingDate.setText(dt.getUpdateDate());
                            String date = "";
                            try {
                                date = AppHelper.getFormatedDateFromServerForDisplay(dt.getUpdateDate());
                            } catch (Exception dateEx) {

                            }
                            postingDate.setText(date.isEmpty()
                                    ? dt.getUpdateDate() : date);

                            // The comment uses #333333 in this editable branch; the read-only
                            // branch below uses #CFC8C8.
                            comments.setText(dt.getCommentsLM());
                            comments.setTextColor(Color.parseColor("#333333"));

                        } catch (Exception e) {
                        }

                    } else if (isEditAllow.equalsIgnoreCase("0")) {

                        try {
                            responseBy.setText(DataSupport.where("employeeIndex = ? ", dt.getUpdateby()).findFirst(PerformanceHistoryUpdatebyDetail.class).getEmployeeName().trim());

                        } catch (Exception e) {

                        }

                        // Read-only history shows the same fields, each in the read-only colour.
                        // Unlike the editable branch, these calls are outside an inner try, so one
                        // failure skips the rest through the outer catch.
                        actionStatus.setText(dt.getGoalStatusDescription());
                        actionStatus.setTextColor(Color.parseColor("#CFC8C8"));

                        postingDate.setText(dt.getUpdateDate());
                        postingDate.setTextColor(Color.parseColor("#CFC8C8"));

                        String date = "";
                        try {
                            date = AppHelper.getFormatedDateFromServerForDisplay(dt.getUpdateDate());
                        } catch (Exception dateEx) {

                        }
                        postingDate.setText(date.isEmpty()
                                ? dt.getUpdateDate() : date);
                        postingDate.setTextColor(Color.parseColor("#CFC8C8"));

                        comments.setText(dt.getCommentsLM());
                        comments.setTextColor(Color.parseColor("#CFC8C8"));
                    }

                } catch (Exception e) {

                }

            }
        } else if (headerDT.getP_headerId().equals("2")) {

            Logger.d("ksjdkjd: " + headerDT.getP_headerId());

            // dt only decides whether the click listeners at the end are attached. The values
            // shown come from the first comments record below.
            final PerformanceEvaluationFormEmpLineCommentsDT dt = (PerformanceEvaluationFormEmpLineCommentsDT) getChild(i, j);

            LayoutInflater infalInflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view_ret = infalInflater.inflate(R.layout.comments_employee_line_manager_form_evaluation, null);


            LinearLayout ll_goalStatus_line = view_ret.findViewById(R.id.ll_goalStatus_line);
            TextView tvGoalStatus_line = view_ret.findViewById(R.id.tvGoalStatus_line);

            LinearLayout ll_goalStatus_emp = view_ret.findViewById(R.id.ll_goalStatus_emp);
            TextView tvGoalStatus_emp = view_ret.findViewById(R.id.tvGoalStatus_emp);


            LinearLayout ll_ratingEmployee = view_ret.findViewById(R.id.ll_ratingEmployee);
            TextView tvRatingEmployee = view_ret.findViewById(R.id.tvRatingEmployee);

            LinearLayout ll_ratingLine = view_ret.findViewById(R.id.ll_ratingLine);
            TextView tvratingLine = view_ret.findViewById(R.id.tvratingLine);


            TextView tv_EmployeeComments = view_ret.findViewById(R.id.tv_EmployeeComments);
            EditText et_employeeComments = view_ret.findViewById(R.id.et_employeeComments);
            TextView tv_lineComments = view_ret.findViewById(R.id.tv_lineComments);
            EditText et_lineComments = view_ret.findViewById(R.id.et_lineComments);

            LinearLayout ll_comment_Line = view_ret.findViewById(R.id.ll_comment_Line);

            Logger.d("isEditAllow: " + isEditAllow);


            // Every comment row displays this first record, whichever child position is being
            // bound. A null record leaves all fields at their layout defaults.
            PerformanceEvaluationFormEmpLineCommentsDT comments = DataSupport.findFirst(PerformanceEvaluationFormEmpLineCommentsDT.class);

            if (isEditAllow.equalsIgnoreCase("1")) {

                // lmIndex "0" is the employee view: employee rating, status and comment are
                // editable, while the line text views and line comment box are disabled.
                if (lmIndex.equalsIgnoreCase("0")) {

                    Logger.d("abcdef: 1");


                    // Line containers stay enabled while their text is disabled, so a tap still
                    // reaches the listeners below, which reply with a snackbar instead of opening
                    // a dialog.
                    ll_ratingEmployee.setEnabled(true);
                    tvRatingEmployee.setEnabled(true);
                    ll_ratingLine.setEnabled(true);
                    tvratingLine.setEnabled(false);
                    ll_comment_Line.setEnabled(true);
                    et_employeeComments.setEnabled(true);
                    et_lineComments.setEnabled(false);
                    ll_goalStatus_line.setEnabled(true);
                    tvGoalStatus_line.setEnabled(false);
                    ll_goalStatus_emp.setEnabled(true);
                    tvGoalStatus_emp.setEnabled(true);

                    if (comments != null) {

                        try {
                            // Each value is written only when its stored code is non-empty, and
                            // the description, not the code, is displayed. A null code throws and
                            // that field is skipped.
                            if (!comments.getGoalStatus_line().equalsIgnoreCase("")) {
                                settextViewHintForPerformanceGoalForm_disabled(tvGoalStatus_line, comments.getGoalStatusDesc_line(), "Goal Status (Line)");
                            }
                        } catch (Exception e) {

                        }

                        try {
                            if (!comments.getGoalStatus_emp().equalsIgnoreCase("")) {
                                settextViewHintForPerformanceGoalForm(tvGoalStatus_emp, comments.getGoalStatusDesc_emp(), "Goal Status (Employee)");
                            }
                        } catch (Exception e) {

                        }


                        try {
                            if (!comments.getRating_employee().equalsIgnoreCase("")) {
                                settextViewHintForPerformanceGoalForm(tvRatingEmployee, comments.getEmpRatingDesc(), "Rating (Employee)");
                            }
                        } catch (Exception e) {

                        }
                        try {
                            if (!comments.getRating_line().equalsIgnoreCase("")) {
                                settextViewHintForPerformanceGoalForm_disabled(tvratingLine, comments.getLineRatingDesc(), "Rating (Line)");
                            }
                        } catch (Exception e) {

                        }


                        try {
                            if (!comments.getComments_line().equalsIgnoreCase("")) {
                                // The line comment is shown in the read-only colour because the
                                // employee cannot edit that box.
                                et_lineComments.setText(comments.getComments_line());
                                et_lineComments.setTextColor(Color.parseColor("#CFC8C8"));
                            }
                        } catch (Exception e) {

                        }
                        try {
                            if (!comments.getComments_employee().equalsIgnoreCase("")) {
                                et_employeeComments.setText(comments.getComments_employee());
                            }
                        } catch (Exception e) {

                        }

                    }


                } else if (!lmIndex.equalsIgnoreCase("0")) {
                    // Line-manager view when not acting as employee: line status, rating and
                    // comment are editable, and employee fields are locked and shown in the
                    // read-only style.
                    if (!PerformanceMyEvaluationFragment.lmAsEmployee.equalsIgnoreCase("1")) {

                        Logger.d("abcdef: 2");


                        ll_ratingEmployee.setEnabled(false);
                        tvRatingEmployee.setEnabled(false);
                        ll_ratingLine.setEnabled(true);
                        tvratingLine.setEnabled(true);
                        et_employeeComments.setEnabled(false);
                        et_lineComments.setEnabled(true);
                        ll_goalStatus_emp.setEnabled(false);
                        tvGoalStatus_emp.setEnabled(false);
                        ll_goalStatus_line.setEnabled(true);
                        tvGoalStatus_line.setEnabled(true);


                        if (comments != null) {

                            try {
                                if (!comments.getGoalStatus_line().equalsIgnoreCase("")) {
                                    settextViewHintForPerformanceGoalForm(tvGoalStatus_line, comments.getGoalStatusDesc_line(), "Goal Status (Line)");
                                }
                            } catch (Exception e) {

                            }

                            try {
                                if (!comments.getGoalStatus_emp().equalsIgnoreCase("")) {
                                    settextViewHintForPerformanceGoalForm_disabled(tvGoalStatus_emp, comments.getGoalStatusDesc_emp(), "Goal Status (Employee)");
                                }
                            } catch (Exception e) {

                            }


                            try {
                                if (!comments.getRating_employee().equalsIgnoreCase("")) {
                                    settextViewHintForPerformanceGoalForm_disabled(tvRatingEmployee, comments.getEmpRatingDesc(), "Rating (Employee)");
                                }
                            } catch (Exception e) {

                            }
                            try {
                                if (!comments.getRating_line().equalsIgnoreCase("")) {
                                    settextViewHintForPerformanceGoalForm(tvratingLine, comments.getLineRatingDesc(), "Rating (Line)");
                                }
                            } catch (Exception e) {

                            }


                            try {
                                if (!comments.getComments_line().equalsIgnoreCase("")) {
                                    // The line comment stays in the normal colour here because the
                                    // line manager edits it.
                                    et_lineComments.setText(comments.getComments_line());
                                }
                            } catch (Exception e) {

                            }
                            try {
                                if (!comments.getComments_employee().equalsIgnoreCase("")) {
                                    et_employeeComments.setText(comments.getComments_employee());
                                    et_employeeComments.setTextColor(Color.parseColor("#CFC8C8"));
                                }
                            } catch (Exception e) {

                            }

                        }

                    }

                }


                // A line manager acting as employee on an unapproved draft, not opened from the
                // to-do list, gets the employee layout. The line containers stay clickable so the
                // draft snackbar can explain why line fields are locked.
                if (PerformanceMyEvaluationFragment.lmAsEmployee.equalsIgnoreCase("1")) {

                    if (!lmIndex.equalsIgnoreCase("0")) {
                        if (!approved.equalsIgnoreCase("1")) {
                            if (!isFRomTodo.equalsIgnoreCase("1")) {


                                Logger.d("abcdef: 3");

                                ll_ratingEmployee.setEnabled(true);
                                tvRatingEmployee.setEnabled(true);
                                ll_ratingLine.setEnabled(true);
                                tvratingLine.setEnabled(true);
                                et_lineComments.setEnabled(false);
                                ll_goalStatus_line.setEnabled(true);
                                ll_comment_Line.setEnabled(true);
                                et_employeeComments.setEnabled(true);
                                tvGoalStatus_line.setEnabled(false);
                                ll_goalStatus_emp.setEnabled(true);
                                tvGoalStatus_emp.setEnabled(true);


                                if (comments != null) {

                                    try {
                                        if (!comments.getGoalStatus_line().equalsIgnoreCase("")) {
                                            settextViewHintForPerformanceGoalForm_disabled(tvGoalStatus_line, comments.getGoalStatusDesc_line(), "Goal Status (Line)");
                                        }
                                    } catch (Exception e) {

                                    }

                                    try {
                                        if (!comments.getGoalStatus_emp().equalsIgnoreCase("")) {
                                            settextViewHintForPerformanceGoalForm(tvGoalStatus_emp, comments.getGoalStatusDesc_emp(), "Goal Status (Employee)");
                                        }
                                    } catch (Exception e) {

                                    }


                                    try {
                                        if (!comments.getRating_employee().equalsIgnoreCase("")) {
                                            settextViewHintForPerformanceGoalForm(tvRatingEmployee, comments.getEmpRatingDesc(), "Rating (Employee)");
                                        }
                                    } catch (Exception e) {

                                    }
                                    try {
                                        if (!comments.getRating_line().equalsIgnoreCase("")) {
                                            settextViewHintForPerformanceGoalForm_disabled(tvratingLine, comments.getLineRatingDesc(), "Rating (Line)");
                                        }
                                    } catch (Exception e) {

                                    }


                                    try {
                                        if (!comments.getComments_line().equalsIgnoreCase("")) {
                                            et_lineComments.setText(comments.getComments_line());
                                            et_lineComments.setTextColor(Color.parseColor("#CFC8C8"));
                                        }
                                    } catch (Exception e) {

                                    }
                                    try {
                                        if (!comments.getComments_employee().equalsIgnoreCase("")) {
                                            et_employeeComments.setText(comments.getComments_employee());
                                        }
                                    } catch (Exception e) {

                                    }

                                }
                            }
                        }
                    }

                }

            } else if (isEditAllow.equalsIgnoreCase("0")) {

                // Read-only view: everything is disabled and every stored value is shown in the
                // read-only style, unless a later block re-enables fields.
                Logger.d("abcdef: 4");


                ll_ratingEmployee.setEnabled(false);
                tvRatingEmployee.setEnabled(false);
                ll_ratingLine.setEnabled(false);
                tvratingLine.setEnabled(false);
                et_employeeComments.setEnabled(false);
                et_lineComments.setEnabled(false);
                ll_goalStatus_emp.setEnabled(false);
                tvGoalStatus_emp.setEnabled(false);
                ll_goalStatus_line.setEnabled(false);
                tvGoalStatus_line.setEnabled(false);


                if (comments != null) {

                    try {
                        if (!comments.getGoalStatus_line().equalsIgnoreCase("")) {
                            settextViewHintForPerformanceGoalForm_disabled(tvGoalStatus_line, comments.getGoalStatusDesc_line(), "Goal Status (Line)");
                        }
                    } catch (Exception e) {

                    }

                    try {
                        if (!comments.getGoalStatus_emp().equalsIgnoreCase("")) {
                            settextViewHintForPerformanceGoalForm_disabled(tvGoalStatus_emp, comments.getGoalStatusDesc_emp(), "Goal Status (Employee)");
                        }
                    } catch (Exception e) {

                    }


                    try {
                        if (!comments.getRating_employee().equalsIgnoreCase("")) {
                            settextViewHintForPerformanceGoalForm_disabled(tvRatingEmployee, comments.getEmpRatingDesc(), "Rating (Employee)");
                        }
                    } catch (Exception e) {

                    }
                    try {
                        if (!comments.getRating_line().equalsIgnoreCase("")) {
                            settextViewHintForPerformanceGoalForm_disabled(tvratingLine, comments.getLineRatingDesc(), "Rating (Line)");
                        }
                    } catch (Exception e) {

                    }


                    try {
                        if (!comments.getComments_line().equalsIgnoreCase("")) {
                            et_lineComments.setText(comments.getComments_line());
                            et_lineComments.setTextColor(Color.parseColor("#CFC8C8"));
                        }
                    } catch (Exception e) {

                    }
                    try {
                        if (!comments.getComments_employee().equalsIgnoreCase("")) {
                            et_employeeComments.setText(comments.getComments_employee());
                            et_employeeComments.setTextColor(Color.parseColor("#CFC8C8"));
                        }
                    } catch (Exception e) {

                    }

                }
            }


            // Opening from the to-do list switches to the line-manager layout. Because this runs
            // after the edit-flag branches, it re-enables line fields even when isEditAllow is
            // "0".
            if (isFRomTodo.equalsIgnoreCase("1")) {


                Logger.d("abcdef: 5");


                ll_ratingEmployee.setEnabled(false);
                tvRatingEmployee.setEnabled(false);
                ll_ratingLine.setEnabled(true);
                tvratingLine.setEnabled(true);
                et_employeeComments.setEnabled(false);
                et_lineComments.setEnabled(true);
                ll_goalStatus_emp.setEnabled(false);
                tvGoalStatus_emp.setEnabled(false);
                ll_goalStatus_line.setEnabled(true);
                tvGoalStatus_line.setEnabled(true);


                if (comments != null) {

                    try {
                        if (!comments.getGoalStatus_line().equalsIgnoreCase("")) {
                            settextViewHintForPerformanceGoalForm(tvGoalStatus_line, comments.getGoalStatusDesc_line(), "Goal Status (Line)");
                        }
                    } catch (Exception e) {

                    }

                    try {
                        if (!comments.getGoalStatus_emp().equalsIgnoreCase("")) {
                            settextViewHintForPerformanceGoalForm_disabled(tvGoalStatus_emp, comments.getGoalStatusDesc_emp(), "Goal Status (Employee)");
                        }
                    } catch (Exception e) {

                    }


                    try {
                        if (!comments.getRating_employee().equalsIgnoreCase("")) {
                            settextViewHintForPerformanceGoalForm_disabled(tvRatingEmployee, comments.getEmpRatingDesc(), "Rating (Employee)");
                        }
                    } catch (Exception e) {

                    }
                    try {
                        if (!comments.getRating_line().equalsIgnoreCase("")) {
                            settextViewHintForPerformanceGoalForm(tvratingLine, comments.getLineRatingDesc(), "Rating (Line)");
                        }
                    } catch (Exception e) {

                    }


                    try {
                        if (!comments.getComments_line().equalsIgnoreCase("")) {
                            et_lineComments.setText(comments.getComments_line());
                        }
                    } catch (Exception e) {

                    }
                    try {
                        if (!comments.getComments_employee().equalsIgnoreCase("")) {
                            et_employeeComments.setText(comments.getComments_employee());
                            et_employeeComments.setTextColor(Color.parseColor("#CFC8C8"));
                        }
                    } catch (Exception e) {

                    }

                }
            }

            // Approved goal reviewed by a line manager for a specific employee: line fields become
            // editable and employee fields locked. This is the last block, so its states are final
            // when it applies.
            if (!lmIndex.equalsIgnoreCase("0") && !employeeIndex.isEmpty()) {

                if (approved.equalsIgnoreCase("1")) {

                    // Requires edit flag "1". Approved goals with isEditAllow "0" keep whatever
                    // states the earlier blocks set.
                    if (isEditAllow.equalsIgnoreCase("1")) {


                        Logger.d("abcdef: 6");

                        ll_ratingEmployee.setEnabled(false);
                        tvRatingEmployee.setEnabled(false);
                        ll_goalStatus_emp.setEnabled(false);
                        et_employeeComments.setEnabled(false);
                        tvGoalStatus_emp.setEnabled(false);

                        ll_ratingLine.setEnabled(true);
                        tvratingLine.setEnabled(true);
                        et_lineComments.setEnabled(true);
                        ll_goalStatus_line.setEnabled(true);
                        tvGoalStatus_line.setEnabled(true);


                        if (comments != null) {

                            try {
                                if (!comments.getGoalStatus_line().equalsIgnoreCase("")) {
                                    settextViewHintForPerformanceGoalForm(tvGoalStatus_line, comments.getGoalStatusDesc_line(), "Goal Status (Line)");
                                }
                            } catch (Exception e) {

                            }

                            try {
                                if (!comments.getGoalStatus_emp().equalsIgnoreCase("")) {
                                    settextViewHintForPerformanceGoalForm_disabled(tvGoalStatus_emp, comments.getGoalStatusDesc_emp(), "Goal Status (Employee)");
                                }
                            } catch (Exception e) {

                            }


                            try {
                                if (!comments.getRating_employee().equalsIgnoreCase("")) {
                                    settextViewHintForPerformanceGoalForm_disabled(tvRatingEmployee, comments.getEmpRatingDesc(), "Rating (Employee)");
                                }
                            } catch (Exception e) {

                            }
                            try {
                                if (!comments.getRating_line().equalsIgnoreCase("")) {
                                    settextViewHintForPerformanceGoalForm(tvratingLine, comments.getLineRatingDesc(), "Rating (Line)");
                                }
                            } catch (Exception e) {

                            }


                            try {
                                if (!comments.getComments_line().equalsIgnoreCase("")) {
                                    et_lineComments.setText(comments.getComments_line());
                                }
                            } catch (Exception e) {

                            }
                            try {
                                if (!comments.getComments_employee().equalsIgnoreCase("")) {
                                    et_employeeComments.setText(comments.getComments_employee());
                                    et_employeeComments.setTextColor(Color.parseColor("#CFC8C8"));
                                }
                            } catch (Exception e) {

                            }
                        }

                    }


                }

            }
            try {


                // The employee comment is saved to both the draft and the comments record when the
                // draft has a goal type index. With no comments record, the second setter throws
                // before either save, and the catch returns without clearing.
                et_employeeComments.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {


                        try {

                            if (DataSupport.findAll(PerformanceGoalFormPostDT.class).size() > 0 && DataSupport.findFirst(PerformanceGoalFormPostDT.class).getTypeIndex() != null) {

                                PerformanceGoalFormPostDT updateWeightage = DataSupport.findFirst(PerformanceGoalFormPostDT.class);
                                PerformanceEvaluationFormEmpLineCommentsDT comments = DataSupport.findFirst(PerformanceEvaluationFormEmpLineCommentsDT.class);

                                updateWeightage.setEmployeeComments(s.toString());
                                comments.setComments_employee(s.toString());
                                updateWeightage.save();
                                comments.save();

                                Gson gson = new Gson();

                                Logger.d("EmployeeComments"+gson.toJson(updateWeightage));
                                return;

                            }
                        } catch (Exception e) {

                            e.printStackTrace();
                            return;
                        }

                        // Reached only when there is no usable draft: the typed comment is erased.
                        try {
                            s.clear();
                        } catch (Exception exception) {

                        }
                    }
                });

                // The line comment uses a different gate: a comments record must exist with a
                // non-null employee comment. The draft is then written too, and a missing draft
                // throws and is caught. For example, a record whose employee comment is null
                // causes the typed line text to be cleared.
                et_lineComments.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        try {


                            if (DataSupport.findAll(PerformanceEvaluationFormEmpLineCommentsDT.class).size() > 0 && DataSupport.findFirst(PerformanceEvaluationFormEmpLineCommentsDT.class).getComments_employee() != null) {

                                PerformanceGoalFormPostDT updateWeightage = DataSupport.findFirst(PerformanceGoalFormPostDT.class);
                                PerformanceEvaluationFormEmpLineCommentsDT comments = DataSupport.findFirst(PerformanceEvaluationFormEmpLineCommentsDT.class);

                                updateWeightage.setLineComments(s.toString());
                                comments.setComments_line(s.toString());
                                updateWeightage.save();
                                comments.save();
                                Gson gson = new Gson();

                                Logger.d("lineComments"+gson.toJson(comments));
                                return;

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }

                        try {
                            s.clear();
                        } catch (Exception exception) {

                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();

            }

            // Listeners are attached only when a comment row object exists for this position.
            if (dt != null) {

                try {
                    // Taps on the line comment box only show messages. The two checks are
                    // independent, so an employee sees the LM message and a line manager in the
                    // draft case sees the draft message.
                    ll_comment_Line.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Messages go through MainActivity.messageSnackBar, so this listener
                            // relies on the adapter's activity being a MainActivity.
                            if (lmIndex.equalsIgnoreCase("0")) {

                                ((MainActivity) activity).messageSnackBar("You can't Type LM comments");
                            }


                            if (PerformanceMyEvaluationFragment.lmAsEmployee.equalsIgnoreCase("1")) {
                                if (!lmIndex.equalsIgnoreCase("0")) {


                                    if (!approved.equalsIgnoreCase("1")) {

                                        if (!isFRomTodo.equalsIgnoreCase("1")) {


                                            ((MainActivity) activity).messageSnackBar("In Draft, only Employee Section can be Evaluated!");

                                        }

                                    }
                                }

                            }

                        }
                    });
                    // Line goal status is refused for employees (lmIndex "0") and for the
                    // lmAsEmployee draft case that is neither approved nor opened from the to-do
                    // list. Every other path opens the dialog.
                    ll_goalStatus_line.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if (lmIndex.equalsIgnoreCase("0")) {

                                ((MainActivity) activity).messageSnackBar("You can't select LM Goal Status");

                            } else {

                                if (PerformanceMyEvaluationFragment.lmAsEmployee.equalsIgnoreCase("1")) {
                                    if (!lmIndex.equalsIgnoreCase("0")) {


                                        if (!approved.equalsIgnoreCase("1")) {

                                            if (!isFRomTodo.equalsIgnoreCase("1")) {


                                                ((MainActivity) activity).messageSnackBar("In Draft, only Employee Section can be Evaluated!");

                                            } else {
                                                openGoalStatus_ddl_line();
                                            }
                                        } else {
                                            openGoalStatus_ddl_line();
                                        }
                                    } else {
                                        openGoalStatus_ddl_line();
                                    }
                                } else {
                                    openGoalStatus_ddl_line();

                                }


                            }


                        }
                    });


                    // Employee status and rating open their dialogs without role checks; only the
                    // enabled state set above keeps the click from firing.
                    ll_goalStatus_emp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            openGoalStatus_ddl_emp();
                        }
                    });


                    ll_ratingEmployee.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            openEmpRating_ddl();
                        }
                    });

                } catch (Exception e) {

                }
                try {
                    // Line rating applies the same role checks as the line goal status listener.
                    ll_ratingLine.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if (lmIndex.equalsIgnoreCase("0")) {

                                ((MainActivity) activity).messageSnackBar("You can't select LM Rating");

                            } else {

                                if (PerformanceMyEvaluationFragment.lmAsEmployee.equalsIgnoreCase("1")) {
                                    if (!lmIndex.equalsIgnoreCase("0")) {


                                        if (!approved.equalsIgnoreCase("1")) {

                                            if (!isFRomTodo.equalsIgnoreCase("1")) {


                                                ((MainActivity) activity).messageSnackBar("In Draft, only Employee Section can be Evaluated!");

                                            } else {
                                                openLineRating_ddl();
                                            }
                                        } else {
                                            openLineRating_ddl();
                                        }
                                    } else {
                                        openLineRating_ddl();
                                    }
                                } else {
                                    openLineRating_ddl();

                                }


                            }


                        }
                    });
                } catch (Exception e) {

                }

            }
        }
        return view_ret;
    }

    /**
     * Opens a date picker set to today and limited to the current Period's range. The chosen date
     * is written to the draft's start date.
     */
    private void openStartDate() {

        try {
            final Calendar myCalendar = Calendar.getInstance();

            DatePickerDialog mDatePicker;

            mDatePicker = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker datePicker, int selectedYear, int selectedMonth, int selectedDay) {
                    myCalendar.set(Calendar.YEAR, selectedYear);
                    myCalendar.set(Calendar.MONTH, selectedMonth);
                    myCalendar.set(Calendar.DAY_OF_MONTH, selectedDay);

                    try {

                        // With no draft, the pick is not stored and a snackbar asks for the
                        // mandatory fields.
                        if (DataSupport.findAll(PerformanceGoalFormPostDT.class).size() > 0) {

                            PerformanceGoalFormPostDT dt = DataSupport.findFirst(PerformanceGoalFormPostDT.class);
                            // The picker's month is zero-based and is passed to
                            // getFormatedDateForServer unchanged.
                            String startDate = AppHelper.getFormatedDateForServer(selectedDay, selectedMonth, selectedYear);
                            dt.setStartDate(startDate);
                            dt.save();

                        } else {
                            try {
                                ((MainActivity) activity).messageSnackBar("Mandatory field(s) missing.");
                            } catch (Exception e) {

                            }
                        }

                        // Rebinding reloads the start-date field from the draft.
                        notifyDataSetChanged();

                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }

                }
            }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH));


            // Bounds come from the PerformancePeriodDT whose year equals Period, parsed as
            // MM/dd/yyyy. If no row matches, findFirst returns null, the call throws before
            // show(), and the catch ends the method with no picker shown.
            String periodStartDate = DataSupport.where("year = ?", Period).findFirst(PerformancePeriodDT.class).getPeriodStartDate();
            Long min_from = AppHelper.convertStringDateToMillSecond(periodStartDate, "MM/dd/yyyy");
            mDatePicker.getDatePicker().setMinDate(min_from);

            String periodEndDate = DataSupport.where("year = ?", Period).findFirst(PerformancePeriodDT.class).getPeriodEndDate();
            Long max_to = AppHelper.convertStringDateToMillSecond(periodEndDate, "MM/dd/yyyy");
            mDatePicker.getDatePicker().setMaxDate(max_to);
            mDatePicker.show();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as openStartDate, but writes the draft's end date. Both pickers share the same
     * period bounds from Period.
     */
    private void openEndDate() {

        try {
            final Calendar myCalendar = Calendar.getInstance();

            DatePickerDialog mDatePicker;

            mDatePicker = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker datePicker, int selectedYear, int selectedMonth, int selectedDay) {
                    myCalendar.set(Calendar.YEAR, selectedYear);
                    myCalendar.set(Calendar.MONTH, selectedMonth);
                    myCalendar.set(Calendar.DAY_OF_MONTH, selectedDay);

                    try {

                        // Like the start date, a missing draft means the pick is discarded with a
                        // snackbar.
                        if (DataSupport.findAll(PerformanceGoalFormPostDT.class).size() > 0) {

                            PerformanceGoalFormPostDT dt = DataSupport.findFirst(PerformanceGoalFormPostDT.class);
                            String endDate = AppHelper.getFormatedDateForServer(selectedDay, selectedMonth, selectedYear);
                            dt.setEndDate(endDate);
                            dt.save();

                        } else {
                            try {
                                ((MainActivity) activity).messageSnackBar("Mandatory field(s) missing.");
                            } catch (Exception e) {

                            }
                        }

                        notifyDataSetChanged();

                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }

                }
            }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH));


            String periodStartDate = DataSupport.where("year = ?", Period).findFirst(PerformancePeriodDT.class).getPeriodStartDate();
            Long min_from = AppHelper.convertStringDateToMillSecond(periodStartDate, "MM/dd/yyyy");
            mDatePicker.getDatePicker().setMinDate(min_from);

            String periodEndDate = DataSupport.where("year = ?", Period).findFirst(PerformancePeriodDT.class).getPeriodEndDate();
            Long max_to = AppHelper.convertStringDateToMillSecond(periodEndDate, "MM/dd/yyyy");
            mDatePicker.getDatePicker().setMaxDate(max_to);
            mDatePicker.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Derives the slider range and sections from the goal type and the draft. The current value
     * comes from the draft weightage and the minimum from the goal type. The maximum is the goal
     * type's remaining weightage or, when the draft has a remaining value, that value plus the
     * goal item's target. Unparsable numbers fall back to 0.
     */
    private void configureSeekBar(BubbleSeekBar seekBarId, PerformanceGoalTypeDT dt, PerformanceGoalFormPostDT performanceGoalFormPostDT, PerformanceGoalsDTInPerformanceGoalSubTypeDT item) {
        int curr, min, maxWt;

        try {
            curr = Integer.parseInt(performanceGoalFormPostDT.getWeightage());

        } catch (Exception e) {
            e.printStackTrace();
            curr = 0;
        }

        try {
            min = Integer.parseInt(dt.getMinWeightage());
        } catch (Exception e) {
            e.printStackTrace();
            min = 0;
        }

        try {
            maxWt = Integer.parseInt(dt.getRemainingWeightage());
        } catch (Exception e) {
            e.printStackTrace();
            maxWt = 0;
        }

        // A minimum not below the maximum is reset to 0; for example, min 20 with max 10 becomes a
        // range of 0 to 10. This runs before the draft-based maximum below, so that later maximum
        // is not compared again.
        if (min >= maxWt) {
            min = 0;
            Logger.d("test_12:  min:: isInitiate check2  min: 0 maxWt: " + maxWt + " curr: " + curr);
        }

        try {
            // For example, draft remaining "30" and goal target "20" give a maximum of 50. A null
            // goal item or an unparsable target throws and keeps the earlier maximum.
            if (performanceGoalFormPostDT.getRemaining() != null && !performanceGoalFormPostDT.getRemaining().isEmpty()) {
                int goalTarget = Integer.parseInt(item.getGoalTarget());

                maxWt = Integer.parseInt(performanceGoalFormPostDT.getRemaining()) + goalTarget;

                Logger.d("test_12: " + maxWt + " cur::" + curr + " rem:" + performanceGoalFormPostDT.getRemaining() + "minWt: " + min);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        int levelCount;

        // The section count is the number of pipe-separated parts in the weightage criteria.
        // "10|20|30" gives 3; "25" or an empty string gives 1; null gives 1 through the catch.
        // split drops trailing empties, so "10|20|" gives 2.
        try {

            if (dt.getWeightageCriteria().isEmpty()) {
                levelCount = 1;
            } else if (!dt.getWeightageCriteria().contains("|")) {
                levelCount = 1;
            } else {
                String[] WeightageCriteria_array = dt.getWeightageCriteria()
                        .split("\\|");
                levelCount = WeightageCriteria_array.length;
            }

        } catch (Exception e) {
            levelCount = 1;
        }


        Logger.d("seekbarweight: " + curr + " ~ " + performanceGoalFormPostDT.getWeightage());

        // Only a warning; configuration continues with the non-positive maximum.
        if (maxWt <= 0) {


            try {
                ((MainActivity) activity).messageSnackBar("Remaining weightage should not less than or equal to zero.");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // A max weightage of "0" or empty disables the slider. A null max weightage throws here,
        // and the caller's catch skips the rest of the configuration.
        if (dt.getMaxWeightage().equalsIgnoreCase("0") || dt.getMaxWeightage().isEmpty()) {

            seekBarId.setEnabled(false);
            ((MainActivity) activity).messageSnackBar("Max weightage is zero.");
        } else {
            // Enabled unless the form is read-only. This overrides the state the binding set
            // before the draft was read.
            seekBarId.setEnabled(!isEditAllow.equalsIgnoreCase("0"));
        }

        if (levelCount == 1) {


            Logger.d("seekbarweight: current wt: " + curr + "max wt: " + maxWt + " rem:" + performanceGoalFormPostDT.getRemaining() + " minWeightage: " + min);

            // Single level: a continuous slider from min to max, starting at the current
            // weightage.
            if (maxWt > 0) {

                seekBarId.getConfigBuilder()
                        .min(min)
                        .max(maxWt)
                        .progress(curr)
                        .sectionCount(1)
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
            } else if (maxWt <= 0) {

                // No room left: the slider is disabled and shown full at the goal type's total
                // weightage. An unparsable total throws to the caller's catch.
                seekBarId.setEnabled(false);
                seekBarId.getConfigBuilder()
                        .min(min)
                        .max(Integer.parseInt(dt.getTotalWeightage()))
                        .progress(Integer.parseInt(dt.getTotalWeightage()))
                        .sectionCount(levelCount)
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
            // Several levels: marks are shown and the thumb moves by section. The library splits
            // min to max into levelCount sections; for example, 0 to 60 with 3 levels steps by 20.
            seekBarId.getConfigBuilder()
                    .min(min)
                    .max(maxWt)
                    .progress(curr)
                    .sectionCount(levelCount)
                    .showSectionText()
                    .sectionTextColor(ContextCompat.getColor(LitePalApplication.getContext(), R.color.colorPrimary))
                    .sectionTextSize(14)
                    .sectionTextInterval(levelCount)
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
     * Lists line goal statuses for the draft's sub-type and this adapter's goalIndex, hiding
     * entries whose status is "0". On selection, it stores the code and description in both the
     * comments record and the draft, then rebinds.
     */
    public void openGoalStatus_ddl_line() {


        final ArrayList mainList = new ArrayList();
        final PerformanceGoalFormPostDT performanceGoalFormPostDT = DataSupport.findFirst(PerformanceGoalFormPostDT.class);
        PerformanceLineGoalProgressStatusDT data = DataSupport.findFirst(PerformanceLineGoalProgressStatusDT.class);
        final PerformanceEvaluationFormEmpLineCommentsDT comments = DataSupport.findFirst(PerformanceEvaluationFormEmpLineCommentsDT.class);

        // data is fetched only to be logged.
        Logger.d("PerformanceEvaluationGoalProgressStatusDDLDT: " + new Gson().toJson(data));

        if (performanceGoalFormPostDT != null) {
            mainList.addAll(DataSupport.where("goalSubTypeIndex = ? AND goalSubTypeGoalIndex = ?",
                    "" + performanceGoalFormPostDT.getSubTypeIndex(), goalIndex)
                    .find(PerformanceLineGoalProgressStatusDT.class));
        }

        // Empty when no draft exists or no status matches. The user is told to choose a sub-type
        // and no dialog opens.
        if (mainList.isEmpty()) {
            try {
                ((MainActivity) activity).messageSnackBar("Please Select non-empty Goal Sub-Type");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }


        final ArrayList list = new ArrayList();

        for (int i = 0; i < mainList.size(); i++) {
            // Hidden "0" entries stay in mainList, so the text match below still searches them. If
            // every entry is "0", the dialog opens with no items.
            if (!((PerformanceLineGoalProgressStatusDT) mainList.get(i))
                    .getGoalStatus().equalsIgnoreCase("0")) {
                list.add(((PerformanceLineGoalProgressStatusDT) mainList.get(i))
                        .getDescription());
            }
        }

        Logger.d("employee_line_goalStatus: " + mainList.size());

        new MaterialDialog.Builder(activity)
                .title("Select LM Goal Status")
                .items(list)
                .positiveColor(activity.getResources().getColor(
                        R.color.teal_green))
                .itemsCallbackSingleChoice(0,
                        new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(
                                    MaterialDialog dialog, View itemView,
                                    int which, CharSequence text) {

                                // The choice is matched by case-insensitive description. If
                                // several rows share it, each match is written in turn and the
                                // last one stays.
                                for (int i = 0; i < mainList.size(); i++) {
                                    if (((PerformanceLineGoalProgressStatusDT) mainList.get(i))
                                            .getDescription()
                                            .equalsIgnoreCase(text.toString())) {


                                        if (performanceGoalFormPostDT != null) {


                                            comments.setGoalStatusDesc_line(((PerformanceLineGoalProgressStatusDT) mainList.get(i)).getDescription());
                                            comments.setGoalStatus_line(((PerformanceLineGoalProgressStatusDT) mainList.get(i)).getGoalStatus());
                                            comments.save();
                                            performanceGoalFormPostDT
                                                    .setGoalStatus_line(((PerformanceLineGoalProgressStatusDT) mainList.get(i))
                                                            .getGoalStatus());
                                            performanceGoalFormPostDT
                                                    .setGoalStatusDescription_line(((PerformanceLineGoalProgressStatusDT) mainList.get(i))
                                                            .getDescription());
                                            // Both records are saved before rebinding, so the
                                            // comment row shows the new status from the comments
                                            // record.
                                            performanceGoalFormPostDT.save();
                                            notifyDataSetChanged();


                                        }

                                    }
                                }
                                // Returning true accepts the selection.
                                return true;
                            }
                        }).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
            }
        })
                .positiveText("OK")
                .show();
    }

    /**
     * Employee counterpart of openGoalStatus_ddl_line: the same filter over
     * PerformanceEmpGoalProgressStatusDT, writing the employee status fields instead.
     */
    public void openGoalStatus_ddl_emp() {


        final ArrayList mainList = new ArrayList();
        final PerformanceGoalFormPostDT performanceGoalFormPostDT = DataSupport.findFirst(PerformanceGoalFormPostDT.class);
        PerformanceEmpGoalProgressStatusDT data = DataSupport.findFirst(PerformanceEmpGoalProgressStatusDT.class);
        final PerformanceEvaluationFormEmpLineCommentsDT comments = DataSupport.findFirst(PerformanceEvaluationFormEmpLineCommentsDT.class);

        Logger.d("PerformanceEvaluationGoalProgressStatusDDLDT: " + new Gson().toJson(data));

        if (performanceGoalFormPostDT != null) {
            mainList.addAll(DataSupport.where("goalSubTypeIndex = ? AND goalSubTypeGoalIndex = ?",
                    "" + performanceGoalFormPostDT.getSubTypeIndex(), goalIndex)
                    .find(PerformanceEmpGoalProgressStatusDT.class));
        }

        if (mainList.isEmpty()) {
            try {
                ((MainActivity) activity).messageSnackBar("Please Select non-empty Goal Sub-Type");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }


        final ArrayList list = new ArrayList();

        for (int i = 0; i < mainList.size(); i++) {
            // Entries with status "0" are left out of the visible list, as in the line version.
            if (!((PerformanceEmpGoalProgressStatusDT) mainList.get(i))
                    .getGoalStatus().equalsIgnoreCase("0")) {
                list.add(((PerformanceEmpGoalProgressStatusDT) mainList.get(i))
                        .getDescription());
            }
        }

        Logger.d("employee_line_goalStatus: " + mainList.size());

        new MaterialDialog.Builder(activity)
                .title("Select Employee Goal Status")
                .items(list)
                .positiveColor(activity.getResources().getColor(
                        R.color.teal_green))
                .itemsCallbackSingleChoice(0,
                        new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(
                                    MaterialDialog dialog, View itemView,
                                    int which, CharSequence text) {

                                for (int i = 0; i < mainList.size(); i++) {
                                    if (((PerformanceEmpGoalProgressStatusDT) mainList.get(i))
                                            .getDescription()
                                            .equalsIgnoreCase(text.toString())) {


                                        if (performanceGoalFormPostDT != null) {


                                            comments.setGoalStatusDesc_emp(((PerformanceEmpGoalProgressStatusDT) mainList.get(i)).getDescription());
                                            comments.setGoalStatus_emp(((PerformanceEmpGoalProgressStatusDT) mainList.get(i)).getGoalStatus());
                                            comments.save();
                                            // The draft keeps the employee status code and
                                            // description alongside the comments record.
                                            performanceGoalFormPostDT
                                                    .setGoalStatus_emp(((PerformanceEmpGoalProgressStatusDT) mainList.get(i))
                                                            .getGoalStatus());
                                            performanceGoalFormPostDT
                                                    .setGoalStatusDescription_emp(((PerformanceEmpGoalProgressStatusDT) mainList.get(i))
                                                            .getDescription());
                                            performanceGoalFormPostDT.save();
                                            notifyDataSetChanged();


                                        }

                                    }
                                }
                                return true;
                            }
                        }).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
            }
        })
                .positiveText("OK")
                .show();
    }

    /**
     * Lists employee ratings for the draft's sub-type and goalIndex, hiding entries described as
     * "-". It stores the chosen rating number and description in the comments record and the
     * draft.
     */
    public void openEmpRating_ddl() {

        final ArrayList mainList = new ArrayList();
        final PerformanceGoalFormPostDT performanceGoalFormPostDT = DataSupport.findFirst(PerformanceGoalFormPostDT.class);
        PerformanceEvaluationEmployeeGoalRatingDT data = DataSupport.findFirst(PerformanceEvaluationEmployeeGoalRatingDT.class);
        final PerformanceEvaluationFormEmpLineCommentsDT comments = DataSupport.findFirst(PerformanceEvaluationFormEmpLineCommentsDT.class);

        String json = new Gson().toJson(data);
        Logger.d("performanceGoalFormPostDT2: " + json);

        if (performanceGoalFormPostDT != null) {
            mainList.addAll(DataSupport.where("goalSubTypeIndex = ? AND goalSubTypeGoalIndex = ?",
                    "" + performanceGoalFormPostDT.getSubTypeIndex(), goalIndex)
                    .find(PerformanceEvaluationEmployeeGoalRatingDT.class));
        }

        if (mainList.isEmpty()) {
            try {
                ((MainActivity) activity).messageSnackBar("Please select non-empty Goal Sub-Type");
            } catch (Exception e) {
            }
            return;
        }


        final ArrayList list = new ArrayList();

        for (int i = 0; i < mainList.size(); i++) {
            // "-" entries are hidden but still in mainList, so matching works on the full list.
            if (!((PerformanceEvaluationEmployeeGoalRatingDT) mainList.get(i))
                    .getGoalRateDesc().equalsIgnoreCase("-")) {
                list.add(((PerformanceEvaluationEmployeeGoalRatingDT) mainList
                        .get(i)).getGoalRateDesc());
            }
            Logger.d("employeeRating: " + ((PerformanceEvaluationEmployeeGoalRatingDT) mainList
                    .get(i)).getGoalRateDesc());
        }


        Logger.d("employeeRating: " + mainList.size());


        new MaterialDialog.Builder(activity)
                .title("Select Employee Rating")
                .items(list)
                .positiveColor(activity.getResources().getColor(
                        R.color.teal_green))
                .itemsCallbackSingleChoice(0,
                        new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(
                                    MaterialDialog dialog, View itemView,
                                    int which, CharSequence text) {

                                for (int i = 0; i < mainList.size(); i++) {
                                    if (((PerformanceEvaluationEmployeeGoalRatingDT) mainList
                                            .get(i)).getGoalRateDesc()
                                            .equalsIgnoreCase(text.toString())) {

                                        // Writes here are wrapped in try, so a failure such as a
                                        // null comments record is logged and the selection still
                                        // returns true.
                                        try {
                                            if (performanceGoalFormPostDT != null) {


                                                comments.setRating_employee(((PerformanceEvaluationEmployeeGoalRatingDT) mainList
                                                        .get(i)).getGoalRateNo());
                                                comments.setEmpRatingDesc(((PerformanceEvaluationEmployeeGoalRatingDT) mainList
                                                        .get(i)).getGoalRateDesc());
                                                comments.save();
                                                // The draft receives the rating number and
                                                // description through setEmpRatingNo and
                                                // setEmpEmpRatingDesc.
                                                performanceGoalFormPostDT.setEmpRatingNo(((PerformanceEvaluationEmployeeGoalRatingDT) mainList
                                                        .get(i)).getGoalRateNo());
                                                performanceGoalFormPostDT.setEmpEmpRatingDesc(((PerformanceEvaluationEmployeeGoalRatingDT) mainList
                                                        .get(i)).getGoalRateDesc());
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
                        }).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
            }
        })
                .positiveText(R.string.choose)
                .show();

    }

    /**
     * Line-manager rating dialog: the same filtering and matching as openEmpRating_ddl over
     * PerformanceEvaluationLineGoalRatingDT, writing the line rating fields.
     */
    public void openLineRating_ddl() {

        final ArrayList mainList = new ArrayList();
        final PerformanceGoalFormPostDT performanceGoalFormPostDT = DataSupport.findFirst(PerformanceGoalFormPostDT.class);
        final PerformanceEvaluationFormEmpLineCommentsDT comments = DataSupport.findFirst(PerformanceEvaluationFormEmpLineCommentsDT.class);


        if (performanceGoalFormPostDT != null) {
            mainList.addAll(DataSupport.where("goalSubTypeIndex = ? AND goalSubTypeGoalIndex = ?",
                    "" + performanceGoalFormPostDT.getSubTypeIndex(), goalIndex)
                    .find(PerformanceEvaluationLineGoalRatingDT.class));
        }

        if (mainList.isEmpty()) {
            try {

                ((MainActivity) activity).messageSnackBar("Please select non-empty Goal Sub-Type");

            } catch (Exception e) {
            }
            return;
        }


        final ArrayList list = new ArrayList();

        for (int i = 0; i < mainList.size(); i++) {
            if (!((PerformanceEvaluationLineGoalRatingDT) mainList.get(i))
                    .getGoalRateDesc().equalsIgnoreCase("-")) {
                list.add(((PerformanceEvaluationLineGoalRatingDT) mainList
                        .get(i)).getGoalRateDesc());
            }
            Logger.d("lineRating: " + ((PerformanceEvaluationLineGoalRatingDT) mainList
                    .get(i)).getGoalRateDesc());
        }


        Logger.d("lineRating: " + mainList.size());


        new MaterialDialog.Builder(activity)
                .title("Select Line Rating")
                .items(list)
                .positiveColor(activity.getResources().getColor(
                        R.color.teal_green))
                .itemsCallbackSingleChoice(0,
                        new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(
                                    MaterialDialog dialog, View itemView,
                                    int which, CharSequence text) {

                                for (int i = 0; i < mainList.size(); i++) {
                                    if (((PerformanceEvaluationLineGoalRatingDT) mainList
                                            .get(i)).getGoalRateDesc()
                                            .equalsIgnoreCase(text.toString())) {

                                        try {
                                            if (performanceGoalFormPostDT != null) {


                                                comments.setRating_line(((PerformanceEvaluationLineGoalRatingDT) mainList
                                                        .get(i)).getGoalRateNo());
                                                comments.setLineRatingDesc(((PerformanceEvaluationLineGoalRatingDT) mainList
                                                        .get(i)).getGoalRateDesc());
                                                comments.save();

                                                // The draft receives the line rating number and
                                                // description after the comments record is saved.
                                                performanceGoalFormPostDT.setLineRatingNo(((PerformanceEvaluationLineGoalRatingDT) mainList
                                                        .get(i)).getGoalRateNo());
                                                performanceGoalFormPostDT.setLineRatingDesc(((PerformanceEvaluationLineGoalRatingDT) mainList
                                                        .get(i)).getGoalRateDesc());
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
                        }).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
            }
        })
                .positiveText(R.string.choose)
                .show();

    }

    /**
     * Lists every stored period as appraisal type description and year joined by "~". Choosing one
     * either updates the current draft or replaces all drafts with a new one for that period.
     */
    public void openPeriod_ddl() {

        final ArrayList mainList = new ArrayList();
        mainList.addAll(DataSupport.findAll(PerformancePeriodDT.class));

        ArrayList list = new ArrayList();

        for (int i = 0; i < mainList.size(); i++) {
            list.add(((PerformancePeriodDT) mainList.get(i)).getAppraisalTypeDesc() + "~" + ((PerformancePeriodDT) mainList.get(i)).getYear());
        }

        PerformanceGoalFormPostDT draft = DataSupport.findFirst(PerformanceGoalFormPostDT.class);
        Logger.d("checking vtcx year: " + draft.getPeriod() + " desc:" + draft.getAppraisalTypeDesc());

        final ArrayList finalList = list;
        new MaterialDialog.Builder(activity)
                .title("Select Appraisal Period")
                .items(finalList)
                .positiveColor(activity.getResources().getColor(R.color.teal_green)).itemsCallbackSingleChoice(
                0,
                new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog,
                                               View itemView, int which, CharSequence text) {

                        for (int i = 0; i < mainList.size(); i++) {
                            // The tapped label is matched back by rebuilding the same "desc~year"
                            // string for each period.
                            if ((((PerformancePeriodDT) mainList.get(i)).getAppraisalTypeDesc() + "~" + ((PerformancePeriodDT) mainList.get(i)).getYear())
                                    .equalsIgnoreCase(text.toString())) {
                                try {

                                    // If any draft already has this period, the first draft is
                                    // updated and the adapter fields take the new period and
                                    // appraisal keys. GoalTypeIndex is left as it was.
                                    if (DataSupport.where("period = ? ", ((PerformancePeriodDT) mainList.get(i)).getYear()).find(PerformanceGoalFormPostDT.class).size() > 0) {

                                        PerformanceGoalFormPostDT dt = DataSupport.findFirst(PerformanceGoalFormPostDT.class);

                                        dt.setPeriod(((PerformancePeriodDT) mainList.get(i)).getYear());
                                        Period = ((PerformancePeriodDT) mainList.get(i)).getYear();
                                        AppraisalIndex = ((PerformancePeriodDT) mainList.get(i)).getAppraisalIndex();
                                        AppraisalType = ((PerformancePeriodDT) mainList.get(i)).getAppraisalType();
                                        dt.setAppraisalTypeDesc(((PerformancePeriodDT) mainList.get(i)).getAppraisalTypeDesc());
                                        dt.setAppraisalType(((PerformancePeriodDT) mainList.get(i)).getAppraisalType());
                                        dt.setAppraisalIndex(((PerformancePeriodDT) mainList.get(i)).getAppraisalIndex());
                                        dt.setReview_no(((PerformancePeriodDT) mainList.get(i)).getReviewNo());
                                        Logger.d("vtcx year: abcd");
                                        dt.save();
                                    } else {
                                        // Otherwise all drafts are deleted and a new one is saved
                                        // with the period's year, appraisal index, type,
                                        // description and review number, and the other fields
                                        // blank. The adapter fields are not changed here; they
                                        // reload from this draft on the next goal-form bind.
                                        PerformanceGoalFormPostDT.deleteAll(PerformanceGoalFormPostDT.class);
                                        PerformanceGoalFormPostDT newDraft = new PerformanceGoalFormPostDT("0", "" + ((PerformancePeriodDT) mainList.get(i)).getYear()
                                                , "" + ((PerformancePeriodDT) mainList.get(i)).getAppraisalIndex()
                                                , "" + ((PerformancePeriodDT) mainList.get(i)).getAppraisalType()
                                                , "" + ((PerformancePeriodDT) mainList.get(i)).getAppraisalTypeDesc()
                                                , "", "", "", "", "", "", "", "", "", "", "" + ((PerformancePeriodDT) mainList.get(i)).getReviewNo());

                                        newDraft.save();
                                    }
                                    // Rebinding shows the new period and also re-runs the count
                                    // for the key-measure group.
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
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                        dialog.dismiss();

                    }
                })
                .positiveText(R.string.choose)
                .show();

    }

    /**
     * Lists the period rows matching the draft's period and stores the chosen row's appraisal
     * index, type and description in the draft.
     */
    public void openAppraisalType_ddl() {

        final ArrayList appraisalType = new ArrayList();
        final PerformanceGoalFormPostDT performanceGoalFormPostDT = DataSupport.findFirst(PerformanceGoalFormPostDT.class);

        if (performanceGoalFormPostDT != null) {
            appraisalType.addAll(DataSupport.where("year = ? ", "" + performanceGoalFormPostDT.getPeriod()).find(PerformancePeriodDT.class));
        }

        // With no draft, or no period row for its year, a snackbar is shown and no dialog opens.
        if (appraisalType.isEmpty()) {
            try {
                ((MainActivity) activity).messageSnackBar("Period not found");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        final ArrayList list = new ArrayList();

        for (int i = 0; i < appraisalType.size(); i++) {
            list.add(((PerformancePeriodDT) appraisalType.get(i)).getAppraisalTypeDesc());
        }

        new MaterialDialog.Builder(activity)
                .title("Select Appraisal Type")
                .items(list)
                .positiveColor(activity.getResources().getColor(R.color.teal_green)).itemsCallbackSingleChoice(
                0,
                new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog,
                                               View itemView, int which, CharSequence text) {

                        for (int i = 0; i < appraisalType.size(); i++) {
                            // The check and the write use the clicked position which, not the loop
                            // index, so a match writes the same row once per loop pass.
                            if (((PerformancePeriodDT) appraisalType.get(which)).getAppraisalTypeDesc().equalsIgnoreCase(text.toString())) {

                                try {

                                    if (performanceGoalFormPostDT != null) {


                                        performanceGoalFormPostDT.setAppraisalIndex(((PerformancePeriodDT) appraisalType.get(which)).getAppraisalIndex());
                                        performanceGoalFormPostDT.setAppraisalType(((PerformancePeriodDT) appraisalType.get(which)).getAppraisalType());
                                        performanceGoalFormPostDT.setAppraisalTypeDesc(((PerformancePeriodDT) appraisalType.get(which)).getAppraisalTypeDesc());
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
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                        dialog.dismiss();

                    }
                })
                .positiveText(R.string.choose)
                .show();

    }

    /**
     * Goal types for the draft's period, appraisal type and index. Choosing one stores its
     * description and index in the draft and in GoalTypeIndex, which the Add-mode key-measure
     * filter reads.
     */
    public void openType_ddl() {

        final ArrayList mainList = new ArrayList();
        final PerformanceGoalFormPostDT performanceGoalFormPostDT = DataSupport.findFirst(PerformanceGoalFormPostDT.class);
        if (performanceGoalFormPostDT != null) {
            mainList.addAll(DataSupport.where("period = ? AND appraisalType = ? AND appraisalIndex = ? ",
                    "" + performanceGoalFormPostDT.getPeriod(),
                    "" + performanceGoalFormPostDT.getAppraisalType(),
                    "" + performanceGoalFormPostDT.getAppraisalIndex())
                    .find(PerformanceGoalTypeDT.class));
        }

        // With no draft, or no goal type for its keys, the user sees a snackbar instead of a
        // dialog.
        if (mainList.isEmpty()) {
            try {
                ((MainActivity) activity).messageSnackBar("Appraisal Period not found.");
            } catch (Exception e) {
            }
            return;
        }

        ArrayList list = new ArrayList();

        for (int i = 0; i < mainList.size(); i++) {
            list.add(((PerformanceGoalTypeDT) mainList.get(i)).getGoalTypeDesc());
        }

        new MaterialDialog.Builder(activity)
                .title("Select Goal Type")
                .items(list)
                .positiveColor(activity.getResources().getColor(R.color.teal_green)).itemsCallbackSingleChoice(
                0,
                new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog,
                                               View itemView, int which, CharSequence text) {

                        for (int i = 0; i < mainList.size(); i++) {
                            if (((PerformanceGoalTypeDT) mainList.get(i)).getGoalTypeDesc().equalsIgnoreCase(text.toString())) {

                                try {

                                    if (performanceGoalFormPostDT != null) {


                                        performanceGoalFormPostDT.setType(((PerformanceGoalTypeDT) mainList.get(i)).getGoalTypeDesc());
                                        performanceGoalFormPostDT.setTypeIndex(((PerformanceGoalTypeDT) mainList.get(i)).getGoalTypeIndex());
                                        performanceGoalFormPostDT.save();
                                        // The adapter field is set after the save, so the rebind
                                        // that follows counts key measures for the new goal type.
                                        GoalTypeIndex = ((PerformanceGoalTypeDT) mainList.get(i)).getGoalTypeIndex();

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
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();

                    }
                })
                .positiveText(R.string.choose)
                .show();

    }

    /**
     * Sub-types for the draft's goal type, appraisal keys and period. The chosen sub-type index is
     * what the status and rating dialogs filter on.
     */
    public void openSubType_ddl() {

        final ArrayList mainList = new ArrayList();
        final PerformanceGoalFormPostDT performanceGoalFormPostDT = DataSupport.findFirst(PerformanceGoalFormPostDT.class);
        if (performanceGoalFormPostDT != null) {
            mainList.addAll(DataSupport.where("goalTypeIndex = ? AND appraisalIndex = ? AND appraisalType = ? AND period = ?",
                    "" + performanceGoalFormPostDT.getTypeIndex(),
                    "" + performanceGoalFormPostDT.getAppraisalIndex(),
                    "" + performanceGoalFormPostDT.getAppraisalType(),
                    "" + performanceGoalFormPostDT.getPeriod())
                    .find(PerformanceGoalSubTypeDT.class));
        }

        // An empty result, including no draft or no goal type yet, shows a snackbar instead of a
        // dialog.
        if (mainList.isEmpty()) {
            try {
                ((MainActivity) activity).messageSnackBar("Goal Type not found.");
            } catch (Exception e) {
            }
            return;
        }

        ArrayList list = new ArrayList();

        for (int i = 0; i < mainList.size(); i++) {
            list.add(((PerformanceGoalSubTypeDT) mainList.get(i)).getGoalSubTypeDesc());
        }

        new MaterialDialog.Builder(activity)
                .title("Select Goal Sub Type")
                .items(list)
                .positiveColor(activity.getResources().getColor(R.color.teal_green)).itemsCallbackSingleChoice(
                0,
                new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog,
                                               View itemView, int which, CharSequence text) {

                        for (int i = 0; i < mainList.size(); i++) {
                            if (((PerformanceGoalSubTypeDT) mainList.get(i)).getGoalSubTypeDesc().equalsIgnoreCase(text.toString())) {

                                try {

                                    if (performanceGoalFormPostDT != null) {


                                        // The sub-type description is shown by the goal-form row;
                                        // the index drives later lookups.
                                        performanceGoalFormPostDT.setSubType(((PerformanceGoalSubTypeDT) mainList.get(i)).getGoalSubTypeDesc());
                                        performanceGoalFormPostDT.setSubTypeIndex(((PerformanceGoalSubTypeDT) mainList.get(i)).getGoalSubTypeIndex());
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
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();

                    }
                })
                .positiveText(R.string.choose)
                .show();
    }

    /**
     * Renders a two-line label: the hint at size 8 in #00a99d, a line break, then the value at
     * size 16 in #333333. The result is passed to the view as HTML from HtmlBuilder.
     */
    public void settextViewHintForPerformanceGoalForm(TextView view, String value, String hint) {
        HtmlBuilder builder = new HtmlBuilder();

        builder.font().size("8").color(Color.parseColor("#00a99d")).face("sans-serif-condensed").size(8).text(hint).close();
        builder.br();
        builder.font().size("16").color(Color.parseColor("#333333")).face("sans-serif-condensed").size(16).text(value).close();


        view.setText(builder.build());

    }

    /**
     * Same layout as settextViewHintForPerformanceGoalForm, but the value uses #CFC8C8, the
     * read-only colour, so locked fields keep their hint styling.
     */
    public void settextViewHintForPerformanceGoalForm_disabled(TextView view, String value, String hint) {
        HtmlBuilder builder = new HtmlBuilder();

        builder.font().size("8").color(Color.parseColor("#00a99d")).face("sans-serif-condensed").size(8).text(hint).close();
        builder.br();
        builder.font().size("16").color(Color.parseColor("#CFC8C8")).face("sans-serif-condensed").size(16).text(value).close();


        view.setText(builder.build());

    }

    /**
     * Rows are not selectable as list items; interaction happens through the widgets and click
     * listeners inside each row.
     */
    @Override
    public boolean isChildSelectable(int i, int i1) {
        return false;
    }


}
