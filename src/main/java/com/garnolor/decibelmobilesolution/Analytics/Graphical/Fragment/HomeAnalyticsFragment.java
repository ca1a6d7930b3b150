/*
 * Shows the analytics home screen as a list of stored summary-graph rows, first choosing a client
 * and business unit when a preference flag asks for it. onCreateView reads the title and index
 * arguments, hides the bottom bar, and then either opens a picker dialog, selects the only client
 * (and its only BU) itself and calls getAnalyticsSummaryGraphNew, or fills the list directly.
 * selectedClientIndex and selectedBUIndex are shared state: the action sheets write them, and
 * validate and the request read them. While the fragment is started, bus messages rebuild the
 * list, and onStop clears the dialog flag.
 */
package com.garnolor.decibelmobilesolution.Analytics.Graphical.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.decibelmobilesolution.Analytics.AnalyticsController;
import com.garnolor.decibelmobilesolution.Analytics.Graphical.Adapter.HomeAnalyticsAdapter;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.AnalyticsEmployeeBUClientWiseDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.AnalyticsEmployeeClientsDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.AnalyticsSummeryGraphNewDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GraphSelectedFilterDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GraphSelectedFilterXaisDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.ReportServicesFragment;
import com.garnolor.decibelmobilesolution.R;
import com.khoiron.actionsheets.ActionSheet;
import com.khoiron.actionsheets.callback.ActionSheetCallBack;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

public class HomeAnalyticsFragment extends ReportServicesFragment {
    @BindView(R.id.gridview)
    GridView gridView;
    @BindView(R.id.main_container)
    RelativeLayout main_container;
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.close_btn)
    TextView close_btn;
    /**
     * Holds the instance most recently built by newIntance; each call replaces it.
     */
    public static HomeAnalyticsFragment fragment;
    String title = "";
    int menuindex = 0;
    /**
     * Client and BU indexes are kept as the string form of the stored int index, and an empty
     * string means nothing is chosen, which validate checks with isEmpty.
     */
    public String selectedClientIndex = "";
    public String selectedBUIndex = "";

    /**
     * The argument keys written here must match the ones onCreateView reads back; a missing key
     * falls back to 0 or an empty title there.
     */
    public static HomeAnalyticsFragment newIntance(int index, String title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", index);
        args.putString("TITLE", title);
        fragment = new HomeAnalyticsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_analytics_home, container, false);
        // Binding must happen before any of the annotated views are touched below.
        ButterKnife.bind(this, view);

        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("TITLE", "");
            menuindex = args.getInt("com.ncapdevi.sample.argsInstance", 0);
        }
        // Each cast to MainActivity is wrapped so that a different host activity skips the step
        // silently instead of crashing.
        try {
            ((MainActivity) getActivity()).mBottomBar.setVisibility(View.GONE);
        } catch (Exception e) {

        }
        try {
            ((MainActivity) getActivity()).removeNoData();
        } catch (Exception e) {

        }
        try {
            AnalyticsController.saveOrUpdateGraphSummaryMenu();
        } catch (Exception e) {

        }
        // Because && binds tighter than ||, the first test reads: more than one client, or exactly
        // one client with more than one BU. For example, 2 clients or 1 client with 3 BUs opens
        // the dialog, 1 client with 1 BU selects both at once, and 1 client with 0 BUs takes the
        // third branch. With 0 clients no branch runs and the list is never filled.
        if (Prefs.getBoolean(AppConstants.IS_ANALYTICS_CLIENT_DIALOG_REQUIRED, false)) {
            if (DataSupport.findAll(AnalyticsEmployeeClientsDT.class).size() > 1 ||
                    DataSupport.findAll(AnalyticsEmployeeClientsDT.class).size() == 1 &&
                            DataSupport.where("ClientIndex =? ", DataSupport.findFirst(AnalyticsEmployeeClientsDT.class).getClientIndex() + "").find(AnalyticsEmployeeBUClientWiseDT.class).size() > 1) {
                showClientAndBuDialog(getContext());
            } else if (DataSupport.findAll(AnalyticsEmployeeClientsDT.class).size() == 1
                    && DataSupport.where("ClientIndex =? ", DataSupport.findFirst(AnalyticsEmployeeClientsDT.class).getClientIndex() + "").find(AnalyticsEmployeeBUClientWiseDT.class).size() == 1) {
                selectedClientIndex = DataSupport.findFirst(AnalyticsEmployeeClientsDT.class).getClientIndex() + "";
                // Looks up the single BU row of the single client, so both indexes are set before
                // the request.
                selectedBUIndex = DataSupport.where("ClientIndex =? ", DataSupport.findFirst(AnalyticsEmployeeClientsDT.class).getClientIndex() + "").findFirst(AnalyticsEmployeeBUClientWiseDT.class).getBuIndex() + "";
                getAnalyticsSummaryGraphNew(main_container, selectedClientIndex + "", selectedBUIndex);
            } else if (DataSupport.findAll(AnalyticsEmployeeClientsDT.class).size() == 1) {
                selectedClientIndex = DataSupport.findFirst(AnalyticsEmployeeClientsDT.class).getClientIndex() + "";
                // selectedBUIndex is still the empty string here, so the request goes out with no
                // BU.
                getAnalyticsSummaryGraphNew(main_container, selectedClientIndex + "", selectedBUIndex);
            }
        } else {
            setupAnalyticsViews();
        }
        // Earlier graph filter selections are wiped each time this view is created.
        try {
            DataSupport.deleteAll(GraphSelectedFilterDT.class);
            DataSupport.deleteAll(GraphSelectedFilterXaisDT.class);
        } catch (Exception e) {

        }
        AnalyticsController.saveOrUpdateGraphMenu();
        Prefs.putString(AppConstants.APP_MODE, AppConstants.HR_ANALYTICS_ID);
        // Close leaves the screen by popping this fragment from the navigation stack.
        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ((MainActivity) getActivity()).mNavController.popFragment();
                } catch (Exception e) {

                }
            }
        });
        Logger.d("HomeAnalyticsCheck onCreateView " + selectedClientIndex + " bu " + selectedBUIndex);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means getMessage only runs while the
        // fragment is started.
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        GlobalBus.getBus().unregister(this);
        Logger.d("HomeAnalyticsCheck onStop " + selectedClientIndex + " bu " + selectedBUIndex);
        // Clearing the flag makes the next onCreateView go straight to setupAnalyticsViews unless
        // something sets the flag again.
        Prefs.putBoolean(AppConstants.IS_ANALYTICS_CLIENT_DIALOG_REQUIRED, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            setTitleBar();
        } catch (Exception e) {

        }
    }

    /**
     * Saves the current client index to preferences, then shows every stored
     * AnalyticsSummeryGraphNewDT row. When there are no rows, the error view is shown in
     * main_container instead.
     */
    private void setupAnalyticsViews() {
        try {
            Prefs.putString(AppConstants.ANALYTICS_CLIENT_INDEX, selectedClientIndex);
        } catch (Exception e) {

        }
        ArrayList<AnalyticsSummeryGraphNewDT> dts = new ArrayList<>();
        dts.addAll(DataSupport.findAll(AnalyticsSummeryGraphNewDT.class));
        if (dts.size() > 0) {
            listView.setDivider(null);
            listView.setAdapter(new EasyAdapter(getActivity(), HomeAnalyticsAdapter.newInstance(getActivity()), dts));
        } else {
            ((MainActivity) getActivity()).errorHandling(main_container, new LabelsController().no_data_available, new LabelsController().something_went_wrong);
        }
    }

    public void setTitleBar() {
        try {
            ((MainActivity) getActivity()).setTitleBar(getString(R.string.analytics), true, false, this, false);
        } catch (Exception e) {

        }

    }

    //get message from any activity or fragment to update list content
    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage event) {
        // Any FragmentUpdateMessage posted on the bus rebuilds the list from the stored rows.
        setupAnalyticsViews();
    }

    /**
     * Builds the client/BU picker dialog. Touching outside does not close it, and back cancels it,
     * which also pops this fragment, so the screen cannot be used without a choice.
     */
    private void showClientAndBuDialog(Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_client_bu_expandablelist);
        final TextView selectClient = dialog.findViewById(R.id.select_client);
        final TextView selectBu = dialog.findViewById(R.id.select_bu);
        TextView submitButton = dialog.findViewById(R.id.submit_btn);
        selectClient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // selectBu is passed along so that choosing a different client can clear the BU
                // text and show or hide the BU field.
                createClientSheet(context, selectClient, selectBu);
            }
        });
        selectBu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createBuSheet(context, selectBu);
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes only after validation passes; otherwise a snackbar explains
                // what is missing and the dialog stays open.
                if (validate()) {
                    getAnalyticsSummaryGraphNew(main_container, selectedClientIndex, selectedBUIndex);
                    dialog.dismiss();
                }
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                try {
                    ((MainActivity) getActivity()).mNavController.popFragment();
                } catch (Exception e) {

                }
            }
        });
        dialog.show();
    }

    /**
     * A client is always required, but a BU is required only when the chosen client has BU rows.
     * For example, with client "7", no BU rows and an empty BU, this returns true.
     */
    private boolean validate() {
        if (selectedClientIndex.isEmpty()) {
            ((MainActivity) getActivity()).messageSnackBar("Client is empty.");
            return false;
        }
        if (DataSupport.where("ClientIndex = ?", selectedClientIndex).find(AnalyticsEmployeeBUClientWiseDT.class).size() > 0) {
            if ((selectedBUIndex.isEmpty())) {
                ((MainActivity) getActivity()).messageSnackBar("BU is empty.");
                return false;
            }
        }
        return true;
    }

    /**
     * The sheet shows client names only, so the callback maps the chosen name back to its record
     * by a case-insensitive name compare. The first match wins, so two clients whose names differ
     * only in case resolve to the first one.
     */
    private void createClientSheet(Context context, final TextView textView,final TextView tv_BU) {
        ArrayList<String> clientNames = new ArrayList<>();
        for (AnalyticsEmployeeClientsDT dt : DataSupport.findAll(AnalyticsEmployeeClientsDT.class)) {
            clientNames.add(dt.getClientName());
        }
        new ActionSheet(context, clientNames)
                .setTitle("Select Client")
                .setCancelTitle("Cancel")
                .setColorData(Color.parseColor("#878787"))
                .setColorTitle(Color.parseColor("#00a99d"))
                .create(new ActionSheetCallBack() {
                    @Override
                    public void data(String data, int tag) {

                        List<AnalyticsEmployeeClientsDT> list = DataSupport.findAll(AnalyticsEmployeeClientsDT.class);
                        for (int i = 0; i < list.size(); i++) {
                            if (data.equalsIgnoreCase(list.get(i).getClientName())) {
                                // Changing to a different client resets the BU, so a BU of the
                                // previous client is never submitted with the new one.
                                if (!selectedClientIndex.equals(list.get(i).getClientIndex() + "")) {
                                    selectedBUIndex = "";
                                    tv_BU.setText("");
                                }
                                selectedClientIndex = list.get(i).getClientIndex() + "";
                                textView.setText(data);
                                // The BU picker is shown only when the chosen client has BU rows,
                                // which matches the rule validate enforces.
                                if(DataSupport.where("ClientIndex = ?", selectedClientIndex).find(AnalyticsEmployeeBUClientWiseDT.class).size()>0){
                                    tv_BU.setVisibility(View.VISIBLE);
                                    Logger.d("test__if "+selectedClientIndex);
                                }else{
                                    tv_BU.setVisibility(View.GONE);
                                    Logger.d("test__else "+selectedClientIndex);
                                }
                                break;
                            }
                        }
                    }
                });
    }

    /**
     * The BU list comes from selectedClientIndex as it is when the sheet opens, so a client should
     * be chosen first.
     */
    private void createBuSheet(Context context, final TextView textView) {
        ArrayList<String> buNames = new ArrayList<>();
        for (AnalyticsEmployeeBUClientWiseDT dt : DataSupport.where("ClientIndex =  ?", selectedClientIndex).find(AnalyticsEmployeeBUClientWiseDT.class)) {
            buNames.add(dt.getBuName());
        }
        new ActionSheet(context, buNames)
                .setTitle("Select Business Unit")
                .setCancelTitle("Cancel")
                .setColorData(Color.parseColor("#878787"))
                .setColorTitle(Color.parseColor("#00a99d"))
                .create(new ActionSheetCallBack() {
                    @Override
                    public void data(String data, int tag) {
                        // The callback queries the BU rows again and takes the first BU whose name
                        // matches the chosen text, ignoring case.
                        List<AnalyticsEmployeeBUClientWiseDT> list = DataSupport.where("ClientIndex =  ?", selectedClientIndex).find(AnalyticsEmployeeBUClientWiseDT.class);
                        for (int i = 0; i < list.size(); i++) {
                            if (data.equalsIgnoreCase(list.get(i).getBuName())) {
                                selectedBUIndex = list.get(i).getBuIndex() + "";
                                textView.setText(data);
                                break;
                            }
                        }
                    }
                });
    }

}
