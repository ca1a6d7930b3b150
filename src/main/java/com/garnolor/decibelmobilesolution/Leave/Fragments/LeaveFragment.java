/*
 * Lists the child menu entries of one leave menu and opens the entry the user picks. The instance
 * argument from newInstance is kept as menu_index and used as the parent index when reading
 * InnerMenuDT rows from the local database. getMessage builds the list on every resume, and again
 * whenever the event bus delivers a FragmentUpdateMessage between onStart and onStop. A tap goes
 * to InnerMenuListner.openInnerMenu with the tapped entry's index, name and web-view flag,
 * together with menu_index.
 */
package com.garnolor.decibelmobilesolution.Leave.Fragments;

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
import com.garnolor.decibelmobilesolution.Leave.Adapters.LeaveAdapter;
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

public class LeaveFragment extends BaseFragment {

    String title = "";
    /**
     * Parent menu index for the listed entries, taken from the instance argument. It stays 0 when
     * the fragment has no arguments.
     */
    int menu_index = 0;

    @BindView(R.id.listview)
    ListView listview;

    public static LeaveFragment newInstance(int instance, String title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", instance);
        args.putString("TITLE", title);

        LeaveFragment fragment = new LeaveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        final View view = inflater.inflate(R.layout.fragment_pay, container, false);
        ButterKnife.bind(this, view);

        Bundle args = getArguments();
        if (args != null) {

            title = args.getString("TITLE", "");

            menu_index = args.getInt("com.ncapdevi.sample.argsInstance", 0);

        }

        return view;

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

    @Override
    public void onResume() {
        super.onResume();

        ((MainActivity) (getActivity())).setTitleBar(title, true, false, LeaveFragment.this, true);

        // Called directly with null so the list loads on every resume without waiting for an
        // event. The message argument is never read.
        getMessage(null);

    }

    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage) {

        final ArrayList<InnerMenuDT> arrayList = new ArrayList<>();
        arrayList.clear();

        // The index is turned into a string to match the parentMenuIndex column, so an index of 5
        // queries parentMenuIndex = "5".
        arrayList.addAll(DataSupport.where("parentMenuIndex = ?", "" + menu_index).find(InnerMenuDT.class));

        if (arrayList.size() > 0) {

            // newInstance sets LeaveAdapter's static activity before EasyAdapter builds the rows.
            listview.setAdapter(new EasyAdapter(getActivity(), LeaveAdapter.newInstance(getActivity()), arrayList));

        } else {

            ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available, new LabelsController().something_went_wrong);
        }

        // The listener is attached in both branches and uses the same arrayList that the adapter
        // shows, so position indexes the tapped entry directly.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Any exception while opening the menu is logged. The logs run only after
                // openInnerMenu returns.
                try {
                    // The entry's web-view flag is passed through unchanged, so openInnerMenu
                    // decides how the entry opens.
                    InnerMenuListner.openInnerMenu(getActivity(), arrayList.get(position).getMenuIndex(), arrayList.get(position).getMenuName(), menu_index, arrayList.get(position).getIsOpenInWebView());

                    Log.d("InnerMenuList1", String.valueOf(arrayList.get(position).getMenuIndex()));
                    Log.d("InnerMenuList2", String.valueOf(arrayList.get(position).getMenuName()));
                    Log.d("InnerMenuList3", String.valueOf(arrayList.get(position).getIsOpenInWebView()));
                    Log.d("InnerMenuList4", String.valueOf(menu_index));
                } catch (Exception e) {
                    Log.e("InnerMenuList", "Opening inner menu failed", e);
                }

            }
        });

    }

}
