/*
 * Shows the user's pending leave rows from the local LitePal table, split into tabs by leave
 * status. onStart registers with the global event bus and onStop unregisters, so getMessage runs
 * on bus updates only while the fragment is started. onResume sets the title bar and calls the
 * inherited getPendingLeave. getMessage reads the rows, picks the status for the selected tab,
 * lists that status's rows through an EasyAdapter and rebuilds the tabs via setUI. Choosing a tab
 * stores its index and calls getMessage(null), so the list and the tabs are both redrawn from the
 * database each time.
 */
package com.garnolor.decibelmobilesolution.Leave.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gigamole.navigationtabstrip.NavigationTabStrip;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PendingLeaveDT;
import com.garnolor.decibelmobilesolution.Leave.Adapters.LeavePendingAdapter;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.LeaveServicesFragment;
import com.garnolor.decibelmobilesolution.R;
import com.orhanobut.logger.Logger;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

public class MyLeaveFragment extends LeaveServicesFragment implements DatePickerDialog.OnDateSetListener {

    @BindView(R.id.listview)
    ListView listview;

    @BindView(R.id.nts_top)
    NavigationTabStrip mTopmTopNavigationTabStrip;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;




    /**
     * Screen title from the TITLE argument; it stays empty when the fragment has no arguments.
     */
    String title = "";
    /**
     * Position of the chosen tab in the list of distinct statuses; it is kept across reloads so
     * the same tab stays selected.
     */
    public int selectedIndex = 0;
    String selectedYear;
    /**
     * Packs the instance number and title into the arguments Bundle; this fragment reads back only
     * TITLE, in onCreateView.
     */
    public static MyLeaveFragment newInstance(int instance,String title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", instance);
        args.putString("TITLE", title);
        MyLeaveFragment fragment = new MyLeaveFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View currentView = inflater.inflate(R.layout.fragment_leave_tabs, container, false);
        ButterKnife.bind(this, currentView);

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            title = bundle.getString("TITLE", "");
        }


        return currentView;
    }

    /**
     * Builds the tab titles from the distinct statuses of all rows. It uses the same
     * AppHelper.getLeaveStatusUnique call on the same table as getMessage, so tab i matches entry
     * i of getMessage's status list; the tab listener below relies on that. Any exception is
     * caught and printed, so a failed rebuild does not stop the list from showing.
     */
    private void setUI(){
        try {

            ArrayList<PendingLeaveDT> pendingLeaveDTArrayList = new ArrayList<>();
            pendingLeaveDTArrayList.addAll(DataSupport.findAll(PendingLeaveDT.class));
            ArrayList<PendingLeaveDT> uniqueArrayList = AppHelper.getLeaveStatusUnique(pendingLeaveDTArrayList);
            ArrayList<String> titleList = new ArrayList<>();
            for (PendingLeaveDT result:uniqueArrayList) {
                titleList.add(result.getLeave_status_Description());
            }
            String[] titles = titleList.toArray(new String[titleList.size()]);
            NavigationTabStrip navigationTabStrip = mTopmTopNavigationTabStrip;
            navigationTabStrip.setTitles(titles);
            // Restores the stored tab after the titles are replaced, so a reload keeps the user on
            // the same status.
            navigationTabStrip.setTabIndex(this.selectedIndex,true);


            navigationTabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            navigationTabStrip.setOnTabStripSelectedIndexListener(new NavigationTabStrip.OnTabStripSelectedIndexListener(){
                @Override
                public void onStartTabSelected(String title, int index) {

                }

                @Override
                public void onEndTabSelected(String title, int index) {
                    Logger.d("title "+title +" => "+index);
                    // The index is stored before getMessage runs, so the reload filters by the
                    // newly chosen status; null is passed because getMessage never reads its
                    // event.
                    selectedIndex = index;
                    getMessage(null);
                }
            });


        }catch (Exception e){e.printStackTrace();}
    }


    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, true,false,this,true);

        // Inherited from LeaveServicesFragment and given the top layout; because it runs on every
        // resume, pending leave is requested again whenever the screen comes back.
        getPendingLeave(ll_top);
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

    /**
     * Rereads all rows on each bus update and each tab change. With no rows, the tab strip is
     * hidden and a no-data message is shown. selectedIndex must be below the number of distinct
     * statuses. With three statuses that means 0 to 2, otherwise it is reset to the first tab.
     */
    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage) {

        ArrayList<PendingLeaveDT> pendingLeaveDTArrayList = new ArrayList<>();
        pendingLeaveDTArrayList.addAll( DataSupport.findAll(PendingLeaveDT.class));

        // If the table is empty, the tabs are hidden and the list area shows the no-data message
        // instead of an adapter.
        if(pendingLeaveDTArrayList.size()>0) {


            mTopmTopNavigationTabStrip.setVisibility(View.VISIBLE);
            ArrayList<PendingLeaveDT> filteredLeavesDTArrayList = new ArrayList<>();
            ArrayList<PendingLeaveDT> uniqueStatusList = AppHelper.getLeaveStatusUnique(pendingLeaveDTArrayList);
            if (this.selectedIndex >= uniqueStatusList.size()) {
                this.selectedIndex = 0;
            }
            // Loads only the rows whose leavestatus equals the selected status; the value is
            // joined to an empty string because LitePal's where takes its arguments as strings.
            // Example: with statuses 1 and 2 in tab order, tab 1 queries leavestatus = "2".
            filteredLeavesDTArrayList.addAll(DataSupport.where("leavestatus = ?", ""+uniqueStatusList.get(this.selectedIndex).getLeavestatus()).find(PendingLeaveDT.class));

            // Runs after the index check, so the strip is handed an index that exists among the
            // new titles.
            setUI();

            listview.invalidate();

            // A new adapter is built on each reload and holds only the filtered rows.
            Class<LeavePendingAdapter> adapter = LeavePendingAdapter.newInstance(getActivity(),this);
            listview.setAdapter(new EasyAdapter(getActivity(), adapter, filteredLeavesDTArrayList));
        } else {
            mTopmTopNavigationTabStrip.setVisibility(View.GONE);
            ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available, new LabelsController().no_leave_found);
        }
    }

    /**
     * Opens a date picker preset to today, with this fragment as its listener and "1" as the
     * dialog tag that onDateSet compares against.
     */
    public void selectYearFilter(){
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                this,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );
        datePickerDialog.setAccentColor(getActivity().getResources().getColor(R.color.teal_green));
        datePickerDialog.show(getFragmentManager(), "1");



    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        if(view.getTag().equals("1")){
        }
    }
}
