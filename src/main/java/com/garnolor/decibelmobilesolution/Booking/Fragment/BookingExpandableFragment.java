/*
 * Lists the booking ride details stored in the local LitePal database and rebuilds the saved route
 * button states from stored routes. Title and menu index travel as fragment arguments from
 * newInstance and are read back in onCreateView. onResume sets the title bar and passes the list
 * view to the inherited getBookingRideRoute. While the fragment is started it is registered on the
 * global event bus, and each FragmentUpdateMessage reloads every ride row into an EasyAdapter.
 */
package com.garnolor.decibelmobilesolution.Booking.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.decibelmobilesolution.Booking.Adapter.BookingRideSimpleAdapter;
import com.garnolor.decibelmobilesolution.Booking.BookingController;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.BookingRideDetailDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.BookingRouteDetailDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.BookingServiceFragment;
import com.garnolor.decibelmobilesolution.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

public class BookingExpandableFragment extends BookingServiceFragment {

    @BindView(R.id.listview)
    public ListView listview;
    String title="";
    private int  menu_index=0;
    /**
     * Overwritten by every newInstance call, so it refers only to the most recently created
     * instance.
     */
    public static BookingExpandableFragment fragment;

    public static BookingExpandableFragment newInstance(int instance, String title) {
        Bundle args = new Bundle();
        // These keys must match the ones read in onCreateView, or the title and index fall back to
        // their defaults.
        args.putInt("com.ncapdevi.sample.argsInstance", instance);
        args.putString("TITLE", title);
        fragment= new BookingExpandableFragment();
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

        // Get arguments
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("TITLE", "");
            // A missing argument gives index 0 and an empty title.
            menu_index = args.getInt("com.ncapdevi.sample.argsInstance", 0);

        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, false, false, this, true);
        getBookingRideRoute(listview);


    }




    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means getMessage is only delivered while
        // the fragment is started.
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


        ArrayList<BookingRideDetailDT> list=new ArrayList<>();
        // Unfiltered, so all stored ride rows are shown.
        list.addAll(DataSupport.findAll(BookingRideDetailDT.class));

        // Runs before the size check, so the divider is also removed when the empty-data message
        // is shown.
        listview.setDivider(null);

        if (list.size()>0){
            EasyAdapter adapter = new EasyAdapter<BookingRideDetailDT>(getActivity(),  BookingRideSimpleAdapter.newInstance(getActivity()) , list);
            listview.setAdapter(adapter);

            try {
                // Clears the button states for the first ride's index before they are rebuilt from
                // every stored route, because where() with no conditions returns all routes. Any
                // exception ends the rebuild silently, so states saved before the failure stay.
                BookingController.deleteRoutButtonStates(list.get(0).getRideIndex());

                List<BookingRouteDetailDT> routes = DataSupport.where().find(BookingRouteDetailDT.class);
                for (BookingRouteDetailDT route : routes) {
                    // Each route's status is stored under its ride index and route index.
                    BookingController.saveOrUpdateRouteButtonState(route.getRideIndex(),route.getRouteIndex(),route.getRouteStatus());
                }

            } catch (Exception ignored) {

            }
        }else {
            ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available , new LabelsController().something_went_wrong);
        }


    }




}
