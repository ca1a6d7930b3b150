/*
 * A screen where the user picks a team member and a date (or a date range), then either downloads
 * a signed PDF timesheet or opens a log or real-time tracking screen. newInstance stores the mode
 * and title as arguments, and onCreateView reads them into menu_index and title, which the click
 * handlers branch on. The chosen member arrives over GlobalBus as a "name,id" message, handled by
 * getMessage. The chosen dates arrive through onDateSet. Both are kept in plain fields that every
 * button handler reads, and the bus subscription lasts only from onStart to onStop.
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

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

public class AttendanceMultiLogReportFragment extends BaseFragment implements DatePickerDialog.OnDateSetListener {

    /**
     * The *_btn_text values are what is shown to the user; from_date_log and to_date_log are the
     * server-format strings sent in URLs and arguments. An empty string means that date has not
     * been chosen yet.
     */
    String from_date_btn_text = "", to_date_log_btn_text = "";
    String from_date_log = "", to_date_log = "";

    @BindView(R.id.textView_teamlist)
    TextView textView_teamlist;
    @BindView(R.id.tv_map)
    TextView btn_map;


    @BindView(R.id.tv_log)
    TextView btn_log;

    @BindView(R.id.textView_bdf)
    TextView btn_viewPdf;

    /**
     * Set only by getMessage; both stay empty until a team member is chosen.
     */
    String selected_employee_name = "";
    String selected_employee_Id = "";

    /**
     * Each newInstance call overwrites this, so it always points at the most recently created
     * instance.
     */
    public static AttendanceMultiLogReportFragment fragment;
    String title = "";
    /**
     * The report mode, compared against AppConstants values to choose visibility, the PDF
     * parameters and which screen to open.
     */
    int menu_index = 0;
    @BindView(R.id.textView_fromDate)
    TextView from_date;

    @BindView(R.id.textView_toDate)
    TextView to_date;

    /**
     * The instance number is stored under the same key that onCreateView reads into menu_index.
     * For example, newInstance(AppConstants.ATTENDANCE_MULTI_LOG, "T") gives a screen showing only
     * the from-date field and titled "T".
     */
    public static AttendanceMultiLogReportFragment newInstance(int instance, String title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", instance);
        args.putString("TITLE", title);
        fragment = new AttendanceMultiLogReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.fragment_attendance_multi_log_report, container, false);
        ButterKnife.bind(this, rootView);

        // With no arguments, title stays "" and menu_index stays 0.
        Bundle args = getArguments();

        if (args != null) {
            title = args.getString("TITLE", "");
            menu_index = args.getInt("com.ncapdevi.sample.argsInstance", 0);

        }

        // In the multi-log mode only a single date is offered. In other modes, visibility stays as
        // the layout defines it.
        if (menu_index == AppConstants.ATTENDANCE_MULTI_LOG) {
            from_date.setVisibility(View.VISIBLE);
            to_date.setVisibility(View.GONE);
            textView_teamlist.setVisibility(View.VISIBLE);

        }

        // These fields belong to the fragment, not the view, so a view rebuilt for the same
        // instance shows the earlier choice instead of the placeholder.
        if (selected_employee_Id.isEmpty())
            textView_teamlist.setText("Select Team List");
        else
            AppHelper.settextViewHint(textView_teamlist, selected_employee_name, "Select Team List");


        if (from_date_log.isEmpty())
            from_date.setText("Select Date");
        else
            AppHelper.settextViewHint(from_date, from_date_btn_text, "Selected Date");

        // Asks for storage write access before any PDF download. All three callbacks are empty, so
        // the outcome changes nothing on this screen.
        Dexter.withActivity(getActivity())
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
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

        // One listener serves both date fields, and the picker always opens on today's date.
        View.OnClickListener openDatePicker = new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                java.util.Calendar now = java.util.Calendar.getInstance();
                com.wdullaer.materialdatetimepicker.date.DatePickerDialog dpd = com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance(

                        AttendanceMultiLogReportFragment.this,
                        now.get(java.util.Calendar.YEAR),
                        now.get(java.util.Calendar.MONTH),
                        now.get(java.util.Calendar.DAY_OF_MONTH)
                );

                dpd.setAccentColor(getActivity().getResources().getColor(R.color.teal_green));

                // The tag "1" is how onDateSet knows this is the from-date picker. A dialog shown
                // with any other tag ("2" for the to-date) is treated as the to-date picker.
                dpd.show(getFragmentManager(), view == to_date ? "2" : "1");

            }


        };
        from_date.setOnClickListener(openDatePicker);
        to_date.setOnClickListener(openDatePicker);

        // A PDF is attempted only when both a date and a team member have been chosen; otherwise a
        // mandatory-field snackbar is shown.
        btn_viewPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Logger.d("from_date_log " + from_date_log);

                if (from_date_log != "" && selected_employee_Id != "") {

                    try {

                        if (menu_index == AppConstants.REALTIME_MASTER_TRACKING_REPORT || menu_index == AppConstants.REALTIME_TRACKING_REPORT) {
                            // Real-time modes send the selected employee, type value "18" and both
                            // dates. Index 0 falls back to the first stored ProfileDT index when
                            // no employee id is set.
                            String Intvalues[] = new String[]{(selected_employee_Id.isEmpty() ? ("" + DataSupport.findFirst(ProfileDT.class).getIndex()) : selected_employee_Id), "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID), AppConstants.DASHBOARD_PROJECT_INDEX, "18", "" + selected_employee_Id, from_date_log, to_date_log};


                            // The same array supplies both the URL parameters and getSignature, so
                            // the signature is computed over exactly the values sent, in the same
                            // order.
                            AppHelper.downloadPdf(getActivity(), "AT_EmpTimeSheet", AppHelper.getAttendencelogDownloadUrl(Intvalues[0], Intvalues[1], Intvalues[2], Intvalues[3], Intvalues[4], Intvalues[5], Intvalues[6], AppHelper.getSignature(Intvalues)));

                        } else {


                            // Other modes send the first stored profile's index, type value "20",
                            // an empty employee slot, the from date and an empty to date.
                            String Intvalues[] = new String[]{("" + DataSupport.findFirst(ProfileDT.class).getIndex()), "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID), AppConstants.DASHBOARD_PROJECT_INDEX, "20", "", from_date_log, ""};

                            Logger.d("checking_123: " + Intvalues[0] + " : " + " :" + Intvalues[1] + " :" + Intvalues[2] + " :" + Intvalues[3] + " :" + Intvalues[4] + " :" + Intvalues[5] + " :" + Intvalues[6] + " :" + AppHelper.getSignature(Intvalues));

                            AppHelper.downloadPdf(getActivity(), "AT_EmpTimeSheet", AppHelper.getAttendencelogDownloadUrl(Intvalues[0], Intvalues[1], Intvalues[2], Intvalues[3], Intvalues[4], Intvalues[5], Intvalues[6], AppHelper.getSignature(Intvalues)));


                        }
                    } catch (Exception e) {
                        // Any exception from the profile lookup, URL building or download is only
                        // printed, so the user sees no message.
                        e.printStackTrace();
                    }
                } else

                    try {
                        ((MainActivity) (getActivity())).messageSnackBar("" + getLabel().mandatory_field);

                    } catch (Exception e) {

                    }


            }
        });


        // Opens the team list; the choice comes back asynchronously through getMessage, not
        // through a return value.
        textView_teamlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                ((MainActivity) (getActivity())).mNavController.pushFragment(TeamListFragment.newInstance(0, "My Team"));
            }
        });

        btn_log.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // validation has already shown the snackbar when it returns false.
                if (validation()) {
                    // The argument string is "id~from~to~title". For example, id "42", from "F",
                    // no to date and title "T" give "42~F~~T", because to_date_log stays empty
                    // until the to-date picker is used.
                    if (menu_index == AppConstants.REALTIME_MASTER_TRACKING_REPORT || menu_index == AppConstants.REALTIME_TRACKING_REPORT)
                        ((MainActivity) (getActivity())).mNavController.pushFragment(RealTimeTrackingReportFragment.newInstance(menu_index, selected_employee_Id + "~" + from_date_log + "~" + to_date_log + "~" + title));
                    else
                        ((MainActivity) (getActivity())).mNavController.pushFragment(TrackingLogFragment.newInstance(menu_index, selected_employee_Id + "~" + from_date_log + "~" + to_date_log + "~" + title));

                }
            }
        });

        // The map button always opens TrackingLogFragment with instance 0, whatever menu_index is.
        btn_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validation()) {

                    ((MainActivity) (getActivity())).mNavController.pushFragment(TrackingLogFragment.newInstance(0, selected_employee_Id + "~" + from_date_log + "~" + to_date_log + "~" + title));

                }
            }
        });
        return rootView;
    }

    /**
     * Requires a team member and a from date; the to date is never checked.
     */
    private boolean validation() {
        if (selected_employee_Id.isEmpty() || from_date_log.isEmpty()) {
            ((MainActivity) (getActivity())).messageSnackBar(getLabel().mandatory_field);
            return false;
        } else
            return true;
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // The dialog's tag tells the pickers apart; any tag other than "1" updates the to date.
        if (view.getTag().equals("1")) {
            from_date_btn_text = AppHelper.getFormatedDateDisplay(dayOfMonth, monthOfYear, year);
            AppHelper.settextViewHint(from_date, from_date_btn_text, "Select From Date");
            from_date_log = AppHelper.getFormatedDateForServer(dayOfMonth, monthOfYear, year);
        } else {
            to_date_log_btn_text = AppHelper.getFormatedDateDisplay(dayOfMonth, monthOfYear, year);
            AppHelper.settextViewHint(to_date, to_date_log_btn_text, "Select To Date");
            to_date_log = AppHelper.getFormatedDateForServer(dayOfMonth, monthOfYear, year);

            // In real-time modes, choosing a to date also overwrites the from date, so both hold
            // the same day.
            if (menu_index == AppConstants.REALTIME_MASTER_TRACKING_REPORT || menu_index == AppConstants.REALTIME_TRACKING_REPORT) {
                from_date_log = to_date_log;
            }
        }
    }


    /**
     * Registering here and unregistering in onStop limits delivery to getMessage to the window
     * when the fragment is started.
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
     * Refreshes the title bar on every resume, using the title read from the arguments.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, true, false, this, true);
    }

    /**
     * Subscribe Bus.
     * This method get the message from other fragment or activity
     */
    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage) {
        // Messages without a comma are ignored. "Team A,42" sets the name to "Team A" and the id
        // to "42". With extra commas only the first two parts are used, so "A,B,7" sets the id to
        // "B".
        if (activityFragmentMessage.getMessage().contains(",")) {
            selected_employee_name = activityFragmentMessage.getMessage().split(",")[0];
            selected_employee_Id = activityFragmentMessage.getMessage().split(",")[1];
            AppHelper.settextViewHint(textView_teamlist, selected_employee_name, "Select Team List");


            Logger.d("select " + activityFragmentMessage.getMessage());

        }
    }
}
