/*
 * Binds one ticket record to the four text views of a list row for EasyAdapter. newInstance stores
 * the Activity in a static field and returns this class, so EasyAdapter can create a holder for
 * each row. onSetValues then writes the ticket number, the client and group line, the
 * action-and-date line and the item description.
 */
package com.garnolor.decibelmobilesolution.HelpDesk.Adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TicketsDT;
import com.garnolor.decibelmobilesolution.R;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.item_pending_ticket)
public class TicketsAdapter extends ItemViewHolder<TicketsDT> {
    @ViewId(R.id.from_and_to_date)
    TextView title;
    @ViewId(R.id.leave_type)
    TextView desc;
    @ViewId(R.id.days)
    TextView ticket_no;
    @ViewId(R.id.reason)
    TextView reason;

    /**
     * Static, so every holder shares it, and the last call to newInstance decides its value.
     */
    static Activity activity;

    public TicketsAdapter(View view) {
        super(view);
    }

    public static Class<TicketsAdapter> newInstance(Activity mActivity) {
        activity = mActivity;
        return TicketsAdapter.class;
    }

    @Override
    public void onSetValues(final TicketsDT item, PositionInfo positionInfo) {
        // Each field is set in its own try block, so a null value only clears that one view's text.
        try {
            ticket_no.setText("Ticket No " + item.getTicketIndex());
        } catch (Exception e) {
        }
        try {
            title.setText(item.getClientName().trim() + " - " + item.getGroupName());
        } catch (Exception e) {
            title.setText("");
        }

        // The entry date is split on single spaces, and each index is read in its own try. An
        // entry of "d1 t1 p1" gives tmp_date d1, date t1 and time p1. An entry with only two parts
        // leaves time empty.
        String tmp_date = "";
        String date = "";
        String time = "";

        try {
            tmp_date = item.getEntryDate().trim().split(" ")[0];
        } catch (Exception e) {
        }

        try {
            date = item.getEntryDate().trim().split(" ")[1];
        } catch (Exception e) {
        }
        try {
            time = item.getEntryDate().trim().split(" ")[2];
        } catch (Exception e) {
        }
        try {
            // With action "Created" and the example above, the text is "Created on d1 t1, p1".
            // With no entry date it reads "Created on  , ".
            desc.setText(item.getActionDesc() + " on " + tmp_date + " " + date + ", " + time);
        } catch (Exception e) {
            desc.setText("");
        }

        try {
            reason.setText(item.getItemDesc());
        } catch (Exception e) {
            reason.setText("");
        }
    }
}
