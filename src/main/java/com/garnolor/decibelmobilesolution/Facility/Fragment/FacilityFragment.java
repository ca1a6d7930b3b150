/*
 * Shows the inner menu entries whose parent index matches the index given at creation, read from
 * the local LitePal store, in a list whose rows each open their entry. newInstance packs the index
 * and title into the arguments, and onCreateView reads them back. onResume then sets the title bar
 * and loads the list. The same load runs again for each FragmentUpdateMessage posted on the global
 * bus while the fragment sits between onStart and onStop.
 */
package com.garnolor.decibelmobilesolution.Facility.Fragment;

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
import com.garnolor.decibelmobilesolution.Expense.Adapters.ExpenseAdapter;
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

/**
 * FacilityFragment is a class used to populate facility data.
 */

public class FacilityFragment extends BaseFragment {

    /**
     * Parent index used to filter the menu rows; it stays 0 when the fragment has no arguments.
     */
    int menu_index = 0;
    String title = "";
    @BindView(R.id.listview)
    ListView listview;

    /**
     * Instantiates a new Facility fragment.
     */
    public FacilityFragment() {
    }

    /**
     * Create new instance of FacilityFragment.
     *
     * @param argsInstance the args instance
     * @param title        the title
     * @return the facility fragment
     */
    public static FacilityFragment newInstance(int argsInstance, String title) {
        Bundle args = new Bundle();
        // These keys must match the ones read in onCreateView, or the fragment silently falls back
        // to index 0 and an empty title.
        args.putInt("com.ncapdevi.sample.argsInstance", argsInstance);
        args.putString("TITLE", title);

        FacilityFragment fragment = new FacilityFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Reuses the fragment_pay layout; R.id.listview is the only view this class binds from it.
        View view = inflater.inflate(R.layout.fragment_pay, container, false);

        // Binding must happen here, before onResume calls getMessage, which touches listview.
        ButterKnife.bind(this, view);

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            title = bundle.getString("TITLE", "");
            menu_index = bundle.getInt("com.ncapdevi.sample.argsInstance", 0);
        }

        return view;
    }

    /**
     * The host activity must be a MainActivity, because this method casts it before setting the
     * title bar.
     */
    @Override
    public void onResume() {
        super.onResume();

        ((MainActivity) getActivity()).setTitleBar(title, true, false, this, true);

        // Loads on every resume, so coming back to this screen picks up rows changed while it was
        // away; the event argument is not read.
        getMessage(null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered here and removed in onStop, so bus messages reach the fragment only while it
        // is started, and each register has one matching unregister.
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        GlobalBus.getBus().unregister(this);
    }

    /**
     * Show events in appropriate subscriber of fragments using GlobalBus.
     *
     * @param event the update message, may be null.
     */
    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage event) {

        final ArrayList<InnerMenuDT> list = new ArrayList<>();
        list.clear();
        // The index is bound as a string argument, so index 3 runs the query "parentMenuIndex = ?"
        // with "3"; rows are shown in the order LitePal returns them.
        list.addAll(DataSupport.where("parentMenuIndex = ?", "" + menu_index).find(InnerMenuDT.class));

        // With no rows, MainActivity's errorHandling shows its no-data labels on the list instead
        // of setting an adapter.
        if (list.size() > 0) {
            listview.setAdapter(new EasyAdapter<InnerMenuDT>(
                    getActivity(),
                    ExpenseAdapter.newInstance(getActivity()),
                    list));
        } else {
            ((MainActivity) getActivity()).errorHandling(listview,
                    new LabelsController().no_data_available,
                    new LabelsController().no_expense_posted);
        }

        // The listener captures this call's list, so positions match the rows loaded here. Each
        // reload installs a new listener. Any exception while opening is logged.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Passes the row's own index and name, this fragment's index as the parent,
                    // and the row's getIsOpenInWebView value.
                    InnerMenuListner.openInnerMenu(getActivity(),
                            (list.get(position)).getMenuIndex(), (list.get(position)).getMenuName(),
                            menu_index, (list.get(position)).getIsOpenInWebView());
                } catch (Exception e) {
                    Log.e("InnerMenuList", "Opening inner menu failed", e);
                }
            }
        });
    }
}
