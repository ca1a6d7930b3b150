/*
 * Lists leave balances in a RecyclerView, one row per entry showing description, opening, allowed,
 * availed, deducted, encashed and balance values. getItemViewType reports one type for all
 * positions, so onCreateViewHolder always inflates the leave-balance row, and MyViewHolder
 * resolves the seven TextViews once. Each time a row is bound or rebound, onBindViewHolder copies
 * every model value into its TextView and sets the same edit_text_bg background on all seven. The
 * constructor keeps the given list by reference and reads it on every count and bind.
 */
package com.garnolor.decibelmobilesolution.DecibelAssistant.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.decibelmobilesolution.DecibelAssistant.Modal_Classes.leave_balance_modal_class;
import com.garnolor.decibelmobilesolution.R;

import java.util.List;

import org.litepal.LitePalApplication;

public class DA_leave_balanceAdapter extends RecyclerView.Adapter<DA_leave_balanceAdapter.MyViewHolder> {
    /**
     * Indexed directly by position in onBindViewHolder, so the list must not shrink without
     * notifying the adapter.
     */
    private List<leave_balance_modal_class> leave_balance;

    /**
     * This constant is returned for every position, and both create and bind compare against it.
     */
    public static final int Leave_Balance= 2;
    /**
     * Holds the most recently inflated row, which is passed straight to the new holder.
     */
    View itemView;





    public DA_leave_balanceAdapter(List<leave_balance_modal_class> chatList_leave_balance) {

        leave_balance = chatList_leave_balance;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        if (viewType == Leave_Balance) {
            // attachToRoot is false because RecyclerView adds the row to parent itself.
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.leave_balance_mubeen, parent, false);
        }
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The entry is taken before the type check, so position must be a valid index.
        leave_balance_modal_class leaveBalance = leave_balance.get(position);


        if (holder.getItemViewType() == Leave_Balance) {
            try {
                holder.leave_desc.setText(leaveBalance.getLeave_description());

                // Setting the background during binding means a recycled row always ends up with
                // the same drawable, whatever it showed before. The drawable comes from the
                // LitePal application context.
                holder.leave_desc.setBackground(LitePalApplication.getContext().getDrawable(R.drawable.edit_text_bg));

                holder.opening.setText(leaveBalance.getOpening());
                holder.opening.setBackground(LitePalApplication.getContext().getDrawable(R.drawable.edit_text_bg));

                holder.allowed.setText(leaveBalance.getAllowed());

                holder.allowed.setBackground(LitePalApplication.getContext().getDrawable(R.drawable.edit_text_bg));

                holder.availed.setText(leaveBalance.getAvailed());

                holder.availed.setBackground(LitePalApplication.getContext().getDrawable(R.drawable.edit_text_bg));

                holder.deducted.setText(leaveBalance.getDeducted());

                holder.deducted.setBackground(LitePalApplication.getContext().getDrawable(R.drawable.edit_text_bg));

                holder.encashed.setText(leaveBalance.getEncashed());

                holder.encashed.setBackground(LitePalApplication.getContext().getDrawable(R.drawable.edit_text_bg));

                holder.balance.setText(leaveBalance.getBalance());

                holder.balance.setBackground(LitePalApplication.getContext().getDrawable(R.drawable.edit_text_bg));

            } catch (Exception e) {

            }
        }

    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows and no bind calls.
        return leave_balance.size();
    }


    @Override
    public int getItemViewType(int position) {
        return Leave_Balance;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView leave_desc;
        TextView opening;
        TextView allowed;
        TextView availed;
        TextView deducted;
        TextView encashed;
        TextView balance;
        /**
         * The seven ids are looked up in leave_balance_mubeen once per inflated row. An id that
         * layout lacks would leave its field null.
         */
        public MyViewHolder(View itemView) {
            super(itemView);


            leave_desc = itemView.findViewById(R.id.tv_leave_desc_assistant);
            opening= itemView.findViewById(R.id.tv_opening_assistant);
            allowed= itemView.findViewById(R.id.tv_allowed_assistant);
            availed= itemView.findViewById(R.id.tv_availed_assistant);
            deducted= itemView.findViewById(R.id.tv_deducted_assistant);
            encashed= itemView.findViewById(R.id.tv_encashed_assistant);
            balance= itemView.findViewById(R.id.tv_balance_assistant);
        }
    }
}
