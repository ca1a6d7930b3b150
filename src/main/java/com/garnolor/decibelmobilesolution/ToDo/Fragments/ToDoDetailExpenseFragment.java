/*
 * Shows the detail of one expense to-do as an expandable list of up to three groups, built from
 * rows in the local LitePal tables. newInstance packs an "typeID,itemID" string and a title into
 * the arguments. onCreateView unpacks them and clears both detail tables, and onResume asks the
 * inherited getTodoDetail to load the item. While the fragment is started it listens on the global
 * bus, and each FragmentUpdateMessage rebuilds the adapter from categoriesList. The grouping
 * relies on unique, which collapses each query result to its first row.
 */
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
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.ExpenseServicesFragment;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.ToDo.Adapters.TodoDetailExpenseAdapter;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

public class ToDoDetailExpenseFragment extends ExpenseServicesFragment {

    @BindView(R.id.listview)
    ExpandableListView listview;
    /**
     * Holds the instance most recently made by newInstance; each call replaces it.
     */
    public static ToDoDetailExpenseFragment fragment;
    String title = "";
    String type = "";
    /**
     * typeID and itemID stay empty unless the argument string is non-empty, and they are passed
     * unchanged to getTodoDetail on every resume.
     */
    public String typeID = "";
    public String itemID = "";

    /**
     * The argument keys written here must match the keys read back in onCreateView, or the title
     * and IDs fall back to empty strings.
     */
    public static ToDoDetailExpenseFragment newInstance(String instanceData, String title) {
        Bundle argsInstance = new Bundle();
        argsInstance.putString("com.ncapdevi.sample.argsInstance", instanceData);
        argsInstance.putString("TITLE", title);
        fragment = new ToDoDetailExpenseFragment();
        fragment.setArguments(argsInstance);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_leave_balance, container, false);
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();

        if (bundle != null) {
            title = bundle.getString("TITLE", "");
            type = bundle.getString("com.ncapdevi.sample.argsInstance", "");
        }

        // The instance argument holds "typeID,itemID".
        if (!type.isEmpty()) {
            // A non-empty argument must contain a comma: "5,17" gives typeID "5" and itemID "17",
            // while "5" alone makes parts[1] throw ArrayIndexOutOfBoundsException.
            String[] parts = type.split(",");

            typeID = parts[0];
            itemID = parts[1];
        }
        // Requests external storage write access; all three callbacks are empty, so the outcome of
        // the request changes nothing here.
        Dexter.withActivity(getActivity()).withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) { }
        }).check();


        // Both tables are emptied whenever the view is created, before onResume triggers the load,
        // so categoriesList only sees rows saved after this point.
        DataSupport.deleteAll(TodoDetailDT.class);
        DataSupport.deleteAll(TodoDetailInfoDT.class);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, true, false, this, true);
        // Runs on every resume, so returning to the screen reloads the item with the same typeID
        // and itemID.
        this.getTodoDetail(listview, typeID, itemID);
    }

    public void performApproved() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means getMessage is only called
        // between those two callbacks.
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        GlobalBus.getBus().unregister(this);
    }

    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage) {

        // Every event saves two more fixed group/info pairs, because nothing in this handler
        // deletes earlier ones, so the rows pile up until the next onCreateView clears the tables.
        TodoDetailDT attachmentGroup = new TodoDetailDT("1", "1", "", "3");
        attachmentGroup.save();
        TodoDetailInfoDT attachmentInfo = new TodoDetailInfoDT("Header", "test", "label", "teste", "teste", "3");
        attachmentInfo.save();

        TodoDetailDT actionGroup = new TodoDetailDT("1", "1", "", "4");
        actionGroup.save();
        TodoDetailInfoDT actionInfo = new TodoDetailInfoDT("Header", "test", "label", "teste", "teste", "4");
        actionInfo.save();

        ArrayList<TodoDetailDT> categoryGroups = new ArrayList<>();
        categoryGroups = this.categoriesList();

        // An empty result shows the no-data message instead of replacing the adapter; otherwise
        // every group is expanded so all rows are visible at once.
        if (categoryGroups.size() > 0) {
            TodoDetailExpenseAdapter expenseReportCategoriesAdapter = new TodoDetailExpenseAdapter(getActivity(), categoryGroups);
            listview.setAdapter(expenseReportCategoriesAdapter);
            for (int i = 0; i < categoryGroups.size(); i++) {
                listview.expandGroup(i);
            }
        } else {
            ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available, new LabelsController().something_went_wrong);
        }
    }

    // Keeps one item per parent type.
    private ArrayList<TodoDetailDT> unique(List<TodoDetailDT> list) {
        Set<TodoDetailDT> set = new TreeSet<TodoDetailDT>(new Comparator<TodoDetailDT>() {
            @Override
            public int compare(TodoDetailDT o1, TodoDetailDT o2) {
                // The comparator returns 0 when parent types match ignoring case, and TreeSet
                // drops any element comparing 0. Callers pass rows filtered to a single
                // parentType, so everything after the first row is dropped: three rows with
                // parentType "2" give a one-element list, and an empty list stays empty.
                return (o1.getParentType().equalsIgnoreCase(o2.getParentType())) ? 0 : 1;
            }
        });
        set.addAll(list);

        return new ArrayList<>(set);
    }

    private ArrayList<TodoDetailDT> categoriesList() {
        ArrayList<TodoDetailDT> categories = new ArrayList<>();

        // First group: at most one copy of the first parentType "2" group, with its index, parent
        // type, type and type ID.
        List<TodoDetailDT> finalCategories = unique(DataSupport.where("parentType = ? ", "2").find(TodoDetailDT.class));

        for (TodoDetailDT cat :
                finalCategories) {
            TodoDetailDT finalCat = new TodoDetailDT();
            finalCat.setIndex(cat.getIndex());
            finalCat.setParentType(cat.getParentType());
            finalCat.setType(cat.getType());
            finalCat.setTypeID(cat.getTypeID());

            ArrayList<TodoDetailInfoDT> info = new ArrayList<>();

            // The info query is not tied to cat. It takes every parentType "2" row except image
            // and Checkbox types and the five listed labels.
            List<TodoDetailInfoDT> categoryInfo = DataSupport
                    .where("parentType = ? and Type != ? and Label != ? and Label != ? and Label != ? and Label != ? and Label != ? and Type != ?",
                            "2",
                            "image",
                            "lbt_Type",
                            "lbt_TypeID",
                            "lbt_EmployeeName",
                            "lbt_SSIndex",
                            "lbt_Image",
                            "Checkbox")
                    .find(TodoDetailInfoDT.class);

            for (TodoDetailInfoDT row : categoryInfo) {
                info.add(row);
                // setInfoList is only called inside the loop, so when the query returns no rows
                // the group keeps whatever info list the no-arg constructor leaves.
                finalCat.setInfoList(info);
            }

            categories.add(finalCat);

        }

        // This reads as parentType 2 and ((image with Value other than "#") OR (Checkbox with
        // Value other than "0")).
        List<TodoDetailInfoDT> categoryAttachItem = DataSupport
                .where("parentType = ? and ((Type = ? and Value != ?) OR (Type = ? and Value != ?))", "2", "image", "#", "Checkbox", "0")
                .find(TodoDetailInfoDT.class);

        // The attachment group is added only when at least one qualifying image or Checkbox row
        // exists. For example, if every image Value is "#" and every Checkbox Value is "0", the
        // group is skipped.
        if (categoryAttachItem.size() > 0) {

            List<TodoDetailDT> finalAttachItems = unique(DataSupport.where("parentType = ? ", "3").find(TodoDetailDT.class));

            for (TodoDetailDT cat :
                    finalAttachItems) {

                TodoDetailDT finalCat = new TodoDetailDT();
                finalCat.setIndex(cat.getIndex());
                finalCat.setParentType(cat.getParentType());
                finalCat.setType(cat.getType());
                finalCat.setTypeID(cat.getTypeID());

                ArrayList<TodoDetailInfoDT> info = new ArrayList<>();

                // This reads as parentType 2 and (image OR Checkbox), with no Value filter.
                List<TodoDetailInfoDT> attachItemInfo = DataSupport
                        .where("parentType = ? and (Type = ? OR Type = ?)", "2", "image", "Checkbox")
                        .find(TodoDetailInfoDT.class);

                // The attachment group lists every parentType "2" image and Checkbox row,
                // including those that failed the Value test above.
                for (TodoDetailInfoDT row : attachItemInfo) {
                    info.add(row);
                    finalCat.setInfoList(info);
                }


                categories.add(finalCat);
            }
        }

        // Third group: built again from the first parentType "2" group, but relabelled with
        // parentType "4".
        List<TodoDetailDT> finalActionCategories = unique(DataSupport.where("parentType = ? ", "2").find(TodoDetailDT.class));

        for (TodoDetailDT cat :
                finalActionCategories) {

            TodoDetailDT finalCat = new TodoDetailDT();
            finalCat.setIndex(cat.getIndex());
            finalCat.setParentType("4");
            finalCat.setType(cat.getType());
            finalCat.setTypeID(cat.getTypeID());

            ArrayList<TodoDetailInfoDT> info = new ArrayList<>();

            // The group holds only the first parentType "4" info row, not all of them.
            info.add(DataSupport.where("parentType = ? ", "4").findFirst(TodoDetailInfoDT.class));

            finalCat.setInfoList(info);

            categories.add(finalCat);
        }

        // Groups come back in a fixed order: details, then attachments when present, then the
        // action group. Because of unique there are at most three.
        return categories;
    }
}
