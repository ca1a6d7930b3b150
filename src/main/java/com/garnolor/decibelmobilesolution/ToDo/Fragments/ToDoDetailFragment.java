package com.garnolor.decibelmobilesolution.ToDo.Fragments;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ToDoDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.NotificationServicesFragment;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.ToDo.Adapters.ToDoDetailAdapter;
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

public class ToDoDetailFragment extends NotificationServicesFragment {

    @BindView(R.id.listview)
    ListView listview;
    String title = "";
    String type = "";
    /**
     * Holds the instance most recently made by newInstance; each call replaces it.
     */
    public static ToDoDetailFragment fragment;

    /**
     * The instance data is the category code that load and getMessage compare against; the title
     * goes to the title bar.
     */
    public static Fragment newInstance(String instanceData, String title) {

        Bundle argsInstance = new Bundle();
        argsInstance.putString("com.ncapdevi.sample.argsInstance", instanceData);
        argsInstance.putString("TITLE", title);
        fragment = new ToDoDetailFragment();
        fragment.setArguments(argsInstance);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_pay, container, false);
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("TITLE", "");
            type = bundle.getString("com.ncapdevi.sample.argsInstance", "");
        }

        ((MainActivity) getActivity()).setTitleBar(title, true, false, this, true);

        Dexter.withActivity(getActivity()).withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) { }
        }).check();

        // Loading starts from onCreateView rather than onResume, so it runs once per view creation
        // and not when the fragment simply resumes.
        load();

        return view;
    }

    public void load() {
        // Only "1" to "5" are handled, each by a different inherited loader. Any other value,
        // including an empty string when arguments are missing, loads nothing.
        if (type.equals("1")) {

            this.getToDoLeave(listview);

        } else if (type.equals("2")) {

            this.getToDoAttendance(listview);

        } else if (type.equals("3")) {

            this.getToDoExpense(listview);

        } else if (type.equals("4")) {

            this.getToDoDataVerification(listview);

        } else if (type.equals("5")) {

            this.getToDoDataApproved(listview);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop, so update messages posted while the fragment
        // is stopped are not delivered to getMessage.
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        GlobalBus.getBus().unregister(this);
    }

    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage) {
        ArrayList<ToDoDT> toDoDTS = new ArrayList<>();

        toDoDTS.addAll(DataSupport.where("type =? ", type).find(ToDoDT.class));

        if (toDoDTS.size() > 0) {
            // Integer.parseInt needs type to be numeric; it is only reached when matching rows
            // exist, so a non-numeric type that matches stored rows would throw
            // NumberFormatException here.
            listview.setAdapter(new EasyAdapter<>(getActivity(), ToDoDetailAdapter.newInstance(getActivity(), Integer.parseInt(type), this), toDoDTS));
        } else {
            ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available, new LabelsController().no_notification_found);
        }

    }
}
