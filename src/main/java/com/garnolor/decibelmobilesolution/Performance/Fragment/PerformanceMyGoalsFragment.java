/*
 * Shows a person's performance goals from the local LitePal store, split into four status tabs and
 * filtered by an appraisal period. onCreateView reads employeeIndex and lmIndex out of the title
 * argument and wires the tabs, date pickers and period picker. It then either calls the inherited
 * performance_GetGoal_List or renders straight from the store through getMessage. getMessage also
 * runs on GlobalBus events while the fragment is started. It goes to loadData2 when no period has
 * been picked (static selectedPeriodIndex is -1) and to showListData2 otherwise. The selected
 * status and period index are static, so they carry over between instances and visits.
 */
package com.garnolor.decibelmobilesolution.Performance.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceGoalFormPostDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceGoalTypeDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceGoalsDTInPerformanceGoalSubTypeDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformancePeriodDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.Performance.Adapter.PerformanceGoalsAdapter;
import com.garnolor.decibelmobilesolution.R;
import com.orhanobut.logger.Logger;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

public class PerformanceMyGoalsFragment extends PerformanceServiceFragment implements DatePickerDialog.OnDateSetListener {
    /**
     * These are the status codes for each tab. selectedStatus holds the selected one and starts on the
     * draft code. Being static, the selected tab is shared by every instance of this fragment.
     */
    public static String statusapproved = "22";
    public static String statusdraft = "20";
    public static String statuspending = "21";
    public static String statusrejected = "23";
    public static String selectedStatus = "20";
    /**
     * Position in the stored period list of the period picked in the dialog. A value of -1 means
     * none was picked, so getMessage falls back to loadData2, which shows the first stored period
     * and sets this back to -1.
     */
    public static int selectedPeriodIndex = -1;
    public static PerformanceMyGoalsFragment fragment;
    public EasyAdapter easyAdapter;
    @BindView(R.id.listview)
    public ListView listview;
    @BindView(R.id.draft)
    TextView btn_draft;
    @BindView(R.id.pending)
    TextView btn_pending;
    @BindView(R.id.aproved)
    TextView btn_aproved;
    @BindView(R.id.rejected)
    TextView btn_declined;
    @BindView(R.id.fb_addnew1)
    FloatingActionButton fb_addnew;
    @BindView(R.id.top_btns)
    LinearLayout top_btns;



    @BindView(R.id.from_and_to_date)
    LinearLayout from_and_to_date;
    @BindView(R.id.from_date_container)
    RelativeLayout from_date_container;
    @BindView(R.id.from_date_btn)
    TextView from_date_btn;
    @BindView(R.id.to_date_container)
    RelativeLayout to_date_container;
    @BindView(R.id.to_date_btn)
    TextView to_date_btn;



    @BindView(R.id.employee_name)
    TextView employee_name;
    /**
     * Set from the title in onCreateView and passed, together with lmIndex, to every goal fetch
     * and to the add-goal form title.
     */
    public String employeeIndex = "0";
    public String lmIndex = "0";
    /**
     * When this is "0", onCreateView fetches at once. When it is "1", onCreateView renders from
     * the store, and an empty result with loader also "1" triggers one fetch and resets this to
     * "0".
     */
    public String isCancel = "0";
    /**
     * Filled only when the title's second segment is not "0"; a non-empty value makes the employee
     * name row visible.
     */
    public String employeeName = "";

    @BindView(R.id.period_container)
    RelativeLayout period_container;
    @BindView(R.id.employee_name_container)
    LinearLayout employee_name_container;
    @BindView(R.id.period_container_main)
    LinearLayout period_container_main;
    @BindView(R.id.period_btn)
    TextView period_btn;

    @BindView(R.id.appraisal_container)
    RelativeLayout appraisal_container;
    @BindView(R.id.appraisal_btn)
    TextView appraisal_btn;
    /**
     * Read from the same bundle key that newInstance writes; it stays 0 when there are no
     * arguments.
     */
    private int menu_index;
    /**
     * Year of the period picked in the dialog. openAppraisalType_ddl filters goal types by it, so
     * it is empty until a period is picked.
     */
    private String selectedPeriod = "";
    private String selectedPeriod2 = "";
    private String appraisalIndex = "";
    private String appraisalIndex2 = "";

    /**
     * Filled by loadData2 with the stored periods' years and appraisal indexes in reverse store
     * order, so position 0 holds the last stored period.
     */
    private ArrayList<String> selectedPeriodArray = new ArrayList<>();
    private ArrayList<String> appraisalIndexArray = new ArrayList<>();

    private String selectedAppraisalDesc = "";
    //loader
    public static String loader = "0";
    private String title = "";

    /**
     * Goals rendered by loadData2; showListData2 builds its own list and leaves this one
     * untouched.
     */
    List<PerformanceGoalsDTInPerformanceGoalSubTypeDT> listArray = new ArrayList<>();

    /**
     * Passed unchanged to the goal fetches and, as the fourth "~" segment, to the add-goal form
     * title.
     */
    private String isEvaluation = "0";

    /**
     * Sent as the last "~" segment of the add-goal form title.
     */
    public String  isInitiateForm = "1";
    /**
     * Holds the appraisal index of the displayed period when it is unlocked, or "0" when it is
     * locked; both loadData2 and showListData2 set it.
     */
    public String  checkingAppraisalForLock = "0";


    /**
     * Packs the index and title into the arguments bundle. The title may carry employee data after
     * "~" separators, which onCreateView decodes.
     */
    public static PerformanceMyGoalsFragment newInstance(int index, String title) {
        Bundle bundle = new Bundle();
        bundle.putInt("com.ncapdevi.sample.argsInstance", index);
        bundle.putString("TITLE",title);
        // The new instance is kept in a static field.
        fragment = new PerformanceMyGoalsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Binds views right after inflating, because the title parsing, init() and the rendering paths
     * below all write to bound views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.performance_goal_fragment, container, false);
        ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        // Without arguments, title stays empty, so the "~" parsing is skipped and menu_index keeps
        // 0.
        if (bundle != null) {
            title = bundle.getString("TITLE", "");
            menu_index = bundle.getInt("com.ncapdevi.sample.argsInstance", 0);
        }

        // title may carry "title~employeeIndex~employeeName"
        if (title.contains("~")) {
            // Example: "Goals~57~Name" gives employeeName "Name", employeeIndex "57" and lmIndex
            // from the first stored profile, while "Goals~0" gives employeeIndex from that profile
            // and lmIndex "0". A second segment other than "0" needs a third segment, or indexing
            // [2] throws.
            if(!title.split("~")[1].equalsIgnoreCase("0")) {
                employeeName = title.split("~")[2];
                employeeIndex = title.split("~")[1];
                lmIndex = DataSupport.findFirst(ProfileDT.class).getIndex() + "";
            }else{
                employeeIndex = DataSupport.findFirst(ProfileDT.class).getIndex() + "";
                lmIndex = "0";
            }
            // Only the leading segment is kept, and onResume puts it in the title bar.
            title = title.split("~")[0];
        }

        if (!employeeName.isEmpty()) {
            employee_name.setText(employeeName);
            employee_name_container.setVisibility(View.VISIBLE);
        } else {
            employee_name_container.setVisibility(View.GONE);
        }

        init();

        // With the default "0" the inherited performance_GetGoal_List is called with first
        // argument "0"; with "1" the goals already in the store are rendered through getMessage.
        if (isCancel.equalsIgnoreCase("0")) {
            performance_GetGoal_List(listview, "0", lmIndex + "", employeeIndex + "", isEvaluation);

        } else if (isCancel.equalsIgnoreCase("1")) {
            getMessage(null);
        }

        return view;
    }

    /**
     * Listeners go on first, then the tabs are painted for the static selectedStatus, which may
     * still hold a tab chosen on an earlier visit.
     */
    public void init() {
        clickListeners();
        setButtonState();
    }



    private void clickListeners() {
        // The form gets selectedStatus parsed as an int and a title of "Add Goal", employeeIndex,
        // lmIndex, isEvaluation and isInitiateForm joined by "~". Any failure here, such as a
        // parse error or a host that is not MainActivity, is only printed.
        fb_addnew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    ((MainActivity) getActivity()).mNavController.pushFragment(PerformanceGoalFormFragment.newInstance(Integer.parseInt(selectedStatus), "Add Goal~" + PerformanceMyGoalsFragment.this.employeeIndex + "~" + PerformanceMyGoalsFragment.this.lmIndex+"~"+isEvaluation+"~"+isInitiateForm));
                }catch (Exception ex ){
                    ex.printStackTrace();
                }
            }
        });

        // Each tab stores its status code and sets loader to "0", so an empty result shows the
        // no-data message instead of refetching. It then repaints the tabs and redraws from the
        // store through getMessage(null).
        btn_draft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedStatus = statusdraft;
                loader = "0";
                setButtonState();
                getMessage(null);
            }
        });
        btn_pending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedStatus = statuspending;
                loader = "0";
                setButtonState();
                getMessage(null);
            }
        });
        btn_aproved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loader = "0";
                selectedStatus = statusapproved;
                setButtonState();
                getMessage(null);
            }
        });
        btn_declined.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedStatus = statusrejected;
                loader = "0";
                setButtonState();
                getMessage(null);
            }
        });

        // Failures while wiring the period picker are ignored.
        try {

            period_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openPeriod_ddl();
                }
            });

        } catch (Exception ex) {
        }


        // Both pickers open on today and forbid future dates. The tag "1" or "2" passed to show()
        // is how onDateSet tells them apart.
        from_date_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar aCalendar = Calendar.getInstance();
                DatePickerDialog startdpd = DatePickerDialog.newInstance(PerformanceMyGoalsFragment.this, aCalendar.get(Calendar.YEAR), aCalendar.get(Calendar.MONTH), aCalendar.get(Calendar.DAY_OF_MONTH));
                startdpd.setAccentColor(getActivity().getResources().getColor(R.color.teal_green));
                startdpd.setMaxDate(aCalendar);
                startdpd.show(getFragmentManager(), "1");


            }
        });

        to_date_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar aCalendar = Calendar.getInstance();


                DatePickerDialog enddpd = DatePickerDialog.newInstance(PerformanceMyGoalsFragment.this, aCalendar.get(Calendar.YEAR), aCalendar.get(Calendar.MONTH), aCalendar.get(Calendar.DAY_OF_MONTH));
                enddpd.setMaxDate(aCalendar);
                enddpd.setAccentColor(getActivity().getResources().getColor(R.color.teal_green));
                // After a from date is chosen, the to picker cannot go before it; from_date_log is
                // parsed with the MM/dd/yyyy pattern to set that lower bound.
                if (!from_date_log.isEmpty()) {

                    aCalendar.setTimeInMillis(AppHelper.convertStringDateToMillSecond(from_date_log, "MM/dd/yyyy"));
                    enddpd.setMinDate(aCalendar);
                }
                enddpd.show(getFragmentManager(), "2");


                Logger.d("date" + enddpd.getSelectedDay());
            }
        });


    }



    /**
     * The title bar shows the title with its "~" segments already removed in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();

        ((MainActivity) getActivity()).setTitleBar(title, true, false, this,true);
    }

    /**
     * Registration follows onStart and onStop, so getMessage receives bus events only while the
     * fragment is started.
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
     * Highlights the tab that matches selectedStatus and outlines the other three. If selectedStatus matches
     * none of the four codes, the buttons are left unchanged.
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
     * Renders the first stored period and its goals for the current tab. It resets the period
     * choice, rebuilds the reversed period arrays and sets the period label and add button from
     * the lock flag. It then queries goals, updates the tab labels and the list, and falls back to
     * a refetch or the no-data message when nothing matches.
     */
    public void loadData2() {
        // Marks that no period is picked, so later getMessage calls keep coming here until the
        // period dialog picks one.
        selectedPeriodIndex = -1;
        ArrayList<PerformancePeriodDT> Listdata = new ArrayList<>();
        Listdata.addAll(DataSupport.findAll(PerformancePeriodDT.class));
        if (Listdata.size() > 0) {

            // Clearing happens only when periods exist; the goal query below likewise runs only in
            // that case.
            selectedPeriodArray.clear();
            appraisalIndexArray.clear();
            listArray.clear();

            Gson gson = new Gson();
            String json = gson.toJson(Listdata);
            // Reverse copy: with three stored periods P0, P1 and P2, i = 0 reads index 3 - (0 + 1)
            // = 2, giving [P2, P1, P0].
            for (int i = 0; i < Listdata.size(); i++) {
                selectedPeriodArray.add(Listdata.get(Listdata.size() - (i + 1)).getYear());
                appraisalIndexArray.add(Listdata.get(Listdata.size() - (i + 1)).getAppraisalIndex());
            }


            top_btns.setVisibility(View.VISIBLE);
            period_container_main.setVisibility(View.VISIBLE);
            // The lock flag is compared case-insensitively with "True" and "1". Any other value,
            // such as "false" or "0", counts as unlocked and shows the add button.
            String lockstatus = Listdata.get(0).getIsLock();
            if(lockstatus.equalsIgnoreCase("True")||lockstatus.equalsIgnoreCase("1")){
                period_btn.setText(Listdata.get(0).getAppraisalTypeDesc() + "(Locked)" + "~" + Listdata.get(0).getYear());
                fb_addnew.setVisibility(View.GONE);
                checkingAppraisalForLock ="0";
            }else{
                period_btn.setText(Listdata.get(0).getAppraisalTypeDesc() + "~" + Listdata.get(0).getYear());
                checkingAppraisalForLock=Listdata.get(0).getAppraisalIndex();
                fb_addnew.setVisibility(View.VISIBLE);
            }

        }
        listview.invalidate();

        // Goals are filtered by the current status tab together with the year and appraisal index
        // of the first stored period. This line runs only when at least one period is stored.
        if (Listdata.size() > 0)
            listArray.addAll(DataSupport.where("goalStatus = ? AND period = ? AND  appraisalIndex = ?", selectedStatus, Listdata.get(0).getYear(), Listdata.get(0).getAppraisalIndex()).find(PerformanceGoalsDTInPerformanceGoalSubTypeDT.class));

        // Only the active tab gets a count: five draft goals give "Draft(5)", while the other
        // three tabs get their plain labels back.
        if (listArray.size() > 0) {

            if (selectedStatus.equalsIgnoreCase("20")) {

                if (listArray.size() >= 1)
                    btn_draft.setText("Draft(" + listArray.size() + ")");
                btn_pending.setText("Pending");
                btn_aproved.setText("Approved");
                btn_declined.setText("Rejected");
            } else if (selectedStatus.equalsIgnoreCase("21")) {
                if (listArray.size() >= 1)
                    btn_pending.setText("Pending(" + listArray.size() + ")");
                btn_draft.setText("Draft");
                btn_aproved.setText("Approved");
                btn_declined.setText("Rejected");
            } else if (selectedStatus.equalsIgnoreCase("22")) {
                if (listArray.size() >= 1)
                    btn_aproved.setText("Approved(" + listArray.size() + ")");
                btn_pending.setText("Pending");
                btn_draft.setText("Draft");
                btn_declined.setText("Rejected");

            } else if (selectedStatus.equalsIgnoreCase("23")) {
                if (listArray.size() >= 1)
                    btn_declined.setText("Rejected(" + listArray.size() + ")");
                btn_pending.setText("Pending");
                btn_draft.setText("Draft");
                btn_aproved.setText("Approved");
            }

            // A fresh adapter over listArray replaces any earlier one, and MainActivity is then
            // asked to show the list view.
            easyAdapter = new EasyAdapter<>(getContext(), PerformanceGoalsAdapter.newInstance(getActivity()), listArray);

            listview.setAdapter(easyAdapter);
            listview.setDivider(null);
            easyAdapter.notifyDataSetChanged();

            ((MainActivity) getActivity()).showData(listview);


        } else {

            // With no goals, only the active tab's label is reset; the other tabs keep whatever
            // text they already had.
            if (selectedStatus.equalsIgnoreCase("20")) {
                btn_draft.setText("Draft");
            } else if (selectedStatus.equalsIgnoreCase("21")) {
                btn_pending.setText("Pending");
            } else if (selectedStatus.equalsIgnoreCase("22")) {
                btn_aproved.setText("Approved");
            } else if (selectedStatus.equalsIgnoreCase("23")) {
                btn_declined.setText("Rejected");
            }

            Logger.d("abcdefgh: " + listArray.size());

            // A refetch happens only when both isCancel and loader are "1". isCancel is reset
            // first, so the next empty result in this instance takes the no-data branch unless
            // isCancel is set to "1" again.
            if (isCancel.equalsIgnoreCase("1") && loader.equalsIgnoreCase("1")) {
                isCancel = "0";
                performance_GetGoal_List(listview, "0", lmIndex + "", employeeIndex + "", isEvaluation);
            } else {
                ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available, new LabelsController().no_loan_posted_found);
            }
        }
    }

    /**
     * Same rendering as loadData2, but for the stored period at index and into a new local goal
     * list. index must be a valid position in the stored period list, and selectedPeriodIndex is
     * not changed here. With no stored periods, only the tab row and period row are made visible.
     */
    public void showListData2(int index) {

        Logger.d( "hrsg_:inside showdata "+index);
        top_btns.setVisibility(View.VISIBLE);
        period_container_main.setVisibility(View.VISIBLE);


        ArrayList<PerformancePeriodDT> Listdata = new ArrayList<>();
        Listdata.addAll(DataSupport.findAll(PerformancePeriodDT.class));

        if (Listdata.size() > 0) {


            listview.invalidate();
            List<PerformanceGoalsDTInPerformanceGoalSubTypeDT> goalsApproved = new ArrayList<>();
            // Goals are filtered by the current tab's status and by the chosen period's year and
            // appraisal index.
            goalsApproved.addAll(DataSupport.where("goalStatus = ? AND period = ? AND  appraisalIndex = ?", selectedStatus, Listdata.get(index).getYear(), Listdata.get(index).getAppraisalIndex()).find(PerformanceGoalsDTInPerformanceGoalSubTypeDT.class));

            String lockstatus = Listdata.get(index).getIsLock();
            Logger.d( "getLock: " + Listdata.get(index).getIsLock() + " : " + Listdata.get(index).getAppraisalIndex());

            // Lock handling matches loadData2: a locked period gets "(Locked)" in its label, hides
            // the add button and sets checkingAppraisalForLock to "0".
            if(lockstatus.equalsIgnoreCase("True")||lockstatus.equalsIgnoreCase("1")){
                period_btn.setText(Listdata.get(index).getAppraisalTypeDesc() + "(Locked)" + "~" + Listdata.get(index).getYear());
                checkingAppraisalForLock= "0";
                fb_addnew.setVisibility(View.GONE);
            }else{
                period_btn.setText(Listdata.get(index).getAppraisalTypeDesc() + "~" + Listdata.get(index).getYear());
                checkingAppraisalForLock=Listdata.get(index).getAppraisalIndex();
                fb_addnew.setVisibility(View.VISIBLE);
            }


            // The active tab shows the count, so two pending goals give "Pending(2)" and the other
            // tabs get plain labels.
            if (goalsApproved.size() > 0) {

                Gson gsons = new Gson();
                String jsons = gsons.toJson(goalsApproved);

                Logger.d("goalsApproved:list " + jsons);
                Logger.d("goalsApproved List Size: " + goalsApproved.size() + " taxStatus: " + selectedStatus);
                if (selectedStatus.equalsIgnoreCase("20")) {

                    if (goalsApproved.size() >= 1)
                        btn_draft.setText("Draft(" + goalsApproved.size() + ")");
                    btn_pending.setText("Pending");
                    btn_aproved.setText("Approved");
                    btn_declined.setText("Rejected");
                } else if (selectedStatus.equalsIgnoreCase("21")) {
                    if (goalsApproved.size() >= 1)
                        btn_pending.setText("Pending(" + goalsApproved.size() + ")");
                    btn_draft.setText("Draft");
                    btn_aproved.setText("Approved");
                    btn_declined.setText("Rejected");
                } else if (selectedStatus.equalsIgnoreCase("22")) {
                    if (goalsApproved.size() >= 1)
                        btn_aproved.setText("Approved(" + goalsApproved.size() + ")");
                    btn_pending.setText("Pending");
                    btn_draft.setText("Draft");
                    btn_declined.setText("Rejected");

                } else if (selectedStatus.equalsIgnoreCase("23")) {
                    if (goalsApproved.size() >= 1)
                        btn_declined.setText("Rejected(" + goalsApproved.size() + ")");
                    btn_pending.setText("Pending");
                    btn_draft.setText("Draft");
                    btn_aproved.setText("Approved");
                }

                easyAdapter = new EasyAdapter<>(getContext(), PerformanceGoalsAdapter.newInstance(getActivity()), goalsApproved);
                listview.setAdapter(easyAdapter);
                listview.setDivider(null);
                easyAdapter.notifyDataSetChanged();
                ((MainActivity) getActivity()).showData(listview);
            } else {
                if (selectedStatus.equalsIgnoreCase("20")) {
                    btn_draft.setText("Draft");
                } else if (selectedStatus.equalsIgnoreCase("21")) {
                    btn_pending.setText("Pending");
                } else if (selectedStatus.equalsIgnoreCase("22")) {
                    btn_aproved.setText("Approved");
                } else if (selectedStatus.equalsIgnoreCase("23")) {
                    btn_declined.setText("Rejected");
                }

                // Same one-time refetch rule as in loadData2: both flags must be "1", and isCancel
                // is cleared before fetching.
                if (isCancel.equalsIgnoreCase("1") && loader.equalsIgnoreCase("1")) {
                    isCancel = "0";
                    performance_GetGoal_List(listview, "0", lmIndex + "", employeeIndex + "", isEvaluation);
                } else {
                    ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available, new LabelsController().no_loan_posted_found);
                }
            }
        }
    }


    /**
     * Also called directly with null by onCreateView and the tab listeners. The event argument is
     * never read, and only selectedPeriodIndex decides which rendering path runs.
     */
    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage) {

        ArrayList<PerformancePeriodDT> Listdata = new ArrayList<>();
        Listdata.addAll(DataSupport.findAll(PerformancePeriodDT.class));

        PerformanceGoalFormPostDT save_goal = DataSupport.findFirst(PerformanceGoalFormPostDT.class);


        // A picked period (index not -1) is redrawn as chosen; otherwise loadData2 shows the first
        // stored period.
        if (selectedPeriodIndex != -1) {
            showListData2(selectedPeriodIndex);

        } else {
            loadData2();

        }
    }

    /**
     * The dialog's fragment tag decides which field gets the date: "1" means the from picker, and
     * any other tag is treated as the to picker. Each pick stores a display text on its button and
     * a separate server-format string in its *_log field.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {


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

    int month, year;
    /**
     * Both date strings start empty, and an empty from_date_log leaves the to picker without a
     * lower bound.
     */
    String from_date_log = "";
    String to_date_log = "";
    String from_date_btn_text = "";
    String to_date_log_btn_text = "";
    String filter_item = "";

    /**
     * Lists every stored period as "description~year" in store order, with the first one
     * preselected. On selection the clicked text is matched back to a period, and its position
     * becomes selectedPeriodIndex, so later getMessage calls redraw that period instead of the
     * first. Any exception while building the dialog is swallowed.
     */
    public void openPeriod_ddl() {
        try {
            period_container_main.setVisibility(View.VISIBLE);
            final ArrayList<PerformancePeriodDT> Listdata = new ArrayList<>();
            Listdata.addAll(DataSupport.findAll(PerformancePeriodDT.class));


            ArrayList<String> data = new ArrayList<>();
            for (int i = 0; i < Listdata.size(); i++) {
                data.add(Listdata.get(i).getAppraisalTypeDesc() + "~" + Listdata.get(i).getYear());
            }
            new MaterialDialog.Builder(getActivity())
                    .title("Select Appraisal Period")
                    .items(data)
                    .positiveColor(getActivity().getResources().getColor(R.color.teal_green))
                    .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            // Matching is by label text, ignoring case. If two periods share a
                            // label, each match runs in turn and the last one stays selected.
                            for (int i = 0; i < Listdata.size(); i++) {
                                if ((Listdata.get(i).getAppraisalTypeDesc() + "~" + Listdata.get(i).getYear()).equalsIgnoreCase(text.toString())) {
                                    try {
                                        period_btn.setText(Listdata.get(i).getAppraisalTypeDesc() + "~" + Listdata.get(i).getYear());
                                        selectedPeriod = Listdata.get(i).getYear();
                                        selectedPeriodIndex = i;
                                        // showListData2 overwrites the label set just above,
                                        // adding "(Locked)" when the period is locked.
                                        showListData2(selectedPeriodIndex);

                                    } catch (Exception ex) {
                                    }
                                }
                            }
                            // Returning true accepts the clicked item as the selection.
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
        } catch (Exception ex) {
        }
    }


    /**
     * Deletes every stored goal form post, then offers the goal types stored for selectedPeriod.
     * If there are none, it shows a "Period not found." snackbar and stops. Picking a type sets
     * the appraisal label, shows the tab row and add button, and calls the inherited goal fetch.
     */
    public void openAppraisalType_ddl() {
        final ArrayList<PerformanceGoalTypeDT> Listdata = new ArrayList<>();
        DataSupport.deleteAll(PerformanceGoalFormPostDT.class);
        PerformanceGoalFormPostDT save_goal = DataSupport.findFirst(PerformanceGoalFormPostDT.class);
        // The filter uses selectedPeriod, which stays empty until openPeriod_ddl picks a period.
        Listdata.addAll(DataSupport.where("period = ? ", "" + selectedPeriod).find(PerformanceGoalTypeDT.class));

        if (Listdata.isEmpty()) {
            try {
                ((MainActivity) getActivity()).messageSnackBar("Period not found.");
            } catch (Exception ex) {
            }
            return;
        }


        ArrayList<String> data = new ArrayList<>();


        for (int i = 0; i < Listdata.size(); i++) {
            data.add(Listdata.get(i).getGoalTypeDesc());
        }
        new MaterialDialog.Builder(getActivity())
                .title("Select Appraisal Type")
                .items(data)
                .positiveColor(getActivity().getResources().getColor(R.color.teal_green))
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // The clicked text is matched back to a goal type by description, ignoring
                        // case; a shared description runs the fetch once for each match.
                        for (int i = 0; i < Listdata.size(); i++) {
                            if ((Listdata.get(i).getGoalTypeDesc()).equalsIgnoreCase(text.toString())) {
                                try {
                                    appraisal_btn.setText(Listdata.get(i).getGoalTypeDesc());
                                    selectedAppraisalDesc = Listdata.get(i).getGoalTypeDesc();

                                    top_btns.setVisibility(View.VISIBLE);
                                    fb_addnew.setVisibility(View.VISIBLE);

                                    // Uses the same arguments as the first fetch in onCreateView;
                                    // the chosen type is kept only in selectedAppraisalDesc and
                                    // the label, not passed to the fetch.
                                    performance_GetGoal_List(listview, "0", lmIndex + "", employeeIndex + "", isEvaluation);

                                } catch (Exception ex) {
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

}
