/*
 * Shows one ExpenseBalanceListDT as a title and value pair in the item_pay_detail layout of an
 * EasyAdapter list. newInstance records the activity in a static field that every holder shares,
 * then returns the class for EasyAdapter to instantiate.
 */
package com.garnolor.decibelmobilesolution.Expense.Adapters;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ExpenseBalanceListDT;
import com.garnolor.decibelmobilesolution.R;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.item_pay_detail)
public class ExpenseBalanceAdapter extends ItemViewHolder<ExpenseBalanceListDT> {

    static Activity activity;

    @ViewId(R.id.title)
    TextView item_name;
    @ViewId(R.id.desc)
    TextView desc;
    @ViewId(R.id.container)
    RelativeLayout container;


    public ExpenseBalanceAdapter(View view) {
        super(view);
    }

    public static Class<ExpenseBalanceAdapter> newInstance(Activity _activity) {
        activity = _activity;
        return ExpenseBalanceAdapter.class;
    }

    @Override
    public void onSetValues(ExpenseBalanceListDT item, PositionInfo positionInfo) {
        // The two fields use separate try blocks, so a failure while binding the title does not
        // stop the value from binding. A field that fails keeps its earlier text.
        try {
            item_name.setText(item.getTitle());
        }catch (Exception e){}
        try {
            desc.setText(item.getValue());
        }catch (Exception e){}
    }
}
