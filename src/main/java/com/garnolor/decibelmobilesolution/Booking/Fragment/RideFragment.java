/*
 * Shows rides in a RecyclerView. Each FragmentUpdateMessage deletes all stored RideModalClassDT
 * rows, saves five fixed ride records, reads them back and binds them through Booking_ridesAdapter
 * with a vertical LinearLayoutManager. The field named listview holds the RecyclerView and
 * recyclerview holds the ListView. onCreateView shows the RecyclerView and hides the ListView, and
 * onResume sets the title bar and passes the RecyclerView to the inherited getBookingRideRoute.
 * Bus delivery happens only between onStart and onStop.
 */
package com.garnolor.decibelmobilesolution.Booking.Fragment;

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

import com.garnolor.decibelmobilesolution.Booking.Adapter.Booking_ridesAdapter;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.RideModalClassDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.BookingServiceFragment;
import com.garnolor.decibelmobilesolution.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

public class RideFragment extends BookingServiceFragment {

    /**
     * Typed as RecyclerView; every adapter, layout manager and visibility call below on listview
     * goes to this view.
     */
    @BindView(R.id.recyclerView)
    RecyclerView listview;
    @BindView(R.id.listview)
    ListView recyclerview;
    String title="";
    int menu_index=0;

    public static RideFragment newInstance(int instance, String title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", instance);
        args.putString("TITLE", title);
        RideFragment fragment = new RideFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_pay, container, false);
        ButterKnife.bind(this, view);
        // Both views come from the same layout; only the RecyclerView is left visible.
        listview.setVisibility(View.VISIBLE);
        recyclerview.setVisibility(View.GONE);
        // Get arguments
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("TITLE", "");
            // Defaults to 0 when the argument is missing.
            menu_index = args.getInt("com.ncapdevi.sample.argsInstance", 0);

        }


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, true, false, this, true);
        getBookingRideRoute(listview);


    }

    public RideFragment() {
        // Required empty public constructor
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

    @SuppressWarnings("unused")
    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage event) {

        // Clearing first keeps repeated events from piling up copies, so each event leaves exactly
        // the five rows saved below.
        DataSupport.deleteAll(RideModalClassDT.class);

        // One variable is reused for all five records, and each save() inserts a new row.
        RideModalClassDT rideModalClassDT = new RideModalClassDT("Taylor Reed" , "1300 cc variant", "gulshan to johor" ,"10 january,2021" , "4 hrs");
        rideModalClassDT.save();
        rideModalClassDT = new RideModalClassDT("Morgan" , "1300 cc variant", "Nazmabad to Malir" ,"10 january,2021" , "4 hrs");
        rideModalClassDT.save();
        rideModalClassDT = new RideModalClassDT("Taylor Quinn" , "1600 cc variant", "Maskan to sharae faisal" ,"10 january,2021" , "4 hrs");
        rideModalClassDT.save();
        rideModalClassDT = new RideModalClassDT("casey" , "1300 cc variant", "gulshan to johor" ,"10 january,2021" , "4 hrs");
        rideModalClassDT.save();
        rideModalClassDT = new RideModalClassDT("Robin Morgan" , "1300 cc variant", "gulshan to johor" ,"10 january,2021" , "4 hrs");
        rideModalClassDT.save();

        ArrayList<RideModalClassDT> list=new ArrayList<>();
        list.addAll(DataSupport.findAll(RideModalClassDT.class));
        // Logs the row count, which should be 5 after the saves above.
        Log.d("sizeList", String.valueOf(list.size()));
        if (list.size()>0){
            Booking_ridesAdapter adapter= new Booking_ridesAdapter(list);

            // A new layout manager and animator are set on every event, replacing the previous
            // ones.
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            listview.setLayoutManager(mLayoutManager);
            listview.setItemAnimator(new DefaultItemAnimator());
            listview.setAdapter(adapter);
            // The adapter was just set with the full list, so this call only forces one more
            // redraw.
            adapter.notifyDataSetChanged();

        } else {
            ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available , new LabelsController().no_expense_posted);
        }
    }
}
