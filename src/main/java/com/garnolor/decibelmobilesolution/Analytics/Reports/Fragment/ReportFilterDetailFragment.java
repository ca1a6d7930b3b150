/*
 * Shows the unique detail values of one report filter and lets the user toggle them as saved
 * defaults, or run an employee search for search-type filters. The filter index comes from the int
 * argument and the client index from the second part of TITLE. onResume calls getMessage directly,
 * and saveOrDeleteFilter calls it again after each change so the list is rebuilt from the
 * database. The bus registration in onStart and onStop lets other code trigger the same refresh
 * while the fragment is started.
 */
package com.garnolor.decibelmobilesolution.Analytics.Reports.Fragment;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garnolor.decibelmobilesolution.Analytics.Reports.Adapter.ReportFilterDetailAdapter;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ReportFilterBodyDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ReportFilterDefaultValueDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ReportFilterDetailDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.ReportServicesFragment;
import com.garnolor.decibelmobilesolution.R;

import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

public class ReportFilterDetailFragment extends ReportServicesFragment {
    @BindView(R.id.listview)
    ListView listview;
    /**
     * currentSearch keeps the last text entered in the search dialog.
     */
    String title = "",currentSearch="";
    int filter_index = 0;
    /**
     * Second TITLE field, which is passed to the employee search; it stays empty when TITLE has no
     * comma.
     */
    String clientIndex = "";

    public static ReportFilterDetailFragment newInstance(int instance,String title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", instance);
        args.putString("TITLE", title);
        ReportFilterDetailFragment fragment = new ReportFilterDetailFragment();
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
            try {
                // Unlike the client screen, no comma is needed here: "Region" gives the title
                // "Region", and the clientIndex split below throws and is ignored.
                title = (args.getString("TITLE", "")).split(",")[0];
            }catch(Exception e){

            }
            try {
                int instance = args.getInt("com.ncapdevi.sample.argsInstance", 0);
                filter_index = instance;
            } catch (Exception e) {

            }
            try {
                clientIndex = (args.getString("TITLE", "")).split(",")[1];
            }catch(Exception e){

            }
        }
        return view;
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
    @Override
    public void onResume()
    {
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, true, false, this, true);
        // Passing null works because getMessage never reads its parameter.
        getMessage(null);
    }

    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage) {
        final ArrayList<ReportFilterDetailDT> list = new ArrayList<>();
        ArrayList<ReportFilterDetailDT> allDetails = new ArrayList<>();
        // Only detail rows belonging to this filter index are loaded; a filter_index of 3 matches
        // rows whose filterIndex is "3".
        allDetails.addAll(DataSupport.where("filterIndex = ?",String.valueOf(filter_index)).find(ReportFilterDetailDT.class));
        // The adapter and click positions use the helper's result, not allDetails, so positions
        // refer to this list.
        list.addAll(AppHelper.getReportFilterUniqueDetailList(allDetails));
        //Create an adapter
        if (list.size() > 0) {
            // The adapter receives this fragment as well as the activity, so it holds a reference
            // back to this screen.
            listview.setAdapter(new EasyAdapter<ReportFilterDetailDT>(Objects.requireNonNull(getActivity()),ReportFilterDetailAdapter.newInstance(this,getActivity()), list));
        }else{
            ((MainActivity) (getActivity())).errorHandling(listview,new LabelsController().no_data_available,new LabelsController().something_went_wrong);
        }
        // The click handler re-reads the filter's ReportFilterBodyDT on each tap, so the behaviour
        // follows the filter type stored at click time.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The checks run in order as case-sensitive substring matches, so a type
                // containing "search" opens the dialog even if it also contains
                // "PeriodicSelection".
                if(DataSupport.where("FilterIndex = ? ",""+filter_index).findFirst(ReportFilterBodyDT.class).getFiltertype().contains("search")) {
                    new MaterialDialog.Builder(MainActivity.activity)
                            .title("Search Option")
                            .inputType(InputType.TYPE_CLASS_TEXT)
                            .input("Enter Your Search Here ...", "", new MaterialDialog.InputCallback() {
                                @Override
                                public void onInput(MaterialDialog dialog, CharSequence input) {
                                    // Stores the text, then passes it to the inherited
                                    // getEmployeeList together with the client index, the tapped
                                    // row's detail index, the value 2 and the filter index.
                                    currentSearch = input.toString();
                                    getEmployeeList(listview,clientIndex,list.get(position).getDetailIndex(),currentSearch,2,String.valueOf(filter_index));
                                }
                            }).show();
                }else if(DataSupport.where("FilterIndex = ? ",""+filter_index).findFirst(ReportFilterBodyDT.class).getFiltertype().contains("PeriodicSelection")) {
                    // Periodic selections store detailvalue2 as the default value; every other
                    // type stores detailvalue.
                    saveOrDeleteFilter(list.get(position).getFilterIndex(),list.get(position).getDetailvalue2(), list.get(position).getDetailIndex());
                }else{
                    saveOrDeleteFilter(list.get(position).getFilterIndex(),list.get(position).getDetailvalue(), list.get(position).getDetailIndex());
                }
            }
        });
    }
    /**
     * Toggles a default for one filter and detail pair. An existing row is removed and a missing
     * one is created, so tapping the same item twice returns to the starting state.
     */
    public void saveOrDeleteFilter(String filterIndex,String detailValue,String detailIndex)
    {
        if(DataSupport.where(" filterIndex = ? AND detailIndex = ?",filterIndex,detailIndex).find(ReportFilterDefaultValueDT.class).size()>0)
        {
            // The existence check and the delete run the same query separately. Only the first
            // matching row is deleted, so with duplicates the next tap deletes again rather than
            // saving.
            DataSupport.where(" filterIndex = ? AND detailIndex = ?",filterIndex,detailIndex).findFirst(ReportFilterDefaultValueDT.class).delete();
        }else {
            new ReportFilterDefaultValueDT(filterIndex,detailValue, detailIndex).save();
        }
        // Rebuilds the adapter and click handler from the database so the screen follows the new
        // state.
        getMessage(null);
    }
}
