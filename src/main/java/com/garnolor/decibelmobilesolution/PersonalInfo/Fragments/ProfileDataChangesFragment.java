/*
 * Shows the list of profile data changes. On creation it reads its title and menu id from the
 * arguments, asks Dexter for storage-write permission and calls load, which hands the list view to
 * the inherited getProfileChanges. While started, the fragment is registered on GlobalBus. Each
 * FragmentUpdateMessage then refills the list from every stored ProfileDataChangesDT row, or shows
 * MainActivity's no-data view when the table is empty.
 */
package com.garnolor.decibelmobilesolution.PersonalInfo.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDataChangesDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.ProfileServicesFragment;
import com.garnolor.decibelmobilesolution.PersonalInfo.Adapters.DataChangesAdapter;
import com.garnolor.decibelmobilesolution.R;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

public class ProfileDataChangesFragment extends ProfileServicesFragment {

    @BindView(R.id.listview)
    public ListView listview;

    /**
     * Set by newInstance to the instance it last built.
     */
    public static ProfileDataChangesFragment fragment;

    /**
     * The argument keys must match those read back in onCreateView.
     */
    public static ProfileDataChangesFragment newInstance(int instance, String title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", instance);
        args.putString("TITLE", title);
        fragment = new ProfileDataChangesFragment();
        fragment.setArguments(args);

        return fragment;
    }

    String title = "";
    /**
     * Read from the arguments; id stays 0 when none were given.
     */
    int id = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View fragmentView = inflater.inflate(R.layout.fragment_pay, container, false);
        ButterKnife.bind(this, fragmentView);

        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("TITLE", "");
            id = bundle.getInt("com.ncapdevi.sample.argsInstance", 0);
        }
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // load() is called right after check() and does not depend on the user's answer.
        Dexter.withActivity(getActivity())
                .withPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {}

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {}

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {}
                }).check();
        load();
        return fragmentView;
    }

    public void load(){
        // Passes the bound list view so the inherited getProfileChanges can work on it.
        getProfileChanges(listview,"2");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Messages are delivered only between onStart and onStop, so getMessage never runs before
        // the view is bound.
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        GlobalBus.getBus().unregister(this);
    }

    @Override
    public void onResume() {
        // Sets the title bar on every return to the front; the host must be a MainActivity for the
        // cast.
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, true, false, this, true);
    }

    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage) {
        // Reads the whole ProfileDataChangesDT table with no filter, so every stored change is
        // listed whatever the id.
        ArrayList<ProfileDataChangesDT> tableData = new ArrayList<>();
        tableData.addAll(DataSupport.findAll(ProfileDataChangesDT.class));
        if (tableData.size() > 0) {
            listview.setVisibility(View.VISIBLE);
            // A new EasyAdapter built with DataChangesAdapter.newInstance is made each time, so
            // the list reflects the table as it is now.
            EasyAdapter easyAdapter = new EasyAdapter<>(getActivity(), DataChangesAdapter.newInstance(getActivity()),tableData);
            listview.setAdapter(easyAdapter);

        } else {
            ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available, new LabelsController().no_personal_data_found);
        }
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }
}
