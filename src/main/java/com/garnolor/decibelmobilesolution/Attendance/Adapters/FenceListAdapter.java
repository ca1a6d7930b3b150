/*
 * Binds one fence entry into a picker row as its location name followed by its fence number in
 * parentheses, and hides the row's left image. newInstance stores the activity in a static field
 * and returns the class for the list adapter to build holders from.
 */
package com.garnolor.decibelmobilesolution.Attendance.Adapters;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.FencingDT;
import com.garnolor.decibelmobilesolution.R;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.item_city_picker)
public class FenceListAdapter extends ItemViewHolder<FencingDT> {

    @ViewId(R.id.title_city)
    TextView item_name;

    @ViewId(R.id.container)
    RelativeLayout container;

    @ViewId(R.id.left_image)
    ImageView left_image;

    static Activity activity;

    public FenceListAdapter(View view) {
        super(view);
    }

    public static Class<FenceListAdapter> newInstance(Activity _activity) {
        activity = _activity;
        return FenceListAdapter.class;
    }

    @Override
    public void onSetValues(final FencingDT item, final PositionInfo positionInfo) {

        try {
            // A location "Gate" with fence number 3 shows "Gate(3)"; string concatenation turns a
            // null part into the text "null" rather than throwing.
            item_name.setText(item.getLocationName() + "(" + item.getFenceNo() + ")");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Set to GONE on every bind, so recycled rows also keep the image hidden and it takes
            // no layout space.
            left_image.setVisibility(View.GONE);
        } catch (Exception e) {

        }
    }
}
