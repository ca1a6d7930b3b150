/*
 * Shows the posting history of one expense claim. The TITLE argument carries both the screen title
 * and the claim index, separated by a comma. onCreateView splits it, stores the index in the
 * static ClaimIndex and requests the history for that claim. The rows are drawn in getMessage,
 * which reads every stored ExpensePostedHistoryDT when a FragmentUpdateMessage arrives on the
 * global bus while the fragment is started.
 */
package com.garnolor.decibelmobilesolution.Expense.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ExpensePostedHistoryDT;
import com.garnolor.decibelmobilesolution.Expense.Adapters.ExpensePostedHistoryAdapter;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.ExpenseServicesFragment;
import com.garnolor.decibelmobilesolution.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

public class ExpenseHistoryFragment extends ExpenseServicesFragment {


    @BindView(R.id.listview)
    ListView listview;

    /**
     * Static, so it is shared across instances and keeps the claim index parsed last.
     */
    public static String ClaimIndex = "";


    public static ExpenseHistoryFragment newInstance(int instance, String title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", instance);
        args.putString("TITLE", title);
        ExpenseHistoryFragment fragment = new ExpenseHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }


    String title = "";

    public EasyAdapter easyAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_pay, container, false);
        ButterKnife.bind(this, rootView);

        Bundle args = getArguments();
        if (args != null) {
            // TITLE must hold at least one comma: the text before it is the title and the text
            // between the first and second comma is the claim index. For example, "Travel,42"
            // gives the title Travel and the index 42. Without a comma, index 1 throws
            // ArrayIndexOutOfBoundsException.
            ClaimIndex = args.getString("TITLE", "").split(",")[1];
            title = args.getString("TITLE", "").split(",")[0];
        }

        // Runs on every view creation, so coming back to this screen requests the history again.
        getExpensePostedHistory(listview, ClaimIndex);
        return rootView;

    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, true, false, this, true);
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

        final List<ExpensePostedHistoryDT> list = new ArrayList<>();
        // Builds a new adapter from every stored history row on each event; with no rows,
        // MainActivity's no-data message replaces the list.
        list.addAll(DataSupport.findAll(ExpensePostedHistoryDT.class));
        if (list.size() > 0) {
            easyAdapter = new EasyAdapter<ExpensePostedHistoryDT>(getActivity(), ExpensePostedHistoryAdapter.newInstance(getActivity()), list);
            listview.setAdapter(easyAdapter);
        } else {
            ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available, new LabelsController().select_expense_nature);
        }
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
        try {
            // Pausing this screen sets ExpensePostedListFragment's static refresh flag to false,
            // and any exception is swallowed.
            ExpensePostedListFragment.isRefreshRequired = false;
        } catch (Exception ex) {

        }
    }
}
