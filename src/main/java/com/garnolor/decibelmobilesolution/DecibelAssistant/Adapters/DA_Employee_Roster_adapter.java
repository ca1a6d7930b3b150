/*
 * Shows employee roster entries in a RecyclerView, one row per list item giving a date or period
 * with its time in and time out. A single view type covers every position, so onCreateViewHolder
 * always inflates the roster row and MyViewHolder finds the three TextViews once. onBindViewHolder
 * writes the item's text into each view and applies the same background drawable to all three.
 */
package com.garnolor.decibelmobilesolution.DecibelAssistant.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.decibelmobilesolution.DecibelAssistant.Modal_Classes.emp_roster_modal_class;
import com.garnolor.decibelmobilesolution.R;

import java.util.List;

import org.litepal.LitePalApplication;

public class DA_Employee_Roster_adapter  extends RecyclerView.Adapter<DA_Employee_Roster_adapter.MyViewHolder> {
    private List<emp_roster_modal_class> emp_roster_modal;

    /**
     * This value is returned for every position, and it only has to stay consistent between
     * getItemViewType and the checks in this adapter.
     */
    public static final int Emp_roster= 3;
    /**
     * Holds the last inflated row; each holder is given the view inflated just before it is
     * created.
     */
    View itemView;





    public DA_Employee_Roster_adapter(List<emp_roster_modal_class> chatList_emp_roster) {
        emp_roster_modal = chatList_emp_roster;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        if (viewType == Emp_roster) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.employee_roster_inner, parent, false);
        }
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Read before the type check, so position must lie within the list.
        emp_roster_modal_class roster = emp_roster_modal.get(position);


        if (holder.getItemViewType() == Emp_roster) {
            try {
                holder.dateTime_period.setText(roster.getDate_time());
                // The drawable comes from the LitePal application context rather than the row's
                // own context. Context.getDrawable(int) requires API level 21 or later.
                holder.dateTime_period.setBackground(LitePalApplication.getContext().getDrawable(R.drawable.edit_text_bg));
                holder.time_in.setText(roster.getTime_in());
                holder.time_in.setBackground(LitePalApplication.getContext().getDrawable(R.drawable.edit_text_bg));
                holder.time_out.setText(roster.getTime_out());
                holder.time_out.setBackground(LitePalApplication.getContext().getDrawable(R.drawable.edit_text_bg));
            } catch (Exception e) {

            }
        }

    }

    @Override
    public int getItemCount() {
        // An empty list yields zero rows.
        return emp_roster_modal.size();
    }


    @Override
    public int getItemViewType(int position) {
        return Emp_roster;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView dateTime_period;
        TextView time_in;
        TextView time_out;


        /**
         * Looks up the three ids in employee_roster_inner once, and bind reuses the views on every
         * recycle.
         */
        public MyViewHolder(View itemView) {
            super(itemView);

            dateTime_period = itemView.findViewById(R.id.tv_roster_dt);
            time_in = itemView.findViewById(R.id.tv_roster_timeIn);
            time_out = itemView.findViewById(R.id.tv_roster_timeOut);
        }
    }
}
