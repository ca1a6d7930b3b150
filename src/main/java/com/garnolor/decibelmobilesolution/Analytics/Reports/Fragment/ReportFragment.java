/*
 * Lists the report menu entries of one module from the local DashboardDT table and opens the
 * matching screen when an entry is tapped. onResume sets the title bar, then uses
 * AppHelper.requestDataFromServer to decide between fetching the menu through callMenuService and
 * drawing the cached rows at once. getMessage re-queries the rows for the module, ordered by
 * MenuIndex, each time it runs, either on that direct call or on event-bus updates received
 * between onStart and onStop. Each tap is routed by comparing the row's menu index against
 * AppConstants values.
 */
package com.garnolor.decibelmobilesolution.Analytics.Reports.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.decibelmobilesolution.Analytics.Reports.Adapter.ReportAdapter;
import com.garnolor.decibelmobilesolution.Attendance.Fragments.TeamListFragment;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.DashboardDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.Search.Fragment.SearchFragment;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.ReportServicesFragment;
import com.garnolor.decibelmobilesolution.MapFragment;
import com.garnolor.decibelmobilesolution.R;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

public class ReportFragment extends ReportServicesFragment {


    /**
     * Bound by ButterKnife in onCreateView; it is also passed to callMenuService and to the error
     * handler.
     */
    @BindView(R.id.listview)
    ListView listview;
    String title = "";
    /**
     * The menu index passed in through arguments; it is converted with AppHelper.getModuleIndex
     * before every query and service call.
     */
    int menu_index = 0;


    /**
     * i becomes menu_index and s is used unchanged as the title.
     */
    public static ReportFragment newInstance(int i, String s) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", i);
        args.putString("TITLE", s);
        ReportFragment fragment = new ReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_pay, container, false);

        ButterKnife.bind(this, v);
        Bundle args = getArguments();
        if (args != null) {
            // The title is used whole here, while ReportFilterFragment splits its title into
            // parts.
            title = args.getString("TITLE", "");
            menu_index = args.getInt("com.ncapdevi.sample.argsInstance", 0);

        }

        return v;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop limits bus deliveries to the time the view
        // exists and is started.
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        GlobalBus.getBus().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, true, false, this, true);
        // The module index is passed as a string query argument, and the rows are ordered by
        // MenuIndex so the on-screen order matches the stored menu order.
        ArrayList<DashboardDT> list = new ArrayList<>(DataSupport.where("module_index = ?",
                "" + AppHelper.getModuleIndex(menu_index)).order("MenuIndex").find(DashboardDT.class));

        // AppHelper decides from the cached rows whether a refresh is needed; otherwise the rows
        // are drawn directly by calling the subscriber with a null event.
        if (AppHelper.requestDataFromServer(list)) {
            callMenuService("" + AppHelper.getModuleIndex(menu_index), listview);
        } else {
            getMessage(null);
        }

    }

    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage) {
        ArrayList<DashboardDT> list = new ArrayList<>();

        // The query runs again here, so a bus update after callMenuService shows the refreshed
        // rows.
        list.addAll(DataSupport.where("module_index = ?",
                "" + AppHelper.getModuleIndex(menu_index)).order("MenuIndex").find(DashboardDT.class));

        if (list.size() > 0) {
            listview.setAdapter(new EasyAdapter<DashboardDT>(getActivity(), ReportAdapter.newInstance(getActivity()), list));
        } else {
            ((MainActivity) getActivity()).errorHandling(listview,
                    new LabelsController().no_data_available, new LabelsController().something_went_wrong);
        }

        // The listener captures this call's list, so each position maps to the row currently
        // shown.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // The chain below checks constants in order and uses the first match: geo mark
                // opens the map in mode 2, geo tracking in mode 0, daily and monthly attendance
                // exceptions pass 1 and 2, monthly and daily attendance marking pass 3 and 4, and
                // search and team entries pass 5.
                Logger.d("menu_id " + list.get(position).getMenuIndex());
                if (list.get(position).getMenuIndex() == AppConstants.GEO_MARK_POSITION) {
                    ((MainActivity) getActivity()).mNavController.pushFragment(MapFragment.newInstance(2, list.get(position).getMenuName()));
                } else if (list.get(position).getMenuIndex() == AppConstants.GEO_TRACKING) {
                    ((MainActivity) getActivity()).mNavController.pushFragment(MapFragment.newInstance(0, list.get(position).getMenuName()));
                } else if (list.get(position).getMenuIndex() == AppConstants.ATTENDANCE_EXCEPTION_DAILY) {
                    ((MainActivity) getActivity()).mNavController.pushFragment(ReportAttendenceExceptionFragment.newInstance(1, list.get(position).getMenuName()));
                } else if (list.get(position).getMenuIndex() == AppConstants.ATTENDANCE_EXCEPTION_MONTHLY) {
                    ((MainActivity) getActivity()).mNavController.pushFragment(ReportAttendenceExceptionFragment.newInstance(2, list.get(position).getMenuName()));
                } else if (list.get(position).getMenuIndex() == AppConstants.ATTENDANCE_MARKING_MONTHLY) {
                    ((MainActivity) getActivity()).mNavController.pushFragment(ReportAttendenceExceptionFragment.newInstance(3, list.get(position).getMenuName()));
                } else if (list.get(position).getMenuIndex() == AppConstants.ATTENDANCE_MARKING_DAILY) {
                    ((MainActivity) getActivity()).mNavController.pushFragment(ReportAttendenceExceptionFragment.newInstance(4, list.get(position).getMenuName()));

                } else if (list.get(position).getMenuIndex() == AppConstants.SEARCH) {
                    ((MainActivity) getActivity()).mNavController.pushFragment(SearchFragment.newInstance(5, list.get(position).getMenuName()));

                } else if (list.get(position).getMenuIndex() == AppConstants.EmployeeTeam) {
                    // Fails at once with a NullPointerException if the fragment is detached,
                    // before the MainActivity cast.
                    FragmentActivity activity = getActivity();
                    Objects.requireNonNull(activity);
                    ((MainActivity) activity).mNavController.
                            pushFragment(TeamListFragment.newInstance(5, list.get(position).getMenuName()));

                } else {
                    // Any other menu index opens ReportClientFragment with a title of
                    // "menuName,<dashboard label>", the label coming from MainActivity.activity's
                    // resources.
                    FragmentActivity activity = getActivity();
                    Objects.requireNonNull(activity);
                    ((MainActivity) activity).mNavController.
                            pushFragment
                                    (ReportClientFragment.
                                            newInstance(list.get(position).getMenuIndex(), list.get(position).getMenuName() + "," + MainActivity.activity.getResources().getString(R.string.dashboard)));
                }


            }
        });
    }
}
