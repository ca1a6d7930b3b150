/*
 * Posts a signed assistant query for one module and date range, then stores the reply in local
 * LitePal tables. On a success header for the selected language, it saves one DecibelAssistantDT
 * summary row and flattens every detail key/value into AssistantDetailsDT rows tagged with a group
 * index. It then posts "update:" plus the module name on GlobalBus, carrying the caller's view. A
 * non-success header is stored as an AssistantChatDT message and announced as "update~1". HTTP
 * errors and transport failures hide the passed view and show a snackbar.
 */
package com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.AssistantDetailsDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.AssistantMoreDetailsDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.DecibelAssistantDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.RequestDecibelAssistantDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.DecibelAssistantGDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.AssistantChatDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.BaseFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.WebServices.DecibelAssistantApi;
import com.garnolor.decibelmobilesolution.WebServices.RetroClient;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.List;

import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssistantServiceFregment extends BaseFragment {


    /**
     * The employee index comes from the first stored ProfileDT. If that lookup throws, the
     * exception escapes this method because it happens before the try block.
     */
    protected void postmessage(final View view, final String modulename, final String fromdate, final String todate){
        // The nine values are, in order: "1" for get, "0" for post, the module name, the employee
        // index, the from and to dates, and three empty extra values. The signature is computed
        // over all nine in this order, and each value is copied to its matching field below.
        String[] valuesToBeSigned = { "1", "0", modulename, ""+ DataSupport.findFirst(ProfileDT.class).getIndex(), fromdate, todate, "", "", "" };

        RequestDecibelAssistantDT request=new RequestDecibelAssistantDT();
        request.setGet(valuesToBeSigned[0]);
        request.setPost(valuesToBeSigned[1]);
        request.setMiname(valuesToBeSigned[2]);
        request.setEmployeeindex( valuesToBeSigned[3]);
        request.setFromdate(valuesToBeSigned[4]);
        request.setTodate(valuesToBeSigned[5]);
        request.setValue1(valuesToBeSigned[6]);
        request.setValue2(valuesToBeSigned[7]);
        request.setValue3(valuesToBeSigned[8]);
        request.setSignature(AppHelper.getSignature(valuesToBeSigned));
        Gson gson = new Gson();
        // The JSON string is built only for logging; Retrofit serializes the request object itself
        // when sending.
        String json = gson.toJson(request); // converts request to json
        Log.d("check post_parameter","12345");
        Logger.d("post_parameter " + json);
        try{
            DecibelAssistantApi assistantApi = RetroClient.decibelAssistantApi();
            Logger.d("service_decibel_assistant "+ 1+":" + fromdate + ":" +todate+":"+modulename);
            Call<DecibelAssistantGDT> call = assistantApi.postData(request);
            Logger.d("service_decibel_assistant " + call.request().url());
            call.enqueue(new Callback<DecibelAssistantGDT>() {
                @Override
                public void onResponse(@NonNull Call<DecibelAssistantGDT> call, @NonNull Response<DecibelAssistantGDT> response) {
                    if (response.isSuccessful()) {
                        // All three assistant tables are cleared on any successful HTTP status
                        // before the headers are checked. As a result, a non-success header or a
                        // language mismatch leaves them empty.
                        DataSupport.deleteAll(AssistantMoreDetailsDT.class);
                        DataSupport.deleteAll(AssistantDetailsDT.class);
                        DataSupport.deleteAll(DecibelAssistantDT.class);
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == (Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID))) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                        Logger.d("DecibelAssistantDT:3 "+ response.body().getDecibelAssistantDTS());
                                        // k numbers the detail groups starting at 1, and the
                                        // summary row also gets index "1". For example, groups
                                        // with 3 and 2 details give three rows with index "1" and
                                        // two with index "2", and k ends at 3.
                                        int k=1;
                                        boolean downloadable = response.body().getDecibelAssistantDTS().isDownloadable();
                                        List<AssistantMoreDetailsDT> assistantMoreDetailsDTList = response.body().getDecibelAssistantDTS().getAssistantMoreDetailsDTList();
                                        String msgIfAny = response.body().getDecibelAssistantDTS().getMsgIfAny();
                                        String type = response.body().getDecibelAssistantDTS().getType();
                                        String index=""+k;
                                        new DecibelAssistantDT(downloadable, assistantMoreDetailsDTList, msgIfAny, type, index).save();
                                        Logger.d("DecibelAssistantDT:  "+ response.body().getDecibelAssistantDTS().isDownloadable()+":"+ response.body().getDecibelAssistantDTS().getAssistantMoreDetailsDTList()+":"+ response.body().getDecibelAssistantDTS().getMsgIfAny()+":"+ response.body().getDecibelAssistantDTS().getType());
                                        for (AssistantMoreDetailsDT result:response.body().getDecibelAssistantDTS().getAssistantMoreDetailsDTList()) {
                                            Log.d("fmh",String.valueOf(result.getDetails().size()));
                                            for(int j=0;j<result.getDetails().size();j++){
                                                String key= result.getDetails().get(j).getKey();
                                                String value= result.getDetails().get(j).getValue();
                                                index=""+k;

                                                // Each detail row copies the summary's downloadable
                                                // flag and records the requested module name beside
                                                // its key and value.
                                                boolean downlodablecheck = response.body().getDecibelAssistantDTS().isDownloadable();

                                                new AssistantDetailsDT(
                                                        key,
                                                        value,
                                                        index,
                                                        modulename,
                                                        downlodablecheck
                                                ).save();
                                                Logger.d("DecibelAssistantDT:2: " + k + " " + modulename + "  " +result.getDetails().get(j).getKey()+":"+result.getDetails().get(j).getValue()+" index:"+result.getDetails().get(j).getIndex()+ " moduleName:"+result.getDetails().get(j).getModuleName());
                                            }
                                            k++;
                                        }
                                        // The event is posted only after every row has been saved.
                                        // If saving throws, the exception is logged and no event
                                        // is sent.
                                        GlobalBus.getBus().post(new Events.FragmentUpdateMessage(getActivity(), "update:" + modulename, view));
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                        Logger.d("DecibelAssistantDT:phata");

                                    }
                                } else {
                                    // For a non-success code, the caller's view is hidden before
                                    // the message is stored.
                                    try {
                                        view.setVisibility(View.GONE);
                                    } catch (Exception ex) {

                                    }

                                    try {
                                        // The header message is saved as a chat entry numbered 1.
                                        // The event text "update~1" carries that same number and
                                        // no view.
                                        int number=1;
                                        String message= "" + response.body().getHeaderDTs().get(i).getMessage();
                                        new AssistantChatDT(
                                                message,
                                                String.valueOf(number)
                                        ).save();
                                        GlobalBus.getBus().post(new Events.FragmentUpdateMessage(getActivity(), "update~"+number, null));
                                    } catch (Exception ex) {
                                    }
                                }
                            } else {
                                // Headers for other languages also hide the view. When the reply
                                // has several headers, a non-matching one hides the view whatever
                                // the matching header's outcome.
                                try {
                                    view.setVisibility(View.GONE);
                                } catch (Exception ex) {

                                }
                            }
                        }
                        Logger.d("post_parameter response " + response);
                        Logger.d("DecibelAssistantDT:phata3 " + response.body());
                        Logger.d("post_parameter response " + response.message());
                    } else {
                        // A non-2xx status leaves the stored tables untouched, hides the view and
                        // shows the generic error label.
                        try {
                            view.setVisibility(View.GONE);
                        } catch (Exception ex) {

                        }
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception ex) {
                        }
                        Logger.d("DecibelAssistantDT:error " +  response.message());
                        Logger.d("DecibelAssistantDT:phata2 " + response.body());

                    }
                    // The error body is logged for every response, including successful ones.
                    try {
                        Logger.d("DecibelAssistantDT:phata3 " + response.errorBody());
                    }catch (Exception ex){
                    }
                }

                @Override
                public void onFailure(@NonNull Call<DecibelAssistantGDT> call, @NonNull Throwable t) {
                    // On transport failure the loader and the view are hidden, and the user is
                    // asked to check their internet.
                    Log.d("ERROR:", String.valueOf(t.getMessage())+"\n"+t.getStackTrace());
                    try {
                        ((MainActivity) getActivity()).hideLoader();
                    } catch (Exception ex) {
                    }
                    try {
                        view.setVisibility(View.GONE);
                    } catch (Exception ex){
                    }
                    try {
                        ((MainActivity) getActivity()).messageSnackBar("" + getLabel().check_your_internet);
                    } catch (Exception ex){
                    }
                }
            });
        }catch(Exception ex){}
    }
}
