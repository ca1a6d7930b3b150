/*
 * Builds the three sections of an expandable ticket detail list: summary rows, history rows and a
 * reply form. Each group element carries a parent type of "1", "2" or "3", and that type picks the
 * header text and the child layout. The reply form keeps the chosen action, forward group and
 * remarks in adapter fields, and it writes close, rating and status values straight onto the
 * static PendingTicketsDetailNewFragment.fragment. On Post, the form copies its values onto that
 * fragment and posts a FragmentUpdateMessage on GlobalBus. The message is "updateImage" when
 * images are picked and "updatePostReply" otherwise. Most methods read fragment.type, so that
 * fragment must be set before the list is drawn.
 */
package com.garnolor.decibelmobilesolution.HelpDesk.Adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TicketHistoryDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TicketReplyGroupsDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TicketReplyStatusDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.PendingTicketsDetailSupportDT;
import com.garnolor.decibelmobilesolution.HelpDesk.Fragments.FileViewFragment;
import com.garnolor.decibelmobilesolution.HelpDesk.Fragments.PendingTicketsDetailNewFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events.FragmentUpdateMessage;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.HorizontalListView;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.News.Adapters.NewsHorizontalAdapter;
import com.garnolor.decibelmobilesolution.R;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

import static com.garnolor.decibelmobilesolution.HelpDesk.Fragments.PendingTicketsDetailNewFragment.fragment;


/**
 * Group order matters: child counts are keyed by position (0 summary, 1 history, 2 form), while
 * headers and child layouts are keyed by each element's parent type, so the list must hold
 * summary, history and form in that order.
 */
public class PendingTicketsDetailNewAdapter extends BaseExpandableListAdapter {

    /**
     * Static, so every instance shares it and each call of the two-argument constructor replaces
     * it; it is used for inflating, dialogs, navigation and snackbars.
     */
    private static Activity activity;
    /**
     * Starts empty, so an adapter made with the no-argument constructor has no groups to draw.
     */
    private ArrayList<PendingTicketsDetailSupportDT> arrayList = new ArrayList<>();
    /**
     * Reply form state lives here rather than in views because the form row is inflated anew on
     * every getChildView call; an empty value means nothing chosen or typed, which the Post checks
     * test for.
     */
    private String action_index = "", group_index = "", remarks = "";

    /**
     * Leaves the list empty and the shared static activity as it was.
     */
    public PendingTicketsDetailNewAdapter() {
    }

    /**
     * Keeps the caller's list reference itself, so later changes to that list show after the list
     * is refreshed.
     */
    public PendingTicketsDetailNewAdapter(Activity activity, ArrayList<PendingTicketsDetailSupportDT> arrayList) {
        this.activity = activity;
        this.arrayList = arrayList;
    }

    @Override
    public int getGroupCount() {
        // type "2" hides the reply form group
        try {
            // Drops the last element, so the form group must be last: three groups show as two. If
            // the fragment or its type is null, the exception falls through to the full size.
            if (PendingTicketsDetailNewFragment.fragment.type.equalsIgnoreCase("2"))
                return arrayList.size() - 1;
        } catch (Exception ee) {
        }
        return arrayList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Position 0 gives one child per summary record and position 1 gives one per history
        // record.
        if (groupPosition == 0) {
            return arrayList.get(groupPosition).getTicketSummariesDTArrayList().size();
        } else if (groupPosition == 1) {
            return arrayList.get(groupPosition).getTicketHistoryDTArrayList().size();
        } else if (groupPosition == 2) {
            // The form is a single row, so its childPosition is always 0.
            return 1;
        } else {
            // Positions past the form return the group count.
            return arrayList.size();
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Both paths return the same element; the try only guards the read of fragment.type.
        try {
            if (PendingTicketsDetailNewFragment.fragment.type.equalsIgnoreCase("2"))
                return arrayList.get(groupPosition);
        } catch (Exception ee) {
        }
        return arrayList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the group's parent type string for any childPosition, not a child record.
        return arrayList.get(groupPosition).getParentType();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so hasStableIds below reports false and the list does not treat
        // them as lasting across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        // Header text follows the element's parent type, not its position.
        PendingTicketsDetailSupportDT det = arrayList.get(groupPosition);
        // All groups share one layout, so a recycled group view can be reused as is and is
        // inflated only when none is passed in.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.item_todo_detail_parent, null);
        }
        TextView header = view.findViewById(R.id.header);
        if (det.getParentType().equalsIgnoreCase("1")) {
            header.setText("Ticket Summary");
            header.setVisibility(View.VISIBLE);
        } else if (det.getParentType().equalsIgnoreCase("2")) {
            header.setText("Ticket History");
            header.setVisibility(View.VISIBLE);
        } else if (det.getParentType().equalsIgnoreCase("3")) {
            header.setText("Tickets");
            // The form header is hidden for type "2", which matches getGroupCount leaving that
            // group out.
            if (PendingTicketsDetailNewFragment.fragment.type.equalsIgnoreCase("2"))
                header.setVisibility(View.GONE);
            else
                header.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        final PendingTicketsDetailSupportDT det = arrayList.get(groupPosition);
        // Child views are always inflated fresh and the passed view is ignored, because the three
        // groups use different layouts and a recycled row from one would lack the ids of another.
        if (arrayList.get(groupPosition).getParentType().equalsIgnoreCase("1")) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.item_pending_ticket_summeries, null);
            // Each field sits in its own try, so a missing record or a null value blanks only that
            // field and the rest still fill; trim on a null name throws and leaves the client name
            // empty.
            try {
                ((TextView) view.findViewById(R.id.client_name)).setText(det.getTicketSummariesDTArrayList().get(childPosition).getClientName().trim());
            } catch (Exception ee) {
            }
            try {
                ((TextView) view.findViewById(R.id.process_value)).setText(det.getTicketSummariesDTArrayList().get(childPosition).getCatName());
            } catch (Exception ee) {
            }
            try {
                ((TextView) view.findViewById(R.id.activity_value)).setText(det.getTicketSummariesDTArrayList().get(childPosition).getTypeName());
            } catch (Exception ee) {
            }
            try {
                ((TextView) view.findViewById(R.id.task_value)).setText(det.getTicketSummariesDTArrayList().get(childPosition).getItemName());
            } catch (Exception ee) {
            }
        } else if (arrayList.get(groupPosition).getParentType().equalsIgnoreCase("2")) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.item_pending_ticket_histories, null);
            // The group name fills the value slot and the response text replaces the requested_by
            // label itself.
            try {
                ((TextView) view.findViewById(R.id.requested_by_value)).setText(det.getTicketHistoryDTArrayList().get(childPosition).getGroupName().trim());
            } catch (Exception ee) {
            }
            try {
                ((TextView) view.findViewById(R.id.requested_by)).setText(det.getTicketHistoryDTArrayList().get(childPosition).getResponse().trim());
            } catch (Exception ee) {
            }
            try {
                ((TextView) view.findViewById(R.id.remarks_value)).setText(det.getTicketHistoryDTArrayList().get(childPosition).getRemarks().trim());
            } catch (Exception ee) {
            }
            try {
                // entry date "yyyy-MM-dd ..." is shown as "dd MM, yyyy"
                TextView entry_date_value = view.findViewById(R.id.entry_date_value);
                // Parts that fail to split stay empty. For example, an entry date of "abc" shows
                // as " , abc".
                String date = "", month = "", year = "";
                try {
                    // The entry date is split on "-": a value "Y-M-D hh:mm" gives Y at index 0 and
                    // M at index 1.
                    year = det.getTicketHistoryDTArrayList().get(childPosition).getEntryDate().trim().split("-")[0];
                } catch (Exception e) {
                }
                try {
                    month = det.getTicketHistoryDTArrayList().get(childPosition).getEntryDate().trim().split("-")[1];
                } catch (Exception e) {
                }
                try {
                    // Index 2 is "D hh:mm", so it is split again on the space to drop the time.
                    date = det.getTicketHistoryDTArrayList().get(childPosition).getEntryDate().trim().split("-")[2].split(" ")[0];
                } catch (Exception e) {
                }

                entry_date_value.setText(date + " " + month + ", " + year);
            } catch (Exception ee) {
            }
            try {
                final TextView view_attachment = view.findViewById(R.id.view_attachment);
                // A document id of "" or "0" hides the attachment link; a null id throws, which
                // skips the whole block, including the click listener.
                if (det.getTicketHistoryDTArrayList().get(childPosition).getDocumentId().equalsIgnoreCase("") || det.getTicketHistoryDTArrayList().get(childPosition).getDocumentId().equalsIgnoreCase("0"))
                    view_attachment.setVisibility(View.GONE);
                else
                    view_attachment.setVisibility(View.VISIBLE);
                // The listener is attached even when the link is hidden, and it captures det and
                // childPosition so the tap opens that entry's document id in FileViewFragment; the
                // activity must be a MainActivity.
                view_attachment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((MainActivity) activity).mNavController.pushFragment(FileViewFragment.newInstance(0, "" + det.getTicketHistoryDTArrayList().get(childPosition).getDocumentId()));
                    }
                });
            } catch (Exception ee) {
            }
        } else if (arrayList.get(groupPosition).getParentType().equalsIgnoreCase("3")) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.item_pending_ticket_form, null);
            // These are declared outside the try blocks because the close, rating and forward
            // blocks below all use them.
            final CheckBox checkBox_closeTicket = view.findViewById(R.id.cb_close_ticket);
            final RatingBar ratingBar = view.findViewById(R.id.star_rating);
            final TextView forward_to_tv = view.findViewById(R.id.forward_to_tv);
            final EditText et_remarks;
            try {
                LinearLayout from_container = view.findViewById(R.id.from_container);
                final LinearLayout forward_to_container = view.findViewById(R.id.forward_to_container);

                RelativeLayout action_btn = view.findViewById(R.id.action_btn);
                final TextView action = view.findViewById(R.id.action_tv);
                final ArrayList<TicketReplyStatusDT> mainList = new ArrayList<>();
                final ArrayList<String> action_type = new ArrayList<>();
                mainList.clear();
                // Uses case-sensitive equals: type "0" offers the close checkbox and hides the
                // from section, and any other type does the reverse.
                if (PendingTicketsDetailNewFragment.fragment.type.equals("0")) {
                    checkBox_closeTicket.setVisibility(View.VISIBLE);
                    from_container.setVisibility(View.GONE);
                } else {
                    from_container.setVisibility(View.VISIBLE);
                    checkBox_closeTicket.setVisibility(View.GONE);
                }
                action_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mainList.clear();
                        // Reads all stored reply statuses from the local LitePal table on each
                        // tap, so the dialog lists what is stored at that moment.
                        mainList.addAll(DataSupport.findAll(TicketReplyStatusDT.class));
                        action_type.clear();
                        // action_type runs parallel to mainList, so dialog item i maps back to
                        // mainList.get(i).
                        for (int i = 0; i < mainList.size(); i++) {
                            action_type.add(mainList.get(i).getActionName());
                        }
                        // Index 0 is preselected; the selection callback sets the label and
                        // action_index, and returning true accepts the choice.
                        MaterialDialog select_action = new MaterialDialog.Builder(activity)
                                .title("Select Action")
                                .items(action_type)
                                .positiveColor(activity.getResources().getColor(R.color.teal_green))
                                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                                    @Override
                                    public boolean onSelection(MaterialDialog dialog, View view, int i, CharSequence text) {
                                        try {
                                            action.setText(text.toString().trim());
                                            AppHelper.settextViewHint(action, text.toString().trim(), "Select Action");
                                            // If the lookup throws, action_index keeps its earlier
                                            // value and the visibility step below works from that.
                                            action_index = mainList.get(i).getActionIndex();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            // action "2" means forwarding, which needs a target group
                                            if (!action_index.isEmpty()) {
                                                if (action_index.equalsIgnoreCase("2")) {
                                                    forward_to_container.setVisibility(View.VISIBLE);
                                                    group_index = "";
                                                    forward_to_tv.setText("");
                                                    forward_to_tv.setHint("Forward To");
                                                } else {
                                                    forward_to_container.setVisibility(View.GONE);
                                                    group_index = "";
                                                }
                                            } else {
                                                forward_to_container.setVisibility(View.GONE);
                                                group_index = "";
                                            }
                                        } catch (Exception ee) {
                                        }
                                        return true;
                                    }
                                })
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        dialog.dismiss();
                                    }
                                })
                                .positiveText(R.string.choose)
                                .show();
                    }
                });
            } catch (Exception ee) {
            }
            try {
                RelativeLayout forward_to_btn = view.findViewById(R.id.forward_to_btn);
                final ArrayList<TicketReplyGroupsDT> mainList = new ArrayList<>();
                final ArrayList<String> group_type = new ArrayList<>();
                mainList.clear();
                forward_to_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mainList.clear();
                        // Loads groups from the local table, leaving out rows whose groupName is
                        // "-", fresh on each tap.
                        mainList.addAll(DataSupport.where("groupName !=?", "-").find(TicketReplyGroupsDT.class));
                        group_type.clear();
                        for (int i = 0; i < mainList.size(); i++) {
                            group_type.add(mainList.get(i).getGroupName());
                        }
                        MaterialDialog select_action = new MaterialDialog.Builder(activity)
                                .title("Forward To")
                                .items(group_type)
                                .positiveColor(activity.getResources().getColor(R.color.teal_green))
                                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                                    @Override
                                    public boolean onSelection(MaterialDialog dialog, View view, int i, CharSequence text) {
                                        // The chosen position maps to the same index in mainList;
                                        // a forward needs this value filled before Post passes its
                                        // checks.
                                        group_index = mainList.get(i).getGroupIndex();
                                        forward_to_tv.setText(text.toString().trim());
                                        AppHelper.settextViewHint(forward_to_tv, text.toString().trim(), "Forward To");
                                        return true;
                                    }
                                })
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        dialog.dismiss();
                                    }
                                })
                                .positiveText(R.string.choose)
                                .show();
                    }
                });
            } catch (Exception ee) {
            }
            // Declared outside the try so it exists even when the file picker setup fails.
            final HorizontalListView horizontal_list = view.findViewById(R.id.horizontal_list);
            try {
                RelativeLayout select_file = view.findViewById(R.id.select_file);
                select_file.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Hands the activity, the static fragment and request code 3 to AppHelper
                        // to open the picker.
                        AppHelper.openImagePicker(activity, fragment, 3);
                    }
                });


                // Each rebuild of the form makes a new EasyAdapter over fragment.images_final and
                // stores it on the fragment; with no images, the list gets no adapter at all.
                if (!fragment.images_final.isEmpty()) {
                    fragment.easyAdapter = new EasyAdapter<>(activity, NewsHorizontalAdapter.newInstance(activity, fragment), fragment.images_final);
                    horizontal_list.setAdapter(fragment.easyAdapter);
                    fragment.easyAdapter.notifyDataSetChanged();
                    horizontal_list.invalidate();
                }

            } catch (Exception ee) {
            }
            try {
                et_remarks = view.findViewById(R.id.reason_box);
                // The watcher is attached before setText, so restoring remarks fires
                // afterTextChanged, which writes the same text back. This restores typed remarks
                // after every rebuild of the form.
                et_remarks.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Reads the EditText itself, which holds the same text as the editable
                        // passed in.
                        remarks = et_remarks.getText().toString();
                    }
                });
                et_remarks.setText(remarks);
            } catch (Exception ee) {
            }
            try {
                // Registered before the checkbox is restored from fragment.isClose below, so
                // restoring it also runs this listener whenever that flips the box's state.
                checkBox_closeTicket.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // Checked means close: status "4", customer response "0" and the rating
                        // bar shown. Unchecked sets status "1", response "1", rating "0" and hides
                        // the bar. The inner setChecked matches the current state, so it does not
                        // fire the listener again.
                        if (checkBox_closeTicket.isChecked()) {
                            checkBox_closeTicket.setChecked(true);
                            fragment.isClose = true;
                            ratingBar.setVisibility(View.VISIBLE);
                            fragment.isCustomerResponse = "0";
                            fragment.status = "4";
                        } else {
                            checkBox_closeTicket.setChecked(false);
                            fragment.isClose = false;
                            ratingBar.setVisibility(View.GONE);
                            fragment.isCustomerResponse = "1";
                            fragment.status = "1";
                            fragment.rating = "0";
                        }
                        Logger.d("isClose=" + fragment.isClose);
                    }
                });
            } catch (Exception ee) {
            }
            try {
                // Brings the checkbox, and through its listener the rating bar and status, back in
                // line with the fragment after the form is re-inflated.
                if (fragment.isClose) {
                    checkBox_closeTicket.setChecked(true);
                } else {
                    checkBox_closeTicket.setChecked(false);
                }
            } catch (Exception ee) {
            }
            try {
                ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                    @Override
                    public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                        // The star value is rounded to a whole-number string, so 3.5 stars is
                        // stored as "4".
                        fragment.rating = String.valueOf(Math.round(ratingBar.getRating()));
                        Logger.d("rating=" + fragment.rating);
                    }
                });
            } catch (Exception ee) {
            }
            try {
                // Restores stars from the fragment's rating string; a value that does not parse
                // throws and leaves the bar as it was. The listener is already attached, so a
                // restored "3" is written back as "3".
                ratingBar.setRating(Float.valueOf(fragment.rating));
            } catch (Exception ee) {
            }
            try {
                // The Post button checks the form by type, copies the state onto the fragment,
                // then posts the message.
                TextView post_btn = view.findViewById(R.id.post_btn);
                post_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Logger.d("testing 1");
                        // Type "0" only needs remarks; the action and the group may be empty.
                        if (fragment.type.equals("0")) {
                            Logger.d("testing 2");
                            if (!remarks.isEmpty()) {
                                Logger.d("testing 3");
                                // Any picked image sends "updateImage"; with none, the text reply
                                // goes as "updatePostReply". Both copy the same four values first.
                                if (fragment.images_final.size() > 0) {
                                    // det is the form group's element and childPosition is 0, so
                                    // the ticket index comes from the first history entry in the
                                    // form element's own history list.
                                    fragment.ticket_index = det.getTicketHistoryDTArrayList().get(childPosition).getTicketIndex();
                                    fragment.remarks = remarks;
                                    fragment.action_index = action_index;
                                    fragment.group_index = group_index;
                                    // The fields are assigned before the message is posted, and
                                    // the message carries the activity and the tapped button.
                                    FragmentUpdateMessage msg = new FragmentUpdateMessage(activity, "updateImage", view);
                                    GlobalBus.getBus().post(msg);
                                } else {
                                    try {
                                        fragment.ticket_index = det.getTicketHistoryDTArrayList().get(childPosition).getTicketIndex();
                                        fragment.remarks = remarks;
                                        fragment.action_index = action_index;
                                        fragment.group_index = group_index;
                                        FragmentUpdateMessage msg = new FragmentUpdateMessage(activity, "updatePostReply", view);
                                        GlobalBus.getBus().post(msg);
                                    } catch (Exception ee) {
                                    }
                                }
                            } else {
                                // Empty remarks block the post and show the mandatory field label
                                // as a snackbar.
                                Logger.d("validatetesting 1");
                                ((MainActivity) activity).messageSnackBar(AppHelper.getLabel("lbt_Mandatoryfield"));
                            }
                        } else {
                            // Other types need remarks and an action, so with action "3" and
                            // remarks typed the post goes ahead, but with action "2" and no group
                            // it shows the snackbar.
                            Logger.d("testing 4");
                            // Action "2" also needs a target group in group_index.
                            if (!remarks.isEmpty() && !action_index.isEmpty() && !(action_index.equalsIgnoreCase("2") && group_index.isEmpty())) {
                                // Values go in as format arguments, so a null id or a percent
                                // sign in the remarks is logged as is.
                                Logger.d("ticketIndex:%s\ndocumentID:%s\nactionIndex:%s\ngroupIndex:%s\nremarks:%s\nfileName:", det.getTicketHistoryDTArrayList().get(childPosition).getTicketIndex(), det.getTicketHistoryDTArrayList().get(childPosition).getDocumentId(), action_index, group_index, remarks);
                                // The image and text branches match the type "0" ones, so changes
                                // to what is copied onto the fragment must be made in all four
                                // places.
                                if (fragment.images_final.size() > 0) {
                                    fragment.ticket_index = det.getTicketHistoryDTArrayList().get(childPosition).getTicketIndex();
                                    fragment.remarks = remarks;
                                    fragment.action_index = action_index;
                                    fragment.group_index = group_index;
                                    FragmentUpdateMessage msg = new FragmentUpdateMessage(activity, "updateImage", view);
                                    GlobalBus.getBus().post(msg);
                                } else {
                                    try {
                                        fragment.ticket_index = det.getTicketHistoryDTArrayList().get(childPosition).getTicketIndex();
                                        fragment.remarks = remarks;
                                        fragment.action_index = action_index;
                                        fragment.group_index = group_index;
                                        FragmentUpdateMessage msg = new FragmentUpdateMessage(activity, "updatePostReply", view);
                                        GlobalBus.getBus().post(msg);
                                    } catch (Exception ee) {
                                    }
                                }
                            } else {
                                ((MainActivity) activity).messageSnackBar(AppHelper.getLabel("lbt_Mandatoryfield"));
                            }
                        }
                    }
                });
            } catch (Exception ee) {
            }
        }


        // For a parent type outside "1" to "3", the view passed in is returned as it came.
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // All rows report as selectable, though the form handles its own taps through its buttons.
        return true;
    }
}
