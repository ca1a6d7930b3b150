/*
 * EasyAdapter row holder that fills the item_pending_ticket layout from one PendingTicketsDT:
 * ticket number, entry date, client and group, description, status and creator. Each field is set
 * in its own try block, so a failure on one field leaves the others filled.
 */
package com.garnolor.decibelmobilesolution.HelpDesk.Adapter;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PendingTicketsDT;
import com.garnolor.decibelmobilesolution.R;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

/**
 * The Class PendingTicketsAdapter is used to populate My ticket data.
 */
@LayoutId(R.layout.item_pending_ticket)

public class PendingTicketsAdapter extends ItemViewHolder<PendingTicketsDT> {
    /**
     * Field names don't match their ids: desc shows the item description in R.id.leave_type,
     * ticket_no shows the date in R.id.days, and title shows client and group in
     * R.id.from_and_to_date.
     */
    @ViewId(R.id.leave_type)
    TextView desc;

    @ViewId(R.id.days)
    TextView ticket_no;
    @ViewId(R.id.from_and_to_date)
    TextView title;

    @ViewId(R.id.reason)
    TextView reason;

    @ViewId(R.id.generated_by)
    TextView generated_by;
    static Activity activity;

    public PendingTicketsAdapter(View view) {
        super(view);
    }

    public static Class<PendingTicketsAdapter> newInstance(Activity _activity) {
        activity = _activity;
        return PendingTicketsAdapter.class;
    }

    @Override
    public void onSetValues(final PendingTicketsDT item, PositionInfo positionInfo) {

        // R.id.ticket_no is looked up directly, because the field named ticket_no is bound to
        // R.id.days. A null index shows no number.
        try {
            ((TextView) getView().findViewById(R.id.ticket_no)).setText("Ticket No. " + (item.getTicketIndex() == null ? "" : item.getTicketIndex().trim()));
        } catch (Exception ex) {
        }

        // The entry date is trimmed and split on single spaces, and each of the first three parts
        // is taken separately. "A B C" gives date A, month B and year C, shown as "A B, C". A
        // missing part stays empty, so "A B" shows "A B, ", and a null date shows " , ".
        String date = "", month = "", year = "";
        try {
            date = item.getEntryDate().trim().split(" ")[0];
        } catch (Exception ex) {
        }
        try {
            month = item.getEntryDate().trim().split(" ")[1];
        } catch (Exception ex) {
        }
        try {
            year = item.getEntryDate().trim().split(" ")[2];
        } catch (Exception ex) {
        }

        try {
            ticket_no.setText(date + " " + month + ", " + year);
        } catch (Exception ex) {
        }

        try {
            // A null client name is shown as empty. A null group name is shown
            // as "null".
            title.setText((item.getClientName() == null ? "" : item.getClientName().trim()) + " - " + item.getGroupName());
        } catch (Exception ex) {
        }

        try {
            desc.setText(item.getItemDesc());
        } catch (Exception ex) {
        }

        try {
            // The status text is parsed as HTML, so any markup in it renders as styled text.
            reason.setText(Html.fromHtml(item.getStatusDesc()));
        } catch (Exception ex) {
        }
        try {
            // If the HTML parse throws, the unparsed creator value is shown with the same prefix.
            generated_by.setText(" By: " + Html.fromHtml(item.getGeneratedBy()));
        } catch (Exception ex) {
            generated_by.setText(" By: " + item.getGeneratedBy());
        }
    }
}
