/*
 * Shows a list of DecibelAssistantAttendanceLogDT records as attendance cards, one per row. Every
 * row reports the same view type, so each holder comes from the same card layout and any holder
 * can be recycled for any row. Binding copies the punch times, fences and roster code into the
 * card. It turns the record's date, through DateTimeDT, into a day label and a "month year" label,
 * and paints an oval badge behind the date in the record's colour.
 */
package com.garnolor.decibelmobilesolution.DecibelAssistant.Adapters;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.DateTimeDT;
import com.garnolor.decibelmobilesolution.DecibelAssistant.DecibelAssistantAttendanceLogDT;
import com.garnolor.decibelmobilesolution.R;
import com.orhanobut.logger.Logger;

import java.util.List;

public class DA_AttendanceLogAdapter extends RecyclerView.Adapter<DA_AttendanceLogAdapter.MyViewHolder> {

    private List<DecibelAssistantAttendanceLogDT> attendanceLogDTList;
    private static final int ATTENDANCE_LOG = 0;

    /**
     * Last view created by onCreateViewHolder; it is replaced on each call and holds no per-row
     * state.
     */
    View itemView;

    @Override
    public int getItemViewType(int position) {
        Logger.d("position: " + position);
        return ATTENDANCE_LOG;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so the caller must call the adapter's
     * notify methods after changing it.
     */
    public DA_AttendanceLogAdapter(List<DecibelAssistantAttendanceLogDT> chatlist) {
        attendanceLogDTList = chatlist;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView remarks, punch_out_fence, punch_in_fence, punch_out_time, punch_in_time, month, date;
        RelativeLayout date_container;

        public MyViewHolder(View view) {
            super(view);

            remarks =  view.findViewById(R.id.remarks);
            punch_out_fence =  view.findViewById(R.id.punch_out_fence);
            punch_in_fence =  view.findViewById(R.id.punch_in_fence);
            punch_out_time =  view.findViewById(R.id.punch_out_time);
            punch_in_time =  view.findViewById(R.id.punch_in_time);
            month =  view.findViewById(R.id.month);
            date =  view.findViewById(R.id.date);
            date_container =  view.findViewById(R.id.date_container);

        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Always true, because getItemViewType returns only ATTENDANCE_LOG; for any other type
        // itemView would keep the previous view, so a new type needs its own branch.
        if (viewType == ATTENDANCE_LOG) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_inner_recyclerview_item, parent, false);
        }

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        DecibelAssistantAttendanceLogDT attendanceLog = attendanceLogDTList.get(position);
        if (holder.getItemViewType() == ATTENDANCE_LOG){

            try {
                holder.punch_in_time.setText(attendanceLog.getPunchIn());
            }catch (Exception e){
                holder.punch_in_time.setText(attendanceLog.getPunchIn());
            }
            try {
                holder.punch_out_time.setText(attendanceLog.getPunchOut());
            }catch (Exception e){
                holder.punch_out_time.setText(attendanceLog.getPunchOut());
            }
            holder.punch_in_fence.setText(attendanceLog.getPunchInFence());
            holder.punch_out_fence.setText(attendanceLog.getPunchOutFence());

            // DateTimeDT is built from the raw Date string; the month label joins its month and
            // year with one space.
            DateTimeDT dateTimeDT = new DateTimeDT(attendanceLog.getDate());
            holder.date.setText(dateTimeDT.getDate());
            holder.month.setText(dateTimeDT.getMonth() + " " + dateTimeDT.getYear());
            holder.remarks.setText(attendanceLog.getRosterCode());
            // ColorCode must be a string Color.parseColor accepts, such as "#4CAF50". Anything
            // else, including the "" default, leaves the badge without a background.
            try {
                holder.date_container.setBackground(makeShape(Color.parseColor(attendanceLog.getColorCode())));
            } catch (Exception e) {
                holder.date_container.setBackground(null);
            }
        }
    }

    /**
     * Builds a filled oval in the given ARGB colour; as a view background it is stretched to the
     * view's bounds, so a square container gives a circle and a wider one an ellipse.
     */
    private ShapeDrawable makeShape(int color) {
        ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
        shapeDrawable.getPaint().setColor(color);
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        shapeDrawable.getPaint().setStrokeWidth(5);
        // Anti-aliasing smooths the oval's curved edge.
        shapeDrawable.getPaint().setAntiAlias(true);
        return shapeDrawable;
    }

    @Override
    public int getItemCount() {
        return attendanceLogDTList.size();
    }

}
