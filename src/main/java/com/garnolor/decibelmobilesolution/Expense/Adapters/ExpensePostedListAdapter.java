/*
 * Drives an expandable list of posted expense claims. Each group is one ExpensePostedBatchDT from
 * the list given at construction. Its children are the ExpensePostedBatchDT rows in the LitePal
 * store that share its BatchIndex. The child count and each child view run that query again, so
 * children reflect the store at draw time. Child rows offer three actions: Reject asks for remarks
 * and passes them to ExpensePostedListFragment.fragment.deleteExpenseClaim, History opens
 * ExpenseHistoryFragment and Detail opens ExpenseClaimFragment, the last two through the
 * MainActivity navigation controller. Every view is inflated fresh and convertView is never
 * reused.
 */
package com.garnolor.decibelmobilesolution.Expense.Adapters;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ExpensePostedBatchDT;
import com.garnolor.decibelmobilesolution.Expense.Fragments.ExpenseClaimFragment;
import com.garnolor.decibelmobilesolution.Expense.Fragments.ExpenseHistoryFragment;
import com.garnolor.decibelmobilesolution.Expense.Fragments.ExpensePostedListFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.litepal.crud.DataSupport;

public class ExpensePostedListAdapter extends BaseExpandableListAdapter {

    /**
     * Groups come from this list. The constructor replaces it with the caller's list, so later
     * changes the caller makes appear after notifyDataSetChanged.
     */
    private ArrayList<ExpensePostedBatchDT> arrayList = new ArrayList<>();
    /**
     * Each adapter keeps the activity it was created with. It is used for inflation and for the
     * MainActivity casts in click handlers.
     */
    private Activity activity;


    public ExpensePostedListAdapter(Activity context, ArrayList<ExpensePostedBatchDT> _arrayList) {
        arrayList = _arrayList;
        activity = context;

    }


    /************* CHILD *************/

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the whole list of matching rows for the group, not the single row at
        // childPosition.
        return DataSupport.where(" BatchIndex = ? ", arrayList.get(groupPosition).getBatchIndex()).find(ExpensePostedBatchDT.class);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are simply positions, which matches hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        try {
            // Re-queries per child. If rows change after getChildrenCount, get(childPosition)
            // throws, and the outer catch returns an empty view.
            final ExpensePostedBatchDT claim = DataSupport.where(" BatchIndex = ? ", arrayList.get(groupPosition).getBatchIndex()).find(ExpensePostedBatchDT.class).get(childPosition);

            LayoutInflater infalInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The passed convertView is ignored, and inflating with a null parent means the item
            // layout's root layout params are not applied against the list.
            convertView = infalInflater.inflate(R.layout.item_expense_posted_child, null);

            // Each label has its own try, so a null field leaves only that label at its layout
            // default.
            try {
                ((TextView) convertView.findViewById(R.id.expense_type)).setText("" + claim.getExpense_Type().trim());
            } catch (Exception e) {
            }
            try {
                ((TextView) convertView.findViewById(R.id.claim_amount)).setText("Amount: " + claim.getClaim_Amount().trim());
            } catch (Exception e) {
            }
            try {
                ((TextView) convertView.findViewById(R.id.claim_index)).setText("Claim Index: " + claim.getClaimIndex().trim());
            } catch (Exception e) {
            }
            try {
                ((TextView) convertView.findViewById(R.id.rejectedmarks)).setText("Remarks: " + claim.getRemarks().trim());
            } catch (Exception e) {
            }
            try {
                ((TextView) convertView.findViewById(R.id.claim_date)).setText("" + claim.getClaimDate().trim());
            } catch (Exception e) {
            }
            try {
                ((TextView) convertView.findViewById(R.id.status)).setText("Status: " + claim.getBatchApprovalStatus().trim());
            } catch (Exception e) {
            }
            try {
                TextView reject = convertView.findViewById(R.id.reject);
                // A batchID of "0" hides the Reject link. Its listener is still attached below,
                // but the hidden view cannot be tapped.
                if (ExpensePostedListFragment.batchID.equals("0")){
                    reject.setVisibility(View.GONE);
                }
                reject.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog is built on the static MainActivity.activity rather than this
                        // adapter's activity. Cancel only dismisses it. The entered text is sent
                        // as the remarks, together with the claim index captured when this view
                        // was bound.
                        new MaterialDialog.Builder(MainActivity.activity)
                                .title("Remarks")
                                .content("Enter your remarks")
                                .negativeText("cancel")
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        dialog.dismiss();
                                    }
                                })
                                .inputType(InputType.TYPE_CLASS_TEXT)
                                .input("Enter here", "", new MaterialDialog.InputCallback() {
                                    @Override
                                    public void onInput(MaterialDialog dialog, CharSequence input) {
                                        ExpensePostedListFragment.fragment.deleteExpenseClaim(claim.getClaimIndex(),input.toString());
                                    }
                                })
                                .show();
                    }
                });
            } catch (Exception e) {
            }
            try {
                // If the history view is missing, the exception is caught here and the Detail
                // button is still wired.
                convertView.findViewById(R.id.history).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            Logger.d("clicked_on");
                            ((MainActivity) activity).mNavController.pushFragment(ExpenseHistoryFragment.newInstance(Integer.parseInt(ExpensePostedListFragment.natureType), "Expense History,"+claim.getClaimIndex()));
                        } catch (Exception e) {

                        }
                    }
                });
            } catch (Exception e) {
            }
            // This listener is outside any inner try, so a missing detail view throws to the outer
            // catch and the whole child becomes a blank View.
            convertView.findViewById(R.id.detail).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Logger.d("clicked_on: "+String.valueOf(claim));
                        ((MainActivity) activity).mNavController.pushFragment(ExpenseClaimFragment.newInstance(Integer.parseInt(ExpensePostedListFragment.natureType), "Posted Claim,"+claim.getClaimIndex()+",1,"+claim.getExpense_TypeIndex()));
                    } catch (Exception e) {
                    }
                }
            });


        } catch (Exception e) {
            // After logging, an empty View is returned so the list still has a view at this
            // position.
            Logger.e(e, "getChildView");
            convertView = new View(activity);
        }


        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // This count query must agree with the one in getChildView. A BatchIndex with no stored
        // rows gives a group with zero children.
        return DataSupport.where(" BatchIndex = ? ", arrayList.get(groupPosition).getBatchIndex()).find(ExpensePostedBatchDT.class).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return arrayList.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public int getGroupCount() {
        return arrayList.size();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // The group is read outside the try, so an out-of-range position throws from getGroupView
        // instead of being swallowed.
        final ExpensePostedBatchDT batch = arrayList.get(groupPosition);

        try {
            LayoutInflater infalInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.item_expense_posted_header, null);

            try {
                ((TextView) convertView.findViewById(R.id.date)).setText("Last Updated On: " + batch.getBatchUpdatedate().trim());
            } catch (Exception e) {
            }
            try {
                ((TextView) convertView.findViewById(R.id.amount)).setText("Amount: " + batch.getBatchTotalAmount().trim());
            } catch (Exception e) {
            }
            try {
                ((TextView) convertView.findViewById(R.id.ref_no)).setText("Reference No: " + batch.getBatchReferenceNo().trim());
            } catch (Exception e) {
            }
            ((TextView) convertView.findViewById(R.id.batch_no)).setText("Batch No: " + batch.getBatchIndex().trim());

        } catch (Exception e) {
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, so they change whenever rows move.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report as selectable, while their actions come from the per-view click
        // listeners set in getChildView.
        return true;
    }
}
