/*
 * Wraps three signed Retrofit calls: one fetches the server list, one registers this device as a
 * temporary user and one fetches the user profile. Each call builds a string array, passes it to
 * AppHelper.getSignature, and sends the same values with that signature as an async request. Each
 * response handler scans the header entries for the one whose language index matches the language
 * stored in Prefs. A success code there replaces rows in the local LitePal tables (ServerDT or
 * ProfileDT) or writes Prefs flags; any other code shows that header's message in a snackbar.
 * Every UI call casts getActivity() to MainActivity inside its own try block, so the UI step is
 * skipped silently if that call throws.
 */
package com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers;

import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;

import com.garnolor.decibelmobilesolution.Activation.Common.ActivationLogin;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ServerDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.ProfileGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.ServerGDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.WebServices.RetroClient;
import com.garnolor.decibelmobilesolution.WebServices.ServerListApi;
import com.garnolor.decibelmobilesolution.WebServices.UserProfileApi;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;

import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivationServicesFragment extends SideMenuServicesFragment {
    /**
     * Requests the server list for the dashboard project index. On a success header for the
     * selected language, it replaces every stored ServerDT row with the returned servers. When
     * isEventRequired is true, an "update" FragmentUpdateMessage goes to GlobalBus whether the
     * header code is success or not, so listeners refresh in both cases.
     */
    protected void getServerList(final boolean isEventRequired) {
        try{
            ServerListApi serverListApi = RetroClient.getServerList();

            // The array supplies both the query value and the signature input, so the value that
            // is signed is the same one that is sent.
            String[] valuesToBeSigned = { AppConstants.DASHBOARD_PROJECT_INDEX };

            Call<ServerGDT> call = serverListApi.getData(valuesToBeSigned[0], AppHelper.getSignature(valuesToBeSigned));

            Logger.d("service_list " + call.request().url());

            call.enqueue(new Callback<ServerGDT>() {
                @Override
                public void onResponse(@NonNull Call<ServerGDT> call, @NonNull Response<ServerGDT> response) {
                    if (response.isSuccessful()) {
                        // Only headers whose language index equals the stored selection are
                        // handled; DEFAULT_LANGUAGE_ID is used when nothing is stored. If no
                        // header matches, nothing is saved, posted or shown, and each matching
                        // header is handled in turn.
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == (Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID))) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                        // Clearing the table first means it holds only the latest
                                        // list. An exception while saving is printed, and the
                                        // event below is still posted.
                                        DataSupport.deleteAll(ServerDT.class);
                                        for(ServerDT serverDT:response.body().getServerDTs()){

                                            Logger.d("server item: " + serverDT.getServerIndex());
                                            // Each stored row is built from four fields of the
                                            // parsed server: host name, index, name and path.
                                            new ServerDT(
                                                    serverDT.getServerHostName(),
                                                    serverDT.getServerIndex(),
                                                    serverDT.getServerName(),
                                                    serverDT.getServerPath()
                                            ).save();
                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }

                                    if(isEventRequired){
                                        // The message carries the text "update" and no view.
                                        Events.FragmentUpdateMessage fragmentHintMessage = new Events.FragmentUpdateMessage(getActivity(), "update",null);
                                        GlobalBus.getBus().post(fragmentHintMessage);
                                    }
                                } else {
                                    if(isEventRequired){
                                        Events.FragmentUpdateMessage fragmentHintMessage = new Events.FragmentUpdateMessage(getActivity(), "update",null);
                                        GlobalBus.getBus().post(fragmentHintMessage);
                                    }
                                    // For a non-success code, the user sees the server's own
                                    // message from the matching header.
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception ex){}
                                }
                            }
                        }
                    } else {
                        // A non-2xx HTTP status shows the generic error label instead of any
                        // header message.
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception ex){}
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ServerGDT> call, @NonNull Throwable t) {
                    // Runs when the request itself fails, for example when there is no connection.
                    // It hides the loader and asks the user to check their internet.
                    Logger.e("service_failure " + t.getMessage());
                    try {
                        ((MainActivity) getActivity()).hideLoader();
                    } catch (Exception ex){}
                    try {
                        ((MainActivity) getActivity()).messageSnackBar("" + getLabel().check_your_internet);
                    } catch (Exception ex){}
                }
            });
        }catch (Exception ex){}
    }

    /**
     * Shows the loader and then registers the device under project_index. On a success header for
     * the selected language, it marks the app as registered, stores selectedServer and pushes the
     * ActivationLogin screen.
     */
    protected void callRegisterTempUserService(String project_index, final String selectedServer) {
        try{
            ((MainActivity) getActivity()).initLoader();
        }catch(Exception ex){}

        // The signature covers four values in this order: project index, device ID, device type
        // and device name. The call below sends the same values, with project_index placed before
        // the signature and the device fields after it.
        String[] valuesToBeSigned = {project_index, AppHelper.getDeviceID(getActivity()), AppConstants.DEVICE_TYPE, AppConstants.DEVICE_NAME};
        Call<ProfileGDT> call = RetroClient.registerTempUser().registerTempUser(project_index, AppHelper.getSignature(valuesToBeSigned), AppHelper.getDeviceID(getActivity()), AppConstants.DEVICE_TYPE, AppConstants.DEVICE_NAME);

        Logger.d("service_CodeVerification " + call.request().url());
        call.enqueue(new Callback<ProfileGDT>() {
            @Override
            public void onResponse(@NonNull Call<ProfileGDT> call, @NonNull Response<ProfileGDT> response) {
                // The loader is hidden first, so it is dismissed for every HTTP outcome.
                try {
                    ((MainActivity) getActivity()).hideLoader();
                }catch(Exception ex){}

                if (response.isSuccessful()) {
                    for(int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                        if (response.body().getHeaderDTs().get(i).getLanguageIndex() == (Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID))) {
                            if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                // The registered flag is written before the server is stored, so
                                // it is already true if storing fails and the activity restarts
                                // below.
                                Prefs.putBoolean(AppConstants.IS_REGISTERED_APP, true);

                                try {
                                    Prefs.putString(AppConstants.SELECTED_SERVER, selectedServer);
                                    try {
                                        ((MainActivity) getActivity()).mNavController.pushFragment(ActivationLogin.newInstance(2, getLabel().acess_your_device));
                                    } catch (Exception ex3) {
                                    }
                                } catch (Exception ex) {
                                    // restart the activity when the server can't be stored
                                    try {
                                        // The intent is read before finish() so the restart reuses
                                        // it. The zero transitions around finish and start
                                        // suppress the exit and entry animations.
                                        Intent registrationActivity = requireActivity().getIntent();
                                        getActivity().finish();
                                        getActivity().overridePendingTransition(0, 0);
                                        getActivity().startActivity(registrationActivity);
                                        getActivity().overridePendingTransition(0, 0);
                                    } catch (Exception ex2) {
                                    }
                                }

                                // The confirmation appears after both the navigation path and the
                                // restart path.
                                try {
                                    ((MainActivity) getActivity()).messageSnackBar("" + getLabel().device_has_been_register);
                                }catch (Exception ex) {}
                            } else {
                                // A non-success code shows the message from the matching header,
                                // and no Prefs value is changed.
                                try {
                                    ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                } catch (Exception ex) {}
                            }
                        }
                    }
                } else {
                    // A non-2xx status is logged with the HTTP reason phrase, and the user sees
                    // the generic error label.
                    Log.e("service_error ", "" + response.message());
                    try {
                        ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                    } catch (Exception ex) {}
                }
            }

            @Override
            public void onFailure(@NonNull Call<ProfileGDT> call, @NonNull Throwable t) {
                // On transport failure the loader is hidden, and this call shows the generic error
                // label rather than the connectivity one.
                try {
                    ((MainActivity) getActivity()).hideLoader();
                } catch(Exception ex){}

                Log.e("service_failure ", "" + t.getMessage());

                try {
                    ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                } catch(Exception ex){}
            }
        });
    }

    /**
     * Reads the index of the first stored ProfileDT and sends it with the selected language ID. On
     * success it replaces the stored profile with the returned one. If building the request
     * throws, the outer catch swallows the exception and no request is sent.
     */
    public void getUserProfile(final boolean isRefreshRequired) {
        try {

            UserProfileApi profileAPI = RetroClient.getUserProfile();

            // For a stored profile index of 15 and language 1, the array is ["15", "1"]. Both
            // values are sent as they are and are signed in that order.
            String[] valuesToBeSigned = {
                    "" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                    "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)
            };

            Call<ProfileGDT> call = profileAPI.getData(
                    "" + valuesToBeSigned[0],
                    "" + valuesToBeSigned[1],
                    AppHelper.getSignature(valuesToBeSigned)
            );

            Logger.d("service_profile " + call.request().url());

            call.enqueue(new Callback<ProfileGDT>() {
                @Override
                public void onResponse(@NonNull Call<ProfileGDT> call,@NonNull  Response<ProfileGDT> response) {
                    try {
                        ((MainActivity) getActivity()).hideLoader();
                    } catch (Exception ex){}
                    if (response.isSuccessful()) {
                        try {
                            // A successful status with an empty body skips all processing, so no
                            // message is shown.
                            if (response.body() != null) {
                                for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                                    if (response.body().getHeaderDTs().get(i).getLanguageIndex() == (Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID))) {
                                        if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {

                                            // Deleting before saving leaves the table holding a
                                            // single profile row, with the name trimmed of
                                            // surrounding whitespace.
                                            DataSupport.deleteAll(ProfileDT.class);

                                            Logger.d("Ab__" + response.body().getProfileDT().getName());
                                            new ProfileDT(
                                                    response.body().getProfileDT().getEmail(),
                                                    response.body().getProfileDT().getIndex(),
                                                    response.body().getProfileDT().getName().trim(),
                                                    response.body().getProfileDT().getImage(),
                                                    response.body().getProfileDT().getDesignation(),
                                                    response.body().getProfileDT().getHashPassword()
                                            ).save();
                                        } else {

                                            // A non-success code leaves the stored profile
                                            // untouched and shows the header message.
                                            try {
                                                ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                            } catch (Exception ex){}
                                        }
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            // Any exception from reading the body or saving the row is printed and
                            // otherwise swallowed, so the UI shows no message for it.
                            ex.printStackTrace();
                        }
                    } else {
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception ex){}
                    }
                }

                @Override
                public void onFailure(@NonNull  Call<ProfileGDT> call,@NonNull  Throwable t) {
                    // Transport failure hides the loader and shows the check-internet label.
                    Logger.e("service_failure ", "" + t.getMessage());
                    try {
                        ((MainActivity) getActivity()).hideLoader();
                    } catch (Exception ex){}
                    try {
                        ((MainActivity) getActivity()).messageSnackBar("" + getLabel().check_your_internet);
                    } catch (Exception ex){}
                }
            });
        }catch(Exception ex){}
    }
}
