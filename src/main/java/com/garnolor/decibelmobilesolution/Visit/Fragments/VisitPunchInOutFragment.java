/*
 * Shows a screen where the signed-in employee punches in and out of today's approved visit,
 * picking the visit's fence either by distance or from a dialog. Event-bus messages drive the
 * refresh. A message containing "update" downloads visits through Retrofit into LitePal tables,
 * then getMessage(null) reads those tables, picks today's visit and fills the shared fields
 * visitIndex, locationName, visitlocationIndex, googleLocationIndex, fenceNo and iSInFence. The
 * punch buttons and the fence dialog post those fields through visit_EmployeeTracking, which on
 * success saves a VisitTrackingRecordDT and disables the button. onResume separately checks mock
 * location, permission, internet and GPS, and runs a twenty-second countdown while it waits for a
 * location text.
 */
package com.garnolor.decibelmobilesolution.Visit.Fragments;

import android.Manifest;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.garnolor.decibelmobilesolution.Attendance.AutoAttendance.UserLocationBackground;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.MyVisitEmployeeListDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.MyVisitGoogleFenceDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.MyVisitLocationFenceDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.MyVisitSummaryDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.VisitAttendanceFencesDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.VisitEmployeeListsDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.VisitGoogleLocationsDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.VisitPunchInDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.VisitPunchOutDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.VisitTrackingDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.VisitTrackingLogDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.VisitTrackingPostDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.VisitTrackingRecordDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.DateTimeDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.MyVisitGDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.HeaderDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Application;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MockLocationHandler;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.Visit.VisitServiceFragment;
import com.garnolor.decibelmobilesolution.WebServices.RetroClient;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the date picker callback so openCalendar can pass this fragment as the listener. A
 * picked date is stored in date, and onResume is run again so the today-only checks are repeated
 * against it.
 */
public class VisitPunchInOutFragment extends VisitServiceFragment implements DatePickerDialog.OnDateSetListener {

    /**
     * Holds the instance built by the latest newInstance call. It is static, so all instances
     * share it, and each call replaces it.
     */
    public static VisitPunchInOutFragment fragment;
    /**
     * Timer started by viewHandler while the waiting message is shown. onResume and onStop cancel
     * it, so ticks and the retry toast stop when the screen is left or resumed.
     */
    CountDownTimer countDownTimer;
    @BindView(R.id.default_location)
    TextView defaultLocation;
    @BindView(R.id.message_container)
    public RelativeLayout message_container;
    @BindView(R.id.message_view)
    TextView messageView;
    @BindView(R.id.current_location)
    public TextView current_location;
    String title = "";
    /**
     * Date part of TITLE, or the value set by onDateSet. While it is empty, onResume treats the
     * screen as today's and runs the location checks.
     */
    String date = "";
    boolean isDisplayed = false;
    /**
     * Filled from the third and fourth comma-separated parts of TITLE. Each stays empty when TITLE
     * has too few parts.
     */
    public String empIndex = "";
    public String empName = "";
    /**
     * True only after getMessage found an approved visit for today that lists the profile. A punch
     * tap opens the fence dialog only when this is true and iSInFence is not "1".
     */
    public boolean isVisitName = false;
    /**
     * Visit that a punch is posted for and that button records are looked up by. It is set by
     * getMessage and by a selection in the fence dialog.
     */
    public String visitIndex = "";
    @BindView(R.id.punch_in)
    TextView punch_in;
    @BindView(R.id.punch_out)
    TextView punch_out;
    @BindView(R.id.punch_in_fence)
    public TextView punch_in_fence;
    @BindView(R.id.punch_Out_fence)
    public TextView punch_Out_fence;
    private VisitTrackingLogDT item;

    /**
     * Stores num under a fixed key and title under "TITLE". onCreateView reads only "TITLE" back.
     */
    public static VisitPunchInOutFragment newInstance(int num, String title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", num);
        args.putString("TITLE", title);
        fragment = new VisitPunchInOutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.visit_punch_in_punch_out, container, false);
        // Binds the @BindView fields to the inflated view. The click listeners below and every
        // later view access depend on this having run.
        ButterKnife.bind(this, view);

        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("TITLE", "");
            // TITLE may carry several comma-separated parts. For "Visits,day hour,12,emp", title
            // becomes "Visits", date becomes "day" (the text before the first space of part two),
            // empIndex becomes "12" and empName becomes "emp". Without a comma the whole string is
            // the title.
            if (args.getString("TITLE", "").contains(",")) {
                title = args.getString("TITLE", "").split(",")[0];
                try {
                    // Each part is read in its own try, so a short TITLE such as "Visits,day"
                    // still sets date. The missing parts throw ArrayIndexOutOfBoundsException,
                    // which is printed, and their fields stay at their earlier values.
                    date = args.getString("TITLE", "").split(",")[1].split(" ")[0];
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                try {
                    empIndex = args.getString("TITLE", "").split(",")[2];
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                try {
                    empName = args.getString("TITLE", "").split(",")[3];
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Chooses between two paths. When outside every fence while a visit is set for today, the
        // dialog lets the user pick a fence. Otherwise the current fence fields are posted
        // directly, which covers both the in-fence case and the case with no visit today.
        punch_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Coordinates come from stored preferences, not from a fresh fix. A latitude of
                // exactly 0 is taken to mean no location, and then nothing is posted.
                Float latitude = Prefs.getFloat(AppConstants.USER_LATITUDE, AppConstants.USER_DEFAULT_LATITUDE);
                Float longitude = Prefs.getFloat(AppConstants.USER_LONGITUDE, AppConstants.USER_DEFAULT_LONGITUDE);
                try {
                    Logger.d("test_showdialog" + iSInFence + " : " + isVisitName);
                    if (!iSInFence.equalsIgnoreCase("1") && isVisitName) {
                        Logger.d("test_1_showdialog");
                        // Type "1" marks a punch in. Type and time are kept in fields because both
                        // the dialog callback and the success handler of visit_EmployeeTracking
                        // read them later.
                        punchInType = "1";
                        punchInTime = AppHelper.getDeviceCurrentTime();
                        showdialog();
                        Logger.d("showdialog");
                    } else {
                        if (latitude != 0) {
                            try {
                                // The mock check runs at tap time as well as in onResume, so a
                                // mock provider switched on after the screen opened still blocks
                                // the punch. An exception from the check is reported as no
                                // location found.
                                if (!MockLocationHandler.isMockLocationOn(Application.getAppContext())) {
                                    // mock location is off
                                    punchInType = "1";
                                    punchInTime = AppHelper.getDeviceCurrentTime();
                                    ArrayList<VisitTrackingDT> visitTrackingDTS = new ArrayList<>();
                                    // Builds the single record from the fields getMessage filled.
                                    // Latitude, longitude and fence number are turned into strings
                                    // by concatenation.
                                    VisitTrackingDT visitTrackingDT = new VisitTrackingDT(googleLocationIndex, iSInFence, "" + latitude, locationName, "" + longitude, punchInTime, punchInType, visitlocationIndex, visitIndex, "" + fenceNo);
                                    visitTrackingDTS.add(visitTrackingDT);
                                    // One record is posted per tap. The button text and enabled
                                    // state change only after the server answers with a success
                                    // header.
                                    visit_EmployeeTracking(visitTrackingDTS);
                                } else {
                                    ((MainActivity) getActivity()).messageSnackBar(getLabel().mock_location_on);
                                }
                            } catch (Exception ex) {
                                ((MainActivity) getActivity()).messageSnackBar(getLabel().no_location_found);
                            }
                        } else {
                            ((MainActivity) getActivity()).messageSnackBar(getLabel().no_location_found);
                        }
                    }
                } catch (Exception e) {

                }
            }
        });

        // Mirrors the punch-in handler with type "2". The same fence fields are used, so a punch
        // out goes to whichever fence getMessage or the dialog last selected.
        punch_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Float latitude = Prefs.getFloat(AppConstants.USER_LATITUDE, AppConstants.USER_DEFAULT_LATITUDE);
                Float longitude = Prefs.getFloat(AppConstants.USER_LONGITUDE, AppConstants.USER_DEFAULT_LONGITUDE);
                try {
                    Logger.d("test_showdialog" + iSInFence +" "+isVisitName);
                    if (!iSInFence.equalsIgnoreCase("1") && isVisitName) {
                        punchInType = "2";
                        punchInTime = AppHelper.getDeviceCurrentTime();
                        showdialog();
                        Logger.d("showdialog");
                    } else {
                        if (latitude != 0) {
                            try {
                                if (!MockLocationHandler.isMockLocationOn(Application.getAppContext())) {
                                    // mock location is off
                                    punchInType = "2";
                                    punchInTime = AppHelper.getDeviceCurrentTime();
                                    ArrayList<VisitTrackingDT> visitTrackingDTS = new ArrayList<>();
                                    VisitTrackingDT visitTrackingDT = new VisitTrackingDT(googleLocationIndex, iSInFence, "" + latitude, locationName, "" + longitude, punchInTime, punchInType, visitlocationIndex, visitIndex, "" + fenceNo);
                                    visitTrackingDTS.add(visitTrackingDT);
                                    visit_EmployeeTracking(visitTrackingDTS);
                                } else {
                                    ((MainActivity) getActivity()).messageSnackBar(getLabel().mock_location_on);
                                }
                            } catch (Exception ex) {
                                ((MainActivity) getActivity()).messageSnackBar(getLabel().no_location_found);
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            ((MainActivity) getActivity()).setTitleBar(title, true, false, this, true);
            // Stops a countdown left from an earlier run before a new one may be started below.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } catch (Exception e) {
        }

        try {
            // Runs the inherited tracking log request for the stored profile's index, with today
            // as both the start and end date. Any exception is printed, and the rest of onResume
            // still runs.
            visit_TrackingLogDetail("" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                    AppHelper.getDeviceCurrentDate(), AppHelper.getDeviceCurrentDate());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Location checks run only for today's screen. When a date is set and differs from the
        // date part of the device time, the message area is simply hidden.
        if (!date.isEmpty() && !AppHelper.isSameDate(date, AppHelper.getDeviceCurrentTime().split(" ")[0], "MM/dd/YYYY")) {
            message_container.setVisibility(View.GONE);
        } else {
            try {
                message_container.setVisibility(View.GONE);
                // With a mock provider on, the mock message is shown and no permission request is
                // made.
                if (MockLocationHandler.isMockLocationOn(getActivity())) {
                    viewHandler(getLabel().mock_location_on, false);
                } else {
                    // Dexter requests fine location permission through the activity held in
                    // MainActivity.activity. The outcome arrives in one of the three callbacks
                    // below.
                    Dexter.withActivity(MainActivity.activity).withPermission(Manifest.permission.ACCESS_FINE_LOCATION).withListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {
                            try {
                                // Internet is checked before GPS, so when both are off only the
                                // internet message is shown.
                                if (AppHelper.isConnectedToInternet(requireActivity(), true)) {
                                    if (AppHelper.isGPSDisable(getActivity())) {
                                        viewHandler(getLabel().gps_is_off, false);
                                    } else {
                                        // The waiting message is shown before
                                        // UserLocationBackground is built, so its countdown is
                                        // already running by then. Failures while building it are
                                        // only printed.
                                        viewHandler(getLabel().we_are_getting, false);
                                        try {
                                            new UserLocationBackground(null);
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                } else {
                                    viewHandler(getLabel().check_your_internet, false);
                                }
                            } catch (Exception ex) {
                            }
                        }

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {
                            viewHandler(getLabel().no_permission_for_location, false);
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        }
                    }).check();
                }
            } catch (Exception ex) {
                // Fallback when the block above throws. The same permission flow runs, but without
                // the mock check and without building UserLocationBackground, and a denial shows
                // nothing.
                message_container.setVisibility(View.GONE);
                Dexter.withActivity(MainActivity.activity).withPermission(Manifest.permission.ACCESS_FINE_LOCATION).withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        try {
                            if (AppHelper.isConnectedToInternet(getContext(), true)) {
                                if (AppHelper.isGPSDisable(getActivity())) {
                                    viewHandler(getLabel().gps_is_off, false);
                                } else {
                                    viewHandler(getLabel().we_are_getting, false);
                                }
                            } else {
                                viewHandler(getLabel().check_your_internet, false);
                            }
                        } catch (Exception ex) {
                        }
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {

                    }
                }).check();
            }
        }
    }

    /**
     * Fences of today's visit, rebuilt by getMessage and offered by showdialog. It is null until a
     * visit matches, and it is left unchanged by a run that finds no visit.
     */
    ArrayList<VisitTrackingfenceNameDT> visitTrackingfenceNameDTS;
    String filter_item = "";
    /**
     * After getMessage, at most one of googleLocationIndex and visitlocationIndex is non-empty.
     * Saved records and lookups use visitlocationIndex when it is set and googleLocationIndex
     * otherwise.
     */
    String googleLocationIndex = "";
    /**
     * "1" only when some fence was in range during the last getMessage run. Any other value,
     * including empty, counts as outside.
     */
    String iSInFence = "";
    String locationName = "";
    String punchInTime = "";
    String punchInType = "";
    String visitlocationIndex = "", fenceNo = "", visitName = "";

    /**
     * Shows earlier punches stored in VisitPunchInDT (type "1") or VisitPunchOutDT (type "2") on
     * the button text without disabling the button. Any other type does nothing. The location
     * lookup binds the fenceNo field rather than a parameter, so this must run after getMessage
     * has set fenceNo.
     */
    public void checkMarkAttendanceDetail(String visitIndex, String punchInType, String visitlocationIndex, String googleFenceIndex) {
        Logger.d("test_1 visitIndex:" + visitIndex + " type:" + punchInType + " visitlocationIndex:" + visitlocationIndex + " googleLocationIndex:" + googleFenceIndex);
        if (punchInType.equalsIgnoreCase("1")) {
            // When both indexes are non-empty, both lookups run. The google lookup runs second, so
            // its text is the one left on the button.
            if (!visitlocationIndex.isEmpty()) {
                Logger.d("test_2");
                // The count query guards the findFirst below. When several rows match, only the
                // first one found is shown.
                if (DataSupport.where("visitIndex = ? AND visitlocationIndex = ? AND fenceNo = ?", visitIndex, visitlocationIndex, fenceNo).find(VisitPunchInDT.class).size() > 0) {
                    VisitPunchInDT punchInDT = DataSupport.where("visitIndex = ? AND visitlocationIndex = ? AND fenceNo = ?", visitIndex, visitlocationIndex, fenceNo).findFirst(VisitPunchInDT.class);
                    if (punchInDT != null) {
                        Logger.d("test_3");
                        setPrevButtonState(punchInType, punchInDT.getTime(), punchInDT.getLocationName());
                    }
                }
            }

            if (!googleFenceIndex.isEmpty()) {
                if (DataSupport.where("visitIndex = ? AND googleFenceIndex = ? AND fenceNo = ?", visitIndex, googleFenceIndex, googleFenceIndex).find(VisitPunchInDT.class).size() > 0) {
                    VisitPunchInDT punchInDT = DataSupport.where("visitIndex = ? AND googleFenceIndex = ? AND fenceNo = ?", visitIndex, googleFenceIndex, googleFenceIndex).findFirst(VisitPunchInDT.class);
                    if (punchInDT != null) {
                        Logger.d("test_4");
                        setPrevButtonState(punchInType, punchInDT.getTime(), punchInDT.getLocationName());
                    }
                }
            }
        } else if (punchInType.equalsIgnoreCase("2")) {
            if (!visitlocationIndex.isEmpty()) {
                Logger.d("test_5");
                if (DataSupport.where("visitIndex = ? AND visitlocationIndex = ? AND fenceNo = ?", visitIndex, visitlocationIndex, fenceNo).find(VisitPunchOutDT.class).size() > 0) {
                    VisitPunchOutDT punchOutDT = DataSupport.where("visitIndex = ? AND visitlocationIndex = ? AND fenceNo = ?", visitIndex, visitlocationIndex, fenceNo).findFirst(VisitPunchOutDT.class);
                    if (punchOutDT != null) {
                        Logger.d("test_6");
                        setPrevButtonState(punchInType, punchOutDT.getTime(), punchOutDT.getLocationName());
                    }
                }
            }

            if (!googleFenceIndex.isEmpty()) {
                if (DataSupport.where("visitIndex = ? AND googleFenceIndex = ? AND fenceNo = ?", visitIndex, googleFenceIndex, googleFenceIndex).find(VisitPunchOutDT.class).size() > 0) {
                    VisitPunchOutDT punchOutDT = DataSupport.where("visitIndex = ? AND googleFenceIndex = ? AND fenceNo = ?", visitIndex, googleFenceIndex, googleFenceIndex).findFirst(VisitPunchOutDT.class);
                    if (punchOutDT != null) {
                        Logger.d("test_7");
                        setPrevButtonState(punchInType, punchOutDT.getTime(), punchOutDT.getLocationName());
                    }
                }
            }
        }
    }

    /**
     * Called by EventBus for FragmentUpdateMessage posts while registered between onStart and
     * onStop, and called directly with null by visit_GetDrafted. Text containing "update" starts a
     * download. A null argument or null text makes the first line throw, and the catch block then
     * rebuilds the visit state from the tables. Text without "update" changes nothing.
     */
    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage) {
        try {
            if (activityFragmentMessage.getMessage().contains("update")) {
                visit_GetDrafted();
            }
        } catch (Exception ex) {
            try {
                // isVisitName and iSInFence are reset so each run decides them afresh. visitIndex
                // and the other fence fields keep their old values until a fence overwrites them.
                isVisitName = false;
                iSInFence = "";
                boolean isVisit = false;
                // Only approved summaries are read. A summary is used when the profile's index
                // appears in its employee list and its time text contains today's date, and the
                // break below stops at the first such visit.
                for (MyVisitSummaryDT myVisitSummaryDT : DataSupport.where("status = ?", "Approved").find(MyVisitSummaryDT.class)) {
                    Logger.d("visit_fence_1");
                    if (DataSupport.where("visitIndex = ? AND employeeindex = ?", myVisitSummaryDT.getVisitIndex(), DataSupport.findFirst(ProfileDT.class).getIndex() + "").find(VisitEmployeeListsDT.class).size() > 0) {
                        Logger.d("visit_fence_2" + " " + myVisitSummaryDT.getTime() + " == " + AppHelper.getDeviceCurrentDate());
                        if (myVisitSummaryDT.getTime().contains(AppHelper.getDeviceCurrentDate())) {
                            Logger.d("visit_fence_3");
                            isVisitName = true;
                            visitName = myVisitSummaryDT.getVisitName();
                            defaultLocation.setText("Visit Name: " + myVisitSummaryDT.getVisitName());
                            isVisit = true;
                            visitTrackingfenceNameDTS = new ArrayList<>();
                            // Attendance fences take precedence: google locations are used only
                            // when the visit has no attendance fences.
                            ArrayList<VisitAttendanceFencesDT> list = new ArrayList<>(VisitAttendanceFencesDT.getList(myVisitSummaryDT.getVisitIndex()));
                            ArrayList<VisitGoogleLocationsDT> googleLocationsDTS = new ArrayList<>(VisitGoogleLocationsDT.getList(myVisitSummaryDT.getVisitIndex()));
                            // A fence in range sets visitIndex, locationName, visitlocationIndex
                            // and fenceNo and the location text; out-of-range fences fill them only
                            // while no fence was in range.
                            if (list.size() > 0) {
                                for (VisitAttendanceFencesDT visitAttendanceFencesDT : list) {
                                    Logger.d("visit_fence_4");
                                    Float distanceAwayFromZone = Float.valueOf(AppHelper.getDistancBetweenLocations(visitAttendanceFencesDT.getLatitude(), visitAttendanceFencesDT.getLongitude()));
                                    // A fence is in range when the distance is at most 100. If
                                    // fences lie at 150, 80 and 40, the first fills the fields as
                                    // out of range, the second sets the in-fence values, and the
                                    // third overwrites them, so the last fence in range wins.
                                    if (distanceAwayFromZone <= Float.parseFloat("100")) {
                                        visitIndex = visitAttendanceFencesDT.getVisitIndex();
                                        googleLocationIndex = "";
                                        iSInFence = "1";
                                        locationName = visitAttendanceFencesDT.getFencename();
                                        visitlocationIndex = visitAttendanceFencesDT.getAtlocationIndex();
                                        fenceNo = visitAttendanceFencesDT.getFenceno();
                                        current_location.setText("You are in " + visitAttendanceFencesDT.getFencename());
                                    } else if (!iSInFence.equals("1")) {
                                        // Out of range everywhere so far: the fence fields hold the
                                        // last fence's indexes for a punch from the else path.
                                        current_location.setText("You are out of work location");
                                        visitIndex = visitAttendanceFencesDT.getVisitIndex();
                                        googleLocationIndex = "";
                                        locationName = visitAttendanceFencesDT.getFencename();
                                        visitlocationIndex = visitAttendanceFencesDT.getAtlocationIndex();
                                        fenceNo = visitAttendanceFencesDT.getFenceno();
                                    }
                                    // Every fence is added to the dialog list, whether it is in
                                    // range or not. A failure while building one entry skips only
                                    // that entry.
                                    try {
                                        visitTrackingfenceNameDTS.add(new VisitTrackingfenceNameDT(visitAttendanceFencesDT.getVisitIndex(), visitName, visitAttendanceFencesDT.getFenceno(), visitAttendanceFencesDT.getFencename(), "", visitAttendanceFencesDT.getLatitude(), visitAttendanceFencesDT.getLongitude(), "0", visitAttendanceFencesDT.getAtlocationIndex()));
                                    } catch (Exception ex1) {
                                    }
                                }
                            } else if (googleLocationsDTS.size() > 0) {
                                for (VisitGoogleLocationsDT visitGoogleLocationsDT : googleLocationsDTS) {
                                    Logger.d("visit_fence_5");
                                    Float distanceAwayFromZone = Float.valueOf(AppHelper.getDistancBetweenLocations(visitGoogleLocationsDT.getLatitude(), visitGoogleLocationsDT.getLongitude()));

                                    if (distanceAwayFromZone <= Float.parseFloat("100")) {
                                        visitIndex = visitGoogleLocationsDT.getVisitIndex();
                                        googleLocationIndex = visitGoogleLocationsDT.getSno();
                                        iSInFence = "1";
                                        locationName = visitGoogleLocationsDT.getFenceName();
                                        visitlocationIndex = "";
                                        fenceNo = visitGoogleLocationsDT.getSno();
                                        current_location.setText("You are in " + visitGoogleLocationsDT.getFenceName());
                                    } else if (!iSInFence.equals("1")) {
                                        current_location.setText("You are out of work location");
                                        visitIndex = visitGoogleLocationsDT.getVisitIndex();
                                        googleLocationIndex = visitGoogleLocationsDT.getSno();
                                        locationName = visitGoogleLocationsDT.getFenceName();
                                        visitlocationIndex = "";
                                        fenceNo = visitGoogleLocationsDT.getSno();
                                    }
                                    try {
                                        visitTrackingfenceNameDTS.add(new VisitTrackingfenceNameDT(visitGoogleLocationsDT.getVisitIndex(), visitName, visitGoogleLocationsDT.getSno(), visitGoogleLocationsDT.getFenceName(), visitGoogleLocationsDT.getRadius(), visitGoogleLocationsDT.getLatitude(), visitGoogleLocationsDT.getLongitude(), visitGoogleLocationsDT.getSno(), "0"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            // Stops at the first matching visit, so later approved visits for
                            // today are never considered.
                            break;
                        }
                    }
                }
                // current_location always gets some text here or above, which is what ends the
                // countdown in viewHandler.
                if (!isVisit) {
                    current_location.setText("No Visit Today");
                }
                try {
                    Logger.d("blockk 0.1 " + visitIndex);
                    // Both punch types are checked; punchInType stays as it is for a pending post.
                    handleButtonState("1");
                    handleButtonState("2");
                    Logger.d("blockk 1 " + visitIndex);
                    // Restores button text from stored punch rows for both types after
                    // handleButtonState has run. These calls change only the text, so a row found
                    // here replaces the text set above but leaves the enabled state alone.
                    checkMarkAttendanceDetail(visitIndex, "1", visitlocationIndex, googleLocationIndex);
                    checkMarkAttendanceDetail(visitIndex, "2", visitlocationIndex, googleLocationIndex);
                } catch (Exception e) {
                    Logger.d("blockk 2 " + e.getMessage());
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Lists the fence names of today's visit in a single-choice dialog with the first name
     * preselected. Nothing is shown when the list is empty, because get(0) throws and the catch
     * only logs, or when the first name is empty.
     */
    public void showdialog() {
        ArrayList<VisitTrackingfenceNameDT> trackingfenceNameDTS = new ArrayList<>();
        if (visitTrackingfenceNameDTS != null) {
            trackingfenceNameDTS = visitTrackingfenceNameDTS;
        }
        final ArrayList<String> radioName = new ArrayList<>();
        // Names are copied in list order, so the dialog shows one row per fence, including
        // repeated names.
        for (int i = 0; i < trackingfenceNameDTS.size(); i++) {
            radioName.add(trackingfenceNameDTS.get(i).fenceName);
        }
        try {
            if (!radioName.get(0).isEmpty()) {
                new MaterialDialog.Builder(getActivity())
                        .title("Selected Fence Name")
                        .items(radioName)
                        .positiveColor(getActivity().getResources().getColor(R.color.teal_green))
                        .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                // Every fence whose name equals the chosen text, ignoring case, is
                                // posted. Two fences with the same name therefore produce two
                                // posts and two dismiss calls.
                                for (int i = 0; i < visitTrackingfenceNameDTS.size(); i++) {
                                    if (visitTrackingfenceNameDTS.get(i).getFenceName().equalsIgnoreCase(text.toString())) {
                                        ArrayList<VisitTrackingDT> visitTrackingDTS = new ArrayList<>();
                                        // Coordinates and indexes come from the chosen fence.
                                        // Time, type and the in-fence flag come from the tap that
                                        // opened the dialog.
                                        VisitTrackingDT visitTrackingDT = new VisitTrackingDT(visitTrackingfenceNameDTS.get(i).googleFenceIndex, iSInFence, "" + visitTrackingfenceNameDTS.get(i).latitude, visitTrackingfenceNameDTS.get(i).fenceName, "" + visitTrackingfenceNameDTS.get(i).longitude, punchInTime, punchInType, visitTrackingfenceNameDTS.get(i).visitlocationIndex, visitTrackingfenceNameDTS.get(i).visitIndex, "" + visitTrackingfenceNameDTS.get(i).fenceNo);
                                        visitTrackingDTS.add(visitTrackingDT);
                                        // The stored record and button text follow the chosen
                                        // fence. Google fences keep "0" as their location index in
                                        // the list, while getMessage keeps it empty.
                                        visitIndex = visitTrackingfenceNameDTS.get(i).visitIndex;
                                        locationName = visitTrackingfenceNameDTS.get(i).fenceName;
                                        googleLocationIndex = visitTrackingfenceNameDTS.get(i).googleFenceIndex;
                                        // Mapping "0" back to empty keeps the rule used by saving
                                        // and lookups, which fall back to googleLocationIndex only
                                        // when visitlocationIndex is empty.
                                        visitlocationIndex = "0".equals(visitTrackingfenceNameDTS.get(i).visitlocationIndex) ? "" : visitTrackingfenceNameDTS.get(i).visitlocationIndex;
                                        fenceNo = "" + visitTrackingfenceNameDTS.get(i).fenceNo;
                                        Logger.d("testing: ");
                                        visit_EmployeeTracking(visitTrackingDTS);
                                        Logger.d("test_service: ");
                                        dialog.dismiss();
                                    }
                                }
                                // Returning true accepts the selection. With autoDismiss off, the
                                // dialog closes only through dismiss above or the positive button.
                                return true;
                            }
                        })
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .canceledOnTouchOutside(false)
                        .autoDismiss(false)
                        .positiveText(R.string.choose)
                        .show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Logger.d("test_2_showdialog " + ex.getMessage());
        }

    }

    /**
     * Shows message in the message area. isPermission only widens the layout, and every call in
     * this class passes false. Only the waiting message starts a countdown.
     */
    private void viewHandler(String message, boolean isPermission) {
        message_container.setVisibility(View.VISIBLE);
        if (isPermission) {
            message_container.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        messageView.setText(message);
        if (message.equalsIgnoreCase(getLabel().we_are_getting)) {
            try {
                // Counts down 20000 ms in 1000 ms ticks, and each tick shows the seconds left. For
                // example, 19500 ms left is formatted with the "ss" pattern as 19.
                countDownTimer = new CountDownTimer(20000, 1000) {
                    int locationFound = 0;

                    @Override
                    public void onTick(long millisUntilFinished) {
                        try {
                            messageView.setText(getLabel().we_are_getting + ": " + new SimpleDateFormat("ss").format(new Date(millisUntilFinished)));
                            // A location counts as found as soon as current_location has any text,
                            // such as the in-fence, out-of-location or no-visit text set by
                            // getMessage.
                            if (messageView.getVisibility() == View.VISIBLE && !current_location.getText().toString().isEmpty()) {
                                message_container.setVisibility(View.GONE);
                                locationFound = 1;
                                // Cancelling stops later ticks and also keeps onFinish from
                                // running, so no retry toast follows a found location.
                                this.cancel();
                            } else {
                                // Without a location the message area stays visible so the
                                // countdown is shown.
                                message_container.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFinish() {
                        // locationFound stays 0 unless a tick saw a location, and only then the retry toast
                        // is shown.
                        if (locationFound == 0) {
                            try {
                                Toast.makeText(getActivity(), "Please try again, couldn't get your location.", Toast.LENGTH_SHORT).show();
                            } catch (Exception ex) {
                            }
                        }
                    }
                }.start();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Opens a date picker set to today, with today as the latest selectable date. This fragment
     * receives the choice in onDateSet.
     */
    public void openCalendar() {
        Calendar now = Calendar.getInstance();
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                VisitPunchInOutFragment.this,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );
        try {
            dpd.setAccentColor(getActivity().getResources().getColor(R.color.teal_green));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Future days cannot be picked, so date is never later than the day the picker opened.
        dpd.setMaxDate(now);
        try {
            dpd.show(getFragmentManager(), "1");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // The picker's month is zero-based, as with Calendar, and is passed on unchanged to the
        // formatter.
        date = AppHelper.getFormatedDateForServer(dayOfMonth, monthOfYear, year);
        // Calls onResume directly, which also sets the title and cancels any running countdown
        // again.
        onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // getMessage receives bus events only between this call and the unregister in onStop.
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregisters from the bus and stops the countdown, so no tick or toast runs after the
        // screen stops.
        GlobalBus.getBus().unregister(this);
        try {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Downloads the profile's visits, replaces the local visit tables with them, and then rebuilds
     * the screen state through getMessage(null). A loader is shown during the request, and every
     * response branch tries to hide it.
     */
    public void visit_GetDrafted() {
        try {
            ((MainActivity) getActivity()).initLoader();
        } catch (Exception ex) {

        }

        try {
            // The profile index is sent together with a signature that AppHelper.getSignature
            // computes from the same index.
            Call<MyVisitGDT> call = RetroClient.getmyVisitApi().getData("" + DataSupport.findFirst(ProfileDT.class).getIndex(), AppHelper.getSignature("" + DataSupport.findFirst(ProfileDT.class).getIndex()));
            Logger.d("service_recipient_status_update " + call.request().url());
            call.enqueue(new Callback<MyVisitGDT>() {
                @Override
                public void onResponse(Call<MyVisitGDT> call, Response<MyVisitGDT> response) {
                    if (response.isSuccessful()) {
                        try {
                            ((MainActivity) getActivity()).hideLoader();
                        } catch (Exception ex) {
                        }
                        // Only headers whose language index matches the selected language are
                        // acted on. If several match with success, the tables are refilled once
                        // per match.
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    Logger.d("service_update: " + "success");
                                    try {
                                        // Visit tables are cleared before they are refilled, so an
                                        // exception part way leaves them partly filled.
                                        // getMessage(null) below still runs and reads whatever was
                                        // saved.
                                        DataSupport.deleteAll(VisitAttendanceFencesDT.class);
                                        DataSupport.deleteAll(VisitGoogleLocationsDT.class);
                                        DataSupport.deleteAll(VisitEmployeeListsDT.class);
                                        DataSupport.deleteAll(MyVisitSummaryDT.class);
                                        for (MyVisitLocationFenceDT myVisitDT : response.body().getMyVisitDT().getMyVisitLocationFenceDT()) {
                                            Logger.d("Item_visit" + myVisitDT.getFenceName() + " : " + myVisitDT.getFenceno());
                                            try {
                                                new VisitAttendanceFencesDT(myVisitDT.getAtlocationIndex(), myVisitDT.getFenceno(), myVisitDT.getVisitIndex(), myVisitDT.getTime(), myVisitDT.getFenceName(), myVisitDT.getVisitIndex(), myVisitDT.getP1latitude(), myVisitDT.getP1longitude()).save();
                                            } catch (Exception e) {

                                            }
                                            try {
                                                // A summary row is saved for each fence, so a visit
                                                // with three fences gets three summary rows.
                                                // getMessage stops at the first matching one, so the
                                                // duplicates do not change the result.
                                                new MyVisitSummaryDT(myVisitDT.getVisitIndex(), myVisitDT.getVisitName(),"", myVisitDT.getTime(), myVisitDT.getVisitStatus()).save();
                                            } catch (Exception e) {

                                            }
                                        }
                                        for (MyVisitEmployeeListDT myVisitDT : response.body().getMyVisitDT().getMyVisitEmployeeListDT()) {
                                            // Unlike the other loops, this save has no try of its
                                            // own. An exception here skips the google fences and
                                            // goes to the outer catch.
                                            new VisitEmployeeListsDT(myVisitDT.getEmployeeIndex(), myVisitDT.getVisitIndex()).save();
                                        }
                                        for (MyVisitGoogleFenceDT myVisitDT : response.body().getMyVisitDT().getMyVisitGoogleFenceDT()) {
                                            try {
                                                new VisitGoogleLocationsDT(myVisitDT.getFenceName(),myVisitDT.getLatitude(),myVisitDT.getLongitude(), myVisitDT.getRadius(), myVisitDT.getGoogleFenceIndex(), myVisitDT.getTime(), myVisitDT.getVisitIndex()).save();
                                            } catch (Exception e) {
                                            }
                                            try {
                                                new MyVisitSummaryDT(myVisitDT.getVisitIndex(), myVisitDT.getVisitName(),"", myVisitDT.getTime(), myVisitDT.getVisitStatus()).save();
                                            } catch (Exception e) {

                                            }
                                        }
                                        Logger.d("my_list_" + DataSupport.findAll(MyVisitSummaryDT.class).size());
                                        ((MainActivity) getActivity()).hideLoader();
                                    } catch (Exception ex) {
                                    }

                                    // Passing null makes getMessage throw on its first line, which
                                    // routes it into the branch that rebuilds visit state from the
                                    // new tables.
                                    getMessage(null);
                                } else {
                                    Logger.d("service_update: " + response.body().getHeaderDTs().get(i).getMessage());
                                }
                            }
                        }
                    } else {
                        try {
                            ((MainActivity) getActivity()).hideLoader();
                        } catch (Exception ex) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<MyVisitGDT> call, Throwable t) {
                    try {
                        ((MainActivity) getActivity()).hideLoader();
                    } catch (Exception ex) {
                    }
                    try {

                    Logger.d("service_recipient_update: " + t.getMessage());
                    } catch (Exception e) {

                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("phata_myVisitDT");
        }
    }

    public void visit_EmployeeTracking(ArrayList<VisitTrackingDT> visitTrackingDTS) {
        Logger.d("post_parameter " + new Gson().toJson(new VisitTrackingPostDT(visitTrackingDTS)));
        try {
            // The posted list holds one record, built either from the fence fields or from the
            // dialog's chosen fence.
            Call<HeaderGDT> call = RetroClient.getvisitTrackingApi().postData(new VisitTrackingPostDT(visitTrackingDTS));
            Logger.d("service_recipient_status_update " + call.request().url());
            call.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                    if (response.isSuccessful()) {
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    Logger.d("service_update: " + "success_1");
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception ex) {
                                    }
                                    Logger.d("service_update: " + "success_2");
                                    Float latitude = Prefs.getFloat(AppConstants.USER_LATITUDE, AppConstants.USER_DEFAULT_LATITUDE);
                                    Float longitude = Prefs.getFloat(AppConstants.USER_LONGITUDE, AppConstants.USER_DEFAULT_LONGITUDE);
                                    Logger.d("service_update: " + "success_3");
                                    // The record is built from the fragment's fields when the
                                    // response arrives, not from the posted list. This is why
                                    // showdialog copies the chosen fence into those fields before
                                    // posting. fenceIndex holds visitlocationIndex, or
                                    // googleLocationIndex when that is empty, which is the same
                                    // key handleButtonState queries.
                                    VisitTrackingRecordDT visitTrackingRecordDT = new VisitTrackingRecordDT(visitIndex, locationName, punchInTime, "" + latitude, "" + longitude, iSInFence, visitlocationIndex.isEmpty() ? googleLocationIndex : visitlocationIndex, punchInType);
                                    visitTrackingRecordDT.save();//save data for button handling
                                    Logger.d("service_update: " + "success_4");
                                    try {
                                        // The record just saved makes handleButtonState disable
                                        // the button. setPrevButtonState then writes the text
                                        // again from punchInTime.
                                        handleButtonState(punchInType);
                                    } catch (Exception ex) {
                                    }
                                    try {
                                        setPrevButtonState(punchInType, punchInTime, locationName);
                                    } catch (Exception e) {

                                    }
                                } else {
                                    Logger.d("service_update: " + response.body().getHeaderDTs().get(i).getMessage());
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {
                    try {
                        Logger.d("service_recipient_update: " + t.getMessage());
                    } catch (Exception e) {

                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("phata_visitTrackingPostDT");
        }
    }

    /**
     * Looks up a saved VisitTrackingRecordDT for the current visit, fence key and type. When one
     * is found, it disables that button and writes the time and fence name on it. Without a record
     * the button stays as it is. Any type other than "1" is treated as a punch out.
     */
    private void handleButtonState(String punchInType) {
        try {
            Logger.d("is_in_handle_button_1");
            VisitTrackingRecordDT visitTrackingRecordDT = DataSupport.where("visitIndex = ? AND fenceIndex = ? AND punchInType = ?", visitIndex, visitlocationIndex.isEmpty() ? googleLocationIndex : visitlocationIndex, punchInType).findFirst(VisitTrackingRecordDT.class);
            if (visitTrackingRecordDT != null) {
                Logger.d("is_in_handle_button_2");
                try {
                    if (punchInType.equals("1")) {
                        punch_in.setEnabled(false);
                        String timeString = visitTrackingRecordDT.getTime();
                        // The button reads "Punch In", then hours:minutes and the am/pm marker,
                        // then the display date, each on its own line, all taken from DateTimeDT
                        // parsing the stored time string.
                        punch_in.setText("Punch In" + "\n" + new DateTimeDT(timeString).getHours() + ":" + new DateTimeDT(timeString).getMinutes() + " " + new DateTimeDT(timeString).getAm_pm() + "\n" + new DateTimeDT(timeString).getDisplayDate());
                        Logger.d("punch_in_time 1: " + visitTrackingRecordDT.getTime());
                        punch_in_fence.setText(visitTrackingRecordDT.getLocationName());
                    } else {
                        punch_out.setEnabled(false);
                        String timeString = visitTrackingRecordDT.getTime();
                        punch_out.setText("Punch Out" + "\n" + new DateTimeDT(timeString).getHours() + ":" + new DateTimeDT(timeString).getMinutes() + " " + new DateTimeDT(timeString).getAm_pm() + "\n" + new DateTimeDT(timeString).getDisplayDate());
                        Logger.d("punch_in_time 2: " + visitTrackingRecordDT.getTime());
                        punch_Out_fence.setText(visitTrackingRecordDT.getLocationName());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Logger.d("punch_in: " + ex.getMessage());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Logger.d("punch_in1: " + ex.getMessage());
        }
    }

    /**
     * Writes the same three-line text as handleButtonState but never disables the button. A time
     * string that DateTimeDT cannot handle leaves the text unchanged, and the exception is
     * ignored.
     */
    private void setPrevButtonState(String type, String timeString, String locationName) {
        try {
            Logger.d("is_in_handle_button_2");
            if (type.equals("1")) {
                Logger.d("test_time "+timeString);
                punch_in.setText("Punch In" + "\n" + new DateTimeDT(timeString).getHours() + ":" + new DateTimeDT(timeString).getMinutes() + " " + new DateTimeDT(timeString).getAm_pm() + "\n" + new DateTimeDT(timeString).getDisplayDate());
                punch_in_fence.setText(locationName);
            } else {
                punch_out.setText("Punch Out" + "\n" + new DateTimeDT(timeString).getHours() + ":" + new DateTimeDT(timeString).getMinutes() + " " + new DateTimeDT(timeString).getAm_pm() + "\n" + new DateTimeDT(timeString).getDisplayDate());
                punch_Out_fence.setText(locationName);
            }
        } catch (Exception e) {

        }
    }
}
