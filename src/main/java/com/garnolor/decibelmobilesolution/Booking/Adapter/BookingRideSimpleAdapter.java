/*
 * Fills one ride's header card in an easyadapter list with its number, route list, totals,
 * passenger names, status, initiator and remarks. The library builds the holder through the View
 * constructor and calls onSetValues for each BookingRideDetailDT; the layout and views are named
 * by the LayoutId and ViewId annotations. Every detail is read from LitePal tables by the ride's
 * index, and each sits in its own try block that leaves the field unchanged on failure.
 * newInstance must run before any map click, because it stores the Activity that the click handler
 * casts to MainActivity.
 */
package com.garnolor.decibelmobilesolution.Booking.Adapter;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.garnolor.decibelmobilesolution.Booking.BookingController;
import com.garnolor.decibelmobilesolution.Booking.MapBookingFragment;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.BookingPassengerDetailsDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.BookingRideDetailDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.BookingRidePickUpDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.BookingRidedropOffDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.BookingRideinitiatorDetailDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.BookingRouteCostInfoDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.BookingRouteDetailDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.DateTimeDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;

import java.util.ArrayList;

import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.item_mybooking_header)
public class BookingRideSimpleAdapter extends ItemViewHolder<BookingRideDetailDT> {
    @ViewId(R.id.tv_rideno)
    TextView tv_rideno;
    @ViewId(R.id.tv_totalroutes)
    TextView tv_totalroutes;
    @ViewId(R.id.tv_starton)
    TextView tv_starton;
    @ViewId(R.id.tv_routes)
    TextView tv_routes;
    @ViewId(R.id.tv_cost)
    TextView tv_cost;
    @ViewId(R.id.tv_holdhours)
    TextView tv_holdhours;
    @ViewId(R.id.tv_totalpassenger)
    TextView tv_totalpassenger;
    @ViewId(R.id.tv_status)
    TextView tv_status;
    @ViewId(R.id.tv_view_map)
    TextView tv_view_map;
    @ViewId(R.id.tv_initby)
    TextView tv_initby;
    @ViewId(R.id.tv_remarks)
    TextView tv_remarks;
    /**
     * Static, so one Activity is shared by all holders of this class and is replaced by each
     * newInstance call.
     */
    static Activity activity;
    /**
     * Returns the class object rather than an instance, for the adapter library to build holders
     * from; the Activity is kept for the map click.
     */
    public static Class<BookingRideSimpleAdapter> newInstance(Activity _activity) {
        activity = _activity;
        return BookingRideSimpleAdapter.class;
    }

    public BookingRideSimpleAdapter(View view) {
        super(view);
    }

    @Override
    public void onSetValues(final BookingRideDetailDT ride, final PositionInfo positionInfo) {
        try {
            tv_rideno.setText("Ride No: " + ride.getRideIndex());
        } catch (Exception e) {
        }
        // a failure while building the routes skips all the remaining detail fields
        try {
            StringBuilder route=new StringBuilder();
            // The first pickup returned supplies the start date, and each pickup is paired by
            // position with a drop-off below.
            ArrayList<BookingRidePickUpDT> pickUps = new ArrayList<>(DataSupport.where("bookingRideIndex = ?", ride.getRideIndex()).find(BookingRidePickUpDT.class));
            if (pickUps.size() > 0) {
                try {
                    tv_totalroutes.setText("Total Routes: " + pickUps.size());
                } catch (Exception e) {
                }
                try {
                    // The start date is taken from the first pickup only, formatted through
                    // DateTimeDT.
                    tv_starton.setText("Start On: " + new DateTimeDT(pickUps.get(0).getDate()).getDisplayDate());
                } catch (Exception e) {

                }

                ArrayList<BookingRidedropOffDT> dropOffs = new ArrayList<>(DataSupport.where("bookingRideIndex = ?", ride.getRideIndex()).find(BookingRidedropOffDT.class));
                if (pickUps.size() > 0) {
                    for (int i = 0; i < pickUps.size(); i++) {

                        if (i == 0) {
                            // Builds HTML for Html.fromHtml; each route adds a colored "Route No
                            // n:" heading, a line break, then the pickup point. Every route after
                            // the first is preceded by a br.
                            route.append("<b style= color:#00a99d;> Route No " + (i + 1) + ":</b><br>" + pickUps.get(i).getPoint());

                        } else {
                            route.append("<br>");
                            route.append("<b style= color:#00a99d;> Route No " + (i + 1) + ":</b><br>" + pickUps.get(i).getPoint());

                        }
                        route.append("<b> To </b>");
                        // Pairs the i-th pickup with the i-th drop-off, so both queries must
                        // return the same rows in the same order.
                        route.append(dropOffs.get(i).getPoint());
                    }

                }
            }
            // With no pickups the builder stays empty and the routes view is set to empty text.
            tv_routes.setText(Html.fromHtml(route.toString()));

            try {

                ArrayList<BookingRouteCostInfoDT> costInfos = new ArrayList<>(DataSupport.where("bookingRideIndex = ?", ride.getRideIndex()).find(BookingRouteCostInfoDT.class));
                if (costInfos.size() > 0) {
                    // Charges and hold hours are summed over all rows. For example, hold hours
                    // "2" and "3" show 5. A non-numeric value throws, so both texts stay unchanged.
                    int total_hours = 0, total_charges = 0;
                    for (BookingRouteCostInfoDT costInfo:costInfos)
                    {
                        total_hours = total_hours + Integer.parseInt(costInfo.getHoldHours());
                        total_charges = total_charges + Integer.parseInt(costInfo.getTotalCharges());
                    }
                    tv_cost.setText("Total Charges: " + total_charges);
                    tv_holdhours.setText("Total Hold Hours: " + total_hours);
                }else{
                    // With no cost rows the hold label reads "Hold Hour", not the "Total Hold
                    // Hours" used for the summed case.
                    tv_cost.setText("Total Charges: 0");
                    tv_holdhours.setText("Hold Hour: 0");
                }
            } catch (Exception e) {
            }

            try {
                ArrayList<BookingPassengerDetailsDT> passengers = new ArrayList<>(DataSupport.where("bookingRideIndex = ?", ride.getRideIndex()).find(BookingPassengerDetailsDT.class));
                StringBuilder employee_name=new StringBuilder();

                if (passengers.size() > 0)
                {

                    for (BookingPassengerDetailsDT passenger:passengers)
                    {

                        // Each name is trimmed, lowercased and followed by ", ", so two passengers
                        // "A" and "B" give "a, b, ". The outer trim leaves "a, b," before
                        // AppHelper.getRemoveCommaFromString is applied. A null name throws and
                        // leaves the passenger text unchanged.
                        employee_name.append(passenger.getEmployeeName().trim().toLowerCase()+", ");
                    }
                    tv_totalpassenger.setText("Passengers: " + passengers.size()+"\n"+"("+AppHelper.getRemoveCommaFromString(employee_name.toString().trim())+")");

                } else {
                    tv_totalpassenger.setText("No Of Passengers: 0");
                }

            } catch (Exception e) {
            }

            try {
                ArrayList<BookingRouteDetailDT> routes= new ArrayList<>(DataSupport.where("rideIndex = ?", ride.getRideIndex()).find(BookingRouteDetailDT.class));

                if (routes.size() > 0)
                {
                    // Only the first route's status decides "Not yet started"; a null status
                    // throws here and leaves the status text unchanged.
                    if (routes.get(0).getRouteStatus().isEmpty())
                    {
                        tv_status.setText("Status: Not yet started");
                    }
                    else
                    {
                        // Passes "4" as the bound for routeStatus. Any matching row keeps the ride
                        // Active; none means Completed.
                        ArrayList<BookingRouteDetailDT> unfinishedRoutes= new ArrayList<>(DataSupport.where("rideIndex = ? AND routeStatus < ?", ride.getRideIndex(),"4").find(BookingRouteDetailDT.class));

                        if (unfinishedRoutes.size() > 0)
                        {
                            tv_status.setText("Status: Active");
                        }
                        else
                        {
                            tv_status.setText("Status: Completed");

                        }
                    }
                } else {
                    tv_status.setText("Status: Not Yet Started");
                }

            } catch (Exception e) {
            }
            try {
                ArrayList<BookingRideinitiatorDetailDT> initiators = new ArrayList<>(DataSupport.where("bookingRideIndex = ?", ride.getRideIndex()).find(BookingRideinitiatorDetailDT.class));
                // With several initiator rows only the first is shown; with none, the label ends
                // after the colon.
                if (initiators.size() > 0)
                    tv_initby.setText("Initiated By: " + initiators.get(0).getEmployeeName());
                else
                    tv_initby.setText("Initiated By: ");
            } catch (Exception e) {
            }
            try {
                tv_remarks.setText("Remarks: " + ride.getRideRemarks());
            } catch (Exception e) {
            }
        } catch (Exception e) {
        }

        try
        {
            BookingController.getEmployeeType();
            // Set outside the big try block, so the map link is wired even when detail lookups
            // failed. It opens MapBookingFragment with mode 0 and an argument of the ride index
            // followed by ",Map view", for example "12,Map view".
            tv_view_map.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    ((MainActivity) activity).mNavController.pushFragment(MapBookingFragment.newInstance(0,ride.getRideIndex()+","+"Map view"));

                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }



}
