/*
 * Binds one legend entry into a row as its description text plus a small oval swatch filled with
 * the legend's colour. Both steps sit in their own try blocks, so a colour string that cannot be
 * parsed still leaves the description shown. newInstance stores the activity statically and
 * returns the class for the list adapter. makeShape is public and static here, so it can be called
 * without a holder.
 */
package com.garnolor.decibelmobilesolution.Attendance.Adapters;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.View;
import android.widget.TextView;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.LegendsDT;
import com.garnolor.decibelmobilesolution.R;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.item_legends)
public class AttendanceLogLegendAdapter extends ItemViewHolder<LegendsDT> {

    @ViewId(R.id.title)
    TextView title;

    @ViewId(R.id.color_indication)
    TextView color_indication;

    static Activity activity;

    public AttendanceLogLegendAdapter(View view) {
        super(view);
    }

    public static Class<AttendanceLogLegendAdapter> newInstance(Activity _activity) {
        activity = _activity;
        return AttendanceLogLegendAdapter.class;
    }

    @Override
    public void onSetValues(final LegendsDT item, final PositionInfo positionInfo) {

        try {
            title.setText(item.getLegendDescription());
        } catch (Exception e) {

        }
        try {
            // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a named colour; anything else
            // throws, and a recycled row keeps its earlier swatch.
            color_indication.setBackground(makeShape(Color.parseColor(item.getLegendColor())));
        } catch (Exception e) {

        }

    }

    /**
     * The pressed entry is added before the empty state set, which matches every state, so lookup
     * reaches it first; both entries use the same colour at alpha 40.
     */
    public static StateListDrawable makeSelector(int color) {
        StateListDrawable res = new StateListDrawable();
        res.setExitFadeDuration(400);
        res.setAlpha(40);
        res.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(color));
        res.addState(new int[]{}, new ColorDrawable(color));

        return res;
    }

    /**
     * Returns a new filled, anti-aliased oval in the given colour each call, so rows never share a
     * drawable.
     */
    public static ShapeDrawable makeShape(int color) {
        OvalShape defaultOval = new OvalShape();
        ShapeDrawable drawable = new ShapeDrawable(defaultOval);
        drawable.getPaint().setColor(color);
        drawable.getPaint().setStyle(Paint.Style.FILL);
        drawable.getPaint().setStrokeWidth(5);
        drawable.getPaint().setAntiAlias(true);
        return drawable;
    }
}
