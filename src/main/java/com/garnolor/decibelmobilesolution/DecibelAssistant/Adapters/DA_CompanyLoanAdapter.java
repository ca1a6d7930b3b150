/*
 * Lists company loans as cards, one loan object per row. getItemViewType returns COMPANY_LOAN for
 * every position, so onCreateViewHolder always inflates the loan layout. onBindViewHolder then
 * always fills it with the loan type and the labelled amount, number and status.
 */
package com.garnolor.decibelmobilesolution.DecibelAssistant.Adapters;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.decibelmobilesolution.DecibelAssistant.Modal_Classes.company_loan_modal_class;
import com.garnolor.decibelmobilesolution.R;

import java.util.List;

public class DA_CompanyLoanAdapter extends RecyclerView.Adapter<DA_CompanyLoanAdapter.MyviewHolder> {

    private List<company_loan_modal_class> companyLoan;
    private static final int COMPANY_LOAN = 1;

    View itemView;


    /**
     * Holds the caller's list without copying; its size is the row count.
     */
    public DA_CompanyLoanAdapter(List<company_loan_modal_class> chatlist_comp_Loan) {
        companyLoan = chatlist_comp_Loan;
    }

    @Override
    public DA_CompanyLoanAdapter.MyviewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == COMPANY_LOAN) {
            itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.company_loan_assistant_layout, viewGroup, false);
        }
        return new DA_CompanyLoanAdapter.MyviewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(DA_CompanyLoanAdapter.MyviewHolder myviewHolder, int position) {

        company_loan_modal_class loan = companyLoan.get(position);
        if (myviewHolder.getItemViewType() == COMPANY_LOAN) {

            try {

                myviewHolder.loanType.setText(loan.getLoanType());
                // Html.fromHtml parses the bold tag, but toString drops the styling, so the label
                // is plain text; a TotalAmount of "50000" is appended after the unstyled label.
                myviewHolder.LoanAmount.setText(Html.fromHtml("<b>Loan Amount: </b>").toString() + loan.getTotalAmount());
                myviewHolder.LoanNo.setText(Html.fromHtml("<b>Loan Number: </b>").toString() + loan.getLoanNo());
                myviewHolder.LoanStatus.setText(Html.fromHtml("<b>Loan Status: </b>").toString() + loan.getLoanStatus());

            } catch (Exception e) {

            }
        }
    }

    @Override
    public int getItemCount() {
        return companyLoan.size();
    }

    @Override
    public int getItemViewType(int position) {

        int viewType;
        viewType = COMPANY_LOAN;
        return viewType;
    }

    /**
     * Looks up the four loan TextViews once per holder, so binding does no view searches.
     */
    public class MyviewHolder extends RecyclerView.ViewHolder {

        TextView loanType, LoanAmount, LoanNo, LoanStatus;

        public MyviewHolder(View itemView) {
            super(itemView);

            loanType = itemView.findViewById(R.id.tv_loan_type_assistant);
            LoanAmount = itemView.findViewById(R.id.tv_loan_amount_assistant);
            LoanNo = itemView.findViewById(R.id.tv_loan_no_assistant);
            LoanStatus = itemView.findViewById(R.id.tv_loan_status_assistant);
        }
    }
}
