/*
 * Lists the child menu entries of one parent menu, read from the local InnerMenuDT table and drawn
 * with AttendanceAdapter rows, and opens the tapped entry through InnerMenuListner. The parent
 * index and title come from the fragment arguments. getMessage rebuilds the list on every onResume
 * and on each FragmentUpdateMessage posted while the fragment is started.
 */
package com.garnolor.decibelmobilesolution.Visit.Fragments;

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

public class VisitFragment extends BaseFragment {
    @BindView(R.id.listview)
    ListView listview;

    String title="";
    int menu_index = 0;
    public static VisitFragment newInstance(int instance, String title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", instance);
        args.putString("TITLE", title);

        // Each call returns a new instance, held by no static field.
        VisitFragment fragment = new VisitFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(
                R.layout.fragment_pay, container, false);
        ButterKnife.bind(this, rootView);

        Bundle mBundle = getArguments();
        if (mBundle != null) {
            title = mBundle.getString("TITLE", "");
            menu_index = mBundle.getInt("com.ncapdevi.sample.argsInstance", 0);
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, true, false, this, true);
        // Redraws on every resume, so menu rows changed in the database while the screen was away
        // are shown.
        getMessage(null);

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
    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage) {
        final ArrayList<InnerMenuDT> list = new ArrayList<>();
        list.clear();
        // Example: menu_index 5 selects the rows whose parentMenuIndex is "5"; the index is passed
        // as a string.
        list.addAll(DataSupport.where("parentMenuIndex = ?",""+menu_index).find(InnerMenuDT.class));
        // With no rows, the list goes to MainActivity.errorHandling instead of getting an adapter.
        if (list.size() > 0) {

            listview.setAdapter(new EasyAdapter(getActivity(), AttendanceAdapter.newInstance(getActivity()), list));
        } else {
            ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available, new LabelsController().something_went_wrong);
        }



        // Set anew on each redraw. The listener captures this call's list, so position lookups use
        // the same rows the adapter was just given.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the tapped entry's menu index, name and web view flag, plus this
                // fragment's menu_index as the parent.
                InnerMenuListner.openInnerMenu(getActivity(), list.get(position).getMenuIndex(), list.get(position).getMenuName(),menu_index,list.get(position).getIsOpenInWebView());

                Log.d("InnerMenuList1",String.valueOf(list.get(position).getMenuIndex()));
                Log.d("InnerMenuList2",String.valueOf(list.get(position).getMenuName()));
                Log.d("InnerMenuList3",String.valueOf(list.get(position).getIsOpenInWebView()));
                Log.d("InnerMenuList4",String.valueOf(menu_index));
            }
        });
    }
}
