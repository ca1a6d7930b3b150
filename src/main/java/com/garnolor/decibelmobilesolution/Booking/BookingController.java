/*
 * Drives the action button for each route of a booking. The status last saved for a (rideIndex,
 * routeIndex) pair in a local LitePal table sets the button's label and enabled state. Pressing
 * the button maps its current label to the next status, starts or stops TrackingService, reports
 * the status through MapBookingFragment and saves it back, so the label acts as the current state:
 * Start, Arrived, Dropoff, End, Completed. Only drivers see the button; for other employee types
 * it is hidden. All methods are static and query the database on each call.
 */
package com.garnolor.decibelmobilesolution.Booking;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.BookingRoutButtonStatesDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.BookingRouteDetailDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.EmployeeDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Application;
import com.garnolor.decibelmobilesolution.Tracking.Locator.TrackingService;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class BookingController {


    public static int getEmployeeType() {
        // Reads the first stored EmployeeDT and parses its type string as an int, so an employee
        // row with a numeric type must exist; otherwise this fails.
        return Integer.parseInt(DataSupport.findFirst(EmployeeDT.class).getEmployeeType());
    }

    public static void setButtonState(String rideIndex, String routeIndex, Button btn) {
        // An empty string means no status has been saved yet for this route.
        String routButtonStatus = getRoutButtonStatus(rideIndex, routeIndex);

        if (getEmployeeType() == AppConstants.BOOKING_DRIVER_TYPE) {

            btn.setEnabled(true);
            Logger.d("test: " + DataSupport.where("rideIndex = ? ", rideIndex).find(BookingRouteDetailDT.class).size() + " routeIndex:" + routeIndex+" status:" + routButtonStatus);

            // Branches are tested in order and the first match wins. Example: on a ride with 3
            // routes, route 3 at dropoff shows End, not Completed, because this End check comes
            // before the dropoff check below.
            if(routeIndex.equalsIgnoreCase("1") && routButtonStatus.equalsIgnoreCase("")) {
                btn.setText("Start");
                btn.setEnabled(true);
                Logger.d("condition: 1");
            } else
            if (routeIndex.equalsIgnoreCase(""+DataSupport.where("rideIndex = ?", rideIndex).find(BookingRouteDetailDT.class).size()) && routButtonStatus.equalsIgnoreCase(AppConstants.BOOKING_REACHED_AT_DROPOFF)){
                btn.setText("End");
                btn.setEnabled(true);
                Logger.d("condition: 2");
            }
            else if (routButtonStatus.equalsIgnoreCase(AppConstants.BOOKING_RIDE_STARTED)) {
                btn.setText("Arrived");
                Logger.d("condition: 3");
            } else if (routButtonStatus.equalsIgnoreCase(AppConstants.BOOKING_REACHED_AT_PICKUP)) {
                btn.setText("Dropoff");
                Logger.d("condition: 4");
            } else if (routButtonStatus.equalsIgnoreCase(AppConstants.BOOKING_REACHED_AT_DROPOFF)) {
                btn.setText("Completed");
                btn.setEnabled(false);
                Logger.d("condition: 5");
            } else if (routButtonStatus.equalsIgnoreCase(AppConstants.BOOKING_RIDE_ENDED)) {
                btn.setText("Completed");
                btn.setEnabled(false);
                Logger.d("condition: 6");
            } else if(!routeIndex.equalsIgnoreCase("1")  && getRoutButtonStatus(rideIndex, "1").equalsIgnoreCase(AppConstants.BOOKING_REACHED_AT_DROPOFF) &&
                    (routButtonStatus.equalsIgnoreCase("") || routButtonStatus.equalsIgnoreCase(AppConstants.BOOKING_REACHED_AT_PICKUP) || routButtonStatus.equalsIgnoreCase(AppConstants.BOOKING_REACHED_AT_DROPOFF)))
                do {
                    btn.setEnabled(true);
                    Logger.d("condition: 8");
                } while (false);
            else if (routButtonStatus.equalsIgnoreCase("")) {
                btn.setEnabled(false);
                Logger.d("condition: 7");
            }

        } else {
            btn.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the first matching row's status, or an empty string when there is none;
     * setButtonState treats the empty string as not yet started.
     */
    public static String getRoutButtonStatus(String rideIndex, String routeIndex){
        List<BookingRoutButtonStatesDT> statuses = new ArrayList<BookingRoutButtonStatesDT>();

        statuses.addAll(DataSupport.where("rideIndex = ? AND routeIndex = ?", rideIndex, routeIndex).find(BookingRoutButtonStatesDT.class));
        if(statuses.size()>0){
            return statuses.get(0).getStatus();
        }
        return "";
    }

    /**
     * Updates the first row that matches both indices in place; if none matches, a new row is
     * inserted.
     */
    public static void saveOrUpdateRouteButtonState(String rideIndex, String routeIndex, String status){
        if (DataSupport.where("rideIndex = ? AND routeIndex = ?", rideIndex, routeIndex)
                .find(BookingRoutButtonStatesDT.class).size() > 0) {
            BookingRoutButtonStatesDT btnRoute = DataSupport.where("rideIndex = ? AND routeIndex = ?", rideIndex, routeIndex)
                    .findFirst(BookingRoutButtonStatesDT.class);
            btnRoute.setStatus(status);
            btnRoute.save();
        } else {
            BookingRoutButtonStatesDT btnRoute = new BookingRoutButtonStatesDT(rideIndex,
                    routeIndex,
                    status);
            btnRoute.save();
        }
    }

    public static void deleteAllRoutButtonStates(){
        DataSupport.deleteAll(BookingRoutButtonStatesDT.class);
    }
    public static void deleteRoutButtonStates(String rideIndex){
        // Clears the saved states for one ride only; deleteAllRoutButtonStates above clears every
        // ride.
        DataSupport.deleteAll(BookingRoutButtonStatesDT.class, "rideIndex = ? ", rideIndex);
    }
    public static void updateDriverStatusService(Activity context, String rideIndex, String routeIndex,String Status, Button btn){
        // The next status comes from the button's current label, so setButtonState must have
        // labelled the button first. Any other label, such as Completed, leaves newStatus empty,
        // and the empty status is still sent and saved.
        String currentButtonText = btn.getText().toString();
        String newStatus="";
        if (currentButtonText.equalsIgnoreCase("Start")) {
            newStatus = AppConstants.BOOKING_RIDE_STARTED;
            try {
                // Start begins TrackingService and End stops it; a failure there is only printed,
                // and the status update goes on.
                Application.getAppContext().startService(new Intent(Application.getAppContext(), TrackingService.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (currentButtonText.equalsIgnoreCase("Arrived")) {
            newStatus = AppConstants.BOOKING_REACHED_AT_PICKUP;
        } else if (currentButtonText.equalsIgnoreCase("Dropoff")) {
            newStatus = AppConstants.BOOKING_REACHED_AT_DROPOFF;
        } else if (currentButtonText.equalsIgnoreCase("End")){
            newStatus = AppConstants.BOOKING_RIDE_ENDED;
            try {
                Application.getAppContext().stopService(new Intent(Application.getAppContext(), TrackingService.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The status is reported first, then saved locally, and then the adapter is refreshed so
        // rows are redrawn from the saved state.
        MapBookingFragment.fragment.updateDriverStatus(context, rideIndex, routeIndex ,newStatus);
        BookingController.saveOrUpdateRouteButtonState(rideIndex, routeIndex, newStatus);
        try {
            // A missing fragment or adapter throws here; the exception is printed, not passed on.
            MapBookingFragment.fragment.adapter.notifyDataSetChanged();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

}
