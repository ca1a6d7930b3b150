/*
 * Lists the child menu entries of one parent menu and opens the entry the user taps. newInstance
 * packs the parent menu index and the title into the arguments, and onCreateView reads them back.
 * onResume sets the title bar and loads the list once. Between onStart and onStop the fragment is
 * registered on the shared event bus, so each FragmentUpdateMessage reloads the list. Loading
 * queries the local LitePal table for InnerMenuDT rows whose parentMenuIndex equals menu_index. It
 * binds them through EasyAdapter with TrackingAdapter rows, or shows the no-data message when none
 * match.
 */
package com.garnolor.decibelmobilesolution.RealTimeTracking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.InnerMenuDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.BaseFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.InnerMenuListner;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.Tracking.SalesForceTracking.Adapters.TrackingAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

public class RealTimeTrackingFragment extends BaseFragment {

    @BindView(R.id.listview)
    ListView listview;
    /**
     * Defaults kept when the fragment has no arguments.
     */
    String title = "";
    int menu_index = 0;

    public static RealTimeTrackingFragment newInstance(int instance, String title) {
        Bundle args = new Bundle();
        // The key must match the one read back in onCreateView, or menu_index falls to 0.
        args.putInt("com.ncapdevi.sample.argsInstance", instance);
        args.putString("TITLE", title);
        RealTimeTrackingFragment f = new RealTimeTrackingFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(
                R.layout.fragment_pay, container, false);
        ButterKnife.bind(this, view);

        Bundle b = getArguments();

        if (b != null) {
            title = b.getString("TITLE", "");
            menu_index = b.getInt("com.ncapdevi.sample.argsInstance", 0);
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts only from onStart to onStop, so update posts reach the fragment only
        // while it is started.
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
        // Passes null because the method never reads its argument; this loads the list without
        // waiting for an event.
        getMessage(null);
    }

    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage fragmentUpdateMessage) {
        final ArrayList<InnerMenuDT> list = new ArrayList<>();
        // menu_index becomes a string for the placeholder, so menu_index 5 selects rows whose
        // parentMenuIndex is 5.
        list.addAll(DataSupport.where("parentMenuIndex = ?", "" + menu_index).find(InnerMenuDT.class));
        if (list.size() > 0)
            listview.setAdapter(new EasyAdapter<InnerMenuDT>(getActivity(), TrackingAdapter.newInstance(getActivity()), list));
        else ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available, new LabelsController().something_went_wrong);

        // The listener captures this load's list, so position i always refers to the row the
        // current adapter shows.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Passes the tapped entry's own index and name, the current menu_index as its
                // parent, and its web-view flag.
                InnerMenuListner.openInnerMenu(getActivity(), list.get(i).getMenuIndex(), list.get(i).getMenuName(), menu_index, list.get(i).getIsOpenInWebView());
            }
        });

    }


}
