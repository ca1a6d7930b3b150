/*
 * Feeds an expandable list with one group per BookingRideDetailDT in the given list. The children
 * of each group are the BookingRouteDetailDT rows stored through LitePal that share that ride's
 * rideIndex. Each group view is inflated anew and filled with the ride's index, purpose and
 * remarks. Its card gets a click handler that posts a ride-started status on a background thread
 * and pushes a map fragment for that ride onto MainActivity's navigation controller. Child rows
 * come from a fresh database query each time a count or child is asked for, so nothing is cached
 * between calls.
 */
package com.garnolor.decibelmobilesolution.Booking.Adapter;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.garnolor.decibelmobilesolution.Booking.BookingController;
import com.garnolor.decibelmobilesolution.Booking.Fragment.BookingExpandableFragment;
import com.garnolor.decibelmobilesolution.Booking.MapBookingFragment;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.BookingRideDetailDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.BookingRouteDetailDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.litepal.crud.DataSupport;

public class BookingExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * Each adapter keeps the activity it was built with.
     */
    private Activity activity;
    /**
     * Backing list of rides; the constructor replaces this empty list with the caller's list
     * object itself, so group positions index straight into it.
     */
    private ArrayList<BookingRideDetailDT> arrayList = new ArrayList<BookingRideDetailDT>();

    String inputText = "";

    public BookingExpandableAdapter(Activity context, ArrayList<BookingRideDetailDT> _arrayList) {

        this.arrayList = _arrayList;

        activity = context;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the whole list of routes for the ride, not the single route at childPosition;
        // the rideIndex is turned into text by concatenation because the query takes string
        // arguments.
        return DataSupport.where(" rideIndex = ? ", ""+this.arrayList.get(groupPosition).getRideIndex())
                .find(BookingRouteDetailDT.class);

    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which matches hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        try {
            LayoutInflater infalInflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A new row is inflated on every call without reusing convertView, and with no parent;
            // if inflation throws, the incoming convertView is returned unchanged.
            convertView = infalInflater.inflate(
                    R.layout.item_mybooking_child,
                    null);
        } catch (Exception e) {

        }
        return convertView;

    }


    @Override
    public int getChildrenCount(int groupPosition) {
        // Runs the same query as getChild on each call and counts the rows, so the child count
        // follows the database rather than the ride list.
        return DataSupport.where("rideIndex = ? ", ""+this.arrayList.get(groupPosition).getRideIndex()).find(BookingRouteDetailDT.class).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.arrayList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.arrayList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }


    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        // Held as final so the click listener below can read the ride after this method returns.
        final BookingRideDetailDT ride = (BookingRideDetailDT) getGroup(groupPosition);


        try {
            LayoutInflater infalInflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(
                    R.layout.item_mybooking_header,
                    null);
            CardView mainContainer = convertView.findViewById(R.id.main_container);
            // getEmployeeType parses the stored employee type; if that throws, the outer catch
            // skips the rest of the setup, and the row is returned without text or click handler.
            int loggedInUser = BookingController.getEmployeeType();
            int operatorType = AppConstants.BOOKING_DRIVER_TYPE;

            TextView ride_no = convertView.findViewById(R.id.ride_no);
            TextView purpose = convertView.findViewById(R.id.purpose);
            TextView remarks = convertView.findViewById(R.id.remarks);

            // Separate try so a failure while setting any text still lets the click listener be
            // attached below.
            try {
                ride_no.setText(ride.getRideIndex());
                purpose.setText(ride.getRideTravelPurposeIndexDesc());
                remarks.setText(ride.getRideRemarks());
            } catch (Exception e) {
            }

            TextView ride_start = convertView.findViewById(R.id.ride_start);
            mainContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.d("clicked " + ride.getRideIndex());
                    // The status update runs on AsyncTask's shared serial executor, off the UI
                    // thread, while navigation happens at once, so the map fragment can open
                    // before the update finishes.
                    AsyncTask.execute(new Runnable() {
                        @Override
                        public void run() {
                            // Route index "0" is passed for this ride-level start, unlike the
                            // per-route updates in BookingController.
                            BookingExpandableFragment.fragment.updateDriverStatus(activity, ride.getRideIndex(), "0", AppConstants.BOOKING_RIDE_STARTED);
                        }
                    });
                    ((MainActivity) activity).mNavController.pushFragment(MapBookingFragment.newInstance(0, ride.getRideIndex()+",Map view"));
                }
            });

        } catch (Exception e) {
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // False because ids are positions, which change when the ride list changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
