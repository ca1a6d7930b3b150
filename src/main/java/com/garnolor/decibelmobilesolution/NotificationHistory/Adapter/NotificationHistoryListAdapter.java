/*
 * Binds notification history rows to list items in a RecyclerView. The adapter keeps the list
 * given to its constructor as its own backing list, so removeItem and restoreItem change that same
 * list and then tell the view which single position changed. Each bind loads the sender's profile
 * picture from a locally stored image record keyed by employee index. It then tints the row by
 * notification status and hides any text field whose value is empty.
 */
package com.garnolor.decibelmobilesolution.NotificationHistory.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.NotificationHistoryDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.DateTimeDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.ToDoProfileImageDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.R;
import com.orhanobut.logger.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.litepal.LitePalApplication;
import org.litepal.crud.DataSupport;

public class NotificationHistoryListAdapter extends RecyclerView.Adapter<NotificationHistoryListAdapter.MyViewHolder> {
    /**
     * Same list object the caller passed in; its size is the item count and its order is the
     * display order.
     */
    private List<NotificationHistoryDT> historyList;
    private Context context;

    /**
     * Holds the item layout's views, looked up once per inflated row so that binding needs no
     * further findViewById calls.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView notification_body, notification_subject, receive_date,senderEmail, senderName;
        public CircleImageView imageView;
        public RelativeLayout container;
        public MyViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.container);
            notification_body = view.findViewById(R.id.notification_body);
            notification_subject= view.findViewById(R.id.notification_subject);
            receive_date= view.findViewById(R.id.receive_date);
            senderEmail = view.findViewById(R.id.senderEmail);
            senderName = view.findViewById(R.id.senderName);
            imageView = view.findViewById(R.id.image);
        }
    }

    public NotificationHistoryListAdapter(Context context, List<NotificationHistoryDT> historyList) {
        this.context = context;
        this.historyList = historyList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the layout's size parameters apply.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notification_history_list_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Each field below sits in its own try block, so an exception from one field, such as a
        // null getter value, skips only that field and the rest of the row still binds.
        final NotificationHistoryDT item = historyList.get(position);
        try{
            // Finds the first stored image record whose employeeIndex matches this row's; a null
            // image URL falls back to the bundled default picture, otherwise the helper loads the
            // URL into the circular view.
            ToDoProfileImageDT toDoProfileImageDT = DataSupport.where("employeeIndex = ? ",
                    item.getEmployeeindex())
                    .findFirst(ToDoProfileImageDT.class);
                    if (toDoProfileImageDT.getImageURL() == null) {
                        holder.imageView.setImageResource(R.drawable.defaultprofile);
                    }
                    else {
                        AppHelper.setProfileOrAvatarImage(LitePalApplication.getContext(), holder.imageView, toDoProfileImageDT.getImageURL());
                    }
        }
        catch (Exception e){
            e.printStackTrace();
            Logger.d("phata_1");
        }

        try {
            // Status "1" gives the teal background and any other non-null status gives white; both
            // branches set a colour so a recycled row does not keep the tint of the item it showed
            // before.
            if(item.getNotificationStatus().equals("1"))
                holder.container.setBackgroundColor(ContextCompat.getColor(LitePalApplication.getContext(),R.color.teal_green_gradient));
            else
                holder.container.setBackgroundColor(ContextCompat.getColor(LitePalApplication.getContext(),R.color.white));
        }
        catch (Exception e){

        }

        try {
            // Visibility is set in both directions because rows are recycled: a row hidden for an
            // empty body must be shown again when it is rebound to an item with a non-empty body.
            if(item.getNotificationBody().isEmpty())
                holder.notification_body.setVisibility(View.GONE);
            else holder.notification_body.setVisibility(View.VISIBLE);

            holder.notification_body.setText(item.getNotificationBody());
        }
        catch (Exception e){

        }

        try {
            if(item.getNotificationSubject().isEmpty())
                holder.notification_subject.setVisibility(View.GONE);
            else holder.notification_subject.setVisibility(View.VISIBLE);
            holder.notification_subject.setText(item.getNotificationSubject());
        }
        catch (Exception e){

        }


        try {
            if(item.getReceiveDate().isEmpty())
                holder.receive_date.setVisibility(View.GONE);
            else holder.receive_date.setVisibility(View.VISIBLE);
            // The stored date string is parsed by DateTimeDT and rebuilt as "<month> <date>,
            // <year> at <hours>:<minutes> <am_pm>"; a parse failure is caught and skips the text
            // update.
            DateTimeDT receiveDate = new DateTimeDT(item.getReceiveDate());
            String formattedDate = receiveDate.getMonth() +" "+ receiveDate.getDate() +", "+ receiveDate.getYear()+" at "+receiveDate.getHours()+":"+receiveDate.getMinutes()+" "+ receiveDate.getAm_pm();
            holder.receive_date.setText(formattedDate);
        }
        catch (Exception e){

        }

        try {
            if(item.getSenderEmail().isEmpty())
                holder.senderEmail.setVisibility(View.GONE);
            else holder.senderEmail.setVisibility(View.VISIBLE);
            holder.senderEmail.setText(item.getSenderEmail());
        }
        catch (Exception e){

        }

        try {
            if(item.getSenderName().isEmpty())
                holder.senderName.setVisibility(View.GONE);
            else holder.senderName.setVisibility(View.VISIBLE);
            holder.senderName.setText(item.getSenderName());
        }
        catch (Exception e){

        }

    }

    @Override
    public int getItemCount() {
        // Reads the shared list on each call, so removals and insertions made through the methods
        // below count at once.
        return historyList.size();
    }

    /**
     * position must be a valid index into the shared list; the list is changed before notifying so
     * the view sees the new size.
     */
    public void removeItem(int position) {
        historyList.remove(position);
        // notify the item removed by position
        // to perform recycler view delete animations
        // NOTE: don't call notifyDataSetChanged()
        notifyItemRemoved(position);
    }

    /**
     * Pairs with removeItem: passing back a removed item with its former index puts it where it
     * was; position may range from 0 to the current size.
     */
    public void restoreItem(NotificationHistoryDT item, int position) {
        historyList.add(position, item);
        // notify item added by position
        notifyItemInserted(position);
    }



}
