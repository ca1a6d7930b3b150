package com.garnolor.decibelmobilesolution.Booking;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;

import com.garnolor.decibelmobilesolution.Attendance.MapPositionsTest;
import com.garnolor.decibelmobilesolution.Benefits.JobSteps;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.Tracking.Locator.TrackingService;
import com.google.android.gms.internal.maps.zze;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static hrserver.Store.s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The booked rides with their routes, passengers, charges and the drivers' progress. */
public class RideTest extends JobSteps {
    /** The driver's device moving route 1 of ride 1 to a status. */
    private static String driver(String employee, String status) throws Exception {
        URL url = new URL(server.baseUrl() + "UpdateDriverStatus?EmployeeIndex=" + employee + "&RideIndex=1&RouteIndex=1&Status=" + status + "&Signature=x");
        try (InputStream in = ((HttpURLConnection) url.openConnection()).getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void myRidesListsTheRoutesAndFollowsTheDriversStatus() throws Exception {
        MainActivity a = openMenu("Booking", "My Rides");
        waitFor(a, "Ride No: 1");
        String screen = visibleText(a);
        assertTrue(screen, screen.contains("Total Routes: 2") && screen.contains("Garnolor Head Office") && screen.contains("Garnolor Karachi Office")
                && screen.contains("Total Hold Hours: 3") && screen.contains("Total Charges: 6000") && screen.contains("Initiated By: Ayesha Khan") && screen.contains("Status: Not yet started")
                && screen.contains("sara malik") && screen.contains("Remarks: Meeting at the Karachi office"));

        // the driver (1004) starts the first route from his own device; the list read afterwards shows the ride active
        assertTrue(driver("1004", "1").contains("Ride started"));
        assertTrue(driver("1001", "2").contains("You are not the driver of this route"));
        back(a);
        tap(a, "My Rides");
        waitFor(a, "Status: Active");
    }

    /** The driver's side: the ride's live map draws the route line the directions stand-in gives; Start starts tracking, then a stop is reached. */
    @Test
    public void theDriverStartsTheRouteOnTheLiveMapAndReachesThePickUp() {
        MainActivity a = startLoggedIn("imran.shah@garnolor.example", "Imran@123", "5937");
        tile(a, "Booking");
        tap(a, "My Rides");
        waitFor(a, "Ride No: 1");
        tap(a, "Map");
        idleUntil("the live map", () -> a.mNavController.getCurrentFrag() instanceof MapBookingFragment);
        CameraUpdateFactory.zza(MapPositionsTest.map(ICameraUpdateFactoryDelegate.class));
        BitmapDescriptorFactory.zza(MapPositionsTest.map(zze.class));
        MapBookingFragment.fragment.onMapReady(new GoogleMap(MapPositionsTest.map(IGoogleMapDelegate.class)));
        idleUntil("the route line", () -> !MapPositionsTest.lines.isEmpty());
        List<LatLng> line = MapPositionsTest.lines.get(0).getPoints();
        assertEquals("31.5204,74.3587 .. 31.5216,74.4036 in 11 points", line.get(0).latitude + "," + line.get(0).longitude + " .. "
                + line.get(10).latitude + "," + line.get(10).longitude + " in " + line.size() + " points");

        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) ; // what was started before
        tap(a, "Start");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(TrackingService.class.getName(), started.getComponent().getClassName());
        JsonObject route = server.store.first("rideRoutes", "RideIndex", "1", "RouteIndex", "1");
        idleUntil("the route started", () -> "1".equals(s(route, "RouteStatus")));
        // an update of the app during the ride starts tracking again
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) ;
        a.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(a.getPackageName()));
        idleUntil("tracking started again", () -> {
            Intent again = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            return again != null && TrackingService.class.getName().equals(again.getComponent().getClassName());
        });
        tap(a, "Arrived");
        idleUntil("the pick-up reached", () -> "2".equals(s(route, "RouteStatus")));
        waitFor(a, "Dropoff");
    }

    /** The driver's live map of a later ride names that ride's initiator (Bilal's ride 2), not the first ride's. */
    @Test
    public void theDriversMapOfALaterRideNamesItsOwnInitiator() {
        JsonObject ride = server.store.first("rides", "RideIndex", "1").deepCopy(), route = server.store.first("rideRoutes", "RideIndex", "1", "RouteIndex", "1").deepCopy();
        ride.addProperty("RideIndex", "2");
        ride.addProperty("InitiatorIndex", "1002");
        ride.addProperty("OnBehalfIndex", "1002");
        route.addProperty("RideIndex", "2");
        route.addProperty("Passengers", "1002");
        server.store.add("rides", ride);
        server.store.add("rideRoutes", route);
        MainActivity a = startLoggedIn("imran.shah@garnolor.example", "Imran@123", "5937");
        tile(a, "Booking");
        tap(a, "My Rides");
        waitFor(a, "Ride No: 1");
        AbsListView rides = lists(a.getWindow().getDecorView(), new ArrayList<>()).get(0);
        View second = rides.getAdapter().getView(1, null, rides);
        assertTrue(find(second, "Ride No: 2") != null);
        second.findViewById(R.id.tv_view_map).performClick();
        idleUntil("ride 2's live map", () -> a.mNavController.getCurrentFrag() instanceof MapBookingFragment);
        CameraUpdateFactory.zza(MapPositionsTest.map(ICameraUpdateFactoryDelegate.class));
        BitmapDescriptorFactory.zza(MapPositionsTest.map(zze.class));
        MapBookingFragment.fragment.onMapReady(new GoogleMap(MapPositionsTest.map(IGoogleMapDelegate.class)));
        waitFor(a, "Name: ");
        assertTrue(visibleText(a), visibleText(a).contains("Name: Bilal Ahmed"));
    }
}
