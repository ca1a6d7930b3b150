package com.garnolor.decibelmobilesolution.Attendance.AutoAttendance;

import android.location.Location;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.RelativeLayout;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.EmployeeDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.FencingDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.RostersDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.AttendancePunchInDetailGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.RostersGDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Application;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MockLocationHandler;
import com.garnolor.decibelmobilesolution.WebServices.AttendancePunchInDetailApi;
import com.garnolor.decibelmobilesolution.WebServices.MarkAttendanceAutoApi;
import com.garnolor.decibelmobilesolution.WebServices.RetroClient;
import com.garnolor.decibelmobilesolution.WebServices.RostersApi;
import com.pixplicity.easyprefs.library.Prefs;

import locationprovider.davidserrano.com.LocationProvider;

import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Instances carry per-run state: the geofence checks fill the fence fields, markAttendence's
 * notification reads the fence name, and alreadyExecuted lets one instance make at most one
 * roster-mode marking attempt.
 */
public class AutoAttendanceHandler {

    /**
     * True when the employee's auto-attendance setting is "2"; then roster times are ignored and
     * entering or leaving a fence alone drives punches.
     */
    boolean withoutRoster = false;

    public static final String TAG = "AutoAttendanceHandler";

    /**
     * Details of the fence the user was last found in, kept as strings; both indices go through
     * Integer.parseInt before sending, so they must hold digits. userIsInFence is "1" inside a
     * fence and "0" for a punch-out away from all fences, and userInFenceName appears in the
     * punch-in notification text.
     */
    String userInLocationIndex = "";
    String userInFenceIndex = "";
    String userIsInFence = "0";
    String userInFenceName = "";

    /**
     * Interval for location updates.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;

    /**
     * Fastest rate for location updates.
     */
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS =
            UPDATE_INTERVAL_IN_MILLISECONDS / 2;


    /**
     * Set on the first call to initiatLogicToMarkAttendance and never cleared, so later calls on
     * the same instance do nothing; a fresh handler is needed for another attempt.
     */
    boolean alreadyExecuted = false;

    private FusedLocationProviderClient mFusedLocationClient;


    private LocationCallback mLocationCallback;

    private Location mLocation;

    /**
     * Chooses between roster-free and roster mode, then either starts UserLocationBackground at
     * once (forced update or roster-free) or only when today's roster window and the Prefs date
     * markers call for a punch in, punch out or eligibility check. ATTENDANCE_TYPE is set before
     * each roster-mode hand-off.
     */
    public AutoAttendanceHandler(boolean is_location_update_forcefully, RelativeLayout messageContainer) {

        try {
            // Any failure here, such as no EmployeeDT row, is swallowed and leaves withoutRoster
            // false, so the roster branches below are used.
            EmployeeDT employee = DataSupport.findFirst(EmployeeDT.class);

            Log.d(TAG, "auto_attendance_type_" + employee.getIsAutoAttendanceEnable());
            if (employee.getIsAutoAttendanceEnable().equalsIgnoreCase("2")) {

                withoutRoster = true;
            } else {
                withoutRoster = false;
            }
            Log.d(TAG, "auto_attendance_type_" + withoutRoster);
        } catch (Exception e) {
        }

        try {


            // Snapshots the device date and 24-hour time into shared statics; the roster queries
            // below and later markAttendence calls read these values, so they must be set before
            // any branching.
            AppConstants.deviceTimeForRosters = AppHelper.getDeviceCurrentDateForRosters();
            AppConstants.deviceTimeIN24Hours = AppHelper.getDeviceCurrentTimeIn24Hrs();
            AppConstants.ALREADY_RUN_SCEDULER_FOR_ATTENDANCE = false;


            // A forced update skips both the mode and roster checks and does not touch
            // ATTENDANCE_TYPE.
            if (is_location_update_forcefully) {
                Log.d(TAG, "is_location_update_forcefully");
                new UserLocationBackground(messageContainer);


            } else {
                // Branches are tried in order and the first match wins: roster-free mode, then the
                // IN window, then OUT, then OUT Checking. Each query matches rows whose dt starts
                // with today's date string through the trailing % wildcard. If no row matches,
                // findFirst gives null, the call on it throws, and the outer catch ends the
                // constructor with no action.
                if (withoutRoster) {
                    new UserLocationBackground(messageContainer);
                } else if (AppHelper.compareTimes(DataSupport.where("dt like ?", AppConstants.deviceTimeForRosters + "%").findFirst(RostersDT.class).getTimeIn(),
                        DataSupport.where("dt like ?", AppConstants.deviceTimeForRosters + "%").findFirst(RostersDT.class).getTimeOUT(),
                        "IN")) {
                    Log.d(TAG, "Time for pouch In_1");


                    // PUNCH_IN_DATE_IF_MARKED holds the date of the last confirmed punch-in, so a
                    // value equal to today means the punch-in is done and nothing starts.
                    if (Prefs.getString(AppConstants.PUNCH_IN_DATE_IF_MARKED, "").equalsIgnoreCase(AppHelper.getDeviceCurrentDate())) {
                        Log.d(TAG, "Pouch In Already Marked");
                    } else {
                        AppConstants.ATTENDANCE_TYPE = 1;
                        new UserLocationBackground(messageContainer);
                    }

                } else if (AppHelper.compareTimes("", DataSupport.where("dt like ?", AppConstants.deviceTimeForRosters + "%").findFirst(RostersDT.class).getTimeOUT(),
                        "OUT")) {

                    Log.d(TAG, "Time for pouch out");


                    // Punch-out needs today's date under the eligibility key, which only a type 3
                    // run of populateGeofenceList writes after finding the user inside a default
                    // fence; without such a run earlier today, no punch-out is tried.
                    if (Prefs.getString(AppConstants.ELIGLIBLE_FOR_TODAY_AUTO_PUNCH_OUT, "").equals(AppHelper.getDeviceCurrentDate())) {
                        if (Prefs.getString(AppConstants.PUNCH_OUT_DATE_IF_MARKED, "").equalsIgnoreCase(AppHelper.getDeviceCurrentDate())) {
                            Log.d(TAG, "Pouch OUT Already Marked");
                        } else {

                            AppConstants.ATTENDANCE_TYPE = 2;

                            new UserLocationBackground(messageContainer);

                        }

                    } else {
                        Log.d(TAG, "Punch_Out_is_not_eligible");
                    }


                } else if (AppHelper.compareTimes("0", DataSupport.where("dt like ?", AppConstants.deviceTimeForRosters + "%").findFirst(RostersDT.class).getTimeOUT(),
                        "OUT Checking")) {

                    Log.d(TAG, "Time for pouch out eliglible check");

                    if (Prefs.getString(AppConstants.ELIGLIBLE_FOR_TODAY_AUTO_PUNCH_OUT, "").equals(AppHelper.getDeviceCurrentDate())) {
                        Log.d(TAG, "Pouch OUT eliglible is already");
                    } else {

                        // Type 3 starts the eligibility check; once it stores today's date, later
                        // runs in this window only log and stop.
                        AppConstants.ATTENDANCE_TYPE = 3;

                        new UserLocationBackground(messageContainer);

                    }
                }

            }


        } catch (Exception e) {

        }


    }

    /**
     * Does no setup; startLogic then reads whatever date AppConstants.deviceTimeForRosters holds
     * from an earlier constructor run.
     */
    public AutoAttendanceHandler() {
    }

    /**
     * Runs the same mode and roster-window decisions as the constructor but acts directly, via
     * populateGeofenceListWithoutRosters or initiatLogicToMarkAttendance. An EmployeeDT row must
     * exist: unlike the constructor, this lookup is not wrapped in try, so a missing row makes the
     * method throw to its caller. The roster date is not refreshed here.
     */
    public void startLogic() {

        EmployeeDT employee = DataSupport.findFirst(EmployeeDT.class);

        Log.d(TAG, "auto_attendance_type_1" + employee.getIsAutoAttendanceEnable());
        if (employee.getIsAutoAttendanceEnable().equalsIgnoreCase("2")) {

            withoutRoster = true;
        } else {
            withoutRoster = false;
        }

        if (withoutRoster) {
            populateGeofenceListWithoutRosters();
        } else if (DataSupport.where("dt like ?", AppConstants.deviceTimeForRosters + "%").findFirst(RostersDT.class) == null) {
            Log.d(TAG, "No roster found for today");
        } else if (AppHelper.compareTimes(DataSupport.where("dt like ?", AppConstants.deviceTimeForRosters + "%").findFirst(RostersDT.class).getTimeIn(),
                DataSupport.where("dt like ?", AppConstants.deviceTimeForRosters + "%").findFirst(RostersDT.class).getTimeOUT(),
                "IN")) {
            Log.d(TAG, "Time for pouch In_1");


            if (Prefs.getString(AppConstants.PUNCH_IN_DATE_IF_MARKED, "").equalsIgnoreCase(AppHelper.getDeviceCurrentDate())) {
                Log.d(TAG, "Pouch In Already Marked");
            } else {
                AppConstants.ATTENDANCE_TYPE = 1;
                initiatLogicToMarkAttendance();
            }


        } else if (AppHelper.compareTimes("", DataSupport.where("dt like ?", AppConstants.deviceTimeForRosters + "%").findFirst(RostersDT.class).getTimeOUT(),
                "OUT")) {

            Log.d(TAG, "Time for pouch out");

            try {
                // Both markers must hold today's date in the right way: eligibility present and
                // punch-out marker absent. For example, eligibility stored today and a punch-out
                // marker from yesterday leads to a type 2 attempt.
                if (Prefs.getString(AppConstants.ELIGLIBLE_FOR_TODAY_AUTO_PUNCH_OUT, "").equals(AppHelper.getDeviceCurrentDate())) {


                    if (Prefs.getString(AppConstants.PUNCH_OUT_DATE_IF_MARKED, "").equalsIgnoreCase(AppHelper.getDeviceCurrentDate())) {
                        Log.d(TAG, "Pouch OUT Already Marked");
                    } else {

                        AppConstants.ATTENDANCE_TYPE = 2;
                        initiatLogicToMarkAttendance();

                    }

                } else {
                    Log.d(TAG, "Punch_Out_is_not_eligible");
                }


            } catch (Exception e) {
            }


        } else if (AppHelper.compareTimes("0", DataSupport.where("dt like ?", AppConstants.deviceTimeForRosters + "%").findFirst(RostersDT.class).getTimeOUT(),
                "OUT Checking")) {

            Log.d(TAG, "Time for pouch out eliglible check");

            if (Prefs.getString(AppConstants.ELIGLIBLE_FOR_TODAY_AUTO_PUNCH_OUT, "").equals(AppHelper.getDeviceCurrentDate())) {
                Log.d(TAG, "Pouch OUT eliglible is already");
            } else {

                AppConstants.ATTENDANCE_TYPE = 3;
                initiatLogicToMarkAttendance();

            }
        }

    }

    /**
     * Gates roster-mode marking on GPS being enabled, mock locations being off and an internet
     * connection, then dispatches by ATTENDANCE_TYPE. Exceptions are printed and dropped, and the
     * guard flag is set before these checks, so a failed check still uses up this instance's
     * attempt.
     */
    public void initiatLogicToMarkAttendance() {

        try {
            if (!alreadyExecuted) {
                alreadyExecuted = true;


                if (!AppHelper.isGPSDisable(Application.getAppContext()) && !MockLocationHandler.isMockLocationOn(Application.getAppContext())) {


                    try {


                        if (AppHelper.isConnectedToInternet(Application.getAppContext(), true)) {


                            // Type 3 goes straight to the fence check because it only records
                            // eligibility; types 1 and 2 first ask the server whether today's
                            // punch already exists and only then reach the fence check.
                            if (AppConstants.ATTENDANCE_TYPE == 3) {
                                populateGeofenceList();
                            } else {

                                getAttendancePunchInDetail();
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Roster-mode fence check against default work locations only. Type 3 stores today's date as
     * punch-out eligibility when the user is inside any default fence; type 1 punches in at the
     * first default fence containing the user; type 2 punches out only if no default fence
     * contains the user. Other type values send nothing.
     */
    private void populateGeofenceList() {

        Float lat = 0.0f;
        Float lon = 0.0f;
        boolean is_location_exist = false;


        if (DataSupport.findAll(FencingDT.class).size() > 0) {
            Log.d(TAG, "block_1, Fence list found");


            // Only fences flagged as default count, although the guard above tests that any fence
            // exists. If none is default, the loop body never runs, lat and lon stay 0.0f, and a
            // type 2 run still reaches the punch-out below with those coordinates.
            for (FencingDT dt : DataSupport.where("IsDefaultLocation = ?", "1").find(FencingDT.class)) {
                // Coordinates come from the last fix saved in Prefs by the location task, or the
                // configured defaults before any fix has been saved.
                lat = Prefs.getFloat(AppConstants.USER_LATITUDE, AppConstants.USER_DEFAULT_LATITUDE);
                lon = Prefs.getFloat(AppConstants.USER_LONGITUDE, AppConstants.USER_DEFAULT_LONGITUDE);
                Float distance;

                Log.d(TAG, "block_all_default_fence," + dt.getLocationName());


                // Distance from the user to the fence's P1 point; a fence counts when this is at
                // most its radius, so 80 against a radius of "100" is inside. A radius that fails
                // to parse throws, and the catch below skips only this fence.
                distance = AppHelper.getDistancBetweenLocations(dt.getP1Lat() + "", dt.getP1Long() + "");

                try {

                    Log.d(TAG, "block_2, Checking default location ");

                    // Eligibility needs one matching fence, so the loop stops at the first;
                    // finding none leaves the key unchanged and a later run can try again.
                    if (AppConstants.ATTENDANCE_TYPE == 3) {
                        if (distance <= Float.parseFloat(dt.getRadius())) {
                            Log.d(TAG, "block_3, is_valid_for_auto_pounch_out ");
                            Prefs.putString(AppConstants.ELIGLIBLE_FOR_TODAY_AUTO_PUNCH_OUT, AppHelper.getDeviceCurrentDate());
                            break;
                        }

                    } else if (AppConstants.ATTENDANCE_TYPE == 2) {

                        // For punch-out the loop does not break: it only notes whether any default
                        // fence contains the user, and the decision is made after the loop.
                        if (distance <= Float.parseFloat(dt.getRadius())) {
                            is_location_exist = true;
                            Log.d(TAG, "block_10, present in" + dt.getLocationName());


                        } else {
                            Log.d(TAG, "block_11, not present" + dt.getLocationName());

                        }
                    } else if (AppConstants.ATTENDANCE_TYPE == 1) {
                        // The first containing fence supplies the indices and name sent with the
                        // punch-in; its index strings must parse as integers or the catch skips
                        // the fence without marking.
                        if (distance <= Float.parseFloat(dt.getRadius())) {
                            userInLocationIndex = dt.getLocationIndex();
                            userInFenceIndex = dt.getFenceNo();
                            userIsInFence = "1";
                            userInFenceName = dt.getLocationName();
                            Log.d(TAG, "block_8, Default location found");
                            Log.d(TAG, "block_9,calling service for Punch IN");

                            markAttendence(AppConstants.ATTENDANCE_TYPE, lat, lon, userIsInFence, Integer.parseInt(userInLocationIndex),
                                    Integer.parseInt(userInFenceIndex), AppConstants.deviceTimeIN24Hours);
                            break;
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }


            }


            // Punch-out away from all default fences is sent with zero indices and the fixed name
            // used in place of a fence.
            if (AppConstants.ATTENDANCE_TYPE == 2 && !is_location_exist) {
                Log.d(TAG, "block_6, now marking punch out");

                userInLocationIndex = "0";
                userInFenceIndex = "0";
                userIsInFence = "0";
                userInFenceName = "Out of work Location";
                Log.d(TAG, "block_7,calling service for pounch out");

                markAttendence(AppConstants.ATTENDANCE_TYPE, lat, lon, userIsInFence, Integer.parseInt(userInLocationIndex),
                        Integer.parseInt(userInFenceIndex), AppConstants.deviceTimeIN24Hours);
            }
        }
    }

    /**
     * Roster-free toggle driven by the AUTO_ATTENDANCE_LAST_STATE key: 1 means punched in, 2
     * punched out. In state 2, entering any fence sends a punch-in and sets state 1; in state 1,
     * being outside every fence sends a punch-out and sets state 2. GPS, mock-location and
     * internet checks run first, and this path does not use alreadyExecuted.
     */
    private void populateGeofenceListWithoutRosters() {

        if (!AppHelper.isGPSDisable(Application.getAppContext()) && !MockLocationHandler.isMockLocationOn(Application.getAppContext())
                && AppHelper.isConnectedToInternet(Application.getAppContext(), true)) {

            // A new day starts in the punched-out state
            try {
                // Comparing the stored restriction date with today means the reset to state 2
                // happens only on the first run of each day.
                if (!Prefs.getString(AppConstants.AUTO_ATTENDANCE_WITHOUT_ROSTER_RESTRICTION_DATE, "").equalsIgnoreCase(AppHelper.getDeviceCurrentDate())) {
                    Prefs.putInt(AppConstants.AUTO_ATTENDANCE_LAST_STATE, 2);
                    Prefs.putString(AppConstants.AUTO_ATTENDANCE_WITHOUT_ROSTER_RESTRICTION_DATE, AppHelper.getDeviceCurrentDate());
                }
            } catch (Exception e) {

            }

            Float lat = 0.0f;
            Float lon = 0.0f;
            boolean is_location_exist = false;


            if (DataSupport.findAll(FencingDT.class).size() > 0) {
                Log.d(TAG, "block_1, Fence list found");


                for (FencingDT dt : DataSupport.findAll(FencingDT.class)) {
                    lat = Prefs.getFloat(AppConstants.USER_LATITUDE, AppConstants.USER_DEFAULT_LATITUDE);
                    lon = Prefs.getFloat(AppConstants.USER_LONGITUDE, AppConstants.USER_DEFAULT_LONGITUDE);
                    Float distance;

                    distance = AppHelper.getDistancBetweenLocations(dt.getP1Lat() + "", dt.getP1Long() + "");

                    try {


                        // State 1: look for any fence that still contains the user; finding one
                        // ends the loop and prevents the punch-out below. A non-matching fence
                        // just continues to the next.
                        if (Prefs.getInt(AppConstants.AUTO_ATTENDANCE_LAST_STATE, 0) == 1) {
                            if (distance <= Float.parseFloat(dt.getRadius())) {
                                is_location_exist = true;
                                Log.d(TAG, "block_10, present in" + dt.getLocationName());

                                break;

                            } else {
                                Log.d(TAG, "block_11, not present" + dt.getLocationName() + " " + Prefs.getInt(AppConstants.AUTO_ATTENDANCE_LAST_STATE, 0));
                                continue;
                            }
                        } else if (Prefs.getInt(AppConstants.AUTO_ATTENDANCE_LAST_STATE, 0) == 2) {

                            // State 2: the first fence containing the user triggers a punch-in
                            // with its indices. The state is written as 1 before the request is
                            // sent, so it flips whatever the server answers, and is_location_exist
                            // keeps the punch-out check below from firing in the same run.
                            if (distance <= Float.parseFloat(dt.getRadius())) {
                                is_location_exist = true;
                                AppConstants.ATTENDANCE_TYPE = 1;
                                userInLocationIndex = dt.getLocationIndex();
                                userInFenceIndex = dt.getFenceNo();
                                userIsInFence = "1";
                                userInFenceName = dt.getLocationName();
                                Log.d(TAG, "block_9,calling service for Punch IN");

                                Prefs.putInt(AppConstants.AUTO_ATTENDANCE_LAST_STATE, 1);
                                markAttendence(AppConstants.ATTENDANCE_TYPE, lat, lon, userIsInFence, Integer.parseInt(userInLocationIndex),
                                        Integer.parseInt(userInFenceIndex), AppConstants.deviceTimeIN24Hours);

                                break;
                            }
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }


                // Reached in state 1 only when no fence contained the user: sends a punch-out with
                // zero indices and moves the state back to 2. With distances of 250 and 400
                // against radii 100 and 150, neither fence matches and this branch runs.
                if (Prefs.getInt(AppConstants.AUTO_ATTENDANCE_LAST_STATE, 0) == 1 && !is_location_exist) {
                    Log.d(TAG, "block_6, now marking punch out");

                    AppConstants.ATTENDANCE_TYPE = 2;
                    userInLocationIndex = "0";
                    userInFenceIndex = "0";
                    userIsInFence = "0";
                    userInFenceName = "Out of work Location";
                    Log.d(TAG, "block_7,calling service for pounch out");
                    Prefs.putInt(AppConstants.AUTO_ATTENDANCE_LAST_STATE, 2);
                    markAttendence(AppConstants.ATTENDANCE_TYPE, lat, lon, userIsInFence, Integer.parseInt(userInLocationIndex),
                            Integer.parseInt(userInFenceIndex), AppConstants.deviceTimeIN24Hours);
                }
            }

        }

    }

    /**
     * Asks the server for today's punch record for the profile and continues to
     * populateGeofenceList only when the punch matching ATTENDANCE_TYPE is still empty; an
     * existing punch is remembered as today's date in Prefs. Errors and failed requests are
     * dropped silently.
     */
    protected void getAttendancePunchInDetail() {

        try {

            AttendancePunchInDetailApi attendencePunchInDetailApi = RetroClient.getAttendancePunchInDetail();
            // The second value is the first space-separated token of the device's current time,
            // i.e. its date part. The same array is passed to getSignature, so its order must
            // match the values sent.
            String[] input = new String[]{"" + DataSupport.findFirst(ProfileDT.class).getIndex(), AppHelper.getDeviceCurrentTime().split(" ")[0]};
            Call<AttendancePunchInDetailGDT> call = attendencePunchInDetailApi.getData(input[0],
                    input[1],
                    AppHelper.getSignature(input));
            Log.d(TAG, "" + call.request().url());
            call.enqueue(new Callback<AttendancePunchInDetailGDT>() {
                @Override
                public void onResponse(Call<AttendancePunchInDetailGDT> call, retrofit2.Response<AttendancePunchInDetailGDT> response) {
                    if (response.isSuccessful()) {
                        // Only the header in the user's selected language is checked, and its code
                        // must equal SUCCESS_CODE before the body is read.
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {

                                    try {
                                        if (response.body().getAttendenceINDetailDts().size() > 0) {
                                            // Proceeds only when the first detail row reports auto
                                            // attendance as "1"; otherwise nothing is stored or
                                            // sent.
                                            if (response.body().getAttendenceINDetailDts().get(0).getIsAutoAttendanceEnable().equals("1")) {


                                                if (AppConstants.ATTENDANCE_TYPE == 1) {

                                                    // An empty punch-in time means today's punch-in is
                                                    // missing, so the fence check runs; a filled one
                                                    // stores today's date so later runs stop before this
                                                    // server call.
                                                    if (response.body().getAttendenceINDetailDts().get(0).getPunchIn().isEmpty()) {
                                                        Log.d(TAG, "PunchIn Not marked");
                                                        populateGeofenceList();
                                                    } else {
                                                        Prefs.putString(AppConstants.PUNCH_IN_DATE_IF_MARKED, AppHelper.getDeviceCurrentDate());
                                                    }
                                                } else if (AppConstants.ATTENDANCE_TYPE == 2) {

                                                    if (response.body().getAttendenceINDetailDts().get(0).getPunchOut().isEmpty()) {
                                                        Log.d(TAG, "PunchOut Not marked");
                                                        populateGeofenceList();
                                                    } else {
                                                        Prefs.putString(AppConstants.PUNCH_OUT_DATE_IF_MARKED, AppHelper.getDeviceCurrentDate());
                                                    }
                                                }


                                            }
                                        }


                                    } catch (Exception e) {
                                    }

                                }
                            }


                        }
                    }
                }

                // A failed request is ignored; the per-day markers stay unset, and alreadyExecuted
                // keeps this instance from trying again.
                @Override
                public void onFailure(Call<AttendancePunchInDetailGDT> call, Throwable t) {

                }
            });


        } catch (Exception e) {

        }

    }


    /**
     * Sends one automatic punch (in_out 1 for in, other values treated as out) with coordinates,
     * fence flag, indices and time, and on a successful header shows a notification with the time
     * formatted as hours and minutes. The float coordinates passed in are widened to double here.
     */
    protected void markAttendence(final int in_out, final double Lat, final double Long, final String IsInFence, final int AtLocationIndex, final int FenceNO, final String currentTime) {


        try {
            MarkAttendanceAutoApi mMarkAttendanceApi = RetroClient.markAttendanceAuto();
            // Nine values in the order the API takes them; getSignature signs this exact array, so
            // adding or reordering a field means changing both the array and the getData call.
            String[] input = new String[]{"" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                    "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID),
                    "" + in_out,
                    "" + Lat,
                    "" + Long,
                    "" + IsInFence,
                    "" + AtLocationIndex,
                    "" + FenceNO,
                    currentTime};

            Call<HeaderGDT> call = mMarkAttendanceApi.getData(input[0],
                    input[1],
                    "" + input[2],
                    "" + input[3],
                    "" + input[4],
                    "" + input[5],
                    "" + input[6],
                    "" + input[7],
                    input[8],
                    AppHelper.getSignature(input));
            Log.d(TAG, "mark_attendence " + call.request().url());
            call.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, retrofit2.Response<HeaderGDT> response) {
                    if (response.isSuccessful()) {
                        try {
                            for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                                if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                    if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {

                                        try {
                                            // After a confirmed mark the shared type goes back to
                                            // 0, which matches none of the branches in
                                            // populateGeofenceList.
                                            AppConstants.ATTENDANCE_TYPE = 0;
                                        } catch (Exception e) {

                                        }
                                        String display_time;
                                        try {


                                            Log.d(TAG, "current_time 3 " + currentTime);

                                            // An empty time falls back to the device's current
                                            // time for the notification only; the request has
                                            // already been sent with the original value.
                                            if (currentTime.isEmpty()) {
                                                display_time = AppHelper.getDeviceCurrentTime();
                                            } else {
                                                display_time = currentTime;
                                            }
                                            Log.d(TAG, "current_time 4 " + currentTime);

                                            try {
                                                // Takes hours and minutes from the second token and
                                                // keeps the third as a suffix: for a value shaped
                                                // like "<date> 09:05:30 AM" the result is "09:05
                                                // AM". Without a third token the index fails and the
                                                // catch gives "09:05".
                                                display_time = display_time.split(" ")[1].split(":")[0] + ":" + display_time.split(" ")[1].split(":")[1] + " " + display_time.split(" ")[2];
                                            } catch (Exception e) {
                                                display_time = display_time.split(" ")[1].split(":")[0] + ":" + display_time.split(" ")[1].split(":")[1];
                                            }


                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            // If the time cannot be formatted even without the
                                            // suffix, this header is skipped and no notification
                                            // is shown, although the mark itself already
                                            // succeeded.
                                            continue;
                                        }

                                        try {
                                            // Any in_out other than 1 uses the punch-out wording
                                            // and leaves out the fence name.
                                            if (in_out == 1) {

                                                AppHelper.generateNotification("Auto Attendance Marked (Punch In)", userInFenceName + " @ " + display_time);
                                            } else {
                                                AppHelper.generateNotification("Auto Attendance Marked (Punch Out)", "Left Office @ " + display_time);
                                            }

                                        } catch (Exception e) {

                                        }


                                    } else {
                                        Log.d(TAG, "current_time 5 " + currentTime);
                                    }
                                }


                            }
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {

                    // A failed request is only logged; in the roster-free flow the state in Prefs
                    // has already been switched before the request.
                    Log.d(TAG, "current_time 6 " + currentTime);

                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the profile's roster list and replaces the stored RostersDT rows with it when the
     * selected-language header reports success; these rows supply the dt prefix matches and the
     * time windows used by the constructor and startLogic.
     */
    protected void callRosters() {

        try {

            RostersApi rostersApi = RetroClient.getRosters();
            String[] input = new String[]{"" + DataSupport.findFirst(ProfileDT.class).getIndex()};
            Call<RostersGDT> call = rostersApi.getData(input[0],
                    AppHelper.getSignature(input));

            Log.d(TAG, "service_rosters_" + call.request().url());

            call.enqueue(new Callback<RostersGDT>() {
                @Override
                public void onResponse(Call<RostersGDT> call, retrofit2.Response<RostersGDT> response) {
                    if (response.isSuccessful()) {
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {

                                    try {
                                        // The delete comes first so the table holds only the
                                        // server's latest list; if it fails, the new rows are
                                        // still saved next to the old ones.
                                        DataSupport.deleteAll(RostersDT.class);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    for (RostersDT dt : response.body().getRostersDTS()) {


                                        // Each row is copied into a fresh RostersDT from its five
                                        // roster fields before saving.
                                        RostersDT roster = new RostersDT(dt.getDt(), dt.getEmployeeindex(), dt.getRosterindex(), dt.getTimeIn(), dt.getTimeOUT());
                                        roster.save();
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<RostersGDT> call, Throwable t) {
                    Log.d(TAG, "" + t.getMessage());
                }
            });


        } catch (Exception e) {

        }

    }


    /**
     * AsyncTask that starts a LocationProvider request from its background thread; each fix
     * reported through either location callback is written to the USER_LATITUDE and USER_LONGITUDE
     * keys that the fence checks read. It returns null, so onPostExecute receives null.
     */
    private class updateLocationOnBackGround extends AsyncTask<Boolean, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Boolean... booleans) {

            LocationProvider.LocationCallback callback = new LocationProvider.LocationCallback() {
                @Override
                public void networkListenerInitialised() {
                }

                @Override
                public void locationServicesNotEnabled() {
                }

                @Override
                public void updateLocationInBackground(float latitude, float longitude) {
                    try {
                        // Write failures are swallowed, leaving the previously stored fix in
                        // place.
                        Prefs.putFloat(AppConstants.USER_LATITUDE, latitude);
                        Prefs.putFloat(AppConstants.USER_LONGITUDE, longitude);
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onNewLocationAvailable(float latitude, float longitude) {
                    try {
                        Prefs.putFloat(AppConstants.USER_LATITUDE, latitude);
                        Prefs.putFloat(AppConstants.USER_LONGITUDE, longitude);
                    } catch (Exception e) {
                    }
                }

                @Override
                public void locationRequestStopped() {
                }
            };
            try {
                // The provider is built with the application context and the callback above; an
                // error while creating or requesting is printed, and no coordinates are stored
                // then.
                new LocationProvider.Builder()
                        .setContext(Application.getAppContext())
                        .setListener(callback)
                        .create()
                        .requestLocation();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);

        }
    }

    private class updateLocationOnBackGroundNew extends AsyncTask<Boolean, Void, Boolean> {

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
        }

        @Override
        protected Boolean doInBackground(Boolean... booleans) {
            return null;
        }
    }
}
