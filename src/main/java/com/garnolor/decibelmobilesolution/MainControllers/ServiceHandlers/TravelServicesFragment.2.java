package com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelAccomodationDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelDynamicFormDDLDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelDynamicFormTableDataDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelExpenseClaimDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelExpenseLocalFormDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelLevelDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelLocalFormDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelRulesDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelStatusDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.TravelDynamicFormDDLGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.TravelRulesGDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.HeaderDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.TravelFormPostParentBodyDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.BaseFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.Travel.Fragments.TravelFragment;
import com.garnolor.decibelmobilesolution.WebServices.PostTravelFormApi;
import com.garnolor.decibelmobilesolution.WebServices.RetroClient;
import com.nguyenhoanglam.imagepicker.model.Image;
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
 * Network calls that fetch travel rules and dynamic form data, and that post
 * a travel form with its attachments.
 */
public class TravelServicesFragment extends BaseFragment {

    /**
     * Gets travel rules.
     *
     * @param view the view
     */
    protected void getTravelRules(final View view){
        // The view is hidden before the request and made visible again only in onFailure. On
        // success it is passed along in the "updaterules" event instead.
        try {
            view.setVisibility(View.GONE);
        } catch (Exception ex) {

        }
        try {

            // The profile index, project index and language id are sent and also fed to
            // getSignature in the same order. Changing a value or its order in one place and not
            // the other makes the two disagree. Any exception while building the call is swallowed
            // by the outer catch. In that case no request is sent and the view stays hidden.
            Call<TravelRulesGDT> result = RetroClient.getTravelRules().getData("" + DataSupport.findFirst(ProfileDT.class).getIndex(), "" + AppConstants.DASHBOARD_PROJECT_INDEX, ""+Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID),
                    ""+AppHelper.getSignature("" + DataSupport.findFirst(ProfileDT.class).getIndex(), "" + AppConstants.DASHBOARD_PROJECT_INDEX, ""+Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)));

            Logger.d("service_rules " + result.request().url());
            result.enqueue(new Callback<TravelRulesGDT>() {

                @Override
                public void onResponse(Call<TravelRulesGDT> call, Response<TravelRulesGDT> response) {
                    Logger.d("Called4");
                    if (response.isSuccessful()) {

                        // The table is cleared on any HTTP success, before the header language and
                        // code are checked. A response with no matching header, or with a failure
                        // code, therefore leaves no stored rules.
                        DataSupport.deleteAll(TravelRulesDT.class);
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            // Only headers whose language index equals the currently selected
                            // language are acted on. Headers in other languages are skipped
                            // silently.
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                        for (TravelRulesDT model : response.body().getTrainingInfoDTs()) {
                                            TravelRulesDT trainingDT = null;
                                            // Every field is concatenated with "", so a null
                                            // getter value is stored as the four-letter string
                                            // "null", not as null.
                                            trainingDT = new TravelRulesDT("" + model.getCancelationValidity(), "" + model.getGroupIndex(), "" + model.getIsDayStay(), "" + model.getMaxValidity(), "" + model.getMinValidity(), "" + model.getRuleNo(), "" + model.getShowLMSelection(), "" + model.getShowPersonalDays(), "" + model.getShowTravelAdvance(), "" + model.getShowVisaStatus(),"" + model.getTravelgroupDescription(),"" + model.getTravelgroupType(),"" + model.getTravelCancelBit(),"" + model.getShowCurrencyExchangeRate(),"" + model.getIsAccommodationAllow());
                                            trainingDT.save();
                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    Events.FragmentUpdateMessage fragmentUpdateMessage = new Events.FragmentUpdateMessage(getActivity(),"updaterules", view);
                                    GlobalBus.getBus().post(fragmentUpdateMessage);
                                } else {
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception ex) {

                                    }
                                }
                            }
                        }
                    } else {
                        try {
                            ((MainActivity) getActivity()).messageSnackBar(""+getLabel().something_went_wrong);
                        } catch (Exception ex) {

                        }
                    }
                }

                @Override
                public void onFailure(Call<TravelRulesGDT> call, Throwable throwable) {
                    try {
                        view.setVisibility(View.VISIBLE);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        MainActivity activity = (MainActivity) getActivity();
                        // The return value is discarded. The message is read from the static
                        // LabelsController field afterwards.
                        getLabel();
                        activity.messageSnackBar(""+LabelsController.check_your_internet);
                    } catch (Exception ex) {

                    }
                    // Unlike getDynamicFormddl, the failure path also posts "updaterules". Nothing
                    // was deleted, so any previously stored rules are still in place.
                    Events.FragmentUpdateMessage fragmentUpdateMessage = new Events.FragmentUpdateMessage(getActivity(),"updaterules", view);
                    GlobalBus.getBus().post(fragmentUpdateMessage);

                }
            });
        }catch (Exception ex){

        }
    }

    /**
     * Gets dynamic formddl.
     *
     * @param view      the view
     * @param menuIndex the menu index
     * @param values    the values
     */
    protected void getDynamicFormddl(final View view,final String menuIndex,String values){

        try {

            Logger.d("menuIndex:" + menuIndex);
            // para1 is chosen in priority order. A non-empty values argument wins. Otherwise menu
            // "132" sends the profile index, and any other menu sends an empty string. A null
            // values argument throws here and is swallowed by the outer catch, so no request is
            // sent.
            String para1;
            String para2="";
            // isEmpty treats only a zero-length string as empty. A string of spaces is sent as
            // para1 unchanged.
            if (!values.isEmpty()){
                para1 = values;
            }else if(menuIndex.equalsIgnoreCase("132")){
                para1 = ""+DataSupport.findFirst(ProfileDT.class).getIndex();
            }else {
                para1 = "";
            }
            Logger.d("para1:" + para1);

            // All six parameters, including the always-empty para2, go into the signature in the
            // same order as the query values.
            Call<TravelDynamicFormDDLGDT> result = RetroClient.getDynamicFormDDl().
                    getData(""+DataSupport.findFirst(ProfileDT.class).getIndex(), ""+AppConstants.DASHBOARD_PROJECT_INDEX, ""+Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID), ""+menuIndex, ""+para1, ""+para2,
                            ""+AppHelper.getSignature(""+DataSupport.findFirst(ProfileDT.class).getIndex(), ""+AppConstants.DASHBOARD_PROJECT_INDEX, ""+Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID), ""+menuIndex, ""+para1, ""+para2));

            Logger.d("service_profile " + result.request().url());
            result.enqueue(new Callback<TravelDynamicFormDDLGDT>() {

                @Override
                public void onResponse(Call<TravelDynamicFormDDLGDT> call, Response<TravelDynamicFormDDLGDT> response) {
                    Logger.d("Called4");
                    if (response.isSuccessful()) {
                        // Which tables are cleared depends on the menu. 127 clears the four level,
                        // accommodation and raw tables, 128 clears only expense claims, and any
                        // other menu clears only statuses. The raw DDL and table-data rows saved
                        // below for 128 and other menus are therefore kept across calls until a
                        // 127 response clears them.
                        if (menuIndex.equalsIgnoreCase("127")){
                            DataSupport.deleteAll(TravelDynamicFormDDLDT.class);
                            DataSupport.deleteAll(TravelDynamicFormTableDataDT.class);
                            DataSupport.deleteAll(TravelLevelDT.class);
                            DataSupport.deleteAll(TravelAccomodationDT.class);
                        }else if (menuIndex.equalsIgnoreCase("128")){
                            DataSupport.deleteAll(TravelExpenseClaimDT.class);
                        }else {
                            DataSupport.deleteAll(TravelStatusDT.class);
                        }

                        // Headers are scanned in order. Each one matching the language triggers
                        // its own save pass or snackbar.
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                        Gson gson=new GsonBuilder().create();
                                        for (TravelDynamicFormDDLDT model : response.body().getTravelDynamicFormDDLDTS()) {
                                            TravelDynamicFormDDLDT trainingDT = null;
                                            trainingDT = new TravelDynamicFormDDLDT(model.getTableNo());
                                            trainingDT.save();
                                            if (menuIndex.equals("128")){
                                                for (TravelDynamicFormTableDataDT data : model.getTableData()) {
                                                    TravelDynamicFormTableDataDT dt = null;
                                                    // The raw row string is saved before it is parsed. A
                                                    // row that is not a JSON array is still stored raw,
                                                    // and its parse error is swallowed.
                                                    dt = new TravelDynamicFormTableDataDT("" + data.getDataRow());
                                                    dt.save();
                                                    Logger.d("getDataRow" + data.getDataRow());
                                                    try {
                                                        JSONArray jsonArray = new JSONArray(data.getDataRow());
                                                        // Only table "0" is mapped into
                                                        // TravelExpenseClaimDT. Other tables for menu 128
                                                        // exist only as raw rows.
                                                        if (model.getTableNo().equalsIgnoreCase("0")){
                                                            for (int i1 = 0; i1 <jsonArray.length() ; i1++) {
                                                                gson.fromJson(jsonArray.getJSONObject(i1).toString(),TravelExpenseClaimDT.class).save();
                                                            }
                                                        }

                                                    }catch (Exception ex){
                                                    }
                                                }
                                            }else if (menuIndex.equalsIgnoreCase("127")){
                                                for (TravelDynamicFormTableDataDT data : model.getTableData()) {
                                                    TravelDynamicFormTableDataDT dt = null;
                                                    dt = new TravelDynamicFormTableDataDT("" + data.getDataRow());
                                                    dt.save();
                                                    try {
                                                        JSONArray jsonArray = new JSONArray(data.getDataRow());
                                                        // For menu 127, table "0" holds travel levels and
                                                        // table "1" holds accommodation entries. Each JSON
                                                        // object is mapped by Gson field names.
                                                        if (model.getTableNo().equalsIgnoreCase("0")){
                                                            for (int i1 = 0; i1 <jsonArray.length() ; i1++) {
                                                                JSONObject jsonObject=jsonArray.getJSONObject(i1);
                                                                Logger.d("jsonObjtravelLevelDT:"+jsonObject);
                                                                TravelLevelDT travelLevelDT = gson.fromJson(jsonObject.toString(), TravelLevelDT.class);
                                                                travelLevelDT.save();
                                                            }
                                                        }
                                                        if (model.getTableNo().equalsIgnoreCase("1")){
                                                            for (int i1 = 0; i1 <jsonArray.length() ; i1++) {
                                                                JSONObject jsonObject=jsonArray.getJSONObject(i1);
                                                                Logger.d("jsonObjtravelAccomodationDT:"+jsonObject);
                                                                TravelAccomodationDT travelAccomodationDT = gson.fromJson(jsonObject.toString(), TravelAccomodationDT.class);
                                                                travelAccomodationDT.save();
                                                            }
                                                        }
                                                    }catch (Exception ex){
                                                    }
                                                }
                                            }else {
                                                for (TravelDynamicFormTableDataDT data : model.getTableData()) {
                                                    TravelDynamicFormTableDataDT dt = null;
                                                    dt = new TravelDynamicFormTableDataDT("" + data.getDataRow());
                                                    dt.save();
                                                    Logger.d("getDataRow" + data.getDataRow());
                                                    try {
                                                        JSONArray jsonArray = new JSONArray(data.getDataRow());
                                                        // For the remaining menus, table "0" rows become
                                                        // TravelStatusDT records.
                                                        if (model.getTableNo().equalsIgnoreCase("0")){
                                                            for (int i1 = 0; i1 <jsonArray.length() ; i1++) {
                                                                gson.fromJson(jsonArray.getJSONObject(i1).toString(),TravelStatusDT.class).save();
                                                            }
                                                        }

                                                    }catch (Exception ex){
                                                    }
                                                }
                                                // Only the status menu notifies the fragment here
                                                try {
                                                    // This event is posted inside the per-table loop, so
                                                    // it fires once for each table in the response. For
                                                    // example, three tables produce three "updateddl"
                                                    // events. Menus 127 and 128 post no event from this
                                                    // method.
                                                    Events.FragmentUpdateMessage fragmentUpdateMessage = new Events.FragmentUpdateMessage(getActivity(), "updateddl", view);
                                                    GlobalBus.getBus().post(fragmentUpdateMessage);
                                                } catch (Exception ex) {
                                                }
                                            }
                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }

                                } else {
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception ex) {

                                    }
                                }
                            }
                        }
                    } else {
                        try {
                            ((MainActivity) getActivity()).messageSnackBar(""+getLabel().something_went_wrong);
                        } catch (Exception ex) {

                        }
                    }
                }

                @Override
                public void onFailure(Call<TravelDynamicFormDDLGDT> call, Throwable throwable) {
                    // The failure path shows the view again but posts no "updateddl" event.
                    try {
                        view.setVisibility(View.VISIBLE);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        MainActivity activity = (MainActivity) getActivity();
                        getLabel();
                        activity.messageSnackBar(""+LabelsController.check_your_internet);
                    } catch (Exception ex) {

                    }

                }
            });
        }catch (Exception ex){

        }
    }

    /**
     * Post travel form.
     *
     * @param parentItem                          the parent item
     * @param imageUploadParameterIndex           the image upload parameter index
     * @param images                              the imageList
     * @param imagesForCurrency                   the images for currency
     * @param imageUploadParameterIndexCurrency   the image upload parameter index for currency images
     */
    protected void postTravelForm(TravelFormPostParentBodyDT parentItem,final String imageUploadParameterIndex,final ArrayList<Image> images,final ArrayList<Image> imagesForCurrency,final String imageUploadParameterIndexCurrency){
        // The loader is shown before the request. Each callback path hides it: HTTP success, HTTP
        // error and network failure.
        try {

            ((MainActivity) getActivity()).initLoader();
        }catch (Exception ex){

        }
        try {
            PostTravelFormApi apiService =
                    RetroClient.postTravelForm();

            Logger.d("service_Travel_form 1");
            // parentItem is the whole request body. No signature is computed for this call.
            Call<HeaderGDT> call = apiService.postForm(parentItem);

            Logger.d("service_Travel_form " + call.request().url());
            call.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                    // Only this success path reads the response body. The raw body is never
                    // consulted on error.
                    if (response.isSuccessful()) {

                        try {
                            ((MainActivity) getActivity()).hideLoader();
                        }catch (Exception ex){

                        }

                        // Only headers in the selected language are handled. If none match, the
                        // loader is hidden but local drafts are kept and no navigation happens.
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception ex) {

                                    }
                                    // Local draft forms are cleared only after the server reports
                                    // SUCCESS_CODE for the current language.
                                    try {
                                        DataSupport.deleteAll(TravelLocalFormDT.class);
                                    }catch (Exception ex){
                                    }
                                    try {
                                        DataSupport.deleteAll(TravelExpenseLocalFormDT.class);
                                    }catch (Exception ex){
                                    }
                                    // Each upload has its own try. A null or failing image list
                                    // therefore does not stop the other upload or the navigation
                                    // below.
                                    try {
                                        if (images.size()>0){
                                            Logger.d("service_Travel_form_agaya");
                                            // General images are sent with "31" and their own
                                            // parameter index. Currency images use "32" and
                                            // imageUploadParameterIndexCurrency.
                                            uploadAttachment(null,"31",imageUploadParameterIndex,"",images,false);
                                        }
                                    }catch (Exception ex){
                                    }
                                    try {
                                        if (imagesForCurrency.size()>0){
                                            uploadAttachment(null,"32",imageUploadParameterIndexCurrency,"",imagesForCurrency,false);
                                        }
                                    }catch (Exception ex){
                                    }
                                    // Uploads are started before the fragment is popped.
                                    // travelStatus is set only after popFragment returns, so it is
                                    // not set if the pop throws.
                                    try {
                                        ((MainActivity) getActivity()).mNavController.popFragment();
                                        // The value "11" is written to a static field on
                                        // TravelFragment, where it remains visible to later
                                        // instances.
                                        TravelFragment.travelStatus="11";
                                    }catch (Exception ex){
                                        ex.printStackTrace();
                                    }


                                } else {
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception ex) {

                                    }
                                }
                            }
                        }
                    } else {
                        // For a non-2xx response the loader is hidden and only the generic error
                        // label is shown. No header is read.
                        try {
                            ((MainActivity) getActivity()).hideLoader();
                        }catch (Exception ex){

                        }
                        try {
                            ((MainActivity) getActivity()).messageSnackBar(""+getLabel().something_went_wrong);
                        } catch (Exception ex) {

                        }
                    }
                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable throwable) {
                    try {
                        ((MainActivity) getActivity()).hideLoader();
                    }catch (Exception ex){

                    }
                    // getLabel() is called before the static check_your_internet field is read, as
                    // in the other two methods.
                    try {
                        MainActivity activity = (MainActivity) getActivity();
                        getLabel();
                        activity.messageSnackBar(""+LabelsController.check_your_internet);
                    } catch (Exception ex) {

                    }
                }
            });

        } catch (Exception ex) {
        }
    }

}
