/*
 * Shows the inner menu entries whose parent is the menu index passed at creation, read from the
 * local LitePal database, and opens the tapped entry. newInstance stores the index and title in
 * the arguments, onCreateView reads them back and binds the list view, and onResume sets the title
 * bar and builds the list. While the fragment is started it is also registered on the global event
 * bus, so each FragmentUpdateMessage rebuilds the list from the database again.
 */
package com.garnolor.decibelmobilesolution.Benefits.Fragments;

import android.Manifest;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.decibelmobilesolution.Benefits.Adapters.BenefitsAdapter;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.InnerMenuDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.BaseFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.InnerMenuListner;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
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

public class BenefitsFragment extends BaseFragment {
    @BindView(R.id.listview)
    ListView listview;

    /**
     * Values go into the arguments Bundle under the same two keys onCreateView reads, so they are
     * kept when the system recreates the fragment.
     */
    public static BenefitsFragment newInstance(int parent_menu_index, String title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", parent_menu_index);
        args.putString("TITLE", title);
        BenefitsFragment fragment = new BenefitsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    int menu_index=0;
    String title="";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_pay, container, false);
        ButterKnife.bind(this, view);
        Bundle arguments = getArguments();
        // Without arguments the defaults stay: menu index 0 and an empty title.
        if (arguments != null) {
            title = arguments.getString("TITLE", "");
            menu_index = arguments.getInt("com.ncapdevi.sample.argsInstance", 0);
        }
        // Asks for external storage write permission each time the view is created; check() starts
        // the request through Dexter.
        Dexter.withActivity(getActivity())
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                    }

                    @Override public void onPermissionDenied(PermissionDeniedResponse response) {
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                    }
                }).check();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity)getActivity()).setTitleBar(title,true,false,this,true);
        // getMessage never reads its event parameter, so null is passed to build the list directly
        // on every resume.
        getMessage(null);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registration here is paired with unregistration in onStop, so update events reach this
        // fragment only while it is started.
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        GlobalBus.getBus().unregister(this);
    }

    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage) {
        final ArrayList<InnerMenuDT> list=new ArrayList<>();
        list.clear();

        // The index is passed as a string argument to the where clause; e.g. menu_index 5 selects
        // rows whose parentMenuIndex is 5.
        list.addAll(DataSupport.where("parentMenuIndex = ?", ""+menu_index).find(InnerMenuDT.class));
        // An empty result shows the no-data message through the activity instead of setting an
        // adapter.
        if (list.size()>0) {

            listview.setAdapter(new EasyAdapter<InnerMenuDT>(getActivity(), BenefitsAdapter.newInstance(getActivity()), list));
        } else {
            ((MainActivity)getActivity()). errorHandling(listview,new LabelsController().no_data_available,new LabelsController().something_went_wrong);
        }
        // The listener is attached in both branches and captures the list built in this call, so a
        // tap at position pos opens list.get(pos) from the same data the adapter shows.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long id) {
                // Any exception while opening the entry is caught and logged.
                try {
                    // Passes the entry's own menu index, name and web-view flag together with the
                    // parent index this fragment was created with.
                    InnerMenuListner.openInnerMenu(getActivity(),list.get(pos).getMenuIndex(),list.get(pos).getMenuName(),menu_index,list.get(pos).getIsOpenInWebView());
                } catch (Exception e) {
                    Log.e("InnerMenuList", "Opening inner menu failed", e);
                }
            }
        });

    }
}
