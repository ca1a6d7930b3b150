/*
 * Shows one dashboard menu entry by putting its menu name in the title view of the item_pay
 * layout. The container view is bound but not used here.
 */
package com.garnolor.decibelmobilesolution.Travel.Adapters;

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
public class TravelHRAdapter extends ItemViewHolder<DashboardDT> {
    static Activity activity;

    @ViewId(R.id.title)
    TextView item_name;
    @ViewId(R.id.container)
    RelativeLayout container;

    public TravelHRAdapter(View view) {
        super(view);
    }

    /**
     * Keeps the activity in a static field shared by all rows and returns the class for the
     * EasyAdapter to instantiate.
     */
    public static Class<TravelHRAdapter> newInstance(Activity _activity) {
        activity = _activity;
        return TravelHRAdapter.class;
    }

    @Override
    public void onSetValues(final DashboardDT item, final PositionInfo positionInfo) {
        try {
            item_name.setText(item.getMenuName());
        } catch (Exception e) {
            // A failure, such as a null item, is printed and the row keeps its previous title.
            e.printStackTrace();
        }

    }



}
