/*
 * Shows one client's list of geofences inside MainActivity. newInstance packs a menu index and a
 * "title,clientID" string into the arguments, and onCreateView splits them back into fields.
 * onResume sets the title bar and calls callService, which chooses between the client-fence and
 * geofence requests by menu index. getMessage receives bus events only while the fragment is
 * registered, between onStart and onStop. It reloads the matching rows from the local LitePal
 * store into the list view, or shows the no-data message when none are stored.
 */
package com.garnolor.decibelmobilesolution.MainControllers.GeoFencing.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ClientTrackingFencesDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GeoFenceGetListDT;
import com.garnolor.decibelmobilesolution.MainControllers.GeoFencing.Adapter.GetFenceListAdapter;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.ReportServicesFragment;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.Tracking.SalesForceTracking.Adapters.GetClientFenceListAdapter;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

public class FenceListFragment extends ReportServicesFragment {

    String title = "";
    /**
     * Static and overwritten by each newInstance call, so it refers only to the most recently
     * created instance.
     */
    public static FenceListFragment fragment;
    /**
     * Second comma-separated part of the TITLE argument; stays empty when the fragment has no
     * arguments.
     */
    public String clientID = "";
    /**
     * Chooses which request callService sends; stays 0 when no arguments were set.
     */
    int menu_index = 0;
    @BindView(R.id.listview)
    ListView listview;

    public FenceListFragment() {

    }

    /**
     * menuIndex is stored under the key that onCreateView reads back as menu_index. title must hold
     * the title and the client id separated by a comma.
     */
    public static FenceListFragment newInstance(int menuIndex, String title) {
        Bundle args = new Bundle();
        // This key must match the one read in onCreateView exactly, or menu_index falls back to 0.
        args.putInt("com.ncapdevi.sample.argsInstance", menuIndex);
        args.putString("TITLE", title);

        fragment = new FenceListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(com.garnolor.decibelmobilesolution.R.layout.fragment_pay, container, false);
        // Fills listview from the inflated layout; callService and getMessage both use it, so
        // binding must happen before either runs.
        ButterKnife.bind(this, view);
        Bundle args = getArguments();
        if (args != null) {
            // For a TITLE of "Fences,42" this yields title "Fences" and, on the next line,
            // clientID "42". A value with no comma has only one part, so the index-1 lookup throws
            // ArrayIndexOutOfBoundsException.
            title = args.getString("TITLE", "").split(",")[0];
            clientID = args.getString("TITLE", "").split(",")[1];
            menu_index = args.getInt("com.ncapdevi.sample.argsInstance", 0);
        }
        Logger.d("menu_index_fencelistfrg" + menu_index);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts only while the fragment is started, so events posted while it is
        // stopped are not delivered to getMessage.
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
        // Runs on every resume, so coming back to this fragment sets the title bar and requests
        // the list again.
        callService();


    }

    public void callService() {
        // CREATE_FENCE_TRACK selects the client fence request; any other index sends the geofence
        // request for the same client id.
        if (menu_index == AppConstants.CREATE_FENCE_TRACK) {
            getClientFensesList(listview, "" + clientID);
        } else {
            getGeoFenceList(listview, "" + clientID);
        }


    }

    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage) {
        try {

            // Only "updatetracking", ignoring case, shows the client tracking fences, and any
            // other non-null text shows the geofence list. A message built from a list has a null
            // text, so this call throws and the catch below swallows it.
            if (activityFragmentMessage.getMessage().equalsIgnoreCase("updatetracking")) {
                ArrayList<ClientTrackingFencesDT> clientTrackingFencesDTArrayList = new ArrayList<>();

                // Reads every stored ClientTrackingFencesDT row, not only those belonging to
                // clientID.
                clientTrackingFencesDTArrayList.addAll(DataSupport.findAll(ClientTrackingFencesDT.class));
                // An empty table falls back to MainActivity's error display with the no-data and
                // something-went-wrong labels.
                if (clientTrackingFencesDTArrayList.size() > 0) {
                    // A new adapter is built on each event, replacing whatever the list showed
                    // before.
                    listview.setAdapter(new EasyAdapter(getActivity(), GetClientFenceListAdapter.newInstance(getActivity()), clientTrackingFencesDTArrayList));
                } else {
                    ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available, new LabelsController().something_went_wrong);
                }
            } else {
                ArrayList<GeoFenceGetListDT> geoFenceGetListDTS = new ArrayList<>();

                // Same pattern for the stored geofence rows, again without filtering by client.
                geoFenceGetListDTS.addAll(DataSupport.findAll(GeoFenceGetListDT.class));

                if (geoFenceGetListDTS.size() > 0) {

                    listview.setAdapter(new EasyAdapter(getActivity(), GetFenceListAdapter.newInstance(getActivity()), geoFenceGetListDTS));
                } else {
                    ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available, new LabelsController().something_went_wrong);
                }
            }

        } catch (Exception e) {
            // Any exception is only printed, and the list is left as it was.
            e.printStackTrace();
        }

    }


}
