/*
 * Shows a grid of analytics menu entries read from the local LitePal database, under an analytics
 * title bar. Creating the view reads the menu index from the arguments, deletes the stored graph
 * filter rows and refreshes the graph summary menu. Each resume then fills the grid with inner
 * menus whose parent index matches. While started, the fragment listens on the global event bus,
 * and an update_analytics message refills the same grid from the analytics module's dashboard rows
 * instead. Failures in most steps are caught and ignored, so the screen keeps running.
 */
package com.garnolor.decibelmobilesolution.Home.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.decibelmobilesolution.Analytics.AnalyticsController;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.DashboardDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GraphSelectedFilterDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.InnerMenuDT;
import com.garnolor.decibelmobilesolution.Home.Adapter.HomeAnalyticsAdapter;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.NotificationServicesFragment;
import com.garnolor.decibelmobilesolution.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

public class HomeAnalyticsFragment extends NotificationServicesFragment {
    /**
     * Last instance made by newInstance, shared statically; onDestroy clears it only when it still
     * points at the dying instance, so a newer instance stays referenced.
     */
    public static HomeAnalyticsFragment fragment;
    String title;
    /**
     * Parent menu index used to filter inner menus; it stays 0 when no arguments are set.
     */
    int menuindex;

    @BindView(R.id.main_container)
    RelativeLayout main_container;

    @BindView(R.id.gridview)
    GridView gridView;

    public HomeAnalyticsFragment() {
        title = "";
        menuindex=0;
    }

    /**
     * Arguments travel in a Bundle so they survive the fragment being recreated; onCreateView
     * reads them back under the same two keys.
     */
    public static HomeAnalyticsFragment newInstance(int val, String mtitle) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", val);
        args.putString("TITLE", mtitle);
        fragment = new HomeAnalyticsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View mainView = inflater.inflate(R.layout.fragment_analytics_home, container, false);
        ButterKnife.bind(this, mainView);
        Bundle instance = getArguments();

        // Without arguments, title stays empty and menuindex stays 0, as set in the constructor.
        if (instance != null) {
            title = instance.getString("TITLE", "");
            menuindex=instance.getInt("com.ncapdevi.sample.argsInstance", 0);
        }

        try{
            ((MainActivity) getActivity()).removeNoData();
        }catch (Exception e){}

        // Graph filter selections are deleted each time this view is created, so no stored filter
        // rows remain when the screen opens.
        try{
            DataSupport.deleteAll(GraphSelectedFilterDT.class);
        }catch (Exception e){}

        try{
            AnalyticsController.saveOrUpdateGraphSummaryMenu();
        }catch (Exception e){}


        return mainView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fragment == this) {
            fragment = null;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so getMessage only receives events between start
        // and stop.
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

        // Title and grid are rebuilt on every resume, so returning to this screen reloads the
        // menus from the database.
        try {
            setTitleBar();
        } catch (Exception ex) {

        }

        try{
            setupAnalyticsViews();
        }catch (Exception e){}

    }

    private void setupAnalyticsViews() {

        try {
            main_container.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
        }

        ArrayList<InnerMenuDT> innerMenus = new ArrayList<>();


        // The index is bound as a string argument; with menuindex 3, the query returns rows whose
        // parentMenuIndex is 3.
        innerMenus.addAll(DataSupport.where("parentMenuIndex = ?  ", "" + menuindex).find(InnerMenuDT.class));
        if (innerMenus.size() > 0){

            try {
                ((MainActivity)getActivity()).showData();
            }catch (Exception e){}

            // The list passes through getUniqueInnerMenu before it reaches EasyAdapter, which
            // builds one grid cell per returned entry.
            gridView.setAdapter(new EasyAdapter(getActivity(), HomeAnalyticsAdapter.newInstance(getActivity()), AppHelper.getUniqueInnerMenu(innerMenus)));
        }else{


            ((MainActivity) getActivity()).errorHandling(gridView,new LabelsController().no_data_available,new LabelsController().something_went_wrong);

        }
    }

    public void setTitleBar() {
        try {
            ((MainActivity) getActivity()).setTitleBar(getString(R.string.analytics),true,false, this,true);

        } catch (Exception ex) {


        }
    }

    @Subscribe
    public void getMessage(final Events.FragmentUpdateMessage activityfragmentMessage) {
        try {

            // Only this message text acts; any other text is ignored, and a null message throws
            // inside the try and is swallowed.
            if (activityfragmentMessage.getMessage().equals("update_analytics")) {

                try {
                    ((MainActivity) getActivity()).hideLoader();
                }catch (Exception ex){}

                try {
                    main_container.setVisibility(View.VISIBLE);
                } catch (Exception ex) {
                }

                ArrayList<DashboardDT> dashboardMenus = new ArrayList<DashboardDT>();
                // Unlike setupAnalyticsViews, this path queries dashboard rows of the analytics
                // module rather than inner menus of menuindex, so after the event the grid shows a
                // different source.
                dashboardMenus.addAll(DataSupport.where("module_index = ?  ", "" + AppConstants.ANALYTICS_MODULE_INDEX).find(DashboardDT.class));
                if (dashboardMenus.size() > 0){

                    try {
                        ((MainActivity)getActivity()).showData();
                    }catch (Exception e){}

                    gridView.setAdapter(new EasyAdapter(getActivity(), HomeAnalyticsAdapter.newInstance(getActivity()), AppHelper.getHomeMenuUnique(dashboardMenus)));
                }else{
                    ((MainActivity)getActivity()).errorHandling(gridView,new LabelsController().no_data_available,new LabelsController().something_went_wrong);
                }




            }


        } catch (Exception ex) {

        }


    }


}
