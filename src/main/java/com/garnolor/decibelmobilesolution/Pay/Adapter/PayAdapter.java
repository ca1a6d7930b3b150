/*
 * Binds one menu entry to a row of the item_pay layout and writes only the entry's menu name into
 * the title view. EasyAdapter inflates the layout, injects the annotated views and calls
 * onSetValues for each item.
 */
package com.garnolor.decibelmobilesolution.Pay.Adapter;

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
public class PayAdapter extends ItemViewHolder<InnerMenuDT> {

    @ViewId(R.id.title)
    TextView item_name;

    @ViewId(R.id.container)
    RelativeLayout container;

    static Activity activity;

    public PayAdapter(View view) {
        super(view);
    }

    /**
     * Stores the activity in a field shared by every instance and returns the class for the
     * adapter to build holders from. A later call replaces the stored activity for all rows.
     */
    public static Class<PayAdapter> newInstance(Activity _activity) {
        activity = _activity;
        return PayAdapter.class;
    }


    @Override
    public void onSetValues(final InnerMenuDT item, final PositionInfo positionInfo) {
        try {
            // Any exception here, such as from a null item, is only printed, and the title keeps
            // whatever text it had before.
            item_name.setText(item.getMenuName());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
