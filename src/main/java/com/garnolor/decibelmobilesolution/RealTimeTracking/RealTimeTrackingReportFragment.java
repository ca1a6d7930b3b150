/*
 * Fetches an employee's tracking log for a date range and stores it in the local LitePal table. It
 * then either switches to the map view or lists the points on a timeline. onCreateView decodes the
 * title argument and starts the request. The Retrofit callback replaces the stored rows and posts
 * a FragmentUpdateMessage on the shared bus. getMessage, registered between onStart and onStop,
 * reads the table back. The table is the only link between request and display, so the last saved
 * rows are what appear. A menu_index of 0 replaces this fragment with MapFragment, and any other
 * value fills the RecyclerView.
 */
package com.garnolor.decibelmobilesolution.RealTimeTracking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.RealTimeTrackingDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.RealTimeTrackingGDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.BaseFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MapFragment;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.WebServices.RealTimeTrackingGetApi;
import com.garnolor.decibelmobilesolution.WebServices.RetroClient;
import com.ncapdevi.fragnav.FragNavTransactionOptions;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RealTimeTrackingReportFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.listview)
    ListView listview;

    String title = "";
    int menu_index = 0;
    /**
     * Filled from the title; they stay empty when the title has no "~", and the request is then
     * sent with empty strings.
     */
    String employee_index= "", from_date_log= "", to_date_log = "";

    public static RealTimeTrackingReportFragment newInstance(int instance, String title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", instance);
        args.putString("TITLE", title);
        RealTimeTrackingReportFragment f = new RealTimeTrackingReportFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(
                R.layout.fragment_pay, container, false);
        ButterKnife.bind(this, view);

        try {

            // Uses the same layout as the menu list but shows the RecyclerView. The hidden
            // ListView is still passed to errorHandling.
            recyclerView.setVisibility(View.VISIBLE);
            listview.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }


        Bundle b = getArguments();

        if (b != null) {
            menu_index = b.getInt("com.ncapdevi.sample.argsInstance", 0);
            title = b.getString("TITLE", "");
            // Title may carry "employee~from~to~title"
            try {
                // For "E7~A~B~Report" this sets employee "E7", from "A", to "B" and title
                // "Report". For "E7~A", index 2 throws and is caught, leaving employee "E7", from
                // "A", to "" and title "E7~A".
                if (title.contains("~")) {
                    employee_index = title.split("~")[0];
                    from_date_log = title.split("~")[1];
                    to_date_log = title.split("~")[2];
                    title = title.split("~")[3];
                }
            } catch (Exception ignored) {

            }
        }
        // Runs on every view creation, so returning to the fragment requests the log again.
        RealTimeTracking_GetLog(employee_index, from_date_log, to_date_log);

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
    public void onResume() {
        // Does not load data; rows appear only when an update event arrives.
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, true, false, this, true);
    }

    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage fragmentUpdateMessage) {
        final ArrayList<RealTimeTrackingDT> list = new ArrayList<>();
        // Reads every stored row without filtering, because the callback clears the table before
        // saving a response.
        list.addAll(DataSupport.findAll(RealTimeTrackingDT.class));
        Logger.d("test_1:" + DataSupport.findAll(RealTimeTrackingDT.class).size());
        if (list.size() > 0) {
            // A menu_index of 0 swaps the current fragment for the map through MainActivity's
            // navigation controller, with no animations.
            if (menu_index == 0)
                ((MainActivity) MainActivity.activity).mNavController.replaceFragment(MapFragment.newInstance(9, "Map View"), FragNavTransactionOptions.newBuilder().customAnimations(0, 0).build());

            else {

                Logger.d("test_2:");
                RealTimeTrackingReportAdapter adapter = new RealTimeTrackingReportAdapter(list);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
            }
        } else
            ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available, new LabelsController().something_went_wrong);


    }

    /**
     * Shows the loader, then sends an asynchronous request whose callback stores the rows and
     * posts the update.
     */
    public void RealTimeTracking_GetLog(String employeeIndex, String fromDate, String endDate) {
        // Wrapped so that a missing or different host activity does not stop the request.
        try {
            ((MainActivity) getActivity()).initLoader();
        } catch (Exception ignored) {}

        try {
            RealTimeTrackingGetApi service = RetroClient.getrealTimeTrackingGetApi();
            // The signature is computed over the same three values, in the same order, as the call
            // sends.
            Call<RealTimeTrackingGDT> call = service.getData(employeeIndex,fromDate,endDate,
                    AppHelper.getSignature(new String[]{employeeIndex,fromDate,endDate}));
            Logger.d("service_tracking log " + call.request().url());

            call.enqueue(new Callback<RealTimeTrackingGDT>() {
                @Override
                public void onResponse(Call<RealTimeTrackingGDT> call, Response<RealTimeTrackingGDT> response) {
                    // A non-2xx response hides the loader, clears the stored rows and posts an
                    // update, so the screen shows the no-data message, not an earlier query's rows.
                    if (response.isSuccessful()) {

                        try {
                            ((MainActivity) getActivity()).hideLoader();
                        } catch (Exception ignored) {

                        }

                        // Cleared before the headers are checked, so an earlier query's rows are
                        // gone even when no header matches the language.
                        DataSupport.deleteAll(RealTimeTrackingDT.class);

                        // Only headers whose language matches the stored selection, or the
                        // default, take effect. Each matching header posts its own update.
                        for (int j = 0; j < response.body().getHeaderDTs().size(); j++) {

                            if (response.body().getHeaderDTs().get(j).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                // Only the success code saves rows. Any other code still posts an
                                // update, which then finds the just-cleared table and shows no
                                // data.
                                if (response.body().getHeaderDTs().get(j).getCode() == AppConstants.SUCCESS_CODE) {
                                    //save data Start
                                    try {
                                        // Copies each row's fields into a new entity before
                                        // saving. If a save throws, the loop stops and rows
                                        // already saved remain.
                                        for (RealTimeTrackingDT leavesDT : response.body().getRealTimeTrackingDTs()) {
                                            new RealTimeTrackingDT(leavesDT.getTime(),leavesDT.getDatetime(), leavesDT.getLatitude(), leavesDT.getLocationName(), leavesDT.getLongitude(),leavesDT.getSno()).save();
                                            Logger.d("service_update: RealTimeTrackingDT:" + DataSupport.findAll(RealTimeTrackingDT.class).size());
                                        }

                                    }catch (Exception ignored){}


                                    // Posted after saving so that getMessage reads the new rows.
                                    Events.FragmentUpdateMessage message = new Events.FragmentUpdateMessage(getActivity(), "update", null);
                                    GlobalBus.getBus().post(message);

                                    try {
                                        ((MainActivity) getActivity()).hideLoader();
                                    } catch (Exception ignored) {

                                    }
                                    Logger.d("service_update: success");
                                    // Shows the server's header message to the user.
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(j).getMessage());
                                    } catch (Exception ignored) {

                                    }

                                } else {

                                    Events.FragmentUpdateMessage message = new Events.FragmentUpdateMessage(getActivity(), "update", null);
                                    GlobalBus.getBus().post(message);


                                    // On a non-success code the message is only logged, not shown.
                                    Logger.d("service_update: " + response.body().getHeaderDTs().get(j).getMessage());
                                }
                            }
                        }
                    } else {
                        try {
                            ((MainActivity) getActivity()).hideLoader();
                        } catch (Exception ignored) {

                        }

                        DataSupport.deleteAll(RealTimeTrackingDT.class);
                        Events.FragmentUpdateMessage message = new Events.FragmentUpdateMessage(getActivity(), "update", null);
                        GlobalBus.getBus().post(message);
                    }
                }

                // A network failure leaves the stored rows alone and posts no update, so the
                // screen keeps what it showed before.
                @Override
                public void onFailure(Call<RealTimeTrackingGDT> call, Throwable t) {

                    try {
                        ((MainActivity) getActivity()).hideLoader();
                    } catch (Exception ignored) {

                    }


                    try {
                        Logger.d("service_tracking log: " + t.getMessage());
                    } catch (Exception ignored) {
                    }
                }
            });
        } catch (Exception e) {
            // Errors while building or sending the request are only logged, and the loader shown
            // above is not hidden here.
            e.printStackTrace();
            Logger.d("phata_headerGDT");

        }
    }


}
