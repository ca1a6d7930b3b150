/*
 * Builds a help-desk ticket form. The user picks a process, an activity, a task and a client from
 * cascading single-choice dialogs, types a reason, may attach images, and posts. Each pick stores
 * a drop index in a selected_* string, clears the levels below it and calls getCategory for the
 * next level. click_type records which of the four choice lists the next list arriving on the
 * event bus replaces. Posting calls either generateTicket directly or uploadAttachment, and
 * generateTicket is also called from getList when an "updatePostReply" message arrives; bus events
 * reach the fragment only between onStart and onStop.
 */
package com.garnolor.decibelmobilesolution.HelpDesk.Fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.HelpDeskCategoryDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.HorizontalListView;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.HelpDeskServicesFragment;
import com.garnolor.decibelmobilesolution.News.Adapters.NewsHorizontalAdapter;
import com.garnolor.decibelmobilesolution.R;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collection;

import org.greenrobot.eventbus.Subscribe;

import uk.co.ribot.easyadapter.EasyAdapter;

public class GenerateTicketFragment extends HelpDeskServicesFragment {
    @BindView(R.id.category_container)
    RelativeLayout category_container;
    @BindView(R.id.type_container)
    RelativeLayout type_container;
    @BindView(R.id.item_container)
    RelativeLayout item_container;

    @BindView(R.id.reason_box)
    EditText reason_box;
    @BindView(R.id.post_btn)
    TextView post_btn;


    @BindView(R.id.category)
    TextView category;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.item)
    TextView item;
    @BindView(R.id.client_container)
    RelativeLayout client_container;
    @BindView(R.id.client)
    TextView client;
    @BindView(R.id.select_file)
    RelativeLayout select_file;

    /**
     * Read from the "TITLE" argument in onCreateView and pushed to the title bar on every
     * onResume.
     */
    String title = "";
    /**
     * Starts non-empty, unlike selected_type and selected_item, so the empty check in postTicket
     * does not require a process to have been picked.
     */
    String selected_category = "100000";
    String selected_type = "";
    String selected_item = "";
    /**
     * "0" is also the value that the process, activity and task clicks reset it to; being
     * non-empty, it always passes the check in postTicket.
     */
    String selected_client = "0";
    /**
     * Set when a post starts so later taps do nothing; no shown code clears it.
     */
    boolean isbtnClicked = false;
    /**
     * elapsedRealtime of the last accepted post tap, used for the 1500 ms debounce in postTicket.
     */
    private long mLastPostClickTime = 0;

    /**
     * The four option lists are replaced by lists from the bus; openDialoge reads them to build
     * the dialog rows, and onSelection reads them to map the chosen text back to a drop index.
     */
    private ArrayList<HelpDeskCategoryDT> selected_category_list = new ArrayList<>();
    private ArrayList<HelpDeskCategoryDT> selected_type_list = new ArrayList<>();
    private ArrayList<HelpDeskCategoryDT> selected_item_list = new ArrayList<>();
    private ArrayList<HelpDeskCategoryDT> selected_client_list = new ArrayList<>();
    /**
     * Level (1 process, 2 activity, 3 task, 4 client) whose list the next incoming bus list
     * replaces. It starts at 1 for the first getCategory call in onCreateView, and onSelection
     * raises it before each next request.
     */
    private int click_type = 1;

    @BindView(R.id.horizontal_list)
    HorizontalListView horizontal_list;
    /**
     * images holds only the latest picker result, while images_final gathers the images with a
     * non-empty path across picks and is what the strip shows and postTicket uploads.
     */
    public ArrayList<Image> images = new ArrayList<>();
    public ArrayList<Image> images_final = new ArrayList<>();
    private ArrayList<Image> selectedImagesFromGallery = new ArrayList<>();

    @BindView(R.id.container)
    ScrollView container;

    /**
     * Create a new instance of GenerateTicketFragment, providing "num"
     * and the title as arguments.
     */
    public static GenerateTicketFragment newInstance(int num, String title) {
        // "num" is stored as well, but this fragment reads only "TITLE" back.
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", num);
        args.putString("TITLE", title);
        GenerateTicketFragment fragment = new GenerateTicketFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public GenerateTicketFragment() {
        // Required empty public constructor
    }

    /**
     * Casts each element of from to listClass and adds it to to. A wrong element type throws
     * ClassCastException part way through; getList catches it, and the target list stays empty
     * because getList clears it first.
     */
    private static <T, C extends Collection<T>> C
    typesafeAdd(Iterable<?> from, C to, Class<T> listClass) {
        for (Object o : from) to.add(listClass.cast(o));
        return to;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_generate_ticket, container, false);
        ButterKnife.bind(this, view);

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            title = bundle.getString("TITLE", "");
        }
        // ADJUST_PAN makes the activity window pan instead of resize when the keyboard opens, so
        // the reason box stays visible without relayout.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);


        // A new process makes the activity, task and client picks stale, so their text and
        // selections are cleared. selected_category is kept and supplies the preselected row.
        category_container.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        type.setText("");
                        type.setHint("Select Activity");
                        item.setText("");
                        item.setHint("Select Task");
                        client.setText("");
                        client.setHint("Select Client");
                        selected_type = "";
                        selected_item = "";
                        selected_client = "0";

                        openDialoge(1);
                    }
                }
        );

        // Picking a new activity invalidates only the task and client below it.
        type_container.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.setText("");
                        item.setHint("Select Task");
                        client.setText("");
                        client.setHint("Select Client");
                        selected_item = "";
                        selected_client = "0";

                        openDialoge(2);
                    }
                }
        );

        // Picking a new task clears only the client.
        item_container.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        client.setText("");
                        client.setHint("Select Client");
                        selected_client = "0";

                        openDialoge(3);
                    }
                }
        );

        client_container.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        openDialoge(4);
                    }
                }
        );

        select_file.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Picked images are delivered to onActivityResult.
                        AppHelper.openImagePicker(getActivity(), GenerateTicketFragment.this, 3);
                    }
                }
        );

        // click_type is still 1 here, so the list that arrives on the bus after this call fills
        // selected_category_list.
        getCategory(null, null, "1", "0", "0", "0", "0");


        post_btn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        postTicket();
                    }
                }
        );
        return view;

    }

    @Override
    public void onResume() {

        super.onResume();
        ((MainActivity)getActivity()).setTitleBar(title, true, false, this, true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop pairs the calls, so getList runs only
        // while the fragment is started.
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        GlobalBus.getBus().unregister(this);
    }

    @SuppressWarnings("unchecked")
    @Subscribe
    public void getList(Events.FragmentUpdateMessage activityFragmentMessage){
        try{
            if(activityFragmentMessage.getMessage().contains("updatePostReply")){
                String img_id = "";
                if(activityFragmentMessage.getMessage().contains("|")){
                    // split takes a regex, so the pipe must be escaped. For example
                    // "updatePostReply|57" gives img_id "57", and text with no '|' leaves it
                    // empty.
                    String[] parts = activityFragmentMessage.getMessage().split("\\|");
                    img_id = parts[1];
                }
                generateTicket(container, selected_item, reason_box.getText().toString(), selected_client, img_id);
            }
        }catch (Exception e){
            if(activityFragmentMessage.getList() != null && activityFragmentMessage.getList().size() > 0){
                try {
                    final ArrayList<Object> list = activityFragmentMessage.getList();
                    // click_type was set before the matching getCategory request, so the list
                    // lands in the level that was just asked for.
                    if(click_type == 1) {
                        selected_category_list.clear();
                        selected_category_list =
                                typesafeAdd(
                                        list, new ArrayList<HelpDeskCategoryDT>(), HelpDeskCategoryDT.class
                                );
                    }else if(click_type == 2){
                        selected_type_list.clear();
                        selected_type_list =
                                typesafeAdd(
                                        list, new ArrayList<HelpDeskCategoryDT>(), HelpDeskCategoryDT.class
                                );
                    }else if(click_type == 3){
                        selected_item_list.clear();
                        selected_item_list =
                                typesafeAdd(
                                        list, new ArrayList<HelpDeskCategoryDT>(), HelpDeskCategoryDT.class
                                );
                    }else if(click_type == 4){
                        selected_client_list.clear();
                        selected_client_list =
                                typesafeAdd(
                                        list, new ArrayList<HelpDeskCategoryDT>(), HelpDeskCategoryDT.class
                                );
                    }
                }catch (Exception ee){
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Shows a single-choice dialog for level types, listing each description from the matching
     * list. The preselected row is the stored selected_* value parsed as an int, with 0 when
     * parsing fails; for example, selected_type "" gives row 0. Any other types value shows an
     * empty untitled dialog.
     */
    protected void openDialoge(final int types) {
        int select = 0;
        ArrayList<String> list = new ArrayList<>();
        list.clear();
        String title_name = "";
        Logger.d("type_check" + types);
        if(types == 1)
        {
            try{
                select = Integer.parseInt(selected_category);
            }catch (Exception ex){

            }
            title_name = getLabel().select_process_helpdesk;
            for (HelpDeskCategoryDT item:
                    selected_category_list){
                list.add(item.getDropDescription());
            }
        }else if(types == 2)
        {
            try{
                select = Integer.parseInt(selected_type);
            }catch (Exception ex){

            }
            title_name = getLabel().select_activity_helpdesk;
            for (HelpDeskCategoryDT item:
                    selected_type_list){
                list.add(item.getDropDescription());
            }
        }else if(types == 3)
        {
            try{
                select = Integer.parseInt(selected_item);
            }catch (Exception ex){

            }
            title_name = getLabel().select_task_helpdesk;
            for (HelpDeskCategoryDT item:
                    selected_item_list){
                list.add(item.getDropDescription());
            }
        }else if(types == 4)
        {
            try{
                select = Integer.parseInt(selected_client);
            }catch (Exception ex){

            }
            title_name = getLabel().select_client_helpdesk;
            for (HelpDeskCategoryDT item:
                    selected_client_list){
                list.add(item.getDropDescription());
            }
        }
        new MaterialDialog.Builder(getActivity())
                .title(title_name)
                .items(list)
                .positiveColor(getActivity().getResources().getColor(R.color.teal_green))
                .itemsCallbackSingleChoice(select, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // Entries are matched to the chosen text by case-insensitive description,
                        // so when two entries share a description each runs the block and the last
                        // one's index is kept.
                        if(types == 1){
                            // Raised before getCategory so that the activity list arriving on the
                            // bus fills selected_type_list.
                            click_type = 2;
                            for (HelpDeskCategoryDT item:
                                    selected_category_list){
                                try{
                                    if(item.getDropDescription().equalsIgnoreCase(text.toString())){
                                        selected_category = item.getDropIndex();
                                        getCategory(null, item_container, "0", "1", "0", "0", selected_category);
                                        category.setText(text.toString());
                                        AppHelper.settextViewHint(category, text.toString(), getLabel().select_process_helpdesk);
                                    }
                                }catch (Exception ex){}
                            }
                        }else if(types == 2){
                            // Set before the request so the returned task list fills
                            // selected_item_list.
                            click_type = 3;
                            for (HelpDeskCategoryDT item:
                                    selected_type_list){
                                try{
                                    if(item.getDropDescription().equalsIgnoreCase(text.toString())){
                                        selected_type = item.getDropIndex();
                                        getCategory(null, null, "0", "0", "1", "0", selected_type);
                                        type.setText(text.toString());
                                        AppHelper.settextViewHint(type, text.toString(), getLabel().select_activity_helpdesk);
                                    }
                                }catch (Exception ex){}
                            }
                        }else if(types == 3){
                            // The client request passes "0" as its last argument instead of the
                            // task index, unlike the other levels.
                            click_type = 4;
                            for (HelpDeskCategoryDT item:
                                    selected_item_list){
                                try{
                                    if(item.getDropDescription().equalsIgnoreCase(text.toString())){
                                        selected_item = item.getDropIndex();
                                        GenerateTicketFragment.this.item.setText(text.toString());
                                        AppHelper.settextViewHint(GenerateTicketFragment.this.item, text.toString(), getLabel().select_task_helpdesk);
                                        getCategory(null, null, "0", "0", "0", "1", "0");
                                    }
                                }catch (Exception ex){}
                            }
                        }else if(types == 4){
                            for (HelpDeskCategoryDT item:
                                    selected_client_list){
                                try{
                                    if(item.getDropDescription().equalsIgnoreCase(text.toString())){
                                        // Only a matching entry changes selected_client; if none
                                        // matches, it stays "0" from the earlier reset.
                                        selected_client = item.getDropIndex();
                                    }
                                    client.setText(text.toString());
                                    AppHelper.settextViewHint(client, text.toString(), getLabel().select_client_helpdesk);
                                }catch (Exception ex){

                                }
                            }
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

    /**
     * Removes the attachment at pos and rebuilds the strip with a new adapter that is passed this
     * fragment. An out-of-range pos throws in remove and is swallowed, leaving the strip
     * unchanged.
     */
    public void setImageAdapter(int pos) {
        try {
            images_final.remove(pos);
            horizontal_list.setAdapter(new EasyAdapter(getActivity(), NewsHorizontalAdapter.newInstance(getActivity(), this), images_final));
            horizontal_list.invalidate();
        }catch (Exception e){
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 100 with RESULT_OK is handled; other results, and OK with null data,
        // leave the attachments as they were.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                images = data.getParcelableArrayListExtra("ImagePickerImages");

                selectedImagesFromGallery = data.getParcelableArrayListExtra("ImagePickerImages");

                // New images are appended to images_final without a duplicate check, so picking
                // the same image twice lists it twice.
                for (int k = 0; k < images.size(); k++) {
                    if (!images.get(k).getPath().isEmpty()) {
                        images_final.add(images.get(k));
                    }

                }
                horizontal_list.setAdapter(new EasyAdapter(getActivity(), NewsHorizontalAdapter.newInstance(getActivity(), this), images_final));
                horizontal_list.invalidate();
            }
        }
    }

    private void postTicket(){
        try{
            // Taps within 1500 ms of the last accepted tap return early and do not move the
            // timestamp. For example, with the last accepted tap at 10000 ms, a tap at 11200 ms
            // (1200 ms later) is ignored and one at 11600 ms goes through.
            if (SystemClock.elapsedRealtime() - mLastPostClickTime < 1500){
                return;
            }
            mLastPostClickTime = SystemClock.elapsedRealtime();
        }catch (Exception ex){

        }

        if(!isbtnClicked)
        {
            // Activity and task must have been picked; process and client start non-empty, so they
            // pass unless a pick set them empty.
            if(!selected_category.isEmpty() && !selected_type.isEmpty() && !selected_item.isEmpty() && !selected_client.isEmpty()){
                // The button is hidden before the request, and nothing shown makes it visible
                // again.
                post_btn.setVisibility(View.GONE);
                if(images_final.size() > 0){
                    // With attachments, generateTicket is not called here; its other call is in
                    // getList, on an "updatePostReply" message.
                    uploadAttachment(horizontal_list, "169", "7", "", images_final, true);
                }else {
                    // "0" is sent as the attachment id when there are no images.
                    generateTicket(container, selected_item, reason_box.getText().toString(), selected_client, "0");
                }
                // Set only on the path that posts, so a form that fails validation can be posted
                // again after another tap.
                isbtnClicked = true;

            }else
                ((MainActivity) getActivity()).messageSnackBar(((MainActivity) getActivity()).getLabel().mandatory_field);
        }
    }

}
