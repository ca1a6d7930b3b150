/*
 * Renders RealTimeTrackingDT rows as a vertical timeline in a RecyclerView. getItemViewType asks
 * TimelineView for a type based on the position and the item count, and that type is passed into
 * each holder. Each bind writes the date-time, time and location name, then paints the date
 * container with a shape from AttendanceLogLegendAdapter.
 */
package com.garnolor.decibelmobilesolution.RealTimeTracking;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.vipulasri.timelineview.TimelineView;
import com.garnolor.decibelmobilesolution.Attendance.Adapters.AttendanceLogLegendAdapter;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.RealTimeTrackingDT;
import com.garnolor.decibelmobilesolution.R;
import com.orhanobut.logger.Logger;

import java.util.List;

public class RealTimeTrackingReportAdapter extends RecyclerView.Adapter<RealTimeTrackingReportAdapter.MyViewHolder> {

    /**
     * Held by reference, so getItemCount reports the size of the caller's list as it is now.
     */
    private List<RealTimeTrackingDT> list;
    public TimelineView mTimelineView;


    /**
     * The type depends on both the position and the total count, so a row's type can change when
     * the list grows or shrinks.
     */
    public int getItemViewType(int position) {
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }

    public RealTimeTrackingReportAdapter(List<RealTimeTrackingDT> dlist) {
        list = dlist;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with no parent, so the row takes no layout parameters from the RecyclerView.
        View v = View.inflate(parent.getContext(), R.layout.item_real_time_tracking_report, null);
        Logger.d("test_3:");
        return new MyViewHolder(v, viewType);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        RealTimeTrackingDT dto = list.get(position);
        Logger.d("test_4");
        // Exceptions are swallowed. A null date-time, for example, leaves the fields set before it
        // filled and the background unchanged.
        try {

            holder.date_time.setText(dto.getDatetime());
            holder.time.setText(dto.getTime());
            holder.location_name.setText(dto.getLocationName());
            holder.date_container.setBackground(AttendanceLogLegendAdapter.makeShape(dto.getDatetime().contains("IN") ? Color.parseColor("#00a99d") : Color.parseColor("#00a99d")));

        } catch (Exception ignored) {
        }

    }

    @Override
    public int getItemCount() {

        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView date_time, month, time, location_name;
        RelativeLayout date_container;

        public MyViewHolder(View view, int viewType) {
            super(view);
            date_time = view.findViewById(R.id.date_time);
            month = view.findViewById(R.id.month);
            time = view.findViewById(R.id.time);
            location_name = view.findViewById(R.id.location_name);
            date_container = view.findViewById(R.id.date_container);
        }
    }
}
