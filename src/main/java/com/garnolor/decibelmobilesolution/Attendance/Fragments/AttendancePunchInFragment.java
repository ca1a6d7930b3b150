/*
 * Shows one day's attendance screen: punch-in and punch-out buttons, the employee's current fence
 * and default location, a map link and a date picker. onResume loads the day's punch details. When
 * no date is set or the date is today, it also checks mock location, location permission, internet
 * and GPS, then shows a 20-second waiting message. populateGeofenceList matches the stored
 * coordinates against saved fences and writes the result into fields that the punch buttons and
 * openMap read. Event-bus messages, received between onStart and onStop, toggle punch-out, and
 * picking a date re-runs onResume for that day.
 */
package com.garnolor.decibelmobilesolution.Attendance.Fragments;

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

import com.google.android.gms.location.Geofence;
import com.garnolor.decibelmobilesolution.Attendance.AutoAttendance.AutoAttendanceHandler;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.FencingDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Application;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MockLocationHandler;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.AttendanceServicesFragment;
import com.garnolor.decibelmobilesolution.MapFragment;
import com.garnolor.decibelmobilesolution.R;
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
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

/**
 * Implements the date picker callback so that openCalendar can hand this fragment to the dialog as
 * its listener.
 */
public class AttendancePunchInFragment extends AttendanceServicesFragment implements DatePickerDialog.OnDateSetListener {


    @BindView(R.id.punch_in_fence)
    public TextView punch_in_fence;
    @BindView(R.id.punch_in)
    TextView punch_in;
    @BindView(R.id.punch_Out_fence)
    public TextView punch_Out_fence;
    @BindView(R.id.punch_out)
    TextView punch_out;
    @BindView(R.id.message_container)
    public RelativeLayout message_container;
    @BindView(R.id.message_view)
    TextView messageView;
    @BindView(R.id.default_location)
    TextView defaultLocation;
    @BindView(R.id.current_location)
    public TextView current_location;
    /**
     * Holds the most recent instance built by newInstance, and is replaced on each call.
     */
    public static AttendancePunchInFragment fragment;

    String title = "", requiredParameter = "";
    /**
     * Fence state filled in by populateGeofenceList; "0" means no fence matched. The index strings
     * are passed through Integer.parseInt when punching.
     */
    String userInLocationIndex = "0", userInFenceIndex = "0", userIsInFence = "0";
    public String userFenceName = "0";

    /**
     * Empty means today; otherwise it is the day's date part, taken from the TITLE argument or
     * from onDateSet.
     */
    String date = "";
    /**
     * Makes sure the "Current Location" snackbar appears only once for this instance.
     */
    boolean isDisplayed = false;
    public String empIndex = "";
    public String empName = "";
    CountDownTimer countDownTimer;

    /**
     * The title may carry extra comma-separated fields that onCreateView unpacks.
     */
    public static AttendancePunchInFragment newInstance(int instance, String title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", instance);
        args.putString("TITLE", title);
        fragment = new AttendancePunchInFragment();
        fragment.setArguments(args);

        return fragment;
    }


    private ArrayList<Geofence> mGeofenceList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_attendance_punch_in, container, false);
        ButterKnife.bind(this, view);
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("TITLE", "");
            // TITLE is "title,date time,empIndex,empName". For example "Attendance,D T,7,Name"
            // gives title "Attendance", date "D", empIndex "7" and empName "Name". Each missing
            // trailing part throws out of bounds, is caught, and leaves that field empty.
            if (args.getString("TITLE", "").contains(",")) {
                title = args.getString("TITLE", "").split(",")[0];
                try {
                    date = args.getString("TITLE", "").split(",")[1].split(" ")[0];
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    empIndex = args.getString("TITLE", "").split(",")[2];
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    empName = args.getString("TITLE", "").split(",")[3];
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            mGeofenceList = new ArrayList<>();

        }

        Logger.d("1_mock_location_handler_" + MockLocationHandler.isMockLocationOn(Application.getAppContext()));
        Logger.d("2_mock_location_handler_" + MockLocationHandler.getListOfFakeLocationApps(Application.getAppContext()).size());

        punch_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Coordinates come from stored preferences rather than a fresh fix. A latitude of
                // 0 is treated as "no location yet".
                Float latitude = Prefs.getFloat(AppConstants.USER_LATITUDE, AppConstants.USER_DEFAULT_LATITUDE);
                Float longitude = Prefs.getFloat(AppConstants.USER_LONGITUDE, AppConstants.USER_DEFAULT_LONGITUDE);

                try {
                    if (latitude != 0) {
                        try {
                            if (MockLocationHandler.isMockLocationOn(Application.getAppContext()) == false) {
                                // Type 1 with code "1" marks a punch-in. The fence fields reflect
                                // the last populateGeofenceList pass, and a non-numeric index
                                // throws and is reported as no_location_found.
                                markAttendence(punch_in, 1, latitude, longitude,
                                        userIsInFence, Integer.parseInt(userInLocationIndex), Integer.parseInt(userInFenceIndex),
                                        "1", punch_in, punch_out);
                            } else {
                                ((MainActivity) getActivity()).messageSnackBar(getLabel().mock_location_on);
                            }
                        } catch (Exception e) {
                            ((MainActivity) getActivity()).messageSnackBar(getLabel().no_location_found);
                        }
                    } else {
                        ((MainActivity) getActivity()).messageSnackBar(getLabel().no_location_found);

                    }
                } catch (Exception e) {

                }

            }
        });

        punch_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Mirrors punch-in with type 2 and code "2"; here a zero latitude does nothing.
                Float latitude = Prefs.getFloat(AppConstants.USER_LATITUDE, AppConstants.USER_DEFAULT_LATITUDE);
                Float longitude = Prefs.getFloat(AppConstants.USER_LONGITUDE, AppConstants.USER_DEFAULT_LONGITUDE);

                if (latitude != 0) {
                    try {

                        if (MockLocationHandler.isMockLocationOn(Application.getAppContext()) == false) {
                            markAttendence(punch_out, 2, latitude, longitude, userIsInFence,
                                    Integer.parseInt(userInLocationIndex), Integer.parseInt(userInFenceIndex),
                                    "2",
                                    punch_in, punch_out);
                        } else {
                            ((MainActivity) getActivity()).messageSnackBar(getLabel().mock_location_on);
                        }
                    } catch (Exception e) {
                        ((MainActivity) getActivity()).messageSnackBar(getLabel().no_location_found);
                    }
                }

            }
        });


        return view;

    }


    @Override
    public void onResume() {
        super.onResume();

        try {
            ((MainActivity) getActivity()).setTitleBar(title, true,
                    false,
                    this
                    , true);
            // Cancels any running wait timer so that a repeated onResume does not leave two
            // countdowns running.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }

        } catch (Exception e) {

        }

        try {
            // Loads the punch details for the chosen date and employee; empty strings stand for
            // today and the current user.
            getAttendancePunchInDetail(punch_in, punch_out, date + "", empIndex + "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A past date is read-only, so the live-location checks are skipped and only the message
        // box is hidden.
        if (!date.isEmpty() && !AppHelper.isSameDate(date, AppHelper.getDeviceCurrentTime().split(" ")[0], "MM/dd/YYYY")) {
            if (MockLocationHandler.isMockLocationOn(Application.getAppContext()) == false) {
                message_container.setVisibility(View.GONE);
            }
            Logger.d("is_calling_10");
        } else {
            Logger.d("is_calling_11");
            try {

                if (MockLocationHandler.isMockLocationOn(Application.getAppContext()) == false) {
                    message_container.setVisibility(View.GONE);
                }

                // With a mock location active, the warning is shown and no permission or location
                // work starts.
                if (MockLocationHandler.isMockLocationOn(AttendancePunchInFragment.this.getActivity())) {
                    Logger.d("is_calling_12");
                    viewHandler(getLabel().mock_location_on, false);
                } else {
                    Logger.d("is_calling_13");
                    // Each branch below ends in viewHandler, so the message box always states why
                    // no location is available or that one is being fetched.
                    Dexter.withActivity(MainActivity.activity)
                            .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                            .withListener(new PermissionListener() {
                                @Override
                                public void onPermissionGranted(PermissionGrantedResponse response) {
                                    try {
                                        Logger.d("is_calling_14");
                                        if (AppHelper.isConnectedToInternet(requireActivity(), true)) {
                                            Logger.d("is_calling_15");
                                            if (AppHelper.isGPSDisable(getActivity())) {
                                                Logger.d("is_calling_16");
                                                viewHandler(getLabel().gps_is_off, false);
                                            } else {
                                                Logger.d("is_calling_17");
                                                // This message starts viewHandler's 20-second
                                                // countdown, which closes the screen unless
                                                // current_location gets text before it ends.
                                                viewHandler(getLabel().we_are_getting, false);
                                                try {
                                                    // Starts location tracking that reports into
                                                    // message_container.
                                                    new AutoAttendanceHandler(true, message_container);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                        } else {
                                            Logger.d("is_calling_18");
                                            viewHandler(getLabel().check_your_internet, false);
                                        }
                                    } catch (Exception e) {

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
            } catch (Exception e) {
                // Fallback when the checks above throw: it runs the same permission, internet and
                // GPS sequence but does not start AutoAttendanceHandler.
                message_container.setVisibility(View.GONE);
                Dexter.withActivity(MainActivity.activity)
                        .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                        .withListener(new PermissionListener() {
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
                                } catch (Exception e) {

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
     * Matches the stored user location against every saved fence, then updates the location texts.
     * The shared fence fields are left describing the first matching fence, or "0" if none
     * matched.
     */
    public void populateGeofenceList() {
        Logger.d("is_fen_10");
        String currentFence = "";
        String defaultFenceLocation = "";
        try {
            // The first fence whose radius contains the user's location is the match
            List<FencingDT> fencingDTS = DataSupport.findAll(FencingDT.class);
            for (FencingDT fenceLocation : fencingDTS) {
                // After the first match the pass only looks for the default location's name.
                if (!currentFence.isEmpty()) {
                    // Every default-flagged fence overwrites this name, so the last one in storage
                    // order is shown.
                    if (fenceLocation.getIsDefaultLocation().equals("1")) {
                        defaultFenceLocation = fenceLocation.getLocationName();
                    }
                    continue;
                }

                // Distance from the user's stored position to the fence's first point, compared
                // with the fence radius; with radius "100", a distance of 80 matches and 150 does
                // not.
                Float distance = AppHelper.getDistancBetweenLocations(fenceLocation.getP1Lat(), fenceLocation.getP1Long());
                if (distance <= Float.parseFloat(fenceLocation.getRadius())) {
                    currentFence = fenceLocation.getFenceNo() + "|" + fenceLocation.getLocationIndex() + "|" + fenceLocation.getLocationName();
                    userInLocationIndex = fenceLocation.getLocationIndex();
                    userInFenceIndex = fenceLocation.getFenceNo();
                    userIsInFence = "1";
                    userFenceName = fenceLocation.getLocationName();
                    if (fenceLocation.getIsDefaultLocation().equals("1")) {
                        defaultFenceLocation = fenceLocation.getLocationName();
                    }
                    // The first match wins.

                } else {
                    // A miss before any match resets the shared fields, so a non-matching fence
                    // never leaves stale values from an earlier pass.
                    userInLocationIndex = "0";
                    userInFenceIndex = "0";
                    userIsInFence = "0";
                    userFenceName = "0";
                    if (fenceLocation.getIsDefaultLocation().equals("1")) {
                        defaultFenceLocation = fenceLocation.getLocationName();
                    }

                }

            }

        } catch (Exception e) {
        }


        try {
            // Live location text is only written for today's view. The default location line below
            // is updated for any date.
            if (date.isEmpty() || AppHelper.isSameDate(date, AppHelper.getDeviceCurrentTime().split(" ")[0], "MM/dd/YYYY")) {
                if (!currentFence.isEmpty()) {
                    Logger.d("is_fen_1");
                    if (!isDisplayed) {
                        ((MainActivity) getActivity()).messageSnackBar("Current Location: " + currentFence.split("\\|")[2]);
                        Logger.d("is_fen_2");

                        try {
                            if (MockLocationHandler.isMockLocationOn(Application.getAppContext()) == false) {
                                message_container.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                        }
                        isDisplayed = true;
                    }
                    Logger.d("is_fen_3");

                    try {


                        current_location.setText(AppHelper.getDeviceCurrentDateFormatted() + "\nCurrent Location: " + currentFence.split("\\|")[2]);
                    } catch (Exception e) {
                    }
                } else {
                    // With no match the line still gets text, and that is enough to end
                    // viewHandler's countdown as a success.
                    current_location.setText("Current Location: -" + "\n" + AppHelper.getDeviceCurrentDateFormatted());
                }

            } else {
                Logger.d("is_fen_0");

            }

            if (!defaultFenceLocation.isEmpty()) {
                defaultLocation.setVisibility(View.VISIBLE);
                defaultLocation.setText("Default Location: " + defaultFenceLocation);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Messages containing "update" refresh whether punch-out is allowed. Any other message is kept
     * in requiredParameter.
     */
    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage) {
        if (activityFragmentMessage.getMessage().contains("update")) {
            try {
                if (date.isEmpty() || AppHelper.isSameDate(date, AppHelper.getDeviceCurrentTime().split(" ")[0], "MM/dd/YYYY")) {
                    // An empty stored punch-in time means the user has not punched in today, so
                    // punch-out is greyed out and disabled.
                    if (Prefs.getString(AppConstants.PUNCH_IN_TIME, "").isEmpty()) {
                        punch_out.setBackground(getContext().getResources().getDrawable(R.drawable.bg_punch_in_disable));
                        punch_out.setTextColor(getActivity().getResources().getColor(R.color.black));
                        punch_out.setEnabled(false);

                    } else {
                        punch_out.setEnabled(true);

                    }
                }

            } catch (Exception e) {

            }
        } else {
            requiredParameter = activityFragmentMessage.getMessage();

        }

    }


    /**
     * A past date opens the map in mode 8 with just the title. Today opens mode 1 with
     * "title,lat,long,,name,inFence", for example "Map,12.5,77.25,,HQ,0" when no fence matched and
     * the first stored fence is named HQ.
     */
    public void openMap() {
        try {
            Float latitude = Prefs.getFloat(AppConstants.USER_LATITUDE, AppConstants.USER_DEFAULT_LATITUDE);
            Float longitude = Prefs.getFloat(AppConstants.USER_LONGITUDE, AppConstants.USER_DEFAULT_LONGITUDE);

            if (!date.isEmpty() && !AppHelper.isSameDate(date, AppHelper.getDeviceCurrentTime().split(" ")[0], "MM/dd/YYYY")) {

                try {
                    ((MainActivity) getActivity()).mNavController.pushFragment(
                            MapFragment.newInstance(8, getLabel().map_title));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Uses the matched fence, or the first stored fence when none matched. With no
                // fences stored this is null, and the outer catch shows not_in_fence_zone.
                FencingDT fencingDT = DataSupport.findFirst(FencingDT.class);
                if (latitude != 0) {
                    try {
                        ((MainActivity) getActivity()).mNavController.pushFragment(
                                MapFragment.newInstance(1, getLabel().map_title + "," + latitude + "," + longitude + "," + "" + "," + (userIsInFence.equals("1") ? userFenceName : fencingDT.getLocationName()) + "," + userIsInFence));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        ((MainActivity) getActivity()).messageSnackBar(getLabel().we_are_getting);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            }

        } catch (Exception e) {
            e.printStackTrace();
            try {
                ((MainActivity) getActivity()).messageSnackBar(getLabel().not_in_fence_zone);

            } catch (Exception ex) {
            }

        }

    }

    /**
     * Shows a status message in the box. Only the we_are_getting message also starts a 20-second
     * countdown, which the caller must cancel through countDownTimer.
     */
    private void viewHandler(String title, boolean enableLayoutParam) {
        message_container.setVisibility(View.VISIBLE);
        if (enableLayoutParam) {
            message_container.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        messageView.setText(title);

        if (title.equalsIgnoreCase(getLabel().we_are_getting)) {
            try {
                // Ticks every second for 20 seconds. locationFound stays 0 unless a location line
                // appears before the countdown runs out.
                countDownTimer = new CountDownTimer(20000, 1000) {
                    int locationFound = 0;

                    public void onTick(long millisUntilFinished) {
                        try {

                            if (MockLocationHandler.isMockLocationOn(Application.getAppContext()) == false) {
                                // Formats the remaining milliseconds as seconds, so 15000 ms shows
                                // as "15".
                                messageView.setText(getLabel().we_are_getting + ": " + new SimpleDateFormat("ss").format(new Date(millisUntilFinished)));
                                // The wait ends as soon as a location line exists. locationFound = 1 marks
                                // success.
                                if (messageView.getVisibility() == View.VISIBLE && !current_location.getText().toString().isEmpty()) {
                                    message_container.setVisibility(View.GONE);
                                    locationFound = 1;
                                    // Cancelling from onTick stops the timer before onFinish, so
                                    // the failure toast and popFragment are skipped.
                                    cancel();
                                }
                            } else {
                                message_container.setVisibility(View.VISIBLE);
                                messageView.setText(getLabel().mock_location_on);
                            }
                        } catch (Exception e) {

                        }


                    }

                    // On timeout without a location, the user is told and the fragment is popped
                    // from the navigation stack.
                    public void onFinish() {
                        if (locationFound == 0) {
                            try {
                                Toast.makeText(getActivity(), "Please try again, couldn't get you location.", Toast.LENGTH_SHORT).show();
                                ((MainActivity) requireActivity()).mNavController.popFragment();
                            } catch (Exception e) {

                            }


                        }

                    }
                }.start();
            } catch (Exception e) {

            }
        }

    }


    /**
     * Opens a date picker on today. The maximum date is today, so only today or earlier can be
     * chosen.
     */
    public void openCalendar() {
        Calendar now = Calendar.getInstance();
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                this,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );
        try {

            dpd.setAccentColor(getActivity().getResources().getColor(R.color.teal_green));

        } catch (Exception e) {
            e.printStackTrace();

        }
        dpd.setMaxDate(now);
        try {
            dpd.show(getFragmentManager(), "1");

        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, as with Calendar.MONTH, and is passed unchanged to the
        // formatting helper.
        date = AppHelper.getFormatedDateForServer(dayOfMonth, monthOfYear, year);
        // Re-running onResume reloads punch details and the message state for the new date.
        onResume();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so getMessage only receives events while the
        // fragment is started.
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        GlobalBus.getBus().unregister(this);

        try {
            // Stopping the countdown prevents a timeout from popping the fragment after the user
            // has left it.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } catch (Exception e) {

        }
    }
}
