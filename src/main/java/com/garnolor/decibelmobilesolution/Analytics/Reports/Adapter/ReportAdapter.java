/*
 * Row holder for an EasyAdapter list of DashboardDT items: each row inflates item_pay and shows
 * the item's menu name in its title view.
 */
package com.garnolor.decibelmobilesolution.Analytics.Reports.Adapter;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.DashboardDT;
import com.garnolor.decibelmobilesolution.R;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.item_pay)
public class ReportAdapter extends ItemViewHolder<DashboardDT> {

    @ViewId(R.id.title)
    TextView item_name;
    @ViewId(R.id.container)
    RelativeLayout container;
    static Activity activity;

    public ReportAdapter(View view) {
        super(view);
    }

    /**
     * EasyAdapter takes the returned class and builds one holder per row; the activity goes into a
     * static field shared by all rows and replaced by each call.
     */
    public static Class<ReportAdapter> newInstance(Activity _activity) {
        activity = _activity;
        return ReportAdapter.class;
    }

    @Override
    public void onSetValues(final DashboardDT item, final PositionInfo positionInfo) {
        try {
            // A failure while reading or setting the name is swallowed, leaving the title
            // unchanged.
            item_name.setText(item.getMenuName());
        } catch (Exception e) {

        }
    }
}
