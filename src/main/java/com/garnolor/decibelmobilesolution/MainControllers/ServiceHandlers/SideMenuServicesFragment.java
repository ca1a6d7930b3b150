/*
 * Network calls that refresh locally stored side menu, download policy and country data through
 * Retrofit and LitePal. Each method builds an ordered array of values, signs that array with
 * AppHelper.getSignature, and passes the values and signature to its API in the same order. Each
 * response is scanned for a header whose language matches the saved language preference. Only a
 * header with the success code clears and refills the related tables. getSideMenu and
 * getDownloadPolicy report problems by snackbar and, in some cases, announce new data through an
 * "update" FragmentUpdateMessage on GlobalBus with a null view. getCountryProCity is static and
 * only stores data or logs.
 */
package com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers;

import android.view.View;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.CityDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.CityGenericDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.CountryDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.DownloadPolicyDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProvinceDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.SideMenuClassDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.SideMenuDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.CountryProCityGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.DownloadPolicyGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.SideMenuGDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.BaseFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.WebServices.CountryProCityApi;
import com.garnolor.decibelmobilesolution.WebServices.DownloadPolicyApi;
import com.garnolor.decibelmobilesolution.WebServices.RetroClient;
import com.garnolor.decibelmobilesolution.WebServices.SideMenuApi;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;

import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SideMenuServicesFragment extends BaseFragment {


    /**
     * isRequiredUpdate only decides whether the update event is posted after a successful refresh;
     * storing the menu happens either way.
     */
    public void getSideMenu(final boolean isRequiredUpdate) {

        try {
            SideMenuApi sideMenuApi = RetroClient.getSideMenu();


            Logger.d("calling_service_get_menu");
            // The signed array holds the profile index, then the project index, matching the
            // argument order of getData below. A missing ProfileDT row makes getIndex() throw, and
            // the outer catch drops the whole request.
            String valuesToBeSigned[] = {DataSupport.findFirst(ProfileDT.class).getIndex() + "", AppConstants.DASHBOARD_PROJECT_INDEX};

            Call<SideMenuGDT> call = sideMenuApi.getData(valuesToBeSigned[0], valuesToBeSigned[1], AppHelper.getSignature(valuesToBeSigned));
            Logger.d("service_sideMenu " + call.request().url());
            call.enqueue(new Callback<SideMenuGDT>() {
                @Override
                public void onResponse(Call<SideMenuGDT> call, Response<SideMenuGDT> response) {

                    if (response.isSuccessful()) {

                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {

                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {

                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {

                                    // Both menu tables are cleared only after a success code.
                                    DataSupport.deleteAll(SideMenuClassDT.class);

                                    DataSupport.deleteAll(SideMenuDT.class);

                                    try {
                                        // Each menu class is saved first, followed by its own
                                        // items, so after a full run each SideMenuClassDT row
                                        // points back to a saved SideMenuDT class.
                                        for (SideMenuDT sideMenuDT : response.body().getSideMenuDTS()) {

                                            SideMenuDT storedMenuClass = new SideMenuDT(sideMenuDT.getClassImageURL(), sideMenuDT.getClassIndex(),
                                                    sideMenuDT.getClassTitle());

                                            storedMenuClass.save();

                                            for (SideMenuClassDT classMenuDT : sideMenuDT.getClassMenuList("")) {

                                                // The item stores its parent's class index,
                                                // sideMenuDT.getClassIndex(), as the link that ties
                                                // it to its class row.
                                                SideMenuClassDT storedClassMenu = new SideMenuClassDT(classMenuDT.getImageURL(), classMenuDT.getMenuIndex(),
                                                        classMenuDT.getMenuName(), sideMenuDT.getClassIndex(), classMenuDT.getIsOpenInWebView());

                                                storedClassMenu.save();
                                            }
                                        }

                                    } catch (Exception e) {
                                        // An exception in any save ends both loops, and the tables
                                        // keep only the rows saved so far. The event below still
                                        // follows when requested.
                                        e.printStackTrace();
                                    }

                                    if (isRequiredUpdate) {
                                        Events.FragmentUpdateMessage event = new Events.FragmentUpdateMessage(getActivity(), "update", null);
                                        GlobalBus.getBus().post(event);
                                    }

                                } else {

                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {

                                    }

                                }

                            }

                        }

                    } else {
                        // On an HTTP error, only a snackbar is shown. No tables are touched and no
                        // event is posted, even when isRequiredUpdate is true.
                        try {
                            ((MainActivity) getActivity()).messageSnackBar(getLabel().something_went_wrong + "");
                        } catch (Exception e) {

                        }
                    }

                }

                @Override
                public void onFailure(Call<SideMenuGDT> call, Throwable t) {
                    // Transport failures leave the stored menu as it was and post no event.
                    Logger.e("service_failure ", t.getMessage() + "");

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
     * Hides the given view while the request runs and shows it again once a response or failure
     * arrives. The category ID and document type become part of both the query and the signature.
     */
    protected void getDownloadPolicy(final View view,String kbItemCategoryID,String kbDocumentType) {

        try {

            view.setVisibility(View.GONE);

            DownloadPolicyApi downloadPolicyApi = RetroClient.getDownloadPolicy();

            // The order is profile index, project index, category ID, language ID, document type.
            // getData receives the values in this same order, followed by the signature over them.
            String valuesToBeSigned[] = {DataSupport.findFirst(ProfileDT.class).getIndex() + "",
                    AppConstants.DASHBOARD_PROJECT_INDEX,kbItemCategoryID,Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID) + "",kbDocumentType};
            final Call<DownloadPolicyGDT> call = downloadPolicyApi.getData(valuesToBeSigned[0] + "", valuesToBeSigned[1] + "", valuesToBeSigned[2] + "", valuesToBeSigned[3] + "", valuesToBeSigned[4] + "",AppHelper.getSignature(valuesToBeSigned));

            Logger.d("service_profile " + call.request().url());
            call.enqueue(new Callback<DownloadPolicyGDT>() {
                @Override
                public void onResponse(Call<DownloadPolicyGDT> call, Response<DownloadPolicyGDT> response) {

                    if (response.isSuccessful()) {


                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            // Set inside the loop, so the view reappears whenever at least one
                            // header exists, whatever its language or code. An empty header
                            // list leaves it hidden.
                            view.setVisibility(View.VISIBLE);
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {

                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {


                                    // Stored policies are cleared only after a success code,
                                    // so errors keep the previous rows.
                                    DataSupport.deleteAll(DownloadPolicyDT.class);
                                    // Each policy is copied into a new DownloadPolicyDT holding
                                    // only the item id, document name and description before
                                    // saving.
                                    for (DownloadPolicyDT downloadPolicyDT : response.body().getDownloadPolicyDTs()) {
                                        DownloadPolicyDT downloadPolicy = new DownloadPolicyDT(downloadPolicyDT.getItem_id(), downloadPolicyDT.getDocumentName(),
                                                downloadPolicyDT.getItem_Description());
                                        downloadPolicy.save();
                                    }

                                    // The event carries a null view. Subscribers see the same
                                    // message whether the code was success or error, since the
                                    // else branch posts it too.
                                    Events.FragmentUpdateMessage event = new Events.FragmentUpdateMessage(getActivity(), "update", null);
                                    GlobalBus.getBus().post(event);



                                } else {

                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {

                                    }

                                    // Posted after an error code as well, so listeners refresh
                                    // from whatever policy rows are still stored.
                                    Events.FragmentUpdateMessage event = new Events.FragmentUpdateMessage(getActivity(), "update", null);
                                    GlobalBus.getBus().post(event);

                                }

                            }
                        }

                    } else {
                        // An HTTP error shows the view and a snackbar but posts no update event.
                        view.setVisibility(View.VISIBLE);
                        try {
                            ((MainActivity) getActivity()).messageSnackBar(getLabel().something_went_wrong + "");
                        } catch (Exception e) {

                        }
                    }

                }

                @Override
                public void onFailure(Call<DownloadPolicyGDT> call, Throwable t) {
                    Logger.e("service_failure ", t.getMessage() + "");


                    // A transport failure restores the view and shows the connectivity message.
                    // Stored policies are kept and no event is posted.
                    view.setVisibility(View.VISIBLE);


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
     * Static, so it uses no fragment state. It shows no snackbar and posts no event; results are
     * only written to the database or logged.
     */
    public static void getCountryProCity(final String menuID) {

        try {
            CountryProCityApi countryProCityApi = RetroClient.getCountryProCity();


            // The signed order here is profile index, language ID, project index, then menuID.
            // This differs from the other methods, and getData must keep taking the values in
            // exactly this order.
            String valuesToBeSigned[] = {DataSupport.findFirst(ProfileDT.class).getIndex() + "", Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID) + "" ,AppConstants.DASHBOARD_PROJECT_INDEX+"",menuID};

            Call<CountryProCityGDT> call = countryProCityApi.getData(valuesToBeSigned[0], valuesToBeSigned[1], valuesToBeSigned[2], valuesToBeSigned[3] , AppHelper.getSignature(valuesToBeSigned));

            Logger.d("service_countryProCity " + call.request().url());
            call.enqueue(new Callback<CountryProCityGDT>() {
                @Override
                public void onResponse(Call<CountryProCityGDT> call, Response<CountryProCityGDT> response) {

                    if (response.isSuccessful()) {


                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {

                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {

                                    // All four location tables are cleared, but only countries are
                                    // refilled below, so cities, provinces and CityGenericDT stay
                                    // empty after a successful call.
                                    DataSupport.deleteAll(CountryDT.class);
                                    DataSupport.deleteAll(CityDT.class);
                                    DataSupport.deleteAll(ProvinceDT.class);
                                    DataSupport.deleteAll(CityGenericDT.class);

                                    // Only the first category in the response is read; any later
                                    // categories are ignored.
                                    for (CountryDT countryDT : response.body().getCountryProCityCategoryGDTs().get(0).getCountryDTs()) {
                                        CountryDT storedCountry = new CountryDT(countryDT.getCountryIndex(), countryDT.getCountryname());
                                        storedCountry.save();
                                    }

                                }

                            }
                        }

                    }

                }

                @Override
                public void onFailure(Call<CountryProCityGDT> call, Throwable t) {
                    // Failures are only logged, and the stored location tables stay unchanged.
                    Logger.e("service_failure ", t.getMessage() + "");

                }
            });

        } catch (Exception e) {

        }


    }

}
