/*
 * Fills one row of a notification list from a NotificationDT as an EasyAdapter item view holder.
 * EasyAdapter is given the class object that newInstance returns, builds one holder per row view
 * through the View constructor, fills the @ViewId fields and calls onSetValues for each item. Each
 * row hides the profile image and the bottom bar, then shows the requestor's name, a type-based
 * summary, the description split over two lines, and how long ago it was sent.
 */
package com.garnolor.decibelmobilesolution.Notification.Adapters;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.NotificationDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.R;

import de.hdodenhof.circleimageview.CircleImageView;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.item_notification)
public class NotificationAdapter extends ItemViewHolder<NotificationDT> {

    /**
     * Static, so every holder shares the values from the latest newInstance call; onSetValues in
     * this class reads neither of them.
     */
    static Activity activity;
    static int position;

    @ViewId(R.id.profile_image)
    CircleImageView profile_image;
    @ViewId(R.id.remarks)
    TextView remarks;
    @ViewId(R.id.description)
    TextView description;
    @ViewId(R.id.title_item)
    TextView item_name;
    @ViewId(R.id.time_ago)
    TextView time_ago;
    @ViewId(R.id.top_container)
    RelativeLayout top_container;
    @ViewId(R.id.bottom_container)
    LinearLayout bottom_container;
    @ViewId(R.id.container)
    RelativeLayout container;

    /**
     * Stores the activity and position for all holders and returns the class that EasyAdapter
     * instantiates for each row.
     */
    public static Class<NotificationAdapter> newInstance(Activity _activity, int _position) {
        activity = _activity;
        position = _position;
        return NotificationAdapter.class;
    }


    public NotificationAdapter(View view) {
        super(view);
    }

    @Override
    public void onSetValues(final NotificationDT item, final PositionInfo positionInfo) {

        // Any exception from hiding the image is ignored so the rest of the row is still filled.
        try {
            profile_image.setVisibility(View.GONE);
        }
        catch (Exception e){}

        // Every row here hides the bottom bar; NotificationRequestAdapter uses the same layout and
        // shows it.
        bottom_container.setVisibility(View.GONE);

        item_name.setText(item.getRequestorName());

        // Type codes "11", "12" and "13" give Leave, Attendance and Expense. Any other code clears
        // the description.
        if(item.getType().equals("11")){
            description.setText("Leave -> "+item.getTitle()+" -> Approved");
        }
        else    if(item.getType().equals("12")){
            description.setText("Attendance -> "+item.getTitle()+" -> Approved");
        }
        else
        if(item.getType().equals("13")){
            description.setText("Expense -> "+item.getTitle()+" -> Approved");
        }
        else {
            description.setText("");
        }

        try {
            // The description is split around "from", so "Leave from HR" becomes "Leave " and "HR"
            // on two lines. If "from " is absent, index 1 throws and remarks show the whole description.
            remarks.setText(item.getDescription().split("from")[0]+"\n"+item.getDescription().split("from ")[1]);
        }
        catch (Exception e){
            remarks.setText(item.getDescription());
        }

        try {
            // If getTimeAgo throws, for example on a send date it cannot handle, the exception is
            // ignored and time_ago keeps whatever text it already had.
            time_ago.setText(AppHelper.getTimeAgo(item.getDatesent()));
        }
        catch (Exception e){}

    }
}
