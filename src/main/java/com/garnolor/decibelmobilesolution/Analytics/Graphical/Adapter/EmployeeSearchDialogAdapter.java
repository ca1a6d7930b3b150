/*
 * RecyclerView adapter for an employee search list that reuses the item_pay row layout to show
 * each employee's name. Tapping a row asks the GraphDetailFragment reached through its static
 * fragment field to load that employee's details. It passes along the context and activity given
 * to this adapter, with the employee index as a string.
 */
package com.garnolor.decibelmobilesolution.Analytics.Graphical.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.decibelmobilesolution.Analytics.Graphical.Fragment.GraphDetailFragment;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.AnalyticsActualEmployeesListDT;
import com.garnolor.decibelmobilesolution.R;

import java.util.List;

public class EmployeeSearchDialogAdapter extends RecyclerView.Adapter<EmployeeSearchDialogAdapter.EmployeeSearchviewViewHolder> {

    /**
     * Kept only to be passed on when a row is tapped; neither is used for inflation, which takes
     * the parent's context.
     */
    private Context context;
    private Activity activity;
    private List<AnalyticsActualEmployeesListDT> list;

    public EmployeeSearchDialogAdapter(List<AnalyticsActualEmployeesListDT> games, Context _context, Activity _activity) {
        this.list = games;
        this.context = _context;
        this.activity = _activity;
    }

    @Override
    public EmployeeSearchviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same row layout used by AnalysisAdapter, with title and container ids.
        return new EmployeeSearchviewViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay, parent, false));
    }

    @Override
    public void onBindViewHolder(EmployeeSearchviewViewHolder holder, int position) {
        holder.setDecibelFeaturesData(list.get(position));
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so the count follows changes the caller makes to it.
        return list.size();
    }

    protected class EmployeeSearchviewViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private RelativeLayout container;

        public EmployeeSearchviewViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            container = itemView.findViewById(R.id.container);
        }

        /**
         * The name is trimmed before display, so leading and trailing spaces from the data do not
         * show.
         */
        void setDecibelFeaturesData(final AnalyticsActualEmployeesListDT item) {

            try {
                // If the name is null, trim throws and the row is shown with empty text.
                title.setText(item.getEmployeeName().trim());
            } catch (Exception e) {
                title.setText("");

            }

            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Appending the index to an empty string turns it into text; the third
                    // argument is always null from this adapter.
                    GraphDetailFragment.fragment.callEmployeeDetail(context,activity,null,item.getEmployeeIndex()+"");
                }
            });
        }
    }
}
