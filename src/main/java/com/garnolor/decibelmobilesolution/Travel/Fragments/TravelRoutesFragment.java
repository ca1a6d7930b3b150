/*
 * A list screen for travel routes. newInstance packs a menu index and a title into the fragment
 * arguments, and onCreateView reads them back after binding the views. onResume sets the title
 * bar, deletes every locally stored TravelExpenseLocalFormDT row, and calls the inherited
 * getRoutes with the list view and the index. The list itself is filled only when a
 * FragmentUpdateMessage arrives on the global bus; the handler then reads all TravelGetRoutesDT
 * rows through LitePal. The fragment registers on the bus in onCreate and unregisters in
 * onDestroy, so it receives messages for its whole lifetime, not only while visible.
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
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelExpenseLocalFormDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelGetRoutesDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.TravelServicesFragment;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.Travel.Adapters.TravelRoutesAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

public class TravelRoutesFragment extends TravelServicesFragment {
    EasyAdapter easyAdapter;
    /**
     * Each newInstance call overwrites this, so it always points at the most recently created
     * instance.
     */
    static public TravelRoutesFragment fragment;
    /**
     * Read from the arguments in onCreateView and passed as text to getRoutes; it stays 0 when no
     * arguments were set.
     */
    int menu_index=0;
    String title="";




    /**
     * ButterKnife fills these fields during onCreateView; they are null before that call and after
     * unbinding.
     */
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.tv_addnew)
    FloatingActionButton tv_addnew;
    @BindView(R.id.aproved)
    TextView aproved;
    @BindView(R.id.draft)
    TextView draft;
    @BindView(R.id.pending)
    TextView pending;
    @BindView(R.id.rl_container)
    RelativeLayout rl_container;
    @BindView(R.id.top_btns)
    LinearLayout top_btns;


    /**
     * The two argument keys must match the keys read in onCreateView, or the fragment silently
     * falls back to index 0 and an empty title.
     */
    public static TravelRoutesFragment newInstance(int instance, String _title) {
        Bundle fragmentArguments = new Bundle();
        fragmentArguments.putInt("com.ncapdevi.sample.argsInstance", instance);
        fragmentArguments.putString("TITLE", _title);
        fragment = new TravelRoutesFragment();
        fragment.setArguments(fragmentArguments);
        return fragment;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View view = inflater.inflate(R.layout.travel, container, false);
        // Binding has to follow inflation, because it looks each id up inside the inflated view.
        ButterKnife.bind(this, view);

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            title=bundle.getString("TITLE", "");
            menu_index = bundle.getInt("com.ncapdevi.sample.argsInstance", 0);
        }
        // The add button and the top buttons exist in the shared travel layout but are hidden on
        // this screen.
        tv_addnew.setVisibility(View.GONE);
        top_btns.setVisibility(View.GONE);
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title,true,false,this,true);
        // Runs on every resume, so any locally held expense form rows are cleared each time the
        // user returns to this list.
        DataSupport.deleteAll(TravelExpenseLocalFormDT.class);
        setData();
    }


    public void setData() {
        // The index is sent as a string; for example, a menu index of 3 becomes "3".
        getRoutes(listview,String.valueOf( menu_index));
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
     * Any update message triggers a full reload from the local TravelGetRoutesDT table, whatever
     * the message contains.
     */
    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage) {
        try {
            ArrayList<TravelGetRoutesDT> list=new ArrayList<>();
            list.clear();
            // A new list is filled on each message, so the adapter never shares a list with an
            // earlier call.
            list.addAll(DataSupport.findAll(TravelGetRoutesDT.class));
            // With zero rows the adapter is not replaced, so the list view keeps whatever adapter
            // it had before.
            if (list.size()>0) {
                // EasyAdapter takes the row holder class that TravelRoutesAdapter.newInstance
                // returns and builds one holder for each visible row.
                easyAdapter = new EasyAdapter<TravelGetRoutesDT>(getContext(), TravelRoutesAdapter.newInstance(MainActivity.activity), list);
                listview.setDivider(null);
                listview.setAdapter(easyAdapter);
                easyAdapter.notifyDataSetChanged();
            }

            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; without it the bus would keep delivering
        // messages to a destroyed fragment.
        GlobalBus.getBus().unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GlobalBus.getBus().register(this);
    }

}
