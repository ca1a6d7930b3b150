/*
 * Fills one row of a pending-request list from a NotificationDT and wires the row's two buttons to
 * send a decision. It uses the same item_notification layout as NotificationAdapter, but keeps the
 * bottom button bar visible and shows the stored description and remarks unchanged. newInstance
 * must run before EasyAdapter builds rows, because the click handlers read the static activity and
 * fragment it sets. A cancel tap sends "0" and an approve tap sends "1" through
 * acceptRejectNotification, together with the item's notification id and type.
 */
package com.garnolor.decibelmobilesolution.Notification.Adapters;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.NotificationDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.NotificationServicesFragment;
import com.garnolor.decibelmobilesolution.R;

import de.hdodenhof.circleimageview.CircleImageView;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.item_notification)
public class NotificationRequestAdapter extends ItemViewHolder<NotificationDT> {

    /**
     * Shared by all holders: every click uses whichever activity and fragment the latest
     * newInstance call stored.
     */
    static Activity activity;
    static int position;
    static Fragment fragment;

    @ViewId(R.id.profile_image)
    CircleImageView profile_image;
    @ViewId(R.id.remarks)
    TextView remarks;
    @ViewId(R.id.description)
    TextView description;
    @ViewId(R.id.title_item)
    TextView item_name;
    @ViewId(R.id.cancel)
    TextView cancel;
    @ViewId(R.id.approved)
    TextView approved;
    @ViewId(R.id.bottom_container)
    LinearLayout bottom_container;
    @ViewId(R.id.top_container)
    RelativeLayout top_container;
    @ViewId(R.id.container)
    RelativeLayout container;
    @ViewId(R.id.time_ago)
    TextView time_ago;

    public static Class<NotificationRequestAdapter> newInstance(Activity _activity, int _position, Fragment _fragment) {
        activity = _activity;
        position = _position;
        fragment = _fragment;
        return NotificationRequestAdapter.class;
    }


    public NotificationRequestAdapter(View view) {
        super(view);
    }

    @Override
    public void onSetValues(final NotificationDT item, final PositionInfo positionInfo) {

        try {
            profile_image.setVisibility(View.GONE);
        }
        catch (Exception e){}

        bottom_container.setVisibility(View.VISIBLE);

        item_name.setText(item.getRequestorName());

        description.setText(item.getDescription());
        remarks.setText(item.getRemarks());

        try {
            time_ago.setText(AppHelper.getTimeAgo(item.getDatesent()));
        }
        catch (Exception e){}

        // The listeners are set again on every bind, replacing those from the row's previous item,
        // so a reused row acts on the item it now shows.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends "0" as the decision, with the tapped view, the item's id and type, and the
                // fragment stored by newInstance.
                new NotificationServicesFragment().acceptRejectNotification(activity,cancel,item.getNotification_id(),item.getType(),"0", "",fragment);
            }
        });

        approved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same call as the cancel handler, but with "1" as the decision.
                new NotificationServicesFragment().acceptRejectNotification(activity,approved,item.getNotification_id(),item.getType(),"1", "",fragment);
            }
        });
    }
}
