/*
 * Row holder for an EasyAdapter list of ReportClientDT items, showing each client's name in the
 * title of the item_pay layout.
 */
package com.garnolor.decibelmobilesolution.Analytics.Reports.Adapter;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ReportClientDT;
import com.garnolor.decibelmobilesolution.R;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.item_pay)
public class ReportClientAdapter extends ItemViewHolder<ReportClientDT> {

    @ViewId(R.id.title)
    TextView item_name;
    @ViewId(R.id.container)
    RelativeLayout container;

    static Activity activity;

    public ReportClientAdapter(View view) {
        super(view);
    }

    /**
     * Returns the class EasyAdapter instantiates per row and stores the activity in a static
     * field, which each call overwrites.
     */
    public static Class<ReportClientAdapter> newInstance(Activity _activity) {
        activity = _activity;
        return ReportClientAdapter.class;
    }

    @Override
    public void onSetValues(final ReportClientDT item, final PositionInfo positionInfo) {
        // Failures while binding the name are printed and leave the row's title unchanged.
        try {
            item_name.setText(item.getClientName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
