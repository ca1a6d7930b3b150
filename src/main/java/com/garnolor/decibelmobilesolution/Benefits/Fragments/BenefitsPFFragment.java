/*
 * Lists the benefit PF rows of one type, read from the local LitePal database when the view is
 * created, and keeps a static reference to the latest instance. newInstance stores the type and
 * title in the arguments and records the new fragment in the static field; onCreateView reads them
 * back, fills the list once and, on success, tells the activity to show its data, while onDestroy
 * releases the static reference.
 */
package com.garnolor.decibelmobilesolution.Benefits.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.decibelmobilesolution.Benefits.Adapters.BenefitsPFAdapter;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.BenefitPFListDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.BaseFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;

import java.util.ArrayList;

import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

public class BenefitsPFFragment extends BaseFragment {

@BindView(R.id.listview)
ListView listview;

/**
 * Holds the most recently created instance until it is destroyed; each newInstance call replaces it.
 */
public static BenefitsPFFragment fragment;


public static BenefitsPFFragment newInstance(int parent_menu_index, String title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", parent_menu_index);
        args.putString("TITLE", title);
        // Replaces any earlier instance in the static field, so only the newest fragment is
        // reachable through it.
        fragment = new BenefitsPFFragment();
        fragment.setArguments(args);
        return fragment ;
        }

    /**
     * REGION : For Title
     */
    public String title = "";

    /**
     * Row type to list, read from the same argument key that other fragments use for a parent menu
     * index; stays 0 when no arguments were supplied.
     */
    int type = 0;

@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_pay, container, false);
        ButterKnife.bind(this, view);

        Bundle arguments = getArguments();
        if (arguments != null) {
        title = arguments.getString("TITLE", "");
        type = arguments.getInt("com.ncapdevi.sample.argsInstance", 0);

        }
        final ArrayList<BenefitPFListDT> list=new ArrayList<>();
        // The rows are read only here, so rows saved after the view is created appear only once
        // the view is created again.
        list.addAll(DataSupport.where("type = ?", "" + type).find(BenefitPFListDT.class));
        if (list.size()>0) {
        listview.setAdapter(new EasyAdapter<BenefitPFListDT>(getActivity(), BenefitsPFAdapter.newInstance(getActivity()), list));
            ((MainActivity) getActivity()).showData();
        } else {
            ((MainActivity)getActivity()). errorHandling(listview,new LabelsController().no_data_available, new LabelsController().no_loan_posted_found);
        }
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long id) {

            }
        });



        return view;
        }



@Override
public void onStart() {
        super.onStart();


        }


@Override
public void onResume() {
        super.onResume();

        }

@Override
public void onDestroy() {
        super.onDestroy();
        // The identity check stops an older instance that is being destroyed from clearing the
        // reference to a newer one.
        if (fragment == this) {
        fragment = null;
        }
        }
}
