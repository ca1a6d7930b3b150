/*
 * Shows the punch-in and punch-out screen for location tracking. On view creation it binds the
 * views and wires the two buttons. When no mock location is detected, it also asks for
 * fine-location permission through Dexter; once that is granted, it checks internet and GPS before
 * calling getTrackingFences. Each button reads the stored latitude and longitude from Prefs,
 * recomputes the current fence with populateGeofenceList, and hands those fence fields to
 * markTracking. onResume reloads the day's in/out detail, and between onStart and onStop the
 * fragment is on the global bus so getMessage can redraw the punch labels from the stored detail
 * row.
 */
package com.garnolor.decibelmobilesolution.Tracking.SalesForceTracking.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.location.Geofence;
import com.garnolor.decibelmobilesolution.Attendance.AutoAttendance.AutoAttendanceHandler;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.EmployeeTrackingFenceDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TrackingInOutDetailDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Application;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MockLocationHandler;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.TrackingServiceFragment;
import com.garnolor.decibelmobilesolution.MapFragment;
import com.garnolor.decibelmobilesolution.R;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;

public class TrackingPunchInFragment extends TrackingServiceFragment {

    String title = "", requiredParameter = "";
    /**
     * The fence index and flag are kept as text and parsed with Integer.parseInt only when
     * punching. populateGeofenceList resets them to "0" before each scan, so "0" here means no
     * fence matched.
     */
    String userInLocationIndex = "0", userInFenceIndex = "0", userIsInFence = "0";
    /**
     * Reset to "0" together with the fields above, so "0" is also what a failed fence match leaves
     * in the name.
     */
    public String userFenceName = "0";
    private ArrayList<Geofence> mGeofenceList;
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
    TextView current_location;

    /**
     * Instance
     **/
    public static TrackingPunchInFragment fragment;

    /**
     * Puts the instance number and title in the arguments bundle. The new fragment is also stored
     * in the static field, so each call replaces the instance held there.
     */
    public static TrackingPunchInFragment newInstance(int instance, String title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", instance);
        args.putString("TITLE", title);
        fragment = new TrackingPunchInFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_tracking_punch_in, container, false);
        // Must run before the listeners below are attached, because punch_in, punch_out and the
        // other bound fields stay null until ButterKnife fills them.
        ButterKnife.bind(this, rootView);
        Bundle args = getArguments();
        // Without arguments, title stays "" and mGeofenceList is not created.
        if (args != null) {
            title = args.getString("TITLE", "");
            mGeofenceList = new ArrayList<>();
        }

        punch_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Float latitude, longitude;
                // Falls back to the default coordinates when no position is stored. A latitude of
                // exactly 0, stored or default, makes the click do nothing.
                latitude = Prefs.getFloat(AppConstants.USER_LATITUDE, AppConstants.USER_DEFAULT_LATITUDE);
                longitude = Prefs.getFloat(AppConstants.USER_LONGITUDE, AppConstants.USER_DEFAULT_LONGITUDE);
                try {
                    if (latitude != 0) {
                        try {
                            // A detected mock location shows mock_location_on and skips the punch.
                            // Any exception from the check or from the punch call shows
                            // no_location_found.
                            if (!MockLocationHandler.isMockLocationOn(Application.getAppContext())) {
                                // Punch-in passes type 1 and "1"; punch-out passes 2 and "2". The
                                // fence values are worked out again from the current position, so
                                // a fence left since the last punch is not sent.
                                try {
                                    // This must run before markTracking because it sets the user*
                                    // fields passed there. Its exceptions are only printed, so the
                                    // fields keep whatever it had set before failing.
                                    populateGeofenceList();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Both index strings must parse as integers. A fence row with a
                                // non-numeric index throws NumberFormatException, which the catch
                                // below reports as no_location_found.
                                markTracking(punch_in, 1, latitude, longitude, userIsInFence, Integer.parseInt(userInLocationIndex), Integer.parseInt(userInFenceIndex), "1", punch_in, punch_out);
                            } else {
                                ((MainActivity) getActivity()).messageSnackBar(getLabel().mock_location_on);
                            }
                        } catch (Exception ex) {
                            ((MainActivity) getActivity()).messageSnackBar(getLabel().no_location_found);
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
        punch_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Float latitude, longitude;
                latitude = Prefs.getFloat(AppConstants.USER_LATITUDE, AppConstants.USER_DEFAULT_LATITUDE);
                longitude = Prefs.getFloat(AppConstants.USER_LONGITUDE, AppConstants.USER_DEFAULT_LONGITUDE);
                // Same flow as punch-in without the outer catch. Failures inside the inner try
                // still show no_location_found.
                if (latitude != 0) {
                    try {
                        if (!MockLocationHandler.isMockLocationOn(Application.getAppContext())) {
                            try {
                                populateGeofenceList();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            markTracking(punch_out, 2, latitude, longitude, userIsInFence, Integer.parseInt(userInLocationIndex), Integer.parseInt(userInFenceIndex), "2", punch_in, punch_out);
                        } else {
                            ((MainActivity) getActivity()).messageSnackBar(getLabel().mock_location_on);
                        }
                    } catch (Exception ex) {
                        ((MainActivity) getActivity()).messageSnackBar(getLabel().no_location_found);
                    }
                }
            }
        });
        try {
            // The message panel starts hidden, and viewHandler makes it visible once a status
            // message is set.
            message_container.setVisibility(View.GONE);
            // If this mock check throws, the catch below runs the same permission flow, so fences
            // are still requested when mock detection itself fails.
            if (MockLocationHandler.isMockLocationOn(getActivity())) {
                viewHandler(getLabel().mock_location_on, false);
            } else {
                Dexter.withActivity(MainActivity.activity)
                        .withPermission(ACCESS_FINE_LOCATION)
                        .withListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse response) {
                                // Missing internet shows check_your_internet and GPS off shows
                                // gps_is_off. Only when both pass does it show we_are_getting and
                                // request the tracking fences.
                                if (AppHelper.isConnectedToInternet(TrackingPunchInFragment.this.requireActivity(), true)) {
                                    if (AppHelper.isGPSDisable(TrackingPunchInFragment.this.getActivity())) {
                                        viewHandler(getLabel().gps_is_off, false);
                                    } else {
                                        viewHandler(getLabel().we_are_getting, false);
                                        getTrackingFences();
                                    }
                                } else {
                                    viewHandler(getLabel().check_your_internet, false);
                                }
                            }

                            // A denial or a rationale request leaves the panel hidden with no
                            // message.
                            @Override
                            public void onPermissionDenied(PermissionDeniedResponse response) {
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                            }

                        }).check();
            }
        } catch (Exception e) {
            // Repeats the permission flow above, using getActivity instead of requireActivity for
            // the internet check.
            Dexter.withActivity(MainActivity.activity)
                    .withPermission(ACCESS_FINE_LOCATION)
                    .withListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {
                            if (AppHelper.isConnectedToInternet(getActivity(), true)) {
                                if (AppHelper.isGPSDisable(getActivity())) {
                                    viewHandler(getLabel().gps_is_off, false);
                                } else {
                                    viewHandler(getLabel().we_are_getting, false);
                                    getTrackingFences();
                                }
                            } else {
                                viewHandler(getLabel().check_your_internet, false);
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
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, true, false, this, true);
        // Hidden again on every resume, whatever its layout state.
        defaultLocation.setVisibility(View.GONE);
        // The handler is given message_container, and the new object is not stored by this
        // fragment.
        new AutoAttendanceHandler(true, message_container);
        // Runs on every resume, so today's in/out detail is fetched again each time the screen
        // returns.
        load();
    }

    public void load() {
        // Uses the first stored profile's index. If no ProfileDT row exists, findFirst gives null
        // and getIndex throws.
        getTrackingInOutDetail(message_container, AppHelper.getDeviceCurrentDate(), "" + DataSupport.findFirst(ProfileDT.class).getIndex());
    }

    /**
     * Limits the fence snackbar in populateGeofenceList to once per fragment instance; nothing in
     * this class sets it back to false.
     */
    boolean isDisplayed = false;

    /**
     * Every stored fence is checked, and a later match overwrites an earlier one, so the last
     * matching fence in findAll order wins. When nothing matches, the user* fields go back to "0".
     */
    public void populateGeofenceList() {
        String currentFence = "";
        userInLocationIndex = "0";
        userInFenceIndex = "0";
        userIsInFence = "0";
        userFenceName = "0";
        for (EmployeeTrackingFenceDT location : DataSupport.findAll(EmployeeTrackingFenceDT.class)) {
            // The distance from the current position to the fence point is compared with the fence
            // radius as floats, so a distance of "42.3" against a radius of "50" counts as inside.
            // A non-numeric distance or radius throws out of this method, which both button
            // handlers catch and print.
            if (Float.valueOf(AppHelper.getDistancBetweenLocations(location.getP1Lat(), location.getP1Long())) <= Float.parseFloat(location.getRadius())) {
                // Packs fence number, location index and name joined by "|". Only element [2], the
                // name, is read back below.
                currentFence = location.getFenceNo() + "|" + location.getLocationIndex() + "|" + location.getLocationName();
                userInLocationIndex = location.getLocationIndex();
                userInFenceIndex = location.getFenceNo();
                userIsInFence = "1";
                userFenceName = location.getLocationName();
            }
        }
        try {
            if (currentFence.isEmpty()) {
                // With no matching fence, the label shows a dash followed by the current formatted
                // time.
                current_location.setText("Current Location: -\n" + AppHelper.getDeviceCurrentDateFormatted());
            } else {
                // The snackbar shows only for the first match seen by this instance, while the
                // label below is refreshed on every call.
                if (!isDisplayed) {
                    ((MainActivity) getActivity()).messageSnackBar("Current Location: " + currentFence.split("\\|")[2]);
                    isDisplayed = true;
                }
                try {
                    current_location.setText(AppHelper.getDeviceCurrentDateFormatted() + "\nCurrent Location: " + currentFence.split("\\|")[2]);
                } catch (Exception e) {
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage) {
        // Assumes a TrackingInOutDetailDT row exists; a null detail throws. Times are split by
        // position, like "MM/dd/yyyy hh:mm:ss a". That gives "IN\nhh:mm a\n" followed by
        // theMonth(MM - 1) and dd. An empty time leaves its label unchanged.
        TrackingInOutDetailDT detail = DataSupport.findFirst(TrackingInOutDetailDT.class);
        if (!detail.getPunchInTime().isEmpty()) {
            String punchIn = detail.getPunchInTime();
            // For a time part "09:15:30" only "09" and "15" are kept, so seconds are dropped. A
            // month part "03" becomes theMonth(2).
            punch_in.setText("IN\n" + punchIn.split(" ")[1].split(":")[0] + ":" + punchIn.split(" ")[1].split(":")[1] + " " + punchIn.split(" ")[2] + "\n" + AppHelper.theMonth(Integer.parseInt(punchIn.split("/")[0]) - 1) + " " + punchIn.split("/")[1]);
            punch_in_fence.setText(detail.getPunchInFenceName());
        }
        if (!detail.getPunchOutTime().isEmpty()) {
            String punchOut = detail.getPunchOutTime();
            // Same parsing as the punch-in label, with the prefix OUT. A time string with fewer
            // parts throws, and that exception is not caught here.
            punch_out.setText("OUT\n" + punchOut.split(" ")[1].split(":")[0] + ":" + punchOut.split(" ")[1].split(":")[1] + " " + punchOut.split(" ")[2] + "\n" + AppHelper.theMonth(Integer.parseInt(punchOut.split("/")[0]) - 1) + " " + punchOut.split("/")[1]);
            punch_Out_fence.setText(detail.getPunchOutFenceName());
        }
    }

    public void openMap() {
        try {
            Float latitude, longitude;
            latitude = Prefs.getFloat(AppConstants.USER_LATITUDE, AppConstants.USER_DEFAULT_LATITUDE);
            longitude = Prefs.getFloat(AppConstants.USER_LONGITUDE, AppConstants.USER_DEFAULT_LONGITUDE);
            // Takes the first stored fence row, not the fence matched by populateGeofenceList.
            // userIsInFence comes from the last scan.
            EmployeeTrackingFenceDT location = DataSupport.findFirst(EmployeeTrackingFenceDT.class);
            // The map opens once a position is stored (latitude not 0). If no fence row exists,
            // location is null and the catch shows not_in_fence_zone.
            if (latitude != 0) {
                ((MainActivity) getActivity()).mNavController.pushFragment(MapFragment.newInstance(6, getLabel().map_title + "," + latitude + "," + longitude + ",," + location.getLocationName() + "," + userIsInFence));
            } else {
                ((MainActivity) getActivity()).messageSnackBar(getLabel().we_are_getting);

            }
        } catch (Exception e) {
            e.printStackTrace();
            ((MainActivity) getActivity()).messageSnackBar(getLabel().not_in_fence_zone);
        }
    }

    /**
     * Always makes the panel visible. A true status also resets it to full width and wrap-content
     * height, but every call in this class passes false.
     */
    private void viewHandler(String message, boolean status) {
        message_container.setVisibility(View.VISIBLE);
        if (status) {
            message_container.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        }
        messageView.setText(message);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here pairs with the unregister in onStop, so getMessage receives events
        // only while the fragment is started.
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        GlobalBus.getBus().unregister(this);
    }
}
