package com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.BaseFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.Travel.Fragments.TravelFragment;
import com.garnolor.decibelmobilesolution.Travel.Fragments.TravelRoutesFragment;
import com.garnolor.decibelmobilesolution.WebServices.RetroClient;
import com.garnolor.decibelmobilesolution.WebServices.TravelExpensePostApi;
import com.garnolor.decibelmobilesolution.WebServices.TravelPostApi;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;
import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Travel service calls that post travel, post travel expenses, and update travel
 * status or claim status, each reporting results back through the activity.
 */
public class TravelServicesFragment extends BaseFragment {
/**
 * Posts a travel document with the given status and remark. The loader is started here and hidden
 * in either callback. The server's reply is shown as a snackbar, and the travel list is reloaded
 * whether or not the returned code is a success.
 */
public void postTravel(final String docNo, String remark, final String statusCode){
    // Uses the static activity reference rather than getActivity(), so the loader call does not
    // depend on this fragment being attached.
    try { ((MainActivity)MainActivity.activity).initLoader();} catch (Exception ex){}
    try{

        TravelPostApi mPostApi = RetroClient.postTravel();

        // user index, document no, status, remarks, type flag, language index
        String[] values = new String[6];
        // If no ProfileDT row is stored, findFirst returns null. The resulting exception is
        // swallowed by the outer catch and no request is sent.
        values[0] = ""  + DataSupport.findFirst(ProfileDT.class).getIndex();
        values[1] = ""  + docNo;
        values[2] = ""  + statusCode;
        values[3] = ""  + remark;
        // String concatenation turns a null argument into the text "null", so a null remark or
        // docNo is sent and signed as that word.
        values[4] = "" + 0;
        values[5] =  "" +  Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID,AppConstants.DEFAULT_LANGUAGE_ID);
        // The signature covers all six values in array order, including the language index.
        // Reordering or adding an element changes the signature even though the signature is
        // passed before the language argument.
        Call<HeaderGDT> call = mPostApi.getData(values[0],values[1],values[2],values[3],values[4], AppHelper.getSignature(values), values[5]);
        Logger.d("service_posttravel " + call.request().url());
        // Retrofit on Android delivers these callbacks on the main thread, which is why they can
        // touch the loader and snackbar directly.
        call.enqueue(new Callback<HeaderGDT>() {
            @Override
            public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                if(response.isSuccessful()) {
                    try { ((MainActivity)MainActivity.activity).hideLoader();
                    } catch (Exception ex){
                        ex.printStackTrace();
                    }
                    // Only headers whose language index equals the currently selected language are
                    // acted on. If none match, nothing is shown. Each matching header shows its
                    // own message and triggers its own refresh.
                    for(int i=0;i<response.body().getHeaderDTs().size();i++) {
                        // The preference is read when the response arrives, so a language change
                        // made while the request was in flight decides which header is used.
                        if(response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID,AppConstants.DEFAULT_LANGUAGE_ID)) {
                            if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                try {
                                    ((MainActivity) getActivity()).messageSnackBar("" + response.body().getHeaderDTs().get(i).getMessage());
                                        // Shares a try with the snackbar, so if the activity is
                                        // gone the list is not reloaded either. A null static
                                        // fragment reference is also swallowed here.
                                        TravelFragment.fragment.getTravelList();
                                } catch (Exception ex) { }
                            } else {
                                try {((MainActivity)getActivity()).messageSnackBar("" + response.body().getHeaderDTs().get(i).getMessage());
                                    TravelFragment.fragment.getTravelList();
                                    } catch (Exception e) {

                                }
                            }
                        }
                    }
                }
                else
                {
                    try {((MainActivity) getActivity()).messageSnackBar(""+ getLabel().something_went_wrong);} catch (Exception e){}
                }
            }

            @Override
            public void onFailure(Call<HeaderGDT> call, Throwable t) {
                try {((MainActivity)MainActivity.activity).hideLoader();} catch (Exception ex){ex.printStackTrace();}
                try{((MainActivity) getActivity()).messageSnackBar(getLabel().check_your_internet+"");}catch (Exception e){}
            }
        });}catch (Exception ex){ }
}
    /**
     * Posts a travel expense for one route of a document. Unlike postTravel, the route screen is
     * refreshed only when the matching header carries the success code.
     */
    public void postTravelExpense(final String docNo, String comments, final String routeNo,String refNo){
        Logger.d("_work1");
        try { ((MainActivity)MainActivity.activity).initLoader();Logger.d("_work2");} catch (Exception ex){}
        try{
            TravelExpensePostApi mPostApi = RetroClient.postTravelExpense();

            // user index, document no, reference no, route no, approval flag, comments, language index
            String[] values = new String[7];
            // Same profile lookup as in postTravel. With no stored profile, nothing is sent.
            values[0] = ""  + DataSupport.findFirst(ProfileDT.class).getIndex();
            values[1] = ""  + docNo;
            values[2] = ""  +  refNo;
            values[3] =  ""  +routeNo;
            values[4] = "" + 1;
            values[5] =  ""  +comments;
            values[6] =  ""+  Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID,AppConstants.DEFAULT_LANGUAGE_ID);
            // The signature spans all seven array values in order, while the call's arguments
            // place it before the language index.
            Call<HeaderGDT> call = mPostApi.getData(values[0],values[1],values[2],values[3],values[4], values[5], AppHelper.getSignature(values), values[6]);
            Logger.d("service_rules " + call.request().url());
            call.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                    Logger.d("Called4");
                    if(response.isSuccessful()) {Logger.d("_work3");
                        try { ((MainActivity)MainActivity.activity).hideLoader();Logger.d("_work4:"+response.message());
                        } catch (Exception ex){ex.printStackTrace();Logger.d("_work5");}
                        for(int i=0;i<response.body().getHeaderDTs().size();i++) {
                            if(response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID,AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {Logger.d("_work6"+response.body().getHeaderDTs().get(i).getMessage());

                                        ((MainActivity) getActivity()).messageSnackBar(""+ response.body().getHeaderDTs().get(i).getMessage());
                                        Logger.d("_work7");
                                        // Runs only after the snackbar call succeeds, because both
                                        // sit in one try.
                                        TravelRoutesFragment.fragment.setData();

                                    } catch (Exception ex) {
                                     }
                                } else {Logger.d("_work8");
                                    try { ((MainActivity) getActivity()).messageSnackBar(""+response.body().getHeaderDTs().get(i).getMessage());} catch (Exception ex){}
                                }
                            }
                        }
                    }
                    else
                    { Logger.d("_work9");
                        try { ((MainActivity) getActivity()).messageSnackBar(""+ getLabel().something_went_wrong);} catch (Exception e){}
                    }
                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {Logger.d("_work10");
                    try {((MainActivity)MainActivity.activity).hideLoader();} catch (Exception ex){ex.printStackTrace();}

                    try{((MainActivity) getActivity()).messageSnackBar(getLabel().check_your_internet+"");}catch (Exception e){}
                }
            });}catch (Exception ex){ }
    }
    /**
     * Sets the status of a travel document on behalf of userIndex. The logged-in profile index is
     * sent separately as the acting user. In every outcome, including network failure, the current
     * screen is popped.
     */
    protected void SetTravelStatus(String docNo, String statusCode,String remrks,String userIndex){
        try {
            ((MainActivity)MainActivity.activity).initLoader();
        }
        catch (Exception e){}
        try {
            // The argument list and the signature input must list the same six values in the same
            // order. Both places call findFirst separately, and both results must agree for the
            // signature to match.
            Call<HeaderGDT> call = RetroClient.setTravelStatusApi().getData(""+userIndex,""+docNo,""+statusCode,""+remrks,""+ DataSupport.findFirst(ProfileDT.class).getIndex(),
                ""+ Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID,AppConstants.DEFAULT_LANGUAGE_ID),
                ""+ AppHelper.getSignature(""+userIndex,""+docNo,""+statusCode,""+remrks,""+ DataSupport.findFirst(ProfileDT.class).getIndex(),
                    ""+ Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID,AppConstants.DEFAULT_LANGUAGE_ID)));

            Logger.d("service_travel_status "+call.request().url());
            call.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                    Logger.d("Called4");
                    if (response.isSuccessful()) {
                        try { ((MainActivity)MainActivity.activity).hideLoader();} catch (Exception e){}
                        for(int i=0;i<response.body().getHeaderDTs().size();i++) {
                            if(response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID,AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {

                                    try {((MainActivity) getActivity()).messageSnackBar(""+ response.body().getHeaderDTs().get(i).getMessage());} catch (Exception e){ e.printStackTrace();}
                                    // getContext() and getActivity() return the same activity
                                    // while attached. Detached, both are null and the resulting
                                    // exception is swallowed.
                                    try{((MainActivity) getContext()).mNavController.popFragment();}catch (Exception e){}
                                } else {

                                    // Snackbar and pop share one try here, so if the snackbar
                                    // throws, the screen is not popped.
                                    try {((MainActivity) getActivity()).messageSnackBar(""+ response.body().getHeaderDTs().get(i).getMessage());  ((MainActivity) getContext()).mNavController.popFragment();} catch (Exception e){}

                                }

                            }
                        }
                    }
                    else
                    {
                        try{((MainActivity) getActivity()).messageSnackBar(""+ getLabel().something_went_wrong);}catch (Exception e){}
                        // Each step has its own try, so the screen is still popped and the loader
                        // hidden if the snackbar fails.
                        try{((MainActivity) getContext()).mNavController.popFragment();}catch (Exception e){}
                        try { ((MainActivity)MainActivity.activity).hideLoader();} catch (Exception e){}
                    }
                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {
                    try { ((MainActivity)MainActivity.activity).hideLoader();} catch (Exception e){}
                    // The screen is popped even when the request never reached the server.
                    try{((MainActivity) getContext()).mNavController.popFragment();}catch (Exception e){}
                    try{((MainActivity) getActivity()).messageSnackBar(getLabel().check_your_internet+"");}catch (Exception e){}
                }
            });
        }
        catch (Exception ex){}
    }
    /**
     * Updates the claim status of one route of a travel entry, signed the same way as
     * SetTravelStatus. The current screen is popped on every outcome.
     */
    protected void postTodoTravelClaim(String travelIndex,String routNo, String expStatus,String remarks,String updatedBy){
        try {
            ((MainActivity)MainActivity.activity).initLoader();
        }
        catch (Exception e){}
        try {
            // The seven values appear twice, in the call and in the signature. Both lists must
            // stay identical in content and order.
            Call<HeaderGDT> call = RetroClient.todoTravelClaimStatusApi().getData(""+updatedBy,""+travelIndex,""+routNo,""+expStatus,""+remarks,""+ DataSupport.findFirst(ProfileDT.class).getIndex(),
                    ""+ Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID,AppConstants.DEFAULT_LANGUAGE_ID),
                    ""+ AppHelper.getSignature(""+updatedBy,""+travelIndex,""+routNo,""+expStatus,""+remarks,""+ DataSupport.findFirst(ProfileDT.class).getIndex(),
                            ""+ Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID,AppConstants.DEFAULT_LANGUAGE_ID)));
            Logger.d("service_travel_claim_status "+call.request().url());
            call.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                    Logger.d("Called4");
                    if (response.isSuccessful()) {
                        try { ((MainActivity) MainActivity.activity).hideLoader();
                        } catch (Exception e){}
                        // As in the other calls, only headers for the selected language are
                        // handled. Both the success and non-success branches show the message and
                        // pop the screen.
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {

                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar("" + response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        ((MainActivity) getContext()).mNavController.popFragment();
                                    } catch (Exception e) {
                                    }
                                } else {

                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar("" + response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                    try {
                                        ((MainActivity) getContext()).mNavController.popFragment();
                                    } catch (Exception e) {
                                    }

                                }

                            }
                        }
                    } else {
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                        try {
                            ((MainActivity) getContext()).mNavController.popFragment();
                        } catch (Exception e) {
                        }
                        try { ((MainActivity) MainActivity.activity).hideLoader();
                        } catch (Exception e) {
                        }

                    }
                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {
                    try { ((MainActivity) MainActivity.activity).hideLoader();
                    } catch (Exception e) {
                    }
                    try {
                        ((MainActivity) getContext()).mNavController.popFragment();
                    } catch (Exception e) {
                    }
                    try {
                        ((MainActivity) getActivity()).messageSnackBar(getLabel().check_your_internet + "");
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception ex) {
        }
        }
}
