package com.garnolor.decibelmobilesolution.ToDo.Adapters;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ExpenseClaimAttachmentDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TodoDetailDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TodoDetailInfoDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.DateTimeDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.HorizontalListView;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.News.Adapters.NewsHorizontalAdapter;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.ToDo.Fragments.ToDoDetailExpenseFragment;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;
import com.stfalcon.frescoimageviewer.ImageViewer;

import java.util.ArrayList;

import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

public class TodoDetailExpenseAdapter extends BaseExpandableListAdapter {
    /**
     * The activity this adapter was created with.
     */
    private Activity activity;
    /**
     * The empty list is replaced by the constructor's list, which is kept by reference.
     */
    private ArrayList<TodoDetailDT> arrayList = new ArrayList<>();

    public TodoDetailExpenseAdapter(Activity context,
                                    ArrayList<TodoDetailDT>  ar) {
        activity = context;
        arrayList = ar;
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Looks up the group first, then the child in its info list; a position out of range
        // throws IndexOutOfBoundsException.
        return this.arrayList.get(groupPosition).getInfoList().get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // A child id is only its position, so ids repeat across groups.
        return (long) childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TodoDetailInfoDT child = this.arrayList.get(groupPosition).getInfoList().get(childPosition);

        // Each branch inflates a new view and ignores the convertView passed in. For a parent type
        // outside "1"–"4", no branch runs and the passed convertView is returned unchanged.
        if(this.arrayList.get(groupPosition).getParentType().equalsIgnoreCase("1")){
            convertView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_todo_detail_child_info, null);

            // The value holds "!"-separated fields: type, description, status, posted date, title
            try {((TextView) convertView.findViewById(R.id.leave_type)).setText(child.getValue().split("!")[0].trim());}catch (Exception e) {}
            // Each field is set in its own try, so a value with fewer parts still fills what it
            // has. For "Annual!Trip!Approved", type, description and status are set, while indexes
            // 3 and 4 throw and leave those views as inflated.
            try {((TextView) convertView.findViewById(R.id.leave_description)).setText(child.getValue().split("!")[1]);}catch (Exception e) {}
            try {((TextView) convertView.findViewById(R.id.leave_status)).setText(child.getValue().split("!")[2]);}catch (Exception e) {}
            try {
                TextView posted_date = convertView.findViewById(R.id.posted_date);
                // Field 3 is parsed by DateTimeDT and shown as "Posted On: " followed by month,
                // date and year.
                DateTimeDT dt = new DateTimeDT(child.getValue().split("!")[3]);
                posted_date.setText("Posted On: " + dt.getMonth() + " " + dt.getDate() + ", " + dt.getYear());
            }catch (Exception e) {}
            try {
                ImageView profile_image = convertView.findViewById(R.id.profile_image);
                // child.getCall() is the source handed to AppHelper for the profile or avatar
                // image.
                AppHelper.setProfileOrAvatarImage(activity, profile_image, child.getCall());
            }catch (Exception e) {}
            try {((TextView) convertView.findViewById(R.id.title_item)).setText(child.getValue().split("!")[4]);}catch (Exception e) {}

        }
        else if(this.arrayList.get(groupPosition).getParentType().equalsIgnoreCase("2")) {
            convertView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_todo_detail_activity, null);


            // The raw label is passed through AppHelper.getLabel before display; the value is
            // shown as stored.
            try {((TextView) convertView.findViewById(R.id.title)).setText(AppHelper.getLabel(child.getLabel()));}catch (Exception e) {e.printStackTrace();}
            try {((TextView) convertView.findViewById(R.id.value)).setText(child.getValue());}catch (Exception e) {}
            try {
                convertView.findViewById(R.id.container).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }catch (Exception e) {}
        }
        else if(this.arrayList.get(groupPosition).getParentType().equalsIgnoreCase("3")) {
            convertView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_todo_detail_child_attachment, null);

            try {
                // findAll runs three times here, for the log, the size check and the loop, and
                // each call reads the whole table. The images are not filtered by this group.
                Logger.d("size_exp " + DataSupport.findAll(ExpenseClaimAttachmentDT.class).size());
                if (DataSupport.findAll(ExpenseClaimAttachmentDT.class).size() > 0) {
                    final ArrayList<Image> images_final = new ArrayList<>();
                    for (ExpenseClaimAttachmentDT image_obj : DataSupport.findAll(ExpenseClaimAttachmentDT.class)) {
                        images_final.add(new Image(1, image_obj.getClaimIndex(), image_obj.getExpenseClaimImage()));
                    }

                    HorizontalListView listview = convertView.findViewById(R.id.horizontal_list);
                    // When attachments exist, the attach_image placeholder is hidden and the
                    // horizontal list is shown. With none, the layout stays as inflated.
                    convertView.findViewById(R.id.attach_image).setVisibility(View.GONE);

                    listview.setVisibility(View.VISIBLE);
                    listview.setAdapter(
                            new EasyAdapter(
                                    activity,
                                    NewsHorizontalAdapter.newInstance(activity, ToDoDetailExpenseFragment.fragment),
                                    images_final));
                    listview.invalidate();
                    listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View itemView, final int position, long id) {
                            // Opens a full-screen viewer over the same image list, starting at the
                            // tapped thumbnail. The formatter supplies each Image's path as the
                            // source to load.
                            new ImageViewer.Builder<>(activity, images_final)
                                    .setStartPosition(position)
                                    .setFormatter(new ImageViewer.Formatter<Image>() {

                                        @Override
                                        public String format(Image customImage) {
                                            return customImage.getPath();
                                        }
                                    }).show();
                        }
                    });
                }
            }catch (Exception e){}

        }
        else if(this.arrayList.get(groupPosition).getParentType().equalsIgnoreCase("4")) {
            convertView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_todo_detail_child_submit_button, null);

            try {
                TextView submit_button = convertView.findViewById(R.id.submit_button);
                TextView view_detail = convertView.findViewById(R.id.view_detail);

                // view_detail is visible only for type IDs "1", "4" and "5". The click listener
                // below is attached in every case, but a hidden view receives no taps.
                if(!this.arrayList.get(groupPosition).getTypeID().equalsIgnoreCase("1") && !this.arrayList.get(groupPosition).getTypeID().equalsIgnoreCase("4") && !this.arrayList.get(groupPosition).getTypeID().equalsIgnoreCase("5"))
                    view_detail.setVisibility(View.GONE);
                else{
                    view_detail.setVisibility(View.VISIBLE);
                }

                view_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            if(TodoDetailExpenseAdapter.this.arrayList.get(groupPosition).getTypeID().equalsIgnoreCase("1")) {
                                // This is the same seven-value leave query used for to-do rows,
                                // with the group's index where the notification id would go.
                                String[] queryParamsArray = new String[]{"" + DataSupport.findFirst(ProfileDT.class).getIndex(), "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID),
                                        AppConstants.DASHBOARD_PROJECT_INDEX, "5", TodoDetailExpenseAdapter.this.arrayList.get(groupPosition).getIndex(), "", ""};
                                String signature = AppHelper.getSignature(queryParamsArray);
                               AppHelper.downloadPdf(activity, "Northwind Employee Leave Detail", AppHelper.getLeaveMisDownloadUrl(queryParamsArray[0], queryParamsArray[1], queryParamsArray[2], queryParamsArray[3], queryParamsArray[4], queryParamsArray[5], queryParamsArray[6], signature));
                            }
                            else  if (TodoDetailExpenseAdapter.this.arrayList.get(groupPosition).getTypeID().equalsIgnoreCase("4") || TodoDetailExpenseAdapter.this.arrayList.get(groupPosition).getTypeID().equalsIgnoreCase("5") ) {

                                // The group index comes first and the profile index second;
                                // getProfileChanges takes them in reverse order, and the signature
                                // covers the array order.
                                String[] queryParamsArray = new String[]{TodoDetailExpenseAdapter.this.arrayList.get(groupPosition).getIndex(), "" + DataSupport.findFirst(ProfileDT.class).getIndex()};
                                String signature = AppHelper.getSignature(queryParamsArray);
                                AppHelper.downloadPdf(activity, "Northwind Employee Data Changes", AppHelper.getProfileChanges(queryParamsArray[1], queryParamsArray[0], signature));
                            }
                            ((MainActivity) activity).messageSnackBar("Start Downloading...");
                        }catch (Exception e){e.printStackTrace();}

                    }
                });

                submit_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog is built on the static MainActivity.activity, not on this
                        // adapter's activity.
                        new MaterialDialog.Builder(MainActivity.activity)
                                .title("Remarks")
                                .content("Enter your remarks")
                                .negativeText("cancel")
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        dialog.dismiss();
                                    }
                                })
                                .inputType(InputType.TYPE_CLASS_TEXT)
                                .input("Enter here", "", new MaterialDialog.InputCallback() {
                                    @Override
                                    public void onInput(MaterialDialog dialog, CharSequence input) {
                                        // The entered text, which may be empty, is sent as remarks
                                        // with the fragment's itemID and this adapter's activity.
                                        ToDoDetailExpenseFragment.fragment.expenseDeleteClaimFromBatch(TodoDetailExpenseAdapter.this.activity, ToDoDetailExpenseFragment.fragment.itemID, input.toString());
                                    }
                                }).show();
                    }
                });
            }catch (Exception e){}


        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The group's info list must be non-null; its size decides how many child rows the group
        // shows.
        return this.arrayList.get(groupPosition).getInfoList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.arrayList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.arrayList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return (long) groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        TodoDetailDT item = this.arrayList.get(groupPosition);
        // Group views are reused when one is passed in. Each known type therefore sets both the
        // text and the visibility, replacing whatever an earlier group left. For an unknown type,
        // the reused header keeps its previous state.
        if (convertView == null) {
            convertView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_todo_detail_parent, null);
        }
        TextView headerText = convertView.findViewById(R.id.header);
        if(item.getParentType().equalsIgnoreCase("1")){
            headerText.setText("");
            headerText.setVisibility(View.GONE);
        }else if(item.getParentType().equalsIgnoreCase("2")){
            headerText.setText("Detail");
            headerText.setVisibility(View.VISIBLE);
        }else if(item.getParentType().equalsIgnoreCase("3")){
            headerText.setText("Attachment");
            headerText.setVisibility(View.VISIBLE);
        }else if(item.getParentType().equalsIgnoreCase("4")){
            headerText.setText("Action");
            headerText.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    public void performApproved() {
    }

    @Override
    public boolean hasStableIds() {
        // Returning false tells the list that ids, which are only positions, may not follow items
        // across data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows receive selection and click events from the list.
        return true;
    }
}
