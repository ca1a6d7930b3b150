/*
 * Shows the child menu entries of one parent menu as a list and opens whichever entry is tapped.
 * newInstance stores the menu index and title in the arguments, and onCreateView reads them back
 * and asks for storage-write permission through Dexter. onResume sets the title bar and then
 * builds the list by calling the event handler directly. The same handler also runs whenever a
 * FragmentUpdateMessage is posted on the global bus between onStart and onStop, so each time the
 * list is rebuilt from the local LitePal table.
 */
package com.garnolor.decibelmobilesolution.Pay.Fragment;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.InnerMenuDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.BaseFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.InnerMenuListner;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.Pay.Adapter.PayAdapter;
import com.garnolor.decibelmobilesolution.R;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;
import org.whispersystems.libsignal.logging.Log;

import uk.co.ribot.easyadapter.EasyAdapter;

public class PayFragment extends BaseFragment {

    @BindView(R.id.listview) ListView listview;
    /**
     * Empty until onCreateView reads the TITLE argument, and it stays empty if no arguments were
     * set.
     */
    String title = "";
    /**
     * Parent menu index used to filter InnerMenuDT rows; it is 0 when no arguments were set.
     */
    int menu_index = 0;

    public static PayFragment newInstance(int funNumber, String title) {
        Bundle args = new Bundle();

        // This key and "TITLE" must match the ones read in onCreateView, or the defaults (0 and
        // "") are used instead.
        args.putInt("com.ncapdevi.sample.argsInstance", funNumber);
        args.putString("TITLE", title);

        PayFragment fragment = new PayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public PayFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        final View rootView = inflater.inflate(R.layout.fragment_pay, container, false);
        ButterKnife.bind(this, rootView);
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("TITLE","");
            menu_index = args.getInt("com.ncapdevi.sample.argsInstance",0);
        }

        // The result of the permission check is not used in this class; check() only prompts the
        // user when the permission is not already granted.
        Dexter.withActivity(getActivity())
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override public void onPermissionGranted(PermissionGrantedResponse response) {
                    }
                    @Override public void onPermissionDenied(PermissionDeniedResponse response) {
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {

                    }

                }).check();
        return rootView;
    }



    @Override
    public void onStart() {
        super.onStart();
        Log.d("chk","chk");
        // Registering here and unregistering in onStop means bus events reach getMessage only
        // while the fragment is started.
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        GlobalBus.getBus().unregister(this);
    }


    /**
     * The event argument is never read, which is why onResume can call this with null.
     */
    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage)
    {

        final ArrayList<InnerMenuDT> list = new ArrayList<>();
        list.clear();
        // LitePal binds menu_index as text into the placeholder, so a menu_index of 3 selects the
        // rows whose parentMenuIndex is 3.
        list.addAll(DataSupport.where("parentMenuIndex = ?",""+menu_index).find(InnerMenuDT.class));

        // With no child rows no adapter is set, and MainActivity shows the no-data message on the
        // list instead.
        if (list.size()>0){
            listview.setAdapter(new EasyAdapter(getActivity(), PayAdapter.newInstance(getActivity()), list));
        }else
        {
            ((MainActivity)getActivity()).errorHandling(listview,new LabelsController().no_data_available,new LabelsController().something_went_wrong);
        }

        // The listener is set even when the list is empty, and it captures this call's list so tap
        // positions match the adapter set just above.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                try {
                    Logger.d("innerMenu clicked"+list.get(position).getMenuName());
                    Logger.d("innerMenu clicked"+String.valueOf(list.get(position).getMenuIndex()));
                    Logger.d("innerMenu clicked parent menuIndex"+String.valueOf(menu_index));
                    // Passes the child's own index and name, this fragment's parent index and the
                    // child's web-view flag. Any exception, including one from a stale position,
                    // is logged instead of crashing the tap.
                    InnerMenuListner.openInnerMenu(getActivity(),list.get(position).getMenuIndex(),list.get(position).getMenuName(),menu_index,list.get(position).getIsOpenInWebView());
                } catch (Exception e) {
                    Log.e("InnerMenuList", "Opening inner menu failed", e);
                }

            }
        });

    }

    @Override
    public void onResume() {
        // Set title

        super.onResume();
        ((MainActivity)getActivity()).setTitleBar(title,true,false,this,true);
        // Fills the list directly rather than waiting for a bus event, so the list is rebuilt on
        // every resume.
        getMessage(null);
    }
}
