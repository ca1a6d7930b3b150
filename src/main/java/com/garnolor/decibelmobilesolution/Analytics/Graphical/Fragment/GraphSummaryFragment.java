/*
 * Shows the analytics overview for a client: a grid of graph summary tiles plus a horizontal list
 * of default graphs. onCreateView parses the comma-separated title argument and saves the client
 * index in preferences. It then clears the selected graph filters and calls
 * getAnalyticsSummaryGraph for the module derived from the numeric argument. When a
 * FragmentUpdateMessage arrives on the bus while the fragment is started, getMessage fills the
 * grid from stored GraphSummeryDT rows and the list from default AnalyticsSummeryGraphDT rows.
 * Tapping a tile records the graph index and menu mapping, then pushes a GraphDetailFragment.
 */
package com.garnolor.decibelmobilesolution.Analytics.Graphical.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.decibelmobilesolution.Analytics.AnalyticsController;
import com.garnolor.decibelmobilesolution.Analytics.Graphical.Adapter.GraphDetailFinalAdapter;
import com.garnolor.decibelmobilesolution.Analytics.Graphical.Adapter.GraphSummaryAdapter;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.AnalyticsSummeryGraphDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GraphModuleMappingDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GraphSelectedFilterDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GraphSelectedFilterXaisDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GraphSummeryDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.HorizontalListView;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.ReportServicesFragment;
import com.garnolor.decibelmobilesolution.R;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

public class GraphSummaryFragment extends ReportServicesFragment {
    @BindView(R.id.gridview)
    GridView gridView;
    /**
     * Last instance created by newInstance; GraphDetailFragment clears isfromoverview through this
     * static.
     */
    public static GraphSummaryFragment fragment = null;
    static Activity activity;
    /**
     * Static, so all instances share one title; onResume shows whatever the most recent
     * onCreateView stored.
     */
    public static String title = "";
    @BindView(R.id.graphSpace)
    RelativeLayout container;
    @BindView(R.id.main_container)
    LinearLayout main_container;
    @BindView(R.id.listview)
    HorizontalListView listview;
    private EasyAdapter easyAdapter;
    private GraphDetailFinalAdapter mAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Set true when default graphs are shown here, cleared by GraphDetailFragment.onResume.
     */
    public boolean isfromoverview = false;
    private int type = 0;
    private String client_index = "";
    /**
     * Third title field; stays "1" when the title has no comma.
     */
    public String requireLoad = "1";

    /**
     * Creates the fragment; "title" carries comma separated values:
     * title, client index, require-load flag.
     */
    public static GraphSummaryFragment newInstance(int num, String title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", num);
        args.putString("TITLE", title);
        fragment = new GraphSummaryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_analytics_overview, container, false);
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("TITLE", "");
            // Title is overwritten last because the two earlier splits read the full string from
            // the same variable. Once a comma is present, at least three parts are expected, since
            // these splits have no guard.
            if (title.contains(",")) {
                client_index = title.split(",")[1];
                requireLoad = title.split(",")[2];
                title = title.split(",")[0];
            }
            // Defaults to 0 when absent; AnalyticsController.getGraphSummaryModuleID maps it to
            // the module sent in the request below.
            type = bundle.getInt("com.ncapdevi.sample.argsInstance", 0);
        }

        try {
            // Stores the parsed client index under ANALYTICS_CLIENT_INDEX; it is empty when the
            // title had no comma.
            Prefs.putString(AppConstants.ANALYTICS_CLIENT_INDEX, client_index);
        } catch (Exception e) {
        }

        try {
            // Cleared on every view creation, so the overview starts with no stored filter
            // selections or x-axis rows.
            DataSupport.deleteAll(GraphSelectedFilterDT.class);
            DataSupport.deleteAll(GraphSelectedFilterXaisDT.class);
        }catch (Exception ee){}


        // Issued on every view creation regardless of requireLoad; adapters are set only later, in
        // getMessage.
        getAnalyticsSummaryGraph(main_container, "" + AnalyticsController.getGraphSummaryModuleID(type), client_index, "", "", "0", "", false, "");

        return view;
    }

    private void setOverviewAdapter() {
        Logger.d("is_loading 1");
        // The click listener below indexes this same list, so a tapped position maps to the tile
        // the grid shows for it.
        ArrayList<GraphSummeryDT> list = new ArrayList<>(DataSupport.findAll(GraphSummeryDT.class));
        if (list.size() > 0) {
            Logger.d("is_loading 2");
            gridView.setAdapter(new EasyAdapter(getActivity(), GraphSummaryAdapter.newInstance(getActivity()), list));
            ((MainActivity) getActivity()).showData();
        } else {
            ((MainActivity) getActivity()).errorHandling(gridView, new LabelsController().no_data_available,new LabelsController().no_loan_posted_found);
        }
        // The background and click listener are set on both branches, including the no-data one.
        gridView.setBackgroundColor(getResources().getColor(R.color.white));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v,
                                    final int position, long id) {
                Logger.d("Click " + position + id);
                try {
                    // Stored before navigation; the catch keeps a failed write from blocking the
                    // mapping and push below.
                    Prefs.putString(AppConstants.ANALYTICS_SELECTED_GRAPH_INDEX, list.get(position).getGraphIndex());
                } catch (Exception e) {
                }
                try {
                    // The first mapping for the graph gets the menu item id before navigation. With
                    // no mapping the error is shown and nothing opens. The detail
                    // argument has four values with no load flag, so the
                    // detail screen always requests data. A heading containing a comma would shift
                    // every later field.
                    List<GraphModuleMappingDT> mappings = DataSupport.where("graphID = ?", list.get(position).getGraphIndex()).find(GraphModuleMappingDT.class);
                    if (mappings.isEmpty()) {
                        ((MainActivity) requireActivity()).messageSnackBar("Menu not mapped");
                        return;
                    }
                    GraphModuleMappingDT mapping = mappings.get(0);
                    mapping.setAppMenuItemID(list.get(position).getApp_menu_item());
                    mapping.save();
                    ((MainActivity) requireActivity()).mNavController.pushFragment(GraphDetailFragment.newInstance(0, list.get(position).getHeading() + "," + AnalyticsController.getGraphModuleID(list.get(position).getGraphIndex()) + "," + client_index + ","+list.get(position).getApp_menu_item()));
                } catch (Exception e) {
                }
            }
        });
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
    public void getMessage(Events.FragmentUpdateMessage message) {
        // Rebuilds the grid first, then the horizontal list. With no default graphs the list keeps
        // its previous adapter, and showData is not called from this branch.
        setOverviewAdapter();
        final ArrayList<AnalyticsSummeryGraphDT> list = new ArrayList<>();
        list.clear();
        // Only rows whose isDefaultGraph column equals the text "True" feed the horizontal list.
        list.addAll(DataSupport.where("isDefaultGraph = ?", "True").find(AnalyticsSummeryGraphDT.class));

        if (list.size() > 0) {
            Logger.d("graph_loading");
            isfromoverview = true;
            // The true flag marks overview mode; the detail screen builds the same adapter with
            // false.
            mAdapter = new GraphDetailFinalAdapter(list, getActivity(), true);
            listview.setAdapter(mAdapter);
            ((MainActivity) requireActivity()).showData();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) requireActivity()).setTitleBar(title, true, false, this, true);
    }


}
