/*
 * Lists the travel HR menu entries and opens the HR-mode travel list from one of them. Each resume
 * asks the inherited callMenuService to fetch menu index 32. On any FragmentUpdateMessage,
 * getMessage rebuilds the list from the DashboardDT rows stored for module 32 and installs a click
 * listener that pushes TravelFragment only for the entry with index 132. The fragment registers on
 * GlobalBus in onCreate and unregisters in onDestroy, where it also switches the instance held in
 * TravelFragment.fragment back out of HR mode.
 */
package com.garnolor.decibelmobilesolution.Travel.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.DashboardDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.TravelServicesFragment;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.Travel.Adapters.TravelHRAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

public class TravelHRFragment extends TravelServicesFragment {
    @BindView(R.id.listview)
    ListView listview;

    private String title = "";

    /**
     * Module index sent to the service and used to query the local table; the default and the
     * value set in onCreateView are both 32, so the arguments never change it.
     */
    private int menu_index = 32;

    public static TravelHRFragment newInstance(int instance, String _title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", instance);
        args.putString("TITLE", _title);
        TravelHRFragment fragment = new TravelHRFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Replaced by a new adapter on every bus message that finds rows.
     */
    private EasyAdapter easyAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_pay, container, false);
        ButterKnife.bind(this, rootView);

        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("TITLE", "");
            menu_index = 32;
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        ((MainActivity) getActivity()).setTitleBar(title, true, false, this, true);
        callMenuService("" + menu_index, listview);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * Reacts to every message whatever its text, including those TravelFragment handles, since
     * both listen on the same bus.
     */
    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage message) {

        // Final so the click listener below indexes the same list the adapter shows, which makes
        // position i the tapped row.
        final ArrayList<DashboardDT> list = new ArrayList<>();
        list.addAll(DataSupport.where("module_index = ?", "" + menu_index).find(DashboardDT.class));
        if (list.size() > 0) {
            ((MainActivity) MainActivity.activity).showData();
            easyAdapter = new EasyAdapter<>(getActivity(), TravelHRAdapter.newInstance(getActivity()), list);
            listview.setAdapter(easyAdapter);
            easyAdapter.notifyDataSetChanged();

        } else {
            ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available, new LabelsController().something_went_wrong);
        }


        // The listener is attached again on every message, replacing the previous one, even when
        // no rows were found.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only the entry with menu index 132 opens anything; TravelFragment receives 132
                // as its instance argument and the entry's name as its title.
                if (list.get(i).getMenuIndex() == 132) {
                    ((MainActivity) MainActivity.activity).pushFragment(TravelFragment.newInstance(list.get(i).getMenuIndex(), list.get(i).getMenuName()));
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        GlobalBus.getBus().unregister(this);

        try {
            // The static field is null once that instance has been destroyed, and the resulting
            // exception is swallowed; otherwise the cleared flag makes that instance's next resume
            // take the normal-mode path.
            TravelFragment.fragment.isFromHr = false;
        }catch (Exception e){
            
        }
      

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate rather than onResume means messages are still received while the
        // fragment is paused.
        GlobalBus.getBus().register(this);
    }
}
