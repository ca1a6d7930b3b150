/*
 * Lists the locally stored report clients and sends a tapped client onward. A menu index of 0
 * sends it back to the fence screen, an app mode that maps to ID "1" opens a graph summary, and
 * any other case opens the report filter screen. onCreateView parses the arguments and the mode,
 * onResume starts the client fetch through the inherited getReportClientDropDownList, and
 * getMessage fills the list whenever a FragmentUpdateMessage arrives on the bus. Bus registration
 * lives in onStart and onStop, so events are received only while the fragment is started.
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

import com.garnolor.decibelmobilesolution.Analytics.AnalyticsController;
import com.garnolor.decibelmobilesolution.Analytics.Graphical.Fragment.GraphSummaryFragment;
import com.garnolor.decibelmobilesolution.Analytics.Reports.Adapter.ReportClientAdapter;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ReportClientDT;
import com.garnolor.decibelmobilesolution.MainControllers.GeoFencing.Fragments.CreateFenceFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.ReportServicesFragment;
import com.garnolor.decibelmobilesolution.R;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

public class ReportClientFragment extends ReportServicesFragment {
    @BindView(R.id.listview)
    ListView listview;
    /**
     * Set by each newInstance call, so it holds the most recently created instance rather than
     * necessarily the one on screen.
     */
    static ReportClientFragment fragment;
    String title = "";
    int menu_index=0;
    public String appMode = "";
    /**
     * The int argument becomes menu_index, and the TITLE string is expected in the form
     * "title,appMode".
     */
    public static ReportClientFragment newInstance(int instance,String title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", instance);
        args.putString("TITLE", title);
        fragment = new ReportClientFragment();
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
            // Without a comma neither part is parsed, so title and appMode keep their empty
            // defaults.
            if ((args.getString("TITLE", "")).contains(",")) {
                try {
                    title = (args.getString("TITLE", "")).split(",")[0];
                } catch (Exception e) {

                }
                try {
                    // For "Clients," split drops the trailing empty string and returns one
                    // element, so index 1 throws and appMode stays empty.
                    appMode = (args.getString("TITLE", "")).split(",")[1];
                } catch (Exception e) {

                }
            }
            try {
                int instance = args.getInt("com.ncapdevi.sample.argsInstance", 0);
                menu_index = instance;
            } catch (Exception e) {
            }
        }
        try {
            // Only the HR analytics mode writes the mode ID preference; other modes leave the
            // stored value as it was.
            if (appMode.equalsIgnoreCase(AppConstants.HR_ANALYTICS)) {
                Prefs.putString(AppConstants.APP_MODE,AppConstants.HR_ANALYTICS_ID);
            }
        } catch (Exception e) {
        }
        // Runs on every view creation, after the mode preference above has been written.
        AnalyticsController.saveOrUpdateGraphMenu();
        Logger.d("_reportclient"+title+":"+menu_index+":"+appMode);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration happens in onStart, which runs before onResume, so a FragmentUpdateMessage
        // produced by the fetch started there can reach getMessage.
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
        // Runs on every resume, so the client data is requested again each time the screen comes
        // back.
        getReportClientDropDownList(listview);
    }

    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage) {
        // The event payload is ignored; the list is always rebuilt from every ReportClientDT row
        // in the local database.
        final ArrayList<ReportClientDT> list = new ArrayList<>();
        list.addAll(DataSupport.findAll(ReportClientDT.class));
        //Create an adapter
        if (list.size() > 0) {
            listview.setAdapter(new EasyAdapter<ReportClientDT>(getActivity(),ReportClientAdapter.newInstance(getActivity()), list));
        }else{
            ((MainActivity) getActivity()).errorHandling(listview,new LabelsController().no_data_available,new LabelsController().something_went_wrong);
        }
        // With a single client in mode ID "1" the picker is skipped and replaced by that client's
        // graph summary, titled "title,clientIndex,1".
        if(AppHelper.getAppCurrentModeID(appMode).equals("1") && list.size() ==1)
        {
            ((MainActivity) requireActivity()).mNavController.replaceFragment(GraphSummaryFragment.newInstance(menu_index,title+","+list.get(0).getClientIndex()+",1"));
        }
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Menu index 0 makes the list a client picker. The chosen "name,index" pair is
                // handed straight to the static CreateFenceFragment instance's getMessage, not
                // through the bus, and then the screen pops back.
                if(menu_index == 0)
                {
                    CreateFenceFragment.fragment.getMessage(new Events.FragmentUpdateMessage(getActivity(),list.get(position).getClientName().trim()+","+list.get(position).getClientIndex(),null));
                    ((MainActivity) requireActivity()).mNavController.popFragment();
                }else {
                    // Mode ID "1" jumps to the graph summary for the tapped client. Otherwise the
                    // filter screen receives "name,index,menu_index,appMode", with the client name
                    // trimmed so stray spaces don't reach the first field.
                    if(AppHelper.getAppCurrentModeID(appMode).equals("1"))
                    {
                        ((MainActivity) requireActivity()).mNavController.replaceFragment(GraphSummaryFragment.newInstance(menu_index,title+","+list.get(position).getClientIndex()+",1"));
                    }else{
                        ((MainActivity) requireActivity()).mNavController.pushFragment(ReportFilterFragment.newInstance(0, list.get(position).getClientName().trim() + "," + list.get(position).getClientIndex()+","+menu_index+","+appMode));
                    }

                }
            }
        });
    }


}
