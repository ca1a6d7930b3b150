/*
 * Binds one pending leave to a row of item_pending_leave, showing its date range, day count and
 * leave type. It also sets up the row's button from the leave's status. Status "2" turns the
 * button into a modify action when a rights row allows it, status "10" hides it, and any other
 * status keeps the layout's label and cancels through the stored fragment.
 */
package com.garnolor.decibelmobilesolution.Leave.Adapters;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.AppMisleniousRightsDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PendingLeaveDT;
import com.garnolor.decibelmobilesolution.Leave.Fragments.LeavePostFragment;
import com.garnolor.decibelmobilesolution.Leave.Fragments.MyLeaveFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;

import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.item_pending_leave)
public class LeavePendingAdapter extends ItemViewHolder<PendingLeaveDT> {

    /**
     * These are static, so they hold the values from the latest newInstance call, and every holder
     * of this class shares them.
     */
    static Activity activity;
    static Fragment fragment;

    @ViewId(R.id.reason)
    TextView reason;
    @ViewId(R.id.from_and_to_date)
    TextView from_and_to_date;
    @ViewId(R.id.days)
    TextView days;
    @ViewId(R.id.leave_type)
    TextView leave_type;
    @ViewId(R.id.cancel_btn)
    TextView leaveCancel;
    private CharSequence defaultCancelText;

    public LeavePendingAdapter(View view) {
        super(view);

    }

    public static Class<LeavePendingAdapter> newInstance(Activity _activity, Fragment _fragment) {
        activity = _activity;
        fragment = _fragment;

        return LeavePendingAdapter.class;
    }

    @Override
    public void onSetValues(final PendingLeaveDT item, final PositionInfo positionInfo) {

        // A null date makes trim throw, and the field is then cleared instead of keeping a
        // recycled row's text.
        try {
            from_and_to_date.setText(item.getFromDate().trim() + " to " + item.getToDate().trim());
        } catch (Exception e) {
            from_and_to_date.setText("");
        }

        // For example, a total of 3 shows as "3 Day(s)".
        days.setText(item.getTotalDays() + " Day(s)");

        try {
            leave_type.setText(item.getLeaveDescription().trim());
        } catch (Exception e) {
            leave_type.setText("");
        }

        // The layout's own label is captured once per holder, before any relabelling. It is then
        // restored on every bind together with visibility, so a recycled row that was relabelled
        // or hidden for an earlier item starts from the layout default.
        if(defaultCancelText == null) {
            defaultCancelText = leaveCancel.getText();
        }
        leaveCancel.setText(defaultCancelText);
        leaveCancel.setVisibility(View.VISIBLE);

        // Modify Leave
        if(item.getLeavestatus().equals("2")) {
            // The button reads "Modify leave" only when the local AppMisleniousRightsDT table has
            // at least one row with MIIndex 383. With no such row, the button is hidden.
            if(DataSupport.where("MIIndex = ?", "383").find(AppMisleniousRightsDT.class).size() > 0) {
                leaveCancel.setText("Modify leave");
            } else {
                leaveCancel.setVisibility(View.GONE);
            }

        } else if(item.getLeavestatus().equals("10")) {
            leaveCancel.setVisibility(View.GONE);
        }

        leaveCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(item.getLeavestatus().equals("2")) {

                    // LeavePostFragment receives one colon-joined string in a fixed order:
                    // description, from date, to date, total days, reason, leave index, the
                    // literal Modify Leave, and then leave type.
                    String dataPass = item.getLeaveDescription().trim() + ":" + item.getFromDate().trim() + ":" + item.getToDate().trim() + ":" + item.getTotalDays() + ":" +
                            item.getReason() + ":" + item.getLeaveIndex() + ":Modify Leave:" + item.getLeaveType();
                    ((MainActivity)getContext()).mNavController.pushFragment(LeavePostFragment.newInstance(0, dataPass));

                } else {
                    ((MyLeaveFragment) fragment).cancelLeave(view, item.getLeaveIndex());
                }
            }
        });


    }


}
