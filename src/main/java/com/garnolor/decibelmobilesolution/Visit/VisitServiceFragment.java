/*
 * Fetches visit data from the web service, mirrors it into LitePal tables, then notifies the UI.
 * The two tracking-log methods send the same signed request for an employee and a date range. When
 * the header for the selected language carries the success code, they clear and refill the date,
 * punch-in, punch-out and fence or location detail tables. Rows of one day are linked by a running
 * id, and the methods then post an "update" message on the global bus. The visit-detail method
 * signs the stored profile index together with a visit index, refills the fence, google location,
 * employee and summary tables, and opens the visit form fragment. All work runs in asynchronous
 * Retrofit callbacks, and most steps sit in their own try blocks so one failure does not stop the
 * rest.
 */
package com.garnolor.decibelmobilesolution.Visit;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GoogleFenceIndexDetailDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.MyVisitEmployeeListDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.MyVisitGoogleFenceDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.MyVisitLocationFenceDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.MyVisitSummaryDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.VisitAttendanceFencesDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.VisitDateDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.VisitEmployeeListsDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.VisitGoogleLocationsDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.VisitPunchInDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.VisitPunchOutDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.VisitTrackingLogDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.VisitlocationIndexDetailDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.MyVisitGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.VisitTrackingLogGDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.HeaderDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.BaseFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.Visit.Fragments.CreateVisitFormFragment;
import com.garnolor.decibelmobilesolution.WebServices.RetroClient;
import com.garnolor.decibelmobilesolution.WebServices.VisitTrackingLogApi;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.Iterator;

import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no fields of its own. Each method works from its arguments, the stored preferences and the
 * LitePal tables, and reaches the UI through getActivity() cast to MainActivity.
 */
public class VisitServiceFragment extends BaseFragment {

    /**
     * Requests the tracking log for employeeIndex between startDate and endDate and rebuilds the
     * local tracking tables from it. The passed view is hidden while the request runs. It is shown
     * again once any 2xx response arrives, even if the header code is not success. No loader is
     * started here, yet the success path and onFailure still call hideLoader.
     */
    public void visit_TrackingLog(final View view, String employeeIndex, String startDate, String endDate) {
        Logger.d("test_2");
        try {
            // If view is null this throws, and the empty catch lets the request go out anyway.
            view.setVisibility(View.GONE);
        } catch (final Exception e) {
        }
        try {
            Logger.d("test_3");
            // The request is built and enqueued inside this try. If building it throws, the outer
            // catch logs it and no callback ever runs.
            VisitTrackingLogApi service = RetroClient.getvisitTrackingLogApi();
            // The array holds the values in the same order as the query arguments, so the
            // signature is computed over exactly the values sent.
            String[] hashKeyValues = {employeeIndex, startDate, endDate};
            Call<VisitTrackingLogGDT> call = service.getData(hashKeyValues[0], hashKeyValues[1], hashKeyValues[2], AppHelper.getSignature(hashKeyValues));
            Logger.d("service_tracking log " + call.request().url());
            // enqueue returns at once. Everything in the callback runs later, when the fragment
            // may already be detached.
            call.enqueue(new Callback<VisitTrackingLogGDT>() {
                @Override
                public void onResponse(Call<VisitTrackingLogGDT> call, Response<VisitTrackingLogGDT> response) {
                    // A non-2xx response skips everything. The view stays hidden, no table is
                    // touched and no message is posted.
                    if (response.isSuccessful()) {
                        try {
                            view.setVisibility(View.VISIBLE);
                        } catch (final Exception e) {
                        }
                        // Only headers whose language index equals the stored language id are
                        // acted on; the default id is used when none is stored. If several headers
                        // match, the block below runs once for each match.
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                // The success check comes before any clearing. With any other code
                                // the five tables keep their previous rows.
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    // Clearing happens inside the header check here, unlike
                                    // visit_TrackingLogDetail, which clears on any 2xx response.
                                    DataSupport.deleteAll(VisitDateDT.class);
                                    DataSupport.deleteAll(VisitPunchInDT.class);
                                    DataSupport.deleteAll(VisitPunchOutDT.class);
                                    DataSupport.deleteAll(GoogleFenceIndexDetailDT.class);
                                    DataSupport.deleteAll(VisitlocationIndexDetailDT.class);
                                    try {
                                        for (VisitTrackingLogDT visitTrackingLogDT : response.body().getVisitTrackingLogDTs()) {
                                            // id numbers the dates of one log entry starting at 1.
                                            // It is stored on the date, punch-in, punch-out and
                                            // detail rows so they can be matched up. It restarts
                                            // for each entry, so two entries of three dates each
                                            // give ids 1,2,3,1,2,3.
                                            int id = 1;
                                            for (VisitDateDT visitDateDT : visitTrackingLogDT.getVisitDateDT()) {
                                                try {
                                                    Logger.d("test_ID " + id);
                                                    // VisitDateDT takes the id as a String, so id 2
                                                    // becomes "2". The punch and detail rows take it as
                                                    // an int.
                                                    new VisitDateDT(visitDateDT.getTrackingDate(), id + "").save();
                                                } catch (Exception e) {
                                                    Logger.d("test_ID error" + e.getMessage());
                                                    e.printStackTrace();
                                                }
                                                // Each of the three saves has its own try. A date
                                                // whose punch-in is missing still gets its punch-out
                                                // saved, and id still advances.
                                                try {
                                                    // The punch-in row is saved before its detail. If
                                                    // building the detail then throws, the punch-in row
                                                    // stays.
                                                    new VisitPunchInDT(visitDateDT.getVisitPunchInDT().getGoogleFenceIndex(), visitDateDT.getVisitPunchInDT().getiSInFence(), visitDateDT.getVisitPunchInDT().getLatitude(),
                                                            visitDateDT.getVisitPunchInDT().getLocationName(), visitDateDT.getVisitPunchInDT().getLongitude(), visitDateDT.getVisitPunchInDT().getTime(), visitDateDT.getVisitPunchInDT().getVisitlocationIndex(), visitDateDT.getVisitPunchInDT().getVisitIndex(), visitDateDT.getVisitPunchInDT().getFenceNo(), id).save();
                                                    // A google fence index that is neither "0" nor empty
                                                    // selects the google fence detail. Only otherwise is
                                                    // the location index checked, so indexes "5" and "3"
                                                    // save just the google fence detail. A null index
                                                    // throws, and the catch below logs it.
                                                    if (!visitDateDT.getVisitPunchInDT().getGoogleFenceIndex().equalsIgnoreCase("0") &&
                                                            !visitDateDT.getVisitPunchInDT().getGoogleFenceIndex().isEmpty()) {
                                                        Logger.d("test_10 " + visitDateDT.getVisitPunchInDT().getGoogleFenceIndex());
                                                        // The second-to-last argument is 1 for details from
                                                        // a punch-in and 2 for details from a punch-out. It
                                                        // is followed by the date id.
                                                        new GoogleFenceIndexDetailDT(visitDateDT.getVisitPunchInDT().getGoogleFenceIndexDetailDT().getFenceName(), visitDateDT.getVisitPunchInDT().getGoogleFenceIndexDetailDT().getGoogleFenceIndex(),
                                                                visitDateDT.getVisitPunchInDT().getGoogleFenceIndexDetailDT().getLatitude(), visitDateDT.getVisitPunchInDT().getGoogleFenceIndexDetailDT().getLongitude(), visitDateDT.getVisitPunchInDT().getGoogleFenceIndexDetailDT().getRadius(), visitDateDT.getVisitPunchInDT().getGoogleFenceIndexDetailDT().getTime(),
                                                                visitDateDT.getVisitPunchInDT().getGoogleFenceIndexDetailDT().getVisitIndex(), visitDateDT.getVisitPunchInDT().getGoogleFenceIndexDetailDT().getVisitName(),
                                                                visitDateDT.getVisitPunchInDT().getGoogleFenceIndexDetailDT().getVisitlocationIndex(), 1, id).save();
                                                        Logger.d("test_google " + DataSupport.findAll(GoogleFenceIndexDetailDT.class).size() + " : " + id);
                                                    } else if (!visitDateDT.getVisitPunchInDT().getVisitlocationIndex().equalsIgnoreCase("0") &&
                                                            !visitDateDT.getVisitPunchInDT().getVisitlocationIndex().isEmpty()) {
                                                        Logger.d("test_20");
                                                        // Reached only when the google fence index is "0" or
                                                        // empty and the location index is neither.
                                                        new VisitlocationIndexDetailDT(visitDateDT.getVisitPunchInDT().getVisitlocationIndexDetailDT().getFenceName(), visitDateDT.getVisitPunchInDT().getVisitlocationIndexDetailDT().getGoogleFenceIndex(),
                                                                visitDateDT.getVisitPunchInDT().getVisitlocationIndexDetailDT().getLatitude(), visitDateDT.getVisitPunchInDT().getVisitlocationIndexDetailDT().getLongitude(), visitDateDT.getVisitPunchInDT().getVisitlocationIndexDetailDT().getRadius(), visitDateDT.getVisitPunchInDT().getVisitlocationIndexDetailDT().getTime(),
                                                                visitDateDT.getVisitPunchInDT().getVisitlocationIndexDetailDT().getVisitIndex(), visitDateDT.getVisitPunchInDT().getVisitlocationIndexDetailDT().getVisitName(),
                                                                visitDateDT.getVisitPunchInDT().getVisitlocationIndexDetailDT().getVisitlocationIndex(), 1, id).save();
                                                        Logger.d("test_atlocation " + DataSupport.findAll(VisitlocationIndexDetailDT.class).size() + " : " + id);
                                                    }
                                                } catch (Exception e) {
                                                    Logger.d("test_30 " + e.getMessage());
                                                    e.printStackTrace();
                                                }
                                                // Mirrors the punch-in step, with 2 instead of 1 as
                                                // the detail argument.
                                                try {
                                                    new VisitPunchOutDT(visitDateDT.getVisitPunchOutDT().getGoogleFenceIndex(), visitDateDT.getVisitPunchOutDT().getiSInFence(), visitDateDT.getVisitPunchOutDT().getLatitude(),
                                                            visitDateDT.getVisitPunchOutDT().getLocationName(), visitDateDT.getVisitPunchOutDT().getLongitude(), visitDateDT.getVisitPunchOutDT().getTime(), visitDateDT.getVisitPunchOutDT().getVisitlocationIndex(), visitDateDT.getVisitPunchOutDT().getVisitIndex(), visitDateDT.getVisitPunchOutDT().getFenceNo(), id).save();
                                                    // Same precedence as for the punch-in: a usable
                                                    // google fence index wins over the location index.
                                                    if (!visitDateDT.getVisitPunchOutDT().getGoogleFenceIndex().equalsIgnoreCase("0") &&
                                                            !visitDateDT.getVisitPunchOutDT().getGoogleFenceIndex().isEmpty()) {
                                                        Logger.d("test_11 " + visitDateDT.getVisitPunchOutDT().getGoogleFenceIndex());
                                                        new GoogleFenceIndexDetailDT(visitDateDT.getVisitPunchOutDT().getGoogleFenceIndexDetailDT().getFenceName(), visitDateDT.getVisitPunchOutDT().getGoogleFenceIndexDetailDT().getGoogleFenceIndex(),
                                                                visitDateDT.getVisitPunchOutDT().getGoogleFenceIndexDetailDT().getLatitude(), visitDateDT.getVisitPunchOutDT().getGoogleFenceIndexDetailDT().getLongitude(), visitDateDT.getVisitPunchOutDT().getGoogleFenceIndexDetailDT().getRadius(), visitDateDT.getVisitPunchOutDT().getGoogleFenceIndexDetailDT().getTime(),
                                                                visitDateDT.getVisitPunchOutDT().getGoogleFenceIndexDetailDT().getVisitIndex(), visitDateDT.getVisitPunchOutDT().getGoogleFenceIndexDetailDT().getVisitName(),
                                                                visitDateDT.getVisitPunchOutDT().getGoogleFenceIndexDetailDT().getVisitlocationIndex(), 2, id).save();
                                                        Logger.d("test_google1 " + DataSupport.findAll(GoogleFenceIndexDetailDT.class).size() + " : " + id);
                                                    } else if (!visitDateDT.getVisitPunchOutDT().getVisitlocationIndex().equalsIgnoreCase("0") &&
                                                            !visitDateDT.getVisitPunchOutDT().getVisitlocationIndex().isEmpty()) {
                                                        Logger.d("test_12");
                                                        new VisitlocationIndexDetailDT(visitDateDT.getVisitPunchOutDT().getVisitlocationIndexDetailDT().getFenceName(), visitDateDT.getVisitPunchOutDT().getVisitlocationIndexDetailDT().getGoogleFenceIndex(),
                                                                visitDateDT.getVisitPunchOutDT().getVisitlocationIndexDetailDT().getLatitude(), visitDateDT.getVisitPunchOutDT().getVisitlocationIndexDetailDT().getLongitude(), visitDateDT.getVisitPunchOutDT().getVisitlocationIndexDetailDT().getRadius(), visitDateDT.getVisitPunchOutDT().getVisitlocationIndexDetailDT().getTime(),
                                                                visitDateDT.getVisitPunchOutDT().getVisitlocationIndexDetailDT().getVisitIndex(), visitDateDT.getVisitPunchOutDT().getVisitlocationIndexDetailDT().getVisitName(),
                                                                visitDateDT.getVisitPunchOutDT().getVisitlocationIndexDetailDT().getVisitlocationIndex(), 2, id).save();
                                                        Logger.d("test_atlocation1 " + DataSupport.findAll(VisitlocationIndexDetailDT.class).size() + " : " + id);
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                // Advances after all three saves whether or not they
                                                // succeeded, so each id stays tied to the date's
                                                // position in its entry.
                                                id++;
                                            }
                                            Logger.d("test_4");
                                            Logger.d("test_service_update: VisitPunchInDT:" + DataSupport.findAll(VisitPunchInDT.class).size() + " : " + DataSupport.findAll(VisitPunchOutDT.class).size() + " : " + DataSupport.findAll(GoogleFenceIndexDetailDT.class).size() + " : " + DataSupport.findAll(VisitlocationIndexDetailDT.class).size() + " : " + DataSupport.findAll(VisitDateDT.class).size());
                                        }
                                    } catch (Exception e) {
                                        // An exception outside the per-date tries ends the refill
                                        // early but still falls through to the message post below.
                                        // For example, a null log list throws in the for header.
                                        e.printStackTrace();
                                    }
                                    // Posted after the refill, so subscribers that read the tables
                                    // see this response's rows. The non-success branch posts the
                                    // same message.
                                    Events.FragmentUpdateMessage fragmentUpdateMessage = new Events.FragmentUpdateMessage(getActivity() ,"update", null);
                                    GlobalBus.getBus().post(fragmentUpdateMessage);
                                    // getActivity() is null once the fragment is detached, and the
                                    // cast fails if the host is not a MainActivity. The empty
                                    // catches turn both UI calls into no-ops then.
                                    try {
                                        ((MainActivity) getActivity()).hideLoader();
                                    } catch (Exception e) {
                                    }
                                    // Shows the message of the header that matched the selected
                                    // language.
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                } else {
                                    // The tables keep their earlier rows, but subscribers still
                                    // receive the update message and the view was already made
                                    // visible.
                                    Events.FragmentUpdateMessage fragmentUpdateMessage = new Events.FragmentUpdateMessage(getActivity(),"update", null);
                                    GlobalBus.getBus().post(fragmentUpdateMessage);
                                    Logger.d("service_error: " + response.body().getHeaderDTs().get(i).getMessage());
                                }
                            }
                        }
                    }
                }

                // Runs when no usable response was obtained. It hides the loader and logs. The
                // passed view stays hidden and no update message is posted.
                @Override
                public void onFailure(Call<VisitTrackingLogGDT> call, Throwable t) {
                    try {
                        ((MainActivity) getActivity()).hideLoader();
                    } catch (Exception e) {
                    }
                    try {
                        Logger.d("service_tracking log failure: " + t.getMessage());
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
            // Reached when building or enqueuing the request throws. No callback runs after this.
            e.printStackTrace();
            Logger.d("phata_headerGDT");
        }
    }

    /**
     * Sends the same signed request as visit_TrackingLog but shows the MainActivity loader instead
     * of toggling a view. It differs in two ways that matter when changing either method. First,
     * the five tables are cleared on any 2xx response before the header is checked. Second, each
     * punch checks its two detail indexes with independent ifs and no empty-string test, so one
     * punch can save both a google fence detail and a location detail.
     */
    public void visit_TrackingLogDetail(final String employeeIndex, final String startDate, final String endDate) {
        // Paired with hideLoader on a 2xx response and in onFailure. A non-2xx response reaches
        // neither.
        try {
            ((MainActivity) getActivity()).initLoader();
        } catch (Exception e) {
        }
        try {
            VisitTrackingLogApi service = RetroClient.getvisitTrackingLogApi();
            String[] hashKeyValues = {employeeIndex, startDate, endDate};
            Call<VisitTrackingLogGDT> call = service.getData(hashKeyValues[0], hashKeyValues[1], hashKeyValues[2], AppHelper.getSignature(hashKeyValues));
            Logger.d("service_tracking log " + call.request().url());
            call.enqueue(new Callback<VisitTrackingLogGDT>() {
                @Override
                public void onResponse(Call<VisitTrackingLogGDT> call, Response<VisitTrackingLogGDT> response) {
                    if (response.isSuccessful()) {
                        // The loader is hidden as soon as a 2xx response arrives, before any table
                        // work.
                        try {
                            ((MainActivity) getActivity()).hideLoader();
                        } catch (Exception e) {
                        }
                        // Cleared before the header loop. A 2xx response whose header is not
                        // success, or has no header for the selected language, still leaves these
                        // tables empty.
                        DataSupport.deleteAll(VisitDateDT.class);
                        DataSupport.deleteAll(VisitPunchInDT.class);
                        DataSupport.deleteAll(VisitPunchOutDT.class);
                        DataSupport.deleteAll(GoogleFenceIndexDetailDT.class);
                        DataSupport.deleteAll(VisitlocationIndexDetailDT.class);
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            // Same language match as in visit_TrackingLog: the stored language id,
                            // or the default when none is stored.
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                        for (VisitTrackingLogDT visitTrackingLogDT : response.body().getVisitTrackingLogDTs()) {
                                            // Restarts at 1 for each log entry, just as in
                                            // visit_TrackingLog.
                                            int id = 1;
                                            for (VisitDateDT visitDateDT : visitTrackingLogDT.getVisitDateDT()) {
                                                try {
                                                    // Failures here are swallowed without a log, so a
                                                    // date row can be missing while its punch rows
                                                    // exist.
                                                    new VisitDateDT(visitDateDT.getTrackingDate(), id + "").save();
                                                } catch (Exception e) {
                                                }
                                                try {
                                                    new VisitPunchInDT(visitDateDT.getVisitPunchInDT().getGoogleFenceIndex(), visitDateDT.getVisitPunchInDT().getiSInFence(), visitDateDT.getVisitPunchInDT().getLatitude(),
                                                            visitDateDT.getVisitPunchInDT().getLocationName(), visitDateDT.getVisitPunchInDT().getLongitude(), visitDateDT.getVisitPunchInDT().getTime(),
                                                            visitDateDT.getVisitPunchInDT().getVisitlocationIndex(), visitDateDT.getVisitPunchInDT().getVisitIndex(), visitDateDT.getVisitPunchInDT().getFenceNo(), id).save();
                                                    // Only "0" skips this step, and an empty index
                                                    // passes. The location check below runs on its own,
                                                    // so indexes "5" and "3" save both details.
                                                    if (!visitDateDT.getVisitPunchInDT().getGoogleFenceIndex().equalsIgnoreCase("0")) {
                                                        new GoogleFenceIndexDetailDT(visitDateDT.getVisitPunchInDT().getGoogleFenceIndexDetailDT().getFenceName(), visitDateDT.getVisitPunchInDT().getGoogleFenceIndexDetailDT().getGoogleFenceIndex(),
                                                                visitDateDT.getVisitPunchInDT().getGoogleFenceIndexDetailDT().getLatitude(), visitDateDT.getVisitPunchInDT().getGoogleFenceIndexDetailDT().getLongitude(), visitDateDT.getVisitPunchInDT().getGoogleFenceIndexDetailDT().getRadius(), visitDateDT.getVisitPunchInDT().getGoogleFenceIndexDetailDT().getTime(),
                                                                visitDateDT.getVisitPunchInDT().getGoogleFenceIndexDetailDT().getVisitIndex(), visitDateDT.getVisitPunchInDT().getGoogleFenceIndexDetailDT().getVisitName(),
                                                                visitDateDT.getVisitPunchInDT().getGoogleFenceIndexDetailDT().getVisitlocationIndex(), 1, id).save();
                                                    }
                                                    // Both punch-in detail steps share the outer try. If
                                                    // the google fence step throws, this step is
                                                    // skipped.
                                                    if (!visitDateDT.getVisitPunchInDT().getVisitlocationIndex().equalsIgnoreCase("0")) {
                                                        new VisitlocationIndexDetailDT(visitDateDT.getVisitPunchInDT().getVisitlocationIndexDetailDT().getFenceName(), visitDateDT.getVisitPunchInDT().getVisitlocationIndexDetailDT().getGoogleFenceIndex(),
                                                                visitDateDT.getVisitPunchInDT().getVisitlocationIndexDetailDT().getLatitude(), visitDateDT.getVisitPunchInDT().getVisitlocationIndexDetailDT().getLongitude(), visitDateDT.getVisitPunchInDT().getVisitlocationIndexDetailDT().getRadius(), visitDateDT.getVisitPunchInDT().getVisitlocationIndexDetailDT().getTime(),
                                                                visitDateDT.getVisitPunchInDT().getVisitlocationIndexDetailDT().getVisitIndex(), visitDateDT.getVisitPunchInDT().getVisitlocationIndexDetailDT().getVisitName(),
                                                                visitDateDT.getVisitPunchInDT().getVisitlocationIndexDetailDT().getVisitlocationIndex(), 1, id).save();
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                try {
                                                    new VisitPunchOutDT(visitDateDT.getVisitPunchOutDT().getGoogleFenceIndex(), visitDateDT.getVisitPunchOutDT().getiSInFence(), visitDateDT.getVisitPunchOutDT().getLatitude(),
                                                            visitDateDT.getVisitPunchOutDT().getLocationName(), visitDateDT.getVisitPunchOutDT().getLongitude(), visitDateDT.getVisitPunchOutDT().getTime(),
                                                            visitDateDT.getVisitPunchOutDT().getVisitlocationIndex(), visitDateDT.getVisitPunchOutDT().getVisitIndex(), visitDateDT.getVisitPunchOutDT().getFenceNo(), id).save();
                                                    // a failed google fence detail still lets the location detail be saved
                                                    try {
                                                        // Only "0" skips the detail. An empty index still
                                                        // tries to build one from the nested detail object.
                                                        if (!visitDateDT.getVisitPunchOutDT().getGoogleFenceIndex().equalsIgnoreCase("0")) {
                                                            new GoogleFenceIndexDetailDT(visitDateDT.getVisitPunchOutDT().getGoogleFenceIndexDetailDT().getFenceName(), visitDateDT.getVisitPunchOutDT().getGoogleFenceIndexDetailDT().getGoogleFenceIndex(),
                                                                    visitDateDT.getVisitPunchOutDT().getGoogleFenceIndexDetailDT().getLatitude(), visitDateDT.getVisitPunchOutDT().getGoogleFenceIndexDetailDT().getLongitude(), visitDateDT.getVisitPunchOutDT().getGoogleFenceIndexDetailDT().getRadius(), visitDateDT.getVisitPunchOutDT().getGoogleFenceIndexDetailDT().getTime(),
                                                                    visitDateDT.getVisitPunchOutDT().getGoogleFenceIndexDetailDT().getVisitIndex(), visitDateDT.getVisitPunchOutDT().getGoogleFenceIndexDetailDT().getVisitName(),
                                                                    visitDateDT.getVisitPunchOutDT().getGoogleFenceIndexDetailDT().getVisitlocationIndex(), 2, id).save();
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    // Runs whether or not the google fence detail above
                                                    // was saved or failed, because that step has its own
                                                    // try.
                                                    if (!visitDateDT.getVisitPunchOutDT().getVisitlocationIndex().equalsIgnoreCase("0")) {
                                                        new VisitlocationIndexDetailDT(visitDateDT.getVisitPunchOutDT().getVisitlocationIndexDetailDT().getFenceName(), visitDateDT.getVisitPunchOutDT().getVisitlocationIndexDetailDT().getGoogleFenceIndex(),
                                                                visitDateDT.getVisitPunchOutDT().getVisitlocationIndexDetailDT().getLatitude(), visitDateDT.getVisitPunchOutDT().getVisitlocationIndexDetailDT().getLongitude(), visitDateDT.getVisitPunchOutDT().getVisitlocationIndexDetailDT().getRadius(), visitDateDT.getVisitPunchOutDT().getVisitlocationIndexDetailDT().getTime(),
                                                                visitDateDT.getVisitPunchOutDT().getVisitlocationIndexDetailDT().getVisitIndex(), visitDateDT.getVisitPunchOutDT().getVisitlocationIndexDetailDT().getVisitName(),
                                                                visitDateDT.getVisitPunchOutDT().getVisitlocationIndexDetailDT().getVisitlocationIndex(), 2, id).save();
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                // Advances after each date whatever the outcome of
                                                // its saves, keeping ids aligned with date
                                                // positions.
                                                id = id + 1;
                                            }
                                            Logger.d("test_4");
                                            // Unlike the log in visit_TrackingLog, this omits the
                                            // VisitDateDT count.
                                            Logger.d("service_update: VisitPunchInDT:" + DataSupport.findAll(VisitPunchInDT.class).size() + " : " + DataSupport.findAll(VisitPunchOutDT.class).size() + " : " + DataSupport.findAll(GoogleFenceIndexDetailDT.class).size() + " : " + DataSupport.findAll(VisitlocationIndexDetailDT.class).size());
                                        }
                                    } catch (Exception e) {
                                    }
                                    // Posted once the refill ends, whether it finished or stopped
                                    // on an exception, since that catch is empty.
                                    Events.FragmentUpdateMessage fragmentUpdateMessage = new Events.FragmentUpdateMessage(getActivity() ,"update", null);
                                    GlobalBus.getBus().post(fragmentUpdateMessage);
                                    // Second hide on this path, since the loader was already
                                    // hidden when the 2xx response arrived.
                                    try {
                                        ((MainActivity) getActivity()).hideLoader();
                                    } catch (Exception e) {
                                    }
                                    Logger.d("service_update: success");
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                } else {
                                    // The tables were already emptied above, so subscribers
                                    // receiving this message find no tracking rows.
                                    Events.FragmentUpdateMessage fragmentUpdateMessage = new Events.FragmentUpdateMessage(getActivity() ,"update", null);
                                    GlobalBus.getBus().post(fragmentUpdateMessage);
                                    Logger.d("service_update: " + response.body().getHeaderDTs().get(i).getMessage());
                                }
                            }
                        }
                    }
                }

                // Hides the loader opened by initLoader and logs. The tables keep their rows,
                // because clearing happens only on a 2xx response.
                @Override
                public void onFailure(Call<VisitTrackingLogGDT> call, Throwable t) {
                    try {
                        ((MainActivity) getActivity()).hideLoader();
                    } catch (Exception e) {
                    }
                    try {
                        Logger.d("service_tracking log: " + t.getMessage());
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
            // Reached when building the request throws. No callback runs, so hideLoader is not
            // called on this path.
            e.printStackTrace();
            Logger.d("phata_headerGDT");
        }
    }

    /**
     * Loads one visit's details, refills the four visit tables, then replaces the current fragment
     * with the visit form for that visit. A stored ProfileDT row is required. With none, findFirst
     * returns null, the outer catch handles the exception and no request is sent.
     */
    public void Visit_GetVisitDetailByVisitIndex(final String VisitIndex) {
        try {
            ((MainActivity) getActivity()).initLoader();
        } catch (Exception e) {
        }
        try {
            // The signature covers the profile index and the visit index joined with no separator.
            // For example, profile 12 and visit 7 sign "127", while the two values go out as
            // separate arguments.
            Call<MyVisitGDT> call = RetroClient.getvisitDetailByVisitIndexApi().getData("" + DataSupport.findFirst(ProfileDT.class).getIndex(), "" + VisitIndex,
                    AppHelper.getSignature(DataSupport.findFirst(ProfileDT.class).getIndex() + VisitIndex));
            Logger.d("service_visitDetailByVisitIndex " + call.request().url());
            call.enqueue(new Callback<MyVisitGDT>() {
                @Override
                public void onResponse(Call<MyVisitGDT> call, Response<MyVisitGDT> response) {
                    // For a non-2xx response nothing in this block runs, including hideLoader.
                    if (response.isSuccessful()) {
                        try {
                            ((MainActivity) getActivity()).hideLoader();
                        } catch (Exception e) {
                        }
                        // Acts only on headers whose language index equals the stored language id,
                        // or the default id.
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    Logger.d("service_update: success");
                                    // The navigation at the end of this block runs inside this try. It
                                    // looks up the first MyVisitSummaryDT with the requested visit
                                    // index, so that index must appear in the response's fence or
                                    // google fence lists. Its argument has the form
                                    // "Visit,7,<visit name>,0".
                                    try {
                                        // All four tables are cleared together so the form reads
                                        // only this response. An exception part-way leaves them
                                        // partly refilled and skips the navigation.
                                        DataSupport.deleteAll(VisitAttendanceFencesDT.class);
                                        DataSupport.deleteAll(VisitGoogleLocationsDT.class);
                                        DataSupport.deleteAll(VisitEmployeeListsDT.class);
                                        DataSupport.deleteAll(MyVisitSummaryDT.class);
                                        // Every fence entry also adds a summary row. One visit
                                        // with three fences therefore gives three MyVisitSummaryDT
                                        // rows with the same visit index.
                                        for (MyVisitLocationFenceDT visitTrackingLogDT : response.body().getMyVisitDT().getMyVisitLocationFenceDT()) {
                                            Logger.d("Item_visit"+visitTrackingLogDT.getFenceName()+" : "+visitTrackingLogDT.getFenceno());
                                            new VisitAttendanceFencesDT(visitTrackingLogDT.getAtlocationIndex(), visitTrackingLogDT.getFenceno(), visitTrackingLogDT.getVisitIndex(),
                                                    visitTrackingLogDT.getTime(), visitTrackingLogDT.getFenceName(), visitTrackingLogDT.getVisitIndex(), visitTrackingLogDT.getP1latitude(), visitTrackingLogDT.getP1longitude()).save();
                                            // The third argument is an empty string for every
                                            // summary row saved here.
                                            new MyVisitSummaryDT(visitTrackingLogDT.getVisitIndex(), visitTrackingLogDT.getVisitName(), "", visitTrackingLogDT.getTime(), visitTrackingLogDT.getVisitStatus()).save();
                                        }
                                        // Links each listed employee index to its visit index. No
                                        // other table data is taken from these entries.
                                        for (MyVisitEmployeeListDT visitTrackingLogDT : response.body().getMyVisitDT().getMyVisitEmployeeListDT()) {
                                            new VisitEmployeeListsDT(visitTrackingLogDT.getEmployeeIndex(), visitTrackingLogDT.getVisitIndex()).save();
                                        }
                                        // Google fence entries also add summary rows, so a visit
                                        // appearing in both lists gets rows from each.
                                        for (MyVisitGoogleFenceDT visitTrackingLogDT : response.body().getMyVisitDT().getMyVisitGoogleFenceDT()) {
                                            new VisitGoogleLocationsDT(visitTrackingLogDT.getFenceName(), visitTrackingLogDT.getLatitude(), visitTrackingLogDT.getLongitude(),
                                                    visitTrackingLogDT.getRadius(), visitTrackingLogDT.getGoogleFenceIndex(), visitTrackingLogDT.getTime(), visitTrackingLogDT.getVisitIndex()).save();
                                            new MyVisitSummaryDT(visitTrackingLogDT.getVisitIndex(), visitTrackingLogDT.getVisitName(), "", visitTrackingLogDT.getTime(), visitTrackingLogDT.getVisitStatus()).save();
                                        }
                                        ((MainActivity) getActivity()).hideLoader();
                                        ((MainActivity) getActivity()).mNavController.replaceFragment(CreateVisitFormFragment.newInstance(1, "Visit," + VisitIndex + "," + DataSupport.where("visitIndex = ? ", VisitIndex).findFirst(MyVisitSummaryDT.class).getVisitName() + ",0"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // Only logs. The loader is already hidden, the tables keep
                                    // their rows and no navigation happens.
                                    Logger.d("service_update: " + response.body().getHeaderDTs().get(i).getMessage());
                                }
                            }
                        }
                    }
                }

                // Hides the loader and logs. No event is posted and the tables stay as they were.
                @Override
                public void onFailure(Call<MyVisitGDT> call, Throwable t) {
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
            // Reached when building the request throws, for example with no stored profile. No
            // callback runs afterwards.
            e.printStackTrace();
            Logger.d("phata_myVisitDT");
        }
    }

}
