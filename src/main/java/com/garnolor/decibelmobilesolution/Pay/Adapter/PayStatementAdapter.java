/*
 * Shows one pay month in an item_pay row as a single title line, using the same static-activity
 * holder pattern as the other adapters in this package.
 */
package com.garnolor.decibelmobilesolution.Pay.Adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PayMonthsDT;
import com.garnolor.decibelmobilesolution.R;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.item_pay)
public class PayStatementAdapter extends ItemViewHolder<PayMonthsDT> {

    @ViewId(R.id.title)
    TextView item_name;

    @ViewId(R.id.container)
    RelativeLayout container;

    @ViewId(R.id.left_image)
    ImageView left_image;

    static Activity activity;

    public PayStatementAdapter(View view) {
        super(view);
    }

    public static Class<PayStatementAdapter> newInstance(Activity _activity) {
        activity = _activity;
        return PayStatementAdapter.class;
    }


    @Override
    public void onSetValues(final PayMonthsDT item, final PositionInfo positionInfo) {
        // Month and year are joined with one space, so month "M" and year "Y" give "M Y". There is
        // no try block, so a null item throws here.
        item_name.setText(item.getMonth() + " " + item.getYear());
        // The padding is in pixels, 5 on each side of the left icon, and it is applied again on
        // every bind.
        left_image.setPadding(5,5,5,5);
    }
}
