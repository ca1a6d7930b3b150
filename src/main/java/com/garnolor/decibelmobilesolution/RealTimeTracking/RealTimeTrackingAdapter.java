/*
 * Binds one InnerMenuDT menu entry into a list row for EasyAdapter. Annotations wire the row
 * layout and its title view, and onSetValues writes the entry's menu name into that title.
 * newInstance stores the given activity in a static field shared by every holder, then returns the
 * holder class for EasyAdapter to build rows from.
 */
package com.garnolor.decibelmobilesolution.RealTimeTracking;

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
public class RealTimeTrackingAdapter extends ItemViewHolder<InnerMenuDT> {

    /**
     * Static, so each newInstance call replaces the value for all holders of this class.
     */
    static Activity activity;

    @ViewId(R.id.title)
    TextView item_name;

    @ViewId(R.id.container)
    RelativeLayout container;

    public RealTimeTrackingAdapter(View view) {
        super(view);
    }

    /**
     * Returns the class itself rather than an object, after storing the activity.
     */
    public static Class<RealTimeTrackingAdapter> newInstance(Activity _activity) {
        activity = _activity;
        return RealTimeTrackingAdapter.class;
    }


    @Override
    public void onSetValues(final InnerMenuDT item, PositionInfo positionInfo) {
        // Any exception, such as a null item, is printed and the title keeps whatever text the row
        // already had.
        try {
            item_name.setText(item.getMenuName());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
