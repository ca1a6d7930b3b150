/*
 * Lists the child menus of one parent menu, loaded from the local LitePal store, and opens the one
 * the user taps. newInstance puts the parent menu index and the title into the arguments, and
 * onCreateView reads them back into fields. onResume sets the title bar and reloads by calling
 * getMessage directly with null. A FragmentUpdateMessage on the global bus, delivered only between
 * onStart and onStop, runs the same reload. Each reload builds a new list, adapter and click
 * listener.
 */
package com.garnolor.decibelmobilesolution.EmployeeDirectory.Fragments;

import android.os.Bundle;
import android.util.Log;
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

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

public class ServicesModuleFragment extends BaseFragment {
    @BindView(R.id.listview)
    ListView listview;
    String title = "";
    int menu_index=0;

    /**
     * The instance number becomes menu_index, which the reload query matches against
     * parentMenuIndex; for example, newInstance(5, "Services") lists rows whose parentMenuIndex is
     * "5".
     */
    public static ServicesModuleFragment newInstance(int instance, String title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", instance);
        args.putString("TITLE", title);
        ServicesModuleFragment fragment = new ServicesModuleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_pay, container, false);
        ButterKnife.bind(this, v);
        Bundle args = getArguments();
        // With no arguments, title stays "" and menu_index stays 0.
        if (args!=null) {
            title = args.getString("TITLE", "");
            menu_index=args.getInt("com.ncapdevi.sample.argsInstance", 0);
        }
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration in onStart is paired with unregistration in onStop, so bus messages reach
        // the fragment only while it is started and the bus never holds it twice.
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        GlobalBus.getBus().unregister(this);
    }


    /**
     * The event argument is never read, which is why onResume can pass null.
     */
    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage) {
        final ArrayList<InnerMenuDT> list = new ArrayList<>();
        list.clear();
        // The index is turned into a string to fill the query placeholder.
        list.addAll(DataSupport.where("parentMenuIndex = ?", "" + menu_index).find(InnerMenuDT.class));


        if (list.size()>0){
            // PayAdapter.newInstance supplies the holder class that draws each InnerMenuDT row.
            listview.setAdapter(new EasyAdapter(getActivity(),PayAdapter.newInstance(getActivity()),list));
        }else {
            ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available,new LabelsController().something_went_wrong);
        }
        // The listener closes over this call's list, so a click position indexes the rows loaded
        // by the latest reload. Any navigation failure is logged.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                try {
                    // The tapped row's menu index, name and web-view flag go to openInnerMenu
                    // together with this fragment's parent menu_index.
                    InnerMenuListner.openInnerMenu(getActivity(),  list.get(position).getMenuIndex(), list.get(position).getMenuName(),menu_index,list.get(position).getIsOpenInWebView());
                    Log.d("InnerMenuList1", String.valueOf(list.get(position).getMenuIndex()));
                    Log.d("InnerMenuList2", String.valueOf(list.get(position).getMenuName()));
                    Log.d("InnerMenuList3", String.valueOf(list.get(position).getIsOpenInWebView()));
                    Log.d("InnerMenuList4", String.valueOf(menu_index));

                } catch (Exception e) {
                    Log.e("InnerMenuList", "Opening inner menu failed", e);
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, true, false, ServicesModuleFragment.this, true);
        // Running the reload here means the list is refreshed on every resume, even when no bus
        // message has arrived.
        getMessage(null);

    }
}
