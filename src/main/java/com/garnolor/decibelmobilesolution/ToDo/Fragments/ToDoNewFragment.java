/*
 * Shows the to-do rows stored locally through LitePal as an expandable list, with one group per
 * type. From a popup menu the user can approve or reject all rows or only the selected ones, and
 * tapping a child row opens a screen chosen by its type id. newInstance packs a menu index and a
 * title into the arguments. onCreateView reads them back and then either calls load, when the
 * refresh preference is set, or builds the list at once through getMessage, which is also an event
 * bus subscriber between onStart and onStop. For each row, a bulk action lowers the NewHomeTodoDT
 * type count, queues a server call on a background task and deletes the local row without waiting
 * for that call.
 */
package com.garnolor.decibelmobilesolution.ToDo.Fragments;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.NewHomeTodoDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.SurveyDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TodoNewDT;
import com.garnolor.decibelmobilesolution.Expense.Fragments.ExpensePostedListFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Application;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.DialogeController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.CompanyLoanServiceFragment;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.NotificationServicesFragment;
import com.garnolor.decibelmobilesolution.Performance.Fragment.PerformanceEvaluationFormFragment;
import com.garnolor.decibelmobilesolution.Performance.Fragment.PerformanceGoalFormFragment;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.ToDo.Adapters.TodoNewAdapter;
import com.garnolor.decibelmobilesolution.Travel.Fragments.AddNewTripFragment;
import com.garnolor.decibelmobilesolution.Visit.Fragments.MyVisitFragment;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

/**
 * The methods getTodoByType, updateToDoProfilePic, newSendForApproval and
 * newAcceptRejectNotification are inherited from NotificationServicesFragment, and this class
 * calls them without handling their results.
 */
public class ToDoNewFragment extends NotificationServicesFragment {

    /**
     * These five views are filled by ButterKnife.bind in onCreateView and are null before that
     * call, so nothing may touch them earlier in the lifecycle.
     */
    @BindView(R.id.listview)
    public ExpandableListView listview;
    @BindView(R.id.btn_cancel)
    public ImageView btn_cancel;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.btn_menu)
    public ImageView btn_menu;
    @BindView(R.id.title_container)
    public RelativeLayout title_container;


    /**
     * Set from the "TITLE" argument in onCreateView. It is shown in the title bar when menu_index
     * is non-zero and is passed to the activity's title bar on every onResume.
     */
    String title = "";
    /**
     * Shared by all four bulk-action dialogs. The positive button and the input callback both
     * write it, and each positive callback copies it into a final local so that its queued tasks
     * keep that snapshot.
     */
    String inputText = "";
    /**
     * Replaced by a new adapter each time getMessage finds at least one row. When no rows are
     * found it keeps the previous adapter, or null on the first run.
     */
    public TodoNewAdapter todoNewAdapter;
    /**
     * Zero means every type is listed and the title bar stays hidden. Any other value filters rows
     * by typeID, shows the title bar and expands the first group.
     */
    private int menu_index = 0;

    /**
     * Holds the most recent instance made by newInstance, so each call replaces the previous
     * reference.
     */
    public static ToDoNewFragment fragment;
    /**
     * Builds a fragment whose menu index and title reach onCreateView only through the argument
     * bundle.
     */
    public static ToDoNewFragment newInstance(int instance,String title) {

        // Supply instance input as an argument.
        Bundle args = new Bundle();
        // The key must match the one read back in onCreateView, where a missing value falls back
        // to 0 and so shows all types.
        args.putInt("com.ncapdevi.sample.argsInstance", instance);
        args.putString("TITLE", title);

        fragment = new ToDoNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The view has to be inflated and bound before any of the bound fields below are used.
        View view = inflater.inflate(R.layout.fragment_leave_balance, container, false);
        ButterKnife.bind(this, view);


        // With no arguments, title stays "" and menu_index stays 0, which gives the unfiltered
        // list with no title bar.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            title = bundle.getString("TITLE", "");
            menu_index = bundle.getInt("com.ncapdevi.sample.argsInstance", 0);
        }
        // The title bar and its cancel button are only set up for a filtered list. With menu_index
        // 0 the container keeps the visibility given by the layout.
        if(menu_index != 0){
            title_container.setVisibility(View.VISIBLE);
            tv_title.setText(title);
            // Cancel routes through the activity's back press. A failure such as a
            // ClassCastException, when the host is not a MainActivity, is only printed.
            btn_cancel.setOnClickListener(view1 -> {
                try{
                    ((MainActivity)getActivity()).onBackPressed();

                }
                catch (Exception ex){
                    ex.printStackTrace();
                }
            });
        }

        // When the refresh preference is true, load asks for fresh rows through getTodoByType.
        // Otherwise the list is built straight from the local rows. The null argument works
        // because getMessage never reads its event.
        if(Prefs.getBoolean(new LabelsController().isTodoRefereshRequired,false)) load();

        else getMessage(null);
        return view;
    }
    @Override
    public void onResume() {
        // The title bar is set again on every resume, so it stays right when the user returns from
        // a pushed screen.
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, false, false, this, false);
    }
    public void load(){

        // The menu index is passed as text; for example, menu index 7 becomes "7".
        getTodoByType(listview ,""+menu_index);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registering here means getMessage runs for posted FragmentUpdateMessage events only
        // while the fragment is started.
        GlobalBus.getBus().register(this);
    }
    @Override
    public void onStop() {
        super.onStop();
        // Unregistering in onStop pairs with the register call in onStart, so the bus holds no
        // reference to a stopped fragment.
        GlobalBus.getBus().unregister(this);
        // Clearing the flag means the next onCreateView builds the list from local rows unless
        // something sets the flag to true again.
        Prefs.putBoolean(new LabelsController().isTodoRefereshRequired,false);

    }
    /**
     * Builds the whole list from local rows. It picks the rows, queues profile picture updates,
     * installs a new adapter, sets the menu button's visibility and popup, and attaches the group
     * and child click listeners. It runs on every FragmentUpdateMessage and directly from
     * onCreateView.
     */
    @Subscribe
    public void getMessage(final Events.FragmentUpdateMessage activityFragmentMessage) {

        // Both lists are final because the menu, dialog and click listeners below capture
        // filterList and read it long after this method returns.
        final ArrayList<TodoNewDT> filterList = new ArrayList<>();
        final ArrayList<TodoNewDT> employeeList = new ArrayList<>();

        // Either way, unique keeps only the first row of each type, so filterList holds one
        // representative row per group, not every item.
        if(menu_index != 0){
            // The typeID column is compared with the menu index as text, so menu index 12 matches
            // rows whose typeID is "12".
            filterList.addAll(unique(DataSupport.where("typeID = ?","" + menu_index).find(TodoNewDT.class)));

        }
        else{

        //get Todo list
            filterList.addAll(unique(DataSupport.findAll(TodoNewDT.class)));
        }

        // Profile pictures are refreshed for every distinct employee in the whole table, even when
        // the list itself is filtered by menu_index.
        employeeList.addAll(uniqueEmployee(DataSupport.findAll(TodoNewDT.class)));
        // AsyncTask.execute(Runnable) runs these updates one after another on AsyncTask's shared
        // serial executor, off the main thread.
        for(final TodoNewDT item:employeeList){
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    updateToDoProfilePic(item.getEmployeeIndex());
                }
            });
        }

        // Everything up to the matching else needs at least one row: the adapter, the first-group
        // expansion, the menu button and its popup.
        if(filterList.size() >0){

            // The adapter gets filterList, with one row per type, as its group data.
            todoNewAdapter = new TodoNewAdapter(getActivity(),filterList);

            listview.setAdapter(todoNewAdapter);

            // A filtered list opens its first group at once. The unfiltered list starts with every
            // group collapsed.
            if(menu_index != 0){
                listview.expandGroup(0);

            }

            // The menu button shows only when checkTodoMultipleApprovalCondition finds none of the
            // excluded type ids among the listed groups' rows.
            if(checkTodoMultipleApprovalCondition(filterList)){
                btn_menu.setVisibility(View.VISIBLE);
            }else{
                btn_menu.setVisibility(View.GONE);
            }
            // The listener is attached even when the button is hidden, so it is ready if a later
            // getMessage call makes the button visible.
            btn_menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The popup is anchored to the menu button and built again on each tap, so its
                    // titles and counts are recomputed every time.
                    PopupMenu popup = new PopupMenu(getContext(), btn_menu);
                    //Inflating the Popup using xml file
                    popup.getMenuInflater()
                            .inflate(R.menu.todo_menu, popup.getMenu());
                    // These titles replace whatever text the menu resource gives the four items.
                    popup.getMenu().findItem(R.id.approved_menu_item).setTitle("Approve All");
                    popup.getMenu().findItem(R.id.reject_menu_item).setTitle("Reject All");
                    // Counts the selected rows of the first group's type only, at the moment the
                    // popup opens. For example, with 3 selected rows of that type the item reads
                    // "Approve Selected (3)". Selections changed while the popup is open are not
                    // counted.
                    int selected_count = DataSupport.where(" type = ? AND isSelected = ? ",filterList.get(0).getType(),"1").find(TodoNewDT.class).size();
                    popup.getMenu().findItem(R.id.approved_selected_menu_item).setTitle("Approve Selected (" + selected_count + ")");
                    popup.getMenu().findItem(R.id.reject_selected_menu_item).setTitle("Reject Selected (" + selected_count + ")");

                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        public boolean onMenuItemClick(MenuItem item) {
                            // All four cases follow one pattern. They check for rows, show a
                            // remarks dialog and, on the positive button, process rows group by
                            // group. The approve and reject branches differ only in the status
                            // codes they send.
                            switch (item.getItemId()) {
                                case R.id.approved_menu_item:
                                    try {
                                        // Only the first group's type is checked. If that type has
                                        // no rows left, a snackbar shows and no dialog opens, even
                                        // when other groups still have rows.
                                        if(DataSupport.where(" type = ?",filterList.get(0).getType()).find(TodoNewDT.class).size() < 1){
                                            ((MainActivity) MainActivity.activity).messageSnackBar("Empty list.");
                                            return true;
                                        }
                                        Logger.d("approved_menu_item");
                                        // The positive callback reads the typed remarks into
                                        // inputText before it queues the dialog tasks.
                                        new DialogeController(Application.getAppContext().getResources().getString(R.string.approve), "")
                                                .requestWithRemarks()
                                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                    @Override
                                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                                        // The edit text is read again here because the input
                                                        // callback below may not have run before the
                                                        // positive button was pressed.
                                                        inputText = dialog.getInputEditText().getText().toString();
                                                        // The remarks are copied to a final local because
                                                        // the background runnables below need an effectively
                                                        // final value. Later edits to inputText do not reach
                                                        // tasks that are already queued.
                                                        final String remarks = inputText;

                                                        // For each group, every local row of that type is
                                                        // fetched again, so all rows are approved, not only
                                                        // the expanded ones or the representative row in
                                                        // filterList.
                                                        for(int i=0;i<filterList.size();i++){
                                                            for (final TodoNewDT det : DataSupport.where(" type = ? ",filterList.get(i).getType()).find(TodoNewDT.class)) {
                                                                try {

                                                                    // When no NewHomeTodoDT row matches, findFirst gives
                                                                    // null and the call below throws. The catch prints
                                                                    // the error and the server call and local delete
                                                                    // still run.
                                                                    NewHomeTodoDT homeTodoDT = DataSupport.where("typeid =?", det.getTypeID()).findFirst(NewHomeTodoDT.class);
                                                                    // A count above 1 drops by one; for example, "3" is
                                                                    // saved as "2". At 1 or below, the rows with that
                                                                    // type id are deleted and the count text becomes the
                                                                    // number of rows deleted.
                                                                    homeTodoDT.setTypeCount(""+(Integer.valueOf(homeTodoDT.getTypeCount()) > 1 ? Integer.valueOf(homeTodoDT.getTypeCount()) - 1 : DataSupport.deleteAll(NewHomeTodoDT.class, "typeid =?", det.getTypeID())));
                                                                    homeTodoDT.save();

                                                                } catch (Exception ex) {
                                                                    ex.printStackTrace();
                                                                }
                                                                // Approve codes for all rows: type id "4" sends
                                                                // newSendForApproval("2","3"), "5" sends ("3","4"),
                                                                // "91" and "93" send status "1" with employee index
                                                                // and remarks, and any other id sends "3" for "90"
                                                                // or "1" otherwise, with remarks alone.
                                                                if(det.getTypeID().equalsIgnoreCase("4")){
                                                                    AsyncTask.execute(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            newSendForApproval("2","3",det.getItemId());
                                                                        }
                                                                    });

                                                                }
                                                                else if(det.getTypeID().equalsIgnoreCase("5")){
                                                                    AsyncTask.execute(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            newSendForApproval("3","4",det.getItemId());
                                                                        }
                                                                    });
                                                                }
                                                                else if(det.getTypeID().equalsIgnoreCase("91")){
                                                                    // The title is logged before the task is queued.
                                                                    Logger.d("listItem: "+det.getTitle());
                                                                    AsyncTask.execute(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            // The last argument joins employee index and remarks
                                                                            // with a pipe; for example, employee 15 and remarks
                                                                            // "ok" give "15|ok".
                                                                            newAcceptRejectNotification(MainActivity.activity ,""+det.getItemId() ,""+det.getTypeID() ,"1" , det.getEmployeeIndex()+"|" +remarks);
                                                                        }
                                                                    });
                                                                }
                                                                else if (det.getTypeID().equalsIgnoreCase("93")){
                                                                    AsyncTask.execute(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            newAcceptRejectNotification(MainActivity.activity ,""+det.getItemId() ,""+det.getTypeID() ,"1" , det.getEmployeeIndex()+"|" + remarks);
                                                                        }
                                                                    });
                                                                }

                                                                else{
                                                                    AsyncTask.execute(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            // The appended "" makes the remarks argument a new
                                                                            // String, even if remarks were somehow null, in
                                                                            // which case it becomes the text "null".
                                                                            newAcceptRejectNotification(MainActivity.activity ,""+det.getItemId() ,""+det.getTypeID() ,det.getTypeID().equals("90") ?"3":"1" , ""+remarks );
                                                                        }
                                                                    });
                                                                }

                                                                try{

                                                                    // The local row is deleted right after its task is
                                                                    // queued, without waiting for the server call. If
                                                                    // the call fails, the row is still gone from this
                                                                    // list.
                                                                    DataSupport.deleteAll(TodoNewDT.class, "type = ? AND itemId = ? ",det.getType() ,det.getItemId());

                                                                }catch (Exception ex){
                                                                    ex.printStackTrace();
                                                                }
                                                            }
                                                        }


                                                        try{
                                                            // Any exception from the refresh, such as a null
                                                            // adapter, is swallowed, so the dialog closes
                                                            // silently either way.
                                                            todoNewAdapter.notifyDataSetChanged();

                                                        }
                                                        catch (Exception ex){

                                                        }

                                                    }
                                                })
                                                .input(Application.getAppContext().getResources().getString(R.string.remarks), "", new MaterialDialog.InputCallback() {
                                                    @Override
                                                    public void onInput(MaterialDialog dialog, CharSequence input) {

                                                        // Keeps inputText in step with what is typed. The
                                                        // positive callback still reads the edit text
                                                        // directly.
                                                        inputText = input.toString();

                                                    }
                                                })
                                                .show();

                                    } catch (Exception ignored) {

                                    }

                                    // Returning true marks the menu click as handled whatever the
                                    // dialog later does.
                                    return true;
                                case R.id.approved_selected_menu_item:
                                    // selected_count was captured when the popup opened and covers
                                    // only the first group's type. A zero count stops here even if
                                    // other groups have selected rows.
                                    if(selected_count < 1){
                                        ((MainActivity) MainActivity.activity).messageSnackBar("No item is selected.");
                                        return true;
                                    }
                                    try {
                                        new DialogeController(Application.getAppContext().getResources().getString(R.string.approve), "")
                                                .requestWithRemarks()
                                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                    @Override
                                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                                        inputText = dialog.getInputEditText().getText().toString();
                                                        final String remarks = inputText;

                                                        // Same walk over every group as approve-all, but
                                                        // each row is checked for its selection flag first.
                                                        for(int i=0;i<filterList.size();i++){
                                                            for (final TodoNewDT det :  DataSupport.where(" type = ? ",filterList.get(i).getType()).find(TodoNewDT.class)) {
                                                                // Only rows whose isSelected text is "1", ignoring
                                                                // case, are approved and deleted. All other rows of
                                                                // the type are left as they are.
                                                                if(det.isSelected().equalsIgnoreCase("1")){
                                                                    try{

                                                                        NewHomeTodoDT homeTodoDT = DataSupport.where("typeid =?", det.getTypeID()).findFirst(NewHomeTodoDT.class);

                                                                        homeTodoDT.setTypeCount(""+(Integer.valueOf(homeTodoDT.getTypeCount()) > 1 ? Integer.valueOf(homeTodoDT.getTypeCount()) - 1 : DataSupport.deleteAll(NewHomeTodoDT.class, "typeid =?", det.getTypeID())));
                                                                        homeTodoDT.save();

                                                                    }catch (Exception ex){
                                                                        ex.printStackTrace();
                                                                    }
                                                                    // Approve-selected sends the same codes as
                                                                    // approve-all for each type id.
                                                                    if(det.getTypeID().equalsIgnoreCase("4")){
                                                                        AsyncTask.execute(new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                                newSendForApproval("2","3",det.getItemId());
                                                                            }
                                                                        });

                                                                    }
                                                                    else if(det.getTypeID().equalsIgnoreCase("5")){
                                                                        AsyncTask.execute(new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                                newSendForApproval("3","4",det.getItemId());
                                                                            }
                                                                        });
                                                                    }
                                                                    else if(det.getTypeID().equalsIgnoreCase("91")){
                                                                        // Type id "91" uses a plain thread here instead of
                                                                        // the serial executor, so this call can run at the
                                                                        // same time as the queued tasks. Its exceptions are
                                                                        // printed.
                                                                        new Thread(new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                                try {
                                                                                    newAcceptRejectNotification(MainActivity.activity  ,""+det.getItemId() ,""+det.getTypeID() ,"1" , det.getEmployeeIndex()+"|" + remarks);
                                                                                } catch (Exception e) {
                                                                                    e.printStackTrace();
                                                                                }
                                                                            }
                                                                        }).start();
                                                                    }
                                                                    else if (det.getTypeID().equalsIgnoreCase("93")){
                                                                        AsyncTask.execute(new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                                newAcceptRejectNotification(MainActivity.activity  ,""+det.getItemId() ,""+det.getTypeID() ,"1" , det.getEmployeeIndex()+"|" + remarks);
                                                                            }
                                                                        });
                                                                    }

                                                                    else{

                                                                        AsyncTask.execute(new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                                newAcceptRejectNotification(MainActivity.activity ,""+det.getItemId() ,""+det.getTypeID() ,det.getTypeID().equals("90") ?"3":"1" , ""+remarks );
                                                                            }
                                                                        });
                                                                    }
                                                                    try{
                                                                        // As in approve-all, the selected row is deleted
                                                                        // locally as soon as its task is queued.
                                                                        DataSupport.deleteAll(TodoNewDT.class, "type = ? AND itemId = ? ",det.getType() ,det.getItemId());
                                                                    }catch (Exception ex){
                                                                        ex.printStackTrace();
                                                                    }
                                                                }
                                                            }
                                                        }



                                                        try{
                                                            todoNewAdapter.notifyDataSetChanged();

                                                        }
                                                        catch (Exception ex){

                                                        }

                                                    }
                                                })
                                                .input(Application.getAppContext().getResources().getString(R.string.remarks), "", new MaterialDialog.InputCallback() {
                                                    @Override
                                                    public void onInput(MaterialDialog dialog, CharSequence input) {

                                                        inputText = input.toString();

                                                    }
                                                })
                                                .show();

                                    } catch (Exception ex) {
                                        // A failure while building or showing the dialog is only
                                        // logged, and the click is still reported as handled.
                                        Logger.d("error: "+ex.getMessage());

                                    }

                                    return true;
                                case R.id.reject_menu_item:
                                    try {
                                        // Same guard as approve-all: an empty first group stops
                                        // the action with an "Empty list." snackbar.
                                        if(DataSupport.where(" type = ?",filterList.get(0).getType()).find(TodoNewDT.class).size() < 1){
                                            ((MainActivity) MainActivity.activity).messageSnackBar("Empty list.");
                                            return true;
                                        }
                                        Logger.d("reject_menu_item");
                                        new DialogeController(Application.getAppContext().getResources().getString(R.string.reject), "")
                                                .requestWithRemarks()
                                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                    @Override
                                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                                        // Reject reads and snapshots the remarks just as
                                                        // approve does before the row loop.
                                                        inputText = dialog.getInputEditText().getText().toString();
                                                        final String remarks = inputText;

                                                        for(int i=0;i<filterList.size();i++){
                                                            for (final TodoNewDT det : DataSupport.where(" type = ? ",filterList.get(i).getType()).find(TodoNewDT.class)) {
                                                                try {

                                                                    NewHomeTodoDT homeTodoDT = DataSupport.where("typeid =?", det.getTypeID()).findFirst(NewHomeTodoDT.class);
                                                                    homeTodoDT.setTypeCount(""+(Integer.valueOf(homeTodoDT.getTypeCount()) > 1 ? Integer.valueOf(homeTodoDT.getTypeCount()) - 1 : DataSupport.deleteAll(NewHomeTodoDT.class, "typeid =?", det.getTypeID())));
                                                                    homeTodoDT.save();

                                                                } catch (Exception ex) {
                                                                    ex.printStackTrace();
                                                                }
                                                                // Reject codes: type id "4" sends
                                                                // newSendForApproval("2","5") and "5" sends
                                                                // ("3","5"). Both use "5" as the second argument,
                                                                // where approve used "3" and "4".
                                                                if(det.getTypeID().equalsIgnoreCase("4")){
                                                                    AsyncTask.execute(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            newSendForApproval("2","5",det.getItemId());
                                                                        }
                                                                    });

                                                                }
                                                                else if(det.getTypeID().equalsIgnoreCase("5")){
                                                                    AsyncTask.execute(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            newSendForApproval("3","5",det.getItemId());
                                                                        }
                                                                    });
                                                                }
                                                                else if(det.getTypeID().equalsIgnoreCase("91")){
                                                                    AsyncTask.execute(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            // For type ids "91" and "93" a rejection sends
                                                                            // status "0" in place of approve's "1", with the
                                                                            // same "employeeIndex|remarks" payload.
                                                                            newAcceptRejectNotification(MainActivity.activity  ,""+det.getItemId() ,""+det.getTypeID() ,"0" , det.getEmployeeIndex()+"|" + remarks);
                                                                        }
                                                                    });
                                                                }
                                                                else if (det.getTypeID().equalsIgnoreCase("93")){
                                                                    AsyncTask.execute(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            newAcceptRejectNotification(MainActivity.activity  ,""+det.getItemId() ,""+det.getTypeID() ,"0" , det.getEmployeeIndex()+"|" + remarks);
                                                                        }
                                                                    });
                                                                }

                                                                else{
                                                                    AsyncTask.execute(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            // Type id "90" sends "5" on rejection and every
                                                                            // other id sends "0", against "3" and "1" when
                                                                            // approving.
                                                                            newAcceptRejectNotification(MainActivity.activity  ,""+det.getItemId() ,""+det.getTypeID() ,det.getTypeID().equals("90") ?"5":"0" , ""+remarks );
                                                                        }
                                                                    });
                                                                }

                                                                try{

                                                                    // Each rejected row is removed locally right after
                                                                    // its task is queued.
                                                                    DataSupport.deleteAll(TodoNewDT.class, "type = ? AND itemId = ? ",det.getType() ,det.getItemId());

                                                                }catch (Exception ex){
                                                                    ex.printStackTrace();
                                                                }

                                                            }
                                                        }


                                                        try{
                                                            // The list is refreshed after the loop has finished,
                                                            // and errors here are ignored.
                                                            todoNewAdapter.notifyDataSetChanged();

                                                        }
                                                        catch (Exception ex){

                                                        }

                                                    }
                                                })
                                                .input(Application.getAppContext().getResources().getString(R.string.remarks), "", new MaterialDialog.InputCallback() {
                                                    @Override
                                                    public void onInput(MaterialDialog dialog, CharSequence input) {
                                                        inputText = input.toString();
                                                    }
                                                })
                                                .show();

                                    } catch (Exception ignored) {

                                    }
                                    return true;
                                case R.id.reject_selected_menu_item:
                                    // As with approve-selected, the count from when the popup
                                    // opened, for the first group's type, decides whether the
                                    // dialog opens.
                                    if(selected_count < 1){
                                        ((MainActivity) MainActivity.activity).messageSnackBar("No item is selected.");
                                        return true;
                                    }
                                    try {
                                        Logger.d("reject_selected_menu_item");
                                        new DialogeController(Application.getAppContext().getResources().getString(R.string.reject), "")
                                                .requestWithRemarks()
                                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                    @Override
                                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                                        inputText = dialog.getInputEditText().getText().toString();
                                                        final String remarks = inputText;

                                                        for(int i=0;i<filterList.size();i++){
                                                            for (final TodoNewDT det : DataSupport.where(" type = ? ",filterList.get(i).getType()).find(TodoNewDT.class)) {
                                                                // Only rows flagged "1" are rejected. Unselected
                                                                // rows of each type are left as they are.
                                                                if(det.isSelected().equalsIgnoreCase("1")){
                                                                    try{

                                                                        NewHomeTodoDT homeTodoDT = DataSupport.where("typeid =?", det.getTypeID()).findFirst(NewHomeTodoDT.class);

                                                                        homeTodoDT.setTypeCount(""+(Integer.valueOf(homeTodoDT.getTypeCount()) > 1 ? Integer.valueOf(homeTodoDT.getTypeCount()) - 1 : DataSupport.deleteAll(NewHomeTodoDT.class, "typeid =?", det.getTypeID())));
                                                                        homeTodoDT.save();

                                                                    }catch (Exception ex){
                                                                        ex.printStackTrace();
                                                                    }
                                                                    // Reject-selected uses the same codes as reject-all
                                                                    // for each type id.
                                                                    if(det.getTypeID().equalsIgnoreCase("4")){
                                                                        AsyncTask.execute(new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                                newSendForApproval("2","5",det.getItemId());
                                                                            }
                                                                        });

                                                                    }
                                                                    else if(det.getTypeID().equalsIgnoreCase("5")){
                                                                        AsyncTask.execute(new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                                newSendForApproval("3","5",det.getItemId());
                                                                            }
                                                                        });
                                                                    }
                                                                    else if(det.getTypeID().equalsIgnoreCase("91")){
                                                                        AsyncTask.execute(new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                                newAcceptRejectNotification(MainActivity.activity  ,""+det.getItemId() ,""+det.getTypeID() ,"0" , det.getEmployeeIndex()+"|" + remarks);
                                                                            }
                                                                        });
                                                                    }
                                                                    else if (det.getTypeID().equalsIgnoreCase("93")){
                                                                        AsyncTask.execute(new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                                newAcceptRejectNotification(MainActivity.activity  ,""+det.getItemId() ,""+det.getTypeID() ,"0" , det.getEmployeeIndex()+"|" + remarks);
                                                                            }
                                                                        });
                                                                    }

                                                                    else{
                                                                        AsyncTask.execute(new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                                newAcceptRejectNotification(MainActivity.activity  ,""+det.getItemId() ,""+det.getTypeID() ,det.getTypeID().equals("90") ?"5":"0" , ""+remarks );
                                                                            }
                                                                        });
                                                                    }
                                                                    try{
                                                                        // The selected row is deleted locally whether or not
                                                                        // the earlier count update succeeded.
                                                                        DataSupport.deleteAll(TodoNewDT.class, "type = ? AND itemId = ? ",det.getType() ,det.getItemId());
                                                                    }catch (Exception ex){
                                                                        ex.printStackTrace();
                                                                    }
                                                                }

                                                            }
                                                        }


                                                        try{
                                                            // The refresh runs once after the whole loop, and
                                                            // any exception is dropped.
                                                            todoNewAdapter.notifyDataSetChanged();

                                                        }
                                                        catch (Exception ex){

                                                        }

                                                    }
                                                })
                                                .input(Application.getAppContext().getResources().getString(R.string.remarks), "", new MaterialDialog.InputCallback() {
                                                    @Override
                                                    public void onInput(MaterialDialog dialog, CharSequence input) {
                                                        inputText = input.toString();
                                                    }
                                                })
                                                .show();

                                    } catch (Exception ignored) {

                                    }
                                    return true;
                                // Unknown item ids fall through to the final return, which also
                                // reports the click as handled.
                                default:
                                    break;
                            }
                            return true;
                        }
                    });

                    // The popup appears only after all four titles and the click listener are set.
                    popup.show(); //showing popup menu


                }
            });
        }
        else{
            ((MainActivity) getActivity()).errorHandling(listview,new LabelsController().no_data_available,new LabelsController().something_went_wrong);
        }


        // The group and child listeners are attached even when filterList is empty and the error
        // view was shown.
        try{
            listview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {


                    // Tapping a group whose representative row has type id "29", "31", "32" or
                    // "33" removes the divider of the whole list, not only of that group.
                    if(filterList.get(groupPosition).getTypeID().equalsIgnoreCase("29")||
                            filterList.get(groupPosition).getTypeID().equalsIgnoreCase("31")||
                            filterList.get(groupPosition).getTypeID().equalsIgnoreCase("32")||
                            filterList.get(groupPosition).getTypeID().equalsIgnoreCase("33")
                            ){

                        listview.setDivider(null);
                    }
                    // Returning false lets ExpandableListView carry on with its default expand or
                    // collapse for the tapped group.
                    return false;
                }

            });
        }catch (Exception ex){

        }

        listview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {


                // The captured filterList is passed on so that the handler can map the group
                // position back to its type.
                customListviewClickListener(filterList ,groupPosition ,childPosition);
                // Returning false leaves the click open to default handling after the screen has
                // been pushed.
                return false;
            }
        });
    }
    /**
     * Chooses a screen for the tapped child row. The first three branches test the group's
     * representative typeID; the later branches test the tapped row's own typeID. The first
     * matching branch wins, so type ids 31, 32 and 39 to 43 open nothing.
     */
    public void customListviewClickListener(ArrayList<TodoNewDT> filterList , int groupPosition, int childPosition) {
        Logger.d("listview clicked");
        // The child position indexes into this fresh query, so it must match the row order this
        // query returns. A position past the end throws IndexOutOfBoundsException, which this
        // method does not catch.
        final TodoNewDT dt = DataSupport.where(" type = ? ",filterList.get(groupPosition).getType()).find(TodoNewDT.class).get(childPosition);

        if(filterList.get(groupPosition).getTypeID().equalsIgnoreCase("30")){

            DataSupport.deleteAll(SurveyDT.class);
            ((MainActivity) getActivity()).mNavController.pushFragment(ToDoSurveyFragment.newInstance(dt.getTypeID().trim() +","+ dt.getItemId().trim(),""+dt.getType().trim()));
        }
        else if(filterList.get(groupPosition).getTypeID().equalsIgnoreCase("29")||
                filterList.get(groupPosition).getTypeID().equalsIgnoreCase("33")||
                filterList.get(groupPosition).getTypeID().equalsIgnoreCase("36")||
                filterList.get(groupPosition).getTypeID().equalsIgnoreCase("37")||
                filterList.get(groupPosition).getTypeID().equalsIgnoreCase("38")
                ){
            ((MainActivity) MainActivity.activity).mNavController.pushFragment(AddNewTripFragment.newInstance(0,"View Trip," + dt.getItemId()+",1,"+dt.getDescription()+","+ dt.getEmployeeIndex() +","+ dt.getTitle()+","+ dt.getTypeID()));
        }
        else if(filterList.get(groupPosition).getTypeID().equalsIgnoreCase("31")||
                filterList.get(groupPosition).getTypeID().equalsIgnoreCase("32")||
                filterList.get(groupPosition).getTypeID().equalsIgnoreCase("39")||
                filterList.get(groupPosition).getTypeID().equalsIgnoreCase("40")||
                filterList.get(groupPosition).getTypeID().equalsIgnoreCase("41")||
                filterList.get(groupPosition).getTypeID().equalsIgnoreCase("42")||
                filterList.get(groupPosition).getTypeID().equalsIgnoreCase("43")){

        }


        else if((dt.getTypeID().equalsIgnoreCase("78")||dt.getTypeID().equalsIgnoreCase("79")||dt.getTypeID().equalsIgnoreCase("80")||dt.getTypeID().equalsIgnoreCase("81")||dt.getTypeID().equalsIgnoreCase("82")||dt.getTypeID().equalsIgnoreCase("83")
        )){
            // Type ids "78" to "83" open loan history with "1", and "84" to "89" with "2". A
            // non-numeric item id throws NumberFormatException from parseInt, and nothing here
            // catches it.
            CompanyLoanServiceFragment.getloanHistory(listview,getActivity(),Integer.parseInt(dt.getItemId()),"1","" +dt.getEmployeeIndex()+"");
        }
        else if(dt.getTypeID().equalsIgnoreCase("84")||dt.getTypeID().equalsIgnoreCase("85")||dt.getTypeID().equalsIgnoreCase("86")||dt.getTypeID().equalsIgnoreCase("87")||dt.getTypeID().equalsIgnoreCase("88")||dt.getTypeID().equalsIgnoreCase("89")
        ){
            // Same call as the branch above apart from the "2" argument.
            CompanyLoanServiceFragment.getloanHistory(listview,getActivity(),Integer.parseInt(dt.getItemId()),"2","" +dt.getEmployeeIndex()+"");
        }
        else if(dt.getTypeID().equalsIgnoreCase("90")){

            ((MainActivity) getActivity()).mNavController.pushFragment(MyVisitFragment.newInstance(0,"Visit," + dt.getItemId()));
        }
        else if(dt.getTypeID().equalsIgnoreCase("91")){
            // The remarks are split on "~" and fields 5, 6, 4, 7 and 8 are used, in that order.
            // For example, "a~b~c~d~e~f~g~h~i" gives "View
            // Goal,<itemId>,0,f,g,e,1,<employee>,<profile index>, , , , , , ,h,i".
            Logger.d("checking_remarks: "+dt.getRemarks());
            // Fewer than nine fields, null remarks or a missing ProfileDT row throws inside this
            // try, so the error is printed and no screen opens.
            try {
                ((MainActivity) getActivity()).mNavController.pushFragment(PerformanceGoalFormFragment.newInstance(21, "View Goal," + dt.getItemId() + ",0," + dt.getRemarks().split("~")[5] + "," + dt.getRemarks().split("~")[6] + "," + dt.getRemarks().split("~")[4] + ",1," +dt.getEmployeeIndex()+","+DataSupport.findFirst(ProfileDT.class).getIndex()+", , , , , , ,"+dt.getRemarks().split("~")[7]+","+dt.getRemarks().split("~")[8]));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        else if(dt.getTypeID().equalsIgnoreCase("92")){
            // The raw remarks and the whole row as JSON are logged before the split.
            Logger.d("checking_remarks:Evaluation: "+dt.getRemarks());
            Logger.d("checking_remarks:Evaluation: object: "+ new Gson().toJson(dt));

            // Compared with the goal branch, the third field is "1" and the typeID and type are
            // inserted after the profile index. The trailing blank fields and remarks fields 7 and
            // 8 stay the same.
            try {
                ((MainActivity) getActivity()).mNavController.pushFragment(PerformanceEvaluationFormFragment.newInstance(25,"View Evaluation Goal," + dt.getItemId() + ",1," + dt.getRemarks().split("~")[5] + "," + dt.getRemarks().split("~")[6] + "," + dt.getRemarks().split("~")[4] + ",1," +dt.getEmployeeIndex()+","+ DataSupport.findFirst(ProfileDT.class).getIndex()+ ","+ dt.getTypeID() +","+dt.getType()+", , , , , , ,"+dt.getRemarks().split("~")[7]+","+dt.getRemarks().split("~")[8]));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        else if(dt.getTypeID().equalsIgnoreCase("93")){
            // This split runs inside the try below, so remarks with fewer than nine "~" fields are
            // printed and no screen opens.
            try {
                // Apart from the extra log and the "View Probation Goal" prefix, the argument is
                // built exactly as in the "91" branch.
                Logger.d("checking_remarks: "+dt.getRemarks() +" appraisalIndex: "+dt.getRemarks().split("~")[7] +" appraisalType: "+dt.getRemarks().split("~")[8]);
                ((MainActivity) getActivity()).mNavController.pushFragment(PerformanceGoalFormFragment.newInstance(21, "View Probation Goal," + dt.getItemId() + ",0," + dt.getRemarks().split("~")[5] + "," + dt.getRemarks().split("~")[6] + "," + dt.getRemarks().split("~")[4] + ",1," +dt.getEmployeeIndex()+","+DataSupport.findFirst(ProfileDT.class).getIndex()+", , , , , , ,"+dt.getRemarks().split("~")[7]+","+dt.getRemarks().split("~")[8]));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        else if(dt.getTypeID().equalsIgnoreCase("94")){
            // Same logging as the "92" branch.
            Logger.d("checking_remarks:Evaluation: "+dt.getRemarks());
            Logger.d("checking_remarks:Evaluation: object: "+ new Gson().toJson(dt));

            // Same layout as the "92" branch with the "View Probation Evaluation" prefix. A short
            // remarks string or a missing ProfileDT row is caught here as well.
            try {
                ((MainActivity) getActivity()).mNavController.pushFragment(PerformanceEvaluationFormFragment.newInstance(25,"View Probation Evaluation," + dt.getItemId() + ",1," + dt.getRemarks().split("~")[5] + "," + dt.getRemarks().split("~")[6] + "," + dt.getRemarks().split("~")[4] + ",1," +dt.getEmployeeIndex()+","+ DataSupport.findFirst(ProfileDT.class).getIndex()+ ","+ dt.getTypeID() +","+dt.getType()+", , , , , , ,"+dt.getRemarks().split("~")[7]+","+dt.getRemarks().split("~")[8]));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        else {

            // Type ids 50..76 are expense items
            boolean isFound = false;
            // The typeID is compared with each number in turn as text. For example, "61" matches
            // at i = 61, while "061" or " 61" never match and fall through to the detail screen.
            for(int i=50;i<=76;i++){
                if(dt.getTypeID().equalsIgnoreCase(i+"")){
                    isFound = true;
                    ((MainActivity) getActivity()).mNavController.pushFragment(ExpensePostedListFragment.newInstance(0,""+dt.getType()+","+dt.getItemId()+","+dt.getTypeID()+","+dt.getEmployeeIndex()));
                    break;
                }
            }

            // Any type id that no branch above handles opens the generic detail screen with
            // "typeID,itemId" and the type, all trimmed, plus the row itself.
            if(!isFound){
                ((MainActivity) getActivity()).mNavController.pushFragment(ToDoDetailNewFragment.newInstance(dt.getTypeID().trim() + "," + dt.getItemId().trim(), "" + dt.getType().trim(),dt));
            }


        }

    }
    /**
     * Decides whether bulk approval is offered. For each listed group it fetches every row with
     * that group's typeID and returns false as soon as one row has an excluded type id. For
     * example, groups with type ids "4" and "92" give false because of "92".
     */
    private boolean checkTodoMultipleApprovalCondition(ArrayList<TodoNewDT> filterList){

        try {
            for(int i=0;i<filterList.size();i++){
                // Rows are matched on the typeID column here, while the popup actions match on the
                // type column.
                for(final TodoNewDT det : DataSupport.where(" typeID = ? ",filterList.get(i).getTypeID()).find(TodoNewDT.class)){
                    if( det.getTypeID().equalsIgnoreCase("29")||
                            det.getTypeID().equalsIgnoreCase("33")||
                            det.getTypeID().equalsIgnoreCase("36")||
                            det.getTypeID().equalsIgnoreCase("37")||
                            det.getTypeID().equalsIgnoreCase("38")||
                            det.getTypeID().equalsIgnoreCase("31")||
                            det.getTypeID().equalsIgnoreCase("32")||
                            det.getTypeID().equalsIgnoreCase("39")||
                            det.getTypeID().equalsIgnoreCase("40")||
                            det.getTypeID().equalsIgnoreCase("41")||
                            det.getTypeID().equalsIgnoreCase("42")||
                            det.getTypeID().equalsIgnoreCase("43")||
                            det.getTypeID().equalsIgnoreCase("78")||det.getTypeID().equalsIgnoreCase("79")||det.getTypeID().equalsIgnoreCase("80")||det.getTypeID().equalsIgnoreCase("81")||det.getTypeID().equalsIgnoreCase("82")||det.getTypeID().equalsIgnoreCase("83")
                            ||det.getTypeID().equalsIgnoreCase("84")||det.getTypeID().equalsIgnoreCase("85")||det.getTypeID().equalsIgnoreCase("86")||det.getTypeID().equalsIgnoreCase("87")||det.getTypeID().equalsIgnoreCase("88")||det.getTypeID().equalsIgnoreCase("89")
                            || det.getTypeID().equalsIgnoreCase("92")||det.getTypeID().equalsIgnoreCase("94")
                            ){

                        // One excluded row is enough to hide the menu button for the whole list.
                        return false;
                    }
                }
            }
            // With no excluded rows in any group, the result is true. An empty filterList would
            // also give true, but the caller only checks non-empty lists.
            return true;
        }catch (Exception ex){
            // Any failure while querying or comparing, for example a null typeID, hides the menu
            // button instead of showing it.
            return false;
        }


    }
    // Keeps one entry per type
    private List<TodoNewDT> unique(List<TodoNewDT> list) {
        // The set matches types ignoring case. The first item of each type is kept, and the kept
        // items stay in the order they were first seen.
        Set<String> set = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER);
        final List<TodoNewDT> newList = new ArrayList<TodoNewDT>();
        for (TodoNewDT item : list) {
            // add returns false for a type already seen. For example, types "Leave", "leave" and
            // "Loan" keep only the first "Leave" row and the "Loan" row.
            if (set.add(item.getType())) {
                newList.add(item);
            }
        }
        return newList;

    }
    // Keeps one entry per employee
    private List<TodoNewDT> uniqueEmployee(List<TodoNewDT> list) {
        // Employee indexes are compared as text ignoring case, so the kept items are ordered by
        // employee index.
        Set<TodoNewDT> set = new TreeSet<TodoNewDT>(new Comparator<TodoNewDT>() {

            // Returning 0 makes the TreeSet treat two rows with the same employee index as one
            // row, whatever their other fields.
            @Override
            public int compare(TodoNewDT o1, TodoNewDT o2) {

                if (o1.getEmployeeIndex().equalsIgnoreCase(o2.getEmployeeIndex())) {
                    return 0;
                }
                return o1.getEmployeeIndex().compareToIgnoreCase(o2.getEmployeeIndex());
            }
        });
        // TreeSet keeps the first row added for each employee index and ignores later ones. For
        // example, indexes "12", "3" and "12" leave two rows, and "12" comes before "3" because
        // the comparison is by text.
        set.addAll(list);

        // The set is copied into a new list, so the caller can add to or change the result without
        // touching the set.
        return new ArrayList<TodoNewDT>(set);

    }

}
