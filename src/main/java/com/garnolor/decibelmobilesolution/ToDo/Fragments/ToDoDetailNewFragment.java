package com.garnolor.decibelmobilesolution.ToDo.Fragments;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TodoDetailDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TodoDetailInfoDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TodoNewDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.ToDoProfileImageDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.NotificationServicesFragment;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.ToDo.Adapters.TodoDetailNewAdapter;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

/**
 * Fragment to display ToDo Detail.
 **/

public class ToDoDetailNewFragment extends NotificationServicesFragment {

    @BindView(R.id.listview)
    ExpandableListView listview;

    /**
     * Filled from the arguments in onCreateView and shown in the title bar in onResume.
     */
    String title = "";
    String type = "";
    /**
     * typeID and itemID are the two halves of the comma-joined type argument. Both stay empty when
     * the argument is empty.
     */
    public String typeID = "";
    public String itemID = "";
    /**
     * performApproved reads this through the static fragment field and passes it as the remarks
     * text of acceptRejectNotification.
     */
    public String rmarks = "";

    /**
     * Static and shared by all instances: each newInstance call replaces it, and each instance
     * puts back its own item when it starts.
     */
    static TodoNewDT todoNewDT;
    /**
     * The instance keeps its own item so that onStart can put it back into the shared static field
     * after a later newInstance call has replaced it.
     */
    private TodoNewDT ownTodoNewDT;
    /**
     * Holds the most recently created or started instance. performApproved reads rmarks from this
     * field, not from the instance it runs on.
     */
    public static ToDoDetailNewFragment fragment;
    /**
     * Stores type and title in the arguments bundle and sets both static fields and the new
     * instance's own item, so the item is available before the fragment starts.
     */
    public static ToDoDetailNewFragment newInstance(String type, String title, TodoNewDT _todoNewDT) {

        Bundle args = new Bundle();
        args.putString("com.ncapdevi.sample.argsInstance", type);
        args.putString("TITLE", title);
        todoNewDT = _todoNewDT;
        fragment = new ToDoDetailNewFragment();
        fragment.ownTodoNewDT = _todoNewDT;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View v = inflater.inflate(R.layout.fragment_leave_balance, container, false);
        ButterKnife.bind(this, v);
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("TITLE", "");
            type = bundle.getString("com.ncapdevi.sample.argsInstance", "");
        }

        if(!type.isEmpty())
        {
             // The type argument must hold at least one comma. "7,42" gives typeID "7" and itemID
             // "42", while a non-empty value without a comma throws ArrayIndexOutOfBoundsException
             // at values[1].
             String[] values =   type.split(",");
            typeID = values[0];
            itemID = values[1];
            Logger.d("typeID ="+typeID+" Index = "+itemID);
        }
        // Asks for the external storage write permission each time the view is created. All three
        // callbacks are empty, so the result does not change what this fragment does.
        Dexter.withActivity(getActivity())
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) { }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) { }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) { }
                }).check();

        Logger.d("Event Fire2: onCreateView");

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, true, false, this, true);
        getTodoDetail(listview,typeID, itemID);

        // On every resume, once getTodoDetail has been invoked, this empties both tables that
        // categoriesList reads.
        DataSupport.deleteAll(TodoDetailDT.class);
        DataSupport.deleteAll(TodoDetailInfoDT.class);
        Logger.d("Event Fire2: onResume");
    }

    @Override
    public void onStart() {
        super.onStart();
        // The shared item is restored only when this instance has one, so an instance created
        // without newInstance leaves the static field unchanged.
        if (ownTodoNewDT != null) {
            todoNewDT = ownTodoNewDT;
        }
        // Makes this instance the one whose rmarks performApproved reads.
        fragment = this;
        // Registered only between onStart and onStop, so getMessage runs only while the fragment
        // is started.
        GlobalBus.getBus().register(this);
        Logger.d("Event Fire2: onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        GlobalBus.getBus().unregister(this);
        Logger.d("Event Fire2: onStop");
    }

    /**
     * Rebuilds the list from the database on each update message. It first saves three placeholder
     * group/info pairs. The values 3, 6 and 4 passed last in each pair match the parentType keys
     * that categoriesList queries for its attachment, remarks and action sections.
     */
    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage) {

        TodoDetailDT attachmentGroup = new TodoDetailDT("1","1","","3");
        attachmentGroup.save();
        TodoDetailInfoDT  attachmentInfo = new TodoDetailInfoDT("Header","test","label","teste","teste","3");
        attachmentInfo.save();

        TodoDetailDT remarksGroup = new TodoDetailDT("1","1","","6");
        remarksGroup.save();
        TodoDetailInfoDT  remarksInfo = new TodoDetailInfoDT("Header","test","label","teste","teste","6");
        remarksInfo.save();

        TodoDetailDT actionGroup = new TodoDetailDT("1","1","","4");
        actionGroup.save();
        TodoDetailInfoDT  actionInfo = new TodoDetailInfoDT("Header","test","label","teste","teste","4");
        actionInfo.save();

        ArrayList<TodoDetailInfoDT> list = new ArrayList<>();

        ArrayList<TodoDetailDT> groups = categoriesList();

        if (groups.size() > 0) {
            listview.setAdapter(new TodoDetailNewAdapter(getActivity(),groups));

            // One group per entry in groups, each opened so that all sections show expanded.
            for (int i = 0; i < groups.size(); i++) {
                listview.expandGroup(i);
            }

        } else {
            ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available, new LabelsController().something_went_wrong);
        }

    }
    /**
     * Removes duplicates by parentType with a TreeSet whose comparator treats equal parentTypes,
     * ignoring case, as the same element. Every caller passes the rows of a query on a single
     * parentType, so all of them compare equal and only the first survives. Three rows with
     * parentType "1" give a one-element list, and an empty input gives an empty list.
     */
    private ArrayList<TodoDetailDT> unique(List<TodoDetailDT>  list) {

        Set<TodoDetailDT> set = new TreeSet(new Comparator<TodoDetailDT>() {

            @Override
            public int compare(TodoDetailDT o1, TodoDetailDT o2) {
                if (o1.getParentType().equalsIgnoreCase(o2.getParentType())) {
                    return 0;
                }
                return 1;
            }
        });
        set.addAll(list);

        return new ArrayList<TodoDetailDT>(set);

    }

    /**
     * Builds the grouped detail sections from the stored detail records.
     */
    private ArrayList<TodoDetailDT> categoriesList() {

        // Sections are added in a fixed order: info (parentType 1), details (2), attachments (3),
        // remarks (6) and actions (4). Attachments appear only if a usable image row exists. Each
        // section adds at most one group, because unique reduces each group query to one row.
        ArrayList<TodoDetailDT> categoryList = new ArrayList<>();

        ArrayList<TodoDetailDT> infoGroups = unique(DataSupport.where("parentType = ? ", "1").find(TodoDetailDT.class));

        if(infoGroups.size()>0) {



            for (TodoDetailDT info : infoGroups) {

                // A fresh group copies index, parentType, type and typeID from the stored row.
                // infoList is set only inside the row loop, so a group with no matching rows never
                // gets setInfoList called.
                TodoDetailDT group = new TodoDetailDT();
                group.setIndex(info.getIndex());
                group.setParentType(info.getParentType());
                group.setType(info.getType());
                group.setTypeID(info.getTypeID());

                ArrayList<TodoDetailInfoDT> infoRows = new ArrayList<>();

                for (TodoDetailInfoDT infoRow : DataSupport.where("parentType = ? ", "1").find(TodoDetailInfoDT.class)) {
                    infoRow.setValue(todoNewDT.getTitle().trim() + "!" + todoNewDT.getDescription().trim() + "! Status: " + todoNewDT.getStatus().trim() + "!" + todoNewDT.getDate().trim()+"!"+todoNewDT.getEmployeeName());
                    // If a stored profile image matches the item's employeeIndex, its URL goes
                    // into the row's call field; otherwise call keeps its stored value.
                    ToDoProfileImageDT profileImage = DataSupport.where("employeeIndex = ? ", todoNewDT.getEmployeeIndex()).findFirst(ToDoProfileImageDT.class);
                    if (profileImage != null) {
                        infoRow.setCall(profileImage.getImageURL());
                    }
                    infoRows.add(infoRow);
                    group.setInfoList(infoRows);
                }

                categoryList.add(group);
            }
        }

        // The detail rows leave out image-type rows and the listed lbt_ labels. Image rows appear
        // only in the attachment section below.
        ArrayList<TodoDetailDT> detailGroups = unique(DataSupport.where("parentType = ? ","2").find(TodoDetailDT.class));

        if(detailGroups.size()>0) {



            for (TodoDetailDT info : detailGroups) {

                TodoDetailDT group = new TodoDetailDT();
                group.setIndex(info.getIndex());
                group.setParentType(info.getParentType());
                group.setType(info.getType());
                group.setTypeID(info.getTypeID());

                ArrayList<TodoDetailInfoDT> infoRows = new ArrayList<>();

                for (TodoDetailInfoDT infoRow : DataSupport.where("parentType = ? and Type != ? and Label != ? and Label != ? and Label != ? and Label != ? and Label != ? and Label != ? and Label != ? and Label != ?", "2","image","lbt_Type","lbt_TypeID","lbt_EmployeeName","lbt_SSIndex","lbt_Image","lbt_HideType","lbt_HideTypeID","lbt_HideID").find(TodoDetailInfoDT.class)) {

                    // Comma-separated values are split into one entry each
                    if(infoRow.getValue().contains(","))
                    {
                        // "A,B,C" becomes three rows with values "A", "B" and "C", each copying
                        // call, parentType, isEditable, label and type from the source row.
                        // String.split drops trailing empty pieces, so "A,B," gives two rows.
                        String[] values = infoRow.getValue().split(",");
                        for(String s : values)
                        {

                            TodoDetailInfoDT infoDT =  new TodoDetailInfoDT();
                            infoDT.setCall(infoRow.getCall());
                            infoDT.setValue(s);
                            infoDT.setParentType(infoRow.getParentType());
                            infoDT.setIsEditable(infoRow.getIsEditable());
                            infoDT.setLabel(infoRow.getLabel());
                            infoDT.setType(infoRow.getType());
                            infoRows.add(infoDT);
                            group.setInfoList(infoRows);
                        }

                    }
                    else {
                        infoRows.add(infoRow);
                        group.setInfoList(infoRows);
                    }
                }
                categoryList.add(group);

                }

        }

        // The attachment section appears only when some parentType 2 image row has a value other
        // than "#" and the empty string. Its rows are then every parentType 2 image row, without
        // that value filter.
        if(DataSupport.where("parentType = ? and Type = ? and Value != ? and Value != ?", "2","image","#","").find(TodoDetailInfoDT.class).size()>0) {

            ArrayList<TodoDetailDT> attachmentGroups = unique(DataSupport.where("parentType = ? ", "3").find(TodoDetailDT.class));

            if (attachmentGroups.size() > 0) {


                for (TodoDetailDT info : attachmentGroups) {

                    TodoDetailDT group = new TodoDetailDT();
                    group.setIndex(info.getIndex());
                    group.setParentType(info.getParentType());
                    group.setType(info.getType());
                    group.setTypeID(info.getTypeID());

                    ArrayList<TodoDetailInfoDT> infoRows = new ArrayList<>();

                    for (TodoDetailInfoDT infoRow : DataSupport.where("parentType = ? and Type = ?", "2", "image").find(TodoDetailInfoDT.class)) {
                        infoRows.add(infoRow);
                        group.setInfoList(infoRows);
                    }
                    categoryList.add(group);

                }

            }
        }

        ArrayList<TodoDetailDT> remarksGroups = unique(DataSupport.where("parentType = ? ","6").find(TodoDetailDT.class));

        if(remarksGroups.size()>0) {



            for (TodoDetailDT info : remarksGroups) {

                TodoDetailDT group = new TodoDetailDT();
                group.setIndex(info.getIndex());
                // parentType is forced to "6", and the section's only row is the first parentType
                // 6 info row.
                group.setParentType("6");
                group.setType(info.getType());
                group.setTypeID(info.getTypeID());

                ArrayList<TodoDetailInfoDT> infoRows = new ArrayList<>();

                infoRows.add(DataSupport.where("parentType = ? ", "6").findFirst(TodoDetailInfoDT.class));
                group.setInfoList(infoRows);
                categoryList.add(group);

            }
        }

        // The action section reuses the parentType 2 groups from the same query as the detail
        // section, with parentType changed to "4", so it appears only when a detail group exists.
        // Its only row is the first parentType 4 info row.
        ArrayList<TodoDetailDT> actionGroups = unique(DataSupport.where("parentType = ? ","2").find(TodoDetailDT.class));

        if(actionGroups.size()>0) {



            for (TodoDetailDT info : actionGroups) {

                TodoDetailDT group = new TodoDetailDT();
                group.setIndex(info.getIndex());
                group.setParentType("4");
                group.setType(info.getType());
                group.setTypeID(info.getTypeID());


                ArrayList<TodoDetailInfoDT> infoRows = new ArrayList<>();

                infoRows.add(DataSupport.where("parentType = ? ", "4").findFirst(TodoDetailInfoDT.class));
                group.setInfoList(infoRows);

                categoryList.add(group);

            }

        }


        return categoryList;
    }

    /**
     * The call depends on the shared item's typeID: "4" calls sendForApproval with "2" and "3",
     * and "5" calls it with "3" and "4". Any other typeID goes through acceptRejectNotification
     * with "1" and the static fragment's remarks. Any exception, including one from a null item or
     * typeID, is caught and only its stack trace is printed.
     */
    public void performApproved() {

        /** Approve Configurations **/
        try {

            if(todoNewDT.getTypeID().equalsIgnoreCase("4"))
            {
                sendForApproval(null, "2", "3", todoNewDT.getItemId());
            }

            else if(todoNewDT.getTypeID().equalsIgnoreCase("5"))
            {
                sendForApproval(null, "3", "4", todoNewDT.getItemId());
            }

            else
            {
                acceptRejectNotification(getActivity(), null, "" + todoNewDT.getItemId(), "" + todoNewDT.getTypeID(), "1", "" + fragment.rmarks, fragment);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
