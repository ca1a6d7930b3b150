package com.garnolor.decibelmobilesolution.Booking;

import com.garnolor.decibelmobilesolution.Benefits.JobSteps;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;

import org.junit.Test;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertTrue;

/** Job 81: the booked rides with their routes, passengers, charges and the drivers' progress. */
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
        String s = visibleText(a);
        assertTrue(s, s.contains("Total Routes: 2") && s.contains("Garnolor Head Office") && s.contains("Garnolor Karachi Office")
                && s.contains("Total Hold Hours: 3") && s.contains("Initiated By: Ayesha Khan") && s.contains("Status: Not yet started")
                && s.contains("sara malik") && s.contains("Remarks: Meeting at the Karachi office"));

        // the driver (501) starts the first route from his own device; the list read afterwards shows the ride active
        assertTrue(driver("501", "1").contains("Ride started"));
        assertTrue(driver("1001", "2").contains("You are not the driver of this route"));
        back(a);
        tap(a, "My Rides");
        waitFor(a, "Status: Active");
    }
}
