/*
 * Row holder for employee search results in report filters: each EmployeeListDT row shows the
 * employee name in the item_pay title and hides the left image.
 */
package com.garnolor.decibelmobilesolution.Analytics.Reports.Adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.EmployeeListDT;
import com.garnolor.decibelmobilesolution.R;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.item_pay)
public class ReportFilterEmployeeSearchAdapter extends ItemViewHolder<EmployeeListDT> {

    @ViewId(R.id.title)
    TextView item_name;
    @ViewId(R.id.container)
    RelativeLayout container;
    @ViewId(R.id.left_image)
    ImageView left_image;

    static Activity activity;

    public ReportFilterEmployeeSearchAdapter(View view) {
        super(view);
    }

    /**
     * Returns the class EasyAdapter builds per row; the activity goes into a static field
     * overwritten on each call.
     */
    public static Class<ReportFilterEmployeeSearchAdapter> newInstance(Activity _activity) {
        activity = _activity;
        return ReportFilterEmployeeSearchAdapter.class;
    }

    @Override
    public void onSetValues(final EmployeeListDT item, final PositionInfo positionInfo) {

        item_name.setText(item.getEmployeeName());
        // Hidden on every bind so no row shows the left image the item_pay layout carries.
        left_image.setVisibility(View.GONE);
    }
}
