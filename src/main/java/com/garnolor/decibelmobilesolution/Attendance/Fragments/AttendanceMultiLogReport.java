/*
 * Screen where the user picks a team member and dates, then downloads a signed PDF report or opens
 * a log, map or real-time tracking report screen. The menu index from the arguments decides which
 * fields are shown, which PDF parameters are sent and which fragment the log button opens. The
 * employee name and id arrive over the global event bus after the team list screen is pushed, and
 * dates arrive through onDateSet. Registration on the bus runs only between onStart and onStop, so
 * the selection events are received only while the fragment is started. The click handlers and
 * validation all read the same string fields, which start empty and mean "not chosen yet".
 */
package com.garnolor.decibelmobilesolution.Attendance.Fragments;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.BaseFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.RealTimeTracking.RealTimeTrackingReportFragment;
import com.garnolor.decibelmobilesolution.Tracking.SalesForceTracking.Fragments.TrackingLogFragment;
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

public class AttendanceMultiLogReport extends BaseFragment implements DatePickerDialog.OnDateSetListener {
    /**
     * Overwritten by every newInstance call, so it refers to the most recently created instance
     * only.
     */
    public static AttendanceMultiLogReport fragment = null;
    @BindView(R.id.textView_fromDate)TextView from_date;
    @BindView(R.id.textView_toDate)TextView to_date;
    @BindView(R.id.textView_bdf)TextView btn_viewPdf;
    @BindView(R.id.tv_log)TextView btn_log;
    @BindView(R.id.tv_map) TextView btn_map;
    @BindView(R.id.textView_teamlist) TextView textView_teamlist;

    String title = "";
    String from_date_btn_text="";
    String to_date_log_btn_text="";
    /**
     * Dates in the server format used in URLs and navigation strings. The *_btn_text fields hold
     * the display format of the same picks.
     */
    String from_date_log="";
    String to_date_log="";
    String selected_employee_name="";
    String selected_employee_Id="";


    /**
     * Stays 0 when no arguments were set, so none of the menu-specific branches below apply unless
     * the constant is 0.
     */
    int menu_index = 0;
    public static AttendanceMultiLogReport newInstance(int instance, String title) {

        Bundle args = new Bundle();
        // These keys must match the ones read back in onCreateView.
        args.putInt("com.ncapdevi.sample.argsInstance", instance);
        args.putString("TITLE",title);
        fragment = new AttendanceMultiLogReport();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_attendance_multi_log_report, container, false);
        // Must follow inflation and come before any use of the bound TextViews below.
        ButterKnife.bind(this,rootView);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            title = bundle.getString("TITLE", "");
            menu_index = bundle.getInt("com.ncapdevi.sample.argsInstance", 0);
        }
        // The multi-log mode shows only the single date field and the team selector.
        if(menu_index==AppConstants.ATTENDANCE_MULTI_LOG){
            from_date.setVisibility(View.VISIBLE);
            to_date.setVisibility(View.GONE);
            textView_teamlist.setVisibility(View.VISIBLE);
        }
        // Labels are rebuilt from the fields on each view creation, so a selection made earlier in
        // the same fragment instance is shown again.
        if (selected_employee_Id.isEmpty()) { textView_teamlist.setText("Select Team List"); } else {
            AppHelper.settextViewHint(textView_teamlist, selected_employee_name, "Select Team List");
        }

        if (from_date_log.isEmpty()) { from_date.setText("Select Date"); } else {
            AppHelper.settextViewHint(from_date, from_date_btn_text, "Selected Date");
        }

        // All three callbacks are empty, so the permission result does not change anything on this
        // screen.
        Dexter.withActivity(getActivity())
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override public void onPermissionGranted(PermissionGrantedResponse response) {}
                    @Override public void onPermissionDenied(PermissionDeniedResponse response) {}
                    @Override public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {}
                }).check();

        // One listener serves both date fields. Comparing v with to_date picks the dialog tag, and
        // onDateSet later reads that tag to tell the two pickers apart.
        View.OnClickListener openDatePicker = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar now = Calendar.getInstance();
                // The picker opens at today's date. Tag "1" marks it as the from-date picker in
                // onDateSet, "2" as the to-date picker.
                DatePickerDialog dpd = DatePickerDialog.newInstance(AttendanceMultiLogReport.this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
                dpd.setAccentColor(getActivity().getResources().getColor(R.color.teal_green));
                dpd.show(getFragmentManager(), v == to_date ? "2" : "1");
            }
        };
        from_date.setOnClickListener(openDatePicker);
        to_date.setOnClickListener(openDatePicker);
        btn_viewPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.d("from_date_log "+from_date_log);
                // A PDF needs both a from date and a selected employee. Otherwise the else branch
                // shows the mandatory-field message.
                if(from_date_log!=""&&selected_employee_Id!="") {
                    try {
                        if(menu_index==AppConstants.REALTIME_MASTER_TRACKING_REPORT || menu_index==AppConstants.REALTIME_TRACKING_REPORT){
                            String mDate;
                            if(selected_employee_Id.isEmpty()){
                                // Falls back to the index of the first stored ProfileDT row when
                                // no employee id is set.
                                mDate=""+DataSupport.findFirst(ProfileDT.class).getIndex();
                            }else{
                                mDate = selected_employee_Id;
                            }
                            // The order is the first id, language id, project index, report code
                            // "18", employee id, from date and to date. The whole array is passed
                            // to getSignature, and the result is added as the final URL argument,
                            // so the signed values and the sent values are the same.
                            String[] data = {""+mDate,""+Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID),AppConstants.DASHBOARD_PROJECT_INDEX,"18",""+selected_employee_Id,from_date_log,to_date_log};
                            AppHelper.downloadPdf(getActivity(), "AT_EmpTimeSheet", AppHelper.getAttendencelogDownloadUrl(data[0], data[1], data[2], data[3], data[4], data[5], data[6], AppHelper.getSignature(data)));
                        }else {
                            // Outside the real-time modes the first id is always the profile
                            // index, the code is "20", and the employee and to-date slots are
                            // blank. Only the from date narrows the report.
                            String[] data = {"" + DataSupport.findFirst(ProfileDT.class).getIndex(), "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID), AppConstants.DASHBOARD_PROJECT_INDEX, "20", "", from_date_log, ""};
                            Logger.d("checking_123: " + data[0] + " :  :" + data[1] + " :" + data[2] + " :" + data[3] + " :" + data[4] + " :" + data[5] + " :" + data[6] + " :" + AppHelper.getSignature(data));
                            AppHelper.downloadPdf(getActivity(), "AT_EmpTimeSheet", AppHelper.getAttendencelogDownloadUrl(data[0], data[1], data[2], data[3], data[4], data[5], data[6], AppHelper.getSignature(data)));
                        }
                    } catch (Exception e) {
                        // A failure here, such as no ProfileDT row being stored, is only printed
                        // and no download starts.
                        e.printStackTrace();
                    }
                }else {
                    // Any exception from the cast or the label lookup is swallowed, so the message
                    // may simply not appear.
                    try {
                        ((MainActivity) getActivity()).messageSnackBar(""+getLabel().mandatory_field);
                    }catch (Exception e){
                    }
                }
            }
        });

        // The chosen member comes back through getMessage as an event rather than as a return
        // value.
        textView_teamlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).mNavController.pushFragment(TeamListFragment.newInstance(0, "My Team"));
            }
        });

        btn_log.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The four values are joined with "~", for example "15~<from>~<to>~My Report". An
                // empty from date still leaves its slot in place, as "15~~<to>~My Report".
                if(validation()){
                    if(menu_index==AppConstants.REALTIME_MASTER_TRACKING_REPORT || menu_index==AppConstants.REALTIME_TRACKING_REPORT){
                        ((MainActivity) getActivity()).mNavController.pushFragment(RealTimeTrackingReportFragment.newInstance(menu_index,selected_employee_Id+"~"+from_date_log+"~"+to_date_log+"~"+title));
                    }else {
                        ((MainActivity) getActivity()).mNavController.pushFragment(TrackingLogFragment.newInstance(menu_index, selected_employee_Id + "~" + from_date_log + "~" + to_date_log + "~" + title));
                    }
                }
            }
        });

        btn_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map view always opens TrackingLogFragment with index 0, whatever the current
                // menu index is.
                if(validation())
                    ((MainActivity) getActivity()).mNavController.pushFragment(TrackingLogFragment.newInstance(0, selected_employee_Id+"~"+from_date_log+"~"+to_date_log+"~"+title));

            }
        });
        return rootView;
    }

    /**
     * Returns true only when an employee and a to date are set. The from date is not checked here.
     * On failure it shows the mandatory-field snackbar before returning false.
     */
    private boolean validation(){
        if(!selected_employee_Id.isEmpty()&&!to_date_log.isEmpty()) {
            return true;
        }else{
            ((MainActivity) getActivity()).messageSnackBar(getLabel().mandatory_field);
        }
        return false;
    }


    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // Tag "1" updates the from date. Any other tag updates the to date.
        if(view.getTag().equals("1")) {
            from_date_btn_text = AppHelper.getFormatedDateDisplay(dayOfMonth, monthOfYear, year);
            AppHelper.settextViewHint(from_date, from_date_btn_text, "Select From Date");
            from_date_log = AppHelper.getFormatedDateForServer(dayOfMonth, monthOfYear, year);
        }else{
            to_date_log_btn_text = AppHelper.getFormatedDateDisplay(dayOfMonth,monthOfYear ,year);
            AppHelper.settextViewHint(to_date,to_date_log_btn_text, "Select To Date");
            to_date_log = AppHelper.getFormatedDateForServer(dayOfMonth, monthOfYear, year);
            // In the real-time modes, picking a to date also overwrites the from date, so the
            // range covers that one day.
            if(menu_index==AppConstants.REALTIME_MASTER_TRACKING_REPORT || menu_index==AppConstants.REALTIME_TRACKING_REPORT)
                from_date_log = to_date_log;
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop pairs the two calls, so the fragment is
        // never left registered after it stops.
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        GlobalBus.getBus().unregister(this);

    }

    @Override
    public void onResume() {
        // The title bar is set again on every resume, since other pushed fragments may have
        // changed it.
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title,true,false,this,true);

    }

    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage) {
        // Expects "name,id", for example "Name,15", which sets the name to "Name" and the id to
        // "15". A message without a comma is ignored. Only the first two parts are used.
        if(activityFragmentMessage.getMessage().contains(",")) {
            selected_employee_name = activityFragmentMessage.getMessage().split(",")[0];
            selected_employee_Id = activityFragmentMessage.getMessage().split(",")[1];
            AppHelper.settextViewHint(textView_teamlist, selected_employee_name, "Select Team List");
            Logger.d("select "+activityFragmentMessage.getMessage());
        }
    }


}
