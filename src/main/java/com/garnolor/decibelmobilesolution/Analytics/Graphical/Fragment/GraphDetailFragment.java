/*
 * Shows a detailed analytics graph list for one module in a ListView. onCreateView splits the
 * comma-separated title argument into title, module, client, menu item, load flag and BU index. It
 * also clears the stored report filter body and employee rows. On each resume the list is either
 * rebuilt at once from stored rows (load flag "0") or getAnalyticsSummaryGraph is called with the
 * parsed indices. A FragmentUpdateMessage posted on the bus while the fragment is started triggers
 * the same rebuild, after which the scroll place saved by setListviewPosition is restored.
 */
package com.garnolor.decibelmobilesolution.Analytics.Graphical.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.decibelmobilesolution.Analytics.AnalyticsController;
import com.garnolor.decibelmobilesolution.Analytics.Graphical.Adapter.GraphDetailFinalAdapter;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.AnalyticsActualEmployeesListDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.AnalyticsSummeryGraphDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ReportFilterBodyDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.ReportServicesFragment;
import com.garnolor.decibelmobilesolution.R;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

public class GraphDetailFragment extends ReportServicesFragment {
    /**
     * Last instance created by newInstance; being static, it keeps pointing at that instance until
     * the next newInstance call.
     */
    public static GraphDetailFragment fragment = null;
    public EasyAdapter easyAdapter;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    public GraphDetailFinalAdapter mAdapter;
    public String title = "";
    public String client_index = "";
    public String buIndex = "";
    public String moduleIndex = "";
    public String menuItem = "";
    /**
     * Fifth title field: "0" makes onResume rebuild from stored rows. Any other value, including
     * the empty default left by a title with fewer than five fields, makes it call
     * getAnalyticsSummaryGraph.
     */
    private String isLoadservice = "";
    /**
     * First visible row and its pixel offset from the top. setListviewPosition captures them and
     * setLisViewPosition reapplies them, so a rebuilt adapter keeps the scroll place.
     */
    int index = 0, top = 0;
    int position = 0;

    /**
     * Creates the fragment; "title" carries comma separated values:
     * title, module index, client index, menu item, load flag, BU index.
     */
    public static GraphDetailFragment newInstance(int num, String title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", num);
        args.putString("TITLE", title);
        fragment = new GraphDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_pay, container, false);
        ButterKnife.bind(this, view);
        listview.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        Bundle bundle = getArguments();
        // Parsing runs only when the title contains a comma; a plain title leaves every field,
        // title included, at its empty default. Each field has its own try, so "Sales,3" (two
        // parts) still sets title and moduleIndex, while indexes 2 to 5 throw and stay empty.
        if (bundle != null && (bundle.getString("TITLE", "").contains(","))) {
            try {
                title = bundle.getString("TITLE", "").split(",")[0];
            } catch (Exception e) {
            }
            try {
                moduleIndex = bundle.getString("TITLE", "").split(",")[1];
            } catch (Exception e) {
            }
            try {
                client_index = bundle.getString("TITLE", "").split(",")[2];
            } catch (Exception e) {
            }
              try {
                menuItem = bundle.getString("TITLE", "").split(",")[3];
            } catch (Exception e) {
            }  try {
                isLoadservice = bundle.getString("TITLE", "").split(",")[4];
            } catch (Exception e) {
            }
            try {
                buIndex = bundle.getString("TITLE", "").split(",")[5];
            } catch (Exception e) {
            }
        }
        // Runs on every view creation, so returning to this screen always clears the stored report
        // filter body and employee rows.
        AnalyticsController.saveOrUpdateInnerFilterIndex();
        DataSupport.deleteAll(ReportFilterBodyDT.class);
        DataSupport.deleteAll(AnalyticsActualEmployeesListDT.class);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop limits bus delivery of getMessage to
        // the started state, while listview is bound.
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

        try {
            // Reaches through the summary screen's static instance; the catch covers the case
            // where no summary fragment was created and the static is null.
            GraphSummaryFragment.fragment.isfromoverview = false;
        } catch (Exception e) {
        }

        Logger.d("graphdetailfragment "+isLoadservice);
        // Compared as a string: "0" rebuilds directly through getMessage(null); anything else
        // calls getAnalyticsSummaryGraph with the module, client and BU indices.
        if (isLoadservice.equals("0"))
            getMessage(null);
        else
            getAnalyticsSummaryGraph(listview, "" + this.moduleIndex, this.client_index, "", "", "0", "", false, this.buIndex);
    }


    public void setListviewPosition() {
        try {
            // A row scrolled partly above the top gives a negative top, which setSelectionFromTop
            // later reproduces exactly.
            index = listview.getFirstVisiblePosition();
            View v = (View) listview.getChildAt(0);
            top = (v == null) ? 0 : v.getTop();
        } catch (Exception e) {

        }
    }

    public void setRecyclerViewPosition(int pos) {
        position = pos;
    }

    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage message) {

        try {
            // The stored AnalyticsSummeryGraphDT rows only decide between showing the adapter and
            // the no-data error. The adapter itself is built from
            // AnalyticsController.getFilterList().
            ArrayList<AnalyticsSummeryGraphDT> list = new ArrayList<>();
            list.clear();
            list.addAll(DataSupport.findAll(AnalyticsSummeryGraphDT.class));
            if (list.size() > 0) {
                mAdapter = new GraphDetailFinalAdapter(AnalyticsController.getFilterList(), getActivity(), false);
                listview.setAdapter(mAdapter);
            } else {
                ((MainActivity) getActivity()).errorHandling(listview,new LabelsController().no_data_available,new LabelsController().something_went_wrong);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On an exception the scroll restore below is skipped.
            return;
        }
        try {
            setLisViewPosition(false);
        } catch (Exception e) {
        }

    }

    /**
     * Puts the saved first row back at its saved offset; with nothing saved, both are 0 and the
     * list shows from its top.
     */
    public void setLisViewPosition(boolean isReqToRefresh) {
        try {
            listview.setSelectionFromTop(index, top);
        } catch (Exception e) {
        }
    }


}
