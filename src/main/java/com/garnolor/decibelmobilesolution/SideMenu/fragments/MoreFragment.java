/*
 * Shows the side menu as an expandable list built from all stored SideMenuDT rows, plus an app
 * version label taken from the device detail string. onCreateView inflates the layout, reads the
 * title and fills the list through updateAdapter. onResume sets the title bar, and onStop asks
 * MainActivity to show the list view. Most calls into MainActivity sit in try blocks whose
 * exceptions are ignored or printed.
 */
package com.garnolor.decibelmobilesolution.SideMenu.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.SideMenuDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.SideMenuServicesFragment;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.SideMenu.adapters.MoreExpandablesAdapter;

import java.util.ArrayList;

import org.litepal.crud.DataSupport;

public class MoreFragment extends SideMenuServicesFragment implements View.OnClickListener {
    private ExpandableListView dynamicListView;
    private TextView appVersion;
    private View view;
    /**
     * Filled from the TITLE argument in onCreateView and used by onResume.
     */
    String title = "";

    public MoreFragment() {


    }

    public static MoreFragment newInstance(int instance, String _title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", instance);
        args.putString("TITLE", _title);
        MoreFragment fragment = new MoreFragment();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Log.d("morefrag", "");
        view = inflater.inflate(R.layout.fragment_more, container, false);
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("TITLE", "");

        }
        dynamicListView = view.findViewById(R.id.listview);
        appVersion = view.findViewById(R.id.app_version);
        try {
            // Takes the sixth piece of the device detail string split on "=" and appends "v". If
            // there are fewer pieces, the exception is swallowed and the label keeps its layout
            // text.
            appVersion.setText(AppHelper.getDeviceDetail().split("=")[5] + "v");
        } catch (Exception ignored) {
        }
        // Runs after dynamicListView is found, because setAdapter writes to it.
        updateAdapter();
        return view;
    }

    @Override
    public void onResume() {

        super.onResume();
        try {

            ((MainActivity) getActivity()).setTitleBar(title, false, true, this, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void updateAdapter() {
        // Reloads every side menu row on each call; nothing is cached between calls.
        setAdapter((ArrayList<SideMenuDT>) DataSupport.findAll(SideMenuDT.class));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * A non-empty list gets a new MoreExpandablesAdapter, and MainActivity is then asked to show
     * the list. An empty list goes to errorHandling, which, unlike the show call, is not inside a
     * try.
     */
    public void setAdapter(ArrayList<SideMenuDT> sideMenuList) {

        if (sideMenuList.size() > 0) {

            MoreExpandablesAdapter adapter = new MoreExpandablesAdapter(getActivity(),
                    sideMenuList);
            dynamicListView.setAdapter(adapter);
            try {
                ((MainActivity) getActivity()).showData(dynamicListView);
            } catch (Exception ignored) {

            }
        } else {

            ((MainActivity) getActivity()).errorHandling(dynamicListView, new LabelsController().no_data_available, new LabelsController().something_went_wrong);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Any exception from the cast or the call is dropped so onStop always completes.
        try {
            ((MainActivity) getActivity()).showData(dynamicListView);
        } catch (Exception ignored) {

        }

    }

}
