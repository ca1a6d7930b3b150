/*
 * Row holder for EasyAdapter that inflates item_pay and shows each DashboardDT's menu name in the
 * title view. newInstance stores the activity and returns the class itself, which the adapter then
 * instantiates for each row.
 */
package com.garnolor.decibelmobilesolution.Analytics.Graphical.Adapter;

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
public class AnalysisAdapter extends ItemViewHolder<DashboardDT> {

    /**
     * Static, so every row shares the activity from the most recent newInstance call; it is never
     * read in this class.
     */
    static Activity activity;
    @ViewId(R.id.container)
    RelativeLayout container;
    @ViewId(R.id.title)
    TextView item_name;

    public static Class<AnalysisAdapter> newInstance(Activity _activity) {
        activity = _activity;
        return AnalysisAdapter.class;
    }

    public AnalysisAdapter(View view) {
        super(view);
    }

    @Override
    public void onSetValues(final DashboardDT item, final PositionInfo positionInfo) {
        // Only the menu name is shown; the container view is bound but not used here.
        item_name.setText(item.getMenuName());
    }

}
