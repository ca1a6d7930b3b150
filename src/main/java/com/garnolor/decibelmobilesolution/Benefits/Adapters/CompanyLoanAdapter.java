/*
 * Binds loan history rows into list items through the EasyAdapter library and wires each row's
 * Post, Cancel and Edit buttons. Text fields are filled first, then flags on the item decide which
 * buttons show and whether Edit opens the form for editing or viewing. Post and Cancel go to the
 * static CompanyLoanFragment.fragment, and Edit pushes a CompanyLoanFormFragment through the
 * MainActivity navigation controller, so newInstance must have stored a MainActivity before any
 * click. Each of the two blocks catches its own exceptions, so a failure while filling text does
 * not stop the buttons being set up.
 */
package com.garnolor.decibelmobilesolution.Benefits.Adapters;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnolor.decibelmobilesolution.Benefits.Fragments.CompanyLoanFormFragment;
import com.garnolor.decibelmobilesolution.Benefits.Fragments.CompanyLoanFragment;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.EmpLoanHistoryDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.item_company_loan)
public class CompanyLoanAdapter extends ItemViewHolder<EmpLoanHistoryDT> {

    static Activity activity;

    @ViewId(R.id.tv_loan_type)
    TextView tv_loan_type;

    @ViewId(R.id.tv_loan_amount)
    TextView tv_loan_amount;

    @ViewId(R.id.tv_loan_no)
    TextView tv_loan_no;

    @ViewId(R.id.tv_loan_status)
    TextView tv_loan_status;


    @ViewId(R.id.tv_cancel)
    TextView tv_cancel;

    @ViewId(R.id.tv_edit)
    TextView tv_edit;

    @ViewId(R.id.cancel)
    ImageView iv_cancel;

    @ViewId(R.id.iv_edit)
    ImageView iv_edit;

    @ViewId(R.id.btn_cancel)
    LinearLayout btn_cancel;

    @ViewId(R.id.btn_edit)
    LinearLayout btn_edit;

    @ViewId(R.id.btn_post)
    LinearLayout btn_post;


    // Loan request status codes
    private String DRAFT_LOAN = "1";
    private String PENDING_LOAN = "2";
    private String DECLINED_LOAN = "5";
    private String APPROVED_LOAN = "4";

    public CompanyLoanAdapter(View view) {
        super(view);
    }

    public static Class<CompanyLoanAdapter> newInstance(Activity _activity) {
        activity = _activity;
        return CompanyLoanAdapter.class;
    }

    /**
     * Returns "" for null and strips surrounding whitespace otherwise, so "  Car  " becomes "Car".
     */
    private static String trimOrEmpty(String s) {
        return s == null ? "" : s.trim();
    }


    @Override
    public void onSetValues(final EmpLoanHistoryDT item, final PositionInfo positionInfo) {
        try {
            // A null text field is shown empty, so no field keeps the previously bound row's text.
            tv_loan_type.setText(trimOrEmpty(item.getLoanTypeDesc()));
            // Each label is prefixed, so a balance of " 50000 " shows as "Loan Amount: 50000".
            tv_loan_amount.setText("Loan Amount: " + trimOrEmpty(item.getBalanceAmount()));
            tv_loan_no.setText("Loan No: " + item.getLoanNo());
            tv_loan_status.setText("Status: " + trimOrEmpty(item.getDescription()));
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            // Flags count only when they equal "1", ignoring case; any other value, including "0",
            // hides Cancel. A null flag is treated like any value other than "1".
            if ("1".equalsIgnoreCase(item.getIscancel())) {
                btn_cancel.setVisibility(View.VISIBLE);
                tv_cancel.setText("Cancel");
            } else {
                btn_cancel.setVisibility(View.GONE);
            }

            // Edit always shows; this flag only swaps its icon and label between the edit icon
            // with "Edit" and the eye icon with "View".
            if ("1".equalsIgnoreCase(item.getIseditable())) {
                iv_edit.setBackground(this.getContext().getResources().getDrawable(R.drawable.ic_edit));
                tv_edit.setText("Edit");
            } else {
                iv_edit.setBackground(this.getContext().getResources().getDrawable(R.drawable.ic_eye));
                tv_edit.setText("View");
            }

            // For status "2", the status line set above is replaced by "Pending At: " followed by
            // the pending-at value. A null status fails every equalsIgnoreCase check in this
            // block.
            if (PENDING_LOAN.equalsIgnoreCase(item.getLRStatus())) {
                tv_loan_status.setText("Pending At: " + item.getIsPendingAt());
            }


            // Post shows only for status "1". The GONE branch is needed because a row's views may
            // be reused for another item.
            if (DRAFT_LOAN.equalsIgnoreCase(item.getLRStatus())) {
                btn_post.setVisibility(View.VISIBLE);
            } else {
                btn_post.setVisibility(View.GONE);
            }

            // Listeners are reassigned on every bind, so each closure captures the item this row
            // currently shows and not an earlier one.
            btn_post.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The loan number becomes a string through concatenation with "" before it is
                    // handed to changeStatus.
                    CompanyLoanFragment.fragment.changeStatus(null, "" + item.getLoanNo(), false);
                }
            });

            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel passes the fragment's own list view and the static activity along
                    // with the loan number.
                    CompanyLoanFragment.fragment.cancelCompanyLoan(false, CompanyLoanFragment.fragment.listview, activity, "" + item.getLoanNo());
                }
            });

            // Editable loans open the form in edit mode (1), others read-only (0)
            btn_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The form receives one "~"-joined string of eleven parts: the literal
                    // "Company Loan", nine loan fields in a fixed order, and the loan number last.
                    // A null String field becomes the text "null" inside that string.
                    if ("1".equalsIgnoreCase(item.getIseditable())) {
                        ((MainActivity) activity).mNavController.pushFragment(CompanyLoanFormFragment.newInstance(1, "Company Loan~" +
                                item.getLoanType() + "~" + item.getLoanTypeDesc() + "~" + item.getLRPurpose() + "~" + item.getLRPurposeDesc() + "~" + item.getBalanceAmount() + "~"
                                + item.getLoanDate() + "~" + item.getDeductionDate() + "~" + item.getInstallmentModeValue() + "~" + item.getEmployee_Remarks() + "~"
                                + item.getLoanNo()));
                    } else {
                        ((MainActivity) activity).mNavController.pushFragment(CompanyLoanFormFragment.newInstance(0, "Company Loan~" +
                                item.getLoanType() + "~" + item.getLoanTypeDesc() + "~" + item.getLRPurpose() + "~" + item.getLRPurposeDesc() + "~" + item.getBalanceAmount() + "~"
                                + item.getLoanDate() + "~" + item.getDeductionDate() + "~" + item.getInstallmentModeValue() + "~" + item.getEmployee_Remarks() + "~"
                                + item.getLoanNo()));
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
