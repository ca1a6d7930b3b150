/*
 * Shows the child menu entries of one parent menu and opens the entry the user taps. The int
 * passed to newInstance is kept as menu_index and used as the parentMenuIndex filter on stored
 * InnerMenuDT rows. onResume renders the list at once by calling getMessage with a null event. Any
 * FragmentUpdateMessage on the global bus renders it again while the fragment is started, between
 * onStart and onStop. A tap passes the entry's index, name and web view flag, together with this
 * parent index, to InnerMenuListner.
 */
package com.garnolor.decibelmobilesolution.Expense.Fragments;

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
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

public class ExpenseFragment extends BaseFragment {

    String title = "";
    int menu_index = 0;
    @BindView(R.id.listview)
    ListView listview;


    public static ExpenseFragment newInstance(int instance, String title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", instance);
        args.putString("TITLE", title);
        ExpenseFragment fragment = new ExpenseFragment();
        fragment.setArguments(args);
        return fragment;

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_pay, container, false);


        ButterKnife.bind(this, rootView);
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("TITLE", "");
            // Reads the same argument key that newInstance writes and falls back to 0 when it is
            // missing.
            menu_index = args.getInt("com.ncapdevi.sample.argsInstance", 0);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, true, false, this, true);
        // getMessage never reads its event argument, so passing null is enough to force a render
        // here.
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
        final List<InnerMenuDT> list = new ArrayList<>();
        list.clear();
        // The int index is turned into a string for the query, e.g. 3 becomes "3"; only rows whose
        // parentMenuIndex equals it are loaded.
        list.addAll(DataSupport.where("parentMenuIndex = ?", menu_index + "").find(InnerMenuDT.class));
        // An empty result shows MainActivity's no-data message in place of the list, and no
        // adapter is set.
        if (list.size() > 0) {

            EasyAdapter easyAdapter = new EasyAdapter<InnerMenuDT>(getActivity(), ExpenseAdapter.newInstance(getActivity()), list);
            listview.setAdapter(easyAdapter);
        } else {
            ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available, new LabelsController().no_expense_posted);
        }
        // The click handler reads the same final list the adapter shows, so the position maps to
        // the visible entry. Failures while opening are logged.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    InnerMenuListner.openInnerMenu(getActivity(), list.get(position).getMenuIndex(),
                            list.get(position).getMenuName(), menu_index, list.get(position).getIsOpenInWebView());
                    Logger.d("expense_isFormClaimDraft" + list.get(position).getMenuIndex() + " : " + list.get(position).getMenuName() + " : " + menu_index);
                } catch (Exception ex) {
                    Log.e("InnerMenuList", "Opening inner menu failed", ex);
                }
            }
        });
    }

}
