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

    static Activity activity;

    private String DRAFT_LOAN = "1";
    private String PENDING_LOAN = "2";
    private String DECLINED_LOAN = "5";
    private String APPROVED_LOAN = "4";

    /**
     * Stores the Activity in a static field shared by every holder, so the latest call wins. It
     * returns the class because EasyAdapter builds holders itself through the View constructor.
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

    @Override
    public void onSetValues(EmpLoanHistoryDT item, PositionInfo positionInfo) {
        // This is a separate try, so a null text field still lets the button setup below run.
        try {
            tv_loan_type.setText(item.getLoanCatDesc() + " - " + item.getLoanTypeDesc().trim());
            tv_loan_amount.setText("Claim Amount: " + item.getBalanceAmount().trim());
            tv_loan_no.setText("Loan No: " + item.getLoanNo());
            tv_loan_status.setText("Status: " + item.getDescription().trim());

        }catch (Exception e){
            e.printStackTrace();
        }
        try {



            // Only the exact flag "1" shows the button, ignoring case. A null flag throws and ends
            // this block, leaving later buttons and listeners unset for this row.
            if (item.getIscancel().equalsIgnoreCase("1")) {
                btn_cancel.setVisibility(View.VISIBLE);
                tv_cancel.setText("Cancel");
            } else {
                btn_cancel.setVisibility(View.GONE);
            }
            if (item.getIseditable().equalsIgnoreCase("1")) {
                iv_edit.setBackground(getContext().getResources().getDrawable(R.drawable.ic_edit));
                tv_edit.setText("Edit");
            } else {
                iv_edit.setBackground(getContext().getResources().getDrawable(R.drawable.ic_eye));
                tv_edit.setText("View");
            }
            // Pending rows replace the status text set above with who the loan is pending at.
            if (item.getLRStatus().equalsIgnoreCase(PENDING_LOAN)) {
                tv_loan_status.setText("Pending At: " + item.getIsPendingAt());
            }
            if(item.getLRStatus().equalsIgnoreCase(DRAFT_LOAN)) {
                btn_post.setVisibility(View.VISIBLE);
            }
            else {
                btn_post.setVisibility(View.GONE);
            }
            // Listeners are reassigned on every bind because row views are reused, so each click
            // acts on this row's item.
            btn_post.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This relies on the static PfLoanFragment.fragment being set while the list
                    // is shown.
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
                        // Mode 1 opens the form editable and mode 0 read-only. Fields are joined
                        // with "~" in a fixed order, so position alone identifies each one, and a
                        // null getter adds the text "null".
                        if(item.getIseditable().equalsIgnoreCase("1")) {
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
