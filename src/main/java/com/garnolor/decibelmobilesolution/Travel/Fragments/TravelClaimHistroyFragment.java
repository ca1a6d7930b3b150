/*
 * Shows the claim history for one travel and one travel claim. newInstance packs a title and menu
 * index into the arguments. onCreateView binds the views, splits two indices off a comma-separated
 * title and hides the add button and the top button row. onResume sets the title bar and passes
 * the list view and both indices to getTravelClaimHistory from the base class. While the fragment
 * is registered on the global bus (from onCreate to onDestroy), each FragmentUpdateMessage makes
 * getMessage reload every stored TravelClaimHistoryDT row into the list.
 */
package com.garnolor.decibelmobilesolution.Travel.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelClaimHistoryDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.TravelServicesFragment;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.Travel.Adapters.TravelClaimHistoryAdapter;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

public class TravelClaimHistroyFragment extends TravelServicesFragment {

    int menu_index = 0;
    String title = "";
    EasyAdapter easyAdapter;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.tv_addnew)
    FloatingActionButton tv_addnew;
    @BindView(R.id.rl_container)
    RelativeLayout rl_container;
    @BindView(R.id.draft)
    TextView draft;
    @BindView(R.id.aproved)
    TextView aproved;
    @BindView(R.id.pending)
    TextView pending;
    private String travelIndex="";
    /**
     * Like travelIndex, it stays empty when the title has no comma, and onResume passes it on as
     * is.
     */
    private String travelClaimIndex="";
    @BindView(R.id.top_btns)
    LinearLayout top_btns;

    /**
     * Puts the menu index and title into the arguments under the keys that onCreateView reads
     * back.
     */
    public static TravelClaimHistroyFragment newInstance(int index, String title) {
        Bundle bundle = new Bundle();
        // These keys must match the ones read back in onCreateView.
        bundle.putInt("com.ncapdevi.sample.argsInstance", index);
        bundle.putString("TITLE", title);
        TravelClaimHistroyFragment fragment = new TravelClaimHistroyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.travel, container, false);
        // Must run before tv_addnew and top_btns are used below, since they are null until bound.
        ButterKnife.bind(this, v);
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("TITLE", "");
            menu_index = args.getInt("com.ncapdevi.sample.argsInstance", 0);
            // The title may carry the travel and travel claim indices after commas
            if(title.contains(","))
            {
                travelIndex=title.split(",")[1];
                // For "Claims,7,3", travelIndex becomes "7", travelClaimIndex "3" and title
                // "Claims". Once the title holds any comma, it needs three pieces, and the last
                // must be non-empty. "Claims,7" or "Claims,7," leaves index 2 out of range and
                // throws here uncaught.
                travelClaimIndex=title.split(",")[2];
                title=title.split(",")[0];
            }
        }
        // Both the add button and the top button row are hidden in every case.
        tv_addnew.setVisibility(View.GONE);
        top_btns.setVisibility(View.GONE);
        Logger.d("travelindex="+travelIndex+":travelclaimIndex"+travelClaimIndex);
        return v;
    }

    @Override
    public void onResume() {
        // The next line casts the host to MainActivity, so the fragment only works inside that
        // activity.
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, true, false, this,true);
        // Called on every resume with both indices, which are empty strings when the title carried
        // no comma.
        getTravelClaimHistory(listview,travelIndex,travelClaimIndex);
    }

    @Override
     public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage message) {
        try {
            ArrayList<TravelClaimHistoryDT> mArrayList = new ArrayList<>();
            mArrayList.clear();
            mArrayList.addAll(DataSupport.findAll(TravelClaimHistoryDT.class));
            // With an empty table the list adapter is removed, so rows shown earlier disappear.
            if (mArrayList.size() > 0) {
                // A new adapter is created on each message, and its row adapter gets the static
                // MainActivity.activity.
                easyAdapter = new EasyAdapter(getContext(), TravelClaimHistoryAdapter.newInstance(MainActivity.activity), mArrayList);
                listview.setDivider(null);
                listview.setAdapter(easyAdapter);
                easyAdapter.notifyDataSetChanged();
            } else {
                listview.setAdapter(null);
            }
            // The click listener is set on every reload, but its body is empty.
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                }
            });
        } catch (Exception e) {
            // Failures in the query or the adapter setup are only printed, so the previous list
            // stays on screen.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate, so the bus drops this fragment when it is
        // destroyed.
        GlobalBus.getBus().unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before the view exists, so a message arriving before onCreateView
        // finds listview null. getMessage's catch absorbs that error.
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
