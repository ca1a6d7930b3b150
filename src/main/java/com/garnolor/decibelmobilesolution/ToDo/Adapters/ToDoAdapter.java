/*
 * Binds one notification-counter row for an EasyAdapter list, showing the counter's type name
 * followed by its count in parentheses.
 */
package com.garnolor.decibelmobilesolution.ToDo.Adapters;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.NotificationCounterDT;
import com.garnolor.decibelmobilesolution.R;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.item_pay)
public class ToDoAdapter extends ItemViewHolder<NotificationCounterDT> {

    @ViewId(R.id.title) TextView item_name;
    @ViewId(R.id.container) RelativeLayout container;

    static Activity activity = null;

    public ToDoAdapter(View view) {
        super(view);
    }


    /**
     * The returned class is what the list adapter is given. The activity goes into a static field,
     * so the latest call replaces it for every row of this class.
     */
    public static Class<ToDoAdapter> newInstance(Activity _activity) {
        activity = _activity;
        return ToDoAdapter.class;
    }


    @Override
    public void onSetValues(final NotificationCounterDT item, PositionInfo positionInfo) {

        // A type name "Leave" with a count of 3 shows as "Leave (3)".
        item_name.setText(item.getTypeName() + " (" + item.getCount() + ")");

    }


}
