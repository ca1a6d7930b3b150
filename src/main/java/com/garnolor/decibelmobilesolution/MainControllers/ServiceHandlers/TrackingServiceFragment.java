/*
 * Fetches tracking data from the web service for the tracking screens and stores it: geofences for
 * the stored profile, a punch-in or punch-out record, tracking logs for a date range, and punch
 * in/out details for one date. Each method builds a string array of parameters, passes it to
 * AppHelper.getSignature, and enqueues a Retrofit call whose callback runs later. Each callback
 * acts only on response headers whose language index matches the selected language preference. For
 * the fence, log and detail requests, a success code replaces the matching LitePal table with the
 * returned rows and posts an "update" FragmentUpdateMessage on GlobalBus; any other code shows the
 * header's message in a snackbar. The stored tables and the static
 * TrackingPunchInFragment.fragment are the state these methods share with the screens.
 */
package com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers;

import android.view.View;
import android.widget.TextView;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.EmployeeTrackingFenceDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TrackingDataDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TrackingInOutDetailDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.EmployeeTrackingFenceGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.TrackingDataGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.TrackingInOutDetailGDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Application;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.BaseFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MockLocationHandler;
import com.garnolor.decibelmobilesolution.Tracking.SalesForceTracking.Fragments.TrackingPunchInFragment;
import com.garnolor.decibelmobilesolution.WebServices.EmployeeTrackingFenceApi;
import com.garnolor.decibelmobilesolution.WebServices.MarkTrackingApi;
import com.garnolor.decibelmobilesolution.WebServices.RetroClient;
import com.garnolor.decibelmobilesolution.WebServices.TrackingDataApi;
import com.garnolor.decibelmobilesolution.WebServices.TrackingInAndOutDetailApi;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;

import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callbacks run after the calling method has returned, so getActivity() may be null by then if the
 * fragment has been detached. That is why each MainActivity call sits in its own try: a failure
 * there only skips the snackbar or loader step.
 */
public class TrackingServiceFragment extends BaseFragment {

    /**
     * Downloads the fences for the first stored profile and the selected language, then replaces
     * the local EmployeeTrackingFenceDT table with them. Listeners hear about the result through
     * the update event. It is posted on a success code, on a non-success code and on network
     * failure, but not on a non-2xx HTTP status.
     */
    protected void getTrackingFences() {

        try {
            EmployeeTrackingFenceApi fenceApi = RetroClient.getEmployeeTrackingFences();

            // The array order is the send order: profile index, then language id. The same array
            // goes to getSignature, so adding or reordering an entry means changing this array and
            // the getData arguments together. If findFirst finds no profile, getIndex throws, the
            // outer catch ends the method, and no request is sent.
            String params[] = {
                    "" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                    "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)
            };
            Call<EmployeeTrackingFenceGDT> call = fenceApi.getData(
                    params[0],
                    params[1],
                    AppHelper.getSignature(params));

            Logger.d("service_tracking_fences " + call.request().url());

            // enqueue returns at once; onResponse or onFailure runs later with the result.
            call.enqueue(new Callback<EmployeeTrackingFenceGDT>() {
                @Override
                public void onResponse(Call<EmployeeTrackingFenceGDT> call, Response<EmployeeTrackingFenceGDT> response) {
                    // Only a 2xx status enters this branch. Any other status shows the generic
                    // error label and posts no update event.
                    if (response.isSuccessful()) {

                        // Checks every header. Example: with selected language 2 and headers for
                        // languages 1 and 2, only the second is acted on. If no header matches,
                        // nothing is stored, shown or posted. If two headers match, the work runs
                        // twice.
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {

                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                // A matching success header takes the replace-and-notify path. Any
                                // other code shows that header's own message and still posts the
                                // update event.
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {

                                        // Clears all stored fences first, so the table holds only
                                        // the server's current set. An empty list leaves no
                                        // fences, and markTracking then skips its geofence refresh
                                        // and reload. If a save throws partway, the table keeps
                                        // only the rows saved so far, and the catch skips the
                                        // message hide and the event.
                                        DataSupport.deleteAll(EmployeeTrackingFenceDT.class);

                                        for (EmployeeTrackingFenceDT employeeTrackingFenceDT : response.body().getEmployeeTrackingFenceDTS()) {

                                            // Copies each returned fence field by field into a new
                                            // record, so only these eight fields are stored.
                                            EmployeeTrackingFenceDT storedFence = new EmployeeTrackingFenceDT(
                                                    employeeTrackingFenceDT.getLocationIndex(),
                                                    employeeTrackingFenceDT.getLocationName(),
                                                    employeeTrackingFenceDT.getFenceNo(),
                                                    employeeTrackingFenceDT.getP1Lat(),
                                                    employeeTrackingFenceDT.getP1Long(),
                                                    employeeTrackingFenceDT.getP2Lat(),
                                                    employeeTrackingFenceDT.getP2Long(),
                                                    employeeTrackingFenceDT.getRadius());

                                            storedFence.save();

                                        }

                                        try {
                                            // Reaches the punch-in screen through its static field
                                            // to hide its message area. The empty catch covers the
                                            // case where that screen or its view does not exist.
                                            TrackingPunchInFragment.fragment.message_container.setVisibility(View.GONE);
                                        } catch (Exception e) {
                                        }

                                        // This event carries no view. The markTracking and log
                                        // events pass along the view they hid or were given.
                                        Events.FragmentUpdateMessage messageEvent = new Events.FragmentUpdateMessage(getActivity(), "update", null);
                                        GlobalBus.getBus().post(messageEvent);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                    // The update event is posted here too, so listeners refresh
                                    // even when the fence table was left unchanged.
                                    Events.FragmentUpdateMessage messageEvent = new Events.FragmentUpdateMessage(getActivity(), "update", null);
                                    GlobalBus.getBus().post(messageEvent);
                                }
                            }
                        }

                    } else {
                        try {
                            ((MainActivity) getActivity()).messageSnackBar(getLabel().something_went_wrong + "");
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<EmployeeTrackingFenceGDT> call, Throwable t) {
                    Logger.e("service_failure ", t.getMessage() + "");
                    // A network failure only logs and posts the update event; no snackbar is
                    // shown.
                    Events.FragmentUpdateMessage messageEvent = new Events.FragmentUpdateMessage(getActivity(), "update", null);
                    GlobalBus.getBus().post(messageEvent);
                }
            });
        } catch (Exception e) {

        }
    }


    /**
     * Sends one punch record with in_out, the current device time and details, the given
     * coordinates and fence match, and a place name looked up from those coordinates. Listeners
     * are notified only on the failure paths; the success path updates the punch-in screen
     * directly.
     */
    protected void markTracking(
            final View markTrackingViewButton,
            final int in_out,
            final double Lat,
            final double Long,
            final String IsInFence,
            final int AtLocationIndex,
            final int FenceNO,
            String punchInOROut,
            TextView punch_in, TextView punch_out) {

        try {
            // Hiding the button before any network work keeps a second tap from sending another
            // punch while this one is pending. The callback paths decide whether and how it comes
            // back.
            markTrackingViewButton.setVisibility(View.GONE);


            MarkTrackingApi trackingApi = RetroClient.getMarkTrackingApi();
            // The eleven values in send order are: profile index, language id, in_out, device time
            // in 24-hour form, device detail, latitude, longitude, IsInFence, location index,
            // fence number, and the place name for the coordinates. Doubles become text by
            // concatenation, so a Lat of 12.5 is sent as "12.5". The place-name lookup runs
            // synchronously here, before the request is enqueued.
            String[] params = {

                    "" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                    "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID),
                    "" + in_out,
                    "" + AppHelper.getDeviceCurrentTimeIn24Hrs(),
                    "" + AppHelper.getDeviceDetail(),
                    "" + Lat,
                    "" + Long,
                    "" + IsInFence,
                    "" + AtLocationIndex,
                    "" + FenceNO,
                    "" + AppHelper.getLocationNameFromLatlng(getContext(), "" + Lat, "" + Long),
            };
            // Each entry is already a String, so the extra "" prefixes change nothing. The
            // signature covers the same params array these arguments come from.
            Call<HeaderGDT> call = trackingApi.getData(
                    "" + params[0],
                    "" + params[1],
                    "" + params[2],
                    "" + params[3],
                    "" + params[4],
                    "" + params[5],
                    "" + params[6],
                    "" + params[7],
                    "" + params[8],
                    "" + params[9],
                    "" + params[10],
                    AppHelper.getSignature(params));

            Logger.d("service_profile " + call.request().url());

            Logger.d("done_1");
            // How the button comes back depends on the outcome. On a success code with stored
            // fences, it is shown directly. On success with no stored fences, it stays hidden. On
            // a failed code or HTTP error, it is passed in the update event. On network failure,
            // it is shown and also passed in the event.
            call.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                    Logger.d("done_1_2");
                    if (response.isSuccessful()) {
                        Logger.d("done_2");
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            Logger.d("done_3");
                            // Same language filter as getTrackingFences: only headers for the
                            // selected language are handled.
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    Logger.d("done_4");
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }


                                    // The fence table filled by getTrackingFences decides what
                                    // follows. With no stored fences, nothing after the snackbar
                                    // runs: no geofence refresh, no button, no reload.
                                    if (DataSupport.findAll(EmployeeTrackingFenceDT.class).size() > 0) {

                                        // Geofences are rebuilt only when GPS is on and mock
                                        // location is off. Both checks use the application
                                        // context, which does not depend on this fragment being
                                        // attached.
                                        if (!AppHelper.isGPSDisable(Application.getAppContext()) && !MockLocationHandler.isMockLocationOn(Application.getAppContext()))
                                        {
                                            try {
                                                TrackingPunchInFragment.fragment.populateGeofenceList();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        try {
                                            markTrackingViewButton.setVisibility(View.VISIBLE);
                                        } catch (Exception e) {
                                        }
                                        // Reloads the punch-in screen through its static instance
                                        // after the button is shown again.
                                        TrackingPunchInFragment.fragment.load();
                                    }


                                } else {
                                    // The snackbar and the event share one try. If the snackbar
                                    // call throws, for example with no activity, the event is not
                                    // posted.
                                    Logger.d("done_5");
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                        Events.FragmentUpdateMessage messageEvent = new Events.FragmentUpdateMessage(getActivity(), "update", markTrackingViewButton);
                                        GlobalBus.getBus().post(messageEvent);
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }

                    } else {
                        // A non-2xx status shows the HTTP status message as its text. As above, a
                        // throwing snackbar call also skips the event.
                        Logger.d("done_6 " + response.message());
                        try {
                            ((MainActivity) getActivity()).messageSnackBar(response.message() + "");
                            Events.FragmentUpdateMessage messageEvent = new Events.FragmentUpdateMessage(getActivity(), "update", markTrackingViewButton);
                            GlobalBus.getBus().post(messageEvent);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {
                    Logger.e("service_failure ", t.getMessage() + "");
                    // On network failure the button is shown directly before the snackbar. The
                    // event below sits outside any try, so it is always posted.
                    try {
                        markTrackingViewButton.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }
                    Logger.d("done_7");
                    try {
                        ((MainActivity) getActivity()).messageSnackBar(getLabel().check_your_internet + "");
                    } catch (Exception e) {
                    }
                    Events.FragmentUpdateMessage messageEvent = new Events.FragmentUpdateMessage(getActivity(), "update", markTrackingViewButton);
                    GlobalBus.getBus().post(messageEvent);
                }
            });
        } catch (Exception e) {
        }

    }


    /**
     * Loads tracking log rows for an employee between from_date and to_date, scoped by
     * subordinateEmployeeIndex, into the TrackingDataDT table. The loader is shown first and
     * hidden on every callback path. viewFromProcess is handed back in the update event on
     * success.
     */
    protected void getTrackingLogs(final View viewFromProcess,
                                   final String from_date, final String to_date, String employee_id, String subordinateEmployeeIndex) {
        // Starts the loader before the request is built. If building the call throws, the outer
        // catch returns without hiding it.
        try {
            ((MainActivity) getActivity()).initLoader();
        } catch (Exception e) {
        }
        try {
            TrackingDataApi trackingDataApi = RetroClient.trackingDataApi();

            // The seven values in send order are: employee, from date, to date, language id, two
            // fixed "0" values, and the subordinate index. Concatenation turns a null String into
            // the text "null" rather than leaving it null.
            String params[] = {
                    "" + employee_id,
                    "" + from_date,
                    "" + to_date,
                    "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID),
                    "" + "0",
                    "" + "0",
                    "" + subordinateEmployeeIndex

            };
            // The signature is built from the same seven-entry array that supplies these
            // arguments.
            Call<TrackingDataGDT> call = trackingDataApi.getData(
                    params[0],
                    params[1],
                    params[2],
                    params[3],
                    params[4],
                    params[5],
                    params[6],
                    AppHelper.getSignature(params));

            Logger.d("service_tracking " + call.request().url());

            call.enqueue(new Callback<TrackingDataGDT>() {
                @Override
                public void onResponse(Call<TrackingDataGDT> call, Response<TrackingDataGDT> response) {
                    if (response.isSuccessful()) {
                        // hideLoader is called here after an HTTP success. The error and failure
                        // callbacks call it as well.
                        try {
                            ((MainActivity) getActivity()).hideLoader();
                        } catch (Exception e) {
                        }

                        // Once the loader is hidden, the header loop may match nothing. In that
                        // case no snackbar or event follows.
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {

                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {

                                        // Replaces all stored log rows. An empty list leaves the
                                        // table empty, and the update event is still posted.
                                        DataSupport.deleteAll(TrackingDataDT.class);

                                        for (TrackingDataDT trackingDataDT : response.body().getTrackingDataDTS()) {

                                            TrackingDataDT storedRow = new TrackingDataDT(
                                                    trackingDataDT.getDeviceDateTime(),
                                                    trackingDataDT.getDeviceDetail(),
                                                    trackingDataDT.getEmployeeIndex(),
                                                    trackingDataDT.getEmployeename(),
                                                    trackingDataDT.getFenceName(),
                                                    trackingDataDT.getFenceNo(),
                                                    trackingDataDT.getFenceStatus(),
                                                    trackingDataDT.getLatitude(),
                                                    trackingDataDT.getLogNo(),
                                                    trackingDataDT.getLongitude(),
                                                    trackingDataDT.getSystemDateTime(),
                                                    trackingDataDT.getTime(),
                                                    trackingDataDT.getTrackingDate(),
                                                    trackingDataDT.getType());

                                            storedRow.save();


                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // This sits outside the inner try, so the event is posted even
                                    // when deleting or saving threw partway.
                                    Events.FragmentUpdateMessage messageEvent = new Events.FragmentUpdateMessage(getActivity(), "update", viewFromProcess);
                                    GlobalBus.getBus().post(messageEvent);

                                } else {
                                    // A non-success code shows the header message only. Unlike
                                    // getTrackingFences, no update event is posted here.
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }

                    } else {
                        // The loader is hidden before the error snackbar, in separate trys, so one
                        // failing does not stop the other.
                        try {
                            ((MainActivity) getActivity()).hideLoader();
                        } catch (Exception e) {
                        }
                        try {
                            ((MainActivity) getActivity()).messageSnackBar(getLabel().something_went_wrong + "");
                        } catch (Exception e) {
                        }
                    }
                }

                // A network failure hides the loader and shows the internet label. Listeners get
                // no update event.
                @Override
                public void onFailure(Call<TrackingDataGDT> call, Throwable t) {
                    Logger.e("service_failure ", t.getMessage() + "");
                    try {
                        ((MainActivity) getActivity()).hideLoader();
                    } catch (Exception e) {
                    }
                    try {
                        ((MainActivity) getActivity()).messageSnackBar(getLabel().check_your_internet + "");
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
        }
    }


    /**
     * Loads punch in and punch out times, fence names and coordinates for one employee on one date
     * into TrackingInOutDetailDT. It uses the same loader, language filter and update flow as
     * getTrackingLogs.
     */
    protected void getTrackingInOutDetail(final View viewFromProcess, final String date, String employeeIndex) {

        try {
            ((MainActivity) getActivity()).initLoader();
        } catch (Exception e) {
        }
        try {
            TrackingInAndOutDetailApi inOutDetailApi = RetroClient.trackingInAndOutDetailApi();

            // Only the employee index and date are sent, with no language id. The response headers
            // are still matched against the selected language below. Entries are used as given, so
            // a null argument stays null in the array.
            String params[] = {
                    employeeIndex,
                    date,
            };

            Call<TrackingInOutDetailGDT> call = inOutDetailApi.getData(
                    params[0],
                    params[1],
                    AppHelper.getSignature(params));

            Logger.d("service_tracking " + call.request().url());

            call.enqueue(new Callback<TrackingInOutDetailGDT>() {
                @Override
                public void onResponse(Call<TrackingInOutDetailGDT> call, Response<TrackingInOutDetailGDT> response) {
                    if (response.isSuccessful()) {
                        try {
                            ((MainActivity) getActivity()).hideLoader();
                        } catch (Exception e) {
                        }

                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {

                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {

                                        // Replaces every stored detail row with the returned list.
                                        // An empty list leaves the table empty.
                                        DataSupport.deleteAll(TrackingInOutDetailDT.class);

                                        for (TrackingInOutDetailDT inOutDetailDT : response.body().getTrackingInOutDTS()) {

                                            TrackingInOutDetailDT storedDetail = new TrackingInOutDetailDT(
                                                    inOutDetailDT.getPunchInFenceName(),
                                                    inOutDetailDT.getPunchInLatitude(),
                                                    inOutDetailDT.getPunchInLongitude(),
                                                    inOutDetailDT.getPunchInTime(),
                                                    inOutDetailDT.getPunchOutFenceName(),
                                                    inOutDetailDT.getPunchOutLatitude(),
                                                    inOutDetailDT.getPunchOutLongitude(),
                                                    inOutDetailDT.getPunchOutTime());

                                            storedDetail.save();
                                        }
                                    } catch (Exception e) {

                                        e.printStackTrace();
                                    }
                                    // As in getTrackingLogs, this is posted with viewFromProcess
                                    // even if saving failed partway.
                                    Events.FragmentUpdateMessage messageEvent = new Events.FragmentUpdateMessage(getActivity(), "update", viewFromProcess);
                                    GlobalBus.getBus().post(messageEvent);

                                } else {
                                    // A non-success code shows the header message and posts no
                                    // update event.
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }

                    } else {
                        try {
                            ((MainActivity) getActivity()).hideLoader();
                        } catch (Exception e) {
                        }
                        try {
                            ((MainActivity) getActivity()).messageSnackBar(getLabel().something_went_wrong + "");
                        } catch (Exception e) {
                        }
                    }
                }

                // A network failure hides the loader and shows the internet label without posting
                // an update event.
                @Override
                public void onFailure(Call<TrackingInOutDetailGDT> call, Throwable t) {
                    Logger.e("service_failure ", t.getMessage() + "");
                    try {
                        ((MainActivity) getActivity()).hideLoader();
                    } catch (Exception e) {
                    }
                    try {
                        ((MainActivity) getActivity()).messageSnackBar(getLabel().check_your_internet + "");
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
        }
    }

}
