/*
 * Binds one menu entry into a list row by showing its name as the title. EasyAdapter inflates the
 * layout named by @LayoutId, fills each @ViewId field from that view, and calls onSetValues for
 * every item. newInstance records the activity in a static field shared by all rows and returns
 * the class for the list adapter to build holders from.
 */
package com.garnolor.decibelmobilesolution.Attendance.Adapters;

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
public class AttendanceAdapter extends ItemViewHolder<InnerMenuDT> {

    @ViewId(R.id.title)
    TextView item_name;

    @ViewId(R.id.container)
    RelativeLayout container;

    static Activity activity;

    public AttendanceAdapter(View view) {
        super(view);
    }

    /**
     * Returns the class rather than an instance because the list adapter creates one holder per
     * row view through the View constructor.
     */
    public static Class<AttendanceAdapter> newInstance(Activity _activity) {
        activity = _activity;
        return AttendanceAdapter.class;
    }

    @Override
    public void onSetValues(final InnerMenuDT item, final PositionInfo positionInfo) {

        // Any exception, such as a null item, is swallowed and leaves a recycled row showing its
        // earlier title.
        try {
            item_name.setText(item.getMenuName());
        } catch (Exception e) {
        }
    }
}
