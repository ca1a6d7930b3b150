/*
 * Listens for device location fixes from the GPS, network and passive providers and keeps the best
 * fix seen. The constructor shows the given message container and calls OnStartMethod, which
 * checks for a location feature and registers this instance; a static field ensures only the
 * newest instance stays registered. Each accepted fix is stored in myLoc and written to Prefs as
 * float latitude and longitude. The first callback of any quality sets
 * AppConstants.ALREADY_RUN_SCEDULER_FOR_ATTENDANCE and starts AutoAttendanceHandler logic once.
 * Accepted fixes also hide the message container unless mock location is on, and they refresh the
 * create-fence and punch-in screens when those exist.
 */
package com.garnolor.decibelmobilesolution.Attendance.AutoAttendance;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnolor.decibelmobilesolution.Attendance.Fragments.AttendancePunchInFragment;
import com.garnolor.decibelmobilesolution.MainControllers.GeoFencing.Fragments.CreateFenceFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Application;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MockLocationHandler;
import com.garnolor.decibelmobilesolution.chatxmpp.chatcode.ui.util.LocationHelper;
import com.pixplicity.easyprefs.library.Prefs;

public class UserLocationBackground implements LocationListener {

    /**
     * Holds the instance currently registered with LocationManager, so a newer instance can
     * unregister the older one before registering itself.
     */
    private static UserLocationBackground activeListener;

    /**
     * Best fix accepted so far; it is null until the first last-known location or update arrives,
     * and each new fix is compared against it via LocationHelper.isBetterLocation.
     */
    protected Location myLoc = null;
    protected LocationManager locationManager;
    protected boolean hasLocationFeature;
    TextView textView;
    /**
     * Message container shown at construction and hidden once a non-mock fix arrives; if the
     * constructor gets null, this stays null and hiding is skipped.
     */
    RelativeLayout view;

    public UserLocationBackground(RelativeLayout messageContainer) {

        try {
            view = messageContainer;
            messageContainer.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
        }

        OnStartMethod();
    }

    @Override
    public void onLocationChanged(Location location) {
        // Only fixes that LocationHelper ranks better than myLoc replace it and are persisted;
        // worse fixes fall to the else branch, which can still start the attendance logic.
        if (LocationHelper.isBetterLocation(location, myLoc)) {
            myLoc = location;

            Prefs.putFloat(AppConstants.USER_LATITUDE, (float) myLoc.getLatitude());
            Prefs.putFloat(AppConstants.USER_LONGITUDE, (float) myLoc.getLongitude());

            // The flag is set true before startLogic runs, so later fixes skip this block even if
            // startLogic throws; nothing in this class resets it.
            if (!AppConstants.ALREADY_RUN_SCEDULER_FOR_ATTENDANCE) {
                AppConstants.ALREADY_RUN_SCEDULER_FOR_ATTENDANCE = true;
                try {
                    new AutoAttendanceHandler().startLogic();
                } catch (Exception e) {
                }
            }

            try {
                // The container is hidden only when mock location is off, so the message keeps
                // showing while a mocked location is active.
                if (!MockLocationHandler.isMockLocationOn(Application.getAppContext())) {
                    if (view != null)
                        view.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Both screen refreshes go through static fragment references that may be null or
            // detached; the empty catches let location handling finish when those screens are not
            // open.
            try {
                ((MainActivity) CreateFenceFragment.fragment.requireActivity()).hideLoader();
            } catch (Exception e) {
            }

            try {
                AttendancePunchInFragment.fragment.populateGeofenceList();
            } catch (Exception e) {
            }

        } else {
            // A fix that is not better still triggers the one-time attendance start, so the first
            // callback of any quality is enough.
            if (!AppConstants.ALREADY_RUN_SCEDULER_FOR_ATTENDANCE) {
                AppConstants.ALREADY_RUN_SCEDULER_FOR_ATTENDANCE = true;
                try {
                    new AutoAttendanceHandler().startLogic();
                } catch (Exception e) {
                }
            }
        }

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    public void OnStartMethod() {

        PackageManager packageManager = Application.getAppContext().getPackageManager();
        // Any one of the three location features counts; with none, requestLocationUpdates returns
        // early and this instance never receives callbacks.
        this.hasLocationFeature = packageManager.hasSystemFeature(PackageManager.FEATURE_LOCATION) ||
                packageManager.hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS) ||
                packageManager.hasSystemFeature(PackageManager.FEATURE_LOCATION_NETWORK);

        this.locationManager = (LocationManager) Application.getAppContext().getSystemService(Context.LOCATION_SERVICE);

        requestLocationUpdates();
    }

    private void requestLocationUpdates() {
        if (!this.hasLocationFeature || this.locationManager == null) {
            return;
        }
        Log.d("Conversation", "Requesting location updates... 1");
        try {
            // This local shadows the myLoc field, so the network fix below is compared with the
            // GPS last-known fix from this call rather than with any fix stored earlier.
            Location myLoc = null;
            // Only the most recently constructed instance keeps receiving updates.
            if (activeListener != null && activeListener != this) {
                this.locationManager.removeUpdates(activeListener);
            }
            activeListener = this;
            Log.d("Conversation", "Requesting location updates... 2");

            if (this.locationManager.getAllProviders().contains("gps")) {
                myLoc = this.locationManager.getLastKnownLocation("gps");
                if (myLoc != null) {
                    setMyLoc(myLoc);
                }
                // GPS and network updates are requested at most every 10000 ms (10 s) and only
                // after moving at least 10 m, while passive below uses 0 and 0 so that every fix
                // obtained by other apps is forwarded.
                this.locationManager.requestLocationUpdates("gps", 10000, 10.0F, this);
                Log.d("Conversation", "Requesting location updates... 3");
            } else {
                Log.d("Conversation", "Requesting location updates... 4");
            }
            Location networkLocation;
            if (this.locationManager.getAllProviders().contains("network")) {
                networkLocation = this.locationManager.getLastKnownLocation("network");
                // The network last-known fix is stored only when LocationHelper ranks it better
                // than the GPS fix found above in this call.
                if ((networkLocation != null) && (LocationHelper.isBetterLocation(networkLocation, myLoc))) {
                    setMyLoc(networkLocation);
                    Log.d("Conversation", "Requesting location updates... 5");
                }
                this.locationManager.requestLocationUpdates("network", 10000, 10.0F, this);
                Log.d("Conversation", "Requesting location updates... 6");
            }

            if (this.locationManager.getAllProviders().contains("passive")) {
                Log.d("Conversation", "Requesting location updates... 7");
                this.locationManager.requestLocationUpdates("passive", 0L, 0.0F, this);
            }
            Log.d("Conversation", "Requesting location updates... 8");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores a last-known fix without the isBetterLocation check and mirrors it into Prefs; the
     * cast to float keeps less precision than the double that Location returns.
     */
    private void setMyLoc(final Location myLoc) {
        this.myLoc = myLoc;
        Prefs.putFloat(AppConstants.USER_LATITUDE, (float) UserLocationBackground.this.myLoc.getLatitude());
        Prefs.putFloat(AppConstants.USER_LONGITUDE, (float) UserLocationBackground.this.myLoc.getLongitude());
        try {
            // Reads the values back from Prefs so the log shows what was actually stored after the
            // float conversion.
            Log.d("Conversation", "set my location lat: " + Prefs.getFloat(AppConstants.USER_LATITUDE, 0F) + " long: " + Prefs.getFloat(AppConstants.USER_LONGITUDE, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
