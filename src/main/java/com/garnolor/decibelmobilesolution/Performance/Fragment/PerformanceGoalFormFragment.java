/*
 * Shows a form for adding, editing or viewing one performance goal and posts it through the
 * inherited PerformanceServiceFragment calls. onCreateView parses the parameters packed into the
 * title argument, rebuilds the cached header, form and post tables, and then either loads the goal
 * from cached goal rows, requests it for a to-do, or starts a new goal. getMessage builds the
 * expandable list adapter from the PerformanceHeaderDT rows, and it runs directly or when a bus
 * event arrives between onStart and onStop. The save handler reads the single
 * PerformanceGoalFormPostDT row and the key measure rows that the adapter edits, checks them, and
 * sends one request. Every step shares state through these cached tables rather than through
 * fields passed between objects.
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
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceGoalFormActionHistoryDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceGoalFormDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceGoalFormKeyMeasuresDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceGoalFormPostDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceGoalTypeDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceGoalsDTInPerformanceGoalSubTypeDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceHeaderDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceHistoryDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceMeasuresAddUpdateGoal;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformancePeriodDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceUserGoalKeyMeasureDTinGoalDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.Performance.Adapter.PerformanceGoalsFormAdapter;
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
 * Each row of PerformanceHeaderDT becomes one group of the expandable list, so the headers saved
 * in onCreateView decide which sections the form shows.
 */
public class PerformanceGoalFormFragment extends PerformanceServiceFragment {
    public static PerformanceGoalFormFragment fragment;

    /**
     * Builds the fragment with the menu index and a title string that can carry the comma- and
     * tilde-separated parameters parsed in onCreateView.
     */
    public static PerformanceGoalFormFragment newInstance(int instance, String title) {
        Logger.d("mmmjdjdjdjdj: khlsjlskdjsld");
        Bundle args = new Bundle();
        // The same key is read back in onCreateView, and a missing key gives menuIndex 0.
        args.putInt("com.ncapdevi.sample.argsInstance", instance);
        args.putString("TITLE", title);
        PerformanceGoalFormFragment fragment = new PerformanceGoalFormFragment();
        fragment.setArguments(args);
        return fragment;
    }

    ArrayList<PerformanceChildDT> childDTS;

    ArrayList<PerformanceHeaderDT> headerDTS;
    @BindView(R.id.expandle_listview)
    ExpandableListView expandableListView;
    @BindView(R.id.ll_loc_unlock_goal)
    LinearLayout ll_loc_unlock_goal;
    @BindView(R.id.save_btn)
    TextView save_btn;
    @BindView(R.id.cancel_btn)
    TextView cancel_btn;
    @BindView(R.id.lock)
    ImageView lock;
    @BindView(R.id.tv_lock)
    TextView tv_lock;
    @BindView(R.id.button_container)
    LinearLayout button_container;
    @BindView(R.id.parent_linear_performanceFragment)
    RelativeLayout mainContainer;


    List<String> groupList;
    List<String> childList;
    public PerformanceGoalsFormAdapter expandableListAdapter;
    Map<String, List<String>> mobileCollection;
    /**
     * Holds the whole title argument until parsing, then only the display part before the first
     * comma or tilde, which is also what onResume shows.
     */
    String title = "";
    /**
     * Compared with statusdraft (20) to choose the save label and the status sent on save.
     */
    int menuIndex = 0;
    /**
     * "1" lets the form be edited and shows the save buttons; "0" adds the Action History section,
     * shows the lock banner and hides the buttons.
     */
    private String isEditable = "1";
    /**
     * "0" means a new goal: onCreateView calls performance_AddGoal, getMessage prepares a blank
     * post row, and validate applies the goal count limit.
     */
    private String goalIndex = "0";
    private String goalTypeIndex = "0";
    private String goalSubTypeIndex = "0";
    private String period = "";
    /**
     * Passed to performance_AddGoal when a new goal is opened.
     */
    private String isEvaluation = "0";
    /**
     * "1" together with an unlocked period switches the lock banner in onCreateView between the
     * open lock and the locked text.
     */
    private String approved = "0";
    /**
     * Read as "1" or "True" to choose the locked banner text for approved goals.
     */
    private String readOnly = "0";
    /**
     * Used to find the lock state of the period and as the appraisal index for the history request
     * when not opened from a to-do.
     */
    private String AppraisalIndexFromEdit = "";
    private String AppraisalTypeFromEdit = "";
    private String AppraisalTypeDesFromEdit = "";
    /**
     * "1" applies the remaining-weightage and goal-count limits in the save handler and sets the
     * loader flag passed to cancelGetListApi.
     */
    private String isInitiateForm = "0";
    private String appraisalIndexFromTodo = "";
    private String appraisalTypeFromTodo = "";
    /**
     * Copied by cancelGetListApi into PerformanceMyGoalsFragment; it starts as "1" and is set to
     * "0" just before a save request.
     */
    public String isCancel = "1";
    private String loader = "0";

    /**
     * Kept as strings so they can go straight into the request, while statusdraft is parsed to an
     * int for comparison with menuIndex.
     */
    String statusdraft = "20",
            statuspending = "21",
            statusapproved = "22",
            statusrejected = "23";

    /**
     * isfromTodo "0" means the goal is read from the local cache; any other value requests it with
     * performance_GetGoal_List.
     */
    String employeeIndex = "0", lmIndex = "0", isfromTodo = "0";


    /**
     * The order of steps matters: parameters are parsed first, the tables are cleared and seeded
     * before any adapter is built, and the goal data is loaded or requested before the buttons and
     * lock banner are set.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_performance_goal_form2, container, false);
        // Binds the @BindView fields to this view, so no view field can be used before this call.
        ButterKnife.bind(this, view);

        // Without arguments the title stays empty and every parameter keeps its default, which
        // opens a new editable goal.
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("TITLE", "");
            menuIndex = args.getInt("com.ncapdevi.sample.argsInstance", 0);
            Logger.d("check_goalStatus:  menuIndex/GoalStatus: " + menuIndex);
        }

        // The title carries extra comma- or tilde-separated parameters after the display title
        try {
            // Each field is read in its own try, so a short list only leaves the later fields at
            // their defaults. For "Edit Goal,45,1,3,7,2021,0,101,202" this gives goalIndex 45,
            // isEditable 1, goalTypeIndex 3, goalSubTypeIndex 7, period 2021, isfromTodo 0,
            // employeeIndex 101 and lmIndex 202. String.split drops trailing empty fields, so
            // "Edit,45,," leaves isEditable at "1".
            if (title.contains(",")) {
                try {
                    goalIndex = title.split(",")[1];
                } catch (Exception e) {

                }
                try {
                    isEditable = title.split(",")[2];
                } catch (Exception e) {

                }
                try {
                    goalTypeIndex = title.split(",")[3];
                } catch (Exception e) {

                }
                try {
                    goalSubTypeIndex = title.split(",")[4];
                } catch (Exception e) {

                }
                try {
                    period = title.split(",")[5];
                } catch (Exception e) {

                }

                try {
                    // Positions 6 to 16 are needed only for the to-do, view and approval paths, so
                    // a missing field here keeps its default.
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
                    // Stripping runs last because every index above is read from the full comma
                    // string.
                    title = title.split(",")[0];
                } catch (Exception e) {

                }
            }
            // Runs on the title left after the comma step, so a tilde list is read only from the
            // part before any comma. "Add Goal~101~202~0~1" gives employeeIndex 101, lmIndex 202,
            // isEvaluation 0, isInitiateForm 1 and the title "Add Goal".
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

                try {
                    isInitiateForm = title.split("~")[4];
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // This split has no inner try; the outer catch only stops a failure here from
                // ending the method.
                title = title.split("~")[0];
            }
        } catch (Exception e) {

        }

        Logger.d("todotest: " + isfromTodo + " ~period: " + period + " ~goalTypeIndex: " + goalTypeIndex + " ~goalSubTypeIndex: " + goalSubTypeIndex + " ~isEvaluation: " + isEvaluation + " lmIndex: " + lmIndex + " empIndex: " + employeeIndex + "" +
                "goalIndex: " + goalIndex + " from_approved: " + approved + " readOnly: " + readOnly + " AppraisalIndexFromEdit: " + AppraisalIndexFromEdit + " AppraisalTypeFromEdit: " + AppraisalTypeFromEdit + " AppraisalTypeDesFromEdit: " + AppraisalTypeDesFromEdit + " isIntiateForm: " + isInitiateForm + " appraisalIndexFromTodo: " + appraisalIndexFromTodo + " appraisalTypeFromTodo: " + appraisalTypeFromTodo);
        // Resets the cancel flag of PerformanceMyGoalsFragment on opening, with the loader flag
        // "1" only for initiate forms.
        if(isInitiateForm.equalsIgnoreCase("1")) {
            cancelGetListApi(isCancel, "1");
        }else{
            cancelGetListApi(isCancel, "0");
        }

        // Clears the cached tables left by an earlier form so the rows below are the only ones the
        // adapter finds.
        DataSupport.deleteAll(PerformanceHeaderDT.class);
        DataSupport.deleteAll(PerformanceGoalFormDT.class);
        DataSupport.deleteAll(PerformanceHistoryDT.class);

        // Header "0" with no text, plus the form row "0" below, make the first group the goal
        // fields section.
        PerformanceHeaderDT performanceHeaderDT = new PerformanceHeaderDT("0", "");
        performanceHeaderDT.save();


        PerformanceGoalFormDT performanceGoalFormDT = new PerformanceGoalFormDT("0", "", "", "", "", "", "", "", "", "");
        performanceGoalFormDT.save();


        // Header "1" is the key measures section that the save handler reads back through
        // PerformanceGoalFormKeyMeasuresDT.
        PerformanceHeaderDT keyMeasuresHeader = new PerformanceHeaderDT("1", "KEY MEASURES/PERFORMANCE EXPECTATIONS");
        keyMeasuresHeader.save();

        // The Action History section only exists for read-only forms, which also request the
        // history further down.
        if (isEditable.equalsIgnoreCase("0")) {
            PerformanceHeaderDT actionHistoryHeader = new PerformanceHeaderDT("2", "Action History");
            actionHistoryHeader.save();
        }


        // The post row is the data the save handler checks, so it is removed here and refilled by
        // insertLocalFormData or getMessage.
        DataSupport.deleteAll(PerformanceGoalFormPostDT.class);

        try {
            // Only an existing goal opened outside a to-do is filled from the local goal cache,
            // and it gets its buttons at once.
            if (isfromTodo.equalsIgnoreCase("0") && !goalIndex.equalsIgnoreCase("0")) {
                insertLocalFormData();

                button_container.setVisibility(View.VISIBLE);
                save_btn.setVisibility(View.VISIBLE);
                cancel_btn.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {

        }
        // For a to-do the goal is requested with employee, LM and goal indices, and getMessage
        // fills the form when the update event arrives.
        if (!isfromTodo.equalsIgnoreCase("0")) {
            performance_GetGoal_List(mainContainer, goalIndex + "", lmIndex + "", employeeIndex + "", "0");
        }

        // A new goal requests its setup through performance_AddGoal, while an existing goal
        // outside a to-do builds the list at once by calling the bus handler directly.
        if (goalIndex.equalsIgnoreCase("0")) {
            performance_AddGoal(employeeIndex + "", isEvaluation);

        } else if (isfromTodo.equalsIgnoreCase("0")) {

            // Passing null is allowed because getMessage never reads its argument.
            getMessage(null);

        }


        // An editable existing goal whose menu index is not draft (20) and that is not approved
        // shows "Post". For example goalIndex 45, isEditable 1, menuIndex 21 and approved 0 gives
        // "Post", while menuIndex 20 keeps the layout's label.
        if (!goalIndex.equalsIgnoreCase("0") && isEditable.equalsIgnoreCase("1") && menuIndex != Integer.parseInt(statusdraft) && approved.equalsIgnoreCase("0")) {
            save_btn.setVisibility(View.VISIBLE);
            save_btn.setText("Post");

        } else if (goalIndex.equalsIgnoreCase("0") && !isEditable.equalsIgnoreCase("1")) {
            // A new goal that is not editable has nothing to save, so the button is hidden.
            save_btn.setVisibility(View.GONE);
            save_btn.setText("Save");
        }

        Logger.d("isEditable: " + isEditable);
        // The read-only path sets the lock banner, hides all buttons and requests the action
        // history.
        if (isEditable.equalsIgnoreCase("0")) {

            try {

                // Looks up the lock state of the period and appraisal the form was opened for. An
                // empty result throws at get(0) and is caught, leaving the banner as the layout
                // defines it.
                List<PerformancePeriodDT> performancePeriodDTList = DataSupport.where("year = ? AND appraisalIndex = ? ",period,AppraisalIndexFromEdit).find(PerformancePeriodDT.class);

                if(isfromTodo.equalsIgnoreCase("0")) {
                    if (performancePeriodDTList.get(0).getIsLock().equalsIgnoreCase("True")) { // if LM has locked this period

                        ll_loc_unlock_goal.setVisibility(View.VISIBLE);
                        lock.setVisibility(View.VISIBLE);
                        tv_lock.setVisibility(View.VISIBLE);
                        tv_lock.setText(AppraisalTypeDesFromEdit + " is Locked by LM");
                        lock.setBackgroundResource(R.drawable.ic_lock_white_24dp);

                    } else {

                        ll_loc_unlock_goal.setVisibility(View.GONE);
                        lock.setVisibility(View.GONE);
                        tv_lock.setVisibility(View.GONE);

                    }


                    // Lock state is compared as the text "True" or "False", so any other value
                    // skips this approved case.
                    if(approved.equalsIgnoreCase("1") && performancePeriodDTList.get(0).getIsLock().equalsIgnoreCase("False")) {
                        // A read-only value of "1" or "True" shows the locked banner; anything
                        // else hides the banner and shows only the open-lock icon.
                        if(!readOnly.equalsIgnoreCase("1")&&!readOnly.equalsIgnoreCase("True")) {
                            Logger.d("lkjlkrabcd");
                            ll_loc_unlock_goal.setVisibility(View.GONE);
                            tv_lock.setVisibility(View.GONE);
                            lock.setVisibility(View.GONE);
                            tv_lock.setText("Lock");
                            // The icon is made visible again after being hidden just above, so
                            // only the lock icon stays on screen.
                            lock.setVisibility(View.VISIBLE);
                            lock.setBackgroundResource(R.drawable.ic_lock_open_white_24dp);
                        }else{
                            Logger.d("lkjlkr: "+approved+" readOnly:"+readOnly);
                            ll_loc_unlock_goal.setVisibility(View.VISIBLE);
                            tv_lock.setVisibility(View.VISIBLE);
                            lock.setVisibility(View.VISIBLE);
                            tv_lock.setText("This Goal is Locked by LM");
                            lock.setBackgroundResource(R.drawable.ic_lock_white_24dp);
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Hidden whatever the lock state, because a read-only form cannot be saved.
            button_container.setVisibility(View.GONE);
            save_btn.setVisibility(View.GONE);
            cancel_btn.setVisibility(View.GONE);

            // A to-do uses the appraisal index it was given and passes "1" as the last flag; edit
            // and view use the index from the edit parameters with "0".
            if(isfromTodo.equals("1")) {
                performance_GetHistory(mainContainer, appraisalIndexFromTodo, goalIndex, employeeIndex + "", "1");
            }else{
                performance_GetHistory(mainContainer, AppraisalIndexFromEdit, goalIndex, employeeIndex + "", "0");

            }

            Logger.d("checking_appraisal_fromTodo: "+appraisalIndexFromTodo+" goalIndex: "+goalIndex+"employeeIndex: "+employeeIndex+" checking_appraisal_fromEditAndView: "+AppraisalTypeFromEdit);
        }

        // Checks run in a fixed order and each failure shows one snackbar and stops. Any exception
        // thrown while reading or parsing values is caught at the end, and then nothing is sent.
        save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    Logger.d("abdcd: inside save button");
                    // The adapter edits this single post row, so it holds the current values of
                    // the form fields.
                    PerformanceGoalFormPostDT performanceGoalFormPostDT = DataSupport.findFirst(PerformanceGoalFormPostDT.class);

                    // The goal type row gives the remaining weightage and goal counts used below,
                    // matched on the post row's period, type and appraisal.
                    PerformanceGoalTypeDT performanceGoalTypeDT = performanceGoalFormPostDT == null ? null : DataSupport.where("period = ? AND goalTypeIndex = ? AND appraisalIndex = ? AND appraisalType = ? ", performanceGoalFormPostDT.getPeriod(), performanceGoalFormPostDT.getTypeIndex(),performanceGoalFormPostDT.getAppraisalIndex(),performanceGoalFormPostDT.getAppraisalType()).findFirst(PerformanceGoalTypeDT.class);

                    // The null check comes first so the getters below are never called on a
                    // missing row.
                    if (performanceGoalFormPostDT == null
                            || performanceGoalFormPostDT.getType().isEmpty()
                            || performanceGoalFormPostDT.getSubType().isEmpty()
                            || performanceGoalFormPostDT.getStartDate().isEmpty()
                            || performanceGoalFormPostDT.getEndDate().isEmpty()
                            || performanceGoalFormPostDT.getTitle().isEmpty()
                            || performanceGoalFormPostDT.getDesc().isEmpty()) {
                        try {
                            ((MainActivity) MainActivity.activity).messageSnackBar("Mandatory field(s) missing.");
                        }
                        catch (Exception e){

                        }
                    } else {
                        // A weightage of "0" is rejected before the empty check, so the two cases
                        // give different messages.
                        if (performanceGoalFormPostDT.getWeightage().equalsIgnoreCase("0")){
                            ((MainActivity) MainActivity.activity).messageSnackBar("Weightage is mandatory");
                        }

                        else {
                            // The remaining-weightage and goal-count limits apply here only to
                            // initiate forms. validate() checks the goal count again for every
                            // new goal.
                            if (Integer.parseInt(performanceGoalTypeDT.getRemainingWeightage())<=0 && isInitiateForm.equalsIgnoreCase("1")){
                                ((MainActivity) MainActivity.activity).messageSnackBar("No more Weightage available to this Goal Type");
                            }
                            else {
                                // An empty weightage means the bar was never moved.
                                if (performanceGoalFormPostDT.getWeightage().isEmpty()){
                                    ((MainActivity) MainActivity.activity).messageSnackBar("Move Weightage bar to Select Weightage");

                                }
                                else{
                                    // Counts are compared as integers. For example totalNoOfGoal 5
                                    // and maxGoals 5 blocks an initiate form here.
                                    if (Integer.parseInt(performanceGoalTypeDT.getTotalNoOfGoal())>=Integer.parseInt(performanceGoalTypeDT.getMaxGoals()) && isInitiateForm.equalsIgnoreCase("1"))
                                    {
                                        ((MainActivity) MainActivity.activity).messageSnackBar("Goals have reached to it's maximum limit.");

                                    }else {
                                        // validate repeats the count check for every new goal,
                                        // whether or not it is an initiate form, and rejects a
                                        // period and type with no goal type row.
                                        if (validate(performanceGoalFormPostDT.getPeriod(), performanceGoalFormPostDT.getTypeIndex())) {

                                            Logger.d("post_parameter_saveTaxApi_form_obj: goalTypeIndex: " + performanceGoalFormPostDT.getTypeIndex());

                                            // The key measure source depends on the title: "Add"
                                            // matches period, type and appraisal, "Edit" matches
                                            // the period only, and any other title matches period
                                            // and type. A title holding both words takes the "Add"
                                            // branch.
                                            List<PerformanceGoalFormKeyMeasuresDT> keyMeasuresDTList_To = new ArrayList<>(), keyMeasuresDTList_From = new ArrayList<>();
                                            if (title.contains("Add")) {
                                                keyMeasuresDTList_From = DataSupport.where("period = ? AND goalTypeIndex = ? AND appraisalIndex = ?", performanceGoalFormPostDT.getPeriod(), performanceGoalFormPostDT.getTypeIndex(), performanceGoalFormPostDT.getAppraisalIndex()).find(PerformanceGoalFormKeyMeasuresDT.class);
                                            } else if (title.contains("Edit")) {
                                                Logger.d("todotest:outside" + " " + AppraisalIndexFromEdit + " : " + AppraisalTypeDesFromEdit + " : " + AppraisalTypeFromEdit);

                                                // insertLocalFormData replaces all key measure rows
                                                // with the ones of the goal being edited, so
                                                // matching on the period alone finds them.
                                                keyMeasuresDTList_From = DataSupport.where("period = ? ", performanceGoalFormPostDT.getPeriod()).find(PerformanceGoalFormKeyMeasuresDT.class);
                                            } else {
                                                keyMeasuresDTList_From = DataSupport.where("period = ? AND goalTypeIndex = ?", performanceGoalFormPostDT.getPeriod(), performanceGoalFormPostDT.getTypeIndex()).find(PerformanceGoalFormKeyMeasuresDT.class);
                                            }

                                            // The request is filled from the post row, the indices
                                            // parsed from the title and the cached appraisal data.
                                            PerformanceFormPostRequestDT performanceFormPostRequestDT = new PerformanceFormPostRequestDT();

                                            // The employee, updater and signature are taken from
                                            // the indices this form was opened with.
                                            performanceFormPostRequestDT.setEmployeeIndex(employeeIndex + "");

                                            performanceFormPostRequestDT.setGoalType(performanceGoalFormPostDT.getTypeIndex());
                                            performanceFormPostRequestDT.setGoalTitle(performanceGoalFormPostDT.getTitle());
                                            performanceFormPostRequestDT.setDescription(performanceGoalFormPostDT.getDesc());
                                            performanceFormPostRequestDT.setFromDate(performanceGoalFormPostDT.getStartDate());
                                            performanceFormPostRequestDT.setToDate(performanceGoalFormPostDT.getEndDate());


                                            try {

                                                // Reads the same first post row again to copy its
                                                // appraisal index and review number, and a failure
                                                // here only leaves those two fields unset.
                                                PerformanceGoalFormPostDT formPostDT = DataSupport.findFirst(PerformanceGoalFormPostDT.class);
                                                if (formPostDT != null) {
                                                    performanceFormPostRequestDT.setAppraisalIndex(formPostDT.getAppraisalIndex());
                                                    performanceFormPostRequestDT.setReviewNo(formPostDT.getReview_no());
                                                }

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }


                                            // The weightage sent must not exceed the remaining weightage of the goal type
                                            if (isInitiateForm.equalsIgnoreCase("1")) {
                                                // An initiate form cannot ask for more than the
                                                // remaining weightage. For example weightage 40 with
                                                // 25 remaining stores 25 in the post row and
                                                // converts 25 for the server.
                                                if (Integer.parseInt(performanceGoalFormPostDT.getWeightage()) > Integer.parseInt(performanceGoalTypeDT.getRemainingWeightage())) {
                                                    performanceGoalFormPostDT.setWeightage(performanceGoalTypeDT.getRemainingWeightage());
                                                    performanceFormPostRequestDT.setGoalTarget(PerformanceController.getWeightageToSendToServer(performanceGoalFormPostDT.getPeriod(), performanceGoalFormPostDT.getTypeIndex(), performanceGoalFormPostDT.getWeightage()));
                                                } else {
                                                    performanceFormPostRequestDT.setGoalTarget(PerformanceController.getWeightageToSendToServer(performanceGoalFormPostDT.getPeriod(), performanceGoalFormPostDT.getTypeIndex(), performanceGoalFormPostDT.getWeightage()));
                                                }
                                            } else {
                                                performanceFormPostRequestDT.setGoalTarget(PerformanceController.getWeightageToSendToServer(performanceGoalFormPostDT.getPeriod(), performanceGoalFormPostDT.getTypeIndex(), performanceGoalFormPostDT.getWeightage()));
                                            }

                                            // goalIndex "0" is sent for a new goal, and an
                                            // existing index for an update.
                                            performanceFormPostRequestDT.setGoalIndex(goalIndex);
                                            performanceFormPostRequestDT.setGoalCategoryIndex(performanceGoalFormPostDT.getSubTypeIndex());
                                            performanceFormPostRequestDT.setUpdateBy(lmIndex.equalsIgnoreCase("0") ? employeeIndex : lmIndex);//lm check : if employee doesnt have lm

                                            performanceFormPostRequestDT.setStatus((!goalIndex.equalsIgnoreCase("0") && menuIndex != Integer.parseInt(statusdraft)) ? statusapproved : statusdraft);// statuses: 20 draft, 21 pending, 22 approved, 23 rejected
                                            performanceFormPostRequestDT.setSignature(AppHelper.getSignature(employeeIndex + ""));

                                            if (keyMeasuresDTList_From != null) {

                                                // No more than the first three key measures are
                                                // sent: four rows give rows 0 to 2, while three or
                                                // fewer are all sent.
                                                if (keyMeasuresDTList_From != null && keyMeasuresDTList_From.size() > 3) {
                                                    keyMeasuresDTList_To.add(keyMeasuresDTList_From.get(0));
                                                    keyMeasuresDTList_To.add(keyMeasuresDTList_From.get(1));
                                                    keyMeasuresDTList_To.add(keyMeasuresDTList_From.get(2));
                                                } else {
                                                    keyMeasuresDTList_To.addAll(keyMeasuresDTList_From);
                                                }


                                                ArrayList<PerformanceGoalFormKeyMeasuresDT> performanceGoalFormKeyMeasuresDTList = (ArrayList<PerformanceGoalFormKeyMeasuresDT>) DataSupport.findAll(PerformanceGoalFormKeyMeasuresDT.class);
                                                // The mandatory flag comes from the goal type
                                                // matched on period and type only, and a missing row
                                                // makes the measures optional.
                                                PerformanceGoalTypeDT goalTypeDT = DataSupport.where("period = ? AND goalTypeIndex = ? ", performanceGoalFormPostDT.getPeriod(), performanceGoalFormPostDT.getTypeIndex()).findFirst(PerformanceGoalTypeDT.class);

                                                boolean isEmpty = false;
                                                // When measures are mandatory, any empty key value
                                                // among the rows to send stops the save.
                                                if (goalTypeDT != null && goalTypeDT.getIsMeasureMendatory().equalsIgnoreCase("1")) {
                                                    for (PerformanceGoalFormKeyMeasuresDT keyMeasuresDT : keyMeasuresDTList_To) {
                                                        if (keyMeasuresDT.getKeyValue().isEmpty()) {
                                                            isEmpty = true;
                                                        }

                                                    }
                                                }
                                                // Returns before any request is sent, so the form
                                                // stays open for correction.
                                                if (isEmpty) {
                                                    try {
                                                        ((MainActivity) MainActivity.activity).messageSnackBar("Key Measure is mandatory.");
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    return;
                                                } else {

                                                    // Each kept measure is sent as its value and its id.
                                                    List<PerformanceMeasuresAddUpdateGoal> performanceMeasuresAddUpdateGoalList = new ArrayList<>();
                                                    for (PerformanceGoalFormKeyMeasuresDT keyMeasuresDT : keyMeasuresDTList_To) {
                                                        PerformanceMeasuresAddUpdateGoal performanceMeasuresAddUpdateGoal = new PerformanceMeasuresAddUpdateGoal(keyMeasuresDT.getKeyValue(), keyMeasuresDT.getKeyId());
                                                        performanceMeasuresAddUpdateGoalList.add(performanceMeasuresAddUpdateGoal);
                                                    }
                                                    performanceFormPostRequestDT.setMeasure(performanceMeasuresAddUpdateGoalList);

                                                    // The cancel and loader flags of
                                                    // PerformanceMyGoalsFragment are set to "0" just
                                                    // before the add or update request is sent.
                                                    cancelGetListApi("0",  "0");
                                                    PerformanceGoalFormAdd_Update(performanceFormPostRequestDT);
                                                }

                                            } else {

                                                cancelGetListApi("0",  "0");
                                                PerformanceGoalFormAdd_Update(performanceFormPostRequestDT);
                                            }
                                            // Logs the request after the call so the log shows the
                                            // final weightage and measures.
                                            Logger.d("post_parameter_saveTaxApi_form_obj:1111111111111: " + new Gson().toJson(performanceFormPostRequestDT));


                                        }

                                    }
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

        });


        // Resets the cancel flag the same way as on opening, with the loader flag following
        // isInitiateForm, and then pops this fragment from the navigation stack.
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // As in onCreateView, only initiate forms pass the loader flag "1".
                if(isInitiateForm.equalsIgnoreCase("1")) {
                    cancelGetListApi(isCancel, "1");
                }else{
                    cancelGetListApi(isCancel, "0");
                }

                ((MainActivity) MainActivity.activity).mNavController.popFragment();
            }
        });

        return view;
    }

    /**
     * Seeds all tables with a fixed form: the form row, the key measures section with four rating
     * levels, and one action history row. It then builds the adapter from the seeded headers.
     */
    private void initData() {
        List<PerformanceHeaderDT> performanceHeaderDTList = new ArrayList<>();

        // Key measure and action history rows are cleared here as well as headers and form rows,
        // unlike onCreateView.
        DataSupport.deleteAll(PerformanceGoalFormActionHistoryDT.class);
        DataSupport.deleteAll(PerformanceGoalFormKeyMeasuresDT.class);
        DataSupport.deleteAll(PerformanceHeaderDT.class);
        DataSupport.deleteAll(PerformanceGoalFormDT.class);


        PerformanceHeaderDT performanceHeaderDT = new PerformanceHeaderDT("0", "");
        performanceHeaderDT.save();


        PerformanceGoalFormDT performanceGoalFormDT = new PerformanceGoalFormDT("0", "", "", "", "", "", "", "", "", "");
        performanceGoalFormDT.save();


        PerformanceHeaderDT keyMeasuresHeader = new PerformanceHeaderDT("1", "KEY MEASURES/PERFORMANCE EXPECTATIONS");
        keyMeasuresHeader.save();


        // Levels run from 4 down to 1, each with an empty value for the user to fill.
        PerformanceGoalFormKeyMeasuresDT exceptionalMeasure = new PerformanceGoalFormKeyMeasuresDT("1", "4", "ExceptionalPerformance", "");
        exceptionalMeasure.save();
        PerformanceGoalFormKeyMeasuresDT veryGoodMeasure = new PerformanceGoalFormKeyMeasuresDT("1", "3", "Very Good Performance", "");
        veryGoodMeasure.save();
        PerformanceGoalFormKeyMeasuresDT goodMeasure = new PerformanceGoalFormKeyMeasuresDT("1", "2", "Good Performance", "");
        goodMeasure.save();
        PerformanceGoalFormKeyMeasuresDT needsImprovementMeasure = new PerformanceGoalFormKeyMeasuresDT("1", "1", "Needs Improvement", "");
        needsImprovementMeasure.save();


        // The action history row is saved, but no header "2" is saved here, so the adapter gets
        // only the headers "0" and "1".
        PerformanceGoalFormActionHistoryDT performanceGoalFormActionHistoryDT = new PerformanceGoalFormActionHistoryDT("2", "user_a", "2/2/21", "user_b", "good", "abc", "3/5/21", "user_c", "xyz", "abc", "4/5/21", "xyz", "lkjdls");
        performanceGoalFormActionHistoryDT.save();


        // Nothing is shown when no header rows exist, because the adapter is built only for a
        // non-empty list.
        performanceHeaderDTList.addAll(DataSupport.findAll(PerformanceHeaderDT.class));
        try {
            if (performanceHeaderDTList.size() > 0) {

                // The adapter gets the same parsed parameters as in getMessage, so both build the
                // same form.
                expandableListAdapter = new PerformanceGoalsFormAdapter(MainActivity.activity, getContext(), performanceHeaderDTList, isEditable, isfromTodo, approved, title, period, goalTypeIndex, AppraisalIndexFromEdit, AppraisalTypeFromEdit, isInitiateForm,goalIndex);
                expandableListView.setAdapter(expandableListAdapter);

                // Every group is expanded so all sections show without a tap.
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
     * This writes to the static PerformanceMyGoalsFragment state, and only when the form was not
     * opened from a to-do. cancelFlag becomes isCancel and loaderFlag becomes the loader flag.
     */
    private void cancelGetListApi(String cancelFlag, String loaderFlag) {
        // A to-do form leaves both isCancel and the PerformanceMyGoalsFragment state unchanged.
        if(isfromTodo.equalsIgnoreCase("0")){
            Logger.d("isCancel:12345 "+cancelFlag);
            isCancel = cancelFlag;
            PerformanceMyGoalsFragment.fragment.isCancel = isCancel;
            PerformanceMyGoalsFragment.loader = loaderFlag;
        }


    }

    @
            Override
    public void onResume() {
        // The title here is the display part left after onCreateView removed the parameters.
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, true, false, this, true);
    }

    /**
     * Returns false, after a snackbar, when no goal type matches the period and type, when
     * a new goal's totalNoOfGoal is at least maxGoals (for example 5 of 5), or when a count is not numeric.
     */
    private boolean validate(String year, String goalTypeIndex) {
        // Any exception, such as a count that cannot be parsed, falls through to the snackbar and
        // the final false.
        try {

            // Unlike the save handler, this lookup ignores the appraisal index and type and takes
            // the first goal type for the period and type.
            PerformanceGoalTypeDT goalTypeDT = DataSupport.where("period = ? AND goalTypeIndex = ?  ", year, goalTypeIndex).findFirst(PerformanceGoalTypeDT.class);

            if (goalTypeDT == null) {
                Logger.d("Something went wrong. : " + "goalTypeDT = null");
                ((MainActivity) MainActivity.activity).messageSnackBar("Something went wrong.");
                return false;
            }

            // Editing an existing goal skips the count check, since that goal is already counted.
            if (goalIndex.equalsIgnoreCase("0") && Integer.parseInt(goalTypeDT.getTotalNoOfGoal()) >= Integer.parseInt(goalTypeDT.getMaxGoals())) {
                ((MainActivity) MainActivity.activity).messageSnackBar("Max Goals limit exceed.");
                return false;
            }
            return true;
        } catch (Exception e) {
            Logger.d("Something went wrong. : " + e.getMessage());
            ((MainActivity) MainActivity.activity).messageSnackBar("Something went wrong.");
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Registration here means bus events reach getMessage only while the fragment is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Pairs with the unregister in onStop, and both are needed so the bus holds no stopped
        // fragment.
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        GlobalBus.getBus().unregister(this);
    }

    /**
     * Runs when an update event arrives, and onCreateView also calls it directly with null. It
     * prepares the post row when needed and always rebuilds the adapter from the header rows.
     */
    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage fragmentMessage) {
        // In the to-do case the goal data is only ready when the event arrives, so the form is
        // filled here and the loader hidden.
        if (isfromTodo.equalsIgnoreCase("1")) {
            insertLocalFormData();
            ((MainActivity) getActivity()).hideLoader();
        }
        // A new goal needs a post row for the latest period before the fields can be edited.
        if (goalIndex.equalsIgnoreCase("0")) {

            List<PerformancePeriodDT> list = new ArrayList<>();
            list.addAll(DataSupport.findAll(PerformancePeriodDT.class));
            try {
                if (list.size() > 0) {
                    Logger.d("checking_123: 1234");

                    List<PerformanceGoalFormPostDT> savePerformanceGoalFormPostList=new ArrayList<PerformanceGoalFormPostDT>();
                    // The period used is the year of the last PerformancePeriodDT row returned.
                    savePerformanceGoalFormPostList = DataSupport.where("period = ? ", list.get(list.size()-1).getYear()).find(PerformanceGoalFormPostDT.class);
                   // If post rows exist for that year, the first post row in the table is updated
                   // with the period; otherwise the table is reset to one blank row.
                   if(savePerformanceGoalFormPostList.size() > 0){
                        PerformanceGoalFormPostDT savePerformanceGoalFormPostDT = DataSupport.findFirst(PerformanceGoalFormPostDT.class);
                        // Sets the period on the first post row in the table, which may not be the
                        // row found by the query.
                        savePerformanceGoalFormPostDT.setPeriod(list.get(list.size()-1).getYear());

                        savePerformanceGoalFormPostDT.save();

                    } else {

                        // A blank row "0" with empty fields gives the adapter a row to write into
                        // and leaves the mandatory checks failing until the fields are filled.
                        DataSupport.deleteAll(PerformanceGoalFormPostDT.class);
                        PerformanceGoalFormPostDT performanceGoalFormPostDT = new PerformanceGoalFormPostDT("0", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "");
                        performanceGoalFormPostDT.save();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Buttons appear only for a new goal; existing goals set their buttons in
            // onCreateView.
            button_container.setVisibility(View.VISIBLE);
            save_btn.setVisibility(View.VISIBLE);
            cancel_btn.setVisibility(View.VISIBLE);
        }

        // The headers saved in onCreateView decide the groups, including Action History when the
        // form is read-only.
        List<PerformanceHeaderDT> performanceHeaderDTList = new ArrayList<>();
        performanceHeaderDTList.addAll(DataSupport.findAll(PerformanceHeaderDT.class));
        try {
            if (performanceHeaderDTList.size() > 0) {
                Logger.d("checking_123:bbb 1234");

                // A new adapter is built each time so it reads the current table contents.
                expandableListAdapter = new PerformanceGoalsFormAdapter(MainActivity.activity, getContext(), performanceHeaderDTList, isEditable, isfromTodo, approved, title, period, goalTypeIndex, AppraisalIndexFromEdit, AppraisalTypeFromEdit, isInitiateForm, goalIndex);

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
     * Copies one cached goal into the post row and its key measures into
     * PerformanceGoalFormKeyMeasuresDT. Both are left as they were when no cached goal matches.
     */
    private void insertLocalFormData() {
        Logger.d("inside period: " + period + " goalsTypeIndex: " + goalTypeIndex + " goalsSubTypeIndex: " + goalSubTypeIndex + " goalIndex: " + goalIndex);
        ((MainActivity) MainActivity.activity).showData(mainContainer);

            // Matches the cached goal on period, type, subtype and goal index, all parsed from the
            // title.
            PerformanceGoalsDTInPerformanceGoalSubTypeDT performanceGoalsInPerformanceGoalSubTypeDT = DataSupport.where("period = ? AND goalsTypeIndex = ? AND goalsSubTypeIndex = ? AND goalIndex = ? ", period, goalTypeIndex, goalSubTypeIndex, goalIndex).findFirst(PerformanceGoalsDTInPerformanceGoalSubTypeDT.class);
            if (performanceGoalsInPerformanceGoalSubTypeDT != null) {
                // Replacing the post table keeps one row, the one the save handler reads with
                // findFirst.
                DataSupport.deleteAll(PerformanceGoalFormPostDT.class);
                PerformanceGoalFormPostDT performanceGoalFormPostDT = new PerformanceGoalFormPostDT("0", performanceGoalsInPerformanceGoalSubTypeDT.getPeriod(), "" + performanceGoalsInPerformanceGoalSubTypeDT.getAppraisalIndex(), "" + performanceGoalsInPerformanceGoalSubTypeDT.getAppraisalType(), "" + performanceGoalsInPerformanceGoalSubTypeDT.getAppraisalTypeDec(), performanceGoalsInPerformanceGoalSubTypeDT.getGoalTypeDescription(), performanceGoalsInPerformanceGoalSubTypeDT.getGoalsTypeIndex(),
                        performanceGoalsInPerformanceGoalSubTypeDT.getGoalSubTypeDescription(), performanceGoalsInPerformanceGoalSubTypeDT.getGoalsSubTypeIndex(), performanceGoalsInPerformanceGoalSubTypeDT.getGoalStartDate(), performanceGoalsInPerformanceGoalSubTypeDT.getGoalEndDate(), "" + performanceGoalsInPerformanceGoalSubTypeDT.getGoalTarget(), "" + performanceGoalsInPerformanceGoalSubTypeDT.getRemainingWeightage(), performanceGoalsInPerformanceGoalSubTypeDT.getGoalTitle(), performanceGoalsInPerformanceGoalSubTypeDT.getGoalDescription(), performanceGoalsInPerformanceGoalSubTypeDT.getReviewNo());
                performanceGoalFormPostDT.save();

                PerformanceGoalFormPostDT performanceGoalFormPostDT1 = DataSupport.findFirst(PerformanceGoalFormPostDT.class);
                Logger.d("localFormFill: " + new Gson().toJson(performanceGoalFormPostDT1));
                Logger.d("PerformanceGoalFormPostDT.saveNewData:  ~ " + performanceGoalsInPerformanceGoalSubTypeDT.getPeriod() + " ~ " + performanceGoalsInPerformanceGoalSubTypeDT.getGoalsTypeIndex() + " ~ " + performanceGoalsInPerformanceGoalSubTypeDT.getGoalsSubTypeIndex() + " ~ " + performanceGoalsInPerformanceGoalSubTypeDT.getGoalStartDate() + " ~ " + performanceGoalsInPerformanceGoalSubTypeDT.getGoalEndDate() + " ~ " + performanceGoalsInPerformanceGoalSubTypeDT.getGoalTarget() + " ~ " + performanceGoalsInPerformanceGoalSubTypeDT.getGoalTitle() + " ~ " + performanceGoalsInPerformanceGoalSubTypeDT.getGoalDescription());

                List<PerformanceUserGoalKeyMeasureDTinGoalDT> performanceUserGoalKeyMeasureDTinGoalDTList = new ArrayList<>();

                // Reads the cached key measures matching the form's period, the parsed indices and
                // the cached goal's index.
                performanceUserGoalKeyMeasureDTinGoalDTList.addAll(DataSupport.where("period = ? AND goalSubTypeIndex = ? AND goalSubTypeGoalIndex = ? AND performanceGoalsInPerformanceGoalSubTypeDTIndex = ? ", period, goalTypeIndex, goalSubTypeIndex, performanceGoalsInPerformanceGoalSubTypeDT.getGoalIndex()).find(PerformanceUserGoalKeyMeasureDTinGoalDT.class));

                // Existing key measure rows are replaced only when the goal has cached measures,
                // so an empty result keeps earlier rows.
                if(!performanceUserGoalKeyMeasureDTinGoalDTList.isEmpty())
                {
                    DataSupport.deleteAll(PerformanceGoalFormKeyMeasuresDT.class);
                    for(PerformanceUserGoalKeyMeasureDTinGoalDT measureDT:performanceUserGoalKeyMeasureDTinGoalDTList){
                        // Each copy is tagged with the goal type, period and edit appraisal
                        // fields, so the save handler's period and type queries find it.
                        PerformanceGoalFormKeyMeasuresDT performanceGoalFormKeyMeasuresDT = new PerformanceGoalFormKeyMeasuresDT("1", ""+measureDT.getGoalKeyMeasureDesc(), ""+measureDT.getGoalKeyMeasureIndex(), ""+measureDT.getGoalKeyMeasureValue(), goalTypeIndex, period,AppraisalIndexFromEdit,AppraisalTypeFromEdit,AppraisalTypeDesFromEdit);
                        performanceGoalFormKeyMeasuresDT.save();
                    }
                }

            }
        }

}
