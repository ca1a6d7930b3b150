/*
 * Wraps the app's report, geofence, employee, face-check and analytics web calls in a base
 * fragment, so a screen that extends it can start a request with one method call. Each method
 * reads the profile index from the first ProfileDT row and the selected language from Prefs. It
 * signs its arguments with AppHelper.getSignature in the same order it passes them to the Retrofit
 * service, then enqueues the call. Most callbacks act only on response headers whose language
 * index matches the selected language and whose code equals SUCCESS_CODE; they then empty a
 * LitePal table, save the fresh rows, and either post an Events.FragmentUpdateMessage on GlobalBus
 * or navigate. Some methods depend on earlier ones: getParameters reads the ReportFilterInfoDT
 * rows that getReportFilterList saves, and getReportFilterList, on the dashboard project, runs
 * reportHanlder and then getGraph.
 */
package com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.garnolor.decibelmobilesolution.Analytics.AnalyticsController;
import com.garnolor.decibelmobilesolution.Analytics.Graphical.Fragment.GraphDetailFragment;
import com.garnolor.decibelmobilesolution.Analytics.Reports.Fragment.ReportFilterEmployeeSearchFragment;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.AnalyticModuleDetailDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.AnalyticsActualEmployeesListDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.AnalyticsGraphEmployeeColumnInfoDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.AnalyticsGraphEmployeeListDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.AnalyticsSummaryDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.AnalyticsSummeryGraphDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.AnalyticsSummeryGraphNewDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ClientTrackingFencesDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.EmployeeListDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GeoFenceGetClientLocationDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GeoFenceGetListDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GraphDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GraphDataDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GraphDetailDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GraphFiltersDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GraphSummeryDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ReportClientDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ReportEmployeeSearchDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ReportFilterBodyDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ReportFilterDetailDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ReportFilterInfoDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ScanEmployeeReportDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.SearchOptionDT;
import com.garnolor.decibelmobilesolution.DataTypes.DirectFaceDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.AnalyticsGraphEmployeeListGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.AnalyticsSummaryGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.AnalyticsSummeryGraphGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.AnalyticsSummeryGraphNewGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.ClientTrackingFencesGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.EmployeeListGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.EmployeeScanReportGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.FaceAuthenticationGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.GeoFenceGetClientLocationGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.GeoFenceGetFenceGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.GraphGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.ReportClientGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.ReportEmployeeSearchGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.ReportFilterInfoGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.SearchOptionGDT;
import com.garnolor.decibelmobilesolution.DataTypes.PostDTs.FaceData;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.ScanEmployeeReportSDT;
import com.garnolor.decibelmobilesolution.MainControllers.GeoFencing.Fragments.FenceListFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.BaseFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.WebServices.AnalyticsGraphEmployeeListApi;
import com.garnolor.decibelmobilesolution.WebServices.AnalyticsSummaryApi;
import com.garnolor.decibelmobilesolution.WebServices.AnalyticsSummeryGraphApi;
import com.garnolor.decibelmobilesolution.WebServices.AnalyticsSummeryGraphNewApi;
import com.garnolor.decibelmobilesolution.WebServices.EmployeeListApi;
import com.garnolor.decibelmobilesolution.WebServices.EmployeeTeamApi;
import com.garnolor.decibelmobilesolution.WebServices.FaceDetectionDirectApi;
import com.garnolor.decibelmobilesolution.WebServices.GeoFenceDeleteFenceApi;
import com.garnolor.decibelmobilesolution.WebServices.PostFaceAuthenticationApi;
import com.garnolor.decibelmobilesolution.WebServices.ReportFiltersApi;
import com.garnolor.decibelmobilesolution.WebServices.ReportFiltersEmployeeSearchApi;
import com.garnolor.decibelmobilesolution.WebServices.RetroClient;
import com.garnolor.decibelmobilesolution.WebServices.SearchOptionApi;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no view logic of its own; subclasses call the protected and public request methods and get
 * results either through the LitePal tables the callbacks rewrite or through GlobalBus messages.
 * Callbacks cast getActivity() to MainActivity for loaders, snackbars and navigation, and wrap
 * most of those casts in try blocks, so a detached fragment or a different host activity does not
 * stop the remaining steps.
 */
public class ReportServicesFragment extends BaseFragment {
    /**
     * Elapsed-realtime timestamp, in milliseconds, of the last accepted getGraphEmployeeCardList
     * call. It starts at zero, so the first call passes once the device has been up for more than
     * a second. Example: a call accepted at 5000, then a tap at 5600 is dropped because 600 is
     * below 1000, and a tap at 6100 is accepted and stores 6100.
     */
    private long mLastClickTime = 0;
    /**
     * Requests the client drop-down list for the dashboard project and replaces every
     * ReportClientDT row with the returned clients. The progress spinner is shown and the caller's
     * loader view hidden first. The loader comes back on any 2xx response or on failure, but stays
     * hidden after a non-2xx response, where only the error snackbar appears.
     */
    protected void getReportClientDropDownList(final View loader) {


        /*showprogress*/
        try {
            ((MainActivity) requireActivity()).spinKitView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
        // Hidden in its own try, so a null loader only skips this step; the request below is still
        // built and sent.
        try {
            loader.setVisibility(View.GONE);
        } catch (Exception e) {
        }
        try {
            // Profile index of the first stored ProfileDT row. If that table is empty, LitePal's
            // findFirst returns null and the getIndex call throws. The outer catch swallows it, so
            // no request is sent and no message is shown.
            String profile_index = String.valueOf(DataSupport.findFirst(ProfileDT.class).getIndex());
            // Currently selected language, falling back to the default id when none is saved. The
            // same preference is read again in the callback to pick the matching response header.
            String language_index = String.valueOf(Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID));
            String projectindex = String.valueOf(AppConstants.DASHBOARD_PROJECT_INDEX);
            // Signature over the same three values, in the same order, as the arguments passed to
            // getData; adding or reordering a parameter means changing both lists together.
            String signature = AppHelper.getSignature(profile_index, language_index, projectindex);
            Call<ReportClientGDT> call = RetroClient.getReportClientDropDownList().getData(profile_index, language_index, projectindex, signature);
            // Logs the full request URL before sending, so the query string can be compared with
            // the signed values.
            Logger.d("service_ReportClient " + call.request().url());
            // enqueue sends the request asynchronously, so this method returns before any callback
            // runs and nothing after it can rely on the result.
            call.enqueue(new Callback<ReportClientGDT>() {
                @Override
                public void onResponse(Call<ReportClientGDT> call, final Response<ReportClientGDT> response) {

                    // Retrofit reports true only for HTTP 2xx codes; the body is then read without
                    // a null check.
                    if (response.isSuccessful()) {

                        try {
                            // The loader is restored before the headers are inspected, so it
                            // reappears even when the header code is not a success.
                            loader.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                        }
                        // Response headers repeat per language, and only those whose language
                        // index equals the selected language are acted on. If none matches, the
                        // table is untouched, no event is posted and no message appears. If two
                        // match, the branch below runs twice.
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                // Only the success code leads to a table rewrite; any other code
                                // shows that header's own message text.
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {

                                    try {
                                        // Clear-then-insert keeps exactly the latest list. If a
                                        // save throws part way, the catch prints it and the table
                                        // keeps only the rows saved so far, yet the update event
                                        // below is still posted.
                                        DataSupport.deleteAll(ReportClientDT.class);
                                        for (ReportClientDT values : response.body().getReportClientDTs()) {
                                            // A new row is built from the client index and name
                                            // rather than saving the deserialized object, so only
                                            // those two fields reach the database.
                                            new ReportClientDT(values.getClientIndex(), values.getClientName()).save();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // The 'update' message carries the hosting activity and the
                                    // loader view. It is sent only after the rows above are
                                    // written, so a subscriber reading ReportClientDT sees the new
                                    // list.
                                    Events.FragmentUpdateMessage message = new Events.FragmentUpdateMessage(ReportServicesFragment.this.getActivity(), "update", loader);
                                    GlobalBus.getBus().post(message);
                                } else {

                                    /*show status message */
                                    try {
                                        ((MainActivity) ReportServicesFragment.this.getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    } else {

                        /*Display error message here*/
                        try {
                            ((MainActivity) ReportServicesFragment.this.getActivity()).messageSnackBar(getLabel().something_went_wrong + "");
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<ReportClientGDT> call, Throwable t) {
                    // Network or conversion failure; the message is logged with an empty string
                    // appended, so a null message prints as the text null.
                    Logger.e("service_failure ", t.getMessage() + "");

                    // On failure the loader is restored and the same 'update' message is posted,
                    // so listeners refresh from whatever ReportClientDT already held.
                    loader.setVisibility(View.VISIBLE);
                    try {
                        ((MainActivity) ReportServicesFragment.this.getActivity()).messageSnackBar(LabelsController.check_your_internet + "");
                    } catch (Exception e) {
                    }
                    Events.FragmentUpdateMessage message = new Events.FragmentUpdateMessage(ReportServicesFragment.this.getActivity(), "update", loader);
                    GlobalBus.getBus().post(message);
                }
            });
        } catch (Exception e) {
        }

    }

    /**
     * Loads the report filter tree for one menu and client under the given project and stores it
     * as three flat tables: report info, filter bodies and filter details. For the dashboard
     * project the callback goes straight on to build and request the graph through reportHanlder;
     * for any other project it posts an 'update' message instead.
     */
    protected void getReportFilterList(final View loader, final String menu_index, final String client_index, String projectIndex) {

        try {
            // The loader stays hidden for the whole call; onResponse never shows it again, and
            // only onFailure does.
            loader.setVisibility(View.GONE);
        } catch (Exception e) {
        }
        try {
            // The service instance is taken first; if building it throws, the outer catch ends the
            // call silently.
            ReportFiltersApi apiServices = RetroClient.getReportFilters();
            String profile_index = String.valueOf(DataSupport.findFirst(ProfileDT.class).getIndex());
            String language_index = String.valueOf(Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID));
            // Unlike the client drop-down call, the project comes from the caller. String.valueOf
            // turns a null project into the text null, which is then sent and signed.
            String projectindex = String.valueOf(projectIndex);
            String menuIndexStr = menu_index;
            String clientIndexStr = client_index;
            // Five-value signature in the request's argument order: profile, language, project,
            // menu, client.
            String signature = AppHelper.getSignature(profile_index, language_index, projectindex, menuIndexStr, clientIndexStr);
            Call<ReportFilterInfoGDT> call = apiServices.getData(profile_index, language_index, projectindex, menuIndexStr, clientIndexStr, signature);
            // Logged under the same tag as the client drop-down call, so both URLs appear together
            // in the log.
            Logger.d("service_ReportClient " + call.request().url());
            call.enqueue(new Callback<ReportFilterInfoGDT>() {
                @Override
                public void onResponse(Call<ReportFilterInfoGDT> call, final Response<ReportFilterInfoGDT> response) {

                    if (response.isSuccessful()) {

                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {

                                    try {
                                        // All three tables are cleared before any insert, so
                                        // details from a previous report never remain under a
                                        // filter index that the new response reuses.
                                        DataSupport.deleteAll(ReportFilterInfoDT.class);
                                        DataSupport.deleteAll(ReportFilterBodyDT.class);
                                        DataSupport.deleteAll(ReportFilterDetailDT.class);
                                        for (ReportFilterInfoDT values : response.body().getReportFilterInfo()) {
                                            // Stores the filter count, report index and report
                                            // name; getParameters and getFiltersParameters later
                                            // read the report index of the first row saved here.
                                            new ReportFilterInfoDT(values.getNumberOfFilter(), values.getReportindex(), values.getReportname()).save();
                                            for (ReportFilterBodyDT body : values.getFilterBody()) {
                                                // Each filter body is saved flat, keeping its own
                                                // index, name, parent, label and type.
                                                new ReportFilterBodyDT(body.getFilterIndex(), body.getFilterName(), body.getFilterParent(), body.getFilterlabel(), body.getFiltertype()).save();
                                                for (ReportFilterDetailDT detail : body.getDetail()) {
                                                    // Detail rows take the filter index from the
                                                    // enclosing body, because this constructor call
                                                    // gives them no other link to their filter; that
                                                    // stored index is what ties a detail row to its
                                                    // filter.
                                                    new ReportFilterDetailDT(detail.getDetailIndex(), detail.getDetailvalue(), body.getFilterIndex(), detail.getDetailvalue2()).save();
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // String equality against the dashboard project index decides
                                    // the next step; a null projectIndex falls to the else branch.
                                    if (AppConstants.DASHBOARD_PROJECT_INDEX.equals(projectIndex)) {
                                        // Uses the menu and client of this request, together with
                                        // the filter rows just saved, to build the parameter
                                        // string and fetch the graph. An empty filter table makes
                                        // this throw inside the callback.
                                        reportHanlder(menu_index, client_index);
                                    } else {
                                        // Non-dashboard projects only notify listeners; no graph
                                        // is requested.
                                        Events.FragmentUpdateMessage message = new Events.FragmentUpdateMessage(ReportServicesFragment.this.getActivity(), "update", loader);
                                        GlobalBus.getBus().post(message);
                                    }

                                } else {

                                    /*show status message */
                                    try {
                                        ((MainActivity) ReportServicesFragment.this.getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    } else {

                        /*Display error message here*/
                        try {
                            ((MainActivity) ReportServicesFragment.this.getActivity()).messageSnackBar(getLabel().something_went_wrong + "");
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<ReportFilterInfoGDT> call, Throwable t) {
                    Logger.e("service_failure ", t.getMessage() + "");
                    // On failure the loader is shown and 'update' posted, with the three filter
                    // tables left as they were.
                    loader.setVisibility(View.VISIBLE);
                    try {
                        ((MainActivity) ReportServicesFragment.this.getActivity()).messageSnackBar(LabelsController.check_your_internet + "");
                    } catch (Exception e) {
                    }
                    Events.FragmentUpdateMessage message = new Events.FragmentUpdateMessage(ReportServicesFragment.this.getActivity(), "update", loader);
                    GlobalBus.getBus().post(message);
                }
            });
        } catch (Exception e) {
        }

    }

    /**
     * Searches employees for a report filter. On success it stores them in ReportEmployeeSearchDT
     * and replaces the current fragment with a ReportFilterEmployeeSearchFragment titled Search
     * for the given filter. The first argument is sent and signed as the client index.
     */
    protected void getReportFilterSearch(String employeeIndex, String str, String type, final String filter_index) {


        /*showprogress*/
        try {
            ((MainActivity) getActivity()).initLoader();
        } catch (Exception e) {
        }
        try {
            ReportFiltersEmployeeSearchApi apiServices = RetroClient.ReportFilterEmployeeSearch();
            // String.valueOf on a String argument resolves to valueOf(Object), so a null becomes
            // the text null in both the query and the signature.
            String clientIndex = String.valueOf(employeeIndex);
            String searchStr = String.valueOf(str);
            String searchType = String.valueOf(type);
            String profileIndex = String.valueOf(DataSupport.findFirst(ProfileDT.class).getIndex());
            // Signature order is client, search text, search type, profile; profile comes last
            // here, unlike the report calls that start with it.
            String signature = AppHelper.getSignature(clientIndex, searchStr, searchType, profileIndex);
            Call<ReportEmployeeSearchGDT> call = apiServices.GetsearchResult(clientIndex, searchStr, searchType, profileIndex, signature);
            Logger.d("service_ReportClient " + call.request().url());
            call.enqueue(new Callback<ReportEmployeeSearchGDT>() {
                @Override
                public void onResponse(Call<ReportEmployeeSearchGDT> call, final Response<ReportEmployeeSearchGDT> response) {

                    if (response.isSuccessful()) {
                        // The search table is emptied on any 2xx response before the headers are
                        // checked, so a non-success header leaves it empty rather than holding the
                        // previous results.
                        DataSupport.deleteAll(ReportEmployeeSearchDT.class);
                        try {
                            ((MainActivity) getActivity()).hideLoader();
                        } catch (Exception e) {
                        }
                        // With no header in the selected language, the table has already been
                        // emptied and no screen opens.
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                // The success path saves each employee index and name, then pops
                                // the current fragment and pushes the search screen. filter_index
                                // must be a decimal integer string, because it goes through
                                // Integer.parseInt for the new fragment.
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {

                                    try {
                                        for (ReportEmployeeSearchDT values : response.body().getReportEmployeeSearchDTs()) {
                                            new ReportEmployeeSearchDT(values.getEmployeeIndex(), values.getEmployeeName()).save();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    ((MainActivity) ReportServicesFragment.this.getActivity()).mNavController.popFragment();
                                    ((MainActivity) ReportServicesFragment.this.getActivity()).mNavController.pushFragment(ReportFilterEmployeeSearchFragment.newInstance(Integer.parseInt(filter_index), "Search"));


                                } else {
                                    /*show status message */
                                    try {
                                        ((MainActivity) ReportServicesFragment.this.getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }

                                }
                            }
                        }
                    } else {

                        /*Display error message here*/
                        try {
                            ((MainActivity) ReportServicesFragment.this.getActivity()).messageSnackBar(getLabel().something_went_wrong + "");
                        } catch (Exception e) {
                        }
                    }
                }

                // Failure hides the loader and shows the connection message; no event is posted
                // and the current fragment stays.
                @Override
                public void onFailure(Call<ReportEmployeeSearchGDT> call, Throwable t) {
                    Logger.e("service_failure ", t.getMessage() + "");
                    /*hideprogress*/
                    try {
                        ((MainActivity) getActivity()).hideLoader();
                    } catch (Exception e) {
                    }
                    try {
                        ((MainActivity) ReportServicesFragment.this.getActivity()).messageSnackBar(LabelsController.check_your_internet + "");
                    } catch (Exception e) {
                    }

                }
            });
        } catch (Exception e) {
        }

    }

    /**
     * Requests report graphs using one pre-built, pipe-delimited parameter string that already
     * ends with its signature, as reportHanlder produces it. On success, GraphDT and GraphDetailDT
     * are rebuilt and a GraphDetailFragment is pushed. isPop equal to 0 first pops the current
     * fragment; any other value pushes on top of it.
     */
    protected void getGraph(final String parameters, final String menu_Index, final String client_index, final int isPop) {


        /*showprogress*/
        try {
            ((MainActivity) getActivity()).initLoader();
        } catch (Exception e) {
        }
        try {
            // No signature is computed here; the caller must already have appended it to
            // parameters.
            Call<GraphGDT> call = RetroClient.getReportGraph().getData(parameters);
            Logger.d("service_ReportClient " + call.request().url());
            call.enqueue(new Callback<GraphGDT>() {
                @Override
                public void onResponse(Call<GraphGDT> call, final Response<GraphGDT> response) {


                    if (response.isSuccessful()) {
                        // The loader is hidden on any 2xx response, before the headers decide
                        // between saving and showing a message.
                        try {
                            ((MainActivity) ReportServicesFragment.this.getActivity()).hideLoader();
                        } catch (Exception e) {
                        }

                        // Saving and navigation happen once for each header that matches the
                        // selected language and carries the success code.
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {


                                    try {
                                        // Both graph tables are cleared together, so detail rows
                                        // never outlive the graph they name.
                                        DataSupport.deleteAll(GraphDT.class);
                                        DataSupport.deleteAll(GraphDetailDT.class);

                                        for (GraphDT values : response.body().getGraphDTS()) {
                                            // Graphs without a type are skipped entirely,
                                            // including their details.
                                            if (values.getGraphType() != null) {
                                                // Only the type and name are stored for the graph
                                                // itself.
                                                new GraphDT(values.getGraphType(), values.getGraphname()).save();
                                                for (GraphDetailDT detail : values.getGraphDetailDTS()) {
                                                    // Each detail row stores the owning graph's name as
                                                    // its last field; that name, not an index, links
                                                    // details to their graph.
                                                    new GraphDetailDT(detail.getLegend2(), detail.getLegend(), detail.getLegend1(),
                                                            detail.getColumns2(), detail.getColumns(), detail.getColumns1()
                                                            , detail.getTitle(), detail.getValue(), detail.getValue1(), detail.getValue2(), detail.getXaxis(),
                                                            detail.getYaxis(), values.getGraphname()).save();
                                                }
                                            }
                                        }
                                        // The pop goes through this fragment's activity, while the
                                        // push goes through the static MainActivity.activity. The
                                        // title argument joins three comma-separated parts: for
                                        // example, menu 12 and client 7 give Select Filter,12,7.
                                        if (isPop == 0)
                                            ((MainActivity) ReportServicesFragment.this.getActivity()).mNavController.popFragment();

                                        ((MainActivity) MainActivity.activity).mNavController.pushFragment(GraphDetailFragment.newInstance(0, "Select Filter," + menu_Index + "," + client_index));
                                    } catch (Exception e) {
                                        // Navigation sits in the same try as the saves, so any
                                        // save failure also skips opening the graph screen.
                                        e.printStackTrace();
                                    }

                                } else {

                                    /*show status message */
                                    try {
                                        ((MainActivity) ReportServicesFragment.this.getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    } else {
                        /*Display error message here*/
                        try {
                            ((MainActivity) ReportServicesFragment.this.getActivity()).messageSnackBar(getLabel().something_went_wrong + "");
                        } catch (Exception e) {
                        }
                    }
                }

                // Failure only hides the loader; unlike most calls here, no message is shown and
                // no event is posted.
                @Override
                public void onFailure(Call<GraphGDT> call, Throwable t) {
                    /*hideprogress*/
                    Logger.e("service_failure ", t.getMessage() + "");

                    try {
                        ((MainActivity) ReportServicesFragment.this.getActivity()).hideLoader();
                    } catch (Exception e) {
                    }


                }
            });
        } catch (Exception e) {
        }

    }

    /**
     * Loads the locations of one client into GeoFenceGetClientLocationDT and posts 'update' on
     * success or failure. The employeeIndex argument is what is sent and signed as the client
     * index.
     */
    protected void getGeoFenceClientLocation(final View loader, String employeeIndex) {

        try {
            /*showprogress*/
            ((MainActivity) getActivity()).spinKitView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
        try {

            // Hidden inside the main try, so a null loader throws before the request is built and
            // nothing is sent.
            loader.setVisibility(View.GONE);
            String clientIndex = String.valueOf(employeeIndex);
            String language_index = String.valueOf(Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID));
            // Two-value signature: client index, then language.
            String signature = AppHelper.getSignature(clientIndex, language_index);
            Call<GeoFenceGetClientLocationGDT> call = RetroClient.getLocation().getData(clientIndex, language_index, signature);
            Logger.d("service_GeoFenceGetLocation " + call.request().url());
            call.enqueue(new Callback<GeoFenceGetClientLocationGDT>() {
                @Override
                public void onResponse(Call<GeoFenceGetClientLocationGDT> call, final Response<GeoFenceGetClientLocationGDT> response) {

                    if (response.isSuccessful()) {
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {

                                    try {
                                        // Replace-all: old locations are removed before the new
                                        // index and name pairs are saved.
                                        DataSupport.deleteAll(GeoFenceGetClientLocationDT.class);
                                        for (GeoFenceGetClientLocationDT values : response.body().getGeoFenceGetLocationDTs()) {
                                            new GeoFenceGetClientLocationDT(values.getLocationIndex(), values.getLocationName()).save();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // 'update' is posted after the saves even if one of them
                                    // threw; onResponse does not make the loader visible again.
                                    Events.FragmentUpdateMessage message = new Events.FragmentUpdateMessage(ReportServicesFragment.this.getActivity(), "update", loader);
                                    GlobalBus.getBus().post(message);
                                } else {

                                    /*show status message */
                                    try {
                                        ((MainActivity) ReportServicesFragment.this.getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    } else {

                        /*Display error message here*/
                        try {
                            ((MainActivity) ReportServicesFragment.this.getActivity()).messageSnackBar(getLabel().something_went_wrong + "");
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<GeoFenceGetClientLocationGDT> call, Throwable t) {
                    Logger.e("service_failure ", t.getMessage() + "");

                    // Failure shows the loader, reports the connection problem and still posts
                    // 'update', leaving the stored locations unchanged.
                    loader.setVisibility(View.VISIBLE);
                    try {
                        ((MainActivity) ReportServicesFragment.this.getActivity()).messageSnackBar(LabelsController.check_your_internet + "");
                    } catch (Exception e) {
                    }
                    Events.FragmentUpdateMessage message = new Events.FragmentUpdateMessage(ReportServicesFragment.this.getActivity(), "update", loader);
                    GlobalBus.getBus().post(message);
                }
            });
        } catch (Exception e) {
        }

    }

    /**
     * Loads the fence list of one client into GeoFenceGetListDT. It follows the same hide,
     * request, replace and notify sequence as the location call, with the same two signed values.
     */
    protected void getGeoFenceList(final View loader, String employeeIndex) {

        /*showprogress*/
        try {
            ((MainActivity) getActivity()).spinKitView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
        try {
            // As in the location call, a null loader throws here and stops the request.
            loader.setVisibility(View.GONE);
            String clientIndex = String.valueOf(employeeIndex);
            String language_index = String.valueOf(Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID));
            String signature = AppHelper.getSignature(clientIndex, language_index);
            Call<GeoFenceGetFenceGDT> call = RetroClient.getFencingList().getData(clientIndex, language_index, signature);
            Logger.d("service_GeoFenceGetList " + call.request().url());
            call.enqueue(new Callback<GeoFenceGetFenceGDT>() {
                @Override
                public void onResponse(Call<GeoFenceGetFenceGDT> call, final Response<GeoFenceGetFenceGDT> response) {

                    if (response.isSuccessful()) {

                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {

                                    try {
                                        DataSupport.deleteAll(GeoFenceGetListDT.class);
                                        for (GeoFenceGetListDT values : response.body().GeoFenceGetFenceListDTs()) {
                                            // Each fence keeps the client index, fence number,
                                            // fence name, location index and location name in one
                                            // row.
                                            new GeoFenceGetListDT(values.getClientIndex(), values.getFenceNumber(), values.getFenceName(), values.getLocationIndex(), values.getLocationName()).save();
                                            Logger.d("service_GeoFenceGetLocation items " + values.getFenceNumber(), values.getFenceName());
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // Posted once the loop ends or its catch has run, so a partial
                                    // save still notifies listeners.
                                    Events.FragmentUpdateMessage message = new Events.FragmentUpdateMessage(ReportServicesFragment.this.getActivity(), "update", loader);
                                    GlobalBus.getBus().post(message);
                                } else {

                                    /*show status message */
                                    try {
                                        ((MainActivity) ReportServicesFragment.this.getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    } else {

                        /*Display error message here*/
                        try {
                            ((MainActivity) ReportServicesFragment.this.getActivity()).messageSnackBar(getLabel().something_went_wrong + "");
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<GeoFenceGetFenceGDT> call, Throwable t) {
                    Logger.e("service_failure ", t.getMessage() + "");
                    loader.setVisibility(View.VISIBLE);
                    try {
                        ((MainActivity) ReportServicesFragment.this.getActivity()).messageSnackBar(LabelsController.check_your_internet + "");
                    } catch (Exception e) {
                    }
                    Events.FragmentUpdateMessage message = new Events.FragmentUpdateMessage(ReportServicesFragment.this.getActivity(), "update", loader);
                    GlobalBus.getBus().post(message);
                }
            });
        } catch (Exception e) {
        }

    }

    /**
     * Deletes one fence identified by client, location and fence number. No local table is
     * updated; on a success header the server's message is shown and the static
     * FenceListFragment.fragment reloads its list through callService. This method neither shows
     * nor hides any loader.
     */
    public void deleteGeoFence(final String ClientIndex, final String atlocationIndex, final String FenceNo) {

        try {
            // Logs the three identifiers before sending, in its own try so that logging cannot
            // stop the delete.
            Logger.d("service_Delete_GeoFence :" + ClientIndex + ":" + atlocationIndex + ":" + FenceNo);
        } catch (Exception e) {
        }
        try {

            GeoFenceDeleteFenceApi apiServices = RetroClient.GeoFenceDeleteFence();
            // String.valueOf on these String arguments turns nulls into the text null rather than
            // throwing.
            String clientIndex = String.valueOf(ClientIndex);
            String locationIndex = String.valueOf(atlocationIndex);
            String fenceNumber = String.valueOf(FenceNo);
            // Signature over client, location and fence number, matching the request order.
            String signature = AppHelper.getSignature(clientIndex, locationIndex, fenceNumber);
            Call<HeaderGDT> call = apiServices.getData(clientIndex, locationIndex, fenceNumber, signature);
            Logger.d("service_Delete_GeoFence " + call.request().url());
            call.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, final Response<HeaderGDT> response) {


                    if (response.isSuccessful()) {

                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {


                                    // The message and the list reload share one try: if the
                                    // snackbar throws, for example with no MainActivity attached,
                                    // the reload is skipped too.
                                    try {

                                        ((MainActivity) ReportServicesFragment.this.getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                        FenceListFragment.fragment.callService();
                                    } catch (Exception e) {
                                    }
                                } else {

                            /*show status message */
                                    try {
                                        ((MainActivity) ReportServicesFragment.this.getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    } else {/*Display error message here*/
                        try {
                            ((MainActivity) ReportServicesFragment.this.getActivity()).messageSnackBar(getLabel().something_went_wrong + "");
                        } catch (Exception e) {
                        }
                    }
                }

                // Failure only logs and shows the connection message; the fence list is not
                // reloaded.
                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {
                    Logger.e("service_failure ", t.getMessage() + "");
                    try {

                        ((MainActivity) ReportServicesFragment.this.getActivity()).messageSnackBar(LabelsController.check_your_internet + "");
                    } catch (Exception e) {
                    }

                }
            });
        } catch (Exception e) {
        }

    }

    /**
     * Fetches summary rows for a client and analytics index under the current app mode and
     * replaces AnalyticsSummaryDT. It then continues with callMenuService for the module that
     * AppHelper.getModuleIndex maps from the analytics index. On success no update event is posted
     * here; callMenuService receives the loader instead.
     */
    protected void getAnalyticsSummary(final View loader, final String clientIndex, final String analyticsIndex) {

        try {

            // The loader is hidden first inside the main try, so a null loader stops the request.
            loader.setVisibility(View.GONE);
            AnalyticsSummaryApi apiServices = RetroClient.getAnalyticsSummary();
            String profile_index = String.valueOf(DataSupport.findFirst(ProfileDT.class).getIndex());
            String language_index = String.valueOf(Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID));
            // The mode id from AppHelper is the third value sent and signed.
            String ModeID = String.valueOf(AppHelper.getAppCurrentModeID());
            String clientIndexStr = clientIndex;
            String analyticsIndexStr = analyticsIndex;
            // Signature order: profile, language, mode, client, analytics index.
            String signature = AppHelper.getSignature(profile_index, language_index, ModeID,clientIndexStr, analyticsIndexStr);
            Call<AnalyticsSummaryGDT> call = apiServices.getData(profile_index, language_index, ModeID,clientIndexStr, analyticsIndexStr, signature);
            Logger.d("service_ReportClient " + call.request().url());
            call.enqueue(new Callback<AnalyticsSummaryGDT>() {
                @Override
                public void onResponse(Call<AnalyticsSummaryGDT> call, final Response<AnalyticsSummaryGDT> response) {


                    if (response.isSuccessful()) {


                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {


                                    try {
                                        // Old summary rows are removed before the heading and its
                                        // five values are saved for each returned entry.
                                        DataSupport.deleteAll(AnalyticsSummaryDT.class);
                                        for (AnalyticsSummaryDT values : response.body().getAnalyticsSummaryDTS()) {
                                            new AnalyticsSummaryDT(values.getHeading(),values.getValue1(),values.getValue2(),values.getValue3(),values.getValue4(),values.getValue5()).save();

                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // analyticsIndex must parse as an int. The mapped module index
                                    // is turned into text and passed, with the loader, to
                                    // callMenuService, which runs even when the saves above
                                    // failed.
                                    callMenuService(""+AppHelper.getModuleIndex(Integer.parseInt(analyticsIndex)),loader);
                                } else {

                                    /*show status message */
                                    try {
                                        ((MainActivity) ReportServicesFragment.this.getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    } else {

                        /*Display error message here*/
                        try {
                            ((MainActivity) ReportServicesFragment.this.getActivity()).messageSnackBar(getLabel().something_went_wrong + "");
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<AnalyticsSummaryGDT> call, Throwable t) {
                    Logger.e("service_failure ", t.getMessage() + "");


                    loader.setVisibility(View.VISIBLE);
                    try {
                        ((MainActivity) ReportServicesFragment.this.getActivity()).messageSnackBar(LabelsController.check_your_internet + "");
                    } catch (Exception e) {
                    }
                    // On failure, 'update' is posted in place of the menu call, with the loader
                    // restored.
                    Events.FragmentUpdateMessage message = new Events.FragmentUpdateMessage(ReportServicesFragment.this.getActivity(), "update", loader);
                    GlobalBus.getBus().post(message);
                }
            });
        } catch (Exception e) {
        }

    }

    /**
     * Builds the positional parameter list for the report graph request. It holds 36 values:
     * profile, language and project first, then one entry per report filter, with the client,
     * report index and menu index at fixed slots. It reads the first ReportFilterInfoDT row
     * without a try, so it needs getReportFilterList to have saved at least one; otherwise
     * findFirst returns null and the call throws to the caller.
     */
    protected ArrayList<String> getParameters(String client_index, String menu_index) {

        ArrayList<String> list = new ArrayList<String>();
        // Profile index from the first ProfileDT row; an empty table makes this throw to the
        // caller, since nothing here catches it.
        String profile_index = String.valueOf(DataSupport.findFirst(ProfileDT.class).getIndex());
        // The language is the default id, not the user's selected language that the other requests
        // send.
        String language_index = String.valueOf(AppConstants.DEFAULT_LANGUAGE_ID);
        String projectindex = String.valueOf(AppConstants.DASHBOARD_PROJECT_INDEX);

        // Each filter slot asks AppHelper.getReportFilterDefaultIndex with that filter's
        // AppConstants key and takes whatever default index it returns.
        String ChangeDate_FilterIndex = AppHelper.getReportFilterDefaultIndex(AppConstants.ChangeDate_FilterIndex);
        String DocumentID_FilterIndex = AppHelper.getReportFilterDefaultIndex(AppConstants.DocumentID_FilterIndex);
        String FromDate_FilterIndex = AppHelper.getReportFilterDefaultIndex(AppConstants.FromDate_FilterIndex);
        String ToDate_FilterIndex = AppHelper.getReportFilterDefaultIndex(AppConstants.ToDate_FilterIndex);
        String Department_FilterIndex = AppHelper.getReportFilterDefaultIndex(AppConstants.Department_FilterIndex);
        String Location_FilterIndex = AppHelper.getReportFilterDefaultIndex(AppConstants.Location_FilterIndex);
        String Territory_FilterIndex = AppHelper.getReportFilterDefaultIndex(AppConstants.Territory_FilterIndex);
        String Division_FilterIndex = AppHelper.getReportFilterDefaultIndex(AppConstants.Division_FilterIndex);
        String Unit_FilterIndex = AppHelper.getReportFilterDefaultIndex(AppConstants.Unit_FilterIndex);
        String Region_FilterIndex = AppHelper.getReportFilterDefaultIndex(AppConstants.Region_FilterIndex);
        String ClientBranch_FilterIndex = AppHelper.getReportFilterDefaultIndex(AppConstants.ClientBranch_FilterIndex);
        String PositionCategory_FilterIndex = AppHelper.getReportFilterDefaultIndex(AppConstants.PositionCategory_FilterIndex);
        // Report index of the first stored report; when several reports are saved, only the first
        // one found is used.
        String ReportFilter = DataSupport.findFirst(ReportFilterInfoDT.class).getReportindex();
        String ATGroup_FilterIndex = AppHelper.getReportFilterDefaultIndex(AppConstants.ATGroup_FilterIndex);
        String Shift_FilterIndex = AppHelper.getReportFilterDefaultIndex(AppConstants.Shift_FilterIndex);
        String Team_FilterIndex = AppHelper.getReportFilterDefaultIndex(AppConstants.Team_FilterIndex);
        String CreatedBY_FilterIndex = AppHelper.getReportFilterDefaultIndex(AppConstants.CreatedBY_FilterIndex);
        // The menu index is passed through unchanged.
        String Menu_index = menu_index;
        String InvoicingClass_FilterIndex = AppHelper.getReportFilterDefaultIndex(AppConstants.InvoicingClass_FilterIndex);
        String SubDepartment_FilterIndex = AppHelper.getReportFilterDefaultIndex(AppConstants.SubDepartment_FilterIndex);
        String LineManager_FilterIndex = AppHelper.getReportFilterDefaultIndex(AppConstants.LineManager_FilterIndex);
        String BudgetOf_FilterIndex = AppHelper.getReportFilterDefaultIndex(AppConstants.BudgetOf_FilterIndex);
        String ClientType_FilterIndex = AppHelper.getReportFilterDefaultIndex(AppConstants.ClientType_FilterIndex);
        String Grade_FilterIndex = AppHelper.getReportFilterDefaultIndex(AppConstants.Grade_FilterIndex);
        String Positions_FilterIndex = AppHelper.getReportFilterDefaultIndex(AppConstants.Positions_FilterIndex);
        String InvioceName_FilterIndex = AppHelper.getReportFilterDefaultIndex(AppConstants.InvioceName_FilterIndex);
        String FromMonth_FilterIndex = AppHelper.getReportFilterDefaultIndex(AppConstants.FromMonth_FilterIndex);
        String ToMonth_FilterIndex = AppHelper.getReportFilterDefaultIndex(AppConstants.ToMonth_FilterIndex);
        String FromYear_FilterIndex = AppHelper.getReportFilterDefaultIndex(AppConstants.FromYear_FilterIndex);
        String ToYear_FilterIndex = AppHelper.getReportFilterDefaultIndex(AppConstants.ToYear_FilterIndex);
        String Key_FilterIndex = AppHelper.getReportFilterDefaultIndex(AppConstants.Key_FilterIndex);
        String Employee_FilterIndex = AppHelper.getReportFilterDefaultIndex(AppConstants.Employee_FilterIndex);
        // The order here is the wire order: 0 profile, 1 language, 2 project, 3 to 6 the
        // change-date, document and from/to date filters, 7 client, 8 to 15 department through
        // position category, 16 report index, 17 to 20 group, shift, team and creator, 21 menu,
        // and 22 to 35 the remaining filters ending with employee. Inserting or moving an entry
        // shifts every later position.
        list.add(profile_index);
        list.add(language_index);
        list.add(projectindex);
        list.add(ChangeDate_FilterIndex);
        list.add(DocumentID_FilterIndex);
        list.add(FromDate_FilterIndex);
        list.add(ToDate_FilterIndex);
        list.add(client_index);
        list.add(Department_FilterIndex);
        list.add(Location_FilterIndex);
        list.add(Territory_FilterIndex);
        list.add(Division_FilterIndex);
        list.add(Unit_FilterIndex);
        list.add(Region_FilterIndex);
        list.add(ClientBranch_FilterIndex);
        list.add(PositionCategory_FilterIndex);
        list.add(ReportFilter);
        list.add(ATGroup_FilterIndex);
        list.add(Shift_FilterIndex);
        list.add(Team_FilterIndex);
        list.add(CreatedBY_FilterIndex);
        list.add(Menu_index);
        list.add(InvoicingClass_FilterIndex);
        list.add(SubDepartment_FilterIndex);
        list.add(LineManager_FilterIndex);
        list.add(BudgetOf_FilterIndex);
        list.add(ClientType_FilterIndex);
        list.add(Grade_FilterIndex);
        list.add(Positions_FilterIndex);
        list.add(InvioceName_FilterIndex);
        list.add(FromMonth_FilterIndex);
        list.add(ToMonth_FilterIndex);
        list.add(FromYear_FilterIndex);
        list.add(ToYear_FilterIndex);
        list.add(Key_FilterIndex);
        list.add(Employee_FilterIndex);

        // Returns 36 entries; null values stay null in the list and become the text null when
        // reportHanlder concatenates them.
        return list;
    }

    /**
     * Same layout as getParameters without the profile index, so it holds 35 entries and each
     * later slot sits one position earlier. Every filter slot uses
     * AppHelper.getReportFilterDefaultValue instead of the default index. It also reads the first
     * ReportFilterInfoDT row and throws if that table is empty.
     */
    protected ArrayList<String> getFiltersParameters(String client_index, String menu_index) {

        ArrayList<String> list = new ArrayList<String>();
        // The language is again fixed to the default id.
        String language_index = String.valueOf(AppConstants.DEFAULT_LANGUAGE_ID);
        String projectindex = String.valueOf(AppConstants.DASHBOARD_PROJECT_INDEX);
        String ChangeDate_FilterDefaultValue = AppHelper.getReportFilterDefaultValue(AppConstants.ChangeDate_FilterIndex);
        String DocumentID_FilterDefaultValue = AppHelper.getReportFilterDefaultValue(AppConstants.DocumentID_FilterIndex);
        String FromDate_FilterDefaultValue = AppHelper.getReportFilterDefaultValue(AppConstants.FromDate_FilterIndex);
        String ToDate_FilterDefaultValue = AppHelper.getReportFilterDefaultValue(AppConstants.ToDate_FilterIndex);
        String Department_FilterDefaultValue = AppHelper.getReportFilterDefaultValue(AppConstants.Department_FilterIndex);
        String Location_FilterDefaultValue = AppHelper.getReportFilterDefaultValue(AppConstants.Location_FilterIndex);
        String Territory_FilterDefaultValue = AppHelper.getReportFilterDefaultValue(AppConstants.Territory_FilterIndex);
        String Division_FilterDefaultValue = AppHelper.getReportFilterDefaultValue(AppConstants.Division_FilterIndex);
        String Unit_FilterDefaultValue = AppHelper.getReportFilterDefaultValue(AppConstants.Unit_FilterIndex);
        String Region_FilterDefaultValue = AppHelper.getReportFilterDefaultValue(AppConstants.Region_FilterIndex);
        String ClientBranch_FilterDefaultValue = AppHelper.getReportFilterDefaultValue(AppConstants.ClientBranch_FilterIndex);
        String PositionCategory_FilterDefaultValue = AppHelper.getReportFilterDefaultValue(AppConstants.PositionCategory_FilterIndex);
        // Report index taken from the first stored ReportFilterInfoDT row, as in getParameters.
        String ReportFilter = DataSupport.findFirst(ReportFilterInfoDT.class).getReportindex();
        String ATGroup_FilterDefaultValue = AppHelper.getReportFilterDefaultValue(AppConstants.ATGroup_FilterIndex);
        String Shift_FilterDefaultValue = AppHelper.getReportFilterDefaultValue(AppConstants.Shift_FilterIndex);
        String Team_FilterDefaultValue = AppHelper.getReportFilterDefaultValue(AppConstants.Team_FilterIndex);
        String CreatedBY_FilterDefaultValue = AppHelper.getReportFilterDefaultValue(AppConstants.CreatedBY_FilterIndex);
        String Menu_index = menu_index;
        String InvoicingClass_FilterDefaultValue = AppHelper.getReportFilterDefaultValue(AppConstants.InvoicingClass_FilterIndex);
        String SubDepartment_FilterDefaultValue = AppHelper.getReportFilterDefaultValue(AppConstants.SubDepartment_FilterIndex);
        String LineManager_FilterDefaultValue = AppHelper.getReportFilterDefaultValue(AppConstants.LineManager_FilterIndex);
        String BudgetOf_FilterDefaultValue = AppHelper.getReportFilterDefaultValue(AppConstants.BudgetOf_FilterIndex);
        String ClientType_FilterDefaultValue = AppHelper.getReportFilterDefaultValue(AppConstants.ClientType_FilterIndex);
        // Despite its name, this variable holds the Grade filter's default value, like every other
        // filter slot here.
        String Grade_FilterIndex = AppHelper.getReportFilterDefaultValue(AppConstants.Grade_FilterIndex);
        String Positions_FilterDefaultValue = AppHelper.getReportFilterDefaultValue(AppConstants.Positions_FilterIndex);
        String InvoiceName_FilterDefaultValue = AppHelper.getReportFilterDefaultValue(AppConstants.InvioceName_FilterIndex);
        String FromMonth_FilterDefaultValue = AppHelper.getReportFilterDefaultValue(AppConstants.FromMonth_FilterIndex);
        String ToMonth_FilterDefaultValue = AppHelper.getReportFilterDefaultValue(AppConstants.ToMonth_FilterIndex);
        String FromYear_FilterDefaultValue = AppHelper.getReportFilterDefaultValue(AppConstants.FromYear_FilterIndex);
        String ToYear_FilterDefaultValue = AppHelper.getReportFilterDefaultValue(AppConstants.ToYear_FilterIndex);
        String Key_FilterDefaultValue = AppHelper.getReportFilterDefaultValue(AppConstants.Key_FilterIndex);
        String Employee_FilterDefaultValue = AppHelper.getReportFilterDefaultValue(AppConstants.Employee_FilterIndex);
        // Positions in this list: 0 language, 1 project, 6 client, 15 report index, 20 menu, 34
        // employee.
        list.add(language_index);
        list.add(projectindex);
        list.add(ChangeDate_FilterDefaultValue);
        list.add(DocumentID_FilterDefaultValue);
        list.add(FromDate_FilterDefaultValue);
        list.add(ToDate_FilterDefaultValue);
        list.add(client_index);
        list.add(Department_FilterDefaultValue);
        list.add(Location_FilterDefaultValue);
        list.add(Territory_FilterDefaultValue);
        list.add(Division_FilterDefaultValue);
        list.add(Unit_FilterDefaultValue);
        list.add(Region_FilterDefaultValue);
        list.add(ClientBranch_FilterDefaultValue);
        list.add(PositionCategory_FilterDefaultValue);
        list.add(ReportFilter);
        list.add(ATGroup_FilterDefaultValue);
        list.add(Shift_FilterDefaultValue);
        list.add(Team_FilterDefaultValue);
        list.add(CreatedBY_FilterDefaultValue);
        list.add(Menu_index);
        list.add(InvoicingClass_FilterDefaultValue);
        list.add(SubDepartment_FilterDefaultValue);
        list.add(LineManager_FilterDefaultValue);
        list.add(BudgetOf_FilterDefaultValue);
        list.add(ClientType_FilterDefaultValue);
        list.add(Grade_FilterIndex);
        list.add(Positions_FilterDefaultValue);
        list.add(InvoiceName_FilterDefaultValue);
        list.add(FromMonth_FilterDefaultValue);
        list.add(ToMonth_FilterDefaultValue);
        list.add(FromYear_FilterDefaultValue);
        list.add(ToYear_FilterDefaultValue);
        list.add(Key_FilterDefaultValue);
        list.add(Employee_FilterDefaultValue);
        return list;
    }

    /**
     * Turns the positional list from getParameters into the single string getGraph sends: each
     * value followed by a pipe, then the signature of the profile index alone appended after the
     * last pipe. Example: values 5, 1 and 2 would give 5|1|2| followed by the signature. Only the
     * profile index is signed, not the filter values.
     */
    public void reportHanlder(String menu_index, String client_index) {

        String parameters = "";
        // Throws if ProfileDT or ReportFilterInfoDT is empty, since getParameters reads both
        // without a catch.
        ArrayList<String> list = getParameters(client_index, menu_index);
        for (String value : list) {
            // Every value, including the last, gets a trailing pipe; a null value appears as the
            // text null.
            parameters = parameters + value + "|";
        }
        // isPop is 1, so the graph screen is pushed on top of the current fragment without popping
        // it.
        getGraph(parameters + AppHelper.getSignature(String.valueOf(DataSupport.findFirst(ProfileDT.class).getIndex())), menu_index, client_index, 1);
    }

    /**
     * Loads search options for one client into SearchOptionDT. Nothing is posted and no screen
     * opens. On success the table is rewritten and the loader hidden; a non-success header or a
     * non-2xx response leaves the loader showing and only adds a snackbar.
     */
    protected void getSearchOptionDrowpDownList(final String clinet_id) {


        // initLoader shares the main try, so if the host is not a MainActivity the cast throws and
        // no request is sent.
        try {
            ((MainActivity) getActivity()).initLoader();
            SearchOptionApi apiServices = RetroClient.getSearchOptionDrowpDownList();
            String profile_index = String.valueOf(DataSupport.findFirst(ProfileDT.class).getIndex());
            String language_index = String.valueOf(Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID));
            String clientindex = String.valueOf(clinet_id);
            // Signature over profile, language and client, matching the argument order.
            String signature = AppHelper.getSignature(profile_index, language_index, clientindex);
            Call<SearchOptionGDT> call = apiServices.getData(profile_index, language_index, clientindex, signature);
            Logger.d("service_SearchOption " + call.request().url());
            call.enqueue(new Callback<SearchOptionGDT>() {
                @Override
                public void onResponse(Call<SearchOptionGDT> call, final Response<SearchOptionGDT> response) {


                    if (response.isSuccessful()) {


                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {

                                    try {
                                        // Clearing, hiding the loader and saving share one try; if
                                        // clearing throws, the loader stays up.
                                        DataSupport.deleteAll(SearchOptionDT.class);
                                        ((MainActivity) ReportServicesFragment.this.getActivity()).hideLoader();
                                        for (SearchOptionDT values : response.body().getSearchOptionDTS()) {
                                            // Each option keeps its description and its search
                                            // option value.
                                            new SearchOptionDT(values.getDescription(), values.getSearchOption()).save();
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                } else {

                            /*show status message */
                                    try {
                                        ((MainActivity) ReportServicesFragment.this.getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }


                                }
                            }
                        }
                    } else {

                        /*Display error message here*/
                        try {
                            ((MainActivity) ReportServicesFragment.this.getActivity()).messageSnackBar(getLabel().something_went_wrong + "");
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<SearchOptionGDT> call, Throwable t) {
                    // Failure hides the loader and shows the connection message; the stored
                    // options are left as they were.
                    Logger.e("service_failure ", t.getMessage() + "");

                    /*hideprogress*/
                    try {
                        ((MainActivity) ReportServicesFragment.this.getActivity()).hideLoader();
                    } catch (Exception e) {
                    }
                    try {
                        ((MainActivity) ReportServicesFragment.this.getActivity()).messageSnackBar(LabelsController.check_your_internet + "");
                    } catch (Exception e) {
                    }

                }
            });


        } catch (Exception e) {


        }
    }

    /**
     * Searches employees under a line manager with a search option and text, saves them in
     * EmployeeListDT, then acts on isSearchable. A value of 1 posts 'updatelist' with the given
     * view; 2 pops the current fragment and pushes a ReportFilterEmployeeSearchFragment for
     * filterIndex; any other value only saves. filterIndex must be an integer string when
     * isSearchable is 2.
     */
    protected void getEmployeeList(final View view, String line_manager_id, String searchoption, String str, int isSearchable, String filterIndex) {

        /*showprogress*/


        try {
            ((MainActivity) getActivity()).initLoader();

            EmployeeListApi apiServices = RetroClient.getEmployeeList();
            String lineManager = line_manager_id;
            // Language and project are built by string concatenation, which gives the same text as
            // String.valueOf.
            String languageIndex = "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID);
            String projectIndex = "" + AppConstants.DASHBOARD_PROJECT_INDEX;
            String search = str;
            String profileIndex = "" + DataSupport.findFirst(ProfileDT.class).getIndex();

            // Signature order: line manager, language, project, search text, search option,
            // profile. The request sends the search text before the option, although the method
            // takes them the other way round.
            String signature = AppHelper.getSignature(lineManager, languageIndex, projectIndex, search, searchoption, profileIndex);
            Call<EmployeeListGDT> call = apiServices.getData(lineManager, languageIndex, projectIndex, search, searchoption, profileIndex, signature);
            Logger.d("service_Employeelist " + call.request().url());
            call.enqueue(new Callback<EmployeeListGDT>() {
                @Override
                public void onResponse(Call<EmployeeListGDT> call, final Response<EmployeeListGDT> response) {


                    if (response.isSuccessful()) {


                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {

                                    try {
                                        // EmployeeListDT is also rewritten by getEmployeeTeam, so
                                        // whichever of the two responds last decides the table's
                                        // contents.
                                        DataSupport.deleteAll(EmployeeListDT.class);


                                        ((MainActivity) ReportServicesFragment.this.getActivity()).hideLoader();
                                        for (EmployeeListDT values : response.body().getEmployeeListDTS()) {
                                            // Rows whose employee index is the text 0 are dropped;
                                            // getEmployeeTeam uses that index for its own All row.
                                            if (!values.getEmployeeIndex().equals("0")) {
                                                new EmployeeListDT(values.getEmployeeIndex(), values.getEmployeeName()).save();
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // The follow-up runs even if saving failed, so listeners can
                                    // read a partial list.
                                    if (isSearchable == 1) {

                                        Events.FragmentUpdateMessage message = new Events.FragmentUpdateMessage(ReportServicesFragment.this.getActivity(), "updatelist", view);
                                        GlobalBus.getBus().post(message);
                                    } else if (isSearchable == 2) {
                                        ((MainActivity) ReportServicesFragment.this.getActivity()).mNavController.popFragment();
                                        ((MainActivity) MainActivity.activity).mNavController.pushFragment(ReportFilterEmployeeSearchFragment.newInstance(Integer.parseInt(filterIndex), "Search"));

                                    }


                                } else {

                                    /*show status message */
                                    try {
                                        ((MainActivity) ReportServicesFragment.this.getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    } else {

                        /*Display error message here*/
                        try {
                            ((MainActivity) ReportServicesFragment.this.getActivity()).messageSnackBar(getLabel().something_went_wrong + "");
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<EmployeeListGDT> call, Throwable t) {
                    Logger.e("service_failure ", t.getMessage() + "");
                    /*hideprogress*/
                    try {
                        ((MainActivity) ReportServicesFragment.this.getActivity()).hideLoader();
                    } catch (Exception e) {
                    }
                    try {

                        ((MainActivity) ReportServicesFragment.this.getActivity()).messageSnackBar(LabelsController.check_your_internet + "");
                    } catch (Exception e) {
                    }

                    // Failure always posts 'updatelist', whatever isSearchable was, and does not
                    // navigate.
                    Events.FragmentUpdateMessage message = new Events.FragmentUpdateMessage(ReportServicesFragment.this.getActivity(), "updatelist", view);
                    GlobalBus.getBus().post(message);

                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Loads the current profile's team into EmployeeListDT and posts 'updatelist' with the given
     * view on success or failure. With isMainRequired true, a synthetic All entry with index 0 is
     * appended; since server rows with index 0 are dropped, it is the only such row. Example:
     * indexes 0, 14 and 22 returned with the flag set leave rows 14, 22 and 0 All.
     */
    public void getEmployeeTeam(final View view, boolean isMainRequired) {

        /*showprogress*/

        try {
            ((MainActivity) getActivity()).initLoader();
        } catch (Exception e) {
        }
        try {

            EmployeeTeamApi apiServices = RetroClient.getEmployeeTeam();
            String languageIndex = "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID);
            String projectIndex = "" + AppConstants.DASHBOARD_PROJECT_INDEX;
            // The team is chosen by the profile index alone; no line manager is passed.
            String profileIndex = "" + DataSupport.findFirst(ProfileDT.class).getIndex();


            // Signature over language, project and profile, in request order.
            String signature = AppHelper.getSignature(languageIndex, projectIndex, profileIndex);
            Call<EmployeeListGDT> call = apiServices.getData(languageIndex, projectIndex, profileIndex, signature);
            Logger.d("service_Employeeteam " + call.request().url());
            call.enqueue(new Callback<EmployeeListGDT>() {
                @Override
                public void onResponse(Call<EmployeeListGDT> call, final Response<EmployeeListGDT> response) {


                    if (response.isSuccessful()) {


                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    // The loader is hidden only on a success header; a non-success
                                    // header or an HTTP error leaves it up.
                                    try {
                                        ((MainActivity) ReportServicesFragment.this.getActivity()).hideLoader();
                                    } catch (Exception e) {
                                    }

                                    try {
                                        DataSupport.deleteAll(EmployeeListDT.class);

                                        for (EmployeeListDT values : response.body().getEmployeeListDTS()) {
                                            if (!values.getEmployeeIndex().equals("0")) {
                                                new EmployeeListDT(values.getEmployeeIndex(), values.getEmployeeName()).save();
                                            }
                                        }
                                        if (isMainRequired) {
                                            // Saved after the real rows, so in insertion order the
                                            // All entry comes last.
                                            new EmployeeListDT("0", "All").save();
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // Posted even if the saves threw.
                                    Events.FragmentUpdateMessage message = new Events.FragmentUpdateMessage(ReportServicesFragment.this.getActivity(), "updatelist", view);
                                    GlobalBus.getBus().post(message);
                                } else {

                            /*show status message */
                                    try {
                                        ((MainActivity) ReportServicesFragment.this.getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }


                                }
                            }
                        }
                    } else {

                        /*Display error message here*/
                        try {
                            ((MainActivity) ReportServicesFragment.this.getActivity()).messageSnackBar(getLabel().something_went_wrong + "");
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<EmployeeListGDT> call, Throwable t) {
                    Logger.e("service_failure ", t.getMessage() + "");
                    /*hideprogress*/
                    try {
                        ((MainActivity) ReportServicesFragment.this.requireActivity()).hideLoader();
                    } catch (Exception e) {
                    }
                    try {
                        ((MainActivity) ReportServicesFragment.this.getActivity()).messageSnackBar(LabelsController.check_your_internet + "");
                    } catch (Exception e) {
                    }

                    Events.FragmentUpdateMessage message = new Events.FragmentUpdateMessage(ReportServicesFragment.this.getActivity(), "updatelist", view);
                    GlobalBus.getBus().post(message);

                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Fetches fence records with coordinates for one client into ClientTrackingFencesDT. Success
     * posts 'updatetracking', but failure posts plain 'update', so a subscriber that reacts only
     * to 'updatetracking' sees nothing on failure.
     */
    protected void getClientFensesList(final View loader, String employeeIndex) {

        /*showprogress*/
        try {
            ((MainActivity) getActivity()).spinKitView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
        try {
            // The loader is hidden inside the main try, so a null loader ends the call before any
            // request.
            loader.setVisibility(View.GONE);
            String clientIndex = String.valueOf(employeeIndex);
            String language_index = String.valueOf(Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID));
            String signature = AppHelper.getSignature(clientIndex, language_index);
            Call<ClientTrackingFencesGDT> call = RetroClient.getClientTrackingFences().getData(clientIndex, language_index, signature);
            Logger.d("service_ClientGetList " + call.request().url());
            call.enqueue(new Callback<ClientTrackingFencesGDT>() {
                @Override
                public void onResponse(Call<ClientTrackingFencesGDT> call, final Response<ClientTrackingFencesGDT> response) {


                    if (response.isSuccessful()) {

                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {


                                    try {
                                        DataSupport.deleteAll(ClientTrackingFencesDT.class);
                                        for (ClientTrackingFencesDT values : response.body().getClientTrackingFencesDTS()) {
                                            // Every field, latitude and longitude included, is
                                            // stored as text. Concatenating with an empty string
                                            // turns numbers into their decimal form and nulls into
                                            // the text null.
                                            new ClientTrackingFencesDT(values.getClientIndex() + "", values.getFenceName() + "", values.getFenceNumber() + "", values.getLatitude() + ""
                                                    , values.getLocationIndex() + "", values.getLocationName() + "", values.getLongitude() + "").save();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    Events.FragmentUpdateMessage message = new Events.FragmentUpdateMessage(ReportServicesFragment.this.getActivity(), "updatetracking", loader);
                                    GlobalBus.getBus().post(message);
                                } else {

                                    try {
                                        ((MainActivity) ReportServicesFragment.this.getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }

                                }
                            }
                        }
                    } else {


                        try {
                            ((MainActivity) ReportServicesFragment.this.getActivity()).messageSnackBar(getLabel().something_went_wrong + "");
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<ClientTrackingFencesGDT> call, Throwable t) {
                    Logger.e("service_failure ", t.getMessage() + "");

                    // Failure restores the loader and shows the connection message; the stored
                    // fences stay as they were.
                    loader.setVisibility(View.VISIBLE);
                    try {
                        ((MainActivity) ReportServicesFragment.this.getActivity()).messageSnackBar(LabelsController.check_your_internet + "");
                    } catch (Exception e) {
                    }
                    Events.FragmentUpdateMessage message = new Events.FragmentUpdateMessage(ReportServicesFragment.this.getActivity(), "update", loader);
                    GlobalBus.getBus().post(message);
                }
            });
        } catch (Exception e) {
        }

    }

    /**
     * Sends captured face data and the current profile index for verification. Access is granted
     * only when the first returned record's employee index equals the profile index as text. In
     * that case the loader is restored, hideLoader is called on the activity argument, the
     * fragment is popped, the server message shown, the module for MenuIndex and MenuName opened
     * and 'update' posted. A different employee pops the fragment and shows an invalid-face
     * message instead.
     */
    public void varifyFace(View loader, String inputData, int MenuIndex, String MenuName, Activity activity) {

        try {
            // Hidden in its own try, so a null loader does not block the request.
            loader.setVisibility(View.GONE);
        } catch (Exception e) {
        }

        try {


            PostFaceAuthenticationApi apiServices = RetroClient.faceAuthenticationApi();
            String userIndex = "" + DataSupport.findFirst(ProfileDT.class).getIndex();

            // Only the user index is signed; the face data travels in the request body and is not
            // part of the signature.
            String signature = AppHelper.getSignature(userIndex);
            // Wraps the input text, as passed in, as the request body object.
            FaceData data = new FaceData(inputData);
            Call<FaceAuthenticationGDT> call = apiServices.faceAuthentication(data, userIndex, signature);
            Logger.d("service_faceauth: " + call.request().url());
            call.enqueue(new Callback<FaceAuthenticationGDT>() {
                @Override
                public void onResponse(Call<FaceAuthenticationGDT> call, final Response<FaceAuthenticationGDT> response) {


                    if (response.isSuccessful()) {
                        Logger.d("_work1");

                        try {
                            // The whole header loop sits in one try. An empty result list makes
                            // get(0) throw, which is only logged, so the user then sees no message
                            // and the loader stays hidden.
                            for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                                Logger.d("_work2");
                                if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                    if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {


                                        Logger.d("_work3");
                                        Logger.d("employee_index:" + response.body().getFaceAuthenticationDTS().get(0).getEmployeeIndex());
                                        // The profile index is turned into text before the
                                        // comparison, so it must match the returned index exactly;
                                        // for example 42 matches 42 but not 042.
                                        if (("" + DataSupport.findFirst(ProfileDT.class).getIndex()).equals(response.body().getFaceAuthenticationDTS().get(0).getEmployeeIndex())) {


                                            Logger.d("_work4");
                                            // Each UI step on the match path has its own try, so a
                                            // failure in one, such as a missing MainActivity, does
                                            // not skip the later steps.
                                            try {
                                                loader.setVisibility(View.VISIBLE);
                                            } catch (Exception e) {
                                            }
                                            try {
                                                ((MainActivity) activity).hideLoader();
                                            } catch (Exception e) {
                                            }

                                            // The match path and the mismatch path both pop, so
                                            // the verification fragment closes whichever way the
                                            // check goes.
                                            try {
                                                ((MainActivity) activity).mNavController.popFragment();
                                            } catch (Exception ee) {
                                            }

                                            try {

                                                ((MainActivity) ReportServicesFragment.this.getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                            } catch (Exception e) {
                                            }
                                            try {
                                                // Opens the module given by the menu index and name
                                                // passed to this method, after the pop and the
                                                // message.
                                                AppHelper.openModule(MenuIndex, MenuName);
                                            } catch (Exception e) {
                                            }
                                            try {
                                                Events.FragmentUpdateMessage message = new Events.FragmentUpdateMessage(ReportServicesFragment.this.getActivity(), "update", loader);
                                                GlobalBus.getBus().post(message);
                                            } catch (Exception e) {
                                            }
                                        } else {
                                            // On a mismatch the loader is restored and the
                                            // fragment popped, but hideLoader is not called. The
                                            // invalid-face message has no try of its own, so if it
                                            // throws, the outer catch only logs a marker.
                                            try {
                                                loader.setVisibility(View.VISIBLE);
                                            } catch (Exception e) {
                                            }
                                            try {
                                                ((MainActivity) activity).mNavController.popFragment();
                                            } catch (Exception ee) {
                                            }
                                            Logger.d("_work5");
                                            ((MainActivity) activity).messageSnackBar("Invalid face detected.");
                                        }
                                        Logger.d("_work6");

                                    } else {
                                        Logger.d("_work7");
                                /*show status message */
                                        try {
                                            ((MainActivity) ReportServicesFragment.this.getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                        } catch (Exception e) {
                                        }


                                    }
                                }
                            }
                        } catch (Exception e) {
                            Logger.d("_work8");
                        }
                    } else {
                        Logger.d("_work9");
                        /*Display error message here*/
                        try {
                            ((MainActivity) ReportServicesFragment.this.getActivity()).messageSnackBar(getLabel().something_went_wrong + "");
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<FaceAuthenticationGDT> call, Throwable t) {
                    Logger.e("service_failure: " + t.getMessage());
                    Logger.d("_work10");
                    // Hiding the activity loader and showing the loader view share one try; if the
                    // activity cast fails, the loader view stays hidden.
                    try {
                        ((MainActivity) activity).hideLoader();
                        loader.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }
                    try {

                        ((MainActivity) ReportServicesFragment.this.getActivity()).messageSnackBar(LabelsController.check_your_internet + "");
                    } catch (Exception e) {
                    }

                    try {
                        Events.FragmentUpdateMessage message = new Events.FragmentUpdateMessage(ReportServicesFragment.this.getActivity(), "update", loader);
                        GlobalBus.getBus().post(message);
                    } catch (Exception e) {
                    }
                }
            });


        } catch (Exception e) {
        }
    }

    /**
     * Variant of the face check that posts only the face data, with no user index or signature. It
     * reads a flat DirectFaceDT with an employee id, a message and an error field instead of
     * language headers. A matching id opens the module as in varifyFace; a different id pops the
     * fragment and shows an invalid-face message.
     */
    public void DirectfaceAuthentication(View loader, String inputData, int MenuIndex, String MenuName, Activity activity) {

        try {
            loader.setVisibility(View.GONE);
        } catch (Exception e) {
        }

        try {


            FaceDetectionDirectApi apiServices = RetroClient.directfaceAuthenticationApi();

            FaceData data = new FaceData(inputData);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("data", data.getData());
            // The request body is the FaceData object built above.
            Call<DirectFaceDT> call = apiServices.directfaceAuthentication(data);
            Logger.d("service_faceauth: " + call.request().url());
            call.enqueue(new Callback<DirectFaceDT>() {
                @Override
                public void onResponse(Call<DirectFaceDT> call, final Response<DirectFaceDT> response) {


                    if (response.isSuccessful()) {
                        Logger.d("_work1");

                        try {
                            // A null employee id skips both the match and the mismatch branches,
                            // leaving only the error check below to react.
                            if (response.body().getEmployee_id() != null) {
                                // The comparison ignores letter case and uses the profile index as
                                // text.
                                if (response.body().getEmployee_id().equalsIgnoreCase("" + DataSupport.findFirst(ProfileDT.class).getIndex())) {
                                    Logger.d("_work4");
                                    try {
                                        loader.setVisibility(View.VISIBLE);
                                    } catch (Exception e) {
                                    }
                                    try {
                                        ((MainActivity) activity).hideLoader();
                                    } catch (Exception e) {
                                    }

                                    try {
                                        ((MainActivity) activity).mNavController.popFragment();
                                    } catch (Exception ee) {
                                    }

                                    // Here the module opens before the server message is shown,
                                    // the reverse of the order in varifyFace.
                                    try {
                                        AppHelper.openModule(MenuIndex, MenuName);
                                    } catch (Exception e) {
                                    }
                                    try {
                                        ((MainActivity) activity).messageSnackBar(response.body().getMessage());
                                    } catch (Exception e) {
                                    }
                                    try {
                                        Events.FragmentUpdateMessage message = new Events.FragmentUpdateMessage(ReportServicesFragment.this.getActivity(), "update", loader);
                                        GlobalBus.getBus().post(message);
                                    } catch (Exception e) {
                                    }


                                } else {
                                    try {
                                        loader.setVisibility(View.VISIBLE);
                                    } catch (Exception e) {
                                    }
                                    try {
                                        ((MainActivity) activity).mNavController.popFragment();
                                    } catch (Exception ee) {
                                    }
                                    Logger.d("_work5");
                                    ((MainActivity) activity).messageSnackBar("Invalid face detected.");
                                }

                            }
                        } catch (Exception e) {
                            Logger.d("_workphata");
                            e.printStackTrace();
                        }

                        // The error check runs even when the employee check above failed.
                        try {
                            // When both a matching id and an error are present, this block pops a
                            // second time after the match path's pop.
                            if (response.body().getError() != null)
                            {
                                ((MainActivity) activity).messageSnackBar(response.body().getMessage());
                                ((MainActivity) activity).mNavController.popFragment();
                            }
                        } catch (Exception e) {
                            Logger.d("_workphata");
                            e.printStackTrace();
                        }
                    } else {
                        // Non-2xx responses log Retrofit's HTTP reason phrase along with the
                        // marker.
                        Logger.d("_work9" + response.message());
                        /*Display error message here*/
                        try {
                            ((MainActivity) ReportServicesFragment.this.getActivity()).messageSnackBar(getLabel().something_went_wrong + "");
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<DirectFaceDT> call, Throwable t) {
                    Logger.e("service_failure: " + t.getMessage());
                    Logger.d("_work10");
                    try {
                        ((MainActivity) activity).hideLoader();
                        loader.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }
                    try {

                        ((MainActivity) ReportServicesFragment.this.getActivity()).messageSnackBar(LabelsController.check_your_internet + "");
                    } catch (Exception e) {
                    }

                    try {
                        Events.FragmentUpdateMessage message = new Events.FragmentUpdateMessage(ReportServicesFragment.this.getActivity(), "update", loader);
                        GlobalBus.getBus().post(message);
                    } catch (Exception e) {
                    }
                }
            });


        } catch (Exception e) {
        }
    }

    /**
     * Loads analytics graphs for a module, client, business unit, filter and filter value,
     * rebuilding four tables: graph definitions, their filters, summary points and graph points.
     * With isForFilter false it posts 'update'; with it true it replaces the current fragment with
     * a new GraphDetailFragment for the same module.
     */
    public void getAnalyticsSummaryGraph(final View loader, String moduleIndex, String clientIndex, String filterIndex, String filterValue, String isLoadService, final String menu_index, final boolean isForFilter, String BUIndex) {


        try {

            // One Gson instance serves both JSON loops inside the callback, which captures it from
            // this scope.
            Gson gson = new GsonBuilder().create();
            try {
                loader.setVisibility(View.GONE);
            } catch (Exception e) {
            }

            AnalyticsSummeryGraphApi apiServices = RetroClient.analyticsSummeryGraphApi();
            String profile_index = String.valueOf(DataSupport.findFirst(ProfileDT.class).getIndex());
            // Uses the analytics project index, not the dashboard one.
            String project_index = String.valueOf(AppConstants.ANALYTICS_PROJECT_INNDEX);
            String language_index = String.valueOf(Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID));
            String index = String.valueOf(moduleIndex);
            String client = String.valueOf(clientIndex);
            String filter = String.valueOf(filterIndex);
            String value = String.valueOf(filterValue);
            // Eight signed values in request order. BUIndex sits between client and filter and,
            // unlike the other values, is passed as given rather than through String.valueOf.
            String signature = AppHelper.getSignature(profile_index, project_index, language_index, index, client, BUIndex, filter, value);
            Call<AnalyticsSummeryGraphGDT> call = apiServices.getData(profile_index, project_index, language_index, index, client, BUIndex, filter, value, signature);
            Logger.d("service_reportfilters " + call.request().url());
            call.enqueue(new Callback<AnalyticsSummeryGraphGDT>() {
                @Override
                public void onResponse(Call<AnalyticsSummeryGraphGDT> call, final Response<AnalyticsSummeryGraphGDT> response) {


                    if (response.isSuccessful()) {


                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                        // All four tables are emptied before any graph is saved,
                                        // so points from an earlier module never mix with the new
                                        // graphs.
                                        DataSupport.deleteAll(AnalyticsSummeryGraphDT.class);
                                        DataSupport.deleteAll(GraphDataDT.class);
                                        DataSupport.deleteAll(GraphFiltersDT.class);
                                        DataSupport.deleteAll(GraphSummeryDT.class);
                                        for (AnalyticsSummeryGraphDT values : response.body().getAnalyticsSummeryDTS()) {
                                            // Every field, including the employee-card flag, is
                                            // stored as text through concatenation, so a missing
                                            // value becomes the text null.
                                            new AnalyticsSummeryGraphDT("" + values.getAppMenuItem(), "" + values.getContainsXValues(),
                                                    "" + values.getContainsYValues(), "" + values.getContainsZValues(), "" + values.getGraphIndex(),
                                                    "" + values.getGraphName(), "" + values.getGraphNatureIndex(), "" + values.getGraphTypeIndex()
                                                    , values.getiSGraphZAxisLegends() + "", "" + values.getIsDefaultGraph(), "" + values.getIsGraphXAxisLegends(),
                                                    "" + values.getIsGraphYAxisLegends(), "" + values.getIsSummaryGraph(), "" + values.getNatureDescription(),
                                                    "" + values.getShowFilter(), "" + values.getTypeDescription(), "" + values.getIsEmployeeCardEnable()).save();


                                            try {
                                                // Filters are saved with their graph's type index.
                                                // This block has its own catch, so a missing filter
                                                // list for one graph skips only that graph's
                                                // filters.
                                                for (GraphFiltersDT graphFilter : values.getGraphFilters()) {
                                                    new GraphFiltersDT("" + graphFilter.getFilterIndex(), "" + graphFilter.getFilterName(), "" + graphFilter.getGraphIndex(), "" + values.getGraphTypeIndex()).save();
                                                }
                                            } catch (Exception ee) {

                                            }

                                            try {
                                                // Summary points arrive as a JSON array held in a
                                                // string field. Each element is parsed with
                                                // org.json, turned back into text and mapped by Gson
                                                // onto GraphSummeryDT, then tagged with the graph
                                                // index and menu item before saving. Example: a
                                                // string holding an array of two objects yields two
                                                // rows for this graph; a null or malformed string
                                                // throws, is printed, and leaves this graph with no
                                                // summary rows.
                                                String jsonString = values.getSummaryGraphData();
                                                JSONArray jsonArray = new JSONArray(jsonString);
                                                for (int j = 0; j < jsonArray.length(); j++) {
                                                    JSONObject graphJson = jsonArray.getJSONObject(j);
                                                    GraphSummeryDT graphSummary = gson.fromJson(graphJson.toString(), GraphSummeryDT.class);
                                                    graphSummary.setGraphIndex(values.getGraphIndex());
                                                    graphSummary.setApp_menu_item(values.getAppMenuItem());
                                                    graphSummary.save();

                                                }
                                            }
                                            catch (Exception ee)
                                            {
                                                try
                                                {
                                                    ee.printStackTrace();
                                                }
                                                catch (Exception eee)
                                                {

                                                }
                                            }
                                            try {
                                                // Graph points follow the same parse-and-map path
                                                // into GraphDataDT, tagged with the graph index,
                                                // type index and employee-card flag. A failure here
                                                // is independent of the summary block above.
                                                String jsonString = values.getGraphData();
                                                JSONArray jsonArray = new JSONArray(jsonString);
                                                for (int j = 0; j < jsonArray.length(); j++) {
                                                    JSONObject graphJson = jsonArray.getJSONObject(j);
                                                    GraphDataDT graphData = gson.fromJson(graphJson.toString(), GraphDataDT.class);
                                                    graphData.setGraphIndex(values.getGraphIndex());
                                                    graphData.setGraphTypeIndex(values.getGraphTypeIndex());
                                                    graphData.setIsEmployeeCardEnable(values.getIsEmployeeCardEnable());

                                                    graphData.save();

                                                }
                                            }
                                            catch (Exception ee)
                                            {
                                                try
                                                {
                                                    ee.printStackTrace();
                                                }
                                                catch (Exception eee)
                                                {

                                                }
                                            }

                                        }
                                        try {
                                            // The loader is shown only after every graph is
                                            // processed; an exception that escapes the per-graph
                                            // blocks jumps to the outer catch and leaves it
                                            // hidden.
                                            loader.setVisibility(View.VISIBLE);
                                        } catch (Exception ee) {
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Logger.d("phata_last");
                                    }


                                    try {

                                        // The replacement fragment's argument string is title,
                                        // module, an empty field, menu and 0, comma-separated,
                                        // with the title taken from the static
                                        // GraphDetailFragment.fragment. Example: title T, module 4
                                        // and menu 9 give T,4,,9,0. moduleIndex must parse as an
                                        // int.
                                        if (!isForFilter) {
                                            Events.FragmentUpdateMessage message = new Events.FragmentUpdateMessage(ReportServicesFragment.this.getActivity(), "update", loader);
                                            GlobalBus.getBus().post(message);
                                            Logger.d("is_in_upda");
                                        } else {

                                            ((MainActivity) ReportServicesFragment.this.requireActivity()).mNavController.replaceFragment(GraphDetailFragment.newInstance(Integer.parseInt(moduleIndex), GraphDetailFragment.fragment.title + "," + moduleIndex + ",," + menu_index + ",0"));

                                        }
                                    } catch (Exception ff) {
                                    }

                                } else {

                            /*show status message */
                                    try {
                                        ((MainActivity) ReportServicesFragment.this.getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }


                                }
                            }
                        }
                    } else {

                        /*Display error message here*/
                        try {
                            ((MainActivity) ReportServicesFragment.this.getActivity()).messageSnackBar(getLabel().something_went_wrong + "");
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<AnalyticsSummeryGraphGDT> call, Throwable t) {
                    Logger.e("service_failure :" + t.getMessage());


                    // Failure restores the loader, shows the connection message and posts
                    // 'update', whatever isForFilter was.
                    try {
                        loader.setVisibility(View.VISIBLE);
                        ((MainActivity) ReportServicesFragment.this.getActivity()).messageSnackBar(LabelsController.check_your_internet + "");
                    } catch (Exception e) {
                    }

                    try {
                        Events.FragmentUpdateMessage message = new Events.FragmentUpdateMessage(ReportServicesFragment.this.getActivity(), "update", loader);
                        GlobalBus.getBus().post(message);
                    } catch (Exception ee) {
                    }


                }
            });
        }
        catch (Exception ee)
        {

        }
    }

    /**
     * Loads modules and their detail lines for an employee and business unit into
     * AnalyticsSummeryGraphNewDT and AnalyticModuleDetailDT, then posts 'update' on success or
     * failure. Each detail row records the index of the module it came from.
     */
    public void getAnalyticsSummaryGraphNew(final View loader, String employeeIndex, String BUIndex) {

        try {
            loader.setVisibility(View.GONE);
        } catch (Exception e) {
        }
        try {
            AnalyticsSummeryGraphNewApi apiServices = RetroClient.analyticsSummeryGraphNewApi();
            String profile_index = String.valueOf(DataSupport.findFirst(ProfileDT.class).getIndex());
            String project_index = String.valueOf(AppConstants.ANALYTICS_PROJECT_INNDEX);
            String language_index = String.valueOf(Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID));
            String index = String.valueOf(employeeIndex);
            // The business unit goes through String.valueOf here, so a null is sent and signed as
            // the text null.
            String buIndex = String.valueOf(BUIndex);
            String signature = AppHelper.getSignature(profile_index, project_index, language_index, index, buIndex);
            // The two empty strings passed after buIndex are not part of the signature.
            Call<AnalyticsSummeryGraphNewGDT> call = apiServices.getData(profile_index, project_index, language_index, index, buIndex, "", "", signature);
            Logger.d("service_reportfilters " + call.request().url());
            call.enqueue(new Callback<AnalyticsSummeryGraphNewGDT>() {
                @Override
                public void onResponse(Call<AnalyticsSummeryGraphNewGDT> call, final Response<AnalyticsSummeryGraphNewGDT> response) {

                    if (response.isSuccessful()) {
                        try {
                            // The loader is restored on any 2xx response, before the headers are
                            // checked.
                            loader.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                        }

                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                        // Detail rows are cleared along with the modules, so no
                                        // detail line is left without its module.
                                        DataSupport.deleteAll(AnalyticModuleDetailDT.class);
                                        DataSupport.deleteAll(AnalyticsSummeryGraphNewDT.class);
                                        for (AnalyticsSummeryGraphNewDT values : response.body().getAnalyticsSummeryDTS()) {
                                            new AnalyticsSummeryGraphNewDT(values.getModuleIndex(), values.getModuleName()).save();
                                            for (AnalyticModuleDetailDT details : values.getModuleDetails()) {
                                                // Detail rows take the enclosing module's index as
                                                // their owner; it is passed just before the
                                                // next-module index that the detail itself supplies.
                                                new AnalyticModuleDetailDT(details.getAppMenuIndex(), details.getHeading(), details.getIsEmployeeCardEnable(),
                                                        details.getUnit(), details.getValue1(), details.getValue2(), details.getValue3(),
                                                        details.getValue4(), details.getValue5(), details.getGraphindex(), values.getModuleIndex(), details.getNextModuleIndex()).save();
                                            }


                                        }
                                    } catch (Exception e) {
                                    }

                                    // Save failures above are swallowed without a log, and this
                                    // event is still posted.
                                    Events.FragmentUpdateMessage message = new Events.FragmentUpdateMessage(ReportServicesFragment.this.getActivity(), "update", loader);
                                    GlobalBus.getBus().post(message);
                                } else {

                                    /*show status message */
                                    try {
                                        ((MainActivity) ReportServicesFragment.this.getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }


                                }
                            }
                        }
                    } else {

                        /*Display error message here*/
                        try {
                            ((MainActivity) ReportServicesFragment.this.getActivity()).messageSnackBar(getLabel().something_went_wrong + "");
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<AnalyticsSummeryGraphNewGDT> call, Throwable t) {
                    Logger.e("service_failure :" + t.getMessage());

                    try {
                        loader.setVisibility(View.VISIBLE);
                        ((MainActivity) ReportServicesFragment.this.getActivity()).messageSnackBar(LabelsController.check_your_internet + "");
                    } catch (Exception e) {
                    }

                    try {
                        Events.FragmentUpdateMessage message = new Events.FragmentUpdateMessage(ReportServicesFragment.this.getActivity(), "update", loader);
                        GlobalBus.getBus().post(message);
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Fetches the employees behind one graph column and opens AnalyticsController's employee
     * search dialog with them, passing columnName and graphIndex along; nothing is stored in the
     * database. Calls made within one second of the last accepted one are ignored.
     */
    public void getGraphEmployeeCardList(Context context, final View loader, String moduleIndex, String graphIndex, String clientIndex, String filterIndex, String filterValue, String columnName, String bu_index) {
        try {
            // Debounce on elapsed realtime, which counts from boot and is not affected by
            // wall-clock changes. A second tap 400 ms after an accepted one returns here, with no
            // request and no loader.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            // Stamped before the request, so the one-second window starts from the accepted tap
            // whatever the outcome.
            mLastClickTime = SystemClock.elapsedRealtime();


            try {/*showprogress*/

                ((MainActivity) getActivity()).initLoader();
            } catch (Exception e) {
            }
            AnalyticsGraphEmployeeListApi apiServices = RetroClient.analyticsGraphEmployeeListApi();
            String profile_index = String.valueOf(DataSupport.findFirst(ProfileDT.class).getIndex());
            // Sends the dashboard project index here, while the two analytics graph calls send the
            // analytics project.
            String project_index = String.valueOf(AppConstants.DASHBOARD_PROJECT_INDEX);
            String language_index = String.valueOf(Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID));
            String module_index = "" + moduleIndex;

            // Nine signed values in request order; bu_index sits between client and filter, as in
            // getAnalyticsSummaryGraph.
            String signature = AppHelper.getSignature(profile_index, project_index, language_index, module_index, graphIndex, clientIndex, bu_index, filterIndex, filterValue);
            Call<AnalyticsGraphEmployeeListGDT> call = apiServices.getData(profile_index, project_index, language_index, module_index, graphIndex, clientIndex, bu_index, filterIndex, filterValue, signature);
            Logger.d("service_Employeelist " + call.request().url());
            call.enqueue(new Callback<AnalyticsGraphEmployeeListGDT>() {
                @Override
                public void onResponse(Call<AnalyticsGraphEmployeeListGDT> call, final Response<AnalyticsGraphEmployeeListGDT> response) {
                    if (response.isSuccessful()) {

                        // The dialog opens once for each header that matches the selected language
                        // and carries the success code.
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                        ((MainActivity) ReportServicesFragment.this.getActivity()).hideLoader();
                                    } catch (Exception e) {
                                        try {
                                            e.printStackTrace();
                                        } catch (Exception ee) {
                                            ee.printStackTrace();
                                        }
                                    }

                                    try {
                                        // The flattened list is built fresh for each response.
                                        ArrayList<AnalyticsActualEmployeesListDT> actualEmployeesListDTArrayList = new ArrayList<>();
                                        // Three nesting levels (graph entry, column, employee)
                                        // become one list in which every employee carries its
                                        // column name and graph index. Example: one graph with two
                                        // columns of 3 and 2 employees gives 5 entries.
                                        for (AnalyticsGraphEmployeeListDT data : response.body().getAnalyticsGraphEmployeeListDTS()) {
                                            for (AnalyticsGraphEmployeeColumnInfoDT columnInfo : data.getGraphColumnInfoArrayList()) {

                                                for (AnalyticsActualEmployeesListDT employee : columnInfo.getAnalyticsActualEmployeesListDTS()) {
                                                    try {
                                                        // Per-employee try: a bad entry is skipped without
                                                        // dropping the rest.
                                                        actualEmployeesListDTArrayList.add(new AnalyticsActualEmployeesListDT(employee.getEmployeeIndex(), employee.getEmployeeName(), columnInfo.getColumnName(), data.getGraphIndex()));
                                                    } catch (Exception eee) {
                                                    }
                                                }
                                            }

                                        }
                                        // The dialog is shown even when the list is empty; it uses
                                        // the context passed in, not this fragment's activity.
                                        AnalyticsController.showEmployeeSearchDialog(context, actualEmployeesListDTArrayList, columnName, graphIndex);


                                    } catch (Exception ee) {
                                        ee.printStackTrace();
                                    }

                                } else {
                                    try {
                                        ((MainActivity) ReportServicesFragment.this.getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    } else {

                        /*Display error message here*/
                        try {
                            ((MainActivity) ReportServicesFragment.this.getActivity()).messageSnackBar(getLabel().something_went_wrong + "");
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<AnalyticsGraphEmployeeListGDT> call, Throwable t) {
                    Logger.e("service_failure ", t.getMessage() + "");
                    try {/*hideprogress*/
                        ((MainActivity) ReportServicesFragment.this.getActivity()).hideLoader();
                        ((MainActivity) ReportServicesFragment.this.getActivity()).messageSnackBar(LabelsController.check_your_internet + "");
                    } catch (Exception e) {
                    }
                    // Failure posts 'update' with the loader, while the success path posts
                    // nothing.
                    Events.FragmentUpdateMessage message = new Events.FragmentUpdateMessage(ReportServicesFragment.this.getActivity(), "update", loader);
                    GlobalBus.getBus().post(message);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Fetches one employee's report by index, stores it as the single ScanEmployeeReportDT row and
     * then shows AnalyticsController's popup on the UI thread. The activity argument drives the
     * loader and the thread hop, while snackbars go through this fragment's own activity.
     */
    public void callEmployeeDetail(Context context, Activity activity, View loader, String employeeIndex) {

        try {
            ((MainActivity) activity).initLoader();
        } catch (Exception e) {
        }
        try {


            // The first value sent and signed is the employee index.
            String sentEmployeeIndex = "" + employeeIndex;
            String languageIndex = "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID);
            // The dashboard project index is assigned directly as a String.
            String projectIndex = AppConstants.DASHBOARD_PROJECT_INDEX;
            // Signature over employee index, language and project, in request order.
            String signature = AppHelper.getSignature(sentEmployeeIndex, languageIndex, projectIndex);
            Call<EmployeeScanReportGDT> call = RetroClient.getScanEmployeeReport().getData(sentEmployeeIndex, languageIndex, projectIndex, signature);
            Logger.d("service_scan_report " + call.request().url());
            call.enqueue(new Callback<EmployeeScanReportGDT>() {
                @Override
                public void onResponse(Call<EmployeeScanReportGDT> call, final Response<EmployeeScanReportGDT> response) {

                    if (response.isSuccessful()) {

                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {


                                    // The success header, the non-success header and the
                                    // HTTP-error path each hide the loader; only a response with
                                    // no header in the selected language leaves it up.
                                    try {
                                        ((MainActivity) activity).hideLoader();
                                    } catch (Exception ee) {

                                    }

                                    try {
                                        // The table is emptied first, so at most one report row
                                        // exists after a successful save.
                                        DataSupport.deleteAll(ScanEmployeeReportDT.class);
                                        ScanEmployeeReportSDT scanEmployeeReport = new ScanEmployeeReportSDT();
                                        scanEmployeeReport = response.body().getScanEmployeeReportSDTS();

                                        // Sixteen fields from the report part and the document
                                        // field of the picture part, seventeen in all, are copied
                                        // as text. If either part is null the call throws, the
                                        // catch prints it, and no row is saved and no popup shown.
                                        new ScanEmployeeReportDT("" + scanEmployeeReport.getScanEmployeeReportDT().getEmpId(), "" + scanEmployeeReport.getScanEmployeeReportDT().getEmployeeName(),
                                                "" + scanEmployeeReport.getScanEmployeeReportDT().getDesignation(), "" + scanEmployeeReport.getScanEmployeeReportDT().getDepartmentName(),
                                                "" + scanEmployeeReport.getScanEmployeeReportDT().getDOJ(), "" + scanEmployeeReport.getScanEmployeeReportDT().getNewNIC(),
                                                "" + scanEmployeeReport.getScanEmployeeReportDT().getUnit(), "" + scanEmployeeReport.getScanEmployeeReportDT().getServiceStatus(),
                                                "" + scanEmployeeReport.getScanEmployeeReportDT().getServiceConfirmationDate(), "" + scanEmployeeReport.getScanEmployeeReportDT().getEmploymentType(),
                                                "" + scanEmployeeReport.getScanEmployeeReportDT().getEmail(), "" + scanEmployeeReport.getScanEmployeeReportDT().getGrade(), "" + scanEmployeeReport.getScanEmployeeReportDT().getLMName(),
                                                "" + scanEmployeeReport.getScanEmployeePicDT().getDocument(), "" + scanEmployeeReport.getScanEmployeeReportDT().getEmployeeIndex()
                                                , "" + scanEmployeeReport.getScanEmployeeReportDT().getCellNo(), "" + scanEmployeeReport.getScanEmployeeReportDT().getBusinessUnit()).save();

                                        // The popup is scheduled on the UI thread only after the
                                        // row has been saved.
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                AnalyticsController.showPopUp(context);
                                            }
                                        });


                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {

                                    try {
                                        ((MainActivity) activity).hideLoader();
                                    } catch (Exception ee) {

                                    }

                            /*show status message */
                                    try {

                                        ((MainActivity) ReportServicesFragment.this.getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }

                                }
                            }
                        }
                    } else {

                        try {
                            ((MainActivity) activity).hideLoader();
                        } catch (Exception ee) {

                        }

                        /*Display error message here*/
                        try {
                            ((MainActivity) ReportServicesFragment.this.getActivity()).messageSnackBar(getLabel().something_went_wrong + "");
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<EmployeeScanReportGDT> call, Throwable t) {
                    Logger.e("service_failure ", t.getMessage() + "");

                    // The loader is hidden in its own block, before the snackbar, through the
                    // static MainActivity.activity, not the activity argument.
                    try/*hideprogress*/ {
                        ((MainActivity) MainActivity.activity).hideLoader();
                    } catch (Exception e) {
                    }
                    try {
                        ((MainActivity) ReportServicesFragment.this.getActivity()).messageSnackBar(LabelsController.check_your_internet + "");
                    } catch (Exception e) {
                    }

                    // Failure posts the distinct 'update_employee_detail' message, built with the
                    // activity argument and no view, so subscribers to plain 'update' are not
                    // triggered by it.
                    Events.FragmentUpdateMessage message = new Events.FragmentUpdateMessage(activity, "update_employee_detail", null);
                    GlobalBus.getBus().post(message);


                }
            });

        } catch (Exception ee) {
        }


    }


}
