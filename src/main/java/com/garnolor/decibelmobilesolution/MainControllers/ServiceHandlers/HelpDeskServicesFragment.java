/*
 * Wraps the help desk web calls that subclass fragments use: listing tickets, loading categories,
 * creating a ticket, listing pending tickets, loading one pending ticket's detail and replying to
 * a ticket. Each method builds a Retrofit call from its arguments and the first stored profile's
 * index, adds a signature from AppHelper, and enqueues the call. Response callbacks walk the
 * returned headers and act only on headers whose language index matches the selected language. On
 * success they either rewrite LitePal tables or hand data over in a FragmentUpdateMessage on the
 * global bus. Problems surface as snackbar messages on the hosting MainActivity, and exceptions
 * thrown by casts and UI calls are caught and dropped.
 */
package com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers;

import android.view.View;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PendingTicketsDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TicketDocumentsDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TicketHistoryDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TicketReplyGroupsDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TicketReplyStatusDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TicketSummariesDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TicketsDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ViewPendingTicketsDetailDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HelpDeskCategoryGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.PendingTicketsGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.TicketsGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.ViewPendingTicketDetailGDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.BaseFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.WebServices.GenerateTicketApi;
import com.garnolor.decibelmobilesolution.WebServices.ReplyHelpDeskTicketApi;
import com.garnolor.decibelmobilesolution.WebServices.RetroClient;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Declares no fields. All state lives in LitePal tables, Prefs and the hosting activity, so
 * subclasses call these methods and then read results from storage or from bus messages.
 */
public class HelpDeskServicesFragment extends BaseFragment {

    /**
     * Fetches tickets for the given open and close flags and caches them under ticket_type. The
     * view is hidden while the call runs and is carried in the update message. The signature is
     * computed over the same four values, in the same order, as the request, so changing the order
     * in one list and not the other changes what is signed.
     */
    protected void getTickets(final View view, final String open_ticket, String close_ticket, final int ticket_type) {
        try {
            view.setVisibility(View.GONE);
            // The profile index and language id are each read twice, once for the request and once
            // for the signature. If building the call throws, for example when no profile can be
            // read, the outer catch drops the exception and no request is sent.
            Call<TicketsGDT> call = RetroClient.getTickets().getTickets(open_ticket, close_ticket, "" + DataSupport.findFirst(ProfileDT.class).getIndex(), "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID), AppHelper.getSignature(open_ticket, close_ticket, "" + DataSupport.findFirst(ProfileDT.class).getIndex(), "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)));
            Logger.d("service_profile " + call.request().url());
            call.enqueue(new Callback<TicketsGDT>() {
                @Override
                public void onResponse(Call<TicketsGDT> call, Response<TicketsGDT> response) {
                    if (response.isSuccessful()) {
                        // A header acts only when its language index equals the selected language.
                        // With two matching headers the work below runs twice, and with none no
                        // update message is posted.
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    // The filter compares the stored column with ticket_type as
                                    // text. A call with type 1 removes rows saved with "1" and
                                    // leaves rows of type 2 in place.
                                    try {
                                        // Cached tickets of this type are replaced only when the
                                        // header reports success.
                                        DataSupport.deleteAll(TicketsDT.class, "ticket_type = ?", "" + ticket_type);
                                    } catch (Exception ex) {
                                    }
                                    try {
                                        // Every response ticket is copied into a new TicketsDT
                                        // with the client name trimmed and the ticket index and
                                        // type stored as text, then saved. If any copy step
                                        // throws, the loop stops, rows already saved stay, and the
                                        // update below is still posted.
                                        for (TicketsDT ticketsDT : response.body().getTicketsDTs()
                                                ) {
                                            new TicketsDT(ticketsDT.getActionDesc(), ticketsDT.getClientName().trim(), ticketsDT.getCloseDate(), ticketsDT.getEmployeeIndex(), ticketsDT.getEntryDate(), ticketsDT.getFileName(), ticketsDT.getFirstName(), ticketsDT.getGroupName(), ticketsDT.getItemDesc()
                                                    , ticketsDT.getRemarks(), ticketsDT.getSourceDesc(), ticketsDT.getStatusDesc(), ticketsDT.getTicketIndex() + "", ticket_type + "").save();
                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }

                                    // Posted only after the save loop has finished, so the stored
                                    // rows already exist when the message goes out.
                                    Events.FragmentUpdateMessage message = new Events.FragmentUpdateMessage(getActivity(), "update", view);
                                    GlobalBus.getBus().post(message);
                                } else {
                                    // An error header shows the server's message and then posts
                                    // the same update message as the success path, with the cached
                                    // tickets left as they were.
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                    Events.FragmentUpdateMessage message = new Events.FragmentUpdateMessage(getActivity(), "update", view);
                                    GlobalBus.getBus().post(message);
                                }
                            }
                        }

                    } else {
                        // For a non-2xx HTTP response only the generic label is shown. No update
                        // message is posted and the cache is not touched.
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }


                @Override
                public void onFailure(Call<TicketsGDT> call, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());
                    // On a network or conversion failure the view is made visible again before the
                    // update message is posted.
                    view.setVisibility(View.VISIBLE);
                    try {
                        ((MainActivity) getActivity()).messageSnackBar("" + getLabel().check_your_internet);
                    } catch (Exception e) {
                    }
                    Events.FragmentUpdateMessage message = new Events.FragmentUpdateMessage(getActivity(), "update", view);
                    GlobalBus.getBus().post(message);
                }
            });
        } catch (Exception ex) {
        }
    }

    /**
     * Loads help desk category data for the given flags and index, showing the loader and hiding
     * both views while the call runs. Every visibility change sits in its own try, so a null view
     * does not stop the other steps. The signature covers the six request values in the order they
     * are sent.
     */
    protected void getCategory(final View view1, final View view2, final String flagCategroy, String flagType, String flagItem, String flagClient, String index) {
        try {
            ((MainActivity) getActivity()).initLoader();
        } catch (Exception ex) {
        }
        try {
            view1.setVisibility(View.GONE);
        } catch (Exception ex) {
        }
        try {
            view2.setVisibility(View.GONE);
        } catch (Exception ex) {
        }

        try {
            Call<HelpDeskCategoryGDT> call = RetroClient.getHelpDeskCategoryApi().getData(flagCategroy, flagType, flagItem, flagClient, index, "" + DataSupport.findFirst(ProfileDT.class).getIndex(), AppHelper.getSignature(flagCategroy, flagType, flagItem, flagClient, index, "" + DataSupport.findFirst(ProfileDT.class).getIndex()));
            Logger.d("service_profile " + call.request().url());
            call.enqueue(new Callback<HelpDeskCategoryGDT>() {
                @Override
                public void onResponse(Call<HelpDeskCategoryGDT> call, Response<HelpDeskCategoryGDT> response) {
                    if (response.isSuccessful()) {
                        // The loader is hidden as soon as a 2xx response arrives, before any
                        // header is checked.
                        try {
                            ((MainActivity) getActivity()).hideLoader();
                        } catch (Exception ex) {
                        }
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                        // The views are made visible again only when a matching
                                        // header reports success.
                                        view1.setVisibility(View.VISIBLE);
                                    } catch (Exception ex) {
                                    }
                                    try {
                                        view2.setVisibility(View.VISIBLE);
                                    } catch (Exception ex) {
                                    }

                                    try {
                                        // The message carries the category list itself and no
                                        // view, and nothing is written to LitePal. The payload
                                        // therefore differs in shape from the "update" message
                                        // that the failure path posts.
                                        Events.FragmentUpdateMessage message = new Events.FragmentUpdateMessage(getActivity(), response.body().getHelpDeskCategoryDTs(), null);
                                        GlobalBus.getBus().post(message);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }


                                } else {
                                    // A matching error header shows its message and posts no bus
                                    // message.
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    } else {
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }


                @Override
                public void onFailure(Call<HelpDeskCategoryGDT> call, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());
                    try {
                        ((MainActivity) getActivity()).hideLoader();
                    } catch (Exception ex) {
                    }
                    try {
                        // On failure both views are restored and an "update" message with a null
                        // view is posted after the snackbar.
                        view1.setVisibility(View.VISIBLE);
                    } catch (Exception ex) {
                    }
                    try {
                        view2.setVisibility(View.VISIBLE);
                    } catch (Exception ex) {
                    }
                    try {
                        ((MainActivity) getActivity()).messageSnackBar("" + getLabel().check_your_internet);
                    } catch (Exception e) {
                    }
                    Events.FragmentUpdateMessage message = new Events.FragmentUpdateMessage(getActivity(), "update", null);
                    GlobalBus.getBus().post(message);
                }
            });
        } catch (Exception ex) {
        }
    }

    /**
     * Submits a new ticket for item_index with remarks, client and document id. The eight values
     * are built once into valuesToBeSigned, and the same array is passed both to the API and to
     * getSignature, so the request fields and the signed values stay in the same order.
     */
    protected void generateTicket(final View view, final String item_index, String remarks, String client, String docID) {
        try {
            ((MainActivity) getActivity()).initLoader();
        } catch (Exception ex) {
        }
        try {
            view.setVisibility(View.GONE);
            GenerateTicketApi api = RetroClient.postTicket();
            // Slots 2, 3 and 6 are fixed at "0". For example, item "15", remarks "help", doc "d1",
            // profile 7 and client "c" give {"15","help","0","0","d1","7","0","c"}. Prepending ""
            // turns a null remarks into the text "null".
            String[] valuesToBeSigned = {item_index, "" + remarks, "0", "0", docID, ""
                    + DataSupport.findFirst(ProfileDT.class).getIndex(), "0",
                    client};
            Call<HeaderGDT> call = api.getData(valuesToBeSigned[0], valuesToBeSigned[1], valuesToBeSigned[2], valuesToBeSigned[3], valuesToBeSigned[4], valuesToBeSigned[5], valuesToBeSigned[6], valuesToBeSigned[7],
                    AppHelper.getSignature(valuesToBeSigned));
            Logger.d("service_profile " + call.request().url());
            call.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                    if (response.isSuccessful()) {
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    // On a matching success header the update is posted first, and
                                    // the server's message is shown after it.
                                    Events.FragmentUpdateMessage message = new Events.FragmentUpdateMessage(getActivity(), "update", view);
                                    GlobalBus.getBus().post(message);
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                    // Hiding the loader and popping the fragment share one try, so
                                    // if hiding throws, the pop is skipped as well.
                                    try {
                                        ((MainActivity) getActivity()).hideLoader();
                                        ((MainActivity) getActivity()).mNavController.popFragment();
                                    } catch (Exception e) {
                                    }
                                } else {
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }

                    } else {
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }


                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());
                    // A failed call makes the view visible again, then shows the connectivity
                    // label and posts the update message.
                    view.setVisibility(View.VISIBLE);
                    try {
                        ((MainActivity) getActivity()).messageSnackBar("" + getLabel().check_your_internet);
                    } catch (Exception e) {
                    }
                    Events.FragmentUpdateMessage message = new Events.FragmentUpdateMessage(getActivity(), "update", view);
                    GlobalBus.getBus().post(message);
                }
            });
        } catch (Exception ex) {
        }
    }

    /**
     * Refreshes the whole PendingTicketsDT table for the current profile and language, then posts
     * "updatelist" rather than "update", carrying the view.
     */
    protected void getPendingTickets(final View view) {
        try {
            view.setVisibility(View.GONE);
        } catch (Exception ex) {
        }
        try {
            // The signature covers the profile index and the language id in the same order as the
            // request values.
            Call<PendingTicketsGDT> call = RetroClient.getPendingTickets().getData("" + DataSupport.findFirst(ProfileDT.class).getIndex(), "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID), AppHelper.getSignature("" + DataSupport.findFirst(ProfileDT.class).getIndex(), "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)));
            Logger.d("service_profile " + call.request().url());
            call.enqueue(new Callback<PendingTicketsGDT>() {
                @Override
                public void onResponse(Call<PendingTicketsGDT> call, Response<PendingTicketsGDT> response) {
                    if (response.isSuccessful()) {
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                        // All pending rows are replaced only when the header
                                        // reports success.
                                        DataSupport.deleteAll(PendingTicketsDT.class);
                                    } catch (Exception ex) {
                                    }
                                    try {
                                        // Only generatedBy is trimmed, and the ticket index is
                                        // passed on as returned. If a copy throws, the loop ends
                                        // and the rows saved before it stay.
                                        for (PendingTicketsDT pendingTicketsDT : response.body().getPendingTicketsDTs()
                                                ) {

                                            // A null generatedBy is saved as "" (its getter
                                            // returns "").
                                            new PendingTicketsDT(pendingTicketsDT.getActionDesc(), pendingTicketsDT.getClientName(), pendingTicketsDT.getCloseDate(), pendingTicketsDT.getEmployeeIndex(), pendingTicketsDT.getEntryDate(), pendingTicketsDT.getFileName()
                                                    , pendingTicketsDT.getGeneratedBy().trim(), pendingTicketsDT.getGroupName(), pendingTicketsDT.getItemDesc(), pendingTicketsDT.getRemarks(), pendingTicketsDT.getSourceDesc(), pendingTicketsDT.getStatusDesc(), pendingTicketsDT.getSubject(), pendingTicketsDT.getTicketIndex()
                                            ).save();
                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }

                                    Events.FragmentUpdateMessage message = new Events.FragmentUpdateMessage(getActivity(), "updatelist", view);
                                    GlobalBus.getBus().post(message);
                                } else {
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                    // The error-header path posts the same "updatelist" message as
                                    // the success path, after showing the server's message.
                                    Events.FragmentUpdateMessage message = new Events.FragmentUpdateMessage(getActivity(), "updatelist", view);
                                    GlobalBus.getBus().post(message);
                                }
                            }
                        }

                    } else {
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }


                @Override
                public void onFailure(Call<PendingTicketsGDT> call, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());
                    // On failure the view is made visible, then "updatelist" is posted so that
                    // both outcomes use one message name.
                    view.setVisibility(View.VISIBLE);
                    try {
                        ((MainActivity) getActivity()).messageSnackBar("" + getLabel().check_your_internet);
                    } catch (Exception e) {
                    }
                    Events.FragmentUpdateMessage message = new Events.FragmentUpdateMessage(getActivity(), "updatelist", view);
                    GlobalBus.getBus().post(message);
                }
            });
        } catch (Exception ex) {
        }
    }


    /**
     * Fetches the detail of one pending ticket and stores it as a ViewPendingTicketsDetailDT,
     * together with child tables for histories, reply statuses, reply groups, the summary and
     * documents. The signature covers the profile index, ticket_index and the language id in
     * request order.
     */
    protected void getPendingTicketsDetail(final View view, String ticket_index) {
        try {
            view.setVisibility(View.GONE);
            Call<ViewPendingTicketDetailGDT> call = RetroClient.getPendingTicketDetail().getData("" + DataSupport.findFirst(ProfileDT.class).getIndex(), "" + ticket_index, "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID), AppHelper.getSignature("" + DataSupport.findFirst(ProfileDT.class).getIndex(), "" + ticket_index, "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)));
            Logger.d("service_profile " + call.request().url());
            call.enqueue(new Callback<ViewPendingTicketDetailGDT>() {
                @Override
                public void onResponse(Call<ViewPendingTicketDetailGDT> call, Response<ViewPendingTicketDetailGDT> response) {
                    if (response.isSuccessful()) {
                        try {
                            // Unlike the list methods, this clears the detail table on any 2xx
                            // response, before any header is checked. A response with no matching
                            // header therefore leaves the table empty.
                            DataSupport.deleteAll(ViewPendingTicketsDetailDT.class);
                        } catch (Exception ex) {
                        }
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                        TicketHistoryDT ticketHistoryDT = null;
                                        List<TicketHistoryDT> ticketHistories = new ArrayList<TicketHistoryDT>();
                                        TicketReplyStatusDT ticketReplyStatusDT = null;
                                        List<TicketReplyStatusDT> ticketReplyStatuses = new ArrayList<TicketReplyStatusDT>();
                                        TicketReplyGroupsDT ticketReplyGroupsDT = null;
                                        List<TicketReplyGroupsDT> ticketReplyGroups = new ArrayList<TicketReplyGroupsDT>();
                                        TicketSummariesDT ticketSummariesDT = null;
                                        TicketDocumentsDT ticketDocumentsDT = null;
                                        List<TicketDocumentsDT> ticketDocments = new ArrayList<TicketDocumentsDT>();
                                        for (ViewPendingTicketsDetailDT pendingTicketsDetailDT : response.body().getPendingTicketsDetailDTS()
                                                ) {
                                            // The holders declared above are replaced at the top
                                            // of every iteration. As a result, a saved detail
                                            // never shares list objects with a later one.
                                            ticketHistories = new ArrayList<TicketHistoryDT>();
                                            ticketReplyStatuses = new ArrayList<TicketReplyStatusDT>();
                                            ticketReplyGroups = new ArrayList<TicketReplyGroupsDT>();
                                            ticketSummariesDT = null;
                                            ticketDocments = new ArrayList<TicketDocumentsDT>();

                                            try {
                                                // The child tables are cleared again for every
                                                // detail entry. After the loop they hold only the
                                                // last entry's children, while every saved detail
                                                // keeps the lists read back during its own
                                                // iteration. For example, two details with 3 and 2
                                                // histories leave 2 history rows in the table.
                                                DataSupport.deleteAll(TicketHistoryDT.class);
                                                ticketHistories.clear();
                                                for (TicketHistoryDT ticketHistory : pendingTicketsDetailDT.getTicketHistories()
                                                        ) {
                                                    ticketHistoryDT = new TicketHistoryDT(ticketHistory.getActionName(), ticketHistory.getDocumentId(), ticketHistory.getEntryBy(), ticketHistory.getEntryDate(), ticketHistory.getGroupName(), ticketHistory.getHistoryIndex(), ticketHistory.getRemarks(), ticketHistory.getResponse()
                                                            , ticketHistory.getStatusDesc(), ticketHistory.getTicketIndex()
                                                    );
                                                    ticketHistoryDT.save();
                                                }
                                                // This reads the whole table back once after the saves,
                                                // so the list holds rows loaded from storage rather
                                                // than the response objects.
                                                ticketHistories.addAll(DataSupport.findAll(TicketHistoryDT.class));
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                            try {
                                                // Follows the same delete, save and read-back order
                                                // as the histories, keeping only the action index
                                                // and name of every reply status.
                                                DataSupport.deleteAll(TicketReplyStatusDT.class);
                                                ticketReplyStatuses.clear();
                                                for (TicketReplyStatusDT ticket : pendingTicketsDetailDT.getTicketReplyStatuses()
                                                        ) {
                                                    ticketReplyStatusDT = new TicketReplyStatusDT(ticket.getActionIndex(), ticket.getActionName());
                                                    ticketReplyStatusDT.save();
                                                }
                                                ticketReplyStatuses.addAll(DataSupport.findAll(TicketReplyStatusDT.class));
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                            try {
                                                // Reply groups follow the same pattern, keeping only
                                                // the group index and name.
                                                DataSupport.deleteAll(TicketReplyGroupsDT.class);
                                                ticketReplyGroups.clear();
                                                for (TicketReplyGroupsDT ticket : pendingTicketsDetailDT.getTicketReplyGroups()
                                                        ) {
                                                    ticketReplyGroupsDT = new TicketReplyGroupsDT(ticket.getGroupIndex(), ticket.getGroupName());
                                                    ticketReplyGroupsDT.save();
                                                }
                                                ticketReplyGroups.addAll(DataSupport.findAll(TicketReplyGroupsDT.class));
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                            try {
                                                // A single summary row replaces the table. The
                                                // object saved here is not passed to the detail
                                                // below, which takes the response's summary instead.
                                                // If the response has no summary, the getter chain
                                                // throws, the exception is caught, and the detail is
                                                // still saved.
                                                DataSupport.deleteAll(TicketSummariesDT.class);
                                                ticketSummariesDT = new TicketSummariesDT(pendingTicketsDetailDT.getTicketSummaries().getCatName(), pendingTicketsDetailDT.getTicketSummaries().getClientName(), pendingTicketsDetailDT.getTicketSummaries().getItemName(), pendingTicketsDetailDT.getTicketSummaries().getTicketIndex(), pendingTicketsDetailDT.getTicketSummaries().getTypeName());
                                                ticketSummariesDT.save();
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                            try {
                                                DataSupport.deleteAll(TicketDocumentsDT.class);
                                                ticketDocments.clear();
                                                // Five fields are copied for every document: content
                                                // type, extension, document type, id and name.
                                                for (TicketDocumentsDT ticket : pendingTicketsDetailDT.getTicketDocments()
                                                        ) {
                                                    ticketDocumentsDT = new TicketDocumentsDT(ticket.getContentType(), ticket.getDocExtension(), ticket.getDocType(), ticket.getDocumentID(), ticket.getDocumentName());
                                                    ticketDocumentsDT.save();
                                                }
                                                // Like the other child lists, the documents are
                                                // read back once, after the loop, so each stored
                                                // document appears once.
                                                ticketDocments.addAll(DataSupport.findAll(TicketDocumentsDT.class));
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }

                                            // The detail is built from the read-back lists, so its
                                            // children come from storage, paired with the summary
                                            // taken straight from the response.
                                            new ViewPendingTicketsDetailDT(ticketDocments, ticketHistories, ticketReplyGroups, ticketReplyStatuses, pendingTicketsDetailDT.getTicketSummaries()).save();
                                        }

                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }

                                    // The update is posted only for a matching success header. An
                                    // error header shows its message and posts nothing.
                                    Events.FragmentUpdateMessage message = new Events.FragmentUpdateMessage(getActivity(), "update", view);
                                    GlobalBus.getBus().post(message);
                                } else {
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }

                    } else {
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }


                @Override
                public void onFailure(Call<ViewPendingTicketDetailGDT> call, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());
                    // A failed call restores the view, shows the connectivity label and posts the
                    // update message with the view.
                    view.setVisibility(View.VISIBLE);
                    try {
                        ((MainActivity) getActivity()).messageSnackBar("" + getLabel().check_your_internet);
                    } catch (Exception e) {
                    }
                    Events.FragmentUpdateMessage message = new Events.FragmentUpdateMessage(getActivity(), "update", view);
                    GlobalBus.getBus().post(message);
                }
            });
        } catch (Exception ex) {
        }
    }

    /**
     * This method is public, unlike the others, and takes its values as varargs. isloader only
     * decides whether the loader is shown at the start; the response handlers call hideLoader
     * whether or not it was shown.
     */
    public void ReplyHelpDeskTicket(boolean isloader, String... parameter) {
        if (isloader) {
            try {
                ((MainActivity) getActivity()).initLoader();
            } catch (Exception ex) {
            }
        }
        try {
            ReplyHelpDeskTicketApi api = RetroClient.replyHelpDeskTicketApi();
            // Parameters are joined with '|' and the signature is appended last
            String joinedParameters = "";
            // For example, parameters "12" and "done" give "12|done|", and the signature follows
            // the last bar. With no parameters, only the signature is sent.
            for (String value : parameter) {
                joinedParameters += value + "|";
            }
            // The signature is computed over the profile index alone, not over the joined values.
            // The whole string reaches the API as one argument.
            Call<HeaderGDT> call = api.getData(joinedParameters + AppHelper.getSignature("" + DataSupport.findFirst(ProfileDT.class).getIndex()));
            Logger.d("service_profile " + call.request().url());
            call.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                    if (response.isSuccessful()) {
                        // The loader is hidden as soon as any 2xx response arrives, and the header
                        // branches below hide it again.
                        try {
                            ((MainActivity) getActivity()).hideLoader();
                        } catch (Exception ex) {
                        }
                        // This try wraps the whole header loop, so an exception ends processing of
                        // any remaining headers with nothing shown.
                        try {
                            for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                                if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                    // On success the server's message is shown and the current
                                    // fragment is popped. The pop has no try of its own, so if it
                                    // throws, the outer catch ends the loop.
                                    if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                        try {
                                            ((MainActivity) getActivity()).hideLoader();
                                            ((MainActivity) getActivity()).hideLoader();
                                        } catch (Exception ex) {
                                        }
                                        try {
                                            ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                        } catch (Exception ex) {
                                        }
                                        ((MainActivity) getActivity()).mNavController.popFragment();
                                    } else {
                                        try {
                                            ((MainActivity) getActivity()).hideLoader();
                                        } catch (Exception e) {
                                        }
                                        try {
                                            ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                        } catch (Exception ex) {
                                        }
                                    }
                                }
                            }

                        } catch (Exception ex) {

                        }
                    } else {
                        try {
                            ((MainActivity) getActivity()).hideLoader();
                        } catch (Exception ex) {
                        }
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }


                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());
                    try {
                        ((MainActivity) getActivity()).hideLoader();
                    } catch (Exception ex) {
                    }
                    try {
                        ((MainActivity) getActivity()).messageSnackBar("" + getLabel().check_your_internet);
                    } catch (Exception e) {
                    }
                    // Only the failure path posts a bus message here, an "update" message with a
                    // null view. The response paths only show messages and navigate.
                    Events.FragmentUpdateMessage message = new Events.FragmentUpdateMessage(getActivity(), "update", null);
                    GlobalBus.getBus().post(message);
                }
            });
        } catch (Exception ex) {
        }
    }

}
