package com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.HistoryDocumentsDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelClaimHistoryDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelCurrencyAttachmentDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelHistoryDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.TravelClaimHistoryGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.TravelCurrencyAttachmentGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.TravelHistoryGDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.BaseFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.WebServices.RetroClient;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;
import java.util.List;
import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Travel service calls shared by screens built on this fragment. Each call signs its parameters,
 * stores what comes back in local tables and tells listeners through a FragmentUpdateMessage on
 * the global bus. Response headers count only when their language index equals the selected
 * language.
 */
public class TravelServicesFragment extends BaseFragment {

    protected void getTravelHistory(final View mLoaderLt, String travelIndex) {
        // The view is hidden before the request. This method shows it again only on network
        // failure. Otherwise it is handed on in the update event.
        try { mLoaderLt.setVisibility(View.GONE);} catch (Exception e){}
        try {
            Call<TravelHistoryGDT> call_GetTravelHistory = null;

            // The signature covers profile index, travel index and language id, the same values in
            // the same order as the request parameters. Keep both lists in step. If no profile row
            // is stored, the outer catch ends the method with no request sent, and the view stays
            // hidden.
            call_GetTravelHistory = RetroClient.travelHistoryApi().
                    getData(
                            String.valueOf(DataSupport.findFirst(ProfileDT.class).getIndex()),
                            String.valueOf(travelIndex),
                            String.valueOf(Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID,AppConstants.DEFAULT_LANGUAGE_ID)),
                            String.valueOf(AppHelper.getSignature(
                                    String.valueOf(DataSupport.findFirst(ProfileDT.class).getIndex()),
                                    String.valueOf(travelIndex),
                                    String.valueOf(Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID,AppConstants.DEFAULT_LANGUAGE_ID)))));
            Logger.d("service_travelhistory " + call_GetTravelHistory.request().url());

            call_GetTravelHistory.enqueue(new Callback<TravelHistoryGDT>() {

                @Override
                public void onResponse(Call<TravelHistoryGDT> call, final Response<TravelHistoryGDT> response) {
                    Logger.d("Called4");
                    if(response.isSuccessful()) {
                        // Stored history is wiped on any successful HTTP response, before any
                        // header is checked. If no header matches the selected language, or the
                        // matching code is not a success, the table is left empty.
                        DataSupport.deleteAll(TravelHistoryDT.class);
                        for (int i=0; i<response.body().getHeaderDTs().size(); i++) {
                            // If several headers match the language, each success header runs the
                            // save loop and posts its own update event.
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID,AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {

                                        // Documents are cleared once per matching success header,
                                        // before the item loop. Documents for all items in this
                                        // response build up in the one table.
                                        DataSupport.deleteAll(HistoryDocumentsDT.class);

                                        List<TravelHistoryDT> categoryDTS = response.body().getTravelHistoryDTS();

                                        for (TravelHistoryDT travelHistoryDT: categoryDTS) {
                                            // Each received item is copied into a new local row.
                                            // Appending "" turns a null field into the text "null"
                                            // rather than storing null.
                                            new TravelHistoryDT(
                                                    travelHistoryDT.getRemarks() + "",
                                                    travelHistoryDT.getSNo() + "",
                                                    travelHistoryDT.getTravelIndex() + "",
                                                    travelHistoryDT.getTravelStatusDesc() + "",
                                                    travelHistoryDT.getUpdateBy() + "",
                                                    travelHistoryDT.getUpdateDate() + "",
                                                    (travelHistoryDT.getDocumentIDs()) + "").save();
                                            Logger.d("HistoryDocumentsDT_Local" + travelHistoryDT.getDocumentsInfo());

                                            // A failure while reading one item's documents skips only that item's documents
                                            try {
                                                List<HistoryDocumentsDT> historyDocumentsDTS = new ArrayList<HistoryDocumentsDT>();
                                                historyDocumentsDTS.clear();
                                                // Documents info comes in two shapes: several
                                                // records joined by "|", or one record with no "|".
                                                // Each record is read as four comma-separated fields
                                                // in order, so "a,b,c,d|e,f,g,h" saves two
                                                // HistoryDocumentsDT rows. A record with fewer than
                                                // four fields throws, and the catch below ends this
                                                // item's documents there. Rows saved before that
                                                // record stay.
                                                if (travelHistoryDT.getDocumentsInfo().contains("|")) {
                                                    String[] documentUperArray = (travelHistoryDT.getDocumentsInfo()).split("\\|");
                                                    for (int k = 0; k < documentUperArray.length; k++) {
                                                        // Segments with no comma, such as the empty piece in
                                                        // "x,y,z,w||", are skipped and save nothing.
                                                        if (documentUperArray[k].contains(",")) {
                                                            new HistoryDocumentsDT(
                                                                    (documentUperArray[k].split(","))[0] + "",
                                                                    (documentUperArray[k].split(","))[1] + "",
                                                                    (documentUperArray[k].split(","))[2] + "",
                                                                    (documentUperArray[k].split(","))[3] + "").save();

                                                            Logger.d("documentUperArray");
                                                        }
                                                    }

                                                } else if (travelHistoryDT.getDocumentsInfo().contains(",")) {
                                                    String[] documentArray = (travelHistoryDT.getDocumentsInfo()).split(",");
                                                    new HistoryDocumentsDT((documentArray[0]), (documentArray[1]), (documentArray[2]),(documentArray[3])).save();
                                                    Logger.d("documentArray"+documentArray[0]+":"+documentArray[1]+":"+documentArray[2]+":"+documentArray[3]);
                                                }
                                                Logger.d("HistoryDocumentsDT_SIZe:" +DataSupport.findAll(HistoryDocumentsDT.class).size());
                                            }catch (Exception e){
                                                e.printStackTrace();
                                                Logger.d("phata");
                                            }
                                        }
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }

                                    // The update event is posted even when saving above failed,
                                    // because that failure is caught. Listeners then read whatever
                                    // rows got saved.
                                    Events.FragmentUpdateMessage event = new Events.FragmentUpdateMessage(getActivity(), "update", mLoaderLt);
                                    GlobalBus.getBus().post(event);
                                } else {
                                    try {((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());} catch (Exception e){}
                                }
                            }
                        }
                    } else {
                        try {((MainActivity) getActivity()).messageSnackBar(getLabel().something_went_wrong + "");} catch (Exception e){}
                    }
                }
                @Override
                public void onFailure(Call<TravelHistoryGDT> call, Throwable t) {
                    // On network failure the view is shown and a connection message is displayed.
                    // An update event is still posted, so listeners refresh from whatever rows are
                    // already stored.
                    try {
                        mLoaderLt.setVisibility(View.VISIBLE);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    try {((MainActivity) getActivity()).messageSnackBar(getLabel().check_your_internet+ "");} catch (Exception e){}
                    Events.FragmentUpdateMessage event = new Events.FragmentUpdateMessage(getActivity(), "update", mLoaderLt);
                    GlobalBus.getBus().post(event);
                }
            });


        } catch (Exception e) {

        }
    }

    /**
     * Sends an accept or reject for a travel notification. The signature covers the same seven
     * values as the request, in the same order, including remarks and the dashboard project index.
     */
    public void acceptRejectNotification(final Activity activity, final View mLoaderLt,
                                         final String travelIndex, final String type,
                                         final String status, String remarks,
                                         final Fragment fragment){

        try {
            // The log line has its own try, so a failure here, such as no stored profile, is
            // swallowed and the request below is still attempted.
            Logger.d("travelClaim:" + DataSupport.findFirst(ProfileDT.class).getIndex() + "/" +
                    Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID) + "/" +
                    AppConstants.DASHBOARD_PROJECT_INDEX + "/" +
                    travelIndex + "/" +
                    type + "/" +
                    status + "/" +
                    remarks + "/" +
                    AppHelper.getSignature(
                            String.valueOf(DataSupport.findFirst(ProfileDT.class).getIndex()),
                            String.valueOf(Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)),
                            AppConstants.DASHBOARD_PROJECT_INDEX,
                            travelIndex,
                            type,
                            status,
                            remarks));
        }catch (Exception e){}

        try { mLoaderLt.setVisibility(View.GONE);} catch (Exception e){}

        try {
            Call<HeaderGDT> call_acceptRejectNotification = null;
            ((MainActivity)activity).initLoader();
            call_acceptRejectNotification = RetroClient.acceptRejectNotification().
                    getData(
                            String.valueOf(DataSupport.findFirst(ProfileDT.class).getIndex()),
                            String.valueOf(Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)),
                            AppConstants.DASHBOARD_PROJECT_INDEX,
                            travelIndex,
                            type,
                            status,
                            remarks,
                            AppHelper.getSignature(
                                    String.valueOf(DataSupport.findFirst(ProfileDT.class).getIndex()),
                                    String.valueOf(Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)),
                                    AppConstants.DASHBOARD_PROJECT_INDEX,
                                    travelIndex,
                                    type,
                                    status,
                                    remarks));
            Logger.d("service_profile " + call_acceptRejectNotification.request().url());

            call_acceptRejectNotification.enqueue(new Callback<HeaderGDT>() {

                @Override
                public void onResponse(Call<HeaderGDT> call, final Response<HeaderGDT> response) {
                    ((MainActivity)activity).hideLoader();
                    if(response.isSuccessful()) {
                        // On any successful HTTP response the view is shown before headers are
                        // checked. Both success and non-success headers then show the server's
                        // message.
                        try { mLoaderLt.setVisibility(View.VISIBLE);} catch (Exception e){}

                        for (int i=0; i<response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                        ((MainActivity) activity).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                        // The to-do refresh flag is stored before this screen is
                                        // popped. Its key is read from a new LabelsController.
                                        Prefs.putBoolean(new LabelsController().isTodoRefereshRequired,true);
                                        ((MainActivity) activity).mNavController.popFragment();
                                    } catch (Exception e){}
                                } else {
                                    try {((MainActivity) activity).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());} catch (Exception e){}
                                }
                            }
                        }
                    } else {
                        try { mLoaderLt.setVisibility(View.VISIBLE);} catch (Exception e){}
                    }
                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {
                    Logger.e("service_failure ", t.getMessage() + "");
                    try { mLoaderLt.setVisibility(View.VISIBLE);} catch (Exception e){}
                    // On network failure an update event is posted with the given activity, not
                    // the fragment's own.
                    Events.FragmentUpdateMessage event = new Events.FragmentUpdateMessage(activity, "update", mLoaderLt);
                    GlobalBus.getBus().post(event);
                }
            });

        } catch (Exception e) {

        }
    }



    /**
     * The signature covers profile index, travel index, claim index and language id, the same
     * order as the request parameters.
     */
    protected void getTravelClaimHistory(final View mLoaderLt, String travelIndex, String travelClaimIndex) {
        try { mLoaderLt.setVisibility(View.GONE);} catch (Exception e){}
        try {
            Call<TravelClaimHistoryGDT> call_getTravelClaimHistory = null;

            call_getTravelClaimHistory = RetroClient.travelClaimHistoryApi().
                    getData(String.valueOf(DataSupport.findFirst(ProfileDT.class).getIndex()),
                            String.valueOf(travelIndex),
                            String.valueOf(travelClaimIndex),
                            String.valueOf(Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID,AppConstants.DEFAULT_LANGUAGE_ID)),
                            String.valueOf(AppHelper.getSignature(
                                    String.valueOf(DataSupport.findFirst(ProfileDT.class).getIndex()),
                                    String.valueOf(travelIndex),
                                    travelClaimIndex,
                                    String.valueOf(Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID,AppConstants.DEFAULT_LANGUAGE_ID)))));
            Logger.d("service_travelclaimHistory " + call_getTravelClaimHistory.request().url());

            call_getTravelClaimHistory.enqueue(new Callback<TravelClaimHistoryGDT>() {

                @Override
                public void onResponse(Call<TravelClaimHistoryGDT> call, final Response<TravelClaimHistoryGDT> response) {
                    if(response.isSuccessful()) {
                        // Stored claim history is wiped on any successful HTTP response. It stays
                        // empty when no header matches the language or the code is not a success.
                        DataSupport.deleteAll(TravelClaimHistoryDT.class);
                        for (int i=0; i<response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID,AppConstants.DEFAULT_LANGUAGE_ID)) {

                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    // The view is shown only for a matching success header. A
                                    // non-success header leaves it hidden and only shows the
                                    // server message.
                                    try { mLoaderLt.setVisibility(View.VISIBLE);} catch (Exception e){}

                                    try {
                                        List<TravelClaimHistoryDT> mList = response.body().getTravelClaimHistoryDTS();
                                        for (TravelClaimHistoryDT travelClaimHistoryDT: mList) {
                                            // Appending "" stores a null field as the text "null".
                                            new TravelClaimHistoryDT(travelClaimHistoryDT.getSno() + "",
                                                    travelClaimHistoryDT.getRemarks() + "",
                                                    travelClaimHistoryDT.getExpenseStatus() + "",
                                                    travelClaimHistoryDT.getUpdateDate() + "",
                                                    travelClaimHistoryDT.getUpdateBy() + "").save();
                                        }
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }

                                    // On success the update event is posted first and the server
                                    // message shown after it.
                                    Events.FragmentUpdateMessage event = new Events.FragmentUpdateMessage(getActivity(), "update", mLoaderLt);
                                    GlobalBus.getBus().post(event);
                                    try {((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());} catch (Exception e){}
                                } else {
                                    try {((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());} catch (Exception e){}
                                }
                            }
                        }
                    } else {
                        try {((MainActivity) getActivity()).messageSnackBar(getLabel().something_went_wrong + "");} catch (Exception e){}
                    }
                }

                @Override
                public void onFailure(Call<TravelClaimHistoryGDT> call, Throwable t) {
                    try {
                        mLoaderLt.setVisibility(View.VISIBLE);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    try {((MainActivity) getActivity()).messageSnackBar(getLabel().check_your_internet+ "");} catch (Exception e){}
                    Events.FragmentUpdateMessage event = new Events.FragmentUpdateMessage(getActivity(), "update", mLoaderLt);
                    GlobalBus.getBus().post(event);
                }
            });


        } catch (Exception e) {

        }
    }


    /**
     * Fetches one currency attachment for a travel claim. There is no loader view, and a network
     * failure is silently ignored.
     */
    protected void getTravelCurrencyAttachment(String travelIndex,String travelClaimIndex) {
        try {

            // Stored attachments are deleted before the request is built. They are gone even if
            // the request then fails or no success header comes back.
            DataSupport.deleteAll(TravelCurrencyAttachmentDT.class);

            Call<TravelCurrencyAttachmentGDT> call_TravelCurrencyAttachment = null;


            call_TravelCurrencyAttachment = RetroClient.getTravelCurrencyAttachment().
                    getData(String.valueOf(DataSupport.findFirst(ProfileDT.class).getIndex()),
                            String.valueOf(AppConstants.DASHBOARD_PROJECT_INDEX),
                            String.valueOf(travelIndex),
                            String.valueOf(travelClaimIndex),
                            String.valueOf(AppHelper.getSignature(
                                    String.valueOf(DataSupport.findFirst(ProfileDT.class).getIndex()),
                                    String.valueOf(travelIndex),
                                    travelClaimIndex,
                                    String.valueOf(Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)))));
            Logger.d("service_travelclaimHistory " + call_TravelCurrencyAttachment.request().url());

            call_TravelCurrencyAttachment.enqueue(new Callback<TravelCurrencyAttachmentGDT>() {

                @Override
                public void onResponse(Call<TravelCurrencyAttachmentGDT> call, final Response<TravelCurrencyAttachmentGDT> response) {
                    if(response.isSuccessful()) {
                        DataSupport.deleteAll(TravelClaimHistoryDT.class);
                        for (int i=0; i<response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID,AppConstants.DEFAULT_LANGUAGE_ID)
                                    && response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {

                                try {
                                    // One attachment row is saved from the response body for each
                                    // matching success header. If a save fails, the event below is
                                    // still posted.
                                    new TravelCurrencyAttachmentDT(response.body().getBody().getEmployeeIndex(),
                                            response.body().getBody().getImageURL(),
                                            response.body().getBody().getTravelClaimIndex(),
                                            response.body().getBody().getTravelIndex()).save();
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                                // Attachment updates use their own event tag, "updateAttachment",
                                // with no view attached.
                                Events.FragmentUpdateMessage event = new Events.FragmentUpdateMessage(getActivity(), "updateAttachment", null);
                                GlobalBus.getBus().post(event);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<TravelCurrencyAttachmentGDT> call, Throwable t) {

                }
            });


        } catch (Exception e) {

        }
    }

}
