/*
 * Binds one attendance log entry into a row: the day, the month and year, the punch-in and
 * punch-out times, a remark, fence descriptions and an oval date badge coloured from the entry.
 * Each field is set inside its own try block, so a parse failure in one field leaves the others
 * bound. newInstance stores the activity and fragment in static fields that every row shares.
 * onSetValues reads them for Glide, for resources and, on a badge click, as MainActivity and
 * AttendanceLogFragment to push the leave or correction screen.
 */
package com.garnolor.decibelmobilesolution.Attendance.Adapters;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.garnolor.decibelmobilesolution.Attendance.Fragments.AttendanceCorrectionFragment;
import com.garnolor.decibelmobilesolution.Attendance.Fragments.AttendanceLogFragment;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.AttendanceLogDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.DateTimeDT;
import com.garnolor.decibelmobilesolution.Leave.Fragments.LeavePostFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;
import com.orhanobut.logger.Logger;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.item_attendance_log)
public class AttendanceLogAdapter extends ItemViewHolder<AttendanceLogDT> {

    @ViewId(R.id.date)
    TextView date;

    @ViewId(R.id.month)
    TextView month;

    @ViewId(R.id.punch_in_time)
    TextView punch_in_time;

    @ViewId(R.id.punch_out_time)
    TextView punch_out_time;

    @ViewId(R.id.remarks)
    TextView remarks;

    @ViewId(R.id.arrow_down_image1)
    ImageView arrow_down_image1;

    @ViewId(R.id.arrow_down_image2)
    ImageView arrow_down_image2;

    @ViewId(R.id.brace_image)
    ImageView brace_image;

    @ViewId(R.id.punch_in_fence)
    TextView punch_in_fence;

    @ViewId(R.id.punch_out_fence)
    TextView punch_out_fence;

    @ViewId(R.id.date_container)
    RelativeLayout date_container;

    /**
     * Static, so each newInstance call replaces the pair for every row bound afterwards.
     */
    static Activity activity;
    static Fragment fragment;

    public AttendanceLogAdapter(View view) {
        super(view);
    }

    public static Class<AttendanceLogAdapter> newInstance(Activity _activity, Fragment _fragment) {
        activity = _activity;
        fragment = _fragment;
        return AttendanceLogAdapter.class;
    }

    @Override
    public void onSetValues(final AttendanceLogDT item, final PositionInfo positionInfo) {

        try {
            // Logs today's roster date beside the date part of the entry, which is the text before
            // the first space, the same pair the remark logic compares.
            Logger.d("date_comp " + AppHelper.getDeviceCurrentDateForRosters() + " = " + item.getDate().split(" ")[0]);
            // DateTimeDT parses the raw date string, and a fresh one is built for each part shown.
            date.setText(new DateTimeDT(item.getDate()).getDate());
        } catch (Exception e) {

        }

        try {
            month.setText(new DateTimeDT(item.getDate()).getMonth() + " " + new DateTimeDT(item.getDate()).getYear());
        } catch (Exception e) {

        }

        try {
            // Joins hours, minutes and the AM/PM marker from three separate parses of EmpIn; a
            // parse failure leaves a recycled row's earlier time in place.
            punch_in_time.setText(new DateTimeDT(item.getEmpIn()).getHours() + ":" + new DateTimeDT(item.getEmpIn()).getMinutes() + " " + new DateTimeDT(item.getEmpIn()).getAm_pm());
        } catch (Exception e) {

        }

        try {
            punch_out_time.setText(new DateTimeDT(item.getEmpOut()).getHours() + ":" + new DateTimeDT(item.getEmpOut()).getMinutes() + " " + new DateTimeDT(item.getEmpOut()).getAm_pm());
        } catch (Exception e) {

        }

        try {
            // Each load call sets the request's model, so the drawable resource given last is the
            // image shown.
            Glide.with(activity).load("").load(activity.getResources().getDrawable(R.drawable.brace)).into(brace_image);
            Glide.with(activity).load("").load(activity.getResources().getDrawable(R.drawable.arrow_down)).into(arrow_down_image1);
            Glide.with(activity).load("").load(activity.getResources().getDrawable(R.drawable.arrow_down)).into(arrow_down_image2);
        } catch (Exception e) {

        }
        try {
            // Any day other than today's roster date shows the roster code. Today also shows it
            // for either of the two listed colour codes. Otherwise today shows "Not Marked" when
            // the punch-in is empty or at midnight ("00:00..." or "12:00:00 AM"). Only the date part before the first space
            // is compared.
            if (!AppHelper.getDeviceCurrentDateForRosters().equals(item.getDate().split(" ")[0])) {
                remarks.setText(item.getRostercode());
            } else if (item.getColorCode().equalsIgnoreCase("#C0C0C0")
                    || item.getColorCode().equalsIgnoreCase("#8395ff")) {
                remarks.setText(item.getRostercode());
            } else {
                Log.d("inside", "inside");
                // Prefixing a space lets a value that starts with "00:00" match as well as one
                // with "00:00" after its date, so "00:00:00" becomes " 00:00:00" and counts as not
                // marked.
                if ((" " + item.getEmpIn()).contains(" 00:00") || item.getEmpIn().contains(" 12:00:00 AM") || item.getEmpIn().isEmpty()) {
                    remarks.setText("Not Marked");
                } else
                    remarks.setText(item.getRostercode());
            }

        } catch (Exception e) {

        }

        try {
            punch_in_fence.setText(item.getPunchInDesc());
            punch_out_fence.setText(item.getPunchOutDesc());
            try {
                // Color.parseColor throws on text it cannot read; the inner try keeps the fence
                // texts already set and leaves the badge's earlier background.
                date_container.setBackground(makeShape(Color.parseColor(item.getColorCode())));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {

        }

        try {
            // A new listener is set on every bind, so the badge always acts on the item captured
            // for this row.
            date_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Clicks do nothing while the fragment's employee_index is non-empty.
                        if (!((AttendanceLogFragment) fragment).employee_index.isEmpty()) {

                        } else {
                            // A roster code containing "Absent" opens the leave screen with the
                            // argument "Leave Application,<date>".
                            if (item.getRostercode().contains("Absent")) {
                                ((MainActivity) activity).mNavController.pushFragment(LeavePostFragment
                                        .newInstance(2, "Leave Application," + item.getDate()));

                            } else {
                                //Time in and Out
                                String timeIn = "00:00";
                                String timeOut = "00:00";

                                // If timeIn cannot be parsed, the labelled break skips the log
                                // line and timeIn stays "00:00", but timeOut is still tried.
                                jumptoCorrection:
                                {


                                    try {
                                        // Takes the second space-separated token split on ":" for
                                        // hours and minutes, then the third token, so "x 09:15:30
                                        // AM" gives "09:15 AM".
                                        timeIn = item.getEmpIn().split(" ")[1].split(":")[0] + ":" + item.getEmpIn().split(" ")[1].split(":")[1] + " " + item.getEmpIn().split(" ")[2];
                                    } catch (Exception e) {
                                        break jumptoCorrection;
                                    }

                                    try {
                                        Logger.d("timeIn:" + timeIn);
                                    } catch (Exception e) {
                                    }
                                }

                                try {
                                    // Parsed the same way as timeIn; on failure timeOut stays
                                    // "00:00" and the correction screen still opens.
                                    timeOut = item.getEmpOut().split(" ")[1].split(":")[0] + ":" + item.getEmpOut().split(" ")[1].split(":")[1] + " " + item.getEmpOut().split(" ")[2];

                                    Logger.d("timeOut:" + timeOut);
                                } catch (Exception e) {
                                    e.printStackTrace();

                                }

                                ((MainActivity) activity).mNavController.pushFragment(AttendanceCorrectionFragment.newInstance(0,
                                        "Attendance Correction," + item.getDate() + "," + timeIn + "," + timeOut));
                            }
                        }
                    } catch (Exception e) {
                        // Any earlier failure, such as a failed cast or a null roster code, opens
                        // the correction screen with "00:00:00" for both times.
                        e.printStackTrace();
                        ((MainActivity) activity).mNavController.pushFragment(AttendanceCorrectionFragment.newInstance(0,
                                "Attendance Correction," + item.getDate() + "," + "00:00:00,00:00:00"));

                    }
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Uses the same colour for the pressed and default states, at alpha 40 of 255, with a 400 ms
     * fade when a state is left. The pressed state is added first because StateListDrawable picks
     * the first matching entry, and the empty state set matches everything.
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
     * Builds a filled, anti-aliased oval painted in the given colour, used as the date badge
     * background.
     */
    private ShapeDrawable makeShape(int color) {
        OvalShape defaultOval = new OvalShape();
        ShapeDrawable drawable = new ShapeDrawable(defaultOval);
        drawable.getPaint().setColor(color);
        drawable.getPaint().setStyle(Paint.Style.FILL);
        drawable.getPaint().setStrokeWidth(5);
        drawable.getPaint().setAntiAlias(true);
        return drawable;
    }

}
