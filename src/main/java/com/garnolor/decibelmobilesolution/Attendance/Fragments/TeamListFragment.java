/*
 * Lists team members so that one can be picked for a report. onResume sets the title bar and calls
 * getEmployeeTeam for the list view, and the fragment stays registered on GlobalBus between
 * onStart and onStop. An "updatelist" message rebuilds the list from stored EmployeeListDT rows,
 * adds a self entry first when menu_index is 0, and sets the click handler. What a tap does
 * depends on menu_index: it either hands the picked name and index to an open report fragment and
 * pops back, or pushes a visit or attendance log report for that employee.
 */
package com.garnolor.decibelmobilesolution.Attendance.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.EmployeeListDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.Search.Adapter.SearchAdapter;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.ReportServicesFragment;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.Tracking.SalesForceTracking.Fragments.TrackingReportFragment;
import com.garnolor.decibelmobilesolution.Visit.Fragments.VisitReportFragment;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

public class TeamListFragment extends ReportServicesFragment {
    @BindView(R.id.listview)
    ListView listview;
    String selected_client_id;
    String title ="";
    /**
     * Set through newInstance; it decides both whether a self row is added and which branch a tap
     * takes.
     */
    int menu_index= 0;

    public static TeamListFragment newInstance(int instance, String title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance",  instance);
        args.putString("TITLE", title);

        TeamListFragment fragment = new TeamListFragment();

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

        return rootView;

    }

    @Override public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, true,false, TeamListFragment.this,true);

        // Runs on every resume, so the team list is requested again each time the screen returns.
        getEmployeeTeam(listview ,true);

    }




    @Override public void onStart() {
        super.onStart();
        GlobalBus.getBus().register(this);

    }

    @Override public void onStop() {
        super.onStop();
        // Any failure while unregistering is swallowed, so onStop still completes.
        try {
            GlobalBus.getBus().unregister(this);
        }
        catch (Exception e) {
        }

    }


    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage) {
        Logger.d("call_ser");
        // A new list is built per message; the click listener captures it, so positions refer to
        // the rows of the latest update.
        final  ArrayList<EmployeeListDT> list = new ArrayList<EmployeeListDT>();
        list.clear();
        // Any other message leaves the list empty, so the early return below skips setting a click
        // listener.
        if (activityFragmentMessage.getMessage().equals("updatelist"))
        {
            if (menu_index==0)
            {
                // The self row uses the first stored ProfileDT, with its index as the id and
                // "index - name (Self)" as the label; e.g. index 12 gives "12 - <name> (Self)". It
                // needs a stored profile to exist.
                list.add(new EmployeeListDT(""+DataSupport.findFirst(ProfileDT.class).getIndex(),
                        DataSupport.findFirst(ProfileDT.class).getIndex()+" - "+DataSupport.findFirst(ProfileDT.class).getName() +" (Self)"));

            }
            list.addAll(DataSupport.findAll(EmployeeListDT.class));



            // Shows the rows, or an error view with the no-data and something-went-wrong labels
            // when nothing was found.
            if (list.size()>0) {
                listview.setAdapter(new EasyAdapter<EmployeeListDT>(getActivity(),
                        SearchAdapter.newInstance(getActivity()),
                        list));

            }
            else
            {
                try
                {
                    ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available, new LabelsController().something_went_wrong);

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
        }

        // An empty list has no rows to tap, so no listener is set.
        if (list.isEmpty())
            return;
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {


                // Values 6 and 0 hand the choice back to an existing report and pop this screen, 7
                // opens a visit report, and any other value opens an attendance log; pushed
                // fragments get the title "attendance_log label,index,name".
                if(menu_index==6)
                {
                    // Sends "name,index" to the tracking report's static fragment instance; e.g. a
                    // name with trailing spaces and index 12 gives "name,12", because only the
                    // name is trimmed.
                    TrackingReportFragment.fragment.getMessage(new Events.FragmentUpdateMessage(getActivity(),list.get(position).getEmployeeName().trim()+","+list.get(position).getEmployeeIndex(), null));
                    try
                    {
                        ((MainActivity) getActivity()).mNavController.popFragment();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                }
                else   if(menu_index==7)
                {

                    ((MainActivity) getActivity()).mNavController.pushFragment( VisitReportFragment.newInstance(7,getLabel().attendance_log+","+list.get(position).getEmployeeIndex()+","+list.get(position).getEmployeeName()));

                }
                else   if(menu_index==0)
                {
                    // The same hand-back as the tracking branch, sent to the multi-log report; the
                    // self row at position 0 lets the user pick their own index.
                    AttendanceMultiLogReportFragment.fragment.getMessage(new Events.FragmentUpdateMessage(getActivity(),list.get(position).getEmployeeName().trim()+","+list.get(position).getEmployeeIndex(), null));
                    try
                    {
                        ((MainActivity) getActivity()).mNavController.popFragment();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                }
                else
                {

                    // Pushes an attendance log at instance index 5 for the chosen employee; a
                    // failure is only printed.
                    try
                    {
                        ((MainActivity) getActivity()).mNavController.pushFragment(AttendanceLogFragment.newInstance(5,getLabel().attendance_log+","+list.get(position).getEmployeeIndex()+","+list.get(position).getEmployeeName()));
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }


            }
        });







    }


}
