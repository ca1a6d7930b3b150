package com.garnolor.decibelmobilesolution.Tracking.SalesForceTracking.Adapters;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.vipulasri.timelineview.TimelineView;
import com.garnolor.decibelmobilesolution.Attendance.Adapters.AttendanceLogLegendAdapter;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TrackingDataDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.R;

import java.util.List;

    /**
     * Draws tracking events as a timeline. It keeps the list it is given, not a copy, so outside
     * changes show after a notify.
     */
    public class TrackingDataAdapter extends RecyclerView.Adapter<TrackingDataAdapter.MyViewHolder> {

        private List<TrackingDataDT> list;

        public TimelineView mTimelineView;


        /**
         * The line type depends on position and count, so the first and last rows get end caps.
         * Appending items changes the type of the old last row.
         */
        @Override
        public int getItemViewType(int position) {
            return TimelineView.getTimeLineViewType(position,getItemCount());
        }

        public TrackingDataAdapter(List<TrackingDataDT> dlist) {
            list = dlist;
        }

        @Override
        public MyViewHolder onCreateViewHolder (ViewGroup parent,int viewType){
            // Inflated without a parent, so the layout params of the XML root are not applied.
            View view = View.inflate(parent.getContext(), R.layout.item_tracking_timeline, null);

            return new MyViewHolder(view, viewType);
        }

        @Override
        public void onBindViewHolder (MyViewHolder holder,final int position){

            final TrackingDataDT dt=list.get(position);
            // The type must contain a space, and its second word is shown upper-cased, e.g. "Check
            // in" shows "IN". A type without a space throws.
            holder.tv_type.setText(dt.getType().split(" ")[1].toUpperCase());
            holder.tv_time.setText(AppHelper.getFormatedDateTimeFromServerForDisplay(dt.getTime().trim()));
            holder.tv_fence.setText(dt.getFenceName());
            holder.tv_emp_name.setText(dt.getEmployeename());
            // The test uses the shown upper-cased label. Any label without "IN" gets the second color.
            holder.date_container.setBackground(AttendanceLogLegendAdapter.makeShape(Color.parseColor(dt.getType().split(" ")[1].toUpperCase().contains("IN")?"#00a99d":"#ff8b33")));

        }

        @Override
        public int getItemCount () {
            return list.size();
        }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_type,tv_time,tv_fence,tv_emp_name;
        RelativeLayout date_container;

        public MyViewHolder(View view, int viewType) {
            super(view);
            // Each new holder overwrites this shared field, so it refers only to the most recently
            // created row.
            mTimelineView = view.findViewById(R.id.timeline);
            tv_type=(TextView)view.findViewById(R.id.tv_type);
            tv_time=(TextView)view.findViewById(R.id.tv_time);
            tv_fence=(TextView)view.findViewById(R.id.tv_fence);
            tv_emp_name=(TextView)view.findViewById(R.id.tv_emp_name);
            date_container=(RelativeLayout)view.findViewById(R.id.date_container);
            // viewType is the timeline line type returned by getItemViewType.
            mTimelineView.initLine(viewType);
        }
    }
}
