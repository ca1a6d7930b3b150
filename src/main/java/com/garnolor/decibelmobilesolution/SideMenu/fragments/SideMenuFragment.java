package com.garnolor.decibelmobilesolution.SideMenu.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.SideMenuDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.SideMenuServicesFragment;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.SideMenu.adapters.SideMenuExpandablesAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

/**
 * The navigation drawer of MainActivity: the stored SideMenuDT groups in an expandable list, the
 * same rows as the More screen. Opening the drawer asks the server for a fresh side menu, and the
 * list is redrawn from the database when that arrives.
 */
public class SideMenuFragment extends SideMenuServicesFragment {

    /**
     * The drawer instance once attached. It starts as a detached instance so that adapters can
     * read labels through it even when no drawer is shown.
     */
    public static SideMenuFragment currFragment = new SideMenuFragment();

    private DrawerLayout mDrawerLayout;
    private View mFragmentContainerView;
    private ExpandableListView listView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        currFragment = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_side_menu_drawer, container, false);
        listView = view.findViewById(R.id.listview);
        updateAdapter();
        return view;
    }

    /**
     * Called by MainActivity with the id of this fragment's container and the activity's drawer.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout) {
        mFragmentContainerView = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;
        mDrawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                getSideMenu(true);
            }
        });
    }

    public boolean isDrawerOpen() {
        return mDrawerLayout != null && mFragmentContainerView != null && mDrawerLayout.isDrawerOpen(mFragmentContainerView);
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
    public void getMessage(Events.FragmentUpdateMessage message) {
        updateAdapter();
    }

    public void updateAdapter() {
        if (listView == null || getActivity() == null) {
            return;
        }
        ArrayList<SideMenuDT> sideMenuList = new ArrayList<>(DataSupport.findAll(SideMenuDT.class));
        listView.setAdapter(new SideMenuExpandablesAdapter(getActivity(), sideMenuList));
    }
}
