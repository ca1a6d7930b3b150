/*
 * Binds menu entries into list rows through the EasyAdapter library and shows each entry's menu
 * name in the title view. newInstance stores the activity in a static field shared by every holder
 * of this class, so the last activity passed in wins. It then returns the class for the adapter to
 * build holders from.
 */
package com.garnolor.decibelmobilesolution.Benefits.Adapters;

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
public class BenefitsAdapter extends ItemViewHolder<InnerMenuDT> {

    static Activity activity;

    @ViewId(R.id.title)
    TextView item_name;
    @ViewId(R.id.container)
    RelativeLayout container;

    public BenefitsAdapter(View view) {
        super(view);
    }

    public static Class<BenefitsAdapter> newInstance(Activity _activity) {
        activity = _activity;
        return BenefitsAdapter.class;
    }


    @Override
    public void onSetValues(final InnerMenuDT item, final PositionInfo positionInfo) {
        // A failure while setting the name is printed and swallowed, and the row keeps whatever
        // text it already had.
        try {
            item_name.setText(item.getMenuName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
