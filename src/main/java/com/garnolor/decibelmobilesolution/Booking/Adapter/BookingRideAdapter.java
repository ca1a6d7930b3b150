/*
 * Shows one row per route of a booked ride in a RecyclerView. Each row's pickup, drop-off,
 * contact, cost and date details come from LitePal tables, keyed by the route's ride and route
 * indexes. onBindViewHolder passes each BookingRouteDetailDT to the holder's setRouteData, which
 * fills the text views and wires two buttons: an "arrived" button that goes through
 * BookingController and a contact button that opens the dialer. Whose name and number appear
 * depends on the employee type given to the constructor: the driver type shows the ride's
 * initiator, and any other value shows the route's driver. Most lookups sit in their own try
 * block, so a missing row blanks or skips only its own field.
 */
package com.garnolor.decibelmobilesolution.Booking.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.decibelmobilesolution.Booking.BookingController;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.BookingDriverDetailbodyDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.BookingPassengerDetailsDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.BookingRidePickUpDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.BookingRidedropOffDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.BookingRideinitiatorDetailDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.BookingRouteCostInfoDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.BookingRouteDetailDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.R;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.List;

import org.litepal.crud.DataSupport;

public class BookingRideAdapter extends RecyclerView.Adapter<BookingRideAdapter.HomeRecyclerviewViewHolder> {
    /**
     * Held by reference; getItemCount and binding read it directly, so it must not be null.
     */
    private List<BookingRouteDetailDT> list;
    Activity activity;
    /**
     * Compared with AppConstants.BOOKING_DRIVER_TYPE in setRouteData; any other value selects the
     * driver-detail branch.
     */
    int EmployeeType=0;
    public BookingRideAdapter(List<BookingRouteDetailDT> list, Activity _activity,int _employeeType) {
        this.list = list;
        this.activity = _activity;
        EmployeeType =_employeeType;
    }

    @Override
    public HomeRecyclerviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row inflates item_mybooking_child; attachToRoot is false because RecyclerView
        // attaches the view itself.
        return new HomeRecyclerviewViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_mybooking_child, parent, false));
    }


    @Override
    public void onBindViewHolder(final HomeRecyclerviewViewHolder holder, final int position) {
        // position indexes straight into list, so the list must hold at least getItemCount()
        // entries while binding.
        holder.setRouteData(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();

    }

    protected class HomeRecyclerviewViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_routName, tv_car_type, tv_name, tv_cost, tv_duration_distance, tv_date;
        private Button ride_contact,ride_arrived;
        /**
         * Phone number for the row's contact button; it belongs to the holder and is refilled on
         * every bind.
         */
        String Cellno;
        public HomeRecyclerviewViewHolder(View itemView) {
            super(itemView);
            tv_routName = itemView.findViewById(R.id.tv_routName);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_car_type = itemView.findViewById(R.id.tv_car_type);
            ride_contact = itemView.findViewById(R.id.ride_contact);
            ride_arrived = itemView.findViewById(R.id.ride_arrived);
            tv_cost = itemView.findViewById(R.id.tv_cost);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_duration_distance = itemView.findViewById(R.id.tv_duration_distance);

        }


        void setRouteData(final BookingRouteDetailDT item) {
            // Reset first because holders are recycled; without it, a row whose lookup fails would
            // dial the number of the row bound before it.
            Cellno = "";
            try {
                // A failure while setting the arrived button's state is logged and binding goes
                // on.
                BookingController.setButtonState(item.getRideIndex(),item.getRouteIndex(),ride_arrived);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            try
            {
                ride_arrived.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The click sends the reached-at-pickup status for this row's ride and
                        // route, and passes the button so the service call can act on it.
                        BookingController.updateDriverStatusService(activity,item.getRideIndex(),item.getRouteIndex(),AppConstants.BOOKING_REACHED_AT_PICKUP, ride_arrived);
                    }
                });
                ride_contact.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cellno is read when the button is tapped, not captured at bind time, so
                        // the number comes from the holder's latest binding. ACTION_DIAL opens the
                        // dialer with the number filled in and does not place the call itself.
                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                        try
                        {
                            // A null or empty Cellno skips dialing.
                            if (Cellno != null && !Cellno.isEmpty()){
                                callIntent.setData(Uri.parse("tel:"+Cellno));
                                Logger.d("calling "+Cellno);
                                activity.startActivity(callIntent);
                            }
                            // Visibility is also set during binding.
                            if (Cellno == null || Cellno.isEmpty())
                            {
                                ride_contact.setVisibility(View.GONE);
                            }else{
                                ride_contact.setVisibility(View.VISIBLE);
                            }
                        }
                        catch (Exception ae){
                        }

                    }
                });

                // findFirst returns null when no row matches. The pickup is null-checked before
                // the date is set, while the route line below relies on its catch instead.
                BookingRidePickUpDT bookingRidePickUpDT = DataSupport.where("bookingRideIndex = ? AND bookingRouteIndex = ?", item.getRideIndex(),item.getRouteIndex()).findFirst(BookingRidePickUpDT.class);
                BookingRidedropOffDT bookingRidedropOffDT = DataSupport.where("bookingRideIndex = ? AND bookingRouteIndex = ?", item.getRideIndex(), item.getRouteIndex()).findFirst(BookingRidedropOffDT.class);
                Logger.d("EmployeeType: "+ EmployeeType);
                String empname = "";

                try {
                    // For the driver type, the passenger name is read first. It is then replaced
                    // by the name and number of this ride's initiator. If the second lookup fails,
                    // the passenger name stays and Cellno stays empty.
                    if (EmployeeType == AppConstants.BOOKING_DRIVER_TYPE)
                    {
                        // If no passenger row exists, this dereference throws and the outer catch
                        // also skips the initiator lookup, so the name stays empty.
                        BookingPassengerDetailsDT bookingPassengerDetailsDT = DataSupport.where("bookingRideIndex = ? AND bookingRouteIndex = ?", item.getRideIndex(), item.getRouteIndex()).findFirst(BookingPassengerDetailsDT.class);
                        empname=bookingPassengerDetailsDT.getEmployeeName();
                        Logger.d("calling_1 " + empname);
                        try {
                            // The initiator is looked up by ride index alone, so every route of
                            // one ride shows the same initiator.
                            BookingRideinitiatorDetailDT initiatorDetail = DataSupport.where("bookingRideIndex = ?", item.getRideIndex()).findFirst(BookingRideinitiatorDetailDT.class);
                            empname = initiatorDetail.getEmployeeName();
                            Cellno=initiatorDetail.getCellno();
                            Logger.d("calling_3 " + Cellno+" : "+empname);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    else
                    {
                        // This table's columns are named rideIndex and routIndex, unlike the
                        // bookingRideIndex and bookingRouteIndex columns used by the other
                        // lookups.
                        BookingDriverDetailbodyDT bookingDriverDetailbodyDT = DataSupport.where("rideIndex = ? AND routIndex = ?", item.getRideIndex(), item.getRouteIndex()).findFirst(BookingDriverDetailbodyDT.class);
                        empname=bookingDriverDetailbodyDT.getEmployeeName();
                        Cellno=bookingDriverDetailbodyDT.getCellno();
                        Logger.d("calling_2 " + Cellno);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Hides the contact button whenever no number was found, so a row without a
                // contact shows no button.
                ride_contact.setVisibility(Cellno == null || Cellno.isEmpty() ? View.GONE : View.VISIBLE);

                try {
                    tv_name.setText("Name: " + empname);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // When the pickup row is missing, tv_date is left untouched and may still show
                // text from the layout or from an earlier binding of this holder.
                if (bookingRidePickUpDT != null) {
                    try {
                        tv_date.setText("Date: " + AppHelper.getFormatedDateFromServerForDisplay(bookingRidePickUpDT.getDate()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                try {
                    // A null pickup or drop-off throws here; the catch clears the route text so it
                    // does not keep an earlier row's value.
                    tv_routName.setText("Route: " + bookingRidePickUpDT.getPoint() + " To " + bookingRidedropOffDT.getPoint());
                } catch (Exception e) {
                    tv_routName.setText("");
                    e.printStackTrace();
                }


                try {
                    BookingRouteCostInfoDT bookingRouteCostInfoDT = DataSupport.where("bookingRideIndex = ? AND bookingRouteIndex = ?", item.getRideIndex(), item.getRouteIndex()).findFirst(BookingRouteCostInfoDT.class);
                    // Without a cost row, tv_cost is left as it was, the same as tv_date above.
                    if (bookingRouteCostInfoDT!= null)
                    {
                        tv_cost.setText("Cost: " + bookingRouteCostInfoDT.getTotalCharges());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try
                {
                    tv_car_type.setText("Vehical: "+item.getCarTypeIndexDesc());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                try {
                    // The distance comes from one shared preference key, not from this route, so
                    // every row shows the same value, or "Distance: " when the key is unset.
                    tv_duration_distance.setText("Distance: " + Prefs.getString(AppConstants.BOOKING_DISTANT_DURATION, ""));
                } catch (Exception e) {
                }
            }
            catch (Exception e)
            {
                // A failure outside the inner try blocks, such as in the pickup or drop-off
                // queries, ends binding here and leaves the later fields unset.
                e.printStackTrace();
                Logger.d("phata "+e.getMessage());
            }


        }

    }

}
