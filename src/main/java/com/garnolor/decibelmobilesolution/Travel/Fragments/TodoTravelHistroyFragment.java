/*
 * Shows the travel history list for one travel index. newInstance packs a title and menu index
 * into the arguments. onCreateView binds the views, splits an optional travel index off the title
 * and hides the add button and the top button row. onResume sets the title bar and hands the list
 * view and travel index to getTravelHistory from the base class. While the fragment is registered
 * on the global bus (from onCreate to onDestroy), each FragmentUpdateMessage makes getMessage
 * reload every TravelHistoryDT row into the list.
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
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelHistoryDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.TravelServicesFragment;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.Travel.Adapters.TodoTravelHistoryAdapter;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

public class TodoTravelHistroyFragment extends TravelServicesFragment {

    /**
     * Read from the arguments in onCreateView, defaulting to 0 when the key is absent.
     */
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
    /**
     * Stays empty when the title has no comma, and that empty value is what onResume passes to
     * getTravelHistory.
     */
    private String travelIndex="";
    @BindView(R.id.top_btns)
    LinearLayout top_btns;

    /**
     * Puts the menu index and title into the arguments under the keys that onCreateView reads
     * back.
     */
    public static TodoTravelHistroyFragment newInstance(int index, String title) {
        Bundle bundle = new Bundle();
        // This key and "TITLE" must match the keys read in onCreateView, or the defaults 0 and ""
        // are used instead.
        bundle.putInt("com.ncapdevi.sample.argsInstance", index);
        bundle.putString("TITLE", title);
        TodoTravelHistroyFragment fragment = new TodoTravelHistroyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.travel, container, false);
        // Binding must come before the visibility calls below, which would otherwise act on null
        // fields.
        ButterKnife.bind(this, v);
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("TITLE", "");
            menu_index = args.getInt("com.ncapdevi.sample.argsInstance", 0);
            // The title may carry the travel index after a comma
            if(title.contains(","))
            {
                // For "Trips,12", travelIndex becomes "12" and title "Trips". Any text after a
                // second comma is ignored. The text after the first comma must be non-empty,
                // because String.split drops trailing empty strings, and "Trips," would make index
                // 1 out of range.
                travelIndex=title.split(",")[1];
                title=title.split(",")[0];
            }
        }  tv_addnew.setVisibility(View.GONE);
        // The add button and the top buttons are hidden whatever the arguments hold.
        top_btns.setVisibility(View.GONE);

        Logger.d("travelindex="+travelIndex);
        return v;
    }

    @Override
    public void onResume() {
        // The next line casts the host to MainActivity, so this fragment must be shown inside that
        // activity. It runs on every resume, so the list is requested again whenever the user
        // comes back.
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, true, false,this, true);
        getTravelHistory(listview,travelIndex);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Runs for each FragmentUpdateMessage while registered. It ignores the message's contents and
     * loads every stored TravelHistoryDT row, without filtering by travelIndex.
     */
    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage message) {
        try {
            ArrayList<TravelHistoryDT> mArrayList = new ArrayList<>();
            mArrayList.clear();
            mArrayList.addAll(DataSupport.findAll(TravelHistoryDT.class));
            // With an empty table the adapter is removed, so rows shown earlier are cleared.
            if (mArrayList.size() > 0) {
                // A fresh adapter is built on each message, with the row adapter tied to the
                // static MainActivity.activity.
                easyAdapter = new EasyAdapter(getContext(), TodoTravelHistoryAdapter.newInstance(MainActivity.activity), mArrayList);
                listview.setDivider(null);
                listview.setAdapter(easyAdapter);
                easyAdapter.notifyDataSetChanged();
            } else {
                listview.setAdapter(null);
            }
            // Item clicks are accepted but do nothing.
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                }
            });
        } catch (Exception e) {
            // Any failure in the query or the adapter setup is printed and swallowed, leaving the
            // list as it was.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus stops delivering to this fragment
        // once it is destroyed.
        GlobalBus.getBus().unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering before onCreateView means a message that arrives before the list is bound
        // meets a null listview. The catch in getMessage swallows that failure.
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
