package com.garnolor.decibelmobilesolution.ToDo.Adapters;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TodoDetailDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TodoDetailInfoDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.DateTimeDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MapFragment;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.ToDo.Fragments.ToDoDetailExpenseFragment;
import com.garnolor.decibelmobilesolution.ToDo.Fragments.ToDoDetailNewFragment;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;
import com.stfalcon.frescoimageviewer.ImageViewer;

import java.util.ArrayList;

import org.litepal.crud.DataSupport;

public class TodoDetailNewAdapter extends BaseExpandableListAdapter {
    /**
     * The activity this adapter was created with.
     */
    private Activity activity;
    /**
     * The constructor stores the caller's list itself, not a copy, so changes the caller makes to
     * it show up here after the list is refreshed.
     */
    private ArrayList<TodoDetailDT> arrayList = new ArrayList<>();

    /**
     * Shared by all rows. They are cleared on each bind and set when a row's text carries
     * coordinates, and the map click handler reads them when tapped, not when the row was bound.
     */
    private String lat = "";
    private String lng = "";

    public TodoDetailNewAdapter(Activity context, ArrayList<TodoDetailDT> l) {
        this.activity = context;
        this.arrayList = l;
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Throws IndexOutOfBoundsException when either position is outside the group list or that
        // group's info list.
        return arrayList.get(groupPosition).getInfoList().get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are just positions, which is why hasStableIds reports false.
        return childPosition;
    }


    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View view, ViewGroup parent) {

        final ViewHolder holder;
        final TodoDetailInfoDT det;
        // A new holder is made for each call and never attached to the view as a tag, so it only
        // gathers references while this one row is bound.
        det = arrayList.get(groupPosition).getInfoList().get(childPosition);
        holder = new ViewHolder();
        // Parent type "1" expects a value split on "!" into type, description, status, posted date
        // and title at indexes 0 to 4. Each field is set in its own try block, so a short or
        // malformed value leaves only the missing fields blank instead of failing the whole row.
        if (arrayList.get(groupPosition).getParentType().equalsIgnoreCase("1")) {
            view = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_todo_detail_child_info, null);
            try {
                holder.leave_type = view.findViewById(R.id.leave_type);
                holder.leave_type.setText(det.getValue().split("!")[0].trim());
            } catch (Exception e) {
            }

            try {
                lat = "";
                lng = "";
                // The latitude marker is "latitude=" but the longitude marker is "longitude ="
                // with a space. Example: description "Fever latitude=23.8 longitude =90.4" gives
                // the text after the first marker as "23.8 longitude =90.4", which contains a
                // space, so lat is "23.8"; the text after the second is "90.4", with no space, so
                // lng is "90.4".
                if (det.getValue().split("!")[1].trim().contains("latitude=")) {
                    if (det.getValue().split("!")[1].trim().split("latitude=")[1].contains(" ")) {
                        lat = det.getValue().split("!")[1].trim().split("latitude=")[1].split(" ")[0];
                    } else {
                        lat = det.getValue().split("!")[1].trim().split("latitude=")[1];
                    }
                }
                if (det.getValue().split("!")[1].trim().contains("longitude =")) {
                    if (det.getValue().split("!")[1].trim().split("longitude =")[1].contains(" ")) {
                        lng = det.getValue().split("!")[1].trim().split("longitude =")[1].split(" ")[0];
                    } else {
                        lng = det.getValue().split("!")[1].trim().split("longitude =")[1];
                    }
                }

                holder.leave_description = view.findViewById(R.id.leave_description);
                holder.tv_map = view.findViewById(R.id.tv_map);
                // The raw description is shown only when neither coordinate was found. Otherwise
                // the text before "latitude=" is kept and an address line resolved from lat/lng is
                // added, e.g. "Fever \nAddress: ...".
                if (lat.isEmpty() && lng.isEmpty()) {
                    holder.leave_description.setText(det.getValue().split("!")[1].trim());
                } else {
                    holder.tv_map.setVisibility(View.VISIBLE);
                    holder.leave_description.setText(det.getValue().split("!")[1].trim().split("latitude=")[0] + "\n"
                            + "Address: " + AppHelper.getLocationNameFromLatlng(activity, lat, lng));
                }

                // The listener is attached even when tv_map stays hidden. On tap it sends the map
                // fragment "Map View" followed by six commas and then lat!lng!title, where the
                // title is field 4 re-read from the value at that moment.
                holder.tv_map.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((MainActivity) MainActivity.activity).mNavController.pushFragment(MapFragment.newInstance(7, "Map View,,,,,," + lat + "!" + lng + "!" + det.getValue().split("!")[4].trim()));
                    }
                });
            } catch (Exception e) {
            }

            try {
                holder.leave_status = view.findViewById(R.id.leave_status);
                holder.leave_status.setText(det.getValue().split("!")[2].trim());
            } catch (Exception e) {
            }
            try {
                holder.posted_date = view.findViewById(R.id.posted_date);
                // DateTimeDT parses field 3, and the row shows it as "Month date, year
                // hours:minutes am_pm".
                DateTimeDT dateTimeDT = new DateTimeDT(det.getValue().split("!")[3].trim());
                holder.posted_date.setText(dateTimeDT.getMonth() + " " + dateTimeDT.getDate() + ", " + dateTimeDT.getYear() + " " + dateTimeDT.getHours() + ":" + dateTimeDT.getMinutes() + " " + dateTimeDT.getAm_pm());
            } catch (Exception e) {
            }

            try {
                holder.profile_image = view.findViewById(R.id.profile_image);
                AppHelper.setProfileOrAvatarImage(activity, holder.profile_image, det.getCall());
            } catch (Exception e) {
            }
            try {
                holder.title_item = view.findViewById(R.id.title_item);
                holder.title_item.setText(det.getValue().split("!")[4].trim());
            } catch (Exception e) {
            }
            return view;
        } else if (arrayList.get(groupPosition).getParentType().equalsIgnoreCase("2")) {
            view = ((LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.item_todo_detail_activity, null);
            try {
                holder.title = view.findViewById(R.id.title);
                if (ToDoDetailNewFragment.fragment.typeID.equalsIgnoreCase("12")) {
                    // When the fragment's typeID is "12", each row gets a 1-based ordinal, so the
                    // third child reads "<label> No 3".
                    holder.title.setText(AppHelper.getLabel(det.getLabel()) + " No " + (childPosition + 1));
                } else {
                    holder.title.setText(AppHelper.getLabel(det.getLabel()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                holder.value = view.findViewById(R.id.value);
                holder.value.setText(det.getValue());
            } catch (Exception e) {
            }
            try {
                holder.container = view.findViewById(R.id.container);
                // A tap only acts when the fragment's typeID is "3". It then opens the expense
                // fragment with "14," plus this row's value as its first argument and the bare
                // value as its second.
                holder.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Logger.d("selected_id " + ToDoDetailNewFragment.fragment.typeID);

                        if (ToDoDetailNewFragment.fragment.typeID.equalsIgnoreCase("3")) {
                            ((MainActivity) activity).mNavController.pushFragment(ToDoDetailExpenseFragment.
                                    newInstance("14," + det.getValue(), det.getValue()));
                        }
                    }
                });
                // If anything in this block throws, control skips this return and falls through to
                // the final return with the inflated but partly bound view.
                return view;
            } catch (Exception e) {
            }

        } else if (arrayList.get(groupPosition).getParentType().equalsIgnoreCase("3")) {
            view = ((LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.item_todo_detail_child_attachment, null);
            try {
                holder.attach_image = view.findViewById(R.id.attach_image);
                // The same value string is decoded into the thumbnail bitmap and also handed,
                // unchanged by the formatter, to the full-screen viewer as its only image.
                holder.attach_image.setImageBitmap(AppHelper.convertToBitmap(det.getValue()));
                final ArrayList<String> images = new ArrayList<>();
                images.add(det.getValue());
                holder.attach_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new ImageViewer.Builder<>(activity, images)
                                .setStartPosition(1)
                                .setFormatter(new ImageViewer.Formatter<String>() {
                                    @Override
                                    public String format(String customImage) {
                                        return customImage;
                                    }
                                }).show();
                    }
                });

            } catch (Exception e) {
                Logger.d("phata_");
                e.printStackTrace();
            }
            return view;
        } else if (arrayList.get(groupPosition).getParentType().equalsIgnoreCase("6")) {
            // Parent type "6" keeps the remarks text on the shared fragment rather than in the
            // row, because every rebind inflates a new EditText that would otherwise lose what was
            // typed.
            view = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_todo_child_remarks, null);
            try {
                final EditText remarks = view.findViewById(R.id.reason_box);
                remarks.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        ToDoDetailNewFragment.fragment.rmarks = remarks.getText().toString();
                    }
                });
                // The watcher is added before this setText, so restoring the text fires
                // afterTextChanged once and writes the same value back to rmarks. The action row's
                // submit path later reads that field.
                remarks.setText(ToDoDetailNewFragment.fragment.rmarks);
            } catch (Exception e) {
            }
        } else if (arrayList.get(groupPosition).getParentType().equalsIgnoreCase("4")) {
            // Parent type "4" decides which buttons to show and what they do from the group's
            // typeID rather than from the fragment's typeID.
            view = ((LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.item_todo_detail_child_submit_button, null);
            try {

                holder.submit_button = view.findViewById(R.id.submit_button);
                holder.btn_viewDetail = view.findViewById(R.id.view_detail);
                holder.submit_button.setVisibility(View.GONE);
                // View detail is visible for typeIDs 1, 4, 5 and 28, the same ids its click
                // handler turns into a download.
                if (arrayList.get(groupPosition).getTypeID().equalsIgnoreCase("1") || arrayList.get(groupPosition).getTypeID().equalsIgnoreCase("4")
                        || arrayList.get(groupPosition).getTypeID().equalsIgnoreCase("5") || arrayList.get(groupPosition).getTypeID().equalsIgnoreCase("28")) {
                    holder.btn_viewDetail.setVisibility(View.VISIBLE);
                } else {
                    holder.btn_viewDetail.setVisibility(View.GONE);
                }


                holder.btn_viewDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            if (arrayList.get(groupPosition).getTypeID().equalsIgnoreCase("1") || arrayList.get(groupPosition).getTypeID().equalsIgnoreCase("28")) {
                                // The user index comes from the first ProfileDT row in the LitePal
                                // store. The handler's try block catches any failure when no
                                // profile row exists and prints the stack trace.
                                ProfileDT userProfile = DataSupport.findFirst(ProfileDT.class);
                                // Seven fields in order: user index, selected language id (or the
                                // default when none is stored), project index, "5", group index
                                // and two empty strings. The signature is computed over this same
                                // array, so the order here must match the arguments passed to
                                // getLeaveMisDownloadUrl.
                                String[] downloadPdfDatas = {
                                        "" + userProfile.getIndex(),
                                        "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID,
                                                AppConstants.DEFAULT_LANGUAGE_ID),
                                        AppConstants.DASHBOARD_PROJECT_INDEX,
                                        "5",
                                        arrayList.get(groupPosition).getIndex(), "", ""
                                };
                                String signature = AppHelper.getSignature(downloadPdfDatas);
                                String url = AppHelper.getLeaveMisDownloadUrl(downloadPdfDatas[0], downloadPdfDatas[1], downloadPdfDatas[2],
                                        downloadPdfDatas[3], downloadPdfDatas[4], downloadPdfDatas[5], downloadPdfDatas[6], signature);
                                AppHelper.downloadPdf(activity, "Decibel Employee Leave Detail", url);
                            } else if (arrayList.get(groupPosition).getTypeID().equalsIgnoreCase("4") || arrayList.get(groupPosition).getTypeID().equalsIgnoreCase("5")) {
                                ProfileDT userProfile = DataSupport.findFirst(ProfileDT.class);
                                // The array holds group index then user index, and the signature
                                // is computed in that order. getProfileChanges receives them
                                // swapped, with the user index first.
                                String[] downloadPdfDatas = {arrayList.get(groupPosition).getIndex(),
                                        "" + userProfile.getIndex()
                                };
                                String signature = AppHelper.getSignature(downloadPdfDatas);
                                String url = AppHelper.getProfileChanges(downloadPdfDatas[1], downloadPdfDatas[0], signature);
                                AppHelper.downloadPdf(activity, "Decibel Employee Data Changes", url);
                            }
                            ((MainActivity) activity).messageSnackBar("Start Downloading...");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });


                // TypeID "4" sends for approval with "2" and "5", and "5" with "3" and "5". Any
                // other typeID goes to acceptRejectNotification with "0" and the remarks currently
                // stored on the fragment.
                holder.submit_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (arrayList.get(groupPosition).getTypeID().equalsIgnoreCase("4")) {
                            ToDoDetailNewFragment.fragment.sendForApproval(null, "2", "5", arrayList.get(groupPosition).getIndex());
                        } else if (arrayList.get(groupPosition).getTypeID().equalsIgnoreCase("5")) {
                            ToDoDetailNewFragment.fragment.sendForApproval(null, "3", "5", arrayList.get(groupPosition).getIndex());
                        } else {
                            ToDoDetailNewFragment.acceptRejectNotification(activity, null, arrayList.get(groupPosition).getIndex(), arrayList.get(groupPosition).getTypeID(), "0", ToDoDetailNewFragment.fragment.rmarks, ToDoDetailNewFragment.fragment);
                        }
                    }
                });

            } catch (Exception e) {
            }
        }
        // Types outside the handled ones return the view that was passed in, which may be null or
        // a recycled row of another type.
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with an empty info list reports zero children, so expanding it shows only the
        // header.
        return arrayList.get(groupPosition).getInfoList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return arrayList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return arrayList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view,
                             ViewGroup parent) {

        TodoDetailDT group = (TodoDetailDT) getGroup(groupPosition);

        // Unlike child rows, group headers reuse the recycled view, so every branch below sets
        // both the text and the visibility. A type not listed keeps whatever the recycled header
        // last showed.
        if (view == null) {
            LayoutInflater infalInflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = infalInflater.inflate(R.layout.item_todo_detail_parent, null);
        }

        TextView header = view.findViewById(R.id.header);

        // Type "1" groups have no visible header, so their records sit directly in the list.
        if (group.getParentType().equalsIgnoreCase("1")) {
            header.setText("");
            header.setVisibility(View.GONE);
        } else if (group.getParentType().equalsIgnoreCase("2")) {
            header.setText("Detail");
            header.setVisibility(View.VISIBLE);
        } else if (group.getParentType().equalsIgnoreCase("3")) {
            header.setText("Attachment");
            header.setVisibility(View.VISIBLE);
        } else if (group.getParentType().equalsIgnoreCase("4")) {
            header.setText("Action");
            header.setVisibility(View.VISIBLE);
        } else if (group.getParentType().equalsIgnoreCase("6")) {
            header.setText("Remarks");
            header.setVisibility(View.VISIBLE);
        }
        // The arrow is the right-hand compound drawable, since the four arguments are left, top,
        // right and bottom. It points up while the group is expanded and down while it is
        // collapsed.
        if (isExpanded) {
            header.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.keyboard_arrow_up, 0);
        } else {
            header.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.keyboard_arrow_down, 0);
        }
        return view;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int arg0, int arg1) {
        return true;
    }

    public void performApproved() {
    }

    /**
     * Each parent type fills only the fields its own layout contains. The rest stay null for that
     * bind.
     */
    private class ViewHolder {
        TextView title, value, leave_type, leave_description, leave_status, posted_date, title_item,btn_viewDetail,tv_map;
        ImageView profile_image;

        TextView submit_button;

        LinearLayout container;
        ImageView attach_image;
    }
}
