/*
 * Binds an InnerMenuDT row into the item_pay layout for an EasyAdapter list, showing only the menu
 * name. newInstance keeps the activity in a static field shared by every holder and returns the
 * class, which EasyAdapter uses to build holders through the view constructor.
 */
package com.garnolor.decibelmobilesolution.Expense.Adapters;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.InnerMenuDT;
import com.garnolor.decibelmobilesolution.R;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.item_pay)
public class ExpenseAdapter extends ItemViewHolder<InnerMenuDT> {

    static Activity activity;
    @ViewId(R.id.title)
    TextView item_name;
    @ViewId(R.id.container)
    RelativeLayout container;


    public ExpenseAdapter(View view) {
        super(view);
    }

    public static Class<ExpenseAdapter> newInstance(Activity _activity) {
        activity = _activity;
        return ExpenseAdapter.class;
    }

    @Override
    public void onSetValues(InnerMenuDT item, PositionInfo positionInfo) {
        // Any binding exception is swallowed, and the title keeps whatever text the recycled view
        // already showed.
        try {
            item_name.setText(item.getMenuName());
        } catch (Exception e) {
        }

    }
}
