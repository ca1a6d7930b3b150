/*
 * Collects an employee, a from date and a to date, then either downloads a PDF report or opens a
 * log screen for that range. menu_index, read from the arguments, decides which controls are
 * hidden and whether the signed-in profile's index is used as the employee id instead of one
 * picked from the team list. Both date pickers use this fragment as their listener and are told
 * apart by the tags "1" and "2" in onDateSet. The employee arrives as an event-bus message while
 * the fragment is started. The log, map and PDF buttons all need the three values to be non-empty
 * before they act.
 */
package com.garnolor.decibelmobilesolution.Tracking.SalesForceTracking.Fragments;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.decibelmobilesolution.Attendance.Fragments.TeamListFragment;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.BaseFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.RealTimeTracking.RealTimeTrackingReportFragment;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

public class TrackingReportFragment extends BaseFragment implements DatePickerDialog.OnDateSetListener {


    /**
     * Set by newInstance to the most recently created instance; each call overwrites it.
     */
    public static TrackingReportFragment fragment;

    @BindView(R.id.textView_fromDate)
    TextView from_date;
    @BindView(R.id.textView_toDate)
    TextView to_date;
    @BindView(R.id.textView_bdf)
    TextView btn_viewPdf;
    @BindView(R.id.textView_teamlist)
    TextView textView_teamlist;
    @BindView(R.id.tv_map)
    TextView btn_map;
    @BindView(R.id.tv_log)
    TextView btn_log;

    /**
     * Empty string means "not chosen yet": the PDF button and validation() test these for
     * emptiness, and onCreateView uses them to choose between a prompt and the stored text.
     */
    String title = "";
    String from_date_btn_text = "";
    String to_date_log_btn_text = "";
    /**
     * The *_log fields hold the server-formatted dates sent in URLs and navigation arguments,
     * while the *_btn_text fields hold the display form shown on the buttons.
     */
    String from_date_log = "";
    String to_date_log = "";
    String selected_employee_name = "";
    String selected_employee_Id = "";

    /**
     * Compared against the AppConstants menu codes; stays 0 when no arguments are set.
     */
    int menu_index = 0;

    /**
     * The instance number and title are stored under the same keys that onCreateView reads back.
     */
    public static TrackingReportFragment newInstance(int instance, String title) {

        Bundle args = new Bundle();

        args.putInt("com.ncapdevi.sample.argsInstance", instance);
        args.putString("TITLE", title);
        fragment = new TrackingReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public TrackingReportFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_tracking_report, container, false);
        // Binding must come before any access to the view fields below.
        ButterKnife.bind(this, rootView);

        //get the arguments here.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            title = bundle.getString("TITLE", "");
            menu_index = bundle.getInt("com.ncapdevi.sample.argsInstance", 0);
        }
        // Own-track mode: the employee is always the first stored profile, so the team picker is
        // hidden.
        if (menu_index == AppConstants.MY_TRACK) {
            selected_employee_Id = "" + DataSupport.findFirst(ProfileDT.class).getIndex();
            textView_teamlist.setVisibility(View.GONE);
        }
        // Real-time mode for the current user: only the to-date button is shown, because onDateSet
        // copies the to date into the from date for this mode. The map button is hidden as well.
        if(menu_index == AppConstants.REALTIME_TRACKING_REPORT){
            from_date.setVisibility(View.GONE);
            selected_employee_Id = "" + DataSupport.findFirst(ProfileDT.class).getIndex();
            textView_teamlist.setVisibility(View.GONE);
            btn_map.setVisibility(View.GONE);
        }
        // Master real-time mode keeps the team picker so another employee can be chosen; only the
        // from date and map are hidden.
        if(menu_index == AppConstants.REALTIME_MASTER_TRACKING_REPORT){
            from_date.setVisibility(View.GONE);
            btn_map.setVisibility(View.GONE);
        }

        // If this instance keeps its field values and its view is rebuilt, the stored selections
        // are shown again instead of the prompts.
        if (selected_employee_Id.isEmpty()){
            textView_teamlist.setText("Select Team List");
        }else {
            AppHelper.settextViewHint(textView_teamlist, selected_employee_name, "Select Team List");
        }

        if (from_date_log.isEmpty()){
            from_date.setText("Select From Date");
        }else {
            AppHelper.settextViewHint(from_date, from_date_btn_text, "Select From Date");
        }
        if (to_date_log.isEmpty()){
            to_date.setText("Select To Date");
        }else {
            AppHelper.settextViewHint(to_date, to_date_log_btn_text, "Select To Date");
        }

        //Request the storage permission
        Dexter.withActivity(getActivity()).withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {

            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {

            }
        }).check();



        from_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Use the current date as the default date in the picker
                final Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);

                // Opens on today's date; the tag "1" given in show() is how onDateSet recognises
                // this as the from date.
                DatePickerDialog datePicker = DatePickerDialog.newInstance(
                        TrackingReportFragment.this, year, month, day);
                datePicker.setAccentColor(getActivity().getResources().getColor(R.color.teal_green));
                datePicker.show(getFragmentManager(), "1");
            }
        });
        to_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Use the current date as the default date in the picker
                final Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePicker = DatePickerDialog.newInstance(
                        TrackingReportFragment.this, year, month, day);
                datePicker.setAccentColor(getActivity().getResources().getColor(R.color.teal_green));
                // Tag "2"; onDateSet treats any tag other than "1" as the to date.
                datePicker.show(getFragmentManager(),"2");
                Logger.d("date" + datePicker.getSelectedDay() );
            }
        });

        btn_viewPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Logger.d("from_date_log " + from_date_log);
                // All three of employee, from date and to date must be set, otherwise a
                // mandatory-field message is shown.
                if (!from_date_log.equals("") && !to_date_log.equals("") && !selected_employee_Id.equals("")) {

                    try {

                        String filename = "AT_EmpTimeSheet";
                        String[] mPaths;

                        // In the real-time modes the first element is the selected id, or the
                        // profile index if that id is empty, and report code "18" is used with the
                        // plain employee id. In the other modes the first element is always the
                        // own profile index, the code is "8" and the id is prefixed, so id "42"
                        // becomes "0|0|42". The signature is computed over all seven elements in
                        // this order, so the URL arguments and the signature change together.
                        if(menu_index == AppConstants.REALTIME_MASTER_TRACKING_REPORT || menu_index == AppConstants.REALTIME_TRACKING_REPORT){
                            mPaths = new String[]{selected_employee_Id.isEmpty()? "" + DataSupport.findFirst(ProfileDT.class).getIndex(): selected_employee_Id,
                                    "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID),
                                    AppConstants.DASHBOARD_PROJECT_INDEX,
                                    "18",
                                    "" + selected_employee_Id,
                                    from_date_log,
                                    to_date_log
                            };
                            AppHelper.downloadPdf(getActivity(), filename,
                                    AppHelper.getAttendencelogDownloadUrl(mPaths[0], mPaths[1], mPaths[2], mPaths[3], mPaths[4], mPaths[5], mPaths[6], AppHelper.getSignature(mPaths))
                            );
                        }else {
                            mPaths = new String[]{"" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                                    "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID),
                                    AppConstants.DASHBOARD_PROJECT_INDEX,
                                    "8",
                                    "0|0|" + selected_employee_Id,
                                    from_date_log,
                                    to_date_log
                            };
                            Logger.d("checking_123: "+mPaths[0]+" : " +" :"+mPaths[1]+" :"+mPaths[2]+" :"+mPaths[3]+" :"+mPaths[4]+" :"+mPaths[5]+" :"+mPaths[6] +" :"+AppHelper.getSignature(mPaths));
                            AppHelper.downloadPdf(getActivity(), filename,
                                    AppHelper.getAttendencelogDownloadUrl(mPaths[0], mPaths[1], mPaths[2], mPaths[3], mPaths[4], mPaths[5], mPaths[6], AppHelper.getSignature(mPaths))
                            );
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }

                } else{
                    // Exceptions while showing the snackbar, such as the activity not being a
                    // MainActivity, are ignored.
                    try{
                        ((MainActivity)getActivity()).messageSnackBar(""+getLabel().mandatory_field);
                    }catch (Exception e){

                    }
                }
            }
        });

        //Click on textView to get team list
        textView_teamlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ((MainActivity) getActivity()).mNavController.pushFragment(TeamListFragment.newInstance(6, "My Team"));

            }
        });
        btn_log.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both targets get a single "~"-joined string. For example, id "42", from F, to T
                // and title "Track" give "42~F~T~Track". Real-time modes open the real-time
                // report; every other mode opens the tracking log.
                if (validation()) {
                    if(menu_index == AppConstants.REALTIME_MASTER_TRACKING_REPORT || menu_index == AppConstants.REALTIME_TRACKING_REPORT){
                        ((MainActivity) getActivity()).mNavController.pushFragment(
                                RealTimeTrackingReportFragment.newInstance(menu_index, selected_employee_Id + "~" + from_date_log + "~" + to_date_log + "~" + title));
                    }else {
                        ((MainActivity) getActivity()).mNavController.pushFragment(
                                TrackingLogFragment.newInstance(menu_index, selected_employee_Id + "~" + from_date_log + "~" + to_date_log + "~" + title));
                    }
                }
            }
        });

        // The map always opens TrackingLogFragment with instance 0 rather than menu_index.
        btn_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validation()) {
                    ((MainActivity) getActivity()).mNavController.pushFragment(
                            TrackingLogFragment.newInstance(0, selected_employee_Id + "~" + from_date_log + "~" + to_date_log + "~" + title));
                }
            }
        });
            return rootView;
    }

    /**
     * Checks the same three values as the PDF button and shows the mandatory-field snackbar when
     * any of them is empty.
     */
    private boolean validation() {
        if (!selected_employee_Id.isEmpty() && !from_date_log.isEmpty() && !to_date_log.isEmpty()) {
            return true;
        } else {
            ((MainActivity) getActivity()).messageSnackBar(getLabel().mandatory_field);
            return false;
        }
    }


    /**
     * The picker's month is passed straight to the AppHelper formatters, which produce both the
     * display text and the server value.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

        // The tag is the one given to show() when the dialog was opened.
        if (view.getTag().equals("1")) {
            from_date_btn_text = AppHelper.getFormatedDateDisplay(dayOfMonth, monthOfYear, year);
            AppHelper.settextViewHint(from_date, from_date_btn_text, "Select From Date");
            from_date_log = AppHelper.getFormatedDateForServer(dayOfMonth, monthOfYear, year);
        }
        else {
            to_date_log_btn_text = AppHelper.getFormatedDateDisplay(dayOfMonth, monthOfYear, year);
            AppHelper.settextViewHint(to_date, to_date_log_btn_text, "Select To Date");
            to_date_log = AppHelper.getFormatedDateForServer(dayOfMonth, monthOfYear, year);
            // In the real-time modes the from-date button is hidden, so picking the to date also
            // sets the from date. The range is then a single day.
            if(menu_index == AppConstants.REALTIME_MASTER_TRACKING_REPORT || menu_index == AppConstants.REALTIME_TRACKING_REPORT){
                from_date_log = to_date_log;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // getMessage receives events only between onStart and onStop; every register here is
        // matched by the unregister in onStop.
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        GlobalBus.getBus().unregister(this);
    }


    @Override
    public void onResume() {
        // Sets the title bar each time the fragment resumes, using the title read from the
        // arguments.
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, true, false, this, true);

    }


    /**
     * Expects "name,id". For example, "Name,42" sets the name to "Name" and the id to "42".
     * Messages without a comma are ignored, and any text after a second comma is dropped.
     */
    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage) {
        if (activityFragmentMessage.getMessage().contains(",")) {
            selected_employee_name = activityFragmentMessage.getMessage().split(",")[0];
            selected_employee_Id = activityFragmentMessage.getMessage().split(",")[1];
            AppHelper.settextViewHint(textView_teamlist, selected_employee_name, "Select Team List");
            Logger.d("select " + activityFragmentMessage.getMessage() );
        }
    }

}
