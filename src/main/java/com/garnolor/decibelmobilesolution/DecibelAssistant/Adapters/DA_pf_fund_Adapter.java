/*
 * Shows PF fund figures in a RecyclerView, one row per list entry with permanent withdrawal,
 * temporary withdrawal, temporary withdrawal recovery, rate and total. A single view type covers
 * every position, so onCreateViewHolder always inflates the PF row and MyViewHolder resolves five
 * TextViews once. onBindViewHolder writes each value into its view and applies the shared
 * edit_text_bg background again on every bind.
 */
package com.garnolor.decibelmobilesolution.DecibelAssistant.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.decibelmobilesolution.DecibelAssistant.Modal_Classes.pf_fund_modal_class;
import com.garnolor.decibelmobilesolution.R;

import java.util.List;

import org.litepal.LitePalApplication;

public class DA_pf_fund_Adapter extends RecyclerView.Adapter<DA_pf_fund_Adapter.MyViewHolder> {
    private List<pf_fund_modal_class> pf_fund;

    /**
     * This value equals Emp_roster in the roster adapter. View types only need to be distinct
     * within one adapter, so there is no conflict while each list has its own adapter.
     */
    public static final int PF_FUND= 3;
    /**
     * Holds the last inflated row, which the following holder constructor receives.
     */
    View  itemView;
    public DA_pf_fund_Adapter(List<pf_fund_modal_class> chatList_pf_fund) {
        pf_fund = chatList_pf_fund;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent,  int viewType) {
        if(viewType==PF_FUND){
            // Inflates with parent for layout params but leaves attaching to RecyclerView.
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pf_fund_inner_layout_mubeen,parent,false);
        }
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The entry is fetched before the type check, so position must be within the list.
        pf_fund_modal_class pfFund = pf_fund.get(position);

        if (holder.getItemViewType() == PF_FUND) {
            try {
                holder.permanent_withdrawl.setText(pfFund.getPF_Permanent_Withdrawal());
                // The background comes from the LitePal application context.
                // Context.getDrawable(int) needs API level 21 or later.
                holder.permanent_withdrawl.setBackground(LitePalApplication.getContext().getDrawable(R.drawable.edit_text_bg));

                holder.temp_withdrawl.setText(pfFund.getPF_Temporary_Withdrawal());
                holder.temp_withdrawl.setBackground(LitePalApplication.getContext().getDrawable(R.drawable.edit_text_bg));

                holder.temp_withdrawl_recovery.setText(pfFund.getPF_Temporary_Withdrawal_Recovery());

                holder.temp_withdrawl_recovery.setBackground(LitePalApplication.getContext().getDrawable(R.drawable.edit_text_bg));

                holder.rate.setText(pfFund.getRate_());

                holder.rate.setBackground(LitePalApplication.getContext().getDrawable(R.drawable.edit_text_bg));

                holder.total_pf.setText(pfFund.getTotal_PF());

                holder.total_pf.setBackground(LitePalApplication.getContext().getDrawable(R.drawable.edit_text_bg));

            } catch (Exception e) {

            }
        }

    }

    @Override
    public int getItemCount() {
        // The row count equals the list size, so an empty list shows nothing.
        return pf_fund.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Every position reports PF_FUND, so all rows share one recycle pool.
        return PF_FUND;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView permanent_withdrawl;
        TextView temp_withdrawl;
        TextView temp_withdrawl_recovery;
        TextView rate;
        TextView total_pf;
        /**
         * Finds the five ids in pf_fund_inner_layout_mubeen once, and later binds reuse them. A
         * missing id leaves that field null.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            permanent_withdrawl=itemView.findViewById(R.id.tv_permanent_withdrawl);
            temp_withdrawl=itemView.findViewById(R.id.tv_temp_withdrawl_assistant);
            temp_withdrawl_recovery=itemView.findViewById(R.id.tv_temp_withdrawl_recovery_assistant);
            rate=itemView.findViewById(R.id.tv_rate_assistant);
            total_pf=itemView.findViewById(R.id.tv_total_pf_assistant);
        }
    }
}
