/*
 * Shows the home news stored in the LitePal table NewHomeNewsDT in a ListView through EasyAdapter,
 * with a title taken from the fragment arguments. A filter button narrows the list to one channel,
 * and a cancel button goes back. newInstance stores the arguments and the static instance;
 * onCreateView reads the arguments, binds the views with ButterKnife and loads every stored row.
 * Between onStart and onStop the fragment listens on GlobalBus. There an empty
 * FragmentUpdateMessage sets the selected-channel preference to the first stored channel when none
 * is set yet.
 */
package com.garnolor.decibelmobilesolution.News.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.desmond.asyncmanager.AsyncManager;
import com.desmond.asyncmanager.PersistedTaskRunnable;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ChannelDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.NewHomeNewsDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.NewsDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.NewsServicesFragment;
import com.garnolor.decibelmobilesolution.News.Adapters.NewsAdapter;
import com.garnolor.decibelmobilesolution.R;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

public class NewsFragment extends NewsServicesFragment implements View.OnClickListener {

    @BindView(R.id.listView)
    ListView listview;
    @BindView(R.id.title_container)
    public RelativeLayout title_container;
    @BindView(R.id.btn_cancel)
    public ImageView btn_cancel;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.btn_filter)
    public ImageView btn_filter;

    /**
     * Taken from the instance argument and also used as the first scroll position of the list.
     */
    int menu_index = 0;
    String title = "";
    /**
     * Row the list scrolls to after each load; picking a channel resets it to 0 so the narrowed
     * list starts at the top.
     */
    int position = 0;
    int selectedRow = 0;

    /**
     * Holds the instance most recently built by newInstance; each call replaces it.
     */
    public static NewsFragment fragment;

    public static NewsFragment newInstance(int instance, String title) {
        Bundle arguments = new Bundle();
        // onCreateView reads this key and the TITLE key back, with 0 and "" when they are absent.
        arguments.putInt("com.ncapdevi.sample.argsInstance", instance);
        arguments.putString("TITLE", title);
        fragment = new NewsFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    public NewsFragment() {
        // Required empty public constructor
    }


    public EasyAdapter easyAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_news, container, false);
        // Fills the @BindView fields through NewsFragment_ViewBinding; every use of listview and
        // the buttons below depends on this running first.
        ButterKnife.bind(this, rootView);
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("TITLE", "");
            menu_index = args.getInt("com.ncapdevi.sample.argsInstance", 0);
        }
        position = menu_index;
        listview.setDividerHeight(40);
        tv_title.setText(title);

        btn_filter.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        // An empty channel index loads every stored news row.
        loadNewsData("");


        AsyncManager.runBackgroundTask(new PersistedTaskRunnable<Void,Boolean,Void>(){
            @Override
            public Boolean doLongOperation(Void input) throws InterruptedException {
                return true;
            }
            @Override
            public void callback(Boolean result) {
                result.booleanValue();
            }
        });
        return rootView;
    }

    @Override
    public void onResume() {
        // The host activity has to be a MainActivity, since this cast is not guarded.
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, false, false, NewsFragment.this, false);
    }

    /**
     * The default "0" is not empty, so the call still runs when nothing has been stored. Only a
     * stored empty string skips it.
     */
    public void getNews() {
        if (!Prefs.getString(AppConstants.NEWS_CHANNEL_SELECTED, "0").isEmpty()) {
            getNews(listview, Prefs.getString(AppConstants.NEWS_CHANNEL_SELECTED, "0"));
        }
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


    private void loadNewsData( String ChannelIndex){
        // An empty table shows the no-news message instead of a list. A channel picked in the filter
        // narrows the list to that channel.
        List<NewHomeNewsDT> newsList = new ArrayList<>(ChannelIndex.isEmpty() ? DataSupport.findAll(NewHomeNewsDT.class)
                : DataSupport.where("ChannelIndex = ?", ChannelIndex).find(NewHomeNewsDT.class));

        // A new adapter is built on each load, so a filter replaces the whole list instead of
        // changing the old adapter.
        if (newsList.size() > 0) {
            easyAdapter = new EasyAdapter<>(
                    getActivity(),
                    NewsAdapter.newInstance(getActivity()),
                    newsList);
            listview.setAdapter(easyAdapter);
            try {
                listview.setSelection(position);
            } catch (Exception e){}
        } else {
            ((MainActivity) getActivity()).errorHandling(listview,
                    new LabelsController().no_data_available,
                    new LabelsController().no_news_posted);
        }
    }

    /**
     * Handles only messages with empty text. When channels are stored and none is selected yet, it
     * stores the DropIndex of the first channel, and an existing selection is kept. It does not
     * reload the list, and any exception is dropped.
     */
    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage) {
        if (activityFragmentMessage.getMessage().isEmpty()) {
            try {
                List<ChannelDT> ChannelDTList = DataSupport.findAll(ChannelDT.class);
                if (ChannelDTList.size() > 0) {

                    if(Prefs.getString(AppConstants.NEWS_CHANNEL_SELECTED, "").isEmpty() ){
                        Prefs.putString(AppConstants.NEWS_CHANNEL_SELECTED, ChannelDTList.get(0).getDropIndex());
                    }

                } else {
                    ((MainActivity) getActivity()).errorHandling(listview,
                            new LabelsController().no_data_available,
                            new LabelsController().something_went_wrong);
                }
            } catch (Exception e) {
            }
            Logger.d("Aya:uper");
        }
    }

    /**
     * Equal EmployeeIndex values, ignoring case, compare as 0 and every other pair as 1, so a new
     * item always sorts after the others and kept items stay in the order they were added.
     */
    private List<NewsDT> uniqueEmployee(List<NewsDT> employeeList) {
        Set<NewsDT> employeeSet = new TreeSet<>(new Comparator<NewsDT>() {
            @Override
            public int compare(NewsDT o1, NewsDT o2) {
                if (o1.getEmployeeIndex().equalsIgnoreCase(o2.getEmployeeIndex())) {
                    return 0;
                }
                return 1;
            }
        });
        employeeSet.addAll(employeeList);
        return new ArrayList<>(employeeSet);
    }

    /**
     * Keeps one row per ChannelIndex, sorted by index ignoring case, and a TreeSet keeps the first
     * row added for an index. For example indices "2", "1", "2" give the rows for "1" and the
     * first "2".
     */
    private List<NewHomeNewsDT> uniqueChannels(List<NewHomeNewsDT> newsList) {
        Set<NewHomeNewsDT> channelSet = new TreeSet<>(new Comparator<NewHomeNewsDT>() {
            @Override
            public int compare(NewHomeNewsDT o1, NewHomeNewsDT o2) {
                if (o1.getChannelIndex().equalsIgnoreCase(o2.getChannelIndex())) {
                    return 0;
                }
                return o1.getChannelIndex().compareToIgnoreCase(o2.getChannelIndex());
            }
        });
        channelSet.addAll(newsList);
        return new ArrayList<>(channelSet);
    }
    /**
     * Works like uniqueEmployee, but compares CreatorEmployeeIndex.
     */
    private List<NewHomeNewsDT> uniqueEmployeeNew(List<NewHomeNewsDT> employeeList) {
        Set<NewHomeNewsDT> employeeSet = new TreeSet<>(new Comparator<NewHomeNewsDT>() {
            @Override
            public int compare(NewHomeNewsDT o1, NewHomeNewsDT o2) {
                if (o1.getCreatorEmployeeIndex().equalsIgnoreCase(o2.getCreatorEmployeeIndex())) {
                    return 0;
                }
                return 1;
            }
        });
        employeeSet.addAll(employeeList);
        return new ArrayList<>(employeeSet);
    }

    /**
     * Offers one dialog entry per distinct stored channel, in ChannelIndex order. With no stored
     * news, or if the query fails, no dialog opens.
     */
    public void  showChannelList(){

        final ArrayList<NewHomeNewsDT> ChannelList = new ArrayList<>();

        try {
            ChannelList.addAll(uniqueChannels(DataSupport.findAll(NewHomeNewsDT.class)));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (ChannelList.size() < 1)
            return;

        List<CharSequence> items = new ArrayList<>();

        // Item Name
        for (NewHomeNewsDT channel : ChannelList) {
            items.add(channel.getChannelName());
        }

        try {
            MaterialDialog dialog = ((new MaterialDialog.Builder(getActivity()))
                    .title(getLabel().Select_channel)
                    .items(items)
                    .positiveColor(getActivity().getResources().getColor(R.color.teal_green))
                    .positiveText(R.string.submit_text)
                    .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {


                            // Finds the channel by its shown name, ignoring case; when two
                            // channels share a name, the one that sorts first is loaded.
                            for (int i=0; i<ChannelList.size(); i++){
                               if(ChannelList.get(i).getChannelName().equalsIgnoreCase(text.toString()) ){

                                   position = 0;
                                   loadNewsData(ChannelList.get(i).getChannelIndex());

                                   return true;
                               }
                            }

                            return false;
                        }
                    })).show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Compares the clicked view with the bound buttons by identity; clicks from any other view are
     * ignored.
     */
    @Override
    public void onClick(View v) {

        if(v == btn_filter){
            showChannelList();
        } else if(v == btn_cancel){
            try {
                ((MainActivity) getActivity()).onBackPressed();
            } catch (Exception e){}

        }
    }
}
