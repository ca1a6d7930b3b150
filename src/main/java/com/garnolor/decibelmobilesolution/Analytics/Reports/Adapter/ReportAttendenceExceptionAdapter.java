/*
 * Row holder for attendance-exception lists: binds GeoMarkedAttendanceDT items into item_pay,
 * showing the trimmed employee name followed by the text AppHelper.getNoOfWrongINOUT returns for
 * that employee and the current menu, and hides the left image on every row.
 */
package com.garnolor.decibelmobilesolution.Analytics.Reports.Adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnolor.decibelmobilesolution.Analytics.Reports.Fragment.ReportAttendenceExceptionFragment;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GeoMarkedAttendanceDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.R;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.item_pay)
public class ReportAttendenceExceptionAdapter extends ItemViewHolder<GeoMarkedAttendanceDT> {

    @ViewId(R.id.title)
    TextView item_name;
    @ViewId(R.id.container)
    RelativeLayout container;
    @ViewId(R.id.left_image)
    ImageView left_image;
    static Activity activity;

    public ReportAttendenceExceptionAdapter(View view) {
        super(view);
    }

    public static Class<ReportAttendenceExceptionAdapter> newInstance(Activity _activity) {
        activity = _activity;
        return ReportAttendenceExceptionAdapter.class;
    }

    @Override
    public void onSetValues(final GeoMarkedAttendanceDT item, final PositionInfo positionInfo) {
        // id_menu is read through the static ReportAttendenceExceptionFragment.fragment, so a
        // fragment must have been created by its newInstance before rows bind; a null employee
        // name throws here, as nothing catches it.
        item_name.setText(item.getEmployeename().trim() + AppHelper.getNoOfWrongINOUT(item.getEmployeeindex(), ReportAttendenceExceptionFragment.fragment.id_menu));
        left_image.setVisibility(View.GONE);
    }
}
