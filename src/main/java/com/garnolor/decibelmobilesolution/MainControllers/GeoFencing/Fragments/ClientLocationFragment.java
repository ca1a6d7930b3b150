/*
 * Lets the user pick one location for a chosen client and hands that choice back to the fence
 * form. The arguments carry a title and a client id joined by a comma. onResume sets the title bar
 * and calls the inherited getGeoFenceClientLocation with the list view and the client id. When a
 * FragmentUpdateMessage arrives on the bus, getMessage lists every stored location record. A tap
 * on a row sends "name|index" to CreateFenceFragment and then pops this screen. The fragment is
 * registered on the bus from onStart until onStop.
 */
package com.garnolor.decibelmobilesolution.MainControllers.GeoFencing.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GeoFenceGetClientLocationDT;
import com.garnolor.decibelmobilesolution.MainControllers.GeoFencing.Adapter.ClientLocationAdapter;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.ReportServicesFragment;
import com.garnolor.decibelmobilesolution.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

public class ClientLocationFragment extends ReportServicesFragment {

    @BindView(R.id.listview)
    ListView listview;
    String title = "";
    int menu_index = 0;
    public static ClientLocationFragment fragment;
    public static ClientLocationFragment newInstance(int instance, String title) {
        Bundle bundle = new Bundle();
        // The instance number and the title are stored under fixed keys, and onCreateView reads
        // them back. The title must contain a comma, as in "Client Locations,12".
        bundle.putInt("com.ncapdevi.sample.argsInstance", instance);
        bundle.putString("TITLE", title);
        ClientLocationFragment fragment = new ClientLocationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    String clientID = "";
    @Override
    @SuppressWarnings("ConstantConditions")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_pay, container, false);
        ButterKnife.bind(this, rootView);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Splitting "Client Locations,12" gives the title "Client Locations" and the client id
            // "12". Index 1 is read, so the caller must include a comma.
            title = bundle.getString("TITLE", "").split(",")[0];
            clientID = bundle.getString("TITLE", "").split(",")[1];
            menu_index = bundle.getInt("com.ncapdevi.sample.argsInstance", 0);
        }
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // With registration in onStart and removal in onStop, a message is handled here only while
        // the fragment is started. A plain bus event posted while the fragment is stopped does not
        // reach it.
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
        // This runs on every resume, including the return from another screen, so the load is
        // requested again each time.
        getGeoFenceClientLocation(listview,""+clientID);

    }

    @Subscribe
    public void getMessage(final Events.FragmentUpdateMessage activityFragmentMessage) {
        final ArrayList<GeoFenceGetClientLocationDT> list = new ArrayList<>();
        // Every stored GeoFenceGetClientLocationDT row is read. Nothing here filters by client id,
        // so the list shows whatever rows are saved locally.
        list.addAll(DataSupport.findAll(GeoFenceGetClientLocationDT.class));
        // When the table is empty, the activity shows the no-data message in place of setting an
        // adapter.
        if (list.size() > 0) {
            listview.setAdapter(new EasyAdapter<>(getActivity(), ClientLocationAdapter.newInstance(getActivity()), list));
        } else {
            ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available, new LabelsController().something_went_wrong);
        }
        // A new listener is set for each message, replacing the earlier one. It captures the list
        // just loaded, so position indexes that list directly.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // If CreateFenceFragment.fragment is null or the call throws, the error is dropped
                // silently and the screen is still popped.
                try {
                    // Hands back "name|index", for example "Head Office|3". CreateFenceFragment
                    // reads any message holding a pipe as a location choice, so a location name
                    // containing a comma is still a location.
                    CreateFenceFragment.fragment.getMessage(new Events.FragmentUpdateMessage(getActivity(),list.get(position).getLocationName().trim()+"|"+list.get(position).getLocationIndex(),null));
                }catch (Exception ignored){

                }
                ((MainActivity)getActivity()).mNavController.popFragment();
            }
        });

    }
}
