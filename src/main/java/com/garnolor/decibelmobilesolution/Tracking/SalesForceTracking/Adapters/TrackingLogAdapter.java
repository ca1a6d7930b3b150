package com.garnolor.decibelmobilesolution.Tracking.SalesForceTracking.Adapters;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TrackingDataDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.DateTimeDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.R;
import com.orhanobut.logger.Logger;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

/**
 * Row for a tracking log entry. Each field is set in its own try, so one bad value does not blank
 * the others.
 */
@LayoutId(R.layout.item_attendance_log)
public class TrackingLogAdapter extends ItemViewHolder<TrackingDataDT> {
    static Activity activity;
    @ViewId(R.id.brace_image)
    ImageView brace_image;
    @ViewId(R.id.arrow_down_image1)
    ImageView arrow_down_image1;

    @ViewId(R.id.arrow_down_image2)
    ImageView arrow_down_image2;
    @ViewId(R.id.date_container)
    RelativeLayout date_container;

    @ViewId(R.id.date)
    TextView date;

    @ViewId(R.id.month)
    TextView month;

    @ViewId(R.id.punch_in_time)
    TextView punch_in_time;

    @ViewId(R.id.punch_out_time)
    TextView punch_out_time;

    @ViewId(R.id.punch_in_fence)
    TextView punch_in_fence;

    @ViewId(R.id.punch_out_fence)
    TextView punch_out_fence;

    @ViewId(R.id.remarks)
    TextView remarks;

    /**
     * The static activity is used by Glide below. Until this is called, the image block throws and
     * is silently skipped.
     */
    public static Class<TrackingLogAdapter> newInstance(Activity _activity) {
        activity = _activity;
        return TrackingLogAdapter.class;
    }

    public TrackingLogAdapter(View view) {
        super(view);
    }

    @Override
    public void onSetValues(TrackingDataDT item, PositionInfo positionInfo) {
        try {
            // The time is expected as a date and a time separated by a space. The first part is
            // logged next to the device date.
            Logger.d("date_comp " + AppHelper.getDeviceCurrentDateForRosters() + " = " + item.getTime().split(" ")[0]);
            date.setText(new DateTimeDT(item.getTime()).getDate());
        } catch (Exception e) {
            date.setText("");
        }
        try {
            // Every field parses the same time string again. A parse failure blanks only that
            // field.
            month.setText(new DateTimeDT(item.getTime()).getMonth() + " " + new DateTimeDT(item.getTime()).getYear());
        } catch (Exception e) {
            month.setText("");
        }

        // A row is one record: a punch-out shows its time and fence on the punch-out side, any
        // other record on the punch-in side.
        boolean isOut = item.getType() != null && item.getType().toUpperCase().contains("OUT");
        try {
            punch_in_time.setText(isOut ? "" : new DateTimeDT(item.getTime()).getHours() + ":" + new DateTimeDT(item.getTime()).getMinutes() + " " + new DateTimeDT(item.getTime()).getAm_pm());

        } catch (Exception e) {
            punch_in_time.setText("");
        }

        try {
            punch_out_time.setText(isOut ? new DateTimeDT(item.getTime()).getHours() + ":" + new DateTimeDT(item.getTime()).getMinutes()+ " " + new DateTimeDT(item.getTime()).getAm_pm() : "");
         } catch (Exception e) {
            punch_out_time.setText("");
        }

        try {

            punch_in_fence.setText(isOut ? "" : item.getFenceName());
            punch_out_fence.setText(isOut ? item.getFenceName() : "");
        } catch (Exception e) {
        }

        try {
            // The second load replaces the empty-string model, so only the drawable is shown.
            Glide.with(activity).load("").load(activity.getResources().getDrawable(R.drawable.brace)).into(brace_image);
            Glide.with(activity).load("").load(activity.getResources().getDrawable(R.drawable.arrow_down)).into(arrow_down_image1);
            Glide.with(activity).load("").load(activity.getResources().getDrawable(R.drawable.arrow_down)).into(arrow_down_image2);


         } catch (Exception e) {
        }

    }
}
