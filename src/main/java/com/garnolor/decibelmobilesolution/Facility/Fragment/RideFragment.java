/*
 * Lists ride records from the local LitePal store in a vertical RecyclerView. Each load first
 * deletes every stored RideModalClassDT row and saves five fixed ones, then reads all rows back
 * and hands them to Facility_ridesAdapter. A load runs from onResume, and again for each
 * FragmentUpdateMessage posted on the global bus while the fragment is started. newInstance stores
 * the title and an index in the arguments, and onCreateView reads them back.
 */
package com.garnolor.decibelmobilesolution.Facility.Fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.RideModalClassDT;
import com.garnolor.decibelmobilesolution.Facility.Adapter.Facility_ridesAdapter;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.BaseFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

/**
 * RideFragment is a class used to populate ride data.
 */

public class RideFragment extends BaseFragment {

    int menu_index = 0;
    String title = "";
    /**
     * The field named listview holds the RecyclerView with id recyclerView, and recyclerview holds
     * the ListView with id listview; the generated binding assigns them the same way.
     */
    @BindView(R.id.recyclerView)
    RecyclerView listview;
    @BindView(R.id.listview)
    ListView recyclerview;

    /**
     * Instantiates a new ride fragment.
     */
    public RideFragment() {
    }

    /**
     * Create new instance of RideFragment.
     *
     * @param argsInstance the args instance
     * @param title        the title
     * @return the ride fragment
     */
    public static RideFragment newInstance(int argsInstance, String title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", argsInstance);
        args.putString("TITLE", title);

        RideFragment fragment = new RideFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // This layout holds both a RecyclerView and a ListView, and only the RecyclerView is
        // filled here.
        View view = inflater.inflate(R.layout.fragment_pay, container, false);

        ButterKnife.bind(this, view);

        // The RecyclerView is shown and the ListView hidden, so the rides take the list's place on
        // screen.
        listview.setVisibility(View.VISIBLE);
        recyclerview.setVisibility(View.GONE);

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            title = bundle.getString("TITLE", "");
            menu_index = bundle.getInt("com.ncapdevi.sample.argsInstance", 0);
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        ((MainActivity) getActivity()).setTitleBar(title, true, false, this, true);

        // The full delete, save and reload runs again on every resume.
        getMessage(null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop; onResume always follows onStart, so the fragment
        // is already registered by its first load.
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        GlobalBus.getBus().unregister(this);
    }

    /**
     * Show events in appropriate subscriber of fragments using GlobalBus.
     *
     * @param event the update message, may be null.
     */
    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage event) {

        // Replace stored rides with fixed sample data
        DataSupport.deleteAll(RideModalClassDT.class);

        // Following deleteAll, these five saves are the only rides written here, so findAll below
        // normally returns five rows.
        new RideModalClassDT("Driver One", "1300 cc variant", "gulshan to johor", "10 january,2021", "4 hrs").save();
        new RideModalClassDT("Driver Two", "1300 cc variant", "Nazmabad to Malir", "10 january,2021", "4 hrs").save();
        new RideModalClassDT("Driver Three", "1600 cc variant", "Maskan to sharae faisal", "10 january,2021", "4 hrs").save();
        new RideModalClassDT("Driver Four", "1300 cc variant", "gulshan to johor", "10 january,2021", "4 hrs").save();
        new RideModalClassDT("Driver Five", "1300 cc variant", "gulshan to johor", "10 january,2021", "4 hrs").save();


        final ArrayList<RideModalClassDT> list = new ArrayList<>();

        // findAll reads every ride row, in the order LitePal returns them.
        list.addAll(DataSupport.findAll(RideModalClassDT.class));

        // Logs the row count under the sizeList tag, which is normally 5.
        Log.d("sizeList", String.valueOf(list.size()));

        if (list.size() > 0) {
            // Each load builds a new adapter, layout manager and animator, replacing the ones set
            // by the previous load.
            Facility_ridesAdapter adapter = new Facility_ridesAdapter(list);
            LinearLayoutManager layoutManager
                    = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            listview.setLayoutManager(layoutManager);
            listview.setItemAnimator(new DefaultItemAnimator());
            listview.setAdapter(adapter);
            // Asks the freshly attached adapter to redraw all of its rows.
            adapter.notifyDataSetChanged();

        } else {
            ((MainActivity) getActivity()).errorHandling(listview,
                    new LabelsController().no_data_available,
                    new LabelsController().no_expense_posted);
        }
    }

}
