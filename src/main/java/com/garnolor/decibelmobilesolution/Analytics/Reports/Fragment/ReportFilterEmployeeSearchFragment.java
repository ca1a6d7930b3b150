/*
 * Lists every stored employee row and saves the tapped employee as the default value of one report
 * filter, then returns to the previous screen. The filter index arrives as the int argument, and
 * the whole TITLE string becomes the title bar text. onResume draws the list directly through
 * getMessage, and the bus registration in onStart and onStop lets a FragmentUpdateMessage redraw
 * it while the fragment is started.
 */
package com.garnolor.decibelmobilesolution.Analytics.Reports.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.decibelmobilesolution.Analytics.Reports.Adapter.ReportFilterEmployeeSearchAdapter;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.EmployeeListDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ReportFilterDefaultValueDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.ReportServicesFragment;
import com.garnolor.decibelmobilesolution.R;

import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

public class ReportFilterEmployeeSearchFragment extends ReportServicesFragment {
    @BindView(R.id.listview)
    ListView listview;
    String title = "";
    int filter_index = 0;
    public static ReportFilterEmployeeSearchFragment newInstance(int instance,String title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", instance);
        args.putString("TITLE", title);
        ReportFilterEmployeeSearchFragment fragment = new ReportFilterEmployeeSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_pay, container, false);
        ButterKnife.bind(this, view);
        Bundle args = getArguments();
        if (args != null) {
            // TITLE is used whole here, with no comma splitting.
            title = (args.getString("TITLE", ""));
            int instance = args.getInt("com.ncapdevi.sample.argsInstance", 0);
            filter_index = instance;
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
    public void onResume()
    {
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, true, false, this, true);
        // Passing null works because getMessage never reads its parameter.
        getMessage(null);
    }

    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage) {
        final ArrayList<EmployeeListDT> list = new ArrayList<>();
        // Every EmployeeListDT row is shown; nothing narrows the list by filter or search text
        // here.
        list.addAll(DataSupport.findAll(EmployeeListDT.class));
        //Create an adapter
        if (list.size() > 0) {
            listview.setAdapter(new EasyAdapter<EmployeeListDT>(getActivity(),ReportFilterEmployeeSearchAdapter.newInstance(getActivity()), list));
        }else{
            ((MainActivity) getActivity()).errorHandling(listview,new LabelsController().no_data_available,new LabelsController().something_went_wrong);
        }
        // Positions index the same list the adapter was built from, so a tap maps directly to its
        // employee row.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The saved row pairs the filter index with the employee's name as its value and
                // the employee's index as its detail index.
                ReportFilterDefaultValueDT reportFilterDefaultValueDT = new ReportFilterDefaultValueDT(String.valueOf(filter_index),list.get(position).getEmployeeName(),list.get(position).getEmployeeIndex());
                // LitePal's saveOrUpdate overwrites every row already matching this filterIndex,
                // or saves a new one when none match. The filter therefore holds one employee
                // choice instead of the toggled set kept by the detail screen.
                reportFilterDefaultValueDT.saveOrUpdate("filterIndex = ?",String.valueOf(filter_index));
                ((MainActivity) Objects.requireNonNull(getActivity())).mNavController.popFragment();
            }
        });
    }
}
