/*
 * Binds one loan history record to a row of the loan list and wires up the row's post, cancel and
 * edit buttons. A screen first calls newInstance, which stores the activity in a static field
 * shared by every row and returns the class for the adapter library to build holders from. The
 * library then calls onSetValues for each row it shows. Text fields are filled first, then the
 * loan's flags and status code decide which buttons appear and whether edit opens the form in edit
 * or view mode. Clicks hand the loan number to the static PfLoanFragment.fragment instance, or
 * push a PfLoanFormFragment through MainActivity's navigation controller.
 */
package com.garnolor.decibelmobilesolution.Benefits.Adapters;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnolor.decibelmobilesolution.Benefits.Fragments.PfLoanFormFragment;
import com.garnolor.decibelmobilesolution.Benefits.Fragments.PfLoanFragment;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.EmpLoanHistoryDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.item_company_loan)
public class PfLoanAdapter extends ItemViewHolder<EmpLoanHistoryDT> {

    /**
     * Static, so the last activity passed to newInstance serves every row; the click handlers cast
     * it to MainActivity or pass it on, so it must be set before any row is clicked.
     */
    static Activity activity;

    /**
     * Status codes compared with getLRStatus: "1" shows the post button and "2" replaces the
     * status text with who the request is pending at.
     */
    private String DRAFT_LOAN = "1";
    private String PENDING_LOAN = "2";
    private String DECLINED_LOAN = "5";
    private String APPROVED_LOAN = "4";

    /**
     * Returns the class rather than an object because the adapter library builds holders itself
     * through the view constructor; the lasting effect of this call is storing the activity.
     */
    public static Class<PfLoanAdapter> newInstance(Activity activity1) {
        activity = activity1;
        return (PfLoanAdapter.class);
    }

    @ViewId(R.id.tv_loan_type)
    TextView tv_loan_type;
    @ViewId(R.id.tv_loan_amount)
    TextView tv_loan_amount;
    @ViewId(R.id.tv_loan_no)
    TextView tv_loan_no;
    @ViewId(R.id.tv_loan_status)
    TextView tv_loan_status;

    @ViewId(R.id.cancel)
    ImageView iv_cancel;
    @ViewId(R.id.iv_edit)
    ImageView iv_edit;

    @ViewId(R.id.tv_cancel)
    TextView tv_cancel;
    @ViewId(R.id.tv_edit)
    TextView tv_edit;

    @ViewId(R.id.btn_cancel)
    LinearLayout btn_cancel;
    @ViewId(R.id.btn_edit)
    LinearLayout btn_edit;
    @ViewId(R.id.btn_post)
    LinearLayout btn_post;

    public PfLoanAdapter(View view) {
        super(view);
    }

    /**
     * Null becomes an empty string, so a missing value shows as "Claim Amount: " rather than
     * "Claim Amount: null"; " 5000 " gives "5000".
     */
    private static String trimOrEmpty(String s) {
        return s == null ? "" : s.trim();
    }

    @Override
    public void onSetValues(EmpLoanHistoryDT item, PositionInfo positionInfo) {
        // Text binding has its own try, so a failure here still lets the buttons and listeners
        // below be set up. Loan category and loan number skip trimOrEmpty, so a null there is
        // shown as the text null.
        try {
            tv_loan_type.setText(item.getLoanCatDesc() + " - " + trimOrEmpty(item.getLoanTypeDesc()));
            tv_loan_amount.setText("Claim Amount: " + trimOrEmpty(item.getBalanceAmount()));
            tv_loan_no.setText("Loan No: " + item.getLoanNo());
            tv_loan_status.setText("Status: " + trimOrEmpty(item.getDescription()));

        }catch (Exception e){
            e.printStackTrace();
        }
        try {



            // Only the exact flag "1" shows the button, ignoring case. A null flag counts as not
            // set, so later buttons and listeners are still set for this row.
            if ("1".equalsIgnoreCase(item.getIscancel())) {
                btn_cancel.setVisibility(View.VISIBLE);
                tv_cancel.setText("Cancel");
            } else {
                btn_cancel.setVisibility(View.GONE);
            }
            if ("1".equalsIgnoreCase(item.getIseditable())) {
                iv_edit.setBackground(getContext().getResources().getDrawable(R.drawable.ic_edit));
                tv_edit.setText("Edit");
            } else {
                iv_edit.setBackground(getContext().getResources().getDrawable(R.drawable.ic_eye));
                tv_edit.setText("View");
            }
            // Runs after the status line above, so for status "2" this text replaces the "Status:
            // ..." text.
            if (PENDING_LOAN.equalsIgnoreCase(item.getLRStatus())) {
                tv_loan_status.setText("Pending At: " + item.getIsPendingAt());
            }
            // Visibility is set in both branches because row views are reused; setting it only for
            // drafts would leave a previous row's post button showing.
            if(DRAFT_LOAN.equalsIgnoreCase(item.getLRStatus())) {
                btn_post.setVisibility(View.VISIBLE);
            }
            else {
                btn_post.setVisibility(View.GONE);
            }
            // Listeners are reassigned on every bind, so a click always uses the item this view
            // currently shows. The "" + prefix turns the loan number into a string for
            // changeStatus.
            btn_post.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PfLoanFragment.fragment.changeStatus(null, "" + item.getLoanNo(),true);
                }
            });

            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PfLoanFragment.fragment.cancelCompanyLoan(true, PfLoanFragment.fragment.listview, activity, "" + item.getLoanNo());
                }
            });

            btn_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        // Passes mode 1 when the row is editable and 0 otherwise, matching the
                        // Edit/View label chosen above. Both branches send the same "~"-joined
                        // string of eleven parts in fixed order, from the literal "PF Loan" to the
                        // loan number; a null field appears as the text null.
                        if("1".equalsIgnoreCase(item.getIseditable())) {
                            ((MainActivity) activity).mNavController.pushFragment(PfLoanFormFragment.newInstance(1, "PF Loan~" + item.getLoanType() + "~" + item.getLoanTypeDesc() + "~" + item.getApplicableWithdrawal() + "~" + item.getLoanCatDesc() + "~" + item.getBalanceAmount() + "~" + item.getLoanDate() + "~" + item.getDeductionDate() + "~" + item.getInstallmentModeValue() + "~" + item.getEmployee_Remarks() + "~" + item.getLoanNo()));
                        }
                        else
                        {
                            ((MainActivity) activity).mNavController.pushFragment(PfLoanFormFragment.newInstance(0, "PF Loan~" + item.getLoanType() + "~" + item.getLoanTypeDesc() + "~" + item.getApplicableWithdrawal() + "~" + item.getLoanCatDesc() + "~" + item.getBalanceAmount() + "~" + item.getLoanDate() + "~" + item.getDeductionDate() + "~" + item.getInstallmentModeValue() + "~" + item.getEmployee_Remarks() + "~" + item.getLoanNo()));

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
