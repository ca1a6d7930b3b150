/*
 * Shows one person's performance goals for an appraisal period under three status tabs, plus a
 * fourth Summary tab holding an editable year-end summary form. Periods, goals, rating choices and
 * one summary row are read from the LitePal database, while fetches and saves go through service
 * methods inherited from PerformanceServiceFragment. Refreshes come either from direct
 * getMessage(null) calls or from bus events while the fragment is started. An "updatesummary"
 * event shows the summary only if the chosen period has approved goals. The static selectedStatus
 * and selectedPeriodIndex carry the active tab and period, the period being a position in findAll
 * order wherever it is used, and lmIndex being "0" or not decides which summary fields and lock
 * controls are offered.
 */
package com.garnolor.decibelmobilesolution.Performance.Fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PMS_SummaryFinalRatingDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceEvaluationPotentialDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceEvaluationRecommendationsDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceGoalFormPostDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceGoalsDTInPerformanceGoalSubTypeDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformancePeriodDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceSummaryPostDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.Performance.Adapter.PerformanceEvaluationAdapter;
import com.garnolor.decibelmobilesolution.R;
import com.jaredrummler.android.util.HtmlBuilder;
import com.orhanobut.logger.Logger;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

/**
 * Requests for goals, the summary and saving go through methods inherited from
 * PerformanceServiceFragment. The class receives the two date pickers' results itself, through
 * onDateSet.
 */
public class PerformanceMyEvaluationFragment extends PerformanceServiceFragment implements DatePickerDialog.OnDateSetListener {
    /**
     * Last instance built by newInstance; being static it outlives this fragment's view, and
     * SummaryInit reads it only for a log line inside a try block.
     */
    public static PerformanceMyEvaluationFragment fragment;
    /**
     * Position of the chosen period in DataSupport.findAll(PerformancePeriodDT.class) order, or -1
     * when none is chosen, in which case every loader falls back to row 0. Static, so a choice
     * made in one instance is reused by the next until loadData or loadData2 resets it;
     * openPeriod_ddl is the only place that sets a real position.
     */
    public static int selectedPeriodIndex = -1;
    @BindView(R.id.tv_lock)
    TextView tv_lock;
    @BindView(R.id.ll_lock_container)
    LinearLayout ll_lock_container;
    @BindView(R.id.listview)
    public ListView listview;
    @BindView(R.id.fb_addnew1)
    FloatingActionButton fb_addnew;
    @BindView(R.id.period_btn)
    TextView period_btn;
    @BindView(R.id.period_container)
    RelativeLayout period_container;

    @BindView(R.id.from_and_to_date)
    LinearLayout from_and_to_date;
    @BindView(R.id.from_date_container)
    RelativeLayout from_date_container;
    @BindView(R.id.to_date_container)
    RelativeLayout to_date_container;
    @BindView(R.id.from_date_btn)
    TextView from_date_btn;
    @BindView(R.id.to_date_btn)
    TextView to_date_btn;

    @BindView(R.id.top_btns)
    LinearLayout top_btns;

    @BindView(R.id.period_container_main)
    LinearLayout period_container_main;

    // Goal status codes
    public static String selectedStatus = "22";
    /**
     * Tab status codes: 22 draft, 25 pending, 26 approved, and 27 for the Summary tab
     * (btn_declined). selectedStatus holds the active tab. It is static, so it carries over to the next
     * instance. The list loaders compare it against the literals "22", "25", "26" and "27" as well
     * as these fields, so a code must be changed in both places.
     */
    public static String statusdraft = "22";
    public static String statuspending = "25";
    public static String statusapproved = "26";
    public static String statusrejected = "27";

    /**
     * Set by onCreateView to "1" when the title names another employee and to "0" otherwise;
     * because it is static, the last created instance decides its value.
     */
    public static String lmAsEmployee = "0";

    /**
     * Both hold numeric indexes as strings, taken from the title or the first stored profile in
     * onCreateView and passed unchanged to the service calls. lmIndex equal to "0" selects the
     * employee's own view throughout this class, so that case must keep the exact string "0".
     */
    public String employeeIndex = "0";
    public String lmIndex = "0";
    public String employeeName = "";
    private int menu_index;
    /**
     * Stores the instance number and title in the arguments bundle, which onCreateView reads back
     * under the same two keys; the title may carry the "~" fields parsed there. Each call also
     * replaces the static fragment reference.
     */
    public static PerformanceMyEvaluationFragment newInstance(int instance, String title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", instance);
        args.putString("TITLE", title);
        fragment = new PerformanceMyEvaluationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private String selectedPeriod = "";
    private String selectedPeriod2 = "";
    private String appraisalIndex = "";
    private String appraisalIndex2 = "";
    /**
     * Years and appraisal indexes of the stored periods, filled in reversed findAll order by
     * loadData and loadData2; both lists are rebuilt together, so position i of one always matches
     * position i of the other.
     */
    private ArrayList<String> selectedPeriodArray = new ArrayList<>();
    private ArrayList<String> appraisalIndexArray = new ArrayList<>();

    /**
     * Goals bound to the list by loadData and loadData2. It is cleared only when at least one
     * period row exists, and both loaders append to it before wrapping it in a new adapter.
     */
    List<PerformanceGoalsDTInPerformanceGoalSubTypeDT> listArray = new ArrayList<>();
    public EasyAdapter easyAdapter;
    private String title = "";

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Sent as the last "~" field of the title handed to PerformanceEvaluationFormFragment by the
     * add button.
     */
    private String isEvaluation = "1";
    /**
     * Lock value posted by the save button. It starts at "0" and changes only when a manager taps
     * the lock row built in SummaryInit: "1" after switching to the locked label, "0" after
     * switching to the unlocked label.
     */
    private String isLockFlag = "0";
    /**
     * Chooses the first load in onCreateView: "0" calls the inherited goal-list request, "1"
     * rebuilds the list from stored rows through getMessage(null), and any other value loads
     * nothing. It is public and read in onCreateView, so a value set before the view exists takes
     * effect.
     */
    public String isCancel_ = "0";
    /**
     * Set to "1" by getMessage when the summary form is shown for a period with approved goals,
     * and back to "0" whenever the form is hidden or the goal list is reloaded.
     */
    private String Summary_approved="0";
    /**
     * Makes SummaryInit attach its five text watchers once per view. Without it each summary
     * refresh would stack another set, and every keystroke would save the row several times.
     */
    private boolean summaryWatchersAdded = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.performance_goal_fragment, container, false);
        ButterKnife.bind(this, rootView);
        // Reset here because a fresh view with fresh EditTexts is inflated above; a true left from
        // an earlier view would leave these new fields without any watchers.
        summaryWatchersAdded = false;
        Bundle arguments = getArguments();
        if (arguments != null) {
            title = arguments.getString("TITLE", "");
            menu_index = arguments.getInt("com.ncapdevi.sample.argsInstance", 0);
        }
        Logger.d("title_ " + title);
        btn_declined.setText("Summary");
        // Title format: "<title>~<employeeIndex>~<employeeName>"
        if (title.contains("~")) {
            // Example: "Evaluation~45~Name" gives employeeIndex "45", employeeName "Name", lmIndex
            // from the first stored profile and title "Evaluation"; "Evaluation~0" makes the
            // stored profile the employee and sets lmIndex to "0". A title containing "~" needs a
            // second field, and a third one when the second is not "0".
            if (!title.split("~")[1].equalsIgnoreCase("0")) {
                employeeName = title.split("~")[2];
                employeeIndex = title.split("~")[1];
                lmIndex = DataSupport.findFirst(ProfileDT.class).getIndex() + "";
            } else {
                employeeIndex = DataSupport.findFirst(ProfileDT.class).getIndex() + "";
                lmIndex = "0";
            }
            title = title.split("~")[0];
        }

        // employeeName is set only by the manager branch above, so a non-empty name means another
        // employee is being viewed; the name banner is shown and the static flag marked.
        if (!employeeName.isEmpty()) {
            employee_name.setText(employeeName);
            employee_name_container.setVisibility(View.VISIBLE);
            lmAsEmployee = "1";
            Logger.d("lmASemployee");
        } else {
            lmAsEmployee = "0";
            employee_name_container.setVisibility(View.GONE);
        }

        // This first load runs before init, so the tab listeners are not wired yet; init, which
        // turns a leftover Summary status back into draft, only runs after this point.
        if (isCancel_.equalsIgnoreCase("0")) {
            performance_GetGoal_List_Evaluation(listview, "0", lmIndex + "", employeeIndex + "", "1");
        } else if (isCancel_.equalsIgnoreCase("1")) {
            getMessage(null);
        }

        Logger.d("testname: " + employeeIndex + " ~ " + employeeName + " lmAsEmployee: " + lmAsEmployee + " lmIndex: " + lmIndex);

        init();

        Logger.d("empIndex_ check: " + employeeIndex);
        return rootView;
    }

    @BindView(R.id.pending)
    TextView btn_pending;
    @BindView(R.id.aproved)
    TextView btn_aproved;
    @BindView(R.id.rejected)
    TextView btn_declined;
    @BindView(R.id.draft)
    TextView btn_draft;
    @BindView(R.id.employee_name)
    TextView employee_name;
    @BindView(R.id.employee_name_container)
    LinearLayout employee_name_container;

    /**
     * Prepares the tab bar once the first load has been started. The add button is hidden here, so
     * its listener from clickListeners has no effect unless another caller makes the button
     * visible.
     */
    public void init() {
        // selectedStatus is static, so a new instance would otherwise open on the Summary tab left
        // by the previous one; it is reset to draft and Summary must be picked again.
        if (selectedStatus.equalsIgnoreCase(statusrejected)) {
            selectedStatus = statusdraft;
        }
        fb_addnew.setVisibility(View.GONE);
        clickListeners();

        setButtonState();
    }

    private void clickListeners() {
        // Opens the goal form with the current status parsed as an int and a title built as "Add
        // Goal~<employeeIndex>~<lmIndex>~<isEvaluation>", e.g. "Add Goal~45~12~1". A non-numeric
        // status or an activity that is not MainActivity ends in the catch, and no form opens.
        fb_addnew.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    ((MainActivity) getActivity()).mNavController.pushFragment(PerformanceEvaluationFormFragment.newInstance(Integer.parseInt(selectedStatus), "Add Goal~" + PerformanceMyEvaluationFragment.this.employeeIndex + "~" + PerformanceMyEvaluationFragment.this.lmIndex + "~" + isEvaluation));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The draft, pending and approved tabs differ only in the status they set. Each first
        // hides the summary form, its buttons and the lock row so nothing from the Summary tab
        // stays over the list, then restyles the tabs and reloads the chosen period's goals from
        // stored rows through getMessage(null).
        btn_draft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollView.setVisibility(View.GONE);
                button_container.setVisibility(View.GONE);
                listview.setVisibility(View.VISIBLE);
                ll_lock_container.setVisibility(View.GONE);
                selectedStatus = statusdraft;
                setButtonState();
                getMessage(null);
            }
        });
        btn_pending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollView.setVisibility(View.GONE);
                button_container.setVisibility(View.GONE);
                listview.setVisibility(View.VISIBLE);
                ll_lock_container.setVisibility(View.GONE);
                selectedStatus = statuspending;
                setButtonState();
                getMessage(null);
            }
        });

        btn_aproved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollView.setVisibility(View.GONE);
                button_container.setVisibility(View.GONE);
                listview.setVisibility(View.VISIBLE);
                ll_lock_container.setVisibility(View.GONE);
                selectedStatus = statusapproved;
                setButtonState();
                getMessage(null);
            }
        });

        // Summary tab: sets status 27, swaps the list for the period bar and requests the summary
        // for the chosen period. The third argument is "0" in the employee's own view and "1"
        // otherwise, the same flag the save button posts. This listener does not show the form;
        // getMessage does that when an "updatesummary" event arrives.
        btn_declined.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                top_btns.setVisibility(View.VISIBLE);
                period_container_main.setVisibility(View.VISIBLE);
                listview.setVisibility(View.GONE);

                selectedStatus = statusrejected;
                setButtonState();

                Logger.d("review_lmIndex: " + lmIndex + " empIndex:" + employeeIndex + " selectedPeriodIndex: " + selectedPeriodIndex);
                try {
                    ArrayList<PerformancePeriodDT> mainList = new ArrayList<>();
                    mainList.addAll(DataSupport.findAll(PerformancePeriodDT.class));
                    // With no period chosen, row 0 of findAll is requested, the same default used
                    // by loadData2 and getMessage, although the log line reads the last row. An
                    // empty period table makes get throw; the catch swallows it and no request is
                    // made.
                    if (selectedPeriodIndex==-1){
                        Logger.d("topItemAppraisalIndex in Approved tab: "+mainList.get(mainList.size()-1).getAppraisalIndex());
                        performance_Summary_Evaluation(employeeIndex, mainList.get(0).getAppraisalIndex(), lmIndex.equalsIgnoreCase("0") ? "0" : "1", lmIndex);
                    }else{
                        performance_Summary_Evaluation(employeeIndex, mainList.get(selectedPeriodIndex).getAppraisalIndex(), lmIndex.equalsIgnoreCase("0") ? "0" : "1", lmIndex);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        try {
            period_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPeriod_ddl();
                }
            });
        } catch (Exception e) {
        }

        // Both date pickers report to onDateSet, which tells them apart by the tags "1" and "2"
        // given to show; the maximum date is today, so future days cannot be picked.
        from_date_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar now = Calendar.getInstance();
                DatePickerDialog dpd = DatePickerDialog.newInstance(
                        PerformanceMyEvaluationFragment.this,
                        now.get(Calendar.YEAR),
                        now.get(Calendar.MONTH),
                        now.get(Calendar.DAY_OF_MONTH)
                );
                dpd.setAccentColor(getActivity().getResources().getColor(R.color.teal_green));
                dpd.setMaxDate(now);
                dpd.show(getFragmentManager(), "1");
            }
        });
        to_date_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar now = Calendar.getInstance();
                DatePickerDialog dpd = DatePickerDialog.newInstance(
                        PerformanceMyEvaluationFragment.this,
                        now.get(Calendar.YEAR),
                        now.get(Calendar.MONTH),
                        now.get(Calendar.DAY_OF_MONTH)
                );
                dpd.setMaxDate(now);
                dpd.setAccentColor(getActivity().getResources().getColor(R.color.teal_green));
                // Once a from date has been picked, its stored string is parsed with the pattern
                // MM/dd/yyyy and becomes the earliest day the to picker allows, so a range cannot
                // end before it starts.
                if (!from_date_log.isEmpty()) {
                    now.setTimeInMillis(AppHelper.convertStringDateToMillSecond(from_date_log, "MM/dd/yyyy"));
                    dpd.setMinDate(now);
                }
                dpd.show(getFragmentManager(), "2");
                Logger.d("date" + dpd.getSelectedDay());
            }
        });
    }

    @BindView(R.id.tv_empRating)
    TextView tv_empRating;
    @BindView(R.id.id_avg_wt_empRating)
    LinearLayout id_avg_wt_empRating;
    @BindView(R.id.tv_lineRating)
    TextView tv_lineRating;
    @BindView(R.id.tvPotential)
    TextView tvPotential;
    @BindView(R.id.rl_container_potential)
    RelativeLayout rl_container_potential;
    @BindView(R.id.ll_potential)
    LinearLayout ll_potential;
    @BindView(R.id.tvFinalRating)
    TextView tv_finalRating;
    @BindView(R.id.ll_final_rating)
    LinearLayout ll_final_rating;
    @BindView(R.id.rl_container_final_rating)
    RelativeLayout rl_container_final_rating;
    @BindView(R.id.id_avg_wt_lineRating)
    LinearLayout id_avg_wt_lineRating;
    @BindView(R.id.id_overall_lineComment)
    LinearLayout id_overall_lineComment;
    @BindView(R.id.ll_overall_comment_employee)
    LinearLayout ll_overall_comment_employee;
    @BindView(R.id.ll_empComments)
    LinearLayout ll_empComments;
    @BindView(R.id.ll_overall_comment_line)
    LinearLayout ll_overall_comment_line;
    @BindView(R.id.ll_recommendation)
    LinearLayout ll_recommendation;
    @BindView(R.id.rl_container_recommendation)
    RelativeLayout rl_container_recommendation;
    @BindView(R.id.tvRecommendation)
    TextView tvRecommendation;
    @BindView(R.id.ll_keyStrengths)
    LinearLayout ll_keyStrengths;
    @BindView(R.id.ll_key1)
    LinearLayout ll_key1;
    @BindView(R.id.ll_development_area)
    LinearLayout ll_development_area;
    @BindView(R.id.ll_key2)
    LinearLayout ll_key2;
    @BindView(R.id.ll_dev_training)
    LinearLayout ll_dev_training;
    @BindView(R.id.ll_key3)
    LinearLayout ll_key3;
    @BindView(R.id.ed_keyStrengths)
    EditText ed_keyStrengths;
    @BindView(R.id.ed_development_area)
    EditText ed_development_area;
    @BindView(R.id.ed_dev_training)
    EditText ed_dev_training;
    @BindView(R.id.ed_overall_comment_employee)
    EditText ed_overall_comment_employee;
    @BindView(R.id.ed_overall_comment_line)
    EditText ed_overall_comment_line;
    @BindView(R.id.cancel_btn)
    TextView cancel_btn;
    @BindView(R.id.save_btn)
    TextView save_btn;
    @BindView(R.id.button_container)
    LinearLayout button_container;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.ll_container_cancel_btn)
    LinearLayout ll_container_cancel_btn;
    @BindView(R.id.ll_container_post_btn)
    LinearLayout ll_container_post_btn;
    @BindView(R.id.lock)
    ImageView lock;
    /**
     * Fills the summary form from the first stored PerformanceSummaryPostDT row and decides what
     * the viewer may edit. It disables fields by role, copies the row's values in, picks lock and
     * post controls from ShowLock and IsLock, draws the three dropdown labels, wires the dropdown
     * taps, then attaches the autosave watchers once and wires cancel and save. With no stored row
     * the role-based disabling, watchers and buttons are still set up, but no values or dropdown
     * taps are.
     */
    private void SummaryInit() {
        PerformanceSummaryPostDT dt = DataSupport.findFirst(PerformanceSummaryPostDT.class);
        try {
            Logger.d("PerformanceSummaryPostDT:Dt print " + new Gson().toJson(dt));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.d("insideSummary__`insideSummary__`" + "1");
        Logger.d("PerformanceSummaryPostDT: agyaaa1");
        try {
            // lmIndex "0" means the employee is viewing their own summary
            if (lmIndex.equalsIgnoreCase("0")) {
                Logger.d("PerformanceSummaryPostDT: agyaaa2");
                // The outer rl_container_* rows stay enabled while their inner views are disabled,
                // so the container click listeners set further down can still answer an employee's
                // tap with a snackbar.
                ll_potential.setEnabled(false);
                rl_container_potential.setEnabled(true);
                tvPotential.setEnabled(false);

                ll_recommendation.setEnabled(false);
                rl_container_recommendation.setEnabled(true);
                tvRecommendation.setEnabled(false);

                ll_overall_comment_line.setEnabled(false);
                ed_overall_comment_line.setEnabled(false);

                rl_container_final_rating.setEnabled(true);
                ll_final_rating.setEnabled(false);
                tv_finalRating.setEnabled(false);

                ll_development_area.setEnabled(false);
                ed_development_area.setEnabled(false);
                ll_dev_training.setEnabled(false);
                ed_dev_training.setEnabled(false);
                ll_keyStrengths.setEnabled(false);
                ed_keyStrengths.setEnabled(false);

                ll_potential.setEnabled(false);
                rl_container_potential.setEnabled(true);
                tvPotential.setEnabled(false);

                rl_container_recommendation.setEnabled(true);
                ll_recommendation.setEnabled(false);
                tvRecommendation.setEnabled(false);
                if (dt != null) {
                    // Grey #CFC8C8 marks read-only text; it matches the value colour drawn by
                    // settextViewHintForPerformanceGoalForm_disabled.
                    tv_empRating.setTextColor(Color.parseColor("#CFC8C8"));
                    tv_lineRating.setTextColor(Color.parseColor("#CFC8C8"));
                    ed_keyStrengths.setTextColor(Color.parseColor("#CFC8C8"));
                    ed_development_area.setTextColor(Color.parseColor("#CFC8C8"));
                    ed_dev_training.setTextColor(Color.parseColor("#CFC8C8"));
                    ed_overall_comment_line.setTextColor(Color.parseColor("#CFC8C8"));
                }

                // Taps on the rows holding the disabled manager fields explain why they cannot be
                // edited instead of doing nothing.
                ll_key1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((MainActivity) MainActivity.activity).messageSnackBar("Key Strength is readable for Employee!");
                    }
                });
                ll_key2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((MainActivity) MainActivity.activity).messageSnackBar("Development Area is readable for Employee!");
                    }
                });
                ll_key3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((MainActivity) MainActivity.activity).messageSnackBar("Development/Training Required is readable for Employee!");
                    }
                });
                id_overall_lineComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((MainActivity) MainActivity.activity).messageSnackBar("You can't type LM Comments!");
                    }
                });
            } else {
                Logger.d("PerformanceSummaryPostDT: agyaaa3");
                // Manager view: both weighted ratings are greyed and the employee's own comment
                // becomes read-only, while every manager field stays enabled.
                tv_empRating.setTextColor(Color.parseColor("#CFC8C8"));
                tv_lineRating.setTextColor(Color.parseColor("#CFC8C8"));
                ll_overall_comment_employee.setEnabled(false);
                ed_overall_comment_employee.setEnabled(false);

                ll_empComments.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((MainActivity) MainActivity.activity).messageSnackBar("You can't type Employee Comments!");
                    }
                });

                if (dt != null) {
                    ed_overall_comment_employee.setTextColor(Color.parseColor("#CFC8C8"));
                }
            }

            // Both branches show the post and cancel bar, so it is always visible at this point
            // when a summary row exists; the IsLock checks below may still hide the buttons inside
            // it.
            if (dt != null) {
                if (dt.getEmpRatingDesc().equals("") && dt.getLmRatingDesc().equalsIgnoreCase("")) {
                    button_container.setVisibility(View.VISIBLE);
                } else {
                    button_container.setVisibility(View.VISIBLE);
                }

                try {
                    Logger.d("PerformanceSummaryPostDT: agyaaa5 lmIndex: " + fragment.lmIndex);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Values are copied into the EditTexts before the watchers are attached further
                // down, so on the first call this triggers no saves. On later calls the watchers
                // already exist, and each setText writes the same value straight back into the
                // stored row.
                try {
                    tv_empRating.setText(dt.getEmpRatingDesc());
                    tv_lineRating.setText(dt.getLmRatingDesc());
                    ed_keyStrengths.setText(dt.getStrength());
                    ed_development_area.setText(dt.getWeekness());
                    ed_dev_training.setText(dt.getObjectives());
                    ed_overall_comment_employee.setText(dt.getCommentsEmp());
                    ed_overall_comment_line.setText(dt.getCommentsLM());

                    Logger.d("PerformanceSummaryPostDT:showLock " + dt.getShowLock());
                    Logger.d("PerformanceSummaryPostDT:IsLock " + dt.getIsLock());
                    id_avg_wt_empRating.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((MainActivity) MainActivity.activity).messageSnackBar("Employee Rating (Weighted Average) is readable only!");
                        }
                    });
                    id_avg_wt_lineRating.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((MainActivity) MainActivity.activity).messageSnackBar("Line Rating (Weighted Average) is readable only!");
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // ShowLock alone decides the lock row here. The IsLock branches below override
                    // it for the values 0, 1, true and false in any case, so this result only
                    // stands for other IsLock values or when IsLock is null and that block throws.
                    if (dt.getShowLock().equalsIgnoreCase("True") || dt.getShowLock().equalsIgnoreCase("1")) {
                        ll_lock_container.setVisibility(View.VISIBLE);
                    } else {
                        ll_lock_container.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // Four cases follow from IsLock and role. Locked for a manager: the lock row
                    // shows the lock label and icon, and post and cancel are hidden until the
                    // manager taps the row to unlock.
                    if ((dt.getIsLock().equalsIgnoreCase("1") || dt.getIsLock().equalsIgnoreCase("True")) && !lmIndex.equalsIgnoreCase("0")) {
                        Logger.d("abc:hrsg 1 1234 lmindex: " + lmIndex);
                        ll_lock_container.setVisibility(View.VISIBLE);
                        tv_lock.setText(getResources().getString(R.string.summary_lock_message));
                        lock.setBackgroundResource(R.drawable.ic_lock_white_24dp);

                        ll_container_cancel_btn.setVisibility(View.GONE);
                        cancel_btn.setVisibility(View.GONE);
                        ll_container_post_btn.setVisibility(View.GONE);
                        save_btn.setVisibility(View.GONE);

                        ll_lock_container.setEnabled(true);
                        try {
                            // Toggles between locked and unlocked state
                            ll_lock_container.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The toggle direction is read from the label text, so the
                                    // strings compared here must be the same resources set above.
                                    // Example: one tap shows the unlocked label, sets isLockFlag
                                    // to "0" and shows save; a second tap relocks, sets "1" and
                                    // hides save again, so "1" cannot be posted from this state.
                                    if (tv_lock.getText().toString().equalsIgnoreCase(getResources().getString(R.string.summary_lock_message))) {
                                        tv_lock.setText(getResources().getString(R.string.summary_unlock_message));
                                        lock.setBackgroundResource(R.drawable.ic_lock_open_white_24dp);
                                        isLockFlag = "0";

                                        ll_container_cancel_btn.setVisibility(View.VISIBLE);
                                        cancel_btn.setVisibility(View.VISIBLE);
                                        ll_container_post_btn.setVisibility(View.VISIBLE);
                                        save_btn.setVisibility(View.VISIBLE);
                                    } else if (tv_lock.getText().toString().equalsIgnoreCase(getResources().getString(R.string.summary_unlock_message))) {
                                        tv_lock.setText(getResources().getString(R.string.summary_lock_message));
                                        lock.setBackgroundResource(R.drawable.ic_lock_white_24dp);
                                        isLockFlag = "1";

                                        ll_container_cancel_btn.setVisibility(View.GONE);
                                        cancel_btn.setVisibility(View.GONE);
                                        ll_container_post_btn.setVisibility(View.GONE);
                                        save_btn.setVisibility(View.GONE);
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if ((dt.getIsLock().equalsIgnoreCase("1") || dt.getIsLock().equalsIgnoreCase("True")) && lmIndex.equalsIgnoreCase("0")) {
                        // Locked for the employee: the row only informs, as it is disabled and
                        // given no listener in this branch, and post and cancel are hidden, so
                        // nothing can be saved.
                        Logger.d("abc:hrsg 2 1234");
                        ll_lock_container.setVisibility(View.VISIBLE);
                        tv_lock.setText("Your Appraisal is Locked.");
                        lock.setBackgroundResource(R.drawable.ic_lock_white_24dp);

                        ll_container_post_btn.setVisibility(View.GONE);
                        save_btn.setVisibility(View.GONE);
                        ll_container_cancel_btn.setVisibility(View.GONE);
                        cancel_btn.setVisibility(View.GONE);

                        ll_lock_container.setEnabled(false);
                    } else if ((dt.getIsLock().equalsIgnoreCase("0") || dt.getIsLock().equalsIgnoreCase("false")) && lmIndex.equalsIgnoreCase("0")) {
                        // Unlocked for the employee: no lock row, and post and cancel are shown so
                        // the employee's own comments can be saved.
                        Logger.d("abc:hrsg 3 1234");
                        ll_lock_container.setVisibility(View.GONE);
                        ll_container_post_btn.setVisibility(View.VISIBLE);
                        save_btn.setVisibility(View.VISIBLE);
                        ll_container_cancel_btn.setVisibility(View.VISIBLE);
                        cancel_btn.setVisibility(View.VISIBLE);

                        ll_lock_container.setEnabled(false);
                    } else if ((dt.getIsLock().equalsIgnoreCase("0") || dt.getIsLock().equalsIgnoreCase("false")) && !lmIndex.equalsIgnoreCase("0")) {
                        // Unlocked for a manager: the row starts on the unlocked label with post
                        // and cancel shown. Unlike the locked case, the buttons stay visible in
                        // both toggle states, so a manager can lock and post in one go: tap, the
                        // label turns to locked, isLockFlag becomes "1", then save.
                        Logger.d("abc:hrsg 4 1234");
                        ll_lock_container.setVisibility(View.VISIBLE);
                        tv_lock.setText(getResources().getString(R.string.summary_unlock_message));

                        lock.setBackgroundResource(R.drawable.ic_lock_open_white_24dp);
                        ll_container_post_btn.setVisibility(View.VISIBLE);
                        save_btn.setVisibility(View.VISIBLE);
                        ll_container_cancel_btn.setVisibility(View.VISIBLE);
                        cancel_btn.setVisibility(View.VISIBLE);

                        ll_lock_container.setEnabled(true);
                        try {
                            ll_lock_container.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (tv_lock.getText().toString().equalsIgnoreCase(getResources().getString(R.string.summary_unlock_message))) {
                                        tv_lock.setText(getResources().getString(R.string.summary_lock_message));
                                        lock.setBackgroundResource(R.drawable.ic_lock_white_24dp);
                                        isLockFlag = "1";

                                        ll_container_cancel_btn.setVisibility(View.VISIBLE);
                                        cancel_btn.setVisibility(View.VISIBLE);
                                        ll_container_post_btn.setVisibility(View.VISIBLE);
                                        save_btn.setVisibility(View.VISIBLE);
                                    } else if (tv_lock.getText().toString().equalsIgnoreCase(getResources().getString(R.string.summary_lock_message))) {
                                        tv_lock.setText(getResources().getString(R.string.summary_unlock_message));
                                        lock.setBackgroundResource(R.drawable.ic_lock_open_white_24dp);
                                        isLockFlag = "0";

                                        ll_container_cancel_btn.setVisibility(View.VISIBLE);
                                        cancel_btn.setVisibility(View.VISIBLE);
                                        ll_container_post_btn.setVisibility(View.VISIBLE);
                                        save_btn.setVisibility(View.VISIBLE);
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Each dropdown label shows the field name above the stored description, with an
                // empty value line when nothing is chosen. The employee gets the grey variant and
                // a manager the normal one; a null description throws and leaves the label as it
                // was.
                try {
                    if (dt.getPromoDesc().equalsIgnoreCase("")) {
                        settextViewHintForPerformanceGoalForm(tvRecommendation, "", "Recommendation");
                    } else {
                        if (lmIndex.equalsIgnoreCase("0")) {
                            settextViewHintForPerformanceGoalForm_disabled(tvRecommendation, dt.getPromoDesc(), "Recommendation");
                        } else {
                            settextViewHintForPerformanceGoalForm(tvRecommendation, dt.getPromoDesc(), "Recommendation");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (dt.getPotentialDesc().equalsIgnoreCase("")) {
                        settextViewHintForPerformanceGoalForm(tvPotential, "", "Potential");
                    } else {
                        if (lmIndex.equalsIgnoreCase("0")) {
                            settextViewHintForPerformanceGoalForm_disabled(tvPotential, dt.getPotentialDesc(), "Potential");
                        } else {
                            settextViewHintForPerformanceGoalForm(tvPotential, dt.getPotentialDesc(), "Potential");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (dt.getFinalRatingDesc().equalsIgnoreCase("")) {
                        settextViewHintForPerformanceGoalForm(tv_finalRating, "", "Final Rating");
                    } else {
                        if (lmIndex.equalsIgnoreCase("0")) {
                            settextViewHintForPerformanceGoalForm_disabled(tv_finalRating, dt.getFinalRatingDesc(), "Final Rating");
                        } else {
                            settextViewHintForPerformanceGoalForm(tv_finalRating, dt.getFinalRatingDesc(), "Final Rating");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Only a manager opens the three dropdowns; in the employee's own view the same
                // tap shows a snackbar naming the restriction.
                rl_container_recommendation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!lmIndex.equalsIgnoreCase("0")) {
                            OpenRecommendationDDL();
                        } else {
                            ((MainActivity) MainActivity.activity).messageSnackBar("Only LM can access Recommendation!");
                        }
                    }
                });
                rl_container_potential.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!lmIndex.equalsIgnoreCase("0")) {
                            OpenPotentialDDL();
                        } else {
                            ((MainActivity) MainActivity.activity).messageSnackBar("Only LM can access Potential!");
                        }
                    }
                });
                rl_container_final_rating.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!lmIndex.equalsIgnoreCase("0")) {
                            openFinalRating_ddl();
                        } else {
                            ((MainActivity) MainActivity.activity).messageSnackBar("Only LM can access Final Rating!");
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The flag is set before any watcher is added, so even if adding one throws, later calls
        // on this view will not try again.
        if (!summaryWatchersAdded) try {
            summaryWatchersAdded = true;
            ed_keyStrengths.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        // Each watcher re-reads the first stored summary row on every change and
                        // saves the edited field into it. The four employee-side watchers require
                        // getCommentsEmp to be non-null; if no row exists or that field is null,
                        // the typed text is cleared instead, so nothing can be entered without a
                        // stored row to hold it.
                        if (DataSupport.findAll(PerformanceSummaryPostDT.class).size() > 0 && DataSupport.findFirst(PerformanceSummaryPostDT.class).getCommentsEmp() != null) {
                            PerformanceSummaryPostDT dt = DataSupport.findFirst(PerformanceSummaryPostDT.class);
                            dt.setStrength(s.toString());
                            dt.save();
                            Logger.d("EmployeeComments" + dt.getCommentsEmp());
                            Logger.d("EmployeeComments" + new Gson().toJson(dt));
                        } else {
                            try {
                                s.clear();
                            } catch (Exception e) {
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            ed_development_area.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        if (DataSupport.findAll(PerformanceSummaryPostDT.class).size() > 0 && DataSupport.findFirst(PerformanceSummaryPostDT.class).getCommentsEmp() != null) {
                            PerformanceSummaryPostDT dt = DataSupport.findFirst(PerformanceSummaryPostDT.class);
                            // Development-area text is kept through setWeekness, which SummaryInit
                            // reads back into ed_development_area with getWeekness.
                            dt.setWeekness(s.toString());
                            dt.save();
                            Logger.d("EmployeeComments" + dt.getCommentsEmp());
                            Logger.d("EmployeeComments" + new Gson().toJson(dt));
                        } else {
                            try {
                                s.clear();
                            } catch (Exception e) {
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            ed_dev_training.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        if (DataSupport.findAll(PerformanceSummaryPostDT.class).size() > 0 && DataSupport.findFirst(PerformanceSummaryPostDT.class).getCommentsEmp() != null) {
                            PerformanceSummaryPostDT dt = DataSupport.findFirst(PerformanceSummaryPostDT.class);
                            // Training text is kept through setObjectives, read back into
                            // ed_dev_training with getObjectives.
                            dt.setObjectives(s.toString());
                            dt.save();
                            Logger.d("getObjectives: " + new Gson().toJson(dt));
                        } else {
                            try {
                                s.clear();
                            } catch (Exception e) {

                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            ed_overall_comment_employee.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        if (DataSupport.findAll(PerformanceSummaryPostDT.class).size() > 0 && DataSupport.findFirst(PerformanceSummaryPostDT.class).getCommentsEmp() != null) {
                            PerformanceSummaryPostDT dt = DataSupport.findFirst(PerformanceSummaryPostDT.class);
                            dt.setCommentsEmp(s.toString());
                            dt.save();
                            Logger.d("EmployeeComments" + dt.getCommentsEmp());
                            Logger.d("EmployeeComments" + new Gson().toJson(dt));
                        } else {
                            try {
                                s.clear();
                            } catch (Exception e) {
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            ed_overall_comment_line.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        // This is the only watcher gated on getCommentsLM; the other four depend
                        // on getCommentsEmp, so a row whose employee comment is null also blocks
                        // edits to key strengths, development area and training.
                        if (DataSupport.findAll(PerformanceSummaryPostDT.class).size() > 0 && DataSupport.findFirst(PerformanceSummaryPostDT.class).getCommentsLM() != null) {
                            PerformanceSummaryPostDT dt = DataSupport.findFirst(PerformanceSummaryPostDT.class);
                            dt.setCommentsLM(s.toString());
                            dt.save();
                            Logger.d("lineComments" + new Gson().toJson(dt));
                        } else {
                            try {
                                s.clear();
                            } catch (Exception e) {
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Cancel only leaves the screen through the navigation controller. Text already typed
        // stays in the local row, because the watchers saved it as it changed.
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) MainActivity.activity).mNavController.popFragment();
            }
        });
        save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is read at tap time, so save posts whatever the watchers and dropdowns
                // last stored, together with the in-memory isLockFlag.
                PerformanceSummaryPostDT dt = DataSupport.findFirst(PerformanceSummaryPostDT.class);
                if (dt != null) {
                    if (lmIndex.equalsIgnoreCase("0")) {
                        // A null text field is posted as an empty string. The tenth argument is
                        // "0" when employees post their own summary and "1" when an LM posts,
                        // matching the flag used when the summary is fetched.
                        performance_SaveSummaryData(employeeIndex, lmIndex, dt.getAppraisalIndex() + "", textOrEmpty(dt.getCommentsEmp()), textOrEmpty(dt.getCommentsLM()), dt.getPromoIndex() + "", textOrEmpty(dt.getObjectives()), textOrEmpty(dt.getStrength()), textOrEmpty(dt.getWeekness()), "0", dt.getPotentiaRatinglIndex(), dt.getFinalRatingIndex(), isLockFlag);
                    } else {
                        performance_SaveSummaryData(employeeIndex, lmIndex, dt.getAppraisalIndex() + "", textOrEmpty(dt.getCommentsEmp()), textOrEmpty(dt.getCommentsLM()), dt.getPromoIndex() + "", textOrEmpty(dt.getObjectives()), textOrEmpty(dt.getStrength()), textOrEmpty(dt.getWeekness()), "1", dt.getPotentiaRatinglIndex(), dt.getFinalRatingIndex(), isLockFlag);
                    }
                } else {
                    ((MainActivity) MainActivity.activity).messageSnackBar("Submission Error! Please contact authorized person");
                }
            }
        });
    }

    /**
     * Offers the stored final-rating choices with the first one preselected. The summary row is
     * read once when the dialog opens, and the choice is written into that same object. An empty
     * rating table shows a snackbar and no dialog.
     */
    public void openFinalRating_ddl() {
        final ArrayList<PMS_SummaryFinalRatingDT> mainList = new ArrayList<>();
        mainList.addAll(DataSupport.findAll(PMS_SummaryFinalRatingDT.class));
        final PerformanceSummaryPostDT dt = DataSupport.findFirst(PerformanceSummaryPostDT.class);
        Logger.d("PerformanceSummaryPostDT_Recommendation: " + new Gson().toJson(mainList));
        if (mainList.isEmpty()) {
            try {
                ((MainActivity) (MainActivity.activity)).messageSnackBar("Please select non-empty value.");
            } catch (Exception e) {
            }
        } else {
            ArrayList<String> finalRatings = new ArrayList<>();
            for (int i = 0; i < mainList.size(); i++) {
                if (!mainList.get(i).getGoalRateDesc().equalsIgnoreCase("-")) {
                    finalRatings.add(mainList.get(i).getGoalRateDesc());
                }
                Logger.d("lineRating: " + mainList.get(i));
            }
            Logger.d("lineRating: " + mainList.size());
            // itemsCallbackSingleChoice starts at index 0, so the first listed rating is
            // preselected whatever the row currently holds.
            new MaterialDialog.Builder(MainActivity.activity).title("Select Final Rating").items(finalRatings).positiveColor(MainActivity.activity.getResources().getColor(R.color.teal_green)).itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {

                public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                    for (int i = 0; i < mainList.size(); i++) {
                        // The match is by description, not by the position which, because entries
                        // whose description is "-" are left out of the dialog, so dialog positions
                        // no longer line up with mainList. Every row whose description equals the
                        // choice (ignoring case) is applied, so with duplicates the last row's
                        // rate number is the one saved. If no summary row is stored (dt null),
                        // only the label changes and nothing is persisted.
                        if (mainList.get(i).getGoalRateDesc().equalsIgnoreCase(text.toString())) {

                            try {
                                settextViewHintForPerformanceGoalForm(tv_finalRating, mainList.get(i).getGoalRateDesc(), "Final Rating");
                                if (dt != null) {
                                    dt.setFinalRatingDesc(mainList.get(i).getGoalRateDesc());
                                    dt.setFinalRatingIndex(mainList.get(i).getGoalRateNo());
                                    dt.save();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    return true;
                }
            }).onPositive(new MaterialDialog.SingleButtonCallback() {
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    dialog.dismiss();
                }
            }).positiveText(R.string.choose).show();
        }
    }

    /**
     * Same flow as openFinalRating_ddl but with every description listed, since none is filtered
     * out; matching is still done by text. The chosen row's getPromotableType is stored as the
     * promo index that save posts.
     */
    public void OpenRecommendationDDL() {
        final ArrayList<PerformanceEvaluationRecommendationsDT> mainList = new ArrayList<>();
        mainList.addAll(DataSupport.findAll(PerformanceEvaluationRecommendationsDT.class));
        final PerformanceSummaryPostDT dt = DataSupport.findFirst(PerformanceSummaryPostDT.class);
        Logger.d("PerformanceSummaryPostDT_Recommendation: " + new Gson().toJson(mainList));
        if (mainList.isEmpty()) {
            try {
                ((MainActivity) (MainActivity.activity)).messageSnackBar("Please select non-empty value.");
            } catch (Exception e) {
            }
        } else {
            ArrayList<String> recommendations = new ArrayList<>();
            for (int i = 0; i < mainList.size(); i++) {
                recommendations.add(mainList.get(i).getDescription());
                Logger.d("lineRating: " + mainList.get(i));
            }
            Logger.d("lineRating: " + mainList.size());
            new MaterialDialog.Builder(MainActivity.activity).title("Select Recommendation").items(recommendations).positiveColor(MainActivity.activity.getResources().getColor(R.color.teal_green)).itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {

                public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                    for (int i = 0; i < mainList.size(); i++) {
                        if (mainList.get(i).getDescription().equalsIgnoreCase(text.toString())) {

                            try {
                                settextViewHintForPerformanceGoalForm(tvRecommendation, mainList.get(i).getDescription(), "Recommendation");
                                if (dt != null) {
                                    dt.setPromoDesc(mainList.get(i).getDescription());
                                    dt.setPromoIndex(mainList.get(i).getPromotableType());
                                    dt.save();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    return true;
                }
            }).onPositive(new MaterialDialog.SingleButtonCallback() {
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    dialog.dismiss();
                }
            }).positiveText(R.string.choose).show();
        }
    }

    /**
     * Potential dropdown: stores the chosen description and its getPotentialRating, through
     * setPotentiaRatinglIndex, in the summary row read when the dialog opened; save posts that
     * value as the potential.
     */
    public void OpenPotentialDDL() {
        final ArrayList<PerformanceEvaluationPotentialDT> mainList = new ArrayList<>();
        mainList.addAll(DataSupport.findAll(PerformanceEvaluationPotentialDT.class));
        final PerformanceSummaryPostDT dt = DataSupport.findFirst(PerformanceSummaryPostDT.class);
        Logger.d("PerformanceSummaryPostDT_Potential: " + new Gson().toJson(mainList));
        if (mainList.isEmpty()) {
            try {
                ((MainActivity) (MainActivity.activity)).messageSnackBar("Please select non-empty value.");
            } catch (Exception e) {
            }
        } else {
            ArrayList<String> potentials = new ArrayList<>();
            for (int i = 0; i < mainList.size(); i++) {
                potentials.add(mainList.get(i).getDescription());
                Logger.d("lineRating: " + mainList.get(i));
            }
            Logger.d("lineRating: " + mainList.size());
            new MaterialDialog.Builder(MainActivity.activity).title("Select Potential").items(potentials).positiveColor(MainActivity.activity.getResources().getColor(R.color.teal_green)).itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {

                public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                    for (int i = 0; i < mainList.size(); i++) {
                        if (mainList.get(i).getDescription().equalsIgnoreCase(text.toString())) {

                            try {
                                settextViewHintForPerformanceGoalForm(tvPotential, mainList.get(i).getDescription(), "Potential");
                                if (dt != null) {
                                    dt.setPotentialDesc(mainList.get(i).getDescription());
                                    dt.setPotentiaRatinglIndex(mainList.get(i).getPotentialRating());
                                    dt.save();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    return true;
                }
            }).onPositive(new MaterialDialog.SingleButtonCallback() {
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    dialog.dismiss();
                }
            }).positiveText(R.string.choose).show();
        }
    }

    /**
     * Lets save post "" for text fields never set on the row instead of null.
     */
    private String textOrEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * Renders a two-line label as HTML: the field name small in teal, a line break, then the value
     * larger in dark grey. Used for the three dropdown labels, so name and value share one
     * TextView.
     */
    public void settextViewHintForPerformanceGoalForm(TextView getid, String add_value, String name) {
        HtmlBuilder builder = new HtmlBuilder();
        builder.font().size("8").color(Color.parseColor("#00a99d")).face("sans-serif-condensed").size(8).text(name);
        builder.close();
        builder.br();
        builder.font().size("16").color(Color.parseColor("#333333")).face("sans-serif-condensed").size(16).text(add_value);
        builder.close();
        getid.setText(builder.build());
    }

    /**
     * Same layout as settextViewHintForPerformanceGoalForm, except the value is drawn in #CFC8C8,
     * the grey used for read-only summary text.
     */
    public void settextViewHintForPerformanceGoalForm_disabled(TextView getid, String add_value, String name) {
        HtmlBuilder builder = new HtmlBuilder();
        builder.font().size("8").color(Color.parseColor("#00a99d")).face("sans-serif-condensed").size(8).text(name);
        builder.close();
        builder.br();
        builder.font().size("16").color(Color.parseColor("#CFC8C8")).face("sans-serif-condensed").size(16).text(add_value);
        builder.close();
        getid.setText(builder.build());
    }

    /**
     * Only the first "~" field of the title appears in the bar, because onCreateView has already
     * replaced title with it.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, true, false, this,true);
    }

    /**
     * Registration lasts from onStart to onStop, so getMessage receives bus events only while the
     * fragment is started; direct getMessage(null) calls work regardless.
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
     * Highlights the active tab and whitens the other three; a status matching none of the four
     * codes changes nothing. The Summary branch also hides the list and shows the period bar,
     * because the summary has no list of its own.
     */
    private void setButtonState() {
        if (selectedStatus.equals(statusapproved)) {
            btn_aproved.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_button));
            btn_aproved.setTextColor(getActivity().getResources().getColor(R.color.white));
            btn_draft.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_dropdown_white));
            btn_draft.setTextColor(getActivity().getResources().getColor(R.color.teal_green));
            btn_pending.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_dropdown_white));
            btn_pending.setTextColor(getActivity().getResources().getColor(R.color.teal_green));
            btn_declined.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_dropdown_white));
            btn_declined.setTextColor(getActivity().getResources().getColor(R.color.teal_green));
        } else if (selectedStatus.equals(statusdraft)) {
            btn_draft.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_button));
            btn_draft.setTextColor(getActivity().getResources().getColor(R.color.white));
            btn_aproved.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_dropdown_white));
            btn_aproved.setTextColor(getActivity().getResources().getColor(R.color.teal_green));
            btn_pending.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_dropdown_white));
            btn_pending.setTextColor(getActivity().getResources().getColor(R.color.teal_green));
            btn_declined.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_dropdown_white));
            btn_declined.setTextColor(getActivity().getResources().getColor(R.color.teal_green));
        } else if (selectedStatus.equals(statuspending)) {
            btn_pending.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_button));
            btn_pending.setTextColor(getActivity().getResources().getColor(R.color.white));
            btn_aproved.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_dropdown_white));
            btn_aproved.setTextColor(getActivity().getResources().getColor(R.color.teal_green));
            btn_draft.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_dropdown_white));
            btn_draft.setTextColor(getActivity().getResources().getColor(R.color.teal_green));
            btn_declined.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_dropdown_white));
            btn_declined.setTextColor(getActivity().getResources().getColor(R.color.teal_green));
        } else if (selectedStatus.equals(statusrejected)) {
            ((MainActivity) getActivity()).removeNoData();
            // removeNoData is called on the activity first, then the list is hidden and the period
            // bar shown so a period can be picked for the summary.
            listview.setVisibility(View.GONE);
            top_btns.setVisibility(View.VISIBLE);
            period_container_main.setVisibility(View.VISIBLE);
            try {
                Logger.d("insideSummary__insideSummary__" + "2");
            } catch (Exception e) {
                e.printStackTrace();
            }

            btn_declined.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_button));
            btn_declined.setTextColor(getActivity().getResources().getColor(R.color.white));
            btn_pending.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_dropdown_white));
            btn_pending.setTextColor(getActivity().getResources().getColor(R.color.teal_green));
            btn_aproved.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_dropdown_white));
            btn_aproved.setTextColor(getActivity().getResources().getColor(R.color.teal_green));
            btn_draft.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_dropdown_white));
            btn_draft.setTextColor(getActivity().getResources().getColor(R.color.teal_green));
        }
    }

    /**
     * Collects goals of the active status from every stored period, not just one, and binds them
     * to the list. It clears the period choice, rebuilds the reversed period arrays, queries each
     * year and appraisal-index pair, and labels the active tab with the total count.
     */
    public void loadData() {

        selectedPeriodIndex=-1;
        //1. first get all records from DB and save in list
        ArrayList<PerformancePeriodDT> mainList = new ArrayList<>();
        mainList.addAll(DataSupport.findAll(PerformancePeriodDT.class));
        if (mainList.size() > 0) {
            selectedPeriodArray.clear();
            appraisalIndexArray.clear();
            listArray.clear();
            String mainListJson = new Gson().toJson(mainList);
            Logger.d("mainList:Size:  " + mainList.size());
            Logger.d("mainList: " + mainListJson);

            // Periods are stored in reverse order
            for (int i = 0; i < mainList.size(); i++) {
                // Example: findAll rows [A, B, C] give selectedPeriodArray [C, B, A] by year and
                // appraisalIndexArray in the same order, so position i of both refers to one
                // period.
                selectedPeriodArray.add(mainList.get(mainList.size() - 1 - i).getYear());
                appraisalIndexArray.add(mainList.get(mainList.size() - 1 - i).getAppraisalIndex());
                Logger.d("devlog: year " + selectedPeriodArray.get(i)+" selectedPeriodArray:size: "+selectedPeriodArray.size() +
                " appraisalIndex: " + appraisalIndexArray.get(i) + " appraisalIndexArray.size: " + appraisalIndexArray.size());
            }

            Logger.d("aya_period:Goals " + selectedPeriod + " taxStatus:" + selectedStatus + " selectedPeriodIndex: " + selectedPeriodIndex + " selectedPeriod2: " + selectedPeriod2 + " mainlist_size: " + mainList.size() + " appraisalIndex2: " + appraisalIndex2 + " appraisalIndex: " + appraisalIndex);
        top_btns.setVisibility(View.VISIBLE);
        period_container_main.setVisibility(View.VISIBLE);

        }


        listview.invalidate();

        // One query per period, each appended to listArray; the loop bound matches the arrays
        // because both were rebuilt above from the same mainList.
        for(int i=0;i<mainList.size();i++){
            listArray.addAll(DataSupport.where("goalStatus = ? AND period = ? AND  appraisalIndex = ?", selectedStatus,  selectedPeriodArray.get(i), appraisalIndexArray.get(i)).find(PerformanceGoalsDTInPerformanceGoalSubTypeDT.class));
        }

        // Only the active tab's label changes: with items it shows the count, e.g. five draft
        // goals give "Draft(5)", and with none it goes back to its bare name. Other tab labels
        // keep whatever they showed before.
        if (listArray.size() > 0) {
            if (selectedStatus.equalsIgnoreCase("22")) {
                if (listArray.size() >= 1) {
                    btn_draft.setText("Draft(" + listArray.size() + ")");
                }
            } else if (selectedStatus.equalsIgnoreCase("25")) {
                if (listArray.size() >= 1) {
                    btn_pending.setText("Pending(" + listArray.size() + ")");
                }
            } else if (selectedStatus.equalsIgnoreCase("26")) {
                if (listArray.size() >= 1) {
                    btn_aproved.setText("Approved(" + listArray.size() + ")");
                }
            }

            // A new EasyAdapter wraps listArray on every load instead of reusing easyAdapter, and
            // the list is then handed to MainActivity.showData.
            easyAdapter = new EasyAdapter<>(getContext(), PerformanceEvaluationAdapter.newInstance(getActivity()), listArray);
            listview.setAdapter(easyAdapter);
            listview.setDivider(null);
            easyAdapter.notifyDataSetChanged();
            ((MainActivity) getActivity()).showData(listview);
        } else {
            if (selectedStatus.equalsIgnoreCase("22")) {
                btn_draft.setText("Draft");
            } else if (selectedStatus.equalsIgnoreCase("25")) {
                btn_pending.setText("Pending");
            } else if (selectedStatus.equalsIgnoreCase("26")) {
                btn_aproved.setText("Approved");
            }

            ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available, new LabelsController().no_loan_posted_found);
        }

    }
    /**
     * Loads the default period when none is chosen, which is the first row of findAll
     * (mainList.get(0)), not the reversed order built just above. With no period rows, no goals
     * are queried.
     */
    public void loadData2() {

        // getMessage calls this only when no period is chosen, so resetting to -1 keeps that state
        // while loading the default period.
        selectedPeriodIndex=-1;
        //1. first get all records from DB and save in list
        ArrayList<PerformancePeriodDT> mainList = new ArrayList<>();
        mainList.addAll(DataSupport.findAll(PerformancePeriodDT.class));
        if (mainList.size() > 0) {
            selectedPeriodArray.clear();
            appraisalIndexArray.clear();
            listArray.clear();
            String mainListJson = new Gson().toJson(mainList);
            Logger.d("mainList:Size:  " + mainList.size());
            Logger.d("mainList: " + mainListJson);

            for (int i = 0; i < mainList.size(); i++) {
                selectedPeriodArray.add(mainList.get(mainList.size() - 1 - i).getYear());
                appraisalIndexArray.add(mainList.get(mainList.size() - 1 - i).getAppraisalIndex());
                Logger.d("devlog: year " + selectedPeriodArray.get(i)+" selectedPeriodArray:size: "+selectedPeriodArray.size() +
                " appraisalIndex: " + appraisalIndexArray.get(i) + " appraisalIndexArray.size: " + appraisalIndexArray.size());
            }

            Logger.d("aya_period:Goals " + selectedPeriod + " taxStatus:" + selectedStatus + " selectedPeriodIndex: " + selectedPeriodIndex + " selectedPeriod2: " + selectedPeriod2 + " mainlist_size: " + mainList.size() + " appraisalIndex2: " + appraisalIndex2 + " appraisalIndex: " + appraisalIndex);
        top_btns.setVisibility(View.VISIBLE);
        period_container_main.setVisibility(View.VISIBLE);

        // The period button shows the default period as "<type>~<year>", with "(Locked)" after the
        // type when IsLock is true or 1, e.g. "T(Locked)~Y". This sits inside the size check, so
        // with no periods the button keeps its old text.
        String getLock=mainList.get(0).getIsLock();
        Logger.d("getLock: "+mainList.get(0).getIsLock()+ " : "+mainList.get(0).getAppraisalIndex());
        if(getLock.equalsIgnoreCase("True") || getLock.equalsIgnoreCase("1")) {
            period_btn.setText(mainList.get(0).getAppraisalTypeDesc() +"(Locked)"+ "~" + mainList.get(0).getYear());
        }else{
            period_btn.setText(mainList.get(0).getAppraisalTypeDesc() + "~" + mainList.get(0).getYear());
        }
        }


        listview.invalidate();

        // Only row 0 is queried here, unlike loadData, which queries every period.
        if (!mainList.isEmpty()) {
            listArray.addAll(DataSupport.where("goalStatus = ? AND period = ? AND  appraisalIndex = ?", selectedStatus,  mainList.get(0).getYear(), mainList.get(0).getAppraisalIndex()).find(PerformanceGoalsDTInPerformanceGoalSubTypeDT.class));
        }

        // With items, all three list tabs are relabelled so counts left from another status
        // disappear, e.g. three pending goals give "Draft", "Pending(3)" and "Approved". With no
        // items only the active tab loses its count.
        if (listArray.size() > 0) {
            if (selectedStatus.equalsIgnoreCase("22")) {
                if (listArray.size() >= 1) {
                    btn_draft.setText("Draft(" + listArray.size() + ")");
                    btn_pending.setText("Pending");
                    btn_aproved.setText("Approved");
                }
            } else if (selectedStatus.equalsIgnoreCase("25")) {
                if (listArray.size() >= 1) {
                    btn_draft.setText("Draft");
                    btn_pending.setText("Pending(" + listArray.size() + ")");
                    btn_aproved.setText("Approved");
                }
            } else if (selectedStatus.equalsIgnoreCase("26")) {
                if (listArray.size() >= 1) {
                    btn_draft.setText("Draft");
                    btn_pending.setText("Pending");
                    btn_aproved.setText("Approved(" + listArray.size() + ")");
                }
            }

            easyAdapter = new EasyAdapter<>(getContext(), PerformanceEvaluationAdapter.newInstance(getActivity()), listArray);
            listview.setAdapter(easyAdapter);
            listview.setDivider(null);
            easyAdapter.notifyDataSetChanged();
            ((MainActivity) getActivity()).showData(listview);
        } else {
            if (selectedStatus.equalsIgnoreCase("22")) {
                btn_draft.setText("Draft");
            } else if (selectedStatus.equalsIgnoreCase("25")) {
                btn_pending.setText("Pending");
            } else if (selectedStatus.equalsIgnoreCase("26")) {
                btn_aproved.setText("Approved");
            }

            ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available, new LabelsController().no_loan_posted_found);
        }

    }

    /**
     * Shows goals of the active status for the period at position i of findAll, labelling the
     * period button without a lock marker; i must be a valid position whenever periods exist. On
     * the Summary status only the period label changes, and the list and no-data view are left
     * alone.
     */
    public void showListData(int i) {
        Logger.d("hrsg_:inside showdata " + i);
        top_btns.setVisibility(View.VISIBLE);
        period_container_main.setVisibility(View.VISIBLE);
        ArrayList<PerformancePeriodDT> mainList = new ArrayList<>();
        mainList.addAll(DataSupport.findAll(PerformancePeriodDT.class));
        if (mainList.size() > 0) {
            listview.invalidate();
            List<PerformanceGoalsDTInPerformanceGoalSubTypeDT> goalListDb = new ArrayList<>();
            // Goals are matched on status, year and appraisal index together, so two periods
            // sharing a year keep separate lists.
            goalListDb.addAll(DataSupport.where("goalStatus = ? AND period = ? AND  appraisalIndex = ?", selectedStatus, mainList.get(i).getYear(), mainList.get(i).getAppraisalIndex()).find(PerformanceGoalsDTInPerformanceGoalSubTypeDT.class));
            period_btn.setText(mainList.get(i).getAppraisalTypeDesc() + "~" + mainList.get(i).getYear());
            if (goalListDb.size() > 0) {


                Logger.d("goalsApproved:list " + new Gson().toJson(goalListDb));
                Logger.d("goalsApproved List Size: " + goalListDb.size() + " taxStatus: " + selectedStatus);
                if (selectedStatus.equalsIgnoreCase("22")) {
                    if (goalListDb.size() >= 1) {
                        btn_draft.setText("Draft(" + goalListDb.size() + ")");
                    }
                } else if (selectedStatus.equalsIgnoreCase("25")) {
                    if (goalListDb.size() >= 1) {
                        btn_pending.setText("Pending(" + goalListDb.size() + ")");
                    }
                } else if (selectedStatus.equalsIgnoreCase("26")) {
                    if (goalListDb.size() >= 1) {
                        btn_aproved.setText("Approved(" + goalListDb.size() + ")");
                    }
                }else if(selectedStatus.equalsIgnoreCase("27")){
                }

                if(!selectedStatus.equalsIgnoreCase("27")) {
                    easyAdapter = new EasyAdapter<>(getContext(), PerformanceEvaluationAdapter.newInstance(getActivity()), goalListDb);
                    listview.setAdapter(easyAdapter);
                    listview.setDivider(null);
                    easyAdapter.notifyDataSetChanged();
                    ((MainActivity) getActivity()).showData(listview);
                }

            } else {

                if (selectedStatus.equalsIgnoreCase("22")) {
                    btn_draft.setText("Draft");
                } else if (selectedStatus.equalsIgnoreCase("25")) {
                    btn_pending.setText("Pending");
                } else if (selectedStatus.equalsIgnoreCase("26")) {
                    btn_aproved.setText("Approved");
                }else if(selectedStatus.equalsIgnoreCase("27")){
                }

                if(!selectedStatus.equalsIgnoreCase("27")) {
                    ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available, new LabelsController().no_loan_posted_found);
                }
            }
        }
    }
    /**
     * Variant of showListData used by getMessage and openPeriod_ddl. It adds the "(Locked)" marker
     * to the period label and, when goals are found, resets the other two list tabs' counts the
     * way loadData2 does.
     */
    public void showListData2(int i) {
        Logger.d("hrsg_:inside showdata " + i);
        top_btns.setVisibility(View.VISIBLE);
        period_container_main.setVisibility(View.VISIBLE);
        ArrayList<PerformancePeriodDT> mainList = new ArrayList<>();
        mainList.addAll(DataSupport.findAll(PerformancePeriodDT.class));
        if (mainList.size() > 0) {
            listview.invalidate();
            List<PerformanceGoalsDTInPerformanceGoalSubTypeDT> goalListDb = new ArrayList<>();
            goalListDb.addAll(DataSupport.where("goalStatus = ? AND period = ? AND  appraisalIndex = ?", selectedStatus, mainList.get(i).getYear(), mainList.get(i).getAppraisalIndex()).find(PerformanceGoalsDTInPerformanceGoalSubTypeDT.class));

            String getLock=mainList.get(i).getIsLock();
            Logger.d("getLock: "+mainList.get(i).getIsLock()+ " : "+mainList.get(i).getAppraisalIndex());
            if(getLock.equalsIgnoreCase("True") || getLock.equalsIgnoreCase("1")) {
                period_btn.setText(mainList.get(i).getAppraisalTypeDesc() +"(Locked)"+ "~" + mainList.get(i).getYear());
            }else{
                period_btn.setText(mainList.get(i).getAppraisalTypeDesc() + "~" + mainList.get(i).getYear());
            }

            if (goalListDb.size() > 0) {


                Logger.d("goalsApproved:list " + new Gson().toJson(goalListDb));
                Logger.d("goalsApproved List Size: " + goalListDb.size() + " taxStatus: " + selectedStatus);
                if (selectedStatus.equalsIgnoreCase("22")) {
                    if (goalListDb.size() >= 1) {
                        btn_draft.setText("Draft(" + goalListDb.size() + ")");
                        btn_pending.setText("Pending");
                        btn_aproved.setText("Approved");
                    }
                } else if (selectedStatus.equalsIgnoreCase("25")) {
                    if (goalListDb.size() >= 1) {
                        btn_draft.setText("Draft");
                        btn_pending.setText("Pending(" + goalListDb.size() + ")");
                        btn_aproved.setText("Approved");
                    }
                } else if (selectedStatus.equalsIgnoreCase("26")) {
                    if (goalListDb.size() >= 1) {
                        btn_draft.setText("Draft");
                        btn_pending.setText("Pending");
                        btn_aproved.setText("Approved(" + goalListDb.size() + ")");
                    }
                }else if(selectedStatus.equalsIgnoreCase("27")){
                }

                if(!selectedStatus.equalsIgnoreCase("27")) {
                    easyAdapter = new EasyAdapter<>(getContext(), PerformanceEvaluationAdapter.newInstance(getActivity()), goalListDb);
                    listview.setAdapter(easyAdapter);
                    listview.setDivider(null);
                    easyAdapter.notifyDataSetChanged();
                    ((MainActivity) getActivity()).showData(listview);
                }

            } else {

                if (selectedStatus.equalsIgnoreCase("22")) {
                    btn_draft.setText("Draft");
                } else if (selectedStatus.equalsIgnoreCase("25")) {
                    btn_pending.setText("Pending");
                } else if (selectedStatus.equalsIgnoreCase("26")) {
                    btn_aproved.setText("Approved");
                }else if(selectedStatus.equalsIgnoreCase("27")){
                }

                if(!selectedStatus.equalsIgnoreCase("27")) {
                    ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available, new LabelsController().no_loan_posted_found);
                }
            }
        }
    }

    /**
     * Bus subscriber that is also called directly with null. A null message reloads the goal list
     * for the chosen or default period; an "updatesummary" message decides whether the summary
     * form may be shown; any other message leaves the screen unchanged.
     */
    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage) {

        ArrayList<PerformancePeriodDT> mainList = new ArrayList<>();
        mainList.addAll(DataSupport.findAll(PerformancePeriodDT.class));

        if (activityFragmentMessage != null) {
            if (activityFragmentMessage.getMessage().equalsIgnoreCase("updatesummary")) {
                List<PerformanceGoalsDTInPerformanceGoalSubTypeDT> list = new ArrayList<>();
                Logger.d("aya_list size_declined:2----------: " + list.size() + " goalStatus:" + selectedStatus + " selectedPeriod: " + selectedPeriodIndex + " period in mainList top item: " + mainList.get(mainList.size() - 1).getYear());

                // The summary needs at least one approved goal in the period, so this query always
                // uses statusapproved, whichever tab is active. Example: a period with two
                // approved goals shows the form and, on the Summary tab, labels "Approved(2)"; a
                // period with none hides the form, its buttons and the lock row and shows the
                // no-data view.
                if (selectedPeriodIndex==-1){
                    list.addAll(DataSupport.where("goalStatus = ? AND period = ? AND appraisalIndex = ? ", statusapproved, mainList.get(0).getYear(), mainList.get(0).getAppraisalIndex()).find(PerformanceGoalsDTInPerformanceGoalSubTypeDT.class));
                } else{
                    list.addAll(DataSupport.where("goalStatus = ? AND period = ? AND appraisalIndex = ?", statusapproved, mainList.get(selectedPeriodIndex).getYear(), mainList.get(selectedPeriodIndex).getAppraisalIndex()).find(PerformanceGoalsDTInPerformanceGoalSubTypeDT.class));
                }


                Logger.d("aya_list size_declined:2 " + list.size() + " goalStatus:" + selectedStatus);
                if (list.size() > 0) {
                    // Tab labels are rewritten only while the Summary tab is active, so counts
                    // shown on a list tab stay as that tab loaded them.
                    if(selectedStatus.equalsIgnoreCase("27")){
                        btn_aproved.setText("Approved(" + list.size() + ")");
                        btn_draft.setText("Draft");
                        btn_pending.setText("Pending");
                    }
                    Summary_approved = "1";
                    scrollView.setVisibility(View.VISIBLE);
                    SummaryInit();
                } else {
                    if(selectedStatus.equalsIgnoreCase("27")){
                        btn_aproved.setText("Approved");
                        btn_draft.setText("Draft");
                        btn_pending.setText("Pending");
                    }
                    Summary_approved = "0";
                    scrollView.setVisibility(View.GONE);
                    ll_lock_container.setVisibility(View.GONE);
                    ll_container_post_btn.setVisibility(View.GONE);
                    save_btn.setVisibility(View.GONE);
                    ll_container_cancel_btn.setVisibility(View.GONE);
                    cancel_btn.setVisibility(View.GONE);
                    ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available, new LabelsController().no_loan_posted_found);
                }
            }
        }

        final PerformanceGoalFormPostDT dt = DataSupport.findFirst(PerformanceGoalFormPostDT.class);

        // Direct reloads reset Summary_approved because the list takes the summary's place; a
        // chosen period goes through showListData2 and no choice through loadData2.
        if (activityFragmentMessage == null) {
            Summary_approved = "0";
            if(selectedPeriodIndex != -1) {
                showListData2(selectedPeriodIndex);
            }else{
                loadData2();
            }
        }
    }

    /**
     * from_date_log and to_date_log hold the server-format strings set in onDateSet, and
     * from_date_log also becomes the to picker's minimum; the *_btn_text fields keep the text
     * shown on the buttons.
     */
    String from_date_log = "";
    String to_date_log = "";
    String from_date_btn_text = "";
    String to_date_log_btn_text = "";
    String filter_item = "";

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // The tag passed to show() tells which picker fired: "1" means the from date, and any
        // other tag is treated as the to date.
        if (view.getTag().equals("1")) {
            from_date_btn_text = AppHelper.getFormatedDateDisplay(dayOfMonth, monthOfYear, year);
            from_date_btn.setText(from_date_btn_text);
            from_date_log = AppHelper.getFormatedDateForServer(dayOfMonth, monthOfYear, year);
        } else {
            to_date_log_btn_text = AppHelper.getFormatedDateDisplay(dayOfMonth, monthOfYear, year);
            to_date_btn.setText(to_date_log_btn_text);
            to_date_log = AppHelper.getFormatedDateForServer(dayOfMonth, monthOfYear, year);
        }
    }

    int year;
    int month;
    /**
     * Lets the user pick one of the stored periods, labelled "<type>~<year>" in findAll order, and
     * records its position in selectedPeriodIndex so every loader and the summary request use the
     * same row. The first item is preselected whatever period is current, and any exception is
     * swallowed, leaving no dialog.
     */
    public void openPeriod_ddl() {
        try {
            period_container_main.setVisibility(View.VISIBLE);
            final ArrayList<PerformancePeriodDT> mainList = new ArrayList<>();
            mainList.addAll(DataSupport.findAll(PerformancePeriodDT.class));

            ArrayList<String> periodLabels = new ArrayList<>();
            for (int i = 0; i < mainList.size(); i++) {
                periodLabels.add(mainList.get(i).getAppraisalTypeDesc() + "~" + mainList.get(i).getYear());
            }
            new MaterialDialog.Builder(getActivity())
                    .title("Select Appraisal Period")
                    .items(periodLabels)
                    .positiveColor(getActivity().getResources().getColor(R.color.teal_green))
                    .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            for (int i = 0; i < mainList.size(); i++) {
                                // Matching is by label text, so if two periods share a type and
                                // year, each match is applied in turn and the later row's position
                                // is the one kept.
                                if ((mainList.get(i).getAppraisalTypeDesc() + "~" + mainList.get(i).getYear()).equalsIgnoreCase(text.toString())) {
                                    try {
                                        period_btn.setText(mainList.get(i).getAppraisalTypeDesc() + "~" + mainList.get(i).getYear());
                                        selectedPeriod = mainList.get(i).getYear();
                                        selectedPeriodIndex = i;
                                        // On the Summary tab a new period triggers a fresh summary
                                        // request with the same role flag as the Summary button;
                                        // the form then follows when the "updatesummary" event
                                        // reaches getMessage.
                                        if (selectedStatus.equals(statusrejected)) {
                                            performance_Summary_Evaluation(employeeIndex, mainList.get(i).getAppraisalIndex(), lmIndex.equalsIgnoreCase("0") ? "0" : "1", lmIndex);
                                        }

                                        // Runs on every tab. On the Summary tab it only rewrites
                                        // the period label, adding "(Locked)" when needed, because
                                        // showListData2 leaves the list alone for status 27.
                                        showListData2(selectedPeriodIndex);

                                    } catch (Exception e) {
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
        } catch (Exception e) {
        }
    }

}
