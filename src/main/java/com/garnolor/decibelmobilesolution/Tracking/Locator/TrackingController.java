package com.garnolor.decibelmobilesolution.Tracking.Locator;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.garnolor.decibelmobilesolution.Booking.BookingController;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.BookingRoutButtonStatesDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.UserLocationDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Application;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.NotificationServicesFragment;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.chatxmpp.chatcode.ui.util.LocationHelper;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.orhanobut.logger.Logger;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.litepal.crud.DataSupport;

/**
 * Drives TrackingService: while started it listens to GPS and network fixes, uploads each better
 * fix to the HR server and publishes it as latitude, longitude and time under
 * firebase_username/firebase_uuid/tracking/user/(booking user name), the node MapBookingFragment
 * follows to move the driver's car.
 */
public class TrackingController implements LocationListener {

    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;

    private Context context;
    private LocationManager locationManager;
    private Location lastLocation;
    private DatabaseReference reference;

    public TrackingController(Context context) {
        this.context = context;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void start() {
        try {
            int employeeIndex = DataSupport.findFirst(ProfileDT.class).getIndex();
            reference = FirebaseDatabase.getInstance().getReference()
                    .child(context.getString(R.string.firebase_username))
                    .child(context.getString(R.string.firebase_uuid)).child("tracking")
                    .child("user").child(AppHelper.getUserNameForBooking(employeeIndex));
        } catch (Exception e) {
            Logger.d("tracking_reference_failed " + e.getMessage());
        }
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                // TrackingService creates the controller only with fine location granted.
                locationManager.requestLocationUpdates(provider, UPDATE_INTERVAL_IN_MILLISECONDS, 0, this, Looper.getMainLooper());
            } catch (SecurityException | IllegalArgumentException e) {
                Logger.d("tracking_provider_unavailable " + provider);
            }
        }
    }

    public void stop() {
        try {
            locationManager.removeUpdates(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        if (!LocationHelper.isBetterLocation(location, lastLocation)) {
            return;
        }
        lastLocation = location;
        // Queued as the device's own trail, then the queue goes to the HR server in one post
        // (AtFenceEmployeeBulkAttendence), which empties it on success; the upload needs no screen.
        UserLocationDT.AddorUpdate("" + location.getLatitude(), "" + location.getLongitude());
        new NotificationServicesFragment().sendUserTrackedLocations();
        if (reference == null) {
            return;
        }
        // One child per value, time last: MapBookingFragment gets each as a child change and
        // reads the coordinates back as Double.
        try {
            reference.child("latitude").setValue(location.getLatitude());
            reference.child("longitude").setValue(location.getLongitude());
            reference.child("time").setValue(String.valueOf(location.getTime()));
        } catch (Exception e) {
            Logger.d("tracking_publish_failed " + e.getMessage());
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

    /**
     * Starts TrackingService when the stored ride state says tracking is due, and stops it
     * otherwise. Called when the server sends a "Tracking" message.
     */
    public static void configureTrackingService() {
        Context context = Application.getAppContext();
        Intent intent = new Intent(context, TrackingService.class);
        try {
            if (isTrackingRequired()) {
                ContextCompat.startForegroundService(context, intent);
            } else {
                context.stopService(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True for a driver with a ride that has started (a route started, at pickup or at dropoff)
     * and has not ended. These are the states in which BookingController keeps the service on.
     */
    static boolean isTrackingRequired() {
        try {
            if (BookingController.getEmployeeType() != AppConstants.BOOKING_DRIVER_TYPE) {
                return false;
            }
            List<BookingRoutButtonStatesDT> states = DataSupport.findAll(BookingRoutButtonStatesDT.class);
            Set<String> endedRides = new HashSet<>();
            for (BookingRoutButtonStatesDT state : states) {
                if (AppConstants.BOOKING_RIDE_ENDED.equals(state.getStatus())) {
                    endedRides.add(state.getRideIndex());
                }
            }
            for (BookingRoutButtonStatesDT state : states) {
                if (!endedRides.contains(state.getRideIndex())
                        && (AppConstants.BOOKING_RIDE_STARTED.equals(state.getStatus())
                        || AppConstants.BOOKING_REACHED_AT_PICKUP.equals(state.getStatus())
                        || AppConstants.BOOKING_REACHED_AT_DROPOFF.equals(state.getStatus()))) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
