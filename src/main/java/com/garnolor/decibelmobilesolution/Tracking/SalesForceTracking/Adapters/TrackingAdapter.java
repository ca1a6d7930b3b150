package com.garnolor.decibelmobilesolution.Tracking.SalesForceTracking.Adapters;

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

/**
 * Row for a menu list. It shows only the menu name.
 */
@LayoutId(R.layout.item_pay)
public class TrackingAdapter extends ItemViewHolder<InnerMenuDT> {
    static Activity activity;
    @ViewId(R.id.title)
    TextView item_name;
    @ViewId(R.id.container)
    RelativeLayout container;

    /**
     * Stores the activity statically and returns the class for EasyAdapter. The last call wins for
     * all rows.
     */
    public static Class<TrackingAdapter> newInstance(Activity _activity) {
        activity = _activity;
        return TrackingAdapter.class;
    }

    public TrackingAdapter(View view) {
        super(view);
    }

    @Override
    public void onSetValues(InnerMenuDT item, PositionInfo positionInfo) {
        // A failure is logged and the row keeps its previous text.
        try {
            item_name.setText(item.getMenuName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
