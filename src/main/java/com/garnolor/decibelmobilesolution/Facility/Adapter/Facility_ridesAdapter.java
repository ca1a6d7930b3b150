/*
 * RecyclerView adapter that shows rides, one ride_screen_layout row per RideModalClassDT, with a
 * bold label in front of the vehicle, date-time and duration values. Every position reports the
 * single view type MY_RIde, so each holder is inflated from the same layout and bound by the same
 * branch. The list passed to the constructor is held by reference and read on each bind and count.
 */
package com.garnolor.decibelmobilesolution.Facility.Adapter;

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

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.RideModalClassDT;
import com.garnolor.decibelmobilesolution.R;

import java.util.List;

public class Facility_ridesAdapter extends RecyclerView.Adapter<Facility_ridesAdapter.MyviewHolder> {
    private List<RideModalClassDT> myRide;
    private static final int MY_RIde = 1;
    View itemView;
    static Activity activity;


    /**
     * Stores the activity in a static field shared by all adapters and returns the class object,
     * not an adapter instance.
     */
    public static Class<Facility_ridesAdapter> newInstance(Activity _activity) {
        activity = _activity;
        return Facility_ridesAdapter.class;
    }


    public Facility_ridesAdapter(List<RideModalClassDT> myRide) {
        {
            this.myRide = myRide;
        }
    }


    @Override
    public Facility_ridesAdapter.MyviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType always returns MY_RIde, so this branch always inflates; the view goes
        // into the itemView field, which is overwritten on each call.
        if (viewType == MY_RIde) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ride_screen_layout, parent, false);
        }
        return new Facility_ridesAdapter.MyviewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(Facility_ridesAdapter.MyviewHolder holder, int position) {
        RideModalClassDT rideModalClassDT = myRide.get(position);
        if (holder.getItemViewType() == MY_RIde) {
            // An exception from any getter or setter is caught, so the row keeps only the text set
            // before the failure.
            try {
                holder.ride_name.setText(rideModalClassDT.getName());
                holder.ride_pick_drop.setText(rideModalClassDT.getRoute());

                String designation = rideModalClassDT.getDesignation();
                SpannableString designationSpannableString = new SpannableString("Vehicle: " + designation);
                // The span 0 to 9 covers "Vehicle: " (nine characters including the space), so
                // only the label is bold. The 15 and 10 below match "Date and Time: " and
                // "Duration: " the same way, so changing a label needs its end index changed too.
                designationSpannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.vehicle_details.setText(designationSpannableString);

                String time_and_date = rideModalClassDT.getTime_and_date();
                SpannableString time_and_dateSpannableString = new SpannableString("Date and Time: " + time_and_date);
                time_and_dateSpannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.ride_date_time.setText(time_and_dateSpannableString);

                String numberOfHours = rideModalClassDT.getNumberOfHours();
                SpannableString numberOfHoursSpannableString = new SpannableString("Duration: " + numberOfHours);
                numberOfHoursSpannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.ride_duration.setText(numberOfHoursSpannableString);


            } catch (Exception ignored) {

            }
        }



    }

    @Override
    public int getItemCount() {
        // The count follows the held list, so changes to that list appear after the matching
        // notify call.
        return myRide.size();
    }

    @Override
    public int getItemViewType(int position) {
        return MY_RIde;
    }


    /**
     * Looks up the seven TextViews once per inflated row, so binding does not repeat findViewById
     * calls.
     */
    public class MyviewHolder extends RecyclerView.ViewHolder {
        TextView ride_name, vehicle_details, ride_pick_drop, ride_date_time, ride_duration, ride_mapView, ride_start;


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
}
