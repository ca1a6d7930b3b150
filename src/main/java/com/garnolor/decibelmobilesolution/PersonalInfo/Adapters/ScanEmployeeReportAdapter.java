/*
 * Fills one list row from a ScanEmployeeReportFinalDT. The layout holds two sections, and the
 * row's position decides which one is shown: the first row is a header with name, index and
 * profile picture, and every later row is a label and value pair. newInstance stores the activity
 * in a static field and hands the class to EasyAdapter, which builds the holders from it.
 */
package com.garnolor.decibelmobilesolution.PersonalInfo.Adapters;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ScanEmployeeReportFinalDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.R;

import de.hdodenhof.circleimageview.CircleImageView;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.item_scan_employee_report)
public class ScanEmployeeReportAdapter extends ItemViewHolder<ScanEmployeeReportFinalDT> {

    @ViewId(R.id.title_child)
    TextView title_child;

    @ViewId(R.id.title)
    TextView item_name;

    @ViewId(R.id.employee_index)
    TextView employee_index;

    @ViewId(R.id.value_child)
    TextView value_child;

    @ViewId(R.id.profile_image)
    CircleImageView profile_image;

    @ViewId(R.id.container_bottom)
    LinearLayout container_bottom;

    @ViewId(R.id.container_top)
    RelativeLayout container_top;

    /**
     * Static, so every holder shares the activity last passed to newInstance.
     */
    static Activity activity;


    /**
     * Call this before building the EasyAdapter so the static activity is set, then pass the
     * returned class as the holder type.
     */
    public static Class<ScanEmployeeReportAdapter> newInstance(Activity _activity) {
        activity = _activity;
        return ScanEmployeeReportAdapter.class;
    }


    public ScanEmployeeReportAdapter(View view) {
        super(view);
    }

    @Override
    public void onSetValues(final ScanEmployeeReportFinalDT item, final PositionInfo positionInfo) {

        // Both containers have their visibility set on every call because row views are reused. A
        // view that first showed row 0 would otherwise keep its header visible when bound to a
        // later position.
        if (positionInfo.getPosition() == 0) {
            container_bottom.setVisibility(View.GONE);
            container_top.setVisibility(View.VISIBLE);
            item_name.setText(item.getTitle_1_value());
            employee_index.setText(item.getTitle_2_value());
            profile_image.setImageBitmap(AppHelper.convertToBitmap(item.getProfileImage()));
        } else {
            container_bottom.setVisibility(View.VISIBLE);
            container_top.setVisibility(View.GONE);
            title_child.setText(item.getTitle_1());
            // Both branches read getTitle_1_value: in the header it is the name, and in detail
            // rows it is the value beside getTitle_1.
            value_child.setText(item.getTitle_1_value());

        }
    }

}
