/*
 * Shows the user's visits as a list and changes a visit's status on the server. With menu index 0,
 * the TITLE argument may carry a visit index after a comma, and that index is passed to the
 * inherited Visit_GetVisitDetailByVisitIndex. Any other index shows the local visit summary at
 * once, then calls the visit service, replaces four local tables in one transaction and redraws
 * the list. getMessage does the drawing, both when called directly and when a
 * FragmentUpdateMessage is posted on the global bus between onStart and onStop. visit_changeStatus
 * posts a new status, then refreshes the list and leaves the screen on success.
 */
package com.garnolor.decibelmobilesolution.Visit.Fragments;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.MyVisitEmployeeListDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.MyVisitGoogleFenceDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.MyVisitLocationFenceDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.MyVisitSummaryDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.VisitAttendanceFencesDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.VisitEmployeeListsDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.VisitGoogleLocationsDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.MyVisitGDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.Visit.Adapters.MyVisitAdapter;
import com.garnolor.decibelmobilesolution.Visit.VisitServiceFragment;
import com.garnolor.decibelmobilesolution.WebServices.RetroClient;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;
import org.litepal.tablemanager.Connector;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.ribot.easyadapter.EasyAdapter;

public class MyVisitFragment extends VisitServiceFragment {
    /**
     * Holds the instance made by the latest newInstance call, replacing any earlier one.
     */
    public static MyVisitFragment fragment;
    String title="", todoVisitIndex="";
    int menu_index = 0;
    @BindView(R.id.listview)
    ListView listview;
    public static MyVisitFragment newInstance(int instance, String title) {
        Bundle args = new Bundle();
        // onCreateView reads both values back from the arguments with the same keys; a missing key
        // falls back to 0 or an empty title.
        args.putInt("com.ncapdevi.sample.argsInstance", instance);
        args.putString("TITLE", title);

        fragment = new MyVisitFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(
                R.layout.my_visit, container, false);
        // Binding must happen before the branches below, since visit_GetDrafted touches listview.
        ButterKnife.bind(this, rootView);

        Bundle mBundle = getArguments();
        if (mBundle != null) {
            title = mBundle.getString("TITLE", "");
            menu_index = mBundle.getInt("com.ncapdevi.sample.argsInstance", 0);
        }
        // Example: index 0 with title "Visits,17" shows "Visits" and requests visit 17, while
        // index 0 with no comma in the title loads nothing. Only the first two comma-separated
        // parts are used.
        if (menu_index==0) {
            // Title may carry "title,visitIndex"
            if(title.contains(",")){
                todoVisitIndex = title.split(",")[1];
                title = title.split(",")[0];
                Visit_GetVisitDetailByVisitIndex(todoVisitIndex);
            }
        } else {
           visit_GetDrafted();
        }


        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, true, false, this, true);


    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop limits bus events to the time the
        // fragment is started. EventBus needs the @Subscribe method getMessage for registration to
        // succeed.
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        GlobalBus.getBus().unregister(this);

    }



    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage) {
        // The event argument is not read, so callers pass null to redraw. Summary rows go through
        // AppHelper.getVisitUnique before display. The save loops in visit_GetDrafted can store
        // two summary rows for one visit when it has both a location fence and a Google fence.
        ArrayList<MyVisitSummaryDT> list = new ArrayList<>();
        list.clear();
        list.addAll(AppHelper.getVisitUnique( new ArrayList<MyVisitSummaryDT>(DataSupport.findAll(MyVisitSummaryDT.class))));

        // An empty result hands listview to MainActivity.errorHandling with the no-data and error
        // labels instead of setting an adapter.
        if (list.size() > 0) {
            listview.setVisibility(View.VISIBLE);

            try {
                listview.setAdapter(new EasyAdapter(getActivity(), MyVisitAdapter.newInstance(getActivity()), list));
            } catch (Exception e) {

            }
        } else {

            ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available, new LabelsController().something_went_wrong);
        }
    }

    public void visit_GetDrafted() {

        try {

            // Shows any cached summary before the network call, so the list is filled while the
            // request runs. With an empty table the list is hidden until the response redraws it.
            if (DataSupport.findAll(MyVisitSummaryDT.class).size()==0){
                listview.setVisibility(View.GONE);
            }
            else {
                getMessage(null);
            }
        }catch (Exception e){

        }

        try {
            // The profile index from the first ProfileDT row is sent both as a parameter and as
            // the input to AppHelper.getSignature. The call is enqueued, so the method returns
            // before the response arrives.
            Call<MyVisitGDT> call = RetroClient.getmyVisitApi().getData("" + DataSupport.findFirst(ProfileDT.class).getIndex(), AppHelper.getSignature("" + DataSupport.findFirst(ProfileDT.class).getIndex()));

            Logger.d("service_recipient_status_update " + call.request().url());

            call.enqueue(new Callback<MyVisitGDT>() {
                @Override
                public void onResponse(Call<MyVisitGDT> call, Response<MyVisitGDT> response) {

                    if (response.isSuccessful()) {
                        // Only headers whose language index equals the selected language are
                        // checked, or the default language when none is stored. Each matching
                        // header with the success code triggers the save and redraw.
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {

                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    Logger.d("service_update: success");


                                    try {

                                        // Deletes and inserts share one transaction. If anything
                                        // throws before setTransactionSuccessful, endTransaction
                                        // rolls everything back and the old rows stay.
                                        SQLiteDatabase db = Connector.getDatabase();
                                        db.beginTransaction();
                                        try {
                                        //All Value Deleted
                                        DataSupport.deleteAll(VisitAttendanceFencesDT.class);
                                        DataSupport.deleteAll(VisitGoogleLocationsDT.class);
                                        DataSupport.deleteAll(VisitEmployeeListsDT.class);
                                        DataSupport.deleteAll(MyVisitSummaryDT.class);
                                        //Inserting into Database
                                        {
                                            // All four tables are emptied first, so the server's
                                            // lists fully replace the local ones. Every location
                                            // fence yields a fence row and a summary row with an
                                            // empty third field.
                                            for (MyVisitLocationFenceDT dt : response.body().getMyVisitDT().getMyVisitLocationFenceDT()) {
                                                new VisitAttendanceFencesDT(dt.getAtlocationIndex(),dt.getFenceno(),dt.getVisitIndex(),dt.getTime(),dt.getFenceName(),dt.getVisitIndex(),dt.getP1latitude(),dt.getP1longitude()).save();
                                                new MyVisitSummaryDT(dt.getVisitIndex(),dt.getVisitName(),"",dt.getTime(),dt.getVisitStatus()).save();
                                            }
                                            for (MyVisitEmployeeListDT dt : response.body().getMyVisitDT().getMyVisitEmployeeListDT()) {
                                                new VisitEmployeeListsDT(dt.getEmployeeIndex(),dt.getVisitIndex()).save();
                                            }
                                            // Each Google fence adds a location row and a summary
                                            // row, keyed by the same visit index as above.
                                            for (MyVisitGoogleFenceDT dt : response.body().getMyVisitDT().getMyVisitGoogleFenceDT()) {
                                                new VisitGoogleLocationsDT(dt.getFenceName(),dt.getLatitude(),dt.getLongitude(),dt.getRadius(),dt.getVisitIndex(),dt.getTime(),dt.getVisitIndex()).save();
                                                new MyVisitSummaryDT(dt.getVisitIndex(),dt.getVisitName(),"",dt.getTime(),dt.getVisitStatus()).save();
                                            }
                                        }

                                        db.setTransactionSuccessful();
                                        } finally {
                                            db.endTransaction();
                                        }

                                        Logger.d("my_list_"+DataSupport.findAll(MyVisitSummaryDT.class).size());
                                    }
                                    catch (Exception e){

                                    }

                                    // Redraws even when saving threw, showing whatever the tables
                                    // then hold.
                                    getMessage(null);

                                }

                                else {
                                    Logger.d("service_update: " + response.body().getHeaderDTs().get(i).getMessage());

                                }
                            }
                        }
                    }
                }


                @Override
                public void onFailure(Call<MyVisitGDT> call, Throwable t) {
                    try {

                        Logger.d("service_recipient_update: " + t.getMessage());


                    } catch (Exception e) {

                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("phata_myVisitDT");

        }
    }

    /**
     * Shows the loader, then posts the profile index, visit index and status, signed over those
     * same three values. The loader is hidden on every response and on failure.
     */
    public void visit_changeStatus(final String visitIndex, final String visitStatus) {
        try {
            ((MainActivity) getActivity()).initLoader();
        } catch (Exception e) {

        }
        Logger.d("post_parameter " + new Gson().toJson(new HeaderGDT()));
        try {
            Call<HeaderGDT> call = RetroClient.getvisitStatusApi().getData("" + DataSupport.findFirst(ProfileDT.class).getIndex(),visitIndex,visitStatus, AppHelper.getSignature("" + DataSupport.findFirst(ProfileDT.class).getIndex(),visitIndex,visitStatus));

            Logger.d("service_recipient_status_update " + call.request().url());

            call.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                    try {
                        ((MainActivity) getActivity()).hideLoader();

                    } catch (Exception e) {

                    }

                    // A non-2xx response only hides the loader, and the screen stays open.
                    if (response.isSuccessful()) {
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {

                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {

                                    try {
                                        ((MainActivity) getActivity()).hideLoader();

                                    } catch (Exception e) {

                                    }
                                    // Reloads visits from the server so the list reflects the new
                                    // status. This request runs alongside the snackbar and back
                                    // navigation below.
                                    visit_GetDrafted();

                                    Logger.d("service_update: success");

                                    try {

                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());

                                    }
                                    catch (Exception e){

                                    }

                                    // Leaves this screen after a successful change by popping the
                                    // current fragment from the navigation controller.
                                    try {
                                        ((MainActivity) getActivity()).mNavController.popFragment();
                                    }
                                    catch (Exception e){

                                    }
                                }

                                else {
                                    Logger.d("service_update: " + response.body().getHeaderDTs().get(i).getMessage());

                                }
                            }
                        }
                    }
                }


                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {
                    try {
                        ((MainActivity) getActivity()).hideLoader();

                    } catch (Exception e) {

                    }
                    try {

                        Logger.d("service_recipient_update: " + t.getMessage());


                    } catch (Exception e) {

                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("phata_headerGDT");

        }
    }

}
