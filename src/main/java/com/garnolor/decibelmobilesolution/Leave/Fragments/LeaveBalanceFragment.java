/*
 * Shows leave balances grouped by leave description in an expandable list. On resume it sets the
 * title bar and hands the list to getLeaveBalance from its LeaveServicesFragment parent. The
 * adapter itself is set only in getMessage, which the event bus calls with a FragmentUpdateMessage
 * while the fragment is registered between onStart and onStop. getMessage rebuilds the groups from
 * the local LeaveBalanceDT table and drops duplicate groups. It then either installs a
 * LeaveBalanceAdapter or passes the list to the activity's error handling when no group remains.
 */
package com.garnolor.decibelmobilesolution.Leave.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.LeaveBalanceDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.LeaveHeaderDT;
import com.garnolor.decibelmobilesolution.Leave.Adapters.LeaveBalanceAdapter;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.LeaveServicesFragment;
import com.garnolor.decibelmobilesolution.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

public class LeaveBalanceFragment extends LeaveServicesFragment {


    String title = "";

    @BindView(R.id.listview)
    ExpandableListView listview;

    ArrayList<LeaveBalanceDT> leaveBalanceDTArrayList;

    /**
     * Stores the instance number and the title in the arguments, but only TITLE is read back, in
     * onCreateView.
     */
    public static LeaveBalanceFragment newInstance(int instance, String title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", instance);
        args.putString("TITLE", title);

        LeaveBalanceFragment fragment = new LeaveBalanceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        final View view = inflater.inflate(R.layout.fragment_leave_balance, container, false);
        ButterKnife.bind(this, view);

        Bundle args = getArguments();
        if (args != null) {

            title = args.getString("TITLE", "");

        }
        return view;

    }

    @Override
    public void onResume() {
        super.onResume();

        ((MainActivity) (getActivity())).setTitleBar(title, true, false, LeaveBalanceFragment.this, true);

        getLeaveBalance(listview);

    }

    @Override
    public void onStart() {
        super.onStart();
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        GlobalBus.getBus().unregister(this);
    }

    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage) {


        ArrayList<LeaveHeaderDT> arrayList = new ArrayList<>();

        leaveBalanceDTArrayList = new ArrayList<>();

        leaveBalanceDTArrayList.addAll(DataSupport.findAll(LeaveBalanceDT.class));

        // Each row pulls every row that shares its description, so a description with n rows
        // yields n equal headers. For example, rows A, A, B give the headers A, A, B, which unique
        // reduces to A and B.
        for(int i = 0; i < leaveBalanceDTArrayList.size(); i++){

            ArrayList<LeaveBalanceDT> newArrayList = new ArrayList<>();

            // String concatenation turns a null description into "null", which the query matches
            // literally. When nothing matches, get(0) throws inside the try, and that row adds no
            // header.
            newArrayList.addAll(DataSupport.where("leave_description = ?", ""+leaveBalanceDTArrayList.get(i).getLeave_description()).find(LeaveBalanceDT.class));

            try{
                LeaveHeaderDT leaveHeaderDT = new LeaveHeaderDT();
                leaveHeaderDT.setTitle(newArrayList.get(0).getLeave_description().trim());
                leaveHeaderDT.setArrayList(newArrayList);

                arrayList.add(leaveHeaderDT);
            } catch (Exception e){

            }


        }

        ArrayList<LeaveHeaderDT> uniqueArrayList = new ArrayList<>();

        uniqueArrayList.addAll(unique(arrayList));

        // When no header survives, for example because the table is empty, errorHandling receives
        // the list with the no-data and something-went-wrong labels.
        if (uniqueArrayList.size() > 0) {

            listview.setAdapter(new LeaveBalanceAdapter(getActivity(), uniqueArrayList));

        } else {

            ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available, new LabelsController().something_went_wrong);

        }
    }


    /**
     * The set matches titles ignoring case. The first entry of each title is kept, in the order
     * given.
     */
    private List<LeaveHeaderDT> unique(List<LeaveHeaderDT> headers) {
        Set<String> set = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        final List<LeaveHeaderDT> newList = new ArrayList<>();
        for (LeaveHeaderDT header : headers) {
            // A null title would reach the case-insensitive comparator and throw, but the titles
            // built in getMessage come from trim and so are never null.
            if (set.add(header.getTitle())) {
                newList.add(header);
            }
        }
        return newList;

    }


}
