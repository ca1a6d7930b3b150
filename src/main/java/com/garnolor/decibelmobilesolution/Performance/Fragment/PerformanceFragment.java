/*
 * Shows a two-level expandable menu of performance sections and opens the matching screen when an
 * entry is tapped. When the view is created, the fragment reads its title and menu index from its
 * arguments. If the inner menu list holds a team entry, it requests the employee team; otherwise
 * it calls getMessage directly. getMessage rebuilds the stored header and child rows from the menu
 * list, and optionally from the stored employees, then loadAdapter reads the headers back into the
 * list view. Posted update messages reach getMessage only between onStart and onStop.
 */
package com.garnolor.decibelmobilesolution.Performance.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.EmployeeListDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.InnerMenuDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.LeaveBalanceDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceChildDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceHeaderDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.ReportServicesFragment;
import com.garnolor.decibelmobilesolution.Performance.Adapter.PerformanceAdapter;
import com.garnolor.decibelmobilesolution.R;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

public class PerformanceFragment extends ReportServicesFragment {

    @BindView(R.id.elvMobiles)
    ExpandableListView expandableListView;
    Map<String, List<String>> mobileCollection;

    @BindView(R.id.parent_linear_performanceFragment)
    LinearLayout mainContainer;
    List<String> groupList;
    List<String> childList;
    String title = "";
    int menuIndex = 0;

    ExpandableListAdapter expandableListAdapter;
    ArrayList<PerformanceHeaderDT> headerDTS;
    ArrayList<PerformanceChildDT> childDTS;
    ArrayList<LeaveBalanceDT> leaveBalanceDTArrayList;
    public static int isEmployee = 1;

    /**
     * Packs the menu index and the title under the same keys that onCreateView reads, so both
     * values survive fragment recreation.
     */
    public static PerformanceFragment newInstance(int num, String title) {
        // Instantiate a new fragment
        Bundle args = new Bundle();
        // Add the parameter to the fragment when creating it
        args.putInt("com.ncapdevi.sample.argsInstance", num);
        args.putString("TITLE", title);
        PerformanceFragment fragment = new PerformanceFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_performance, container, false);
        // Binding must come before initData, because that path ends in loadAdapter, which uses the
        // bound expandableListView, and it also passes mainContainer onward.
        ButterKnife.bind(this, v);

        Bundle args = getArguments();
        // Without arguments, the title stays empty and menuIndex stays 0, so the inner menu list
        // is requested for "0".
        if (args != null) {
            title = args.getString("TITLE", "");
            Logger.d("checking_title: " + title);
            menuIndex = args.getInt("com.ncapdevi.sample.argsInstance", 0);
            Logger.d("empName: " + menuIndex);
        }

        initData();
        return v;
    }

    private void initData() {
        List<InnerMenuDT> menuDTS = InnerMenuDT.getInnerMenuList("" + menuIndex);
        boolean hasSubOrdinate = false;
        for (InnerMenuDT dt : menuDTS) {
            if (dt.getMenuIndex() == AppConstants.PERFORMANCE_MY_TEAM_MENU) {
                hasSubOrdinate = true;
                break;
            }
        }

        // Without a team menu entry, the message handled is "updateData". That does not match
        // "updatelist" in getMessage, so only the "My Performance" section is built.
        if (hasSubOrdinate) {
            // On this path initData builds no rows itself. The list is filled only when getMessage
            // runs.
            getEmployeeTeam(mainContainer, false);
        } else {
            // getMessage is called directly rather than posted, because initData runs from
            // onCreateView, before onStart registers the fragment on the bus.
            Events.FragmentUpdateMessage activityFragmentMessage = new Events.FragmentUpdateMessage(getActivity(), "updateData", mainContainer);
            getMessage(activityFragmentMessage);
        }

    }

    private void loadAdapter() {

        // Headers are read back from the database after getMessage saved them, so the adapter
        // shows whatever PerformanceHeaderDT rows are stored at this moment.
        List<PerformanceHeaderDT> headerDTList = new ArrayList<>();
        headerDTList.addAll(DataSupport.findAll(PerformanceHeaderDT.class));
        expandableListAdapter = new PerformanceAdapter(MainActivity.activity, headerDTList);
        expandableListView.setAdapter(expandableListAdapter);
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            // The value -1 marks that no group has been expanded yet, so the first expansion
            // collapses nothing.
            int lastExpandedPosition = -1;

            @Override
            public void onGroupExpand(int groupPosition) {
                // Keeps one group open at a time. Expanding group 5 after group 2 collapses 2 and
                // records 5. Re-expanding the recorded group collapses nothing.
                if (lastExpandedPosition != -1 && groupPosition != lastExpandedPosition) {
                    expandableListView.collapseGroup(lastExpandedPosition);
                }
                lastExpandedPosition = groupPosition;
            }
        });
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                PerformanceChildDT child = (PerformanceChildDT) expandableListAdapter.getChild(groupPosition, childPosition);
                try {
                    String pName = "";

                    // Any error while reading the header name leaves pName empty, so the
                    // navigation below still runs with an empty third part.
                    try{
                        if (headerDTList.get(groupPosition).getP_headerName().contains("-"))
                            pName = headerDTList.get(groupPosition).getP_headerName().trim();
                        else
                            pName = headerDTList.get(groupPosition).getP_headerName().trim();
                    }catch (Exception e){}

                    // The child id is the menu index that getMessage saved as text, and it selects
                    // the target screen. Both screens get an argument built as
                    // childName~headerId~headerName; for example, a child named Goals under header
                    // 0, My Performance, gives Goals~0~My Performance. An id matching neither
                    // constant opens nothing.
                    if (child.getP_childId().equalsIgnoreCase(AppConstants.MY_PERFORMANCE_INDEX)) { //my performance

                        ((MainActivity) (MainActivity.activity)).mNavController.pushFragment(PerformanceMyGoalsFragment.newInstance(0, child.getP_childName() + "~" + headerDTList.get(groupPosition).getP_headerId() + "~" + pName));

                    } else if (child.getP_childId().equalsIgnoreCase(AppConstants.MY_EVALUATION_INDEX)) { //my evaluation
                        ((MainActivity) (MainActivity.activity)).mNavController.pushFragment(PerformanceMyEvaluationFragment.newInstance(0, child.getP_childName() + "~" + headerDTList.get(groupPosition).getP_headerId() + "~" + pName));

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // Returning true marks the click as handled, whether or not a screen was pushed or
                // an exception was caught.
                return true;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) (getActivity())).setTitleBar(title, true, false, this, true);
    }

    @Override
    public void onStart() {
        super.onStart(); // super call before our code to bind the events for this fragment
        // Every onStart must be matched by the unregister in onStop, because registering an object
        // already on the bus fails.
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop(); // super call before our code to bind the events for this fragment
        GlobalBus.getBus().unregister(this);
    }

    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage) {
        // Both tables are emptied first, so each call rebuilds the rows from scratch and repeated
        // messages do not duplicate headers or children.
        DataSupport.deleteAll(PerformanceHeaderDT.class);
        DataSupport.deleteAll(PerformanceChildDT.class);

        //My Performance
        new PerformanceHeaderDT("0", "My Performance").save();

        List<InnerMenuDT> menuDTS = InnerMenuDT.getInnerMenuList("" + menuIndex);
        // Each non-team menu entry becomes a child with parent id "0", the My Performance header.
        // The team entry never becomes a child; it only decides which path initData takes.
        for (InnerMenuDT dt : menuDTS)
            if (dt.getMenuIndex() != AppConstants.PERFORMANCE_MY_TEAM_MENU)
                new PerformanceChildDT("" + dt.getMenuIndex(), dt.getMenuName(), "0").save();

        //Employee List

        if (activityFragmentMessage.getMessage().equalsIgnoreCase("updatelist")) {

            ArrayList<EmployeeListDT> employeeListDTSArray = new ArrayList<>();
            employeeListDTSArray.addAll(DataSupport.findAll(EmployeeListDT.class));
            // The "My Team" header, id "0.5", is added only when at least one employee is stored.
            // Each employee then gets a header keyed by employeeIndex, plus one child per non-team
            // menu entry; for example, 3 employees and 2 such entries add 3 headers and 6
            // children.
            if (employeeListDTSArray.size() > 0)
                new PerformanceHeaderDT("0.5", "My Team").save();

            for (EmployeeListDT dt : employeeListDTSArray) {
                new PerformanceHeaderDT("" + dt.getEmployeeIndex(), dt.getEmployeeName()).save();
                for (InnerMenuDT innrMenu : menuDTS) {
                    if (innrMenu.getMenuIndex() != AppConstants.PERFORMANCE_MY_TEAM_MENU)
                        new PerformanceChildDT("" + innrMenu.getMenuIndex(), innrMenu.getMenuName(), dt.getEmployeeIndex() + "").save();
                }

            }

        }
        // loadAdapter runs on every message, so each call replaces the adapter and both listeners
        // on the list view.
        loadAdapter();
    }

}
