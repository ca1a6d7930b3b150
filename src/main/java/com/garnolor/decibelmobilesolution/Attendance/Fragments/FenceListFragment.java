/*
 * Shows the stored geofence locations in a searchable list and lets the user pick one.
 * onCreateView reads the title and menu index from the arguments, reveals the search bar and calls
 * getGeoFenceLocation. The fragment listens on GlobalBus between onStart and onStop, and each
 * FragmentUpdateMessage it receives rebuilds the list from the FencingDT rows held in LitePal. The
 * search watcher, the adapter and the click handler created there all share two lists: the full
 * rows and the filtered copy that the adapter displays. A tap matches the shown row back to the
 * full rows by fence number and location index, then passes both values to updateDefaultFence.
 */
package com.garnolor.decibelmobilesolution.Attendance.Fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.decibelmobilesolution.Attendance.Adapters.FenceListAdapter;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.FencingDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.AttendanceServicesFragment;
import com.garnolor.decibelmobilesolution.R;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

public class FenceListFragment extends AttendanceServicesFragment {
    @BindView(R.id.listview)
    ListView listview;
    private EasyAdapter easyAdapter;
    private TextWatcher searchWatcher;
    @BindView(R.id.search_bar)
    EditText search_bar;
    /**
     * Screen title, read from the "TITLE" argument and passed to the title bar on each resume.
     */
    String title ="";
    /**
     * Index from the instance argument; it stays 0 when no arguments are set.
     */
    int menu_index= 0;
    /**
     * Packs the instance index and title into the arguments Bundle, which onCreateView reads back.
     */
    public static FenceListFragment newInstance(int instance, String title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance",  instance);
        args.putString("TITLE", title);

        FenceListFragment fragment = new FenceListFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_pay, container, false);
        ButterKnife.bind(
                this, rootView);
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("TITLE","");
            menu_index = args.getInt("com.ncapdevi.sample.argsInstance",  0);

        }
        // The search bar is made visible here, but it filters nothing until getMessage installs a
        // watcher.
        search_bar.setVisibility(View.VISIBLE);
        // Loading starts here; the list itself is filled only when a FragmentUpdateMessage arrives
        // on the bus.
        getGeoFenceLocation();



        return rootView;

    }

    /**
     * Refreshes the title bar each time the fragment returns; the cast requires the host activity
     * to be a MainActivity, or it throws ClassCastException.
     */
    @Override public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, true,false, FenceListFragment.this,true);

    }




    @Override public void onStart() {
        super.onStart();
        // Registered here and removed in onStop, so bus events reach getMessage only while the
        // fragment is started.
        GlobalBus.getBus().register(this);

    }

    @Override public void onStop() {
        super.onStop();
        // Any exception from unregistering is swallowed, so onStop still completes.
        try {
            GlobalBus.getBus().unregister(this);
        }
        catch (Exception e) {
        }

    }


    /**
     * The message content is not read: every FragmentUpdateMessage reloads all rows and replaces
     * the watcher, the adapter and the click listener.
     */
    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage) {
            // arrayList keeps the full rows and filterlist the rows on screen; both are final
            // locals captured by the watcher and click listener, which ties them to this call's
            // adapter.
            final ArrayList<FencingDT> arrayList = new ArrayList<FencingDT>();
        final   ArrayList<FencingDT> filterlist = new ArrayList<FencingDT>();
            arrayList.clear();


                arrayList.addAll(DataSupport.findAll(FencingDT.class));
                Logger.d("size:"+DataSupport.findAll(FencingDT.class).size());
                for (FencingDT appSettingsDT : DataSupport.findAll(FencingDT.class)) {
                    Logger.d("listitem:" + appSettingsDT.getFenceNo()+":"+appSettingsDT.getLocationIndex()+":"+appSettingsDT.getLocationName()+":"+appSettingsDT.getIsDefaultLocation());

                }
                filterlist.clear();
                    for (int i = 0; i < arrayList.size(); i++) {
                        // Copies every row into filterlist before any search, so the first display
                        // also includes rows with an empty or "-" name, which the watcher later
                        // drops.
                        filterlist.add(new FencingDT(arrayList.get(i).getFenceNo(),
                                arrayList.get(i).getLocationIndex(), arrayList.get(i).getLocationName(),
                                arrayList.get(i).getP1Lat(), arrayList.get(i).getP1Long(),
                                arrayList.get(i).getP2Lat(), arrayList.get(i).getP2Long(),
                                arrayList.get(i).getRadius(), arrayList.get(i).getIsDefaultLocation()));

                    }


            // Removes the watcher from the previous message, so only the newest one edits the
            // lists that its own adapter shows.
            if (searchWatcher != null) {
                search_bar.removeTextChangedListener(searchWatcher);
            }
            searchWatcher = new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {

                    // Rebuilds the shown list on each keystroke from the full rows, keeping rows
                    // whose name contains the text with case ignored; e.g. typing "ma" keeps "Main
                    // Gate", since "MAIN GATE" contains "MA". An empty search keeps every row with
                    // a real name.
                    filterlist.clear();
                    for (FencingDT model : arrayList) {
                        if  (model.getLocationName().toUpperCase().contains(String.valueOf(s.toString().toUpperCase()))) {
                            if (!model.getLocationName().isEmpty()&&!model.getLocationName().equals("-")) {
                                filterlist.add(new FencingDT(model.getFenceNo(),
                                        model.getLocationIndex(), model.getLocationName(),
                                        model.getP1Lat(), model.getP1Long(),
                                        model.getP2Lat(), model.getP2Long(),
                                        model.getRadius(), model.getIsDefaultLocation()));
                            }
                        }
                    }

                    // filterlist is the same list object the adapter was given, so notifying is
                    // enough to redraw.
                    easyAdapter.notifyDataSetChanged();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            search_bar.addTextChangedListener(searchWatcher);

            // The adapter wraps filterlist itself, not a copy, so the watcher's edits appear after
            // notifyDataSetChanged.
            easyAdapter = new EasyAdapter<FencingDT>(getActivity(), FenceListAdapter.newInstance(getActivity()), filterlist);

                listview.setAdapter(easyAdapter);

                listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        try
                        {
                            // position indexes filterlist, which is what the adapter shows, so the
                            // lookup reads from the filtered list.
                            if (filterlist.size() > 0)
                            {
                                for (int i =0 ; i <arrayList.size() ; i++)
                                {
                                    // A row matches only when both fence number and location index
                                    // are equal; each matching full row triggers one
                                    // updateDefaultFence call.
                                    if (filterlist.get(position).getFenceNo().equals(arrayList.get(i).getFenceNo())&&
                                            filterlist.get(position).getLocationIndex().equals(arrayList.get(i).getLocationIndex()))
                                    {
                                        Logger.d("listValue:"+filterlist.get(position).getLocationIndex()+":"+filterlist.get(position).getFenceNo()+":"+filterlist.get(position).getLocationName());
                                        updateDefaultFence(listview,filterlist.get(position).getLocationIndex(),filterlist.get(position).getFenceNo());

                                    }
                                }
                            }

                        }
                        catch (Exception e)
                        {
                            // A failure during lookup or update is only printed, and the tap then
                            // has no further effect.
                            e.printStackTrace();
                        }
                    }
                });







    }

    /**
     * Drops entries whose fence number equals, case ignored, that of an element the set already
     * holds and compares them against.
     */
    private List<FencingDT> uniqueLocation(List<FencingDT> filterlist) {
        Set<FencingDT> set = new TreeSet<FencingDT>(
                new Comparator<FencingDT>() {

                    public int compare(FencingDT o1, FencingDT o2) {
                        // Returning 0 makes the TreeSet treat the new element as already present
                        // and drop it; any other pair returns 1, placing the new element after the
                        // one it is compared with, so kept elements stay in list order.
                        if (o1.getFenceNo().equalsIgnoreCase(o2.getFenceNo())) {
                            return 0;
                        }
                        return 1;
                    }
                });

        set.addAll(filterlist);
        return new ArrayList<FencingDT>(set);
    }


}
