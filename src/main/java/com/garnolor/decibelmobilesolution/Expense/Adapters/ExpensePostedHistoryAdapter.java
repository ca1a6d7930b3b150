/*
 * Shows one ExpensePostedHistoryDT entry (responder, status, claim index, reference number, hno,
 * update date and remarks) in an item_expense_posted_history row of an EasyAdapter list.
 * newInstance stores the activity in a static field and returns the class for EasyAdapter. This
 * holder never reads the stored activity.
 */
package com.garnolor.decibelmobilesolution.Expense.Adapters;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ExpensePostedHistoryDT;
import com.garnolor.decibelmobilesolution.R;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.item_expense_posted_history)
public class ExpensePostedHistoryAdapter extends ItemViewHolder<ExpensePostedHistoryDT> {

    static Activity activity;
    /**
     * The field names follow the data shown, not the view ids: title holds the responder, advance
     * the status, claimed the update date and balance the remarks.
     */
    @ViewId(R.id.title)
    TextView respond_by;
    @ViewId(R.id.advance)
    TextView status;
    @ViewId(R.id.hno_index)
    TextView hno_index;
    @ViewId(R.id.claim_index)
    TextView claim_index;
    @ViewId(R.id.ref_no_index)
    TextView ref_no_index;
    @ViewId(R.id.claimed)
    TextView posting_date;
    @ViewId(R.id.balance)
    TextView remarks;


    public ExpensePostedHistoryAdapter(View view) {
        super(view);
    }

    public static Class<ExpensePostedHistoryAdapter> newInstance(Activity _activity) {
        activity = _activity;
        return ExpensePostedHistoryAdapter.class;
    }

    @Override
    public void onSetValues(ExpensePostedHistoryDT item, PositionInfo positionInfo) {
        // Each field has its own try, so a null value leaves only that view empty and the rest
        // still bind.
        try {
            // Values are trimmed before display, and setting "" on failure clears any text left
            // from a recycled row.
            respond_by.setText(item.getRespondedBy().trim());
        }catch (Exception e){ respond_by.setText(""); }
        try {
            status.setText(item.getExpStatus().trim());
        }catch (Exception e){ status.setText(""); }
        try {
            claim_index.setText(item.getClaimIndex().trim());
        }catch (Exception e){ claim_index.setText(""); }
        try {
            ref_no_index.setText(item.getReferenceNo().trim());
        }catch (Exception e){ ref_no_index.setText(""); }
        try {
            hno_index.setText(item.getHno().trim());
        }catch (Exception e){ hno_index.setText(""); }
        try {
            posting_date.setText(item.getUpdateDate().trim());
        }catch (Exception e){ posting_date.setText(""); }
        try {
            remarks.setText(item.getRemarks().trim());
        }catch (Exception e){ remarks.setText(""); }
    }
}
