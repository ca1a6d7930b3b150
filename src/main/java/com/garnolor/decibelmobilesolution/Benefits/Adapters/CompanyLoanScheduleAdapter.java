/*
 * Binds one loan schedule entry per list row through the EasyAdapter library, labelling its
 * deduction month, installment, markup, balance and principal. Rows are numbered from their list
 * position. newInstance stores the activity in a static field and returns the class for the
 * adapter to build holders from.
 */
package com.garnolor.decibelmobilesolution.Benefits.Adapters;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GetLoanScheduleDT;
import com.garnolor.decibelmobilesolution.R;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.item_company_loan_schedule)
public class CompanyLoanScheduleAdapter extends ItemViewHolder<GetLoanScheduleDT> {

    static Activity activity;

    @ViewId(R.id.tv_position)
    TextView tv_position;

    @ViewId(R.id.tv_principle)
    TextView tv_principle;

    @ViewId(R.id.tv_balance)
    TextView tv_balance;

    @ViewId(R.id.tv_markup)
    TextView tv_markup;

    @ViewId(R.id.tv_Installment)
    TextView tv_Installment;

    @ViewId(R.id.tv_deduction_month)
    TextView tv_deduction_month;


    public CompanyLoanScheduleAdapter(View view) {
        super(view);
    }

    public static Class<CompanyLoanScheduleAdapter> newInstance(Activity _activity) {
        activity = _activity;
        return CompanyLoanScheduleAdapter.class;
    }


    @Override
    public void onSetValues(final GetLoanScheduleDT item, final PositionInfo positionInfo) {
        try {
            // Positions start at zero, so position 0 shows "Installment No 1" and position 11
            // shows "Installment No 12".
            tv_position.setText("Installment No " + (positionInfo.getPosition() + 1));
            // Values are concatenated as they come, with no formatting, so a null string value
            // prints as "null".
            tv_deduction_month.setText("Deduction Month: " + item.getDeductionMonth());
            tv_Installment.setText("Installment: " + item.getInstallment());
            tv_markup.setText("Markup: " + item.getMarkup());
            tv_balance.setText("Balance: " + item.getBalance());
            tv_principle.setText("Principle: " + item.getPrincipal());
        } catch (Exception e) {
            // When one label fails, it is printed, and the labels after it keep their previous
            // text for this bind.
            e.printStackTrace();
        }
    }
}
