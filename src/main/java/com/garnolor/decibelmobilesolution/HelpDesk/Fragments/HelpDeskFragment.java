/*
 * Shows the inner help-desk menu entries whose parentMenuIndex equals this fragment's menu_index,
 * reading them from the LitePal table for InnerMenuDT. The list is loaded on every onResume by
 * calling the bus handler directly with null, and again whenever a FragmentUpdateMessage arrives
 * while the fragment is started. Tapping a row passes that entry's index, name and web-view flag
 * to InnerMenuListner.
 */
package com.garnolor.decibelmobilesolution.HelpDesk.Fragments;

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
import com.garnolor.decibelmobilesolution.HelpDesk.Adapter.HelpDeskAdapter;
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

public class HelpDeskFragment extends BaseFragment {
    /**
     * Parent index used to filter the menu rows; 0 when no arguments were given.
     */
    int menu_index = 0;
    String title = "";
    @BindView(R.id.listview)
    ListView listview;

    public static HelpDeskFragment newInstance(int num, String title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", num);
        args.putString("TITLE", title);
        HelpDeskFragment fragment = new HelpDeskFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public HelpDeskFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflates fragment_pay, whose listview id is the one the binding here needs.
        View view = inflater.inflate(R.layout.fragment_pay, container, false);
        ButterKnife.bind(this, view);

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            title = bundle.getString("TITLE", "");
            // The "num" from newInstance becomes the parent index for the query.
            menu_index = bundle.getInt("com.ncapdevi.sample.argsInstance", 0);
        }

        return view;

    }

    @Override
    public void onResume() {

        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, true, false, this, true);
        // Passing null is safe because getMessage never reads its argument; this reloads the rows
        // on every resume.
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
    public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage){
        final ArrayList<InnerMenuDT> list = new ArrayList<>();

        list.clear();
        // The index is concatenated into a string because the where arguments are strings; for
        // example, menu_index 3 gives "parentMenuIndex = ?" with "3".
        list.addAll(DataSupport.where("parentMenuIndex = ?", ""+menu_index).find(InnerMenuDT.class));

        if(list.size() > 0) {
            listview.setAdapter(new EasyAdapter(getActivity(), HelpDeskAdapter.newInstance(getActivity()), list));
            listview.invalidate();
        }else
            ((MainActivity)getActivity()).errorHandling(listview, new LabelsController().no_data_available, new LabelsController().something_went_wrong);

        // The listener is replaced on every reload and captures that call's list, so positions
        // always index the rows just loaded.
        listview.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // Any exception while opening the entry is logged.
                        try{
                            InnerMenuListner.openInnerMenu(getActivity(), list.get(i).getMenuIndex(), list.get(i).getMenuName(), menu_index, list.get(i).getIsOpenInWebView());
                        }catch (Exception e){
                            Log.e("InnerMenuList", "Opening inner menu failed", e);
                        }
                    }
                }
        );
    }
}
