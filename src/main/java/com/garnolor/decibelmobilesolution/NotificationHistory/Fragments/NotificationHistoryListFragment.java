/*
 * Shows the stored notification history in a swipeable list with a filter menu, driven by
 * event-bus messages. Choosing a filter posts an "update,n" message, and getMessage, subscribed
 * between onStart and onStop, reloads the rows for that filter from the local database. It also
 * starts a profile-picture refresh for each distinct employee and hands the fresh list to a new
 * adapter. Swiping a row left removes it from the adapter and the local database and requests its
 * deletion from the service in the background. On stop, the indexes of the rows whose status is
 * "1" are sent together to viewNotification.
 */
package com.garnolor.decibelmobilesolution.NotificationHistory.Fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.NotificationHistoryDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.NotificationServicesFragment;
import com.garnolor.decibelmobilesolution.NotificationHistory.Adapter.NotificationHistoryListAdapter;
import com.garnolor.decibelmobilesolution.NotificationHistory.RecyclerItemTouchHelper;
import com.garnolor.decibelmobilesolution.R;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

public class NotificationHistoryListFragment extends NotificationServicesFragment implements RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {

    /**
     * Replaced by each non-empty result in getMessage; onSwiped removes rows through it, and its
     * backing list is the list field below.
     */
    NotificationHistoryListAdapter mAdapter;
    int menu_index = 0;
    /**
     * Set by newInstance to the most recently created instance; the popup menu posts its filter
     * choice through this reference.
     */
    public static NotificationHistoryListFragment fragment = null;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.linear_layout)
    LinearLayout linearLayout;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.iv_filter)
    ImageView iv_filter;

    @BindView(R.id.container)
    LinearLayout llcontainer;

    /**
     * Rows currently displayed; cleared and refilled by getMessage and handed by reference to the
     * adapter, so adapter removals shrink it too.
     */
    private ArrayList<NotificationHistoryDT> list;
    /**
     * Scratch list of notification indexes, rebuilt in onStop from the rows whose status is "1".
     */
    private ArrayList<String> indexList;
    String title = "";

    /**
     * Stores the instance number and title as arguments so that they survive re-creation of the
     * fragment, and records the new instance in the static field.
     */
    public static NotificationHistoryListFragment newInstance(int instance, String title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", instance);
        args.putString("TITLE", title);
        fragment = new NotificationHistoryListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_notification_history, container, false);
        ButterKnife.bind(this, view);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            title = bundle.getString("TITLE", "");
            menu_index = bundle.getInt("com.ncapdevi.sample.argsInstance", 0);
        }

        // Both lists are created here, before onStart registers for bus messages, because
        // getMessage and onStop use them without null checks.
        list = new ArrayList<NotificationHistoryDT>();
        indexList = new ArrayList<String>();

        // ADJUST_PAN keeps the window size fixed when the soft keyboard opens and pans the content
        // instead.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        try {
            // Any exception from the initial history request is discarded so that the view is
            // still built and returned.
            getNotificationHistory(llcontainer, "1","1");
        }catch (Exception e){}
        tv_title.setText(getLabel().activity);

        // show the filter menu when the filter icon is clicked
        iv_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu titles come from LabelsController rather than from the menu resource,
                // so the popup shows the labels supplied at run time.
                PopupMenu popup = new PopupMenu(getContext(), iv_filter);
                popup.getMenuInflater().
                        inflate(R.menu.notificationhistory_list_menu, popup.getMenu());
                popup.getMenu().findItem(R.id.information_only_menu_item).
                        setTitle(new LabelsController().information_only_menu_notificationhistory);
                popup.getMenu().findItem(R.id.detail_menu_item).
                        setTitle(new LabelsController().detail_menu_notificationhistory);
                popup.getMenu().findItem(R.id.all_menu_item).
                        setTitle(new LabelsController().all_menu_notificationhistory);
                //registering popup with OnMenuItemClickListener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        // Menu items map to filter codes 3 for all, 2 for details and 1 for
                        // information only, the same codes getMessage reads after the comma.
                        switch (item.getItemId()) {
                            case R.id.all_menu_item:
                                try {
                                    fragment.showMenu(3);
                                }
                                catch (Exception e){
                                    Logger.d("Message:hata" + e.getMessage());
                                }
                                return true;

                            case R.id.detail_menu_item:
                                try {
                                    fragment.showMenu(2);

                                }
                                catch (Exception e){
                                    Logger.d("Message:hata" + e.getMessage());
                                }
                                return true;

                            case R.id.information_only_menu_item:
                                try {
                                    fragment.showMenu(1);

                                }
                                catch (Exception e){
                                    Logger.d("Message:hata " + e.getMessage());
                                }
                                return true;

                            // Unknown items are still reported as handled.
                            default:
                                return true;
                        }

                    }
                });
                popup.show();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        // The title bar is set on every resume from the TITLE argument, so it is restored when the
        // user comes back to this screen.
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, false, false, this,false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop limits getMessage to the period between
        // start and stop.
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        GlobalBus.getBus().unregister(this);

        // Collects, as strings, the notification index of each displayed row whose status is "1".
        indexList.clear();
        for(NotificationHistoryDT item: list){
            if(item.getNotificationStatus().equals("1"))
                indexList.add(item.getNotificationIndex()+"");
        }

        // The copy is taken before the background task runs, so a later clear of indexList by
        // getMessage or another onStop cannot change what is sent.
        final ArrayList<String> indexes = new ArrayList<String>(indexList);
        AsyncTask.execute(() -> {
            if(indexes.size()>0){
                // Indexes 4 and 7 join to "4,7,", which goes through the helper before being
                // passed to viewNotification; nothing is sent when no row has status "1".
                String joined = "";
                for(String element: indexes){
                    joined=joined+element+",";
                }
                viewNotification(AppHelper.getRemoveCommaFromString(joined));
            }
        });
    }

    @Subscribe
    public void getMessage(final Events.FragmentUpdateMessage activityFragmentMessage) {
        /**
         * Receiving broadcast  and updating data on Fragment
         */
        ArrayList<NotificationHistoryDT> employeeRows= new ArrayList<NotificationHistoryDT>();
        // uniqueEmployee keeps one row per employee index, so each employee's picture gets one
        // background refresh per message; failures in that refresh are ignored.
        employeeRows.addAll(uniqueEmployee(DataSupport.findAll(NotificationHistoryDT.class)));
        for(final NotificationHistoryDT item:employeeRows){
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    try{
                        updateToDoProfilePic(item.getEmployeeindex());
                    }
                    catch (Exception ignored){}
                }
            });
        }
        // Both lists are emptied first so the filter result replaces the current rows instead of
        // being appended to them.
        list.clear();
        indexList.clear();
        // filtering the data based on menu selection
        if(activityFragmentMessage.getMessage().contains(",")){ //update,n// 1:IO only, 2:Details only, 3:All
            // For "update,1" only rows with subject "Information Only" load, for "update,2" rows
            // with any other subject, and any other second part, or a message without a comma,
            // loads all rows.
            if(activityFragmentMessage.getMessage().split(",")[1].equals("1"))
            {
                list.addAll(DataSupport.
                        where("notificationSubject = ?","Information Only").
                        find(NotificationHistoryDT.class));
            }
            else if(activityFragmentMessage.getMessage().split(",")[1].equals("2"))
            {
                list.addAll(DataSupport.
                        where("notificationSubject != ?","Information Only").
                        find(NotificationHistoryDT.class));

            }
            else
                list.addAll(DataSupport.findAll(NotificationHistoryDT.class));
        }
        else
            list.addAll(DataSupport.findAll(NotificationHistoryDT.class));


        // A non-empty result builds a new adapter and layout manager on every message; the divider
        // and swipe helper are added once per view. An empty result shows the no-data label instead.
        if(list.size()>0){
            try {((MainActivity) getActivity()).showData(recyclerView);}catch (Exception e){}
            mAdapter = new NotificationHistoryListAdapter(getContext(), list);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            // A view that already has any item decoration counts as set up, which skips both the
            // divider and a second swipe helper.
            boolean firstSetup = recyclerView.getItemDecorationCount() == 0;
            if (firstSetup)
                recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
            recyclerView.setAdapter(mAdapter);
            if (firstSetup) {
                // Drag directions are 0 and only LEFT swipes are enabled; this fragment is the
                // listener that receives onSwiped.
                RecyclerItemTouchHelper itemTouchHelperCallback = new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this);
                new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(recyclerView);
            }
        }
        else
            ((MainActivity) getActivity()).errorHandling(recyclerView,
                    new LabelsController().no_data_available,
                    new LabelsController().something_went_wrong);
    }

    /**
     * Deduplicates by employee index, ignoring case: a TreeSet with this comparator keeps the
     * first row seen for each key, so rows for "e1", "E1" and "e2" reduce to two, sorted by index.
     */
    private List<NotificationHistoryDT> uniqueEmployee(List<NotificationHistoryDT> rows) {
        Set<NotificationHistoryDT> employeeSet = new TreeSet<>(new Comparator<NotificationHistoryDT>() {
            @Override
            public int compare(final NotificationHistoryDT object1, final NotificationHistoryDT object2) {
                return object1.getEmployeeindex().compareToIgnoreCase(object2.getEmployeeindex());
            }
        });
        employeeSet.addAll(rows);
        return new ArrayList<NotificationHistoryDT>(employeeSet);

    }

    /**
     * callback when recycler view is swiped
     * item will be removed on swiped
     */

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        // The item and its position are read before removeItem because removal shifts the
        // positions of later rows.
        if (viewHolder instanceof NotificationHistoryListAdapter.MyViewHolder) {
            final int notificationIndex = list.get(viewHolder.getAdapterPosition()).getNotificationIndex();

            final NotificationHistoryDT deletedItem = list.get(viewHolder.getAdapterPosition());
            final int deletedIndex = viewHolder.getAdapterPosition();

            mAdapter.removeItem(viewHolder.getAdapterPosition());
            // The local record is deleted at once; the service deletion runs off the main thread
            // and is given only the captured notification index.
            deletedItem.delete();
            AsyncTask.execute(()->deleteNotification(null, notificationIndex));
        }
    }

    /**
     * Posting bus event to be captured on Fragment
     * @param id
     */
    public void showMenu(int id) {
        // by clicking PopupMenu item we are going to send an bus message to Fragment
        Events.FragmentUpdateMessage message =
                new Events.FragmentUpdateMessage(getActivity(), "update,"+id, null);
        // The message text is "update," plus the id, e.g. "update,2", which getMessage splits on
        // the comma to choose the filter; only subscribers registered at the time of posting
        // receive it.
        GlobalBus.getBus().post(message);
    }

}
