/*
 * Fetches the bookings of the signed-in profile from the booking API and replaces the locally
 * stored LitePal copy with the fresh rides, routes, passengers, pickups, drop-offs and drivers. It
 * also sends a driver status change for one ride route and reloads the bookings when the server
 * accepts it. Both calls read the first stored ProfileDT and the selected language from Prefs and
 * sign their parameters with AppHelper.getSignature. They run asynchronously through Retrofit, so
 * the loader, snackbar and view changes happen in the callbacks through the hosting MainActivity.
 * A response carries a list of headers, and the code acts only on headers whose language index
 * equals the selected language.
 */
package com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers;

import android.app.Activity;
import android.view.View;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.BookingDriverDetailbodyDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.BookingModalGDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.BookingOnbehalfEmployeeDetailDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.BookingPassengerDetailDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.BookingPassengerDetailsDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.BookingRideBodyDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.BookingRideCostInfoDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.BookingRideDetailDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.BookingRidePickUpDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.BookingRidedropOffDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.BookingRideinitiatorDetailDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.BookingRouteCostInfoDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.BookingRouteDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.BookingRouteDetailDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.BaseFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.WebServices.BookingUpdateDriverStatusApi;
import com.garnolor.decibelmobilesolution.WebServices.RetroClient;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;

import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no fields of its own. Its two methods share state only through the LitePal tables, Prefs
 * and the GlobalBus, and updateDriverStatus chains into getBookingRideRoute after the server
 * accepts a status change.
 */
public class BookingServiceFragment extends BaseFragment {

    /**
     * Starts the bookings request and returns at once; storing and notifying happen later in the
     * callback. The view v may be null, as when updateDriverStatus calls this method. The
     * setVisibility calls then throw inside their own try blocks and are skipped, and subscribers
     * receive a null view in the update event.
     */
    public void getBookingRideRoute(final View v) {

        // Goes through getActivity(), so a detached fragment or a host other than MainActivity
        // throws here. The empty catch absorbs that, and the request still goes out without a
        // loader.
        try {
            ((MainActivity) getActivity()).showloader();
        } catch (Exception e) {
        }

        try {
            // On a successful response this method never makes v visible again. The view is handed
            // to subscribers with the update event. Only an HTTP error or onFailure restores it.
            v.setVisibility(View.GONE);
        } catch (Exception e) {
        }


        // Any exception while building or enqueuing the call, such as a NullPointerException when
        // no ProfileDT row is stored yet, lands in the catch at the end. That catch only prints
        // the trace, so the loader shown above stays up and v stays hidden.
        try {
            // Sends the profile index and the selected language id as strings; the + "" turns the
            // ints into text. The signature is computed over the same two strings in the same
            // order, so a change to either argument must be made in both places. With profile
            // index 7 and language 2, the API receives "7", "2" and getSignature("7", "2").
            Call<BookingModalGDT> call = RetroClient.getBookingAPI().getData(
                    DataSupport.findFirst(ProfileDT.class).getIndex() + "",
                    Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID) + "",
                    AppHelper.getSignature(
                            DataSupport.findFirst(ProfileDT.class).getIndex() + "",
                            Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID) + ""
                    ));

            // Logs the full request URL built by Retrofit before the call is sent, which helps
            // when a signature or parameter is rejected.
            Logger.d("service_profile " + call.request().url());

            // enqueue runs the request off the calling thread. Retrofit on Android delivers
            // onResponse and onFailure on the main thread, so the database writes below also run
            // on the main thread.
            call.enqueue(new Callback<BookingModalGDT>() {
                @Override
                public void onResponse(Call<BookingModalGDT> call, Response<BookingModalGDT> response) {
                    // isSuccessful only means an HTTP 2xx status. An application-level failure can
                    // still come back in the headers and is handled by the code check further
                    // down.
                    if (response.isSuccessful()) {

                        // The loader is hidden here on an HTTP success, and below on an HTTP
                        // error or a network failure.
                        try {
                            ((MainActivity) getActivity()).hideLoader();
                        } catch (Exception e) {
                        }

                        // Walks every header and acts on each one whose language matches Prefs.
                        // For example, with headers for languages 1 and 2 and language 2 selected,
                        // only the second is used. If no header matches, nothing is stored, no
                        // update event is posted, and v stays GONE. If two headers match, the
                        // whole delete and reload and the event run twice.
                        for (int x = 0; x < response.body().getHeaderDTs().size(); x++) {

                            if (response.body().getHeaderDTs().get(x).getLanguageIndex() ==
                                    Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {

                                // Only the success code leads to the table rebuild. Any other code
                                // shows that header's message instead, and both paths then post
                                // the update event.
                                if (response.body().getHeaderDTs().get(x).getCode() == AppConstants.SUCCESS_CODE) {

                                    // The deletes and the insert loop share this try. If a
                                    // deleteAll throws, every insert is skipped, and the tables
                                    // may be left partly cleared.
                                    try {

                                        // clear the stored bookings before saving the fresh ones
                                        DataSupport.deleteAll(BookingRideDetailDT.class);
                                        DataSupport.deleteAll(BookingOnbehalfEmployeeDetailDT.class);
                                        DataSupport.deleteAll(BookingRideCostInfoDT.class);
                                        DataSupport.deleteAll(BookingRideinitiatorDetailDT.class);

                                        // The remaining six tables hold per-route data. All ten
                                        // tables are emptied before any insert, so bookings
                                        // missing from this response do not survive as stale rows
                                        // next to the new ones.
                                        DataSupport.deleteAll(BookingRouteDetailDT.class);
                                        DataSupport.deleteAll(BookingDriverDetailbodyDT.class);
                                        DataSupport.deleteAll(BookingRouteCostInfoDT.class);
                                        DataSupport.deleteAll(BookingPassengerDetailsDT.class);
                                        DataSupport.deleteAll(BookingRidePickUpDT.class);
                                        DataSupport.deleteAll(BookingRidedropOffDT.class);

                                        // Ride bodies are saved in response order. If
                                        // getBookingModalDTS() returns null, the enhanced for
                                        // throws at once and the outer catch skips all inserts,
                                        // but the count logs and the update event still run.
                                        for (BookingRideBodyDT rideBodyDT : response.body().getBookingModalDTS()) {

                                            // Each record type has its own try, so a missing
                                            // nested object or a failed save drops only that
                                            // record. The other records for the same ride and
                                            // route are still saved.
                                            try {
                                                // The ride row takes the ride index first, while the
                                                // related ride-level rows below put it last or first
                                                // by their own constructor order. When editing these
                                                // calls, match each argument to its constructor, not
                                                // to its neighbours.
                                                new BookingRideDetailDT(rideBodyDT.getRideIndex(), rideBodyDT.getRideRemarks(), rideBodyDT.getRideTravelPurposeIndex(),
                                                        rideBodyDT.getRideTravelPurposeIndexDesc(), rideBodyDT.getRideTypeIndex(),
                                                        rideBodyDT.getRideTypeIndexDes(), rideBodyDT.getRideinitiatorIndex()).save();

                                                // Logs the same seven values that were just saved,
                                                // joined by colons, so a saved row can be compared
                                                // against the response.
                                                Logger.d("BookingFrag_RideDEtail:  " + rideBodyDT.getRideIndex() + ":"
                                                        + rideBodyDT.getRideRemarks() + ":" + rideBodyDT.getRideTravelPurposeIndex() + ":"
                                                        + rideBodyDT.getRideTravelPurposeIndexDesc() + ":" + rideBodyDT.getRideTypeIndex() + ":"
                                                        + rideBodyDT.getRideTypeIndexDes() + ":" + rideBodyDT.getRideinitiatorIndex());
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }


                                            try {
                                                // Reads getOnBehalf().getEmployeeDetail() for every
                                                // field. If either object is null for a ride, the
                                                // first getter throws, this record is skipped in the
                                                // catch below, and the ride is still stored without
                                                // it. The ride index passed last links this row back
                                                // to its ride.
                                                new BookingOnbehalfEmployeeDetailDT(rideBodyDT.getOnBehalf().getEmployeeDetail().getBusinessUnit(),
                                                        rideBodyDT.getOnBehalf().getEmployeeDetail().getCellno(),
                                                        rideBodyDT.getOnBehalf().getEmployeeDetail().getDoj(),
                                                        rideBodyDT.getOnBehalf().getEmployeeDetail().getDepartmentName(),
                                                        rideBodyDT.getOnBehalf().getEmployeeDetail().getDesignation(),
                                                        rideBodyDT.getOnBehalf().getEmployeeDetail().getEmail(),
                                                        rideBodyDT.getOnBehalf().getEmployeeDetail().getEmpId(),
                                                        rideBodyDT.getOnBehalf().getEmployeeDetail().getEmployeeId(),
                                                        rideBodyDT.getOnBehalf().getEmployeeDetail().getEmployeeIndex(),
                                                        rideBodyDT.getOnBehalf().getEmployeeDetail().getEmployeeName(),
                                                        rideBodyDT.getOnBehalf().getEmployeeDetail().getEmploymentType(),
                                                        rideBodyDT.getOnBehalf().getEmployeeDetail().getGrade(),
                                                        rideBodyDT.getOnBehalf().getEmployeeDetail().getLMName(),
                                                        rideBodyDT.getOnBehalf().getEmployeeDetail().getNewNIC(),
                                                        rideBodyDT.getOnBehalf().getEmployeeDetail().getServiceConfirmationDate(),
                                                        rideBodyDT.getOnBehalf().getEmployeeDetail().getServiceStatus(),
                                                        rideBodyDT.getOnBehalf().getEmployeeDetail().getUnit(),
                                                        rideBodyDT.getRideIndex()).save();

                                                // The log repeats the chained getters, so it would
                                                // throw on the same null as the save. That exception
                                                // is also caught below.
                                                Logger.d("BookingFrag_onbehalfEmpdetail:  " + rideBodyDT.getOnBehalf().getEmployeeDetail().getBusinessUnit()+":"
                                                        + rideBodyDT.getOnBehalf().getEmployeeDetail().getCellno()+":"
                                                        + rideBodyDT.getOnBehalf().getEmployeeDetail().getDoj()+":"
                                                        + rideBodyDT.getOnBehalf().getEmployeeDetail().getDepartmentName()+":"
                                                        + rideBodyDT.getOnBehalf().getEmployeeDetail().getDesignation()+":"
                                                        + rideBodyDT.getOnBehalf().getEmployeeDetail().getEmail()+":"
                                                        + rideBodyDT.getOnBehalf().getEmployeeDetail().getEmpId()+" "
                                                        + rideBodyDT.getOnBehalf().getEmployeeDetail().getEmployeeId()+":"
                                                        + rideBodyDT.getOnBehalf().getEmployeeDetail().getEmployeeIndex()+":"
                                                        + rideBodyDT.getOnBehalf().getEmployeeDetail().getEmployeeName()+":"
                                                        + rideBodyDT.getOnBehalf().getEmployeeDetail().getEmploymentType()+":"
                                                        + rideBodyDT.getOnBehalf().getEmployeeDetail().getGrade()+":"
                                                        + rideBodyDT.getOnBehalf().getEmployeeDetail().getLMName()+":"
                                                        + rideBodyDT.getOnBehalf().getEmployeeDetail().getNewNIC()+":"
                                                        + rideBodyDT.getOnBehalf().getEmployeeDetail().getServiceConfirmationDate()+":"
                                                        + rideBodyDT.getOnBehalf().getEmployeeDetail().getServiceStatus()+":"
                                                        + rideBodyDT.getOnBehalf().getEmployeeDetail().getUnit()+":"
                                                        + rideBodyDT.getRideIndex());

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                            try {
                                                // Stores the ride-level cost breakdown with the ride
                                                // index as the first argument. A null
                                                // getRideCostInfo() skips only this row.
                                                new BookingRideCostInfoDT(rideBodyDT.getRideIndex(), rideBodyDT.getRideCostInfo().getDiscount(),
                                                        rideBodyDT.getRideCostInfo().getHoldHours(), rideBodyDT.getRideCostInfo().getNetCharges(),
                                                        rideBodyDT.getRideCostInfo().getTotalCharges()).save();

                                                // Logs the ride index followed by discount, hold
                                                // hours, net and total charges, in the same order as
                                                // the constructor.
                                                Logger.d("BookingFrag_BookingRideCostInfoDT:  " + rideBodyDT.getRideIndex()+":"
                                                        + rideBodyDT.getRideCostInfo().getDiscount()+":"
                                                        + rideBodyDT.getRideCostInfo().getHoldHours()+":"
                                                        + rideBodyDT.getRideCostInfo().getNetCharges()+":"
                                                        + rideBodyDT.getRideCostInfo().getTotalCharges());
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                            try {
                                                // Stores the ride initiator with the ride index as
                                                // the last argument. The initiator getter is spelled
                                                // getlMName here, while the on-behalf and driver
                                                // records use getLMName.
                                                new BookingRideinitiatorDetailDT(rideBodyDT.getRideinitiatorDetail().getBusinessUnit(),
                                                        rideBodyDT.getRideinitiatorDetail().getCellno(), rideBodyDT.getRideinitiatorDetail().getDoj(),
                                                        rideBodyDT.getRideinitiatorDetail().getDepartmentName(), rideBodyDT.getRideinitiatorDetail().getDesignation(),
                                                        rideBodyDT.getRideinitiatorDetail().getEmail(), rideBodyDT.getRideinitiatorDetail().getEmpId(),
                                                        rideBodyDT.getRideinitiatorDetail().getEmployeeId(), rideBodyDT.getRideinitiatorDetail().getEmployeeIndex(),
                                                        rideBodyDT.getRideinitiatorDetail().getEmployeeName(), rideBodyDT.getRideinitiatorDetail().getEmploymentType(),
                                                        rideBodyDT.getRideinitiatorDetail().getGrade(), rideBodyDT.getRideinitiatorDetail().getlMName(),
                                                        rideBodyDT.getRideinitiatorDetail().getNewNIC(), rideBodyDT.getRideinitiatorDetail().getServiceConfirmationDate(),
                                                        rideBodyDT.getRideinitiatorDetail().getServiceStatus(), rideBodyDT.getRideinitiatorDetail().getUnit(),
                                                        rideBodyDT.getRideIndex()).save();
                                                // This log leaves out the date of joining and the
                                                // email that the save above includes.
                                                Logger.d("BookingFrag_BookingRideinitiatorDetailDT:  " + rideBodyDT.getRideinitiatorDetail().getBusinessUnit()+":"
                                                        + rideBodyDT.getRideinitiatorDetail().getCellno()+":"
                                                        + rideBodyDT.getRideinitiatorDetail().getDepartmentName()+":"
                                                        + rideBodyDT.getRideinitiatorDetail().getDesignation()+":"
                                                        + rideBodyDT.getRideinitiatorDetail().getEmpId()+":"
                                                        + rideBodyDT.getRideinitiatorDetail().getEmployeeId()+":"
                                                        + rideBodyDT.getRideinitiatorDetail().getEmployeeIndex()+":"
                                                        + rideBodyDT.getRideinitiatorDetail().getEmployeeName()+":"
                                                        + rideBodyDT.getRideinitiatorDetail().getEmploymentType()+":"
                                                        + rideBodyDT.getRideinitiatorDetail().getGrade()+":"
                                                        + rideBodyDT.getRideinitiatorDetail().getlMName()+":"
                                                        + rideBodyDT.getRideinitiatorDetail().getNewNIC()+":"
                                                        + rideBodyDT.getRideinitiatorDetail().getServiceConfirmationDate()+":"
                                                        + rideBodyDT.getRideinitiatorDetail().getServiceStatus()+":"
                                                        + rideBodyDT.getRideinitiatorDetail().getUnit()+":"
                                                        + rideBodyDT.getRideIndex());
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                            // Covers the whole route loop. A null routes list
                                            // throws before the first pass and skips every route
                                            // of this ride, while the next ride is still
                                            // processed.
                                            try {
                                                // One ride can have several routes. Each route row
                                                // and its child rows carry both the route index and
                                                // the ride index taken from routeDT, not from the
                                                // enclosing ride body.
                                                for (BookingRouteDT routeDT : rideBodyDT.getRoutes()) {
                                                    // The CalledN logs are trace markers for following
                                                    // the per-route steps in logcat. They carry no data
                                                    // except where values are appended.
                                                    Logger.d("Called4");

                                                    try {
                                                        // Stores the route with its car type, remarks, ride
                                                        // index and route status. The status is what
                                                        // updateDriverStatus changes on the server, and it
                                                        // is only seen here after a reload.
                                                        new BookingRouteDetailDT(routeDT.getCarTypeIndex(), routeDT.getCarTypeIndexDesc(),
                                                                routeDT.getRouteIndex(), routeDT.getRouteRemarks(), routeDT.getRideIndex(),routeDT.getRouteStatus()
                                                        ).save();
                                                        Logger.d("BookingFrag_BookingRouteDetailDT:  " + routeDT.getCarTypeIndex() + ":"
                                                                + routeDT.getCarTypeIndexDesc() + ":"
                                                                + routeDT.getRouteIndex() + ":"
                                                                + routeDT.getRouteRemarks() + ":"
                                                                + routeDT.getRideIndex() + ":"
                                                                +routeDT.getRouteStatus());

                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    Logger.d("Called5");
                                                    try {
                                                        // Route cost rows take the route index and then the
                                                        // ride index as their last two arguments. A null
                                                        // getRouteCostInfo() skips only this row.
                                                        new BookingRouteCostInfoDT(routeDT.getRouteCostInfo().getDiscount(),
                                                                routeDT.getRouteCostInfo().getHoldHours(),
                                                                routeDT.getRouteCostInfo().getNetCharges(),
                                                                routeDT.getRouteCostInfo().getTotalCharges(),
                                                                routeDT.getRouteIndex(),
                                                                routeDT.getRideIndex()).save();
                                                        Logger.d("BookingFrag_BookingRouteCostInfoDT:  " + routeDT.getRouteCostInfo().getDiscount()+":"
                                                                + routeDT.getRouteCostInfo().getHoldHours()+":"
                                                                + routeDT.getRouteCostInfo().getNetCharges()+":"
                                                                + routeDT.getRouteCostInfo().getTotalCharges()+":"
                                                                + routeDT.getRouteIndex()+" "
                                                                + routeDT.getRideIndex());
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }

                                                    Logger.d("Called6");
                                                    // A null passenger list throws at the enhanced for
                                                    // and is caught below. The route then has no
                                                    // passenger rows, but its pickup, driver and
                                                    // drop-off are still saved.
                                                    try {
                                                        Logger.d("Called7");
                                                        // Writes one row per passenger, each tagged with the
                                                        // route and ride index. For example, a route with
                                                        // three passengers adds three rows that all share
                                                        // the same pair of indexes.
                                                        for (BookingPassengerDetailDT passengerDetailDT : routeDT.getPassengerDetail()) {
                                                            try {
                                                                Logger.d("Called8");
                                                                // A passenger entry whose getPassengerDetails() is
                                                                // null throws on the first getter and is skipped
                                                                // alone. The next passenger in the list is still
                                                                // saved.
                                                                new BookingPassengerDetailsDT(passengerDetailDT.getPassengerDetails().getBusinessUnit() ,
                                                                        passengerDetailDT.getPassengerDetails().getCellno(),
                                                                        passengerDetailDT.getPassengerDetails().getDoj(),
                                                                        passengerDetailDT.getPassengerDetails().getDepartmentName(),
                                                                        passengerDetailDT.getPassengerDetails().getDesignation(),
                                                                        passengerDetailDT.getPassengerDetails().getEmail(),
                                                                        passengerDetailDT.getPassengerDetails().getEmpId(),
                                                                        passengerDetailDT.getPassengerDetails().getEmployeeId(),
                                                                        passengerDetailDT.getPassengerDetails().getEmployeeIndex(),
                                                                        passengerDetailDT.getPassengerDetails().getEmployeeName(),
                                                                        passengerDetailDT.getPassengerDetails().getEmploymentType(),
                                                                        passengerDetailDT.getPassengerDetails().getGrade(),
                                                                        passengerDetailDT.getPassengerDetails().getlMName(),
                                                                        passengerDetailDT.getPassengerDetails().getNewNIC(),
                                                                        passengerDetailDT.getPassengerDetails().getServiceConfirmationDate(),
                                                                        passengerDetailDT.getPassengerDetails().getServiceStatus(),
                                                                        passengerDetailDT.getPassengerDetails().getUnit(),
                                                                        routeDT.getRouteIndex(), routeDT.getRideIndex()).save();

                                                                // From employment type on, this log concatenates the
                                                                // fields with no separator, so adjacent values run
                                                                // together in the output.
                                                                Logger.d("BookingFrag_BookingPassengerDetailDT:  " + passengerDetailDT.getPassengerDetails().getBusinessUnit()+":"
                                                                        + passengerDetailDT.getPassengerDetails().getCellno()+":"
                                                                        + passengerDetailDT.getPassengerDetails().getDoj()+":"
                                                                        + passengerDetailDT.getPassengerDetails().getDepartmentName()+":"
                                                                        + passengerDetailDT.getPassengerDetails().getDesignation()+":"
                                                                        + passengerDetailDT.getPassengerDetails().getEmail()+":"
                                                                        + passengerDetailDT.getPassengerDetails().getEmpId()+":"
                                                                        + passengerDetailDT.getPassengerDetails().getEmployeeId()+":"
                                                                        + passengerDetailDT.getPassengerDetails().getEmployeeName()+":"
                                                                        + passengerDetailDT.getPassengerDetails().getEmploymentType()
                                                                        + passengerDetailDT.getPassengerDetails().getGrade()
                                                                        + passengerDetailDT.getPassengerDetails().getlMName()
                                                                        + passengerDetailDT.getPassengerDetails().getNewNIC()
                                                                        + passengerDetailDT.getPassengerDetails().getServiceConfirmationDate()
                                                                        + passengerDetailDT.getPassengerDetails().getServiceStatus()
                                                                        + passengerDetailDT.getPassengerDetails().getUnit()
                                                                        + routeDT.getRouteIndex() + " "
                                                                        + routeDT.getRideIndex());

                                                                Logger.d("Called9");
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }

                                                            Logger.d("Called10");
                                                        }
                                                    } catch (Exception e) {
                                                        // Reached only when the passenger list itself fails,
                                                        // not when a single passenger fails; single failures
                                                        // are caught inside the loop.
                                                        e.printStackTrace();
                                                        Logger.d("Called11");
                                                    }
                                                    try {
                                                        // The log reads getRidePickUp().getAddress() before
                                                        // the save. A null pickup therefore throws here, and
                                                        // the pickup row is skipped together with the log.
                                                        Logger.d("Called12 " + routeDT.getRidePickUp().getAddress() + " rout:" + routeDT.getRouteIndex()
                                                                + " ride:" + routeDT.getRideIndex());

                                                        // Stores the pickup address, city, date, coordinates
                                                        // and point, followed by the route index and then
                                                        // the ride index.
                                                        new BookingRidePickUpDT(routeDT.getRidePickUp().getAddress(), routeDT.getRidePickUp().getCityName(),
                                                                routeDT.getRidePickUp().getDate(), routeDT.getRidePickUp().getLatitude(),
                                                                routeDT.getRidePickUp().getLongituted(), routeDT.getRidePickUp().getPoint(),
                                                                routeDT.getRouteIndex(), routeDT.getRideIndex()).save();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }

                                                    try {

                                                        // Stores the driver and vehicle number from
                                                        // getDriverDetail().getDriverDetailbody(). Here the
                                                        // ride index comes before the route index, the
                                                        // reverse of the route cost, passenger, pickup and
                                                        // drop-off rows. A null driver detail skips only
                                                        // this row.
                                                        new BookingDriverDetailbodyDT(routeDT.getDriverDetail().getDriverDetailbody().getBusinessUnit(),
                                                                routeDT.getDriverDetail().getDriverDetailbody().getCellno(), routeDT.getDriverDetail().getDriverDetailbody().getDoj(),
                                                                routeDT.getDriverDetail().getDriverDetailbody().getDepartmentName(), routeDT.getDriverDetail().getDriverDetailbody().getDesignation(),
                                                                routeDT.getDriverDetail().getDriverDetailbody().getEmail(), routeDT.getDriverDetail().getDriverDetailbody().getEmpId(),
                                                                routeDT.getDriverDetail().getDriverDetailbody().getEmployeeId(), routeDT.getDriverDetail().getDriverDetailbody().getEmployeeIndex(),
                                                                routeDT.getDriverDetail().getDriverDetailbody().getEmployeeName(), routeDT.getDriverDetail().getDriverDetailbody().getEmploymentType(),
                                                                routeDT.getDriverDetail().getDriverDetailbody().getGrade(), routeDT.getDriverDetail().getDriverDetailbody().getLMName(),
                                                                routeDT.getDriverDetail().getDriverDetailbody().getNewNIC(), routeDT.getDriverDetail().getDriverDetailbody().getServiceConfirmationDate(),
                                                                routeDT.getDriverDetail().getDriverDetailbody().getServiceStatus(), routeDT.getDriverDetail().getDriverDetailbody().getUnit(),
                                                                routeDT.getDriverDetail().getDriverVehicleNo(), routeDT.getRideIndex(), routeDT.getRouteIndex()).save();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }

                                                    try {
                                                        // As with pickup, the log reads getRidedropOff()
                                                        // first, so a null drop-off skips both the log and
                                                        // the save.
                                                        Logger.d("Called12_2 " + routeDT.getRidedropOff().getAddress() + " rout:" + routeDT.getRouteIndex()
                                                                + " ride:" + routeDT.getRideIndex());

                                                        // Stores the drop-off with the route index and then
                                                        // the ride index, in the same argument layout as the
                                                        // pickup row.
                                                        new BookingRidedropOffDT(routeDT.getRidedropOff().getAddress(), routeDT.getRidedropOff().getCityName(),
                                                                routeDT.getRidedropOff().getDate(), routeDT.getRidedropOff().getLatitude(),
                                                                routeDT.getRidedropOff().getLongituted(), routeDT.getRidedropOff().getPoint(),
                                                                routeDT.getRouteIndex(), routeDT.getRideIndex()).save();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }


                                        }


                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // Runs after the insert loop whether it succeeded or not.
                                    // findAll loads every row of each table only to count it, so
                                    // on large data this costs a full read per table. Counts are
                                    // ride detail, on-behalf employee, ride cost and initiator.
                                    Logger.d("Ride size: " + DataSupport.findAll(BookingRideDetailDT.class).size() + " : " +
                                            DataSupport.findAll(BookingOnbehalfEmployeeDetailDT.class).size() + " : " +
                                            DataSupport.findAll(BookingRideCostInfoDT.class).size() + " : " +
                                            DataSupport.findAll(BookingRideinitiatorDetailDT.class).size());

                                    // Route-level counts in order: route detail, route cost,
                                    // passengers, pickups and drop-offs. The driver table is not
                                    // counted.
                                    Logger.d("Route size: " +
                                            DataSupport.findAll(BookingRouteDetailDT.class).size() + " : " +
                                            DataSupport.findAll(BookingRouteCostInfoDT.class).size() + " : " +
                                            DataSupport.findAll(BookingPassengerDetailsDT.class).size() + " : " +
                                            DataSupport.findAll(BookingRidePickUpDT.class).size() + " : " +
                                            DataSupport.findAll(BookingRidedropOffDT.class).size());

                                } else {

                                    // A non-success code shows the message from the header that
                                    // matched the selected language, so the user sees it in their
                                    // own language. The stored tables are left untouched in this
                                    // case.
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(x).getMessage());
                                    } catch (Exception e) {
                                    }
                                }

                                // Posted for each matching header after either branch, with the
                                // tag "update" and the same view v. Subscribers learn that the
                                // tables may have changed and get back the view that was hidden at
                                // the start.
                                Events.FragmentUpdateMessage message = new Events.FragmentUpdateMessage(getActivity(), "update", v);
                                GlobalBus.getBus().post(message);
                            }
                        }
                    } else {
                        // HTTP error branch: hides the loader, shows v again and posts no update
                        // event. The stored bookings are not touched.
                        try {
                            ((MainActivity) getActivity()).hideLoader();
                        } catch (Exception e) {
                        }

                        try {
                            // Restores the view hidden before the request, so the user can retry.
                            // When v is null this throws and is swallowed.
                            v.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                        }

                        // Uses this fragment's getLabel(). The + "" turns the label value into a
                        // String, and prints "null" if it is unset.
                        try {
                            ((MainActivity) getActivity()).messageSnackBar(getLabel().something_went_wrong + "");
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<BookingModalGDT> call, Throwable t) {
                    // Retrofit calls onFailure for network errors and for unexpected errors while
                    // building the request or reading the response. The stored bookings are not
                    // touched and no update event is posted.
                    try {
                        ((MainActivity) getActivity()).hideLoader();
                    } catch (Exception e) {
                    }

                    try {
                        // Unlike the other UI steps, this catch prints the trace, which shows up
                        // in logs when v is null.
                        v.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Shows the connectivity label from this fragment's getLabel(), converted to a
                    // String with + "".
                    try {
                        ((MainActivity) getActivity()).messageSnackBar(getLabel().check_your_internet + "");
                    } catch (Exception e) {
                    }
                }
            });

        } catch (Exception e) {
            // Only prints the trace; see the note at the start of this try for what stays on
            // screen.
            e.printStackTrace();
        }


    }

    /**
     * Sends one status value for a single route of a ride and returns at once. Every UI call goes
     * through the passed activity, not getActivity(), and the loader is started with initLoader
     * rather than showloader. The three strings are sent exactly as given, with no checks for null
     * or empty values.
     */
    public void updateDriverStatus(final Activity activity, String RideIndex , String RouteIndex, String Status) {
        try {
            ((MainActivity) activity).initLoader();
        } catch (Exception e) {
        }

        try {
            // Fetches the status API from RetroClient separately from the booking API used above.
            BookingUpdateDriverStatusApi bookingUpdateDriverStatusApi = RetroClient.bookingUpdateDriverStatusApi();
            // The signature covers the profile index, ride index, route index and status, in the
            // same order as the request parameters. Changing the parameter list means changing
            // both argument lists the same way.
            Call<HeaderGDT> call = bookingUpdateDriverStatusApi.getData(
                    DataSupport.findFirst(ProfileDT.class).getIndex() + "",
                     RideIndex,RouteIndex,Status,AppHelper.getSignature(
                            DataSupport.findFirst(ProfileDT.class).getIndex() + "",RideIndex,RouteIndex,Status
                    ));

            // Logs the request URL with all four values and the signature, which helps when the
            // server rejects the call.
            Logger.d("service_BookingUpdateDriverStatusApi " + call.request().url());

            // The callback again runs on the main thread, so messageSnackBar and the follow-up
            // reload start from there.
            call.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                    // As above, HTTP 2xx only; the server's own result is read from the headers
                    // that match the selected language.
                    if (response.isSuccessful()) {

                        try {
                            ((MainActivity) activity).hideLoader();
                        } catch (Exception e) {
                        }

                        // A response with no header for the selected language hides the loader but
                        // shows nothing and starts no reload.
                        for (int x = 0; x < response.body().getHeaderDTs().size(); x++) {

                            if (response.body().getHeaderDTs().get(x).getLanguageIndex() ==
                                    Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {

                                // Only the success code triggers a reload of the stored bookings.
                                // Other codes just show the server's message.
                                if (response.body().getHeaderDTs().get(x).getCode() == AppConstants.SUCCESS_CODE) {

                                    // Shows the server's message in the selected language before
                                    // the reload starts, so the user sees confirmation while the
                                    // new data loads.
                                    try {
                                        ((MainActivity) activity).messageSnackBar(response.body().getHeaderDTs().get(x).getMessage());

                                        // Reloads all bookings so the new route status reaches the
                                        // local tables. The null view makes that method skip its
                                        // visibility changes and post its update event with a null
                                        // view. The reload uses this fragment's getActivity(), not
                                        // the passed activity, for its loader and messages.
                                        getBookingRideRoute(null);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                } else {

                                    // Rejection path: only the message is shown, and no reload or
                                    // event follows.
                                    try {
                                        ((MainActivity) activity).messageSnackBar(response.body().getHeaderDTs().get(x).getMessage());
                                    } catch (Exception e) {
                                    }
                                }

                            }
                        }
                    } else {
                        // HTTP error: hides the loader and shows the generic error, with no event
                        // posted.
                        try {
                            ((MainActivity) activity).hideLoader();
                        } catch (Exception e) {
                        }

                        // Reads the label through the activity's getLabel() instead of this
                        // fragment's, so the message depends only on the passed activity.
                        try {
                            ((MainActivity) activity).messageSnackBar(((MainActivity) activity).getLabel().something_went_wrong + "");
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {
                    // The + "" turns a null throwable message into the text "null", so the log
                    // call always gets a String.
                    Logger.e("service_failure " , t.getMessage()+"");
                    try {
                        ((MainActivity) activity).hideLoader();
                    } catch (Exception e) {
                    }

                    // Shows the connectivity label from the activity's getLabel(), converted to a
                    // String with + "".
                    try {
                        ((MainActivity) activity).messageSnackBar((((MainActivity) activity).getLabel().check_your_internet) + "");

                    } catch (Exception e) {
                    }

                    // Only the network-failure path posts an update event directly, with a null
                    // view. The success path reaches subscribers through the reload, and the
                    // rejection and HTTP-error paths post nothing.
                    Events.FragmentUpdateMessage message = new Events.FragmentUpdateMessage(activity, "update", null);
                    GlobalBus.getBus().post(message);
                }
            });

        } catch (Exception e) {
        }
    }


}
