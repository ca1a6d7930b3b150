/*
 * Shows one help-desk ticket's details in an expandable list, and sends its attachments and
 * replies. onCreateView reads a "title,ticketIndex" string and a type code from its arguments,
 * then asks the superclass to fetch the ticket. While started, the fragment listens on the global
 * event bus. "updateImage" uploads the images picked in onActivityResult. Messages containing
 * "updatePostReply" post a reply whose form depends on type and isClose. Any other message
 * rebuilds the list from the locally stored TicketHistoryDT and TicketSummariesDT rows. The public
 * reply fields are read when a reply is posted; apart from their initial values, this class never
 * assigns them.
 */
package com.garnolor.decibelmobilesolution.HelpDesk.Fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TicketHistoryDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TicketSummariesDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.PendingTicketsDetailSupportDT;
import com.garnolor.decibelmobilesolution.HelpDesk.Adapter.PendingTicketsDetailNewAdapter;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.HelpDeskServicesFragment;
import com.garnolor.decibelmobilesolution.News.Adapters.NewsHorizontalAdapter;
import com.garnolor.decibelmobilesolution.R;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

public class PendingTicketsDetailNewFragment extends HelpDeskServicesFragment {
    /**
     * Holds the most recently created instance; each newInstance call and each view creation
     * overwrites it, and it is cleared when that instance is destroyed.
     */
    public static PendingTicketsDetailNewFragment fragment;
    @BindView(R.id.listview)
    ExpandableListView listview;
    public NewsHorizontalAdapter newsHorizontalAdapter;
    ArrayList<Image> images = new ArrayList<>();
    /**
     * Holds the picked images whose path is not empty. "updateImage" uploads this list, and
     * setImageAdapter removes entries from it.
     */
    public ArrayList<Image> images_final = new ArrayList<>();
    public EasyAdapter easyAdapter;
    ArrayList<Image> selectedImagesFromGallery = new ArrayList<>();
    String title = "";
    /**
     * The instance argument. "0" selects the two open-ticket reply forms; any other value selects
     * the shorter pending-ticket form.
     */
    public String type = "";
    public String typeID = "";
    public String itemID = "";
    public String remarks = "";
    public String action_index = "";
    public String group_index = "";
    public String ticket_index = "";
    public String rating = "";
    public String isCustomerResponse = "1";
    public String status = "1";
    /**
     * Read only when type is "0": true sends reply code "1", false sends code "2".
     */
    public boolean isClose = false;
    public PendingTicketsDetailNewAdapter pendingListAdapter;

    /**
     * The new instance is stored in the static field at once, before it has a view.
     */
    public static PendingTicketsDetailNewFragment newInstance(String instance, String title) {
        Bundle args = new Bundle();
        args.putString("com.ncapdevi.sample.argsInstance", instance);
        args.putString("TITLE", title);
        fragment = new PendingTicketsDetailNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The identity check keeps an older instance's destruction from clearing a reference that
        // a newer instance already took.
        if (fragment == this) {
            fragment = null;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_leave_balance, container, false);
        ButterKnife.bind(this, rootView);
        // Pointing the static field here means it follows the instance whose view is live, even
        // one that was not made by newInstance.
        fragment = this;

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // For example, "Ticket,42" gives title "Ticket" and itemID "42". A TITLE without a
            // comma throws on index [1].
            title = bundle.getString("TITLE", "").split(",")[0];
            type = bundle.getString("com.ncapdevi.sample.argsInstance", "");
            itemID = bundle.getString("TITLE", "").split(",")[1];
        }

        // With no ticket index, no request is made and the list stays empty until a bus message
        // arrives.
        if (!itemID.isEmpty()) {
            getPendingTicketsDetail(listview, itemID);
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
        // Registration matches the unregister in onStop, so events reach this fragment only while
        // it is started.
        GlobalBus.getBus().register(this);

    }

    @Override
    public void onStop() {
        super.onStop();
        GlobalBus.getBus().unregister(this);
    }


    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage) {
        // The comparison ignores case. The upload passes the whole current images_final list.
        if (activityFragmentMessage.getMessage().equalsIgnoreCase("updateImage")) {
            Logger.d("" + images_final, "Image upload");
            uploadAttachment(listview, "169", "7", "", images_final, true);
        } else if (activityFragmentMessage.getMessage().contains("updatePostReply")) {
            String docid = "";
            // Without a bar, docid stays "" and the first reply argument becomes true.
            if (activityFragmentMessage.getMessage().contains("|")) {
                docid = activityFragmentMessage.getMessage().split("\\|")[1];
            }


            if (type.equals("0")) {
                if (isClose) {
                    // Open ticket being closed: code "1". The first argument is true exactly when
                    // no document id came with the message. The profile index comes from the first
                    // stored ProfileDT row, and the language id comes from preferences with a
                    // default.
                    ReplyHelpDeskTicket(docid.equals("") ? true : false, "1", "" + DataSupport.findFirst(ProfileDT.class).getIndex(), Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID) + "", "" + AppConstants.DASHBOARD_PROJECT_INDEX, ticket_index.trim() + "",
                            rating + "", remarks + "", docid + "", "", isCustomerResponse + "", status + "", group_index + "", action_index + "");
                    // remarks is passed separately to fill the %s placeholder. It is not
                    // concatenated into the message.
                    Logger.d("ticketIndex:" + ticket_index.trim() + "\n" +
                                    "rating:" + rating + "\n" +
                                    "remarks:%s\n" +
                                    "docId:" + docid + "\n" +
                                    "docName:" + "\n" +
                                    "isCustomerResponse:" + isCustomerResponse + "\n" +
                                    "status:" + status + "\n" +
                                    "groupIndex:" + group_index + "\n" +
                                    "actionIndex:" + action_index + "\n"
                            ,
                            remarks, "post_data_Close_case");
                } else {
                    // Open ticket that stays open: code "2". The arguments are otherwise the same
                    // as in the closing call.
                    ReplyHelpDeskTicket(docid.equals("") ? true : false, "2", "" + DataSupport.findFirst(ProfileDT.class).getIndex(), Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID) + "", "" + AppConstants.DASHBOARD_PROJECT_INDEX, ticket_index.trim() + "",
                            rating + "", remarks + "", docid + "", "", isCustomerResponse + "", status + "", group_index + "", action_index + "");

                    Logger.d("ticketIndex:" + ticket_index.trim() + "\n" +
                                    "rating:" + rating + "\n" +
                                    "remarks:%s\n" +
                                    "docId:" + docid + "\n" +
                                    "docName:" + "\n" +
                                    "isCustomerResponse:" + isCustomerResponse + "\n" +
                                    "status:" + status + "\n" +
                                    "groupIndex:" + group_index + "\n" +
                                    "actionIndex:" + action_index + "\n"
                            ,
                            remarks, "post_data_Open_case");

                }
            } else {
                // Any type other than "0" uses code "3" and a shorter overload. That overload
                // takes action, group, document id and remarks in that order, with no rating or
                // status.
                ReplyHelpDeskTicket(docid.equals("") ? true : false, "3", "" + DataSupport.findFirst(ProfileDT.class).getIndex(), Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID) + "", AppConstants.DASHBOARD_PROJECT_INDEX + "", ticket_index.trim(),
                        action_index + "", group_index + "", docid + "", remarks + "", "");

                Logger.d("ticketIndex:" + ticket_index.trim() + "\n" +
                                "actionIndex:" + action_index + "\n" +
                                "groupIndex:" + group_index + "\n" +
                                "groupIndex:" + group_index + "\n" +
                                "docId:" + docid + "\n" +
                                "remarks:%s\n" +
                                "filename:"
                        ,
                        remarks, "post_data_Pending_ticket_case");
            }
            Logger.d("docID " + docid);
        } else {
            // Any other message rebuilds the list from the local database instead of calling the
            // server.
            try {
                List<TicketHistoryDT> ticketHistoryList = new ArrayList<>();
                List<TicketSummariesDT> ticketSummariesList = new ArrayList<>();
                ticketHistoryList.clear();
                ticketSummariesList.clear();
                ticketHistoryList = DataSupport.findAll(TicketHistoryDT.class);
                ticketSummariesList = DataSupport.findAll(TicketSummariesDT.class);
                ArrayList<PendingTicketsDetailSupportDT> pendingTicketsDTArrayList = new ArrayList<>();
                pendingTicketsDTArrayList.clear();
                // Each entry becomes one group of the expandable list. All three share the same
                // history and summary lists and differ only in their last two strings.
                pendingTicketsDTArrayList.add(new PendingTicketsDetailSupportDT(ticketHistoryList, ticketSummariesList, "", "1"));
                pendingTicketsDTArrayList.add(new PendingTicketsDetailSupportDT(ticketHistoryList, ticketSummariesList, "1", "2"));
                pendingTicketsDTArrayList.add(new PendingTicketsDetailSupportDT(ticketHistoryList, ticketSummariesList, "", "3"));
                if (pendingTicketsDTArrayList.size() > 0) {
                    pendingListAdapter = new PendingTicketsDetailNewAdapter(getActivity(), pendingTicketsDTArrayList);
                    listview.setAdapter(pendingListAdapter);
                    pendingListAdapter.notifyDataSetChanged();
                    // Every group is expanded so that all sections show without a tap.
                    for (int i = 0; i < pendingTicketsDTArrayList.size(); i++) {
                        listview.expandGroup(i);
                    }
                } else {
                    ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available, new LabelsController().something_went_wrong);
                }

            } catch (Exception e) {
                // Failures, such as a detached activity or a database error, are only printed, and
                // the list keeps its old content.
                e.printStackTrace();
            }

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request code 100 that carries data changes the selection.
        if ((requestCode == 100) && (resultCode == Activity.RESULT_OK) && (data != null)) {

            // The list is cleared first, so a new pick replaces the previous selection instead of
            // adding to it.
            images_final.clear();
            images = data.getParcelableArrayListExtra("ImagePickerImages");
            selectedImagesFromGallery = data.getParcelableArrayListExtra("ImagePickerImages");
            // Entries with an empty path are skipped. For example, three returned images with one
            // empty path leave two in images_final.
            for (int i = 0; i < images.size(); i++) {
                if (!images.get(i).getPath().isEmpty()) {
                    images_final.add(images.get(i));
                }
            }
            // The list is refreshed so it reflects the new selection. pendingListAdapter is set
            // only by a rebuild message, so this call needs one to have arrived first.
            pendingListAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Removes the image at position and refreshes the ticket list to show the remaining images. An
     * out-of-range position or any other exception is ignored.
     */
    public void setImageAdapter(int position) {
        try {
            // Removing by index shifts later images down one place. An out-of-range index throws,
            // and the catch below ignores it.
            images_final.remove(position);
            pendingListAdapter.notifyDataSetChanged();
            listview.invalidate();
        } catch (Exception e) {

        }


    }
}
