package com.garnolor.decibelmobilesolution.PersonalInfo.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.InnerMenuDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.InnerMenuListner;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.ProfileServicesFragment;
import com.garnolor.decibelmobilesolution.PersonalInfo.Adapters.PersonalDetailAdapter;
import com.garnolor.decibelmobilesolution.R;
import com.ncapdevi.fragnav.FragNavTransactionOptions;

import java.util.ArrayList;

import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

/**
 * Personal details menu of the EDM module. It lists the profile sections stored as second-tier
 * inner menus of the menu given to newInstance; a tapped section opens in ProfileFragment (or in
 * the web portal when the section is marked for it). A menu without sections is itself a section,
 * and this screen is replaced by its ProfileFragment.
 */
public class PersonalDetailFragment extends ProfileServicesFragment {

    ListView listview;
    String title = "";
    int menu_index = 0;

    public static PersonalDetailFragment newInstance(int instance, String title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", instance);
        args.putString("TITLE", title);
        PersonalDetailFragment fragment = new PersonalDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_pay, container, false);
        listview = rootView.findViewById(R.id.listview);
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("TITLE", "");
            menu_index = args.getInt("com.ncapdevi.sample.argsInstance", 0);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, true, false, this, true);
        loadSections();
    }

    private void loadSections() {
        final ArrayList<InnerMenuDT> list = new ArrayList<>(DataSupport.where("parentMenuIndex = ?", "" + menu_index).find(InnerMenuDT.class));
        if (list.size() == 0) {
            // Posted so the swap happens after this resume has finished.
            listview.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        ((MainActivity) MainActivity.activity).mNavController.replaceFragment(ProfileFragment.newInstance(menu_index, title),
                                FragNavTransactionOptions.newBuilder().customAnimations(0, 0).build());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            return;
        }
        listview.setVisibility(View.VISIBLE);
        listview.setAdapter(new EasyAdapter(getActivity(), PersonalDetailAdapter.newInstance(getActivity()), list));
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InnerMenuDT section = list.get(position);
                try {
                    if (menu_index == AppConstants.EDM_MENU_INDEX_INDEX) {
                        // The module's own menus (changes, scan, report, sections) go through its dispatcher.
                        InnerMenuListner.openInnerMenu(getActivity(), section.getMenuIndex(), section.getMenuName(), menu_index, section.getIsOpenInWebView());
                    } else if ("1".equals(section.getIsOpenInWebView())) {
                        AppHelper.callAuthenticatePortal(getActivity(), "" + section.getMenuIndex(), "" + section.getMenuName(), "0");
                    } else {
                        ((MainActivity) getActivity()).mNavController.pushFragment(ProfileFragment.newInstance(section.getMenuIndex(), section.getMenuName()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
