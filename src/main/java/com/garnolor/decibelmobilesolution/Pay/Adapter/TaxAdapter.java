/*
 * Binds one tax claim record to a row of the company-loan item layout and wires the row's action
 * buttons. The first block writes the type, amount, history number and status text. The second
 * block picks which buttons show from the status id and attaches listeners that capture the
 * current item. Post and cancel report back through the static PayTaxFragment.fragment. Edit
 * pushes a notification fragment through the MainActivity stored by newInstance, so newInstance
 * must run with a MainActivity before any edit click.
 */
package com.garnolor.decibelmobilesolution.Pay.Adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TaxDetailList_updatedDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.Pay.Fragment.PayTaxAdjustmentNotificationFragment;
import com.garnolor.decibelmobilesolution.Pay.Fragment.PayTaxFragment;
import com.garnolor.decibelmobilesolution.R;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.item_company_loan)
public class TaxAdapter extends ItemViewHolder<TaxDetailList_updatedDT> {

    @ViewId(R.id.tv_loan_no)
    TextView tv_loan_no;

    @ViewId(R.id.tv_loan_type)
    TextView tv_loan_type;

    @ViewId(R.id.tv_loan_amount)
    TextView tv_loan_amount;

    @ViewId(R.id.tv_loan_status)
    TextView tv_loan_status;

    @ViewId(R.id.cancel)
    ImageView iv_cancel;

    @ViewId(R.id.iv_edit)
    ImageView iv_edit;

    @ViewId(R.id.tv_edit)
    TextView tv_edit;

    @ViewId(R.id.tv_cancel)
    TextView tv_cancel;

    @ViewId(R.id.btn_edit)
    LinearLayout btn_edit;

    @ViewId(R.id.btn_post)
    LinearLayout btn_post;

    @ViewId(R.id.btn_cancel)
    LinearLayout btn_cancel;

    @ViewId(R.id.divider)
    TextView tv_divider;

    /**
     * Status ids are compared as strings with equals against getStatusId, so "10" and "010"
     * differ. Only DRAFT and PENDING pick a branch below.
     */
    private String DRAFT = "10";
    private String PENDING = "1";
    private String DECLINED_OR_CANCEL = "6";
    private String APPROVED_LOAN = "4";

    static Activity activity;

    public TaxAdapter(View view) {
        super(view);
    }

    public static Class<TaxAdapter> newInstance(Activity _activity) {
        activity = _activity;
        return TaxAdapter.class;
    }


    @Override
    public void onSetValues(final TaxDetailList_updatedDT item, final PositionInfo positionInfo) {
        try {
            // Tax types 1, 2 and 3 choose the label prefix. Any other value leaves the type text
            // as it was, which on a reused row is the previous item's label. A null field throws,
            // and the catch then skips every later setText in this block.
            if (item.getTaxType().intValue() == 1){
                tv_loan_type.setText("Tax Adjustment - "+ item.getTypeIndexDesc().trim());
            }else if (item.getTaxType().intValue() == 2){
                tv_loan_type.setText("Tax Credit - "+ item.getTypeIndexDesc().trim());
            }else if (item.getTaxType().intValue() == 3){
                tv_loan_type.setText("Tax Deduction - "+ item.getTypeIndexDesc().trim());
            }

            tv_loan_amount.setText("Claim Amount: " +item.getAmount().trim());
            tv_loan_no.setText("History No: " +item.gethNo());
            tv_loan_status.setText("Status: " +item.getStatus().trim());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Cancel and post are hidden first because rows are reused. A draft then shows edit,
            // post and cancel; a pending record shows a View button plus cancel; any other status
            // only turns the edit button into View.
            btn_cancel.setVisibility(View.GONE);
            btn_post.setVisibility(View.GONE);
            if(item.getStatusId().equals(DRAFT)){
                btn_cancel.setVisibility(View.VISIBLE);
                btn_edit.setVisibility(View.VISIBLE);
                btn_post.setVisibility(View.VISIBLE);
                iv_edit.setBackground(getContext().getResources().getDrawable(R.drawable.ic_edit));
                tv_edit.setText("Edit");
                tv_cancel.setText("Cancel");
            }else if(item.getStatusId().equals(PENDING)){
                iv_edit.setBackground(getContext().getResources().getDrawable(R.drawable.ic_eye));
                btn_edit.setVisibility(View.VISIBLE);
                tv_edit.setText("View");
                btn_cancel.setVisibility(View.VISIBLE);
                tv_cancel.setText("Cancel");
            } else {
                iv_edit.setBackground(getContext().getResources().getDrawable(R.drawable.ic_eye));
                tv_edit.setText("View");
            }

            // Listeners are replaced on each bind so that a click acts on this row's item. Post
            // and cancel differ only in the status argument, "1" or "2", which is passed along
            // with the history number, tax type and type index as strings.
            btn_post.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PayTaxFragment.fragment.changeTaxStatus(null,""+item.gethNo(),"1",""+item.getTaxType(),""+item.getTypeIndex());

                }
            });

            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PayTaxFragment.fragment.changeTaxStatus(null,""+item.gethNo(),"2",""+item.getTaxType(),""+item.getTypeIndex());

                }
            });

            btn_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // A draft opens the notification fragment in mode 0 and any other status
                        // opens it in mode 2, both with the same payload. The payload is
                        // "Taxation" followed by the record's fields joined by "~". It carries no
                        // field names, so their order is all that identifies them, and the history
                        // number and assessment year each appear twice.
                        if (item.getStatusId().equals(DRAFT)) {
                            ((MainActivity) (activity)).mNavController.pushFragment(PayTaxAdjustmentNotificationFragment.newInstance(0, "Taxation~" + item.gethNo() + "~" + item.getsNo() + "~" + item.getStatus() + "~" + item.getAmount() + "~" + item.getTypeIndexDesc() + "~" + item.getTypeIndex() + "~" + item.getAssessmentYear() + "~" + item.getAssessmentYear() + "~" + item.getRemarks() + "~" + item.getEmployeeIndex() + "~" + item.getEnteredDate() + "~" + item.gethNo() + "~" + item.getPayrollMonth() + "~"+item.getTaxPaid()+"~" + item.getTaxType()));
                        } else {
                            ((MainActivity) (activity)).mNavController.pushFragment(PayTaxAdjustmentNotificationFragment.newInstance(2, "Taxation~" + item.gethNo() + "~" + item.getsNo() + "~" + item.getStatus() + "~" + item.getAmount() + "~" + item.getTypeIndexDesc() + "~" + item.getTypeIndex() + "~" + item.getAssessmentYear() + "~" + item.getAssessmentYear() + "~" + item.getRemarks() + "~" + item.getEmployeeIndex() + "~" + item.getEnteredDate() + "~" + item.gethNo() + "~" + item.getPayrollMonth() + "~"+item.getTaxPaid()+"~" + item.getTaxType()));
                        }
                    } catch (Exception e) {
                        // A ClassCastException from an activity that is not a MainActivity, or a
                        // null activity, lands here, and the click does nothing.
                        e.printStackTrace();
                    }

                }
            });
        } catch (Exception e) {
            // A null status id throws after cancel and post are hidden, which leaves the edit
            // button and every listener from the row's previous bind.
            e.printStackTrace();
        }
    }
}
