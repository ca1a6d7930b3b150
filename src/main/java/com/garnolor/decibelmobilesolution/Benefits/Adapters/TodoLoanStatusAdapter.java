/*
 * Fills a loan status row with the seven text fields of one LoanViewStatusDT record. newInstance
 * stores the activity in a static field and returns the class for the adapter library, which then
 * calls onSetValues for each visible row.
 */
package com.garnolor.decibelmobilesolution.Benefits.Adapters;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.LoanViewStatusDT;
import com.garnolor.decibelmobilesolution.R;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.item_loan_view_status)
public class TodoLoanStatusAdapter extends ItemViewHolder<LoanViewStatusDT> {

    static Activity activity;

    public static Class<TodoLoanStatusAdapter> newInstance(Activity activity1) {
        activity = activity1;
        return (TodoLoanStatusAdapter.class);
    }

    /**
     * Each view is set directly from the record getter that shares its name.
     */
    @ViewId(R.id.Description)
    TextView Description;

    @ViewId(R.id.ApprovalDate)
    TextView ApprovalDate;

    @ViewId(R.id.LoanRequestDate)
    TextView LoanRequestDate;

    @ViewId(R.id.EntryDate)
    TextView EntryDate;

    @ViewId(R.id.EmployeeIndex)
    TextView EmployeeIndex;

    @ViewId(R.id.Remarks)
    TextView Remarks;

    @ViewId(R.id.LoanNo)
    TextView LoanNo;

    public TodoLoanStatusAdapter(View view) {
        super(view);
    }


    @Override
    public void onSetValues(LoanViewStatusDT item, PositionInfo positionInfo) {
        // Each field has its own try, so a failure on one still lets the rest be filled. A failed
        // field is silently skipped and keeps whatever text that reused view held before.
        try
        {
            ApprovalDate.setText(item.getApprovalDate());
        }catch(Exception e){}
        try
        {
            LoanRequestDate.setText(item.getLoanRequestDate());
        }catch(Exception e){}
        try
        {
            EntryDate.setText(item.getEntryDate());
        }catch(Exception e){}
        try
        {
            EmployeeIndex.setText(item.getEmployeeIndex());
        }catch(Exception e){}
        try
        {
            Remarks.setText(item.getRemarks());
        }catch(Exception e){}
        try
        {
            LoanNo.setText(item.getLoanNo());
        }catch(Exception e){}
        try
        {
            Description.setText(item.getDescription());
        }catch(Exception e){}
    }
}
