/*
 * Binds one saved draft expense claim into an item_expense_draft row: type, index, amount, date,
 * status, remarks, a selection checkbox and a Delete link. A checkbox change is saved to the
 * record, and the draft list is then redrawn through the static ExpenseDraftListFragment.fragment.
 * Delete calls that fragment's deleteClaim, and tapping the row pushes an ExpenseClaimFragment
 * through the MainActivity kept by newInstance. Every one of these actions depends on
 * ExpenseDraftListFragment.fragment and the stored activity already being set.
 */
package com.garnolor.decibelmobilesolution.Expense.Adapters;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ExpenseClaimDraftDT;
import com.garnolor.decibelmobilesolution.Expense.Fragments.ExpenseClaimFragment;
import com.garnolor.decibelmobilesolution.Expense.Fragments.ExpenseDraftListFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.item_expense_draft)
public class ExpenseDraftAdapter extends ItemViewHolder<ExpenseClaimDraftDT> {

    static Activity activity;

    @ViewId(R.id.checkBox)
    CheckBox checkBox;
    @ViewId(R.id.rejectedmarks)
    TextView rejectedmarks;
    @ViewId(R.id.expense_type)
    TextView expense_type;
    @ViewId(R.id.claim_amount)
    TextView claim_amount;
    @ViewId(R.id.claim_index)
    TextView claim_index;
    @ViewId(R.id.claim_date)
    TextView claim_date;
    @ViewId(R.id.status)
    TextView status;
    @ViewId(R.id.reject)
    TextView reject;
    @ViewId(R.id.container)
    RelativeLayout container;

    public ExpenseDraftAdapter(View view) {
        super(view);
    }

    /**
     * The activity is static, so the last call wins for all holders. Row clicks cast it to
     * MainActivity.
     */
    public static Class<ExpenseDraftAdapter> newInstance(Activity _activity) {
        activity = _activity;
        return ExpenseDraftAdapter.class;
    }

    @Override
    public void onSetValues(final ExpenseClaimDraftDT item, PositionInfo positionInfo) {
        try {
            // Each field has its own try, so a null value blanks only that view. Blanking it also
            // clears the text the recycled view showed before.
            expense_type.setText(item.getExpense_Type().trim());
        }catch (Exception e){ expense_type.setText(""); }
        try {
            claim_index.setText("Claim Index: "+item.getClaimIndex().trim());
        }catch (Exception e){ claim_index.setText(""); }
        try {
            claim_amount.setText("Amount: "+item.getClaim_Amount().trim());
        }catch (Exception e){ claim_amount.setText(""); }
        try {
            claim_date.setText(item.getClaimDate().trim());
        }catch (Exception e){ claim_date.setText(""); }
        // Detach the listener of a recycled view so it does not update the previous item
        checkBox.setOnCheckedChangeListener(null);
        try {
            // Any value other than "0" checks the box. A null flag throws here, and the box is
            // left unchecked.
            checkBox.setChecked(!item.getIsSelected().equals("0"));
        }catch (Exception e){ checkBox.setChecked(false); }
        try {
            status.setText("Status: "+item.getStatus().trim());
        }catch (Exception e){ status.setText(""); }
        try {
            rejectedmarks.setText("Remarks: "+item.getRemarks().trim());
        }catch (Exception e){ rejectedmarks.setText(""); }
        try {
            // The click listener reads getItem() when it runs, so it deletes the claim bound to
            // this holder at click time rather than one captured at bind time.
            reject.setText("Delete");
            reject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ExpenseDraftListFragment.fragment.deleteClaim(getItem().getClaimIndex());
                }
            });
        }catch (Exception e){}

        // The listener is attached only after setChecked, so the programmatic check above does not
        // trigger a save. It writes "1" or "0", the same flag values that the checked state is
        // read from above.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    item.setIsSelected("1");
                } else {
                    item.setIsSelected("0");
                }
                // The new flag is written to the LitePal store right away. notifyDataSetChanged
                // then rebinds the visible rows.
                item.save();
                ExpenseDraftListFragment.fragment.easyAdapter.notifyDataSetChanged();
            }
        });

        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The claim argument is a comma-joined string; for example, claim index 12 with
                // expense type index 3 gives "Drafted Claim,12,3". If natureType is not numeric or
                // the activity is not a MainActivity, the push fails silently.
                try{
                    ((MainActivity) activity).mNavController.pushFragment(ExpenseClaimFragment.newInstance(Integer.parseInt(ExpenseDraftListFragment.natureType), "Drafted Claim,"+getItem().getClaimIndex()+","+getItem().getExpense_TypeIndex()));
                }catch (Exception e){}
            }
        });
    }
}
