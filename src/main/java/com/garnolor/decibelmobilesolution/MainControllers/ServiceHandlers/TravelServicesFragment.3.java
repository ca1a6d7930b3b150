package com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers;
import android.view.View;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GetTravelDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelGetRoutesDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.GetTravelGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.TravelGetRoutesGDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.HeaderDT;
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
import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TravelServicesFragment extends BaseFragment {

    /**
     * Fetches the travel list for the first stored profile and replaces the local GetTravelDT rows
     * with the result. It then posts "updatetravel" on GlobalBus so listeners can refresh. The
     * response is handled asynchronously, so callers must not expect the rows to be updated when
     * this returns.
     */
    protected void getTravel(final View view,String travelIndex,String travelStatus,String travelAction) {
        try {
            ((MainActivity) getActivity()).showloader();
        } catch (Exception e) {

        }
        try {
            // The view is hidden while the request runs. Only onFailure makes it visible again;
            // the other paths leave that to whoever handles the posted event.
            view.setVisibility(View.GONE);

        } catch (Exception e) {
        }
        try {
            // The signature is computed over the same values, in the same order, as the query
            // arguments. Any change to one list must be made to the other. If no ProfileDT row
            // exists, the outer catch swallows the exception and no request is sent.
            final Call<GetTravelGDT> getTravelGetRoutesGDTCall = RetroClient.getTravelAPI().getData(
                    ""+ DataSupport.findFirst(ProfileDT.class).getIndex(), ""+travelIndex,""+travelStatus,""+travelAction,
                    "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID),
                    "" + AppHelper.getSignature( "" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                            "" + travelIndex,""+travelStatus,""+travelAction,
                            "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)));


            Logger.d("service_profile " + getTravelGetRoutesGDTCall.request().url());
            getTravelGetRoutesGDTCall.enqueue(new Callback<GetTravelGDT>() {
                @Override
                public void onResponse(Call<GetTravelGDT> call, Response<GetTravelGDT> response) {
                    Logger.d("Called4");
                    if(response.isSuccessful()){
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            // Only headers for the currently selected language are acted on. If no
                            // header matches, nothing is stored and no event is posted.
                            if(response.body().getHeaderDTs().get(i).getLanguageIndex()==Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)){
                                if(response.body().getHeaderDTs().get(i).getCode()==AppConstants.SUCCESS_CODE){
                                    // Existing rows are deleted before the new ones are saved. If
                                    // the loop throws partway, only the rows saved before the
                                    // exception remain.
                                    DataSupport.deleteAll(GetTravelDT.class);
                                    try{
                                        for (GetTravelDT ser:response.body().getGetTravelDTS()) {
                                            // Each field is concatenated with "" to become a
                                            // String, so a null value is stored as the text
                                            // "null". getTravelCityRoute is passed as it is, so a
                                            // null there stays null.
                                            new GetTravelDT(""+ser.getEmployeeIndex(),
                                                    ""+ser.getLastUpdateDate(),
                                                    ""+ser.getLocationName(),
                                                    ""+ser.getPeriod(),
                                                    ""+ser.getPurposeName(),
                                                    ""+ser.getRouteType(),
                                                    ""+ser.getRouteTypeDes(),
                                                    ""+ser.getStatus(),
                                                    ""+ser.getTravelIndex(),
                                                    ""+ser.getTravelRoute(),
                                                    ""+ser.getTravelType(),
                                                    ""+ser.getTravelTypeDes(),
                                                    ser.getTravelCityRoute(),
                                                    ""+ser.getEmployee(),
                                                    ""+ser.getTotalTravelCost(),
                                                    ""+ser.getTravelClaimCost(),
                                                    ""+ser.getTravelDeskCost(),
                                                    ""+ser.getTravelClaimStatus()).save();
                                        }


                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }else{
                                    try{
                                        ((MainActivity)getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    }catch (Exception e){
                                    }
                                }
                                // This is posted for every matching header, whether its code
                                // signals success or an error. Listeners refresh in both cases,
                                // and more than once if several headers match.
                                Events.FragmentUpdateMessage message = new Events.FragmentUpdateMessage(getActivity(), "updatetravel",view);
                                GlobalBus.getBus().post(message);
                            }}
                    }else{
                        try{
                            ((MainActivity)getActivity()).messageSnackBar(""+getLabel().something_went_wrong);}catch (Exception e){}
                    }
                }

                @Override
                public void onFailure(Call<GetTravelGDT> call, Throwable t) {
                    try {
                        view.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try{
                        MainActivity activity = (MainActivity) getActivity();
                        // The return value is unused; the message text comes from the static
                        // LabelsController field.
                        getLabel();
                        activity.messageSnackBar(""+ LabelsController.check_your_internet);
                    }catch (Exception e){
                    }

                }
            });
        } catch (Exception e) {
        }

    }
    /**
     * Fetches the routes of one travel entry and replaces the local TravelGetRoutesDT rows. Unlike
     * getTravel, this does not show the loader.
     */
    protected void getRoutes(final View view,String travelIndex) {
        try {
            view.setVisibility(View.GONE);
        } catch (Exception e) {
        }
        try {
            final Call<TravelGetRoutesGDT> getTravelGetRoutesGDTCall = RetroClient.getRoutesAPI().getData(
                    ""+ DataSupport.findFirst(ProfileDT.class).getIndex(), ""+travelIndex,
                    "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID),
                    "" + AppHelper.getSignature( "" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                            "" + travelIndex,"" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)));


            Logger.d("service_profile " + getTravelGetRoutesGDTCall.request().url());
            getTravelGetRoutesGDTCall.enqueue(new Callback<TravelGetRoutesGDT>() {
                @Override
                public void onResponse(Call<TravelGetRoutesGDT> call, Response<TravelGetRoutesGDT> response) {

                    if(response.isSuccessful()){
                        // The clear happens before any header is checked. Any HTTP-successful
                        // response empties the table, even when the header reports an error or no
                        // header matches the language.
                        DataSupport.deleteAll(TravelGetRoutesDT.class);
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if(response.body().getHeaderDTs().get(i).getLanguageIndex()==Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)){
                                if(response.body().getHeaderDTs().get(i).getCode()==AppConstants.SUCCESS_CODE){

                                    try{
                                        for (TravelGetRoutesDT ser:response.body().getGetRoutesDTS()) {
                                            new TravelGetRoutesDT(""+ser.getBalance(),
                                                    ""+ser.getClaimed(),
                                                    ""+ser.getCurrency(),
                                                    ""+ser.getPeriod(),
                                                    ""+ser.getRoute(),
                                                    ""+ser.getRouteIndex(),
                                                    ""+ser.getStayDuration(),
                                                    ""+ser.getTravelAdvance(),
                                                    ""+ser.getTravelClass(),
                                                    ""+ser.getTravelIndex(),
                                                    ""+ser.getTravelType(),
                                                    ""+ser.getClaimSubStatus(),
                                                    ""+ser.getClaimSubStatusDesc(),
                                                    ""+ser.getTravelClaimIndex(),
                                                    ""+ser.getTrvType()).save();
                                        }


                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }

                                    // "update" is posted only for a matching success header here,
                                    // unlike getTravel, which also posts it on an error code.
                                    Events.FragmentUpdateMessage message = new Events.FragmentUpdateMessage(getActivity(), "update",view);
                                    GlobalBus.getBus().post(message);
                                }else{
                                    try{
                                        ((MainActivity)getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    }catch (Exception e){
                                    }
                                }
                            }}
                    }else{
                        try{
                            ((MainActivity)getActivity()).messageSnackBar(""+getLabel().something_went_wrong);}catch (Exception e){}
                    }
                }

                @Override
                public void onFailure(Call<TravelGetRoutesGDT> call, Throwable t) {
                    try {
                        view.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try{
                        MainActivity activity = (MainActivity) getActivity();
                        getLabel();
                        activity.messageSnackBar(""+ LabelsController.check_your_internet);
                    }catch (Exception e){
                    }
                    // The update event is also posted after a network failure, so listeners run
                    // with whatever rows are currently stored.
                    Events.FragmentUpdateMessage message = new Events.FragmentUpdateMessage(getActivity(), "update",view);
                    GlobalBus.getBus().post(message);

                }
            });
        } catch (Exception e) {
        }

    }


}
