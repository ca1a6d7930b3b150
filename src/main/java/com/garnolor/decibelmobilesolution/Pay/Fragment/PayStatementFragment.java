/*
 * Lists the stored pay months and, for a tapped month, either opens its summary screen or
 * downloads its statement. The fragment is registered on the global bus from onStart to onStop.
 * onResume sets the title and calls the inherited getPayMonths with the list view. The list itself
 * is rebuilt from every PayMonthsDT row whenever a FragmentUpdateMessage arrives. The tap action
 * depends on which MainModulesMenuSetting rows exist for this fragment's menu index with authType
 * "5" or "6".
 */
package com.garnolor.decibelmobilesolution.Pay.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.MainModulesMenuSetting;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PayMonthsDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.PayServicesFragment;
import com.garnolor.decibelmobilesolution.Pay.Adapter.PayStatementAdapter;
import com.garnolor.decibelmobilesolution.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

public class PayStatementFragment extends PayServicesFragment {

    @BindView(R.id.listview) ListView listview;
    String title = "";
    /**
     * Menu index read from the arguments and used only to look up the MainModulesMenuSetting rows
     * on each tap; it is 0 if no arguments were set.
     */
    int index = 0;
    public static PayStatementFragment newInstance(int funNumber,String title) {
        Bundle args = new Bundle();

        args.putInt("com.ncapdevi.sample.argsInstance", funNumber);
        args.putString("TITLE",title);

        PayStatementFragment fragment = new PayStatementFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public PayStatementFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater,container,savedInstanceState);

        View rootView = inflater.inflate(R.layout.fragment_pay,container,false);

        ButterKnife.bind(this,rootView);


        Bundle args = getArguments();
        if (args != null) {
            index = args.getInt("com.ncapdevi.sample.argsInstance",0);
            title = args.getString("TITLE","");
        }
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Bus events reach getMessage only between this register call and the unregister call in
        // onStop.
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        GlobalBus.getBus().unregister(this);
    }


    @Override
    public void onResume() {
        // Set title
        super.onResume();
        ((MainActivity)getActivity()).setTitleBar(title,true,false,this,true);
        getPayMonths(listview);

    }



    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage)
    {

        // Built fresh for each event and captured by the tap listener below, so tap positions
        // refer to the rows shown by this adapter.
        final ArrayList<PayMonthsDT> list = new ArrayList<>();

        // Takes every PayMonthsDT row without a filter, in the order LitePal returns them.
        list.addAll(DataSupport.findAll(PayMonthsDT.class));

        // The tap listener is set only when rows exist; otherwise MainActivity shows the
        // no-personal-data message on the list.
        if (list.size()>0){
            listview.setAdapter(new EasyAdapter(getActivity(), PayStatementAdapter.newInstance(getActivity()), list));

            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // With rows for both "5" and "6", the summary opens in mode 0; with only
                        // "5", it opens in mode 2; with only "6", the month's pay is downloaded;
                        // with neither, the tap does nothing. PayHistoryFragment.onResume fills
                        // the totals for both summary modes. It splits "Pay Summary,<month>" at
                        // the first comma, so a month name that contains a comma would be cut off.
                        if (DataSupport.where("menuIndex = ? AND authType = ?", ""+index, "5").find(MainModulesMenuSetting.class).size()>0 && DataSupport.where("menuIndex = ? AND authType = ?", ""+index, "6").find(MainModulesMenuSetting.class).size()>0){
                            ((MainActivity)getActivity()).mNavController.pushFragment(PayHistoryFragment.newInstance(0,"Pay Summary,"+list.get(position).getMonth()));
                        }else if (DataSupport.where("menuIndex = ? AND authType = ?", ""+index, "5").find(MainModulesMenuSetting.class).size()>0)
                        {
                            ((MainActivity)getActivity()).mNavController.pushFragment(PayHistoryFragment.newInstance(2,"Pay Summary,"+list.get(position).getMonth()));
                        }else if (DataSupport.where("menuIndex = ? AND authType = ?", ""+index, "6").find(MainModulesMenuSetting.class).size()>0)
                        {
                            AppHelper.downloadPay(""+list.get(position).getMonth(),getActivity());
                        }
                    } catch (Exception e) {

                        // Any failure, such as a detached activity or an out-of-range position, is
                        // only printed and the tap is ignored.
                        e.printStackTrace();
                    }

                }
            });
        }else
        {
            ((MainActivity)getActivity()).errorHandling(listview,new LabelsController().no_data_available,new LabelsController().no_personal_data_found);
        }

    }
}
