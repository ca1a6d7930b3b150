/*
 * Shows the inner menu entries whose parent menu index matches the one passed in the fragment
 * arguments, and opens an entry when it is tapped. newInstance stores the index and a title in the
 * arguments, and onCreateView inflates the layout, binds the list with ButterKnife and reads those
 * arguments back. onStart registers with the event bus and onStop unregisters. onResume sets the
 * title bar and rebuilds the list by calling the same getMessage handler that bus events trigger,
 * so the list is reloaded from the LitePal database each time.
 */
package com.garnolor.decibelmobilesolution.Attendance.Fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.decibelmobilesolution.Attendance.Adapters.AttendanceAdapter;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.InnerMenuDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.BaseFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.InnerMenuListner;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

public class AttendanceFragment extends BaseFragment {
    @BindView(R.id.listview)
    ListView listview;
    /**
     * title and menu_index take the defaults set in the constructor until onCreateView overwrites
     * them from the arguments.
     */
    String title;
    int menu_index ;
    int value;

    /**
     * The instance number is stored under the same key that onCreateView reads back as menu_index,
     * so the two keys must stay identical.
     */
    public static AttendanceFragment newInstance(int instance, String title){
        Bundle bundle = new Bundle();
        bundle.putInt("com.ncapdevi.sample.argsInstance", instance);
        bundle.putString("TITLE", title);
        AttendanceFragment fragment = new AttendanceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Fragments are recreated through this no-argument constructor, so any real state has to come
     * from the arguments bundle.
     */
    public AttendanceFragment() {
        title="";
        menu_index=0;
        value=1;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view= inflater.inflate(R.layout.fragment_pay, container, false);
        ButterKnife.bind(this, view);
        Bundle bundle = this.getArguments();
        // Without arguments the constructor defaults remain: an empty title and menu_index 0.
        if (bundle != null) {
            title =bundle.getString("TITLE", "");
            menu_index = bundle.getInt("com.ncapdevi.sample.argsInstance", 0);
        }

        return view;
    }

    int fun(){
        return value=7;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, true, false,this,true);
        // Called directly with null so the list refreshes on every resume even when no bus event
        // arrives; the parameter is never read.
        getMessage(null);
    }
    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means bus events reach this fragment
        // only while it is started.
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        GlobalBus.getBus().unregister(this);
    }
    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage iactivityFragmentMessage) {
        final ArrayList<InnerMenuDT> inner_menu_list = new ArrayList<>();
        inner_menu_list.clear();
        // menu_index is turned into a string for the query placeholder, so for example 3 becomes
        // "3" and matches rows whose parentMenuIndex is 3.
        inner_menu_list.addAll(DataSupport.where("parentMenuIndex = ?",menu_index+"").find(InnerMenuDT.class));
        if(inner_menu_list.size()>0) {
            listview.setAdapter(new EasyAdapter(getActivity(), AttendanceAdapter.newInstance(getActivity()), inner_menu_list));
        }
        else
            ((MainActivity)getActivity()).errorHandling(listview,new LabelsController().no_data_available,new LabelsController().something_went_wrong);
        // The listener is set again on every refresh and captures this call's list, so a tapped
        // position maps to the latest query result.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the entry's own index and name, this fragment's menu_index as the parent,
                // and the entry's web view flag.
                InnerMenuListner.openInnerMenu(getActivity(),inner_menu_list.get(position).getMenuIndex(),inner_menu_list.get(position).getMenuName(),menu_index,inner_menu_list.get(position).getIsOpenInWebView());
                Log.d("InnerMenuList1",String.valueOf(inner_menu_list.get(position).getMenuIndex()));
                Log.d("InnerMenuList2",String.valueOf(inner_menu_list.get(position).getMenuName()));
                Log.d("InnerMenuList3",String.valueOf(inner_menu_list.get(position).getIsOpenInWebView()));
                Log.d("InnerMenuList4",String.valueOf(menu_index));
            }
        });
    }
}
