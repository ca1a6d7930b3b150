/*
 * Lists help-desk tickets of one kind. The instance argument chooses the kind: 1 for open tickets
 * (ticket_type 1), 0 for closed tickets (close flag 1, ticket_type 2), and
 * AppConstants.PENDING_TICKET for pending tickets. onCreateView only starts the request through
 * the superclass. The list is filled when a bus message arrives: "updatelist" shows the stored
 * PendingTicketsDT rows, and any other message shows the stored TicketsDT rows of this
 * ticket_type. Tapping a row opens PendingTicketsDetailNewFragment with "title,ticketIndex" and a
 * type code: "1" for pending, "0" for open and "2" for closed.
 */
package com.garnolor.decibelmobilesolution.HelpDesk.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PendingTicketsDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TicketsDT;
import com.garnolor.decibelmobilesolution.HelpDesk.Adapter.PendingTicketsAdapter;
import com.garnolor.decibelmobilesolution.HelpDesk.Adapter.TicketsAdapter;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.HelpDeskServicesFragment;
import com.garnolor.decibelmobilesolution.R;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

public class ViewTicketsFragment extends HelpDeskServicesFragment {

    @BindView(R.id.listview)
    ListView listview;
    String title = "";
    /**
     * The instance argument; it is 0 if the arguments lack it.
     */
    int open_ticket;

    String ticketIndex = "";
    /**
     * The defaults describe the open list. onCreateView switches them for the closed list.
     */
    int close_ticket = 0;
    int ticket_type = 1;
    boolean showsPendingTickets = false;

    public static ViewTicketsFragment newInstance(int instance, String title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", instance);
        args.putString("TITLE", title);
        ViewTicketsFragment fragment = new ViewTicketsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_pay, container, false);
        ButterKnife.bind(this, rootView);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            title = bundle.getString("TITLE", "");
            open_ticket = bundle.getInt("com.ncapdevi.sample.argsInstance", 0);

        }
        // Instance 0 turns the request into a closed-ticket query.
        if (open_ticket == 0) {
            close_ticket = 1;
            ticket_type = 2;
        }
        // Both branches make the same call, and only the values set above differ: instance 1 sends
        // ("1", "0", 1), while instance 0 sends ("0", "1", 2). An instance matching none of the
        // three cases starts no request.
        if (open_ticket == 1) {
            getTickets(listview, "" + open_ticket, "" + close_ticket, ticket_type);
        } else if (open_ticket == 0) {
            getTickets(listview, "" + open_ticket, "" + close_ticket, ticket_type);
        } else if (open_ticket == AppConstants.PENDING_TICKET) {
            // Marks this screen as the pending-ticket list.
            showsPendingTickets = true;
            getPendingTickets(listview);
        }


        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, true, false, this, true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration matches the unregister in onStop, so list updates arrive only while the
        // fragment is started.
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        GlobalBus.getBus().unregister(this);
    }


    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage) {
        // Fresh lists are built for each message. The click listener below captures them, so taps
        // index into the rows from the latest message.
        final ArrayList<TicketsDT> ticketsDTArrayList = new ArrayList<>();
        final ArrayList<PendingTicketsDT> pendingTicketsDTArrayList = new ArrayList<>();
        // This comparison is exact and case-sensitive, unlike the check in the detail fragment.
        if (activityFragmentMessage.getMessage().equals("updatelist")) {
            pendingTicketsDTArrayList.addAll(DataSupport.findAll(PendingTicketsDT.class));
            if (pendingTicketsDTArrayList.size() > 0) {


                listview.setAdapter(new EasyAdapter(getActivity(), PendingTicketsAdapter.newInstance(getActivity()), pendingTicketsDTArrayList));
            } else {
                ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available, new LabelsController().no_ticket_generated);
            }

        } else {
            // Only stored tickets whose ticket_type column matches this screen's type are shown.
            ticketsDTArrayList.addAll(DataSupport.where("ticket_type = ?", "" + ticket_type).find(TicketsDT.class));
            if (ticketsDTArrayList.size() > 0) {
                listview.setAdapter(new EasyAdapter(getActivity(), TicketsAdapter.newInstance(getActivity()), ticketsDTArrayList));

            } else {
                ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available, new LabelsController().no_ticket_generated);
            }
        }


        // Each message replaces the previous listener with one bound to the new lists.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Logger.d("open_ticket_" + open_ticket);
                // A non-empty pending list means pending rows are showing, so the detail screen
                // opens with type "1".
                if (!pendingTicketsDTArrayList.isEmpty()) {
                    ((MainActivity) getActivity()).mNavController.pushFragment(PendingTicketsDetailNewFragment.newInstance("1", title + "," + pendingTicketsDTArrayList.get(position).getTicketIndex()));
                } else {
                    // Open tickets open with type "0", and closed tickets with type "2". If the
                    // list is empty, for example when the no-data view is showing, get(position)
                    // throws and the catch ignores the tap.
                    if (ticket_type == 1)
                        try {
                            ((MainActivity) getActivity()).mNavController.pushFragment(PendingTicketsDetailNewFragment.newInstance("0", title + "," + ticketsDTArrayList.get(position).getTicketIndex()));
                        } catch (Exception e) {

                        }
                    else if (open_ticket == 0)
                        try {
                            ((MainActivity) getActivity()).mNavController.pushFragment(PendingTicketsDetailNewFragment.newInstance("2", title + "," + ticketsDTArrayList.get(position).getTicketIndex()));
                        } catch (Exception e) {

                        }
                }
            }
        });

    }

}
