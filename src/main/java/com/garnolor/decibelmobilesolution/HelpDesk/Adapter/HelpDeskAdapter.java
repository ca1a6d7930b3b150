/*
 * EasyAdapter row holder that shows an inner menu entry's name in the item_pay layout. newInstance
 * stores the activity in a static field shared by all rows and returns the class, which
 * EasyAdapter uses to build each row.
 */
package com.garnolor.decibelmobilesolution.HelpDesk.Adapter;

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

public class HelpDeskAdapter extends ItemViewHolder<InnerMenuDT> {
    static Activity activity;
    @ViewId(R.id.container)
    RelativeLayout container;
    @ViewId(R.id.title)
    TextView item_name;

    public HelpDeskAdapter(View view) {
        super(view);
    }

    public static Class<HelpDeskAdapter> newInstance(Activity _activity) {
        activity = _activity;
        return HelpDeskAdapter.class;
    }

    @Override
    public void onSetValues(final InnerMenuDT item, PositionInfo positionInfo) {
        try {
            // A null item throws here and the exception is swallowed, so the title keeps its
            // earlier text.
            item_name.setText(item.getMenuName());

        } catch (Exception ex) {
        }
    }
}
