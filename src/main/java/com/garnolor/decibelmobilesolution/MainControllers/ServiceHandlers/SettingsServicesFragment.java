/*
 * Fetches the settings list from the web service and mirrors it into the local LitePal SettingsDT
 * table. The request is signed over the same ordered values it sends and runs asynchronously
 * through Retrofit. The callback checks each response header for the selected language and a
 * success code before it replaces the stored rows. It then posts an "update" FragmentUpdateMessage
 * on GlobalBus carrying the caller's view. Failures show the view again, show a snackbar message
 * and post the same event.
 */
package com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers;

import android.view.View;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.SettingsDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.SettingsGDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.BaseFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.WebServices.RetroClient;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;

import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingsServicesFragment extends BaseFragment {

    protected void getSettings(final View view) {

        try {

            // Only the failure paths show the view again; the success path hands the view on inside
            // the update event.
            view.setVisibility(View.GONE);

            // The signature is computed over this array and its elements are passed in the same
            // order, so any new parameter must go in both places in matching positions. The order
            // is project index, profile index, device ID, then the saved language ID, or the
            // default when none is saved. If no ProfileDT row exists, getIndex() throws, the outer
            // catch absorbs it and no request is sent.
            String valuesToBeSigned[] = {AppConstants.DASHBOARD_PROJECT_INDEX + "", DataSupport.findFirst(ProfileDT.class).getIndex() + "", AppHelper.getDeviceID(getActivity()), Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID) + ""};
            final Call<SettingsGDT> call = RetroClient.getSettings().getData(valuesToBeSigned[0], valuesToBeSigned[1], valuesToBeSigned[2], valuesToBeSigned[3], AppHelper.getSignature(valuesToBeSigned));

            Logger.d("service_profile " + call.request().url());
            // Retrofit on Android delivers these callbacks on the main thread, so they can touch
            // the view and the activity directly.
            call.enqueue(new Callback<SettingsGDT>() {
                @Override
                public void onResponse(Call<SettingsGDT> call, Response<SettingsGDT> response) {

                    if (response.isSuccessful()) {

                        // Every header matching the selected language with a success code
                        // replaces the stored settings with the full settings list.
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {

                            // The language preference is read again when the response arrives, not
                            // when the request was made.
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {

                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {

                                    // Rows are saved one at a time after the delete. If a save
                                    // throws, the rows already saved stay, the rest are skipped,
                                    // and the update event below is still posted.
                                    DataSupport.deleteAll(SettingsDT.class);

                                    try {

                                        for (SettingsDT settingsDT : response.body().getSettingsDTs()) {
                                            // A fresh SettingsDT is built from the parsed fields
                                            // and saved; the parsed object itself is never saved.
                                            SettingsDT setting = new SettingsDT(settingsDT.getDefaultValue(), settingsDT.getEmployeeIndex(), settingsDT.getProjectIndex(), settingsDT.getSettingIndex(), settingsDT.getSettingName(), settingsDT.getSettingUserValues());
                                            setting.save();
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }


                                    Events.FragmentUpdateMessage event = new Events.FragmentUpdateMessage(getActivity(), "update", view);
                                    GlobalBus.getBus().post(event);



                                } else {

                                    // A failed cast or a detached fragment with a null activity
                                    // throws here, and the empty catch just drops the message.
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {

                                    }
                                }

                            }
                        }

                    } else {
                        view.setVisibility(View.VISIBLE);
                        try {
                            ((MainActivity) getActivity()).messageSnackBar(getLabel().something_went_wrong + "");
                        } catch (Exception e) {

                        }

                        Events.FragmentUpdateMessage event = new Events.FragmentUpdateMessage(getActivity(), "update", view);
                        GlobalBus.getBus().post(event);
                    }

                }

                @Override
                public void onFailure(Call<SettingsGDT> call, Throwable t) {
                    // A null exception message is logged as the text "null" because of the + ""
                    // concatenation.
                    Logger.e("service_failure ", t.getMessage() + "");


                    view.setVisibility(View.VISIBLE);


                    try {
                        ((MainActivity) getActivity()).messageSnackBar(getLabel().check_your_internet + "");
                    } catch (Exception e) {

                    }

                    Events.FragmentUpdateMessage event = new Events.FragmentUpdateMessage(getActivity(), "update", view);
                    GlobalBus.getBus().post(event);

                }
            });

        } catch (Exception e) {

        }
    }


}
