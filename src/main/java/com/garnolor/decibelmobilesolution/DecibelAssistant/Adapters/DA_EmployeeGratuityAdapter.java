/*
 * Shows employee gratuity records in a RecyclerView, with one row for each list entry and eighteen
 * text fields copied from the model. getItemViewType reports a single type for every position, so
 * onCreateViewHolder always inflates the gratuity row. MyviewHolder looks up each TextView once,
 * and onBindViewHolder fills them from the entry at that position. The constructor keeps the
 * caller's list by reference, so the caller has to notify the adapter after it changes the list.
 */
package com.garnolor.decibelmobilesolution.DecibelAssistant.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.decibelmobilesolution.DecibelAssistant.Modal_Classes.Emp_Gratuity_modal_class;
import com.garnolor.decibelmobilesolution.R;

import java.util.List;

public class DA_EmployeeGratuityAdapter extends RecyclerView.Adapter<DA_EmployeeGratuityAdapter.MyviewHolder> {
    /**
     * The list is shared with the caller and read on every count and bind, so any position
     * RecyclerView passes in must be within its current size.
     */
    private List<Emp_Gratuity_modal_class> emp_gratuity;

    /**
     * This is the only view type the adapter produces, so the type checks in both
     * onCreateViewHolder and onBindViewHolder always match.
     */
    private static final int EMPLOYEE_GRATUITY = 1;
    /**
     * Holds the most recently inflated row. Each onCreateViewHolder call inflates a new view
     * before using this field, so every holder still gets its own view.
     */
    View itemView;






    public DA_EmployeeGratuityAdapter(List<Emp_Gratuity_modal_class> chatlist_emp_gratuity) {

        emp_gratuity = chatlist_emp_gratuity;
    }

    @NonNull
    @Override
    public MyviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        if (viewType == EMPLOYEE_GRATUITY) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.employee_gratuity_assistant, parent, false);
        }
        return new MyviewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyviewHolder holder, int position) {

        // The entry is fetched before the type check, so position must be a valid index into the
        // list.
        Emp_Gratuity_modal_class gratuity = emp_gratuity.get(position);


        if (holder.getItemViewType() == EMPLOYEE_GRATUITY) {
            try {

                holder.EmployeeName.setText(gratuity.getEmployeeName());

                holder.ServicePeriod.setText(gratuity.getServicePeriod());

                holder.GratuityPeriod.setText(gratuity.getGratuityPeriod());

                holder.GraduityYear.setText(gratuity.getGraduityYear());

                holder.GraduityMonth.setText(gratuity.getGraduityMonth());

                holder.GratuityDay.setText(gratuity.getGratuityDay());

                holder.GratuityAmoutYearly.setText(gratuity.getGratuityAmoutYearly());

                holder.GratuityAmoutMonthly.setText(gratuity.getGratuityAmoutMonthly());

                holder.GratuityAmoutDaily.setText(gratuity.getGratuityAmoutDaily());

                holder.TotalGratuityAmount.setText(gratuity.getTotalGratuityAmount());

                holder.GSal.setText(gratuity.getGSal());

                holder.CurrentGrossSalary.setText(gratuity.getCurrentGrossSalary());

                // Only a single space counts as empty here. For example, " " shows "(Empty)",
                // while "" or any other text is shown unchanged.
                if(gratuity.getEncGSal().equals(" ")) {
                    holder.EncGSal.setText("(Empty)");

                }else {
                    holder.EncGSal.setText(gratuity.getEncGSal());
                }

                holder.BasicSalary.setText(gratuity.getBasicSalary());

                // Putting the literal first means a null value skips the placeholder and goes to
                // the else branch instead of throwing.
                if(" ".equals(gratuity.getEncBSal())) {
                    holder.EncBSal.setText("(Empty)");
                }else {
                    holder.EncBSal.setText(gratuity.getEncBSal());
                }


                holder.ServiceStartDate.setText(gratuity.getServiceStartDate());

                holder.ServiceEndDate.setText(gratuity.getServiceEndDate());

                holder.OldGratuityPaid.setText(gratuity.getOldGratuityPaid());

            } catch (Exception e) {

            }
        }

    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so an empty list shows no rows and onBindViewHolder
        // is never called.
        return emp_gratuity.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Returning one constant for every position gives RecyclerView a single pool of recycled
        // gratuity rows.
        return EMPLOYEE_GRATUITY;
    }

    /**
     * This is a non-static inner class, so each holder keeps a reference to its enclosing adapter.
     */
    public class MyviewHolder extends RecyclerView.ViewHolder {

        TextView EmployeeName;
        TextView ServicePeriod;
        TextView GratuityPeriod;
        TextView GraduityYear;
        TextView GraduityMonth;
        TextView GratuityDay;
        TextView GratuityAmoutYearly;
        TextView GratuityAmoutMonthly;
        TextView GratuityAmoutDaily;
        TextView TotalGratuityAmount;
        TextView GSal;
        TextView CurrentGrossSalary;
        TextView EncGSal;
        TextView BasicSalary;
        TextView EncBSal;
        TextView ServiceStartDate;
        TextView ServiceEndDate;
        TextView OldGratuityPaid;


        /**
         * All eighteen views are resolved once per inflated row, so rebinding a recycled row needs
         * no further lookups. An id missing from employee_gratuity_assistant would leave that
         * field null.
         */
        public MyviewHolder(View itemView) {
            super(itemView);

            EmployeeName = itemView.findViewById(R.id.tv_emp_name_assistant);
            ServicePeriod = itemView.findViewById(R.id.tv_service_period_assistant);
            GratuityPeriod = itemView.findViewById(R.id.tv_gratuity_period_assistant);
            GraduityYear = itemView.findViewById(R.id.tv_gratuity_year_assistan);
            GraduityMonth = itemView.findViewById(R.id.tv_gratuity_month_assistant);
            GratuityDay = itemView.findViewById(R.id.tv_gratuity_day_assistant);
            GratuityAmoutYearly = itemView.findViewById(R.id.tv_gratuity_amount_yearly_assistant);
            GratuityAmoutMonthly = itemView.findViewById(R.id.tv_gratuity_amount_monthly_assistant);
            GratuityAmoutDaily = itemView.findViewById(R.id.tv_gratuity_amount_daily_assistant);
            TotalGratuityAmount = itemView.findViewById(R.id.tv_total_gratuity_amount_assistant);
            GSal = itemView.findViewById(R.id.tv_GSal_assistant);
            CurrentGrossSalary = itemView.findViewById(R.id.tv_current_gross_sal_assistant);
            EncGSal = itemView.findViewById(R.id.tv_EncGsal_assistant);
            BasicSalary = itemView.findViewById(R.id.tv_basic_salary_assistant);
            EncBSal = itemView.findViewById(R.id.tv_EncBSal_assistant);
            ServiceStartDate = itemView.findViewById(R.id.tv_service_startDate_assistant);
            ServiceEndDate=itemView.findViewById(R.id.tv_service_endDate_assistant);
            OldGratuityPaid = itemView.findViewById(R.id.tv_oldgradtuityPaid_assistant);

        }
    }
}
