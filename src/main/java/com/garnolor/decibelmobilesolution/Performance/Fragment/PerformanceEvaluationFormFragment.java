/*
 * Shows and submits one goal of a performance evaluation: the goal's own fields, its key measures,
 * and the goal status, rating and comments for both the employee and the line manager.
 * onCreateView splits a title argument on commas and tildes into goal, employee, manager and mode
 * fields. It then clears and reseeds the LitePal tables behind the form's header groups, copies
 * the stored goal's values into those tables, and builds a PerformanceEvaluationFormAdapter over
 * the header rows through getMessage. The save handler reads the first form-post, period and
 * line-comment rows back from the same tables, checks them for the caller's role, and passes them
 * to PerformanceGoalFormAdd_Update_Evaluation. When opened from a to-do item (isfromTodo "1"), the
 * buttons read Approve and Reject, and the form is filled only when a FragmentUpdateMessage
 * arrives on GlobalBus, which the fragment listens to between onStart and onStop.
 */
package com.garnolor.decibelmobilesolution.Performance.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceChildDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceEmpGoalProgressStatusDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceEvaluationEmployeeGoalRatingDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceEvaluationFormEmpLineCommentsDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceEvaluationLineGoalRatingDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceGoalFormActionHistoryDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceGoalFormDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceGoalFormKeyMeasuresDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceGoalFormPostDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceGoalTypeDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceGoalsDTInPerformanceGoalSubTypeDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceHeaderDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceHistoryDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceLineGoalProgressStatusDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceMeasuresAddUpdateGoal;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformancePeriodDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceUserGoalKeyMeasureDTinGoalDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.Performance.Adapter.PerformanceEvaluationFormAdapter;
import com.garnolor.decibelmobilesolution.Performance.PerformanceController;
import com.garnolor.decibelmobilesolution.Performance.PerformanceFormPostRequestDT;
import com.garnolor.decibelmobilesolution.R;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

/**
 * Flags in this class are Strings holding "0" or "1" and are compared with equalsIgnoreCase, so
 * any other value, including one left over from a short title, takes the "not equal" side of every
 * check. The server calls named performance_* come from PerformanceServiceFragment.
 */
public class PerformanceEvaluationFormFragment extends PerformanceServiceFragment {
    @BindView(R.id.expandle_listview)
    ExpandableListView expandableListView;
    /**
     * Replaced by a new adapter each time getMessage or initData runs, so a caller holding an
     * earlier reference keeps a stale adapter.
     */
    public PerformanceEvaluationFormAdapter expandableListAdapter;
    List<String> groupList;
    List<String> childList;
    Map<String, List<String>> mobileCollection;
    ArrayList<PerformanceChildDT> childDTS;
    ArrayList<PerformanceHeaderDT> headerDTS;

    @BindView(R.id.cancel_btn)
    TextView cancel_btn;
    @BindView(R.id.tv_lock)
    TextView tv_lock;
    @BindView(R.id.lock)
    ImageView lock;
    @BindView(R.id.ll_loc_unlock_goal)
    LinearLayout ll_loc_unlock_goal;
    @BindView(R.id.parent_linear_performanceFragment)
    RelativeLayout mainContainer;
    @BindView(R.id.save_btn)
    TextView save_btn;
    @BindView(R.id.button_container)
    LinearLayout button_container;
    /**
     * Defaults used when the title carries fewer than ten comma fields. readOnly counts as locked
     * for both "1" and "True" in the lock check.
     */
    private String isEvaluation = "1";
    private String approved = "0";
    private String readOnly = "0";
    /**
     * The three appraisal fields come from title fields 12 to 14. The index filters the period
     * lookup for the lock banner and is stamped on copied key measure rows. The description
     * appears in the "is Locked by LM" text.
     */
    private String AppraisalIndexFromEdit = "";
    private String AppraisalTypeFromEdit = "";
    private String AppraisalTypeDesFromEdit = "";
    private String appraisalIndexFromTodo = "";
    private String appraisalTypeFromTodo = "";
    String title = "";

    /**
     * Set from the "com.ncapdevi.sample.argsInstance" argument. It is compared with the integer
     * value of statusdraft, 22, both for the Save button and for the status sent on save.
     */
    int menuIndex = 0;
    /**
     * Status codes sent in the request. statusdraft is also parsed to an int for comparison with
     * menuIndex, so it must stay a numeric string. The reject call below passes the literal "27",
     * which equals statusrejected.
     */
    public static String statusdraft = "22";
    public static String statuspending = "25";
    public static String statusapproved = "26";
    public static String statusrejected = "27";
    /**
     * Static, so every instance of this fragment shares one value; it starts at the draft code.
     */
    public static String selectedStatus = statusdraft;

    /**
     * A goalIndex of "0" marks a new goal: it triggers performance_AddGoal_fromEvaluation, the
     * new-goal branch of getMessage, the draft status and the max-goal check in validate.
     */
    private String isEditable = "1", goalIndex = "0", goalTypeIndex = "0", goalSubTypeIndex = "0", period = "";

    /**
     * The two Bundle keys must match those read in onCreateView. menuIndex travels as an int,
     * while every other setting is packed into the title string as comma-separated fields.
     */
    public static PerformanceEvaluationFormFragment newInstance(int menuIndex, String title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", menuIndex);
        args.putString("TITLE", title);

        PerformanceEvaluationFormFragment fragment = new PerformanceEvaluationFormFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view returned by the parent is not used; this fragment inflates its own layout and
        // returns it.
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_performance_goal_form, container, false);
        // Binding must happen before any of the @BindView fields are touched below, including the
        // visibility calls and the click listeners.
        ButterKnife.bind(this, rootView);

        // With no arguments, title stays "" and neither split block runs, so every field keeps its
        // declared default.
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("TITLE", "");
            menuIndex = args.getInt("com.ncapdevi.sample.argsInstance", 0);
            Logger.d("todotest: checkinf_goalStatus: " + title);
        }

        try {
            // Field positions: 0 title, 1 goalIndex, 2 isEditable, 3 goalTypeIndex, 4
            // goalSubTypeIndex, 5 period, 6 isfromTodo, 7 employeeIndex, 8 lmIndex, 9
            // isEvaluation, 10 approved, 11 readOnly, 12 to 14 appraisal index, type and
            // description, 15 and 16 the to-do appraisal index and type. Each read has its own
            // try, so a short title leaves the later fields at their defaults. For example, "Edit
            // Goal,14,1,3,7" sets goalIndex "14", isEditable "1", goalTypeIndex "3" and
            // goalSubTypeIndex "7", and period stays "". String.split also drops trailing empty
            // fields.
            if (title.contains(",")) {
                try {
                    goalIndex = title.split(",")[1];
                } catch (Exception ignored) {
                }
                try {
                    isEditable = title.split(",")[2];
                } catch (Exception ignored) {
                }
                try {
                    goalTypeIndex = title.split(",")[3];
                } catch (Exception ignored) {
                }
                try {
                    goalSubTypeIndex = title.split(",")[4];
                } catch (Exception ignored) {
                }
                try {
                    period = title.split(",")[5];
                } catch (Exception ignored) {
                }
                try {
                    isfromTodo = title.split(",")[6];
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    employeeIndex = title.split(",")[7];
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    lmIndex = title.split(",")[8];
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    isEvaluation = title.split(",")[9];
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    approved = title.split(",")[10];
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    readOnly = title.split(",")[11];
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    AppraisalIndexFromEdit = title.split(",")[12];
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    AppraisalTypeFromEdit = title.split(",")[13];
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    AppraisalTypeDesFromEdit = title.split(",")[14];
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    appraisalIndexFromTodo = title.split(",")[15];
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    appraisalTypeFromTodo = title.split(",")[16];
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Overwriting title must come last, because every read above splits the full
                    // comma string.
                    title = title.split(",")[0];
                } catch (Exception ignored) {
                }
            }
            // The tilde form is checked on field 0 after the comma split, or on the whole title
            // when it has no comma. Its values override the comma fields. For example,
            // "Evaluation~12~0~1" gives employeeIndex "12", lmIndex "0", isEvaluation "1" and
            // title "Evaluation".
            if (title.contains("~")) {
                try {
                    employeeIndex = title.split("~")[1];
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    lmIndex = title.split("~")[2];
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    isEvaluation = title.split("~")[3];
                } catch (Exception e) {
                    e.printStackTrace();
                }
                title = title.split("~")[0];
            }
        } catch (Exception ignored) {

        }
        Logger.d("todotest: " + isfromTodo + " "
                + "~period: " + period
                + " "
                + "~goalTypeIndex: " + goalTypeIndex
                + " "
                + "~goalSubTypeIndex: " + goalSubTypeIndex
                + " "
                + "~isEvaluation:ItemTypeId(Todo) " + isEvaluation + " lmIndex: " + lmIndex + " empIndex: " + employeeIndex
                + " goalIndex:itemId(Todo) "
                + goalIndex
                + " "
                + "from_approved:Type(Todo) " + approved
                + " "
                + "readOnly"
                + readOnly
                + " AppraisalIndexFromEdit: " + AppraisalIndexFromEdit
                + " AppraisalTypeFromEdit: " + AppraisalTypeFromEdit
                + " AppraisalTypeDesFromEdit: " + AppraisalTypeDesFromEdit
                + " appraisalIndexFromTodo: " + appraisalIndexFromTodo
                + " appraisalTypeFromTodo: " + appraisalTypeFromTodo);
        // isCancel is still its initial "1" here. The call only has an effect outside the to-do
        // flow, where it also pushes the value to PerformanceMyEvaluationFragment.
        cancelGetListApi(isCancel);
        // The form tables are cleared so rows from a previously opened goal do not appear. They
        // are then reseeded with header 0 and its empty goal-form row, header 1 for key measures,
        // and header 2 with an empty line-comment row. The insert methods below find that
        // line-comment row through headerId "2".
        DataSupport.deleteAll(PerformanceHeaderDT.class);
        DataSupport.deleteAll(PerformanceGoalFormDT.class);
        DataSupport.deleteAll(PerformanceEvaluationFormEmpLineCommentsDT.class);
        DataSupport.deleteAll(PerformanceHistoryDT.class);

        new PerformanceHeaderDT("0", "").save();
        new PerformanceGoalFormDT("0", "", "", "", "", "", "", "", "", "").save();

        new PerformanceHeaderDT("1", "KEY MEASURES/PERFORMANCE EXPECTATIONS").save();
        new PerformanceHeaderDT("2", "").save();
        new PerformanceEvaluationFormEmpLineCommentsDT("2",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "").save();
        // The Action History group exists only in the read-only view, which matches the
        // performance_GetHistory_Evaluation call made later for isEditable "0".
        if (isEditable.equalsIgnoreCase("0"))
            new PerformanceHeaderDT("3", "Action History").save();

        // Pre-selects a goal status: the employee's own status when editing outside a to-do, the
        // line manager's status from a to-do. This runs before insertLocalFormData, which
        // overwrites a status only when it finds a row flagged "true". Otherwise the first row
        // picked here stays selected.
        if (isEditable.equalsIgnoreCase("1") || isfromTodo.equalsIgnoreCase("1")) {
            if (isEditable.equalsIgnoreCase("1") && isfromTodo.equalsIgnoreCase("0"))
                insertPreSelectedGoalStatusEmp();
            else if (isfromTodo.equalsIgnoreCase("1")) {
                Logger.d("abcd:isfromTodo: " + isfromTodo);
                insertPreSelectedGoalStatusLM();
            }
        }
        // The form-post table is emptied after the employee pre-select, which only logs its first
        // row. insertLocalFormData or getMessage then rebuilds it for this goal.
        DataSupport.deleteAll(PerformanceGoalFormPostDT.class);

        // Existing goals outside a to-do are copied into the form tables right away. In a to-do
        // the copy waits for the bus event handled in getMessage.
        try {
            if (isfromTodo.equalsIgnoreCase("0"))
                if (!goalIndex.equalsIgnoreCase("0")) {
                    Logger.d("http: trigger: " + goalIndex);
                    button_container.setVisibility(View.VISIBLE);

                    insertLocalFormData();
                }
        } catch (Exception ignored) {
        }

        // From a to-do, the goal, manager and employee indexes are passed to the inherited list
        // call with a fixed "1".
        if (isfromTodo.equalsIgnoreCase("0"))
            button_container.setVisibility(View.VISIBLE);
        else
            performance_GetGoal_List_Evaluation(mainContainer, "" + goalIndex, "" + lmIndex, "" + employeeIndex, "1");

        // A new goal starts the add flow. An existing goal outside a to-do builds the adapter now
        // through a direct getMessage call; null is accepted because getMessage never reads its
        // parameter. A to-do gets its adapter only from a bus event.
        if (goalIndex.equalsIgnoreCase("0"))
            performance_AddGoal_fromEvaluation("" + employeeIndex, isEvaluation);
        else if (isfromTodo.equalsIgnoreCase("0"))
            getMessage(null);
        // First visibility pass. The isEditable block below runs after it and sets the container
        // and button visibility again for every case outside a to-do: all hidden for isEditable
        // "0", all shown otherwise. So this pass mainly fixes the Save label. A menuIndex equal to
        // the draft code, 22, is excluded here.
        if (!goalIndex.equalsIgnoreCase("0") && isEditable.equalsIgnoreCase("1")
        && menuIndex != Integer.parseInt(PerformanceEvaluationFormFragment.statusdraft) && !isfromTodo.equalsIgnoreCase("1")) {
            button_container.setVisibility(View.VISIBLE);
            save_btn.setVisibility(View.VISIBLE);
            save_btn.setText("Save");

        } else if (goalIndex.equalsIgnoreCase("0") && !isEditable.equalsIgnoreCase("1")
                && !isfromTodo.equalsIgnoreCase("1")){

            button_container.setVisibility(View.VISIBLE);
            save_btn.setVisibility(View.GONE);
            save_btn.setText("Save");
        }
        Logger.d("isEditable: " + isEditable);
        // Read-only view. The period row is looked up by the title's period, matched against year,
        // and by its appraisal index. Only the first matching row's isLock is checked.
        if (isEditable.equalsIgnoreCase("0")) {
            List<PerformancePeriodDT> periodRows = DataSupport
                    .where("year = ? AND appraisalIndex = ? ", period, AppraisalIndexFromEdit)
                    .find(PerformancePeriodDT.class);
            // Shows the lock banner when readOnly is "1" or "True" or the period is locked. For
            // example, readOnly "True" with an unlocked period gives "This Goal is Locked by LM".
            // A period row with isLock "True" gives the appraisal description followed by " is
            // Locked by LM".
            if (readOnly.equalsIgnoreCase("1") || readOnly.equalsIgnoreCase("True") || (!periodRows.isEmpty() && periodRows.get(0).getIsLock().equalsIgnoreCase("True"))) {
                ll_loc_unlock_goal.setVisibility(View.VISIBLE);
                tv_lock.setVisibility(View.VISIBLE);
                lock.setVisibility(View.VISIBLE);
                if (!periodRows.isEmpty() && periodRows.get(0).getIsLock().equalsIgnoreCase("True"))
                    tv_lock.setText(AppraisalTypeDesFromEdit + " is Locked by LM");
                else
                    tv_lock.setText("This Goal is Locked by LM");

                lock.setBackgroundResource(R.drawable.ic_lock_white_24dp);
                lock.setVisibility(View.VISIBLE);
            } else {
                // Unlocked read-only state: the banner row and its text are hidden, and the lock
                // icon switches to the open drawable.
                ll_loc_unlock_goal.setVisibility(View.GONE);
                tv_lock.setVisibility(View.GONE);
                lock.setVisibility(View.GONE);
                tv_lock.setText("Lock");
                lock.setVisibility(View.VISIBLE);
                lock.setBackgroundResource(R.drawable.ic_lock_open_white_24dp);

            }
            // Read-only forms never show Save or Cancel. Action history is requested with the
            // appraisal index from the title, the goal index and the employee index.
            button_container.setVisibility(View.GONE);
            save_btn.setVisibility(View.GONE);
            cancel_btn.setVisibility(View.GONE);
            performance_GetHistory_Evaluation(AppraisalIndexFromEdit, goalIndex, employeeIndex);
        }else if(!isfromTodo.equalsIgnoreCase("1")){
            button_container.setVisibility(View.VISIBLE);
            save_btn.setVisibility(View.VISIBLE);
            cancel_btn.setVisibility(View.VISIBLE);

        }


        // Saving runs in stages: check the form-post row, pick the key measures, fill the request
        // object, then check the line-comment row for the caller's role and submit. Each check
        // that fails shows a snackbar and stops. An exception in the first stage, such as a null
        // field in the row, returns after printStackTrace with no message.
        save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    //verify data
                    PerformanceFormPostRequestDT form_obj = new PerformanceFormPostRequestDT();
                    try {

                        // The form-post row is the single row rebuilt by insertLocalFormData or
                        // getMessage. No row means there is nothing to submit.
                        PerformanceGoalFormPostDT dt_form_post = DataSupport.findFirst(PerformanceGoalFormPostDT.class);
                        if (dt_form_post != null) {
                            if (!dt_form_post.getType().isEmpty() && !dt_form_post.getSubType().isEmpty() &&
                                    !dt_form_post.getStartDate().isEmpty() && !dt_form_post.getEndDate().isEmpty() &&
                                    !dt_form_post.getTitle().isEmpty() && !dt_form_post.getDesc().isEmpty()) {
                                // "0" is tested before the empty string, so the two messages are
                                // kept apart. The max-goal and goal-type checks in validate run
                                // only after both pass.
                                if (dt_form_post.getWeightage().equalsIgnoreCase("0")) {
                                    ((MainActivity) MainActivity.activity).messageSnackBar("Weightage is mandatory");
                                    return;
                                } else if (dt_form_post.getWeightage().isEmpty()) {
                                    ((MainActivity) MainActivity.activity).messageSnackBar("Move Weightage bar to Select Weightage");
                                    return;
                                } else if (!validate(dt_form_post.getPeriod(), dt_form_post.getTypeIndex()))
                                    return;
                                //else save data
                                else {
                                    //validate measure
                                    List<PerformanceGoalFormKeyMeasuresDT> bulleted_list = new ArrayList<>();
                                    List<PerformanceGoalFormKeyMeasuresDT> measure_dt_list = new ArrayList<>();
                                    // The mode word in title picks the key measure filter. "Add"
                                    // uses period, goal type and appraisal index; "Edit" uses
                                    // period only; any other title uses period and goal type.
                                    // "Add" is tested first, so a title containing both words uses
                                    // the Add filter.
                                    if (title.contains("Add"))
                                        measure_dt_list = DataSupport
                                                .where("period = ? AND goalTypeIndex = ? AND appraisalIndex = ?",
                                                        dt_form_post.getPeriod(), dt_form_post.getTypeIndex(), dt_form_post.getAppraisalIndex())
                                                .find(PerformanceGoalFormKeyMeasuresDT.class);
                                    else if (title.contains("Edit")) {
                                        Logger.d("todotest:outside "
                                                + AppraisalIndexFromEdit
                                                + " : " + AppraisalTypeDesFromEdit + " : "
                                                + AppraisalTypeFromEdit);
                                        measure_dt_list = DataSupport
                                                .where("period = ? ",
                                                        dt_form_post.getPeriod())
                                                .find(PerformanceGoalFormKeyMeasuresDT.class);
                                    } else
                                        measure_dt_list = DataSupport
                                                .where("period = ? AND goalTypeIndex = ?",
                                                        dt_form_post.getPeriod(), dt_form_post.getTypeIndex())
                                                .find(PerformanceGoalFormKeyMeasuresDT.class);
                                    //create api object
                                    form_obj.setEmployeeIndex(employeeIndex + "");
                                    form_obj.setGoalType(dt_form_post.getTypeIndex());
                                    form_obj.setGoalTitle(dt_form_post.getTitle());
                                    form_obj.setDescription(dt_form_post.getDesc());
                                    form_obj.setFromDate(dt_form_post.getStartDate());
                                    form_obj.setToDate(dt_form_post.getEndDate());
                                    // This reads the same first form-post row again for the
                                    // appraisal index and review number. A null row leaves those
                                    // two request fields unset.
                                    try {
                                        PerformanceGoalFormPostDT dt = DataSupport.findFirst(PerformanceGoalFormPostDT.class);
                                        if (dt != null) {
                                            form_obj.setAppraisalIndex(dt.getAppraisalIndex());
                                            form_obj.setReviewNo(dt.getReview_no());
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // The goal target is not the raw weightage.
                                    // PerformanceController.getWeightageToSendToServer derives it
                                    // from the period, the goal type and the weightage.
                                    form_obj.setGoalTarget(PerformanceController.getWeightageToSendToServer(dt_form_post.getPeriod(), dt_form_post.getTypeIndex(), dt_form_post.getWeightage()));


                                    form_obj.setGoalIndex(goalIndex);
                                    form_obj.setGoalCategoryIndex(dt_form_post.getSubTypeIndex());
                                    // Example: lmIndex "0" and employeeIndex "12" send updateBy
                                    // "12"; lmIndex "5" sends "5".
                                    form_obj.setUpdateBy(lmIndex.equalsIgnoreCase("0") ? employeeIndex : lmIndex);
                                    // New goals and forms opened with menuIndex 22 are saved as
                                    // draft "22". Any other case is sent as pending "25", for
                                    // example goalIndex "14" with menuIndex 25.
                                    form_obj.setStatus(goalIndex.equalsIgnoreCase("0") || menuIndex == Integer.parseInt(statusdraft) ?  statusdraft : statuspending);
                                    // The signature is built by AppHelper from the employee index
                                    // alone.
                                    form_obj.setSignature(AppHelper.getSignature("" + employeeIndex));
                                    if (measure_dt_list != null) {
                                        // only the first three measures are sent
                                        if (measure_dt_list.size() > 3) {
                                            bulleted_list.add(measure_dt_list.get(0));
                                            bulleted_list.add(measure_dt_list.get(1));
                                            bulleted_list.add(measure_dt_list.get(2));
                                        } else
                                            bulleted_list.addAll(measure_dt_list);

                                        List<PerformanceGoalFormKeyMeasuresDT> all_data_list = DataSupport.findAll(PerformanceGoalFormKeyMeasuresDT.class);
                                        // The mandatory rule comes from the goal-type row for the
                                        // same period and type. If no such row exists, measures
                                        // are not checked. Only the sent measures are checked:
                                        // with four rows and only the fourth empty, no error is
                                        // raised.
                                        PerformanceGoalTypeDT goalTypeDT = DataSupport
                                                .where("period = ? AND goalTypeIndex = ? ",
                                                        dt_form_post.getPeriod(), dt_form_post.getTypeIndex()).findFirst(PerformanceGoalTypeDT.class);
                                        boolean error = false;
                                        if (goalTypeDT != null) {
                                            if (goalTypeDT.getIsMeasureMendatory().equalsIgnoreCase("1")) {
                                                for (PerformanceGoalFormKeyMeasuresDT dt : bulleted_list) {
                                                    if (dt.getKeyValue().isEmpty()) {
                                                        error = true;
                                                    }
                                                }
                                            }
                                        }

                                        if (error) {
                                            try {
                                                ((MainActivity) MainActivity.activity).messageSnackBar("Key Measure is mandatory.");
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            return;
                                        } else {
                                            // Each sent measure becomes a value and id pair. If
                                            // measure_dt_list were null, no measures would be set
                                            // and the request would go on without them.
                                            List<PerformanceMeasuresAddUpdateGoal> measures = new ArrayList<>();
                                            for (PerformanceGoalFormKeyMeasuresDT dt : bulleted_list) {
                                                measures.add(new PerformanceMeasuresAddUpdateGoal(dt.getKeyValue(), dt.getKeyId()));
                                            }
                                            form_obj.setMeasure(measures);
                                        }
                                    }

                                    Logger.d("post_parameter_saveTaxApi:123 " + new Gson().toJson(form_obj));
                                }
                            } else {
                                try {
                                    ((MainActivity) MainActivity.activity).messageSnackBar("Mandatory field(s) missing.");
                                } catch (Exception ignored) {
                                }
                                return;
                            }

                        } else {
                            try {
                                ((MainActivity) MainActivity.activity).messageSnackBar("Mandatory field(s) missing.");
                            } catch (Exception ignored) {
                            }
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }

                    Logger.d("insideSaveButton:1 insideSaveButton : " + form_obj.getDescription());
                    // From here the request is complete. The period row supplies the review
                    // number. If that table is empty, getReviewNo throws, the outer catch prints
                    // the exception, and nothing is submitted.
                    PerformanceGoalFormPostDT dt_form_post_obj = DataSupport
                            .findFirst(PerformanceGoalFormPostDT.class);

                    PerformancePeriodDT performancePeriodDT = DataSupport
                            .findFirst(PerformancePeriodDT.class);
                    PerformanceEvaluationFormEmpLineCommentsDT dt_line_comments = DataSupport
                            .findFirst(PerformanceEvaluationFormEmpLineCommentsDT.class);

                    PerformanceGoalsDTInPerformanceGoalSubTypeDT performanceGoalDt = DataSupport
                            .findFirst(PerformanceGoalsDTInPerformanceGoalSubTypeDT.class);
                    // Role dispatch. lmIndex "0" is the employee's own evaluation. A non-zero
                    // lmIndex outside a to-do checks the line-manager section unless
                    // PerformanceMyEvaluationFragment.lmAsEmployee is "1", in which case approved
                    // decides the section. In a to-do, a non-zero lmIndex checks the line-manager
                    // section. A non-zero lmIndex with isfromTodo neither "0" nor "1" matches no
                    // branch and does nothing.
                    if (dt_line_comments != null) {
                        // The combined message appears only when all four values are empty. If any
                        // one is set, the role-specific checks below report the first empty value
                        // for that role instead.
                        if (dt_line_comments.getGoalStatus_emp().equalsIgnoreCase("") &&
                                dt_line_comments.getGoalStatus_line().equalsIgnoreCase("") &&
                                dt_line_comments.getRating_line().equalsIgnoreCase("") &&
                                dt_line_comments.getRating_employee().equalsIgnoreCase(""))
                            ((MainActivity) MainActivity.activity).messageSnackBar("Please Select Goal Status, Rating and Type Comments in Employee Section");
                        else if (lmIndex.equalsIgnoreCase("0")) {
                            Logger.d("insideSaveButton: 2" + "insideSaveButton");
                            if (dt_line_comments.getGoalStatus_emp().equalsIgnoreCase("")) {
                                try {
                                    ((MainActivity) MainActivity.activity).messageSnackBar("Please Select Employee Goal Status");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (dt_line_comments.getRating_employee().equalsIgnoreCase("")) {
                                try {
                                    ((MainActivity) MainActivity.activity).messageSnackBar("Please Select Employee's Rating");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // Each submit first sets the shared cancel flag to "0", which has
                                // an effect only outside a to-do.
                                cancelGetListApi("0");
                                // Employee submission: employee comments, employee status and
                                // employee rating, with "0" in the position where line-manager
                                // submissions pass "1". The trailing fixed arguments are the same
                                // in every submit call here.
                                PerformanceGoalFormAdd_Update_Evaluation(form_obj,
                                        goalIndex,
                                        lmIndex,
                                        employeeIndex,
                                        performancePeriodDT.getReviewNo(),
                                        dt_line_comments.getComments_employee(),
                                        dt_line_comments.getGoalStatus_emp(),
                                        "0",
                                        dt_line_comments.getRating_employee(),
                                        "0",
                                        "0",
                                        "0", "0", isfromTodo, approved,
                                        isEvaluation, "1");
                            }
                        } else if (!lmIndex.equalsIgnoreCase("0")
                                && !PerformanceMyEvaluationFragment.lmAsEmployee.equalsIgnoreCase("1")
                                && isfromTodo.equalsIgnoreCase("0")) {
                            if (dt_line_comments.getGoalStatus_line()
                                    .equalsIgnoreCase("")) {
                                try {
                                    ((MainActivity) MainActivity.activity).messageSnackBar("Please Select LM Goal Status");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (dt_line_comments.getRating_line()
                                    .equalsIgnoreCase("")) {
                                try {
                                    ((MainActivity) MainActivity.activity).messageSnackBar("Please Select LM Rating");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                cancelGetListApi("0");
                                PerformanceGoalFormAdd_Update_Evaluation(form_obj,
                                        goalIndex,
                                        lmIndex,
                                        employeeIndex,
                                        performancePeriodDT.getReviewNo(),
                                        dt_line_comments.getComments_line(),
                                        dt_line_comments.getGoalStatus_line(),
                                        "1",
                                        dt_line_comments.getRating_line(),
                                        "0",
                                        "0",
                                        "0", "0", isfromTodo, approved,
                                        isEvaluation, "1");
                            }
                        } else {
                            // lmAsEmployee "1" means the manager's index is set but the employee
                            // section is used, unless approved is "1". In that case the
                            // line-manager section is checked and sent instead.
                            if (!lmIndex.equalsIgnoreCase("0")
                                    && PerformanceMyEvaluationFragment.lmAsEmployee.equalsIgnoreCase("1")
                                    && isfromTodo.equalsIgnoreCase("0")) {
                                if (!approved.equalsIgnoreCase("1")) {
                                    if (dt_line_comments.getGoalStatus_emp()
                                            .equalsIgnoreCase("")) {
                                        try {
                                            ((MainActivity) MainActivity.activity).messageSnackBar("Please Select Employee Goal Status");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else if (dt_line_comments.getRating_employee()
                                        .equalsIgnoreCase("")) {
                                        try {
                                            ((MainActivity) MainActivity.activity).messageSnackBar("Please Select Employee's Rating");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        cancelGetListApi("0");
                                        PerformanceGoalFormAdd_Update_Evaluation(form_obj,
                                                goalIndex,
                                                lmIndex,
                                                employeeIndex,
                                                performancePeriodDT.getReviewNo(),
                                                dt_line_comments.getComments_employee(),
                                                dt_line_comments.getGoalStatus_emp(),
                                                "0",
                                                dt_line_comments.getRating_employee(),
                                                "0",
                                                "0",
                                                "0", "0", isfromTodo, approved,
                                                isEvaluation, "1");
                                    }
                                } else {
                                    if (dt_line_comments.getGoalStatus_line()
                                            .equalsIgnoreCase("")) {
                                        try {
                                            ((MainActivity) MainActivity.activity).messageSnackBar("Please Select LM Goal Status");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else if (dt_line_comments.getRating_line()
                                        .equalsIgnoreCase("")) {
                                        try {
                                            ((MainActivity) MainActivity.activity).messageSnackBar("Please Select LM Rating");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        cancelGetListApi("0");
                                        PerformanceGoalFormAdd_Update_Evaluation(form_obj,
                                                goalIndex,
                                                lmIndex,
                                                employeeIndex,
                                                performancePeriodDT.getReviewNo(),
                                                dt_line_comments.getComments_line(),
                                                dt_line_comments.getGoalStatus_line(),
                                                "1",
                                                dt_line_comments.getRating_line(),
                                                "0",
                                                "0",
                                                "0", "0", isfromTodo, approved,
                                                isEvaluation, "1");
                                    }
                                }
                            } else {
                                // To-do approval: the line-manager status and rating are required,
                                // and the "1" section marker is sent as in the other line-manager
                                // paths.
                                if (!lmIndex.equalsIgnoreCase("0")
                                        && isfromTodo.equalsIgnoreCase("1")) {
                                    if (dt_line_comments.getGoalStatus_line()
                                            .equalsIgnoreCase("")) {
                                        try {
                                            ((MainActivity) MainActivity.activity).messageSnackBar("Please Select LM Goal Status");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else if (dt_line_comments.getRating_line()
                                            .equalsIgnoreCase("")) {
                                        try {
                                            ((MainActivity) MainActivity.activity).messageSnackBar("Please Select LM Rating");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        cancelGetListApi("0");
                                        PerformanceGoalFormAdd_Update_Evaluation(form_obj,
                                                goalIndex,
                                                lmIndex,
                                                employeeIndex,
                                                performancePeriodDT.getReviewNo(),
                                                dt_line_comments.getComments_line(),
                                                dt_line_comments.getGoalStatus_line(),
                                                "1",
                                                dt_line_comments.getRating_line(),
                                                "0",
                                                "0",
                                                "0", "0", isfromTodo, approved,
                                                isEvaluation, "1");
                                    }
                                }

                            }
                        }

                    } else {
                        ((MainActivity) MainActivity.activity).messageSnackBar("Mandatory field(s) missing.");
                    }
                    // Logs the request and the line-comment row joined as one string, so the JSON
                    // is a quoted string rather than an object.
                    Logger.d("post_parameter_saveTaxApi" + new Gson().toJson(form_obj + "\n" + dt_line_comments));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // In a to-do, Cancel acts as Reject. The cancelGetListApi call has no effect there because
        // isfromTodo is "1". The rejection uses the appraisal index and review number from the
        // form-post row, so with no row it stops with a message. Outside a to-do it sets the
        // cancel flag to "1" and pops the fragment.
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isfromTodo.equalsIgnoreCase("1")) {
                    cancelGetListApi("0");
                    PerformanceGoalFormPostDT dt_form_post_obj = DataSupport
                            .findFirst(PerformanceGoalFormPostDT.class);
                    Logger.d("post_parameter_saveTaxApi_form_obj:" + "Todo Reject: " + new Gson().toJson(dt_form_post_obj));
                    if (dt_form_post_obj == null) {
                        ((MainActivity) MainActivity.activity).messageSnackBar("Mandatory field(s) missing.");
                        return;
                    }
                    performance_RejectGoal(goalIndex,
                            lmIndex,
                            "27",
                            dt_form_post_obj.getAppraisalIndex(),
                            dt_form_post_obj.getReview_no(),
                            employeeIndex,
                            isfromTodo, approved,
                            isEvaluation, "0");
                } else {
                    cancelGetListApi("1");
                    ((MainActivity) MainActivity.activity).mNavController.popFragment();
                }
            }
        });
        return rootView;

    }

    /**
     * Outside a to-do, stores the flag here and copies it into
     * PerformanceMyEvaluationFragment.fragment.isCancel_, so the two fragments hold the same
     * value. In a to-do it changes nothing.
     */
    private void cancelGetListApi(String cancel) {
        if (isfromTodo.equalsIgnoreCase("0")) {
            isCancel = cancel;
            PerformanceMyEvaluationFragment.fragment.isCancel_ = isCancel;
        }
    }

    /**
     * Clears the history, key-measure, header and goal-form tables and seeds header 0 with an
     * empty goal form. It then seeds header 1 with four fixed key-measure rows numbered "4" down
     * to "1" and one action-history row with fixed values, and builds the adapter as getMessage
     * does. Unlike onCreateView, it adds no header 2.
     */
    private void initData() {
        List<PerformanceHeaderDT> list_pending = new ArrayList<>();
        DataSupport.deleteAll(PerformanceGoalFormActionHistoryDT.class);
        DataSupport.deleteAll(PerformanceGoalFormKeyMeasuresDT.class);
        DataSupport.deleteAll(PerformanceHeaderDT.class);
        DataSupport.deleteAll(PerformanceGoalFormDT.class);
        //headers
        new PerformanceHeaderDT("0", "").save();
        new PerformanceGoalFormDT("0", "", "", "", "", "", "", "", "", "").save();
        new PerformanceHeaderDT("1", "KEY MEASURES/PERFORMANCE EXPECTATIONS").save();
        new PerformanceGoalFormKeyMeasuresDT("1", "4", "ExceptionalPerformance", "").save();
        new PerformanceGoalFormKeyMeasuresDT("1", "3", "Very Good Performance", "").save();
        new PerformanceGoalFormKeyMeasuresDT("1", "2", "Good Performance", "").save();
        new PerformanceGoalFormKeyMeasuresDT("1", "1", "Needs Improvement", "").save();
        // Every column of this history row is a literal, and it is saved under "2".
        new PerformanceGoalFormActionHistoryDT("2", "jordan", "2/2/21", "casey", "good", "abc", "3/5/21", "riley", "xyz", "abc", "4/5/21", "xyz", "lkjdls").save();
        list_pending.addAll(DataSupport.findAll(PerformanceHeaderDT.class)); // get list from db
        try {
            if (list_pending.size() > 0) {
                // The adapter gets the header rows plus every mode and index field parsed from the
                // title, so those fields must be set before this runs.
                expandableListAdapter = new PerformanceEvaluationFormAdapter(MainActivity.activity, getContext(), list_pending, isEditable,
                        isEvaluation, lmIndex, goalSubTypeIndex, goalIndex, isfromTodo, employeeIndex, approved, title, period,
                        goalTypeIndex, AppraisalIndexFromEdit, AppraisalTypeFromEdit);
                expandableListView.setAdapter(expandableListAdapter);
                int groupCount = expandableListAdapter.getGroupCount();
                // Every group is expanded so the sections open without user taps.
                for (int i = 0; i < groupCount; i++) {
                    expandableListView.expandGroup(i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * title here is the parsed field 0 or tilde part 0, not the full packed argument.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, true, false, this, true);
    }

    /**
     * Returns false and shows a message when the goal type row is missing, its counts are not
     * integers, or, for a new goal, the limit is reached. Example: a total of 5 with a maximum of
     * 5 blocks another goal.
     */
    private boolean validate(String period, String typeIndex) {
        try {
            PerformanceGoalTypeDT goalTypeDT = DataSupport.where("period = ? AND goalTypeIndex = ?  ", period, typeIndex).findFirst(PerformanceGoalTypeDT.class);
            if (goalTypeDT == null) {
                Logger.d("Something went wrong. : " + "goalTypeDT = null");
                ((MainActivity) MainActivity.activity).messageSnackBar("Something went wrong.");
                return false;
            }
            if (goalIndex.equalsIgnoreCase("0") && Integer.parseInt(goalTypeDT.getTotalNoOfGoal()) >= Integer.parseInt(goalTypeDT.getMaxGoals())) {
                ((MainActivity) MainActivity.activity).messageSnackBar("Max Goals limit exceed.");
                return false;
            }
        } catch (Exception e) {
            Logger.d("Something went wrong. : " + e.getMessage());
            ((MainActivity) MainActivity.activity).messageSnackBar("Something went wrong.");
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Listening begins at onStart. A FragmentUpdateMessage posted before then, or after onStop,
     * does not reach getMessage.
     */
    @Override
    public void onStart() {
        super.onStart();
        GlobalBus.getBus().register(this);

    }

    @Override
    public void onStop() {
        super.onStop();
        GlobalBus.getBus().unregister(this);
    }

    /**
     * These fields are declared below the methods but initialized at construction, so onCreateView
     * sees "0" and "1" before parsing the title.
     */
    String isfromTodo = "0", employeeIndex = "0", lmIndex = "0";
    public String isCancel = "1";

    /**
     * Runs from the bus and once directly from onCreateView. In a to-do it turns the buttons into
     * Approve and Reject and copies the goal into the form tables first, so the adapter built at
     * the end sees that data.
     */
    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage) {
        if (isfromTodo.equalsIgnoreCase("1")) {
            button_container.setVisibility(View.VISIBLE);
            save_btn.setVisibility(View.VISIBLE);
            cancel_btn.setVisibility(View.VISIBLE);
            cancel_btn.setText("Reject");
            save_btn.setText("Approve");
            insertLocalFormData();
        }
        // For a new goal, the form post row is tied to a period. If rows exist for the last stored
        // period, the first row takes the year of that period too. Otherwise the table is
        // replaced by one blank row.
        if (goalIndex.equalsIgnoreCase("0")) {
            // A new goal has nothing to copy. This block only ties the form-post row to the most
            // recent period, or leaves one empty row for the adapter to fill.
            List<PerformancePeriodDT> list_pending = new ArrayList<>();
            list_pending.addAll(DataSupport.findAll(PerformancePeriodDT.class)); // get list from db
            try {
                Logger.d("post_parameter_saveTaxApi_form_obj:1234444444444: " + " inside evaluationGetMessage: " + "agyaa");
                // "Last" means the final row findAll returns. An empty period table leaves the
                // form-post table as onCreateView left it, which is empty.
                if (list_pending.size() > 0) {
                    List<PerformanceGoalFormPostDT> periodDT = DataSupport
                            .where("period = ? ",
                                    list_pending.get(list_pending.size() - 1).getYear())
                            .find(PerformanceGoalFormPostDT.class);
                    if (periodDT.size() > 0) {
                        PerformanceGoalFormPostDT dt_form_post_obj = DataSupport
                                .findFirst(PerformanceGoalFormPostDT.class);
                        dt_form_post_obj.setPeriod(list_pending.get(list_pending.size() - 1).getYear());
                        dt_form_post_obj.save();
                    } else {
                        DataSupport.deleteAll(PerformanceGoalFormPostDT.class);
                        new PerformanceGoalFormPostDT("0",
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
                                "",
                                "",
                                "",
                                "",
                                "").save();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The adapter is rebuilt from the current header rows on every call, so it reflects rows
        // written by insertLocalFormData just above.
        List<PerformanceHeaderDT> list_pending = new ArrayList<>();
        list_pending.addAll(DataSupport.findAll(PerformanceHeaderDT.class)); // get list from db
        try {
            if (list_pending.size() > 0) {
                expandableListAdapter = new PerformanceEvaluationFormAdapter(MainActivity.activity,
                        getContext(), list_pending, isEditable, isEvaluation, lmIndex,
                        goalSubTypeIndex, goalIndex, isfromTodo, employeeIndex, approved, title, period,
                        goalTypeIndex, AppraisalIndexFromEdit, AppraisalTypeFromEdit);
                expandableListView.setAdapter(expandableListAdapter);
                int groupCount = expandableListAdapter.getGroupCount();
                for (int i = 0; i < groupCount; i++) {
                    expandableListView.expandGroup(i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies a stored goal into the form tables. The goal row is matched by period, type index,
     * sub-type index and goal index from the title. It replaces the form-post row with the goal's
     * values, replaces the key measures when any are found, and merges the flagged status and
     * rating rows into the headerId "2" line-comment row. If no goal row matches, nothing is
     * written.
     */
    private void insertLocalFormData() {
        ((MainActivity) getActivity()).showData(mainContainer);
        Logger.d("inside period: " + period + " goalsTypeIndex: " + goalTypeIndex
                + " goalsSubTypeIndex: " + goalSubTypeIndex + " goalIndex: " + goalIndex);
        PerformanceGoalsDTInPerformanceGoalSubTypeDT parentDt = DataSupport
                .where("period = ? AND goalsTypeIndex = ? AND goalsSubTypeIndex = ? AND goalIndex = ? ",
                        period, goalTypeIndex, goalSubTypeIndex, goalIndex)
                .findFirst(PerformanceGoalsDTInPerformanceGoalSubTypeDT.class);
        if (parentDt != null) {
            DataSupport.deleteAll(PerformanceGoalFormPostDT.class);
        // The argument order must match the PerformanceGoalFormPostDT constructor: period,
        // appraisal index, type and description, goal type description and index, sub-type
        // description and index, dates, target, remaining weightage, title, description and review
        // number.
        new PerformanceGoalFormPostDT("0",
                    parentDt.getPeriod(),
                    parentDt.getAppraisalIndex() + "",
                    parentDt.getAppraisalType() + "",
                    parentDt.getAppraisalTypeDec() + "",
                    parentDt.getGoalTypeDescription() ,
                    parentDt.getGoalsTypeIndex() ,
                    parentDt.getGoalSubTypeDescription() ,
                    parentDt.getGoalsSubTypeIndex() ,
                    parentDt.getGoalStartDate() ,
                    parentDt.getGoalEndDate() ,
                    parentDt.getGoalTarget() ,
                    parentDt.getRemainingWeightage() ,
                    parentDt.getGoalTitle() ,
                    parentDt.getGoalDescription() ,
                    parentDt.getReviewNo()
            ).save();

            PerformanceGoalFormPostDT dt_form_post_obj = DataSupport
                    .findFirst(PerformanceGoalFormPostDT.class);
            Logger.d("PerformanceGoalsDTInPerformanceGoalSubTypeDT =>parentDt: " + "    " + new Gson().toJson(dt_form_post_obj));
            Logger.d("PerformanceGoalFormPostDT.saveNewData: " + " ~ "
                    + parentDt.getPeriod() + " ~ "
                    + parentDt.getGoalsTypeIndex() + " ~ "
                    + parentDt.getGoalsSubTypeIndex()+ " ~ "
                    + parentDt.getGoalStartDate()+ " ~ "
                    + parentDt.getGoalEndDate()+ " ~ "
                    + parentDt.getGoalTarget()+ " ~ "
                    + parentDt.getGoalTitle()+ " ~ "
                    + parentDt.getGoalDescription());
            //measures
            List<PerformanceUserGoalKeyMeasureDTinGoalDT> measuresDTS = new ArrayList<>();
            // Measures are filtered by period, the title's type and sub-type indexes, and the goal
            // row's index.
            measuresDTS.addAll(DataSupport
                    .where("period = ? AND goalSubTypeIndex = ? AND goalSubTypeGoalIndex = ? AND performanceGoalsInPerformanceGoalSubTypeDTIndex = ? ",
                            period, goalTypeIndex, goalSubTypeIndex, parentDt.getGoalIndex())
                    .find(PerformanceUserGoalKeyMeasureDTinGoalDT.class));
            // The key-measure table is replaced only when at least one measure is found. Otherwise
            // rows already there stay, and the save handler may pick them up.
            if (!measuresDTS.isEmpty()) {
                DataSupport.deleteAll(PerformanceGoalFormKeyMeasuresDT.class);
                for (PerformanceUserGoalKeyMeasureDTinGoalDT dt : measuresDTS) {
                    // Copied rows are stamped with the title's goal type, period and appraisal
                    // fields, the columns the save handler filters on.
                    new PerformanceGoalFormKeyMeasuresDT("1",
                            dt.getGoalKeyMeasureDesc() + "",
                            dt.getGoalKeyMeasureIndex() + "",
                            dt.getGoalKeyMeasureValue() + "",
                            goalTypeIndex,
                            period,
                            AppraisalIndexFromEdit,
                            AppraisalTypeFromEdit,
                            AppraisalTypeDesFromEdit).save();
                }
            }
            //insert goal Status
            PerformanceEvaluationFormEmpLineCommentsDT dt_line_comments = new PerformanceEvaluationFormEmpLineCommentsDT();
            if (DataSupport.where("headerId = ? ", "2")
                    .find(PerformanceEvaluationFormEmpLineCommentsDT.class).size() > 0) {
                dt_line_comments = DataSupport
                        .where("headerId = ? ", "2")
                        .findFirst(PerformanceEvaluationFormEmpLineCommentsDT.class);
            }
            Logger.d("ABCD" + "PerformanceEvaluationFormEmpLineCommentsDT => " + new Gson().toJson(dt_line_comments));
            List<PerformanceLineGoalProgressStatusDT> progressList = DataSupport
                    .where("period = ? AND goalTypeIndex = ? AND goalSubTypeIndex = ? AND goalSubTypeGoalIndex = ?",
                            period, goalTypeIndex, goalSubTypeIndex, goalIndex)
                    .find(PerformanceLineGoalProgressStatusDT.class);
            Logger.d("progressList: " + progressList.size());
            List<PerformanceEmpGoalProgressStatusDT> progressEmpList = DataSupport
                    .where("period = ? AND goalTypeIndex = ? AND goalSubTypeIndex = ? AND goalSubTypeGoalIndex = ?",
                            period, goalTypeIndex, goalSubTypeIndex, goalIndex)
                    .find(PerformanceEmpGoalProgressStatusDT.class);
            // For each source, only the first row flagged "true" is copied, and the loop stops
            // there. With no flagged row, the earlier value is kept, for example the pre-selected
            // first status.
            for (int i = 0; i < progressList.size(); i++) {
                if (progressList.get(i).getIsEmployeeGoalProgressStatus().equalsIgnoreCase("true")) {
                    Logger.d("progressList:Line " + progressList.get(i).getIsEmployeeGoalProgressStatus());
                    Logger.d("progressList:Line " + progressList.get(i).getDescription());
                    dt_line_comments.setGoalStatus_line(progressList.get(i).getGoalStatus());
                    dt_line_comments.setGoalStatusDesc_line(progressList.get(i).getDescription());
                    break;
                }
            }

            for (int i = 0; i < progressEmpList.size(); i++) {
                if (progressEmpList.get(i).getIsEmployeeGoalProgressStatus().equalsIgnoreCase("true")) {
                    Logger.d("progressList:Employee " + progressEmpList.get(i).getIsEmployeeGoalProgressStatus());
                    dt_line_comments.setGoalStatus_emp(progressEmpList.get(i).getGoalStatus());
                    dt_line_comments.setGoalStatusDesc_emp(progressEmpList.get(i).getDescription());
                    break;
                }
            }
            //ratings
            List<PerformanceEvaluationEmployeeGoalRatingDT> ratingDTS = DataSupport
                    .where("period = ? AND goalTypeIndex = ? AND goalSubTypeIndex = ? AND goalSubTypeGoalIndex = ?",
                            period, goalTypeIndex, goalSubTypeIndex, goalIndex)
                    .find(PerformanceEvaluationEmployeeGoalRatingDT.class);
            for (int i = 0; i < ratingDTS.size(); i++) {
                if (ratingDTS.get(i).getIsEmployeeRating().equalsIgnoreCase("true")) {
                    dt_line_comments.setEmpRatingDesc(ratingDTS.get(i).getGoalRateDesc());
                    dt_line_comments.setRating_employee(ratingDTS.get(i).getGoalRateNo());
                    dt_line_comments.setComments_employee(ratingDTS.get(i).getEmployeeComments());
                    break;
                }
            }
            List<PerformanceEvaluationLineGoalRatingDT> ratingDTList = DataSupport
                    .where("period = ? AND goalTypeIndex = ? AND goalSubTypeIndex = ? AND goalSubTypeGoalIndex = ?",
                            period, goalTypeIndex, goalSubTypeIndex, goalIndex)
                    .find(PerformanceEvaluationLineGoalRatingDT.class);
            // Line-manager ratings are also chosen by their isEmployeeRating flag, the same getter
            // used for employee ratings.
            for (int i = 0; i < ratingDTList.size(); i++) {
                if (ratingDTList.get(i).getIsEmployeeRating().equalsIgnoreCase("true")) {
                    dt_line_comments.setLineRatingDesc(ratingDTList.get(i).getGoalRateDesc());
                    dt_line_comments.setRating_line(ratingDTList.get(i).getGoalRateNo());
                    dt_line_comments.setComments_line(ratingDTList.get(i).getEmployeeComments());
                    break;
                }
            }
            // Set again so a newly created row, made when no headerId "2" row existed, can still
            // be found by later lookups.
            dt_line_comments.setHeaderId("2");
            dt_line_comments.save();
            Logger.d("PerformanceEvaluationFormEmpLineCommentsDT => " + new Gson().toJson(dt_line_comments));
        }
    }
    /**
     * Employee-side pre-select. It takes the first employee progress row for the goal without
     * checking its flag. For example, rows for status A then B select A, unless
     * insertLocalFormData later finds a row flagged "true".
     */
    private void insertPreSelectedGoalStatusEmp() {
        ((MainActivity) getActivity()).showData(mainContainer);
        Logger.d("inside period: " + period + " goalsTypeIndex: " + goalTypeIndex
                + " goalsSubTypeIndex: " + goalSubTypeIndex + " goalIndex: " + goalIndex);
        PerformanceGoalsDTInPerformanceGoalSubTypeDT parentDt = DataSupport
                .where("period = ? AND goalsTypeIndex = ? AND goalsSubTypeIndex = ? AND goalIndex = ? ",
                        period, goalTypeIndex, goalSubTypeIndex, goalIndex)
                .findFirst(PerformanceGoalsDTInPerformanceGoalSubTypeDT.class);
        if (parentDt != null) {
            // The form-post row is read only for the log. onCreateView clears that table after
            // this method returns.
            PerformanceGoalFormPostDT dt_form_post_obj = DataSupport
                    .findFirst(PerformanceGoalFormPostDT.class);
            Logger.d("PerformanceGoalsDTInPerformanceGoalSubTypeDT =>parentDt: " + "    " + new Gson().toJson(dt_form_post_obj));
            //insert goal Status
            PerformanceEvaluationFormEmpLineCommentsDT dt_line_comments = new PerformanceEvaluationFormEmpLineCommentsDT();
            if (DataSupport.where("headerId = ? ", "2")
                    .find(PerformanceEvaluationFormEmpLineCommentsDT.class).size() > 0) {
                dt_line_comments = DataSupport
                        .where("headerId = ? ", "2")
                        .findFirst(PerformanceEvaluationFormEmpLineCommentsDT.class);
            }
            Logger.d("ABCD" + "PerformanceEvaluationFormEmpLineCommentsDT => " + new Gson().toJson(dt_line_comments));
            List<PerformanceEmpGoalProgressStatusDT> progressEmpList = DataSupport
                    .where("period = ? AND goalTypeIndex = ? AND goalSubTypeIndex = ? AND goalSubTypeGoalIndex = ?",
                            period, goalTypeIndex, goalSubTypeIndex, goalIndex)
                    .find(PerformanceEmpGoalProgressStatusDT.class);
            if (progressEmpList.size() > 0) {
                Logger.d("progressList:Employee " + progressEmpList.get(0).getIsEmployeeGoalProgressStatus());
                dt_line_comments.setGoalStatus_emp(progressEmpList.get(0).getGoalStatus());
                dt_line_comments.setGoalStatusDesc_emp(progressEmpList.get(0).getDescription());
            }
            dt_line_comments.setHeaderId("2");
            dt_line_comments.save();
            Logger.d("PerformanceEvaluationFormEmpLineCommentsDT => " + new Gson().toJson(dt_line_comments));
        }
    }
    /**
     * Line-manager pre-select for to-do items. It writes the first line progress row's status and
     * description into the headerId "2" row. It runs only when the goal row for the title's
     * indexes exists.
     */
    private void insertPreSelectedGoalStatusLM() {
        ((MainActivity) getActivity()).showData(mainContainer);
        Logger.d("inside period: " + period + " goalsTypeIndex: " + goalTypeIndex
                + " goalsSubTypeIndex: " + goalSubTypeIndex + " goalIndex: " + goalIndex);
        PerformanceGoalsDTInPerformanceGoalSubTypeDT parentDt = DataSupport
                .where("period = ? AND goalsTypeIndex = ? AND goalsSubTypeIndex = ? AND goalIndex = ? ",
                        period, goalTypeIndex, goalSubTypeIndex, goalIndex)
                .findFirst(PerformanceGoalsDTInPerformanceGoalSubTypeDT.class);
        if (parentDt != null) {
            //insert goal Status
            PerformanceEvaluationFormEmpLineCommentsDT dt_line_comments = new PerformanceEvaluationFormEmpLineCommentsDT();
            if (DataSupport.where("headerId = ? ", "2")
                    .find(PerformanceEvaluationFormEmpLineCommentsDT.class).size() > 0) {
                dt_line_comments = DataSupport
                        .where("headerId = ? ", "2")
                        .findFirst(PerformanceEvaluationFormEmpLineCommentsDT.class);
            }
            List<PerformanceLineGoalProgressStatusDT> progressList = DataSupport
                    .where("period = ? AND goalTypeIndex = ? AND goalSubTypeIndex = ? AND goalSubTypeGoalIndex = ?",
                            period, goalTypeIndex, goalSubTypeIndex, goalIndex)
                    .find(PerformanceLineGoalProgressStatusDT.class);
            if (progressList.size() > 0) {
                dt_line_comments.setGoalStatus_line(progressList.get(0).getGoalStatus());
                dt_line_comments.setGoalStatusDesc_line(progressList.get(0).getDescription());
            }
            dt_line_comments.setHeaderId("2");
            dt_line_comments.save();
            Logger.d("PerformanceEvaluationFormEmpLineCommentsDT => " + "123: " + new Gson().toJson(dt_line_comments));
        }
    }
}
