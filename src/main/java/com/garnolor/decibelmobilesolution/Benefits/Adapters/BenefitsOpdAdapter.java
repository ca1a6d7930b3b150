/*
 * Binds dashboard entries into list rows through the EasyAdapter library and writes each entry's
 * menu name into the title view. newInstance records the activity in a static field shared by all
 * holders of this class and returns the class for the adapter to build holders from.
 */
package com.garnolor.decibelmobilesolution.Benefits.Adapters;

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

@LayoutId(R.layout.fragment_opd_claim)
public class BenefitsOpdAdapter extends ItemViewHolder<DashboardDT> {

    static Activity activity;

    @ViewId(R.id.title)
    TextView item_name;


    @ViewId(R.id.container)
    RelativeLayout container;

    public BenefitsOpdAdapter(View view) {
        super(view);
    }

    public static Class<BenefitsOpdAdapter> newInstance(Activity _activity) {
        activity = _activity;
        return BenefitsOpdAdapter.class;

    }


    @Override
    public void onSetValues(final DashboardDT item, final PositionInfo positionInfo) {
        // No exception is caught here, so a failure in the getter or the view reaches the list
        // adapter.
        item_name.setText(item.getMenuName());
    }
}
