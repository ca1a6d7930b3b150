/*
 * Shows the settings list in a ListView and refreshes it from the local database when a
 * FragmentUpdateMessage arrives on the app bus. onCreateView first fills the list with two fixed
 * rows. onResume sets the title bar and calls the inherited getSettings with the list view.
 * getMessage, which receives events only between onStart and onStop, replaces the adapter with all
 * stored SettingsDT rows, or shows an empty-state message through MainActivity when there are
 * none.
 */
package com.garnolor.decibelmobilesolution.Settings.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.SettingsDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.HomeDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.SettingsServicesFragment;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.Settings.Adapters.SettingAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

public class SettingFragment extends SettingsServicesFragment {
    @BindView(R.id.listview)
    ListView listview;

    /**
     * Empty until onCreateView reads the TITLE argument; onResume passes it to the title bar.
     */
    String title="";

    /**
     * Arguments travel in a Bundle so they survive the system recreating the fragment; only TITLE
     * is read back in this class.
     */
    public static SettingFragment newInstance(int instance,String _title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", instance);
        args.putString("TITLE",_title);
        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_pay, container, false);
        ButterKnife.bind(this, rootView);
        Bundle args = getArguments();
        if(args!=null){
            title = args.getString("TITLE","");
        }
        ArrayList<HomeDT> homeDTArrayList = new ArrayList<>();
        // Builds two rows, "Notification" then "Logout", both with id 0; they stay on screen until
        // getMessage replaces the adapter.
        for (int i = 0; i < 2; i++) {
            HomeDT homeDT = new HomeDT();
            if (i == 0) {
                homeDT.setId(0);
                homeDT.setName("Notification");


            } else if (i == 1) {
                homeDT.setId(0);
                homeDT.setName("Logout");

            }
            homeDTArrayList.add(homeDT);
        }
        if(homeDTArrayList.size()>0) {
            // newInstance also stores the Activity that SettingAdapter's confirmation dialogs use.
            listview.setAdapter(new EasyAdapter(getActivity(), SettingAdapter.newInstance(getActivity()), homeDTArrayList));
        }
        else{

            ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available, new LabelsController().no_setting_found);
        }
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        return rootView;

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means getMessage only runs while the
        // fragment is started; a message posted while it is stopped is not delivered here.
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        GlobalBus.getBus().unregister(this);
    }

    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage) {
        ArrayList<SettingsDT> arrayList = new ArrayList<>();
        // Reads every SettingsDT row, so each message rebuilds the list from scratch rather than
        // merging it into the current rows.
        arrayList.addAll(DataSupport.findAll(SettingsDT.class));
        // An empty table shows the no-data and no-setting-found labels through MainActivity
        // instead of setting an adapter.
        if(arrayList.size()>0) {
            listview.setAdapter(new EasyAdapter(getActivity(), SettingAdapter.newInstance(getActivity()), arrayList));
        }
        else{

            ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available, new LabelsController().no_setting_found);
        }
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, true, false, this, true);


        // Runs on every resume, so returning to this screen calls the settings service again.
        getSettings(listview);


    }
}
