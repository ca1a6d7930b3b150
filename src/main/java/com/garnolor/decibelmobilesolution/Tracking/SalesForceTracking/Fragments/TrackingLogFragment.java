package com.garnolor.decibelmobilesolution.Tracking.SalesForceTracking.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TrackingDataDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.TrackingServiceFragment;
import com.garnolor.decibelmobilesolution.MapFragment;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.Tracking.SalesForceTracking.Adapters.TrackingLogAdapter;
import com.ncapdevi.fragnav.FragNavTransactionOptions;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

/**
 * Tracking log of one employee over a date range, given as "employee~from~to~title". The rows are
 * fetched into TrackingDataDT, then menu index 0 swaps this screen for the map of the track and
 * any other index lists the rows.
 */
public class TrackingLogFragment extends TrackingServiceFragment {

    ListView listview;
    String title = "";
    int menu_index = 0;
    String employee_index = "", from_date_log = "", to_date_log = "";

    public static TrackingLogFragment newInstance(int instance, String title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", instance);
        args.putString("TITLE", title);
        TrackingLogFragment fragment = new TrackingLogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_pay, container, false);
        listview = view.findViewById(R.id.listview);

        Bundle b = getArguments();
        if (b != null) {
            menu_index = b.getInt("com.ncapdevi.sample.argsInstance", 0);
            title = b.getString("TITLE", "");
            try {
                if (title.contains("~")) {
                    employee_index = title.split("~")[0];
                    from_date_log = title.split("~")[1];
                    to_date_log = title.split("~")[2];
                    title = title.split("~")[3];
                }
            } catch (Exception ignored) {
            }
        }
        // The signed-in employee asks for the selected employee's log as a subordinate's.
        String ownIndex = employee_index;
        try {
            ownIndex = "" + DataSupport.findFirst(ProfileDT.class).getIndex();
        } catch (Exception ignored) {
        }
        getTrackingLogs(listview, from_date_log, to_date_log, ownIndex, employee_index);
        return view;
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

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, true, false, this, true);
    }

    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage message) {
        ArrayList<TrackingDataDT> list = new ArrayList<>(DataSupport.findAll(TrackingDataDT.class));
        if (list.size() > 0) {
            if (menu_index == 0) {
                ((MainActivity) MainActivity.activity).mNavController.replaceFragment(MapFragment.newInstance(9, "Map View"),
                        FragNavTransactionOptions.newBuilder().customAnimations(0, 0).build());
            } else {
                listview.setAdapter(new EasyAdapter(getActivity(), TrackingLogAdapter.newInstance(getActivity()), list));
                try {
                    ((MainActivity) getActivity()).showData(listview);
                } catch (Exception ignored) {
                }
            }
        } else {
            ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available, new LabelsController().something_went_wrong);
        }
    }
}
