/*
 * Binds one inner-menu entry to a row of the item_pay layout through the easyadapter library, and
 * shows the entry's menu name as the row title.
 */
package com.garnolor.decibelmobilesolution.Leave.Adapters;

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
public class LeaveAdapter extends ItemViewHolder<InnerMenuDT> {

    static Activity activity;

    @ViewId(R.id.title)
    TextView item_name;
    @ViewId(R.id.container)
    RelativeLayout container;

    public LeaveAdapter(View view) {
        super(view);

    }

    /**
     * Stores the activity in a static field that every holder shares, then returns the class
     * itself, which EasyAdapter uses to build a holder for each row view.
     */
    public static Class<LeaveAdapter> newInstance(Activity _activity) {
        activity = _activity;
        return LeaveAdapter.class;
    }

    @Override
    public void onSetValues(final InnerMenuDT item, final PositionInfo positionInfo) {

        try {
            item_name.setText(item.getMenuName());
        } catch (Exception e) {

        }


    }


}
