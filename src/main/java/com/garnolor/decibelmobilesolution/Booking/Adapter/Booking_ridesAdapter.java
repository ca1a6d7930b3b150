/*
 * Shows a list of RideModalClassDT entries in a RecyclerView, one card per entry with its name,
 * route, vehicle, date and time, and duration. Every position reports the single view type
 * MY_RIde, so onCreateViewHolder always inflates ride_screen_layout and onBindViewHolder always
 * takes the filling branch. Labels are bolded with spans, and the map text opens
 * MapBookingFragment through MainActivity's navigation controller.
 */
package com.garnolor.decibelmobilesolution.Booking.Adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.decibelmobilesolution.Booking.MapBookingFragment;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.RideModalClassDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;

import java.util.List;

public class Booking_ridesAdapter extends RecyclerView.Adapter<Booking_ridesAdapter.MyviewHolder> {

    private  List<RideModalClassDT> myRide;
    private static final int MY_RIde=1;
    /**
     * Holds the last inflated row; it is assigned only when viewType equals MY_RIde, which
     * getItemViewType always returns.
     */
    View itemView;
    static Activity activity;

    /**
     * Stores the Activity in a static field shared by all instances and returns the class object;
     * the map click below uses MainActivity.activity instead.
     */
    public static Class<Booking_ridesAdapter> newInstance(Activity _activity) {
        activity = _activity;
        return Booking_ridesAdapter.class;
    }


    public Booking_ridesAdapter(List<RideModalClassDT> myRide) {
        this.myRide = myRide;
    }

    public class MyviewHolder extends RecyclerView.ViewHolder{

        TextView ride_name,vehicle_details,ride_pick_drop,ride_date_time,ride_duration,ride_start,ride_mapView;


        public MyviewHolder(View itemView) {
            super(itemView);
            ride_name = itemView.findViewById(R.id.tv_rideName);
            vehicle_details = itemView.findViewById(R.id.tv_vehicleDetails);
            ride_pick_drop = itemView.findViewById(R.id.tv_pick_drop);
            ride_date_time = itemView.findViewById(R.id.tv_date_time_ride);
            ride_duration = itemView.findViewById(R.id.tv_duration_ride);
            ride_mapView = itemView.findViewById(R.id.ride_map_view);
            ride_start = itemView.findViewById(R.id.ride_start);
        }
    }

    @Override
    public MyviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if(viewType == MY_RIde)
            itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.ride_screen_layout, parent, false);
        return new MyviewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyviewHolder holder, final int position) {
        RideModalClassDT model_class =  myRide.get(position);

        if(holder.getItemViewType()==MY_RIde){
           // An exception anywhere in this block silently stops filling the rest of the row; views
           // already set keep their new values.
           try {
               holder.ride_name.setText(model_class.getName());
               holder.ride_pick_drop.setText(model_class.getRoute());
               String vehicle_details = model_class.getDesignation();
               SpannableString vehicleText = new SpannableString("Vehicle: " + vehicle_details);
               // Bold covers exactly the label: "Vehicle: " is 9 characters, so the span from 0 to
               // 9 ends before the value.
               vehicleText.setSpan(new StyleSpan(Typeface.BOLD), 0, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
               holder.vehicle_details.setText(vehicleText);
               String date_time = model_class.getTime_and_date();
               SpannableString dateTimeText = new SpannableString("Date and Time: " + date_time);
               // "Date and Time: " is 15 characters, so the span from 0 to 15 bolds only the
               // label.
               dateTimeText.setSpan(new StyleSpan(Typeface.BOLD), 0, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
               holder.ride_date_time.setText(dateTimeText);
               String duration = model_class.getNumberOfHours();
               SpannableString durationText = new SpannableString("Duration: " + duration);
               // "Duration: " is 10 characters, so the span from 0 to 10 bolds only the label.
               durationText.setSpan(new StyleSpan(Typeface.BOLD), 0, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
               holder.ride_duration.setText(durationText);
               // The map argument is "Map View," followed by a fixed place string with its commas
               // removed, sent with mode 5, so every row opens the same map.
               holder.ride_mapView.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {

                       ((MainActivity) MainActivity.activity).mNavController.pushFragment(MapBookingFragment.newInstance(5, "Map View," + "Nazimabad,Karachi-Jauhar,karachi".replace(",","")));

                   }
               });
           }catch (Exception e){

           }
        }

    }

    @Override
    public int getItemCount() {
        return myRide.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Always one type, so RecyclerView keeps a single pool of these holders.
        return MY_RIde;
    }
}
