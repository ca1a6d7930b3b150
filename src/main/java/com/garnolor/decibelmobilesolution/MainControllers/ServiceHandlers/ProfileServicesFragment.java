/*
 * Issues the profile-related web requests for a fragment base class and copies each successful
 * reply into the local LitePal tables that the screens read. Most methods follow one pattern: they
 * take the user index from the first stored ProfileDT row and the chosen language from Prefs, put
 * these with the call's own values into a String array, sign that array with
 * AppHelper.getSignature, and enqueue a Retrofit call. Each reply is judged only by the headers
 * whose language index equals the selected language. For the loading calls, a success code
 * replaces the cached rows and posts an Events.FragmentUpdateMessage on GlobalBus. The personal
 * info and dependent info loaders chain into getProfileDropDown, which refreshes the cached
 * drop-down choices and posts the "4" tag.
 */
package com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers;

import android.util.Log;
import android.view.View;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.CityDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileChangesDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileContactInfoDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDataChangesDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDropDownDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileListDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ScanEmployeeReportFinalDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.CityGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.ContactInfoGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.EmployeeScanReportGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.PersonalInfoGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.ProfileDataChangesGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.ProfileDropDownBodyGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.ProfileDropDownGDT;
import com.garnolor.decibelmobilesolution.DataTypes.PostDTs.EditPersonalInfoDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.ScanEmployeeReportSDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.ProfileType;
import com.garnolor.decibelmobilesolution.PersonalInfo.Fragments.ProfileDataChangesFragment;
import com.garnolor.decibelmobilesolution.ToDo.Fragments.ToDoDetailFragment;
import com.garnolor.decibelmobilesolution.WebServices.CityApi;
import com.garnolor.decibelmobilesolution.WebServices.ContactInfoApi;
import com.garnolor.decibelmobilesolution.WebServices.EditPersonalInfoApi;
import com.garnolor.decibelmobilesolution.WebServices.PersonalInfoApi;
import com.garnolor.decibelmobilesolution.WebServices.ProfileDataChangesApi;
import com.garnolor.decibelmobilesolution.WebServices.ProfileDeleteApi;
import com.garnolor.decibelmobilesolution.WebServices.ProfileDropDownApi;
import com.garnolor.decibelmobilesolution.WebServices.ProfileSendApprovalRejectionApi;
import com.garnolor.decibelmobilesolution.WebServices.RetroClient;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;

import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileServicesFragment extends ActivationServicesFragment {
    /**
     * Loads the personal info list for one menu, caches it per menu index, then chains to the
     * drop-down request. The view is hidden while loading and shown again when the request fails.
     */
    protected void getPersonalInfo(final View view, final int menu_index) {
        // Everything up to the enqueue runs in this try. If the profile lookup, the activity cast
        // or the request building throws, the exception is dropped and no request is sent, so the
        // view may stay hidden.
        try {
            Log.d("my_menu_id", String.valueOf(menu_index));
            // The loader is optional. Any failure to reach it is ignored and loading goes on; for
            // example, a null activity or a host that is not a MainActivity throws when cast or
            // called.
            try {
                ((MainActivity) getActivity()).initLoader();
            } catch (Exception e) {
            }
            // On the success path the view stays GONE. Only the failure-code, non-2xx and network
            // failure branches below make it visible again.
            view.setVisibility(View.GONE);
            PersonalInfoApi apiService = RetroClient.getPersonalInfo();

            // The user index comes from the first cached ProfileDT row. The language index falls
            // back to the default language id when Prefs holds none, and login_type is fixed to
            // "0".
            String index = "" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                    language_index = "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID),
                    login_type = "0", project_index = AppConstants.DASHBOARD_PROJECT_INDEX;
            // The array order matters twice. Its items go to getData by position, and the same
            // array is fed to AppHelper.getSignature, so reordering it changes both the query and
            // the signature.
            String[] parameter = new String[]{index, language_index, login_type, project_index, "" + menu_index};

            Call<PersonalInfoGDT> call = apiService.getData(parameter[0], parameter[1], parameter[2], parameter[3], parameter[4], AppHelper.getSignature(parameter));
            Logger.d("service_profile " + call.request().url());
            // enqueue returns at once and the callbacks run later, possibly after the fragment has
            // lost its activity, which is why each getActivity() use below sits in its own try.
            call.enqueue(new Callback<PersonalInfoGDT>() {
                @Override
                public void onResponse(Call<PersonalInfoGDT> call, Response<PersonalInfoGDT> response) {
                    // Only a 2xx reply is parsed. Any other status skips the body and shows the
                    // generic error label.
                    if (response.isSuccessful()) {
                        // Every header is checked, not just the first, and only those whose
                        // language index equals the current language are acted on. With no
                        // matching header nothing below runs; with two matching headers the work
                        // runs twice.
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                // The header code equal to SUCCESS_CODE is the success test. A 2xx
                                // status alone does not lead to saving.
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {

                                    try {
                                        // Only the rows of this menu are deleted, so each menu
                                        // index keeps its own cached list; for example, loading
                                        // menu 3 leaves the rows of menu 5 untouched.
                                        DataSupport.deleteAll(ProfileListDT.class, "menu_index = ?", "" + menu_index);
                                        for (ProfileListDT profileListDT : response.body().getPersonalInfoDTs().getProfileListDTs()) {
                                            // Each received row is copied into a new ProfileListDT
                                            // with its title trimmed. It is tagged with the
                                            // requested menu_index rather than any value from the
                                            // reply, and the last argument is always 0.
                                            ProfileListDT storedRow = new ProfileListDT(profileListDT.getTitle().trim(), profileListDT.getValue(), profileListDT.getIsEditable(), menu_index, profileListDT.getCall(), profileListDT.getType(), 0);
                                            storedRow.save();
                                        }
                                        // The loader is not hidden here. The drop-down request
                                        // hides it when it ends, and it passes c_id and s as
                                        // empty, so all cached drop-down rows are replaced.
                                        getProfileDropDown(view, "" + menu_index, "", "");

                                        Logger.d("menu_index" + menu_index);
                                    } catch (Exception ex_personalInfo_in_suces) {
                                        // If deleting or saving fails part way, the rows saved so
                                        // far stay in the table, the drop-down request is not
                                        // made, and only the loader is hidden.
                                        ex_personalInfo_in_suces.printStackTrace();
                                        try {
                                            ((MainActivity) getActivity()).hideLoader();
                                        } catch (Exception event_hide_loader_exception) {

                                        }
                                    }
                                } else {
                                    // A matching header with a failure code brings the view back
                                    // and shows that header's own message text.
                                    view.setVisibility(View.VISIBLE);
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                        ((MainActivity) getActivity()).hideLoader();
                                    } catch (Exception ECP) {

                                    }

                                }

                            }
                        }
                    } else {
                        view.setVisibility(View.VISIBLE);
                        try {
                            ((MainActivity) getActivity()).messageSnackBar(getLabel().something_went_wrong + "");
                            ((MainActivity) getActivity()).hideLoader();
                        } catch (Exception ex) {

                        }
                    }
                }

                @Override
                public void onFailure(Call<PersonalInfoGDT> call, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());
                    // On a network failure the loader is hidden and the view shown. An "update"
                    // event carrying this view is then posted on GlobalBus, with no message to the
                    // user.
                    try {
                        ((MainActivity) getActivity()).hideLoader();
                    } catch (Exception ex) {

                    }
                    view.setVisibility(View.VISIBLE);
                    Events.FragmentUpdateMessage event = new Events.FragmentUpdateMessage(getActivity(), "update", view);
                    GlobalBus.getBus().post(event);
                }
            });
        } catch (Exception ex) {

        }
    }

    /**
     * Loads the contact or dependent entries of one menu into ProfileContactInfoDT. When at least
     * one entry is stored it chains to getProfileDropDown; otherwise it posts the "update" event
     * itself. The parameter order differs from getPersonalInfo: project_index comes before
     * login_type here, and the signature follows this order.
     */
    protected void getDependentInfo(final View view, final int menu_index) {

        try {
            // INVISIBLE hides the view but keeps its layout space, unlike the GONE used by
            // getPersonalInfo. This method starts no loader.
            view.setVisibility(View.INVISIBLE);

            ContactInfoApi apiService = RetroClient.getContactInfo();

            String index = "" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                    language_index = "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID),
                    project_index = AppConstants.DASHBOARD_PROJECT_INDEX, login_type = "0";
            String[] parameter = new String[]{index, language_index, project_index, login_type, "" + menu_index};

            Call<ContactInfoGDT> call = apiService.getData(parameter[0], parameter[1], parameter[2], parameter[3], parameter[4], AppHelper.getSignature(parameter));
            Logger.d("service_profile " + call.request().url());
            call.enqueue(new Callback<ContactInfoGDT>() {
                @Override
                public void onResponse(Call<ContactInfoGDT> call, Response<ContactInfoGDT> response) {
                    if (response.isSuccessful()) {
                        for (int k = 0; k < response.body().getHeaderDTs().size(); k++) {
                            if (response.body().getHeaderDTs().get(k).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(k).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                        // The delete has its own try, so a failure to clear the
                                        // old rows of this menu does not stop the new rows from
                                        // being saved.
                                        DataSupport.deleteAll(ProfileContactInfoDT.class, "menu_index = ?", "" + menu_index);
                                    } catch (Exception ex) {

                                    }

                                    try {
                                        // Set as soon as any row is saved. It decides between the
                                        // drop-down chain and a plain update event.
                                        boolean check_index_info = false;
                                        for (ContactInfoGDT.Info recieved_info : response.body().getIndex().getInfos()) {
                                            for (int i = 0; i < recieved_info.getProfileContactInfoDTs().size(); i++) {
                                                // Each row is saved in its own try, so one bad entry
                                                // is skipped and the rest are still stored. The item
                                                // id tag and call values from the reply are kept on
                                                // the stored row.
                                                try {
                                                    ProfileContactInfoDT profileContactInfoDT = new ProfileContactInfoDT(recieved_info.getProfileContactInfoDTs().get(i).getTitle(), recieved_info.getProfileContactInfoDTs().get(i).getValue(), recieved_info.getProfileContactInfoDTs().get(i).getIsEditable(), menu_index, recieved_info.getProfileContactInfoDTs().get(i).getType(), recieved_info.getProfileContactInfoDTs().get(i).getItem_id_tag(), recieved_info.getProfileContactInfoDTs().get(i).getCall());
                                                    profileContactInfoDT.save();
                                                    check_index_info = true;
                                                } catch (Exception e) {

                                                }
                                            }
                                        }
                                        // When rows were stored, the drop-down request finishes
                                        // the load and posts "4". When the reply held no entries,
                                        // or every save failed, "update" is posted at once.
                                        if (check_index_info) {
                                            getProfileDropDown(view, "" + menu_index, "", "");
                                        } else {
                                            Events.FragmentUpdateMessage event = new Events.FragmentUpdateMessage(getActivity(), "update", view);
                                            GlobalBus.getBus().post(event);
                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }

                                } else {
                                    // A failure code only shows the header message. No event is
                                    // posted and the view stays invisible.
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(k).getMessage());
                                    } catch (Exception ex) {

                                    }
                                }
                            }
                        }

                    } else {
                        // A non-2xx status shows the generic error and posts "update", but it
                        // leaves the view invisible, unlike onFailure below.
                        try {
                            ((MainActivity) getActivity()).messageSnackBar(getLabel().something_went_wrong + "");
                            Events.FragmentUpdateMessage event = new Events.FragmentUpdateMessage(getActivity(), "update", view);
                            GlobalBus.getBus().post(event);
                        } catch (Exception ex) {

                        }
                    }
                }

                @Override
                public void onFailure(Call<ContactInfoGDT> call, Throwable t) {
                    Logger.e("service_failure ", "" + t.getCause());
                    // On a network failure the view is shown again, the internet label appears,
                    // and "update" is posted.
                    view.setVisibility(View.VISIBLE);
                    try {
                        ((MainActivity) getActivity()).messageSnackBar(getLabel().check_your_internet + "");
                    } catch (Exception ex) {

                    }
                    Events.FragmentUpdateMessage event = new Events.FragmentUpdateMessage(getActivity(), "update", view);
                    GlobalBus.getBus().post(event);
                }
            });
        } catch (Exception ex) {

        }
    }

    /**
     * Asks the server to delete one entry, named by DIndex, from the given menu. Nothing in the
     * local cache is changed and no event is posted, so the outcome reaches the user only as a
     * snackbar.
     */
    public void getDeleteInfo(final String menu_index, final String DIndex) {

        try {
            ProfileDeleteApi apiService = RetroClient.deleteProfile();

            String index = "" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                    project_index = AppConstants.DASHBOARD_PROJECT_INDEX;
            // menu_index is the first argument of the method but goes last in the array. The array
            // order, not the argument order, sets both the query and the signature.
            String[] parameter = new String[]{index, project_index, DIndex, menu_index};

            Call<HeaderGDT> call = apiService.getData(parameter[0], parameter[1], parameter[2], parameter[3], AppHelper.getSignature(parameter));
            Logger.d("service_profile " + call.request().url());
            call.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                    if (response.isSuccessful()) {
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                // The success and failure codes lead to the same action: the
                                // matching header's message is shown either way.
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception ex) {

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
                            ((MainActivity) getActivity()).messageSnackBar(getLabel().something_went_wrong + "");
                        } catch (Exception ex) {

                        }
                    }
                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());
                    try {
                        ((MainActivity) getActivity()).messageSnackBar(getLabel().check_your_internet + "");
                    } catch (Exception ex) {

                    }
                }
            });
        } catch (Exception ex) {

        }
    }

    /**
     * Posts edited personal data as one pipe-separated string in the request body. The loader is
     * started outside any inner try, so if it fails the outer catch drops the call entirely. On a
     * success code the current fragment is popped.
     */
    protected void EditPersonalInfo(final View view, String... string) {
        try {
            ((MainActivity) getActivity()).initLoader();
            EditPersonalInfoApi apiService = RetroClient.editPersonalInfo();
            String parameters = "";
            // Each value is followed by a pipe, including the last; for example, ("a", "b") gives
            // "a|b|". With no values the string is empty.
            for (String parameter : string) parameters += parameter + "|";
            Logger.w("requested_parameter " + parameters);

            // The signature is computed from the user index alone, not from the edited values, and
            // is appended right after the last pipe. So "a|b|" becomes "a|b|" followed by the
            // signature.
            parameters = parameters + AppHelper.getSignature("" + DataSupport.findFirst(ProfileDT.class).getIndex());

            EditPersonalInfoDT body = new EditPersonalInfoDT(parameters);

            Call<HeaderGDT> call = apiService.getData(body);
            Logger.d("service_profile " + call.request().url());
            call.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                    if (response.isSuccessful()) {
                        // The loader is hidden as soon as a 2xx reply arrives, before any header
                        // is read, so it is off for both codes.
                        try {
                            ((MainActivity) getActivity()).hideLoader();
                        } catch (Exception ex) {

                        }
                        try {
                            // The whole header loop shares one try. An exception while reading the
                            // body ends handling with no message shown.
                            for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                                if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                    if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                        // The message is shown before the fragment is popped. If
                                        // the snackbar call throws, the pop is skipped too.
                                        try {
                                            ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                            ((MainActivity) getActivity()).mNavController.popFragment();
                                        } catch (Exception ex) {

                                        }
                                    } else {
                                        try {
                                            ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                        } catch (Exception e) {

                                        }
                                    }

                                }
                            }
                        } catch (Exception ex) {
                        }
                    } else {
                        // A non-2xx status shows the generic message and hides the loader. The
                        // view is left as it is.
                        try {
                            ((MainActivity) getActivity()).messageSnackBar(getLabel().something_went_wrong + "");
                            ((MainActivity) getActivity()).hideLoader();
                        } catch (Exception ex) {

                        }
                    }
                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());
                    // A network failure is the only case where this method touches the view: it
                    // makes it visible, then shows the internet message, hides the loader and
                    // posts "update".
                    view.setVisibility(View.VISIBLE);
                    try {
                        ((MainActivity) getActivity()).messageSnackBar(getLabel().check_your_internet + "");
                        ((MainActivity) getActivity()).hideLoader();
                    } catch (Exception ex) {

                    }
                    Events.FragmentUpdateMessage event = new Events.FragmentUpdateMessage(getActivity(), "update", view);
                    GlobalBus.getBus().post(event);
                }
            });
        } catch (Exception ex) {

        }
    }

    /**
     * Loads the choice lists for profile drop-downs and caches them as ProfileDropDownDT rows,
     * typed by each body's call value. A matching header of either code, a non-2xx status and a
     * network failure each post the "4" event with the given view.
     */
    protected void getProfileDropDown(final View view, String s_id, String c_id, String s) {

        try {
            // A parent id of "0" is sent as an empty string; any other value, including "", is
            // sent unchanged. s must not be null, because equalsIgnoreCase is called on it; a null
            // s ends in the outer catch with no request sent.
            String parentIdToSend = s.equalsIgnoreCase("0") ? "" : s;

            ProfileDropDownApi apiService = RetroClient.getProfileDropDown();
            String index = "" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                    project_index = "" + AppConstants.DASHBOARD_PROJECT_INDEX,
                    language_index = "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID);

            // Six values go out in this order, with c_id and the mapped parent id last, and the
            // signature covers all six.
            String[] parameter = new String[]{index, language_index, project_index, s_id, c_id, parentIdToSend};

            Call<ProfileDropDownGDT> call = apiService.getData(parameter[0], parameter[1], parameter[2], parameter[3], parameter[4], parameter[5], AppHelper.getSignature(parameter));
            Logger.d("service_ProfileDropDown " + call.request().url());
            call.enqueue(new Callback<ProfileDropDownGDT>() {
                @Override
                public void onResponse(Call<ProfileDropDownGDT> call, Response<ProfileDropDownGDT> response) {
                    if (response.isSuccessful()) {
                        // The loader is hidden before the header is read. When this runs as the
                        // chain from getPersonalInfo, this ends the loader that method started.
                        try {
                            ((MainActivity) getActivity()).hideLoader();
                        } catch (Exception ex) {

                        }
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                // Any parent id other than "0", such as the "" passed by the
                                // profile loaders, clears every cached drop-down row first, so the
                                // lists saved below fully replace the old ones.
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    // a "0" parent id clears only the cached qualification entries
                                    if (!s.equalsIgnoreCase("0")) DataSupport.deleteAll(ProfileDropDownDT.class);
                                    else DataSupport.deleteAll(ProfileDropDownDT.class, "itemType = ? ", ProfileType.Qualification.toString());
                                    for (ProfileDropDownBodyGDT profileDropDownBody_dt : response.body().getProfileDropDownBodyListGDT().getProfileDropDownBodyGDTs()) {
                                        // With an empty c_id, every body's items are saved. With a
                                        // non-empty c_id, only bodies whose call is BankBranch or
                                        // Qualification (ignoring case) are saved. So when s is
                                        // not "0", only those two lists remain cached afterwards.
                                        if (c_id.isEmpty()) {
                                            for (ProfileDropDownDT profileDropDown_dt : profileDropDownBody_dt.getProfileDropDownDTs()) {
                                                // Each stored row takes its body's call value as its
                                                // type, so rows from all bodies share one table and
                                                // are told apart by that value.
                                                ProfileDropDownDT storedDropDown = new ProfileDropDownDT(profileDropDown_dt.getItemIndex(), profileDropDownBody_dt.getCall(), profileDropDown_dt.getItemValue());
                                                storedDropDown.save();
                                            }
                                        } else {
                                            if (profileDropDownBody_dt.getCall().equalsIgnoreCase(ProfileType.BankBranch.toString()) || profileDropDownBody_dt.getCall().equalsIgnoreCase(ProfileType.Qualification.toString())) {
                                                for (ProfileDropDownDT profileDropDown_dt : profileDropDownBody_dt.getProfileDropDownDTs()) {
                                                    ProfileDropDownDT storedDropDown = new ProfileDropDownDT(profileDropDown_dt.getItemIndex(), profileDropDownBody_dt.getCall(), profileDropDown_dt.getItemValue());
                                                    storedDropDown.save();
                                                }
                                            }
                                        }

                                    }
                                    // The "4" tag is posted after saving. The failure-code branch
                                    // posts the same tag without touching the cache.
                                    Events.FragmentUpdateMessage event = new Events.FragmentUpdateMessage(getActivity(), "4", view);
                                    GlobalBus.getBus().post(event);

                                } else {
                                    Events.FragmentUpdateMessage event = new Events.FragmentUpdateMessage(getActivity(), "4", view);
                                    GlobalBus.getBus().post(event);
                                }

                            }

                        }
                        Logger.d("menu_indexgetProfileDropDown");
                    } else {
                        // A non-2xx status posts "4" and hides the loader without showing any
                        // message.
                        Events.FragmentUpdateMessage event = new Events.FragmentUpdateMessage(getActivity(), "4", view);
                        GlobalBus.getBus().post(event);
                        try {
                            ((MainActivity) getActivity()).hideLoader();
                        } catch (Exception ex) {

                        }
                    }
                }

                @Override
                public void onFailure(Call<ProfileDropDownGDT> call, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());
                    // A network failure posts "4" first, then shows the internet message and hides
                    // the loader.
                    Events.FragmentUpdateMessage event = new Events.FragmentUpdateMessage(getActivity(), "4", view);
                    GlobalBus.getBus().post(event);
                    try {
                        ((MainActivity) getActivity()).messageSnackBar(getLabel().check_your_internet + "");
                        ((MainActivity) getActivity()).hideLoader();
                    } catch (Exception ex) {

                    }
                }
            });
        } catch (Exception ex) {

        }
    }

    /**
     * Fetches the cities of one country, replaces the whole CityDT table and posts the "3" tag.
     * Unlike the other loaders, this one leaves the view GONE after a non-2xx status or a network
     * failure, and makes it visible as soon as any 2xx reply arrives.
     */
    public void getCities(final View view, final String country_index) {
        try {
            // The loader and the hiding share one try. If the loader throws, the view is not
            // hidden, but the request still goes out.
            try {
                ((MainActivity) getActivity()).initLoader();
                Logger.d("clicked1");
                view.setVisibility(View.GONE);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            CityApi apiService = RetroClient.getCityByCountry();
            String index = "" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                    project_index = "" + AppConstants.DASHBOARD_PROJECT_INDEX;
            Logger.d("clicked2");
            // Three values are sent and signed: user index, project index and the country index.
            String[] parameter = new String[]{index, project_index, country_index};

            Call<CityGDT> call = apiService.getData(parameter[0], parameter[1], parameter[2], AppHelper.getSignature(parameter));
            Logger.d("service_ProfileDropDown " + call.request().url());
            call.enqueue(new Callback<CityGDT>() {
                @Override
                public void onResponse(Call<CityGDT> call, Response<CityGDT> response) {
                    if (response.isSuccessful()) {
                        try {
                            ((MainActivity) getActivity()).hideLoader();
                            view.setVisibility(View.VISIBLE);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    Logger.d("clicked3");
                                    // All cities are deleted, not just those of this country, so
                                    // after a success the table holds only this reply's cities.
                                    DataSupport.deleteAll(CityDT.class);
                                    for (CityDT dt : response.body().getCityDTs()) {
                                        CityDT storedCity = new CityDT(dt.getCityIndex(), dt.getCityName());
                                        storedCity.save();
                                    }
                                    try {
                                        // The "3" tag, not "update", marks a finished city load.
                                        Events.FragmentUpdateMessage event = new Events.FragmentUpdateMessage(getActivity(), "3", view);
                                        GlobalBus.getBus().post(event);
                                    } catch (Exception ex) {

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
                        // A non-2xx status keeps the view GONE and posts "update" before showing
                        // the generic message and hiding the loader.
                        try {
                            view.setVisibility(View.GONE);
                            Events.FragmentUpdateMessage event = new Events.FragmentUpdateMessage(getActivity(), "update", view);
                            GlobalBus.getBus().post(event);
                        } catch (Exception ex) {

                        }
                        try {
                            ((MainActivity) getActivity()).messageSnackBar(getLabel().something_went_wrong + "");
                            ((MainActivity) getActivity()).hideLoader();
                        } catch (Exception ex) {

                        }
                    }
                }

                @Override
                public void onFailure(Call<CityGDT> call, Throwable t) {
                    // A network failure hides the loader, keeps the view GONE and posts "update";
                    // the internet message is shown in a separate try so it appears even if the
                    // first block throws.
                    try {
                        ((MainActivity) getActivity()).hideLoader();
                        view.setVisibility(View.GONE);
                        Logger.e("service_failure ", "" + t.getMessage());
                        Events.FragmentUpdateMessage event = new Events.FragmentUpdateMessage(getActivity(), "update", view);
                        GlobalBus.getBus().post(event);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {

                        ((MainActivity) getActivity()).messageSnackBar(getLabel().check_your_internet + "");

                    } catch (Exception ex) {

                    }
                }
            });
        } catch (Exception ex) {

        }
    }

    /**
     * Loads the profile change requests for flag_status into ProfileDataChangesDT, replacing every
     * row, then posts "update". The view is hidden while loading and shown again only on a network
     * failure.
     */
    public void getProfileChanges(final View view, final String flag_status) {
        try {
            view.setVisibility(View.GONE);

            ProfileDataChangesApi apiService = RetroClient.getProfileDataChanges();
            String index = "" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                    project_index = "" + AppConstants.DASHBOARD_PROJECT_INDEX;
            // flag_status sits between the user index and the project index, and the signature
            // covers that order.
            String[] parameter = new String[]{index, "" + flag_status, project_index};

            Call<ProfileDataChangesGDT> call = apiService.getData(parameter[0], parameter[1], parameter[2], AppHelper.getSignature(parameter));
            Logger.d("service_profile " + call.request().url());
            call.enqueue(new Callback<ProfileDataChangesGDT>() {
                @Override
                public void onResponse(Call<ProfileDataChangesGDT> call, Response<ProfileDataChangesGDT> response) {
                    if (response.isSuccessful()) {
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                        // Clearing and saving share one try. On an exception the
                                        // rows saved so far stay, and "update" is still posted
                                        // because it sits outside the try.
                                        DataSupport.deleteAll(ProfileDataChangesDT.class);
                                        for (ProfileDataChangesDT dt : response.body().getProfileDataChangesDTS()) {
                                            ProfileDataChangesDT storedChange = new ProfileDataChangesDT(dt.getEmployeeIndex(), dt.getEmployeeName(), dt.getEnteredBy(), dt.getEnteredOn(), dt.getSsindex(), dt.getStatus(), dt.getUpdateOn());
                                            storedChange.save();
                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    Events.FragmentUpdateMessage event = new Events.FragmentUpdateMessage(getActivity(), "update", view);
                                    GlobalBus.getBus().post(event);
                                } else {
                                    // A failure code, like a non-2xx status below, only shows a
                                    // message. No event is posted and the view stays GONE.
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception ex) {

                                    }
                                }

                            }
                        }

                    } else {
                        try {
                            ((MainActivity) getActivity()).messageSnackBar(getLabel().something_went_wrong + "");
                        } catch (Exception ex) {

                        }
                    }
                }

                @Override
                public void onFailure(Call<ProfileDataChangesGDT> call, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());
                    view.setVisibility(View.VISIBLE);
                    try {
                        ((MainActivity) getActivity()).messageSnackBar(getLabel().check_your_internet + "");
                    } catch (Exception ex) {

                    }
                    Events.FragmentUpdateMessage event = new Events.FragmentUpdateMessage(getActivity(), "update", view);
                    GlobalBus.getBus().post(event);
                }
            });
        } catch (Exception ex) {

        }
    }

    public void sendForApproval(View view, final String flagCurrent, final String flagNew, final String ssIndex) {

        try {
            try {
                ((MainActivity) getActivity()).initLoader();
            } catch (Exception ex) {
                // no loader available, hide the view instead
                view.setVisibility(View.INVISIBLE);
            }
            ProfileSendApprovalRejectionApi apiService = RetroClient.sendForApprovalAndRejection();
            String index = "" + DataSupport.findFirst(ProfileDT.class).getIndex();
            String project_index = AppConstants.DASHBOARD_PROJECT_INDEX;
            // Five values go out in this order, and the signature is built from the same array.
            String[] parameter = new String[]{index, project_index, flagCurrent, flagNew, ssIndex};

            Call<HeaderGDT> call = apiService.getData(parameter[0], parameter[1], parameter[2], parameter[3], parameter[4], AppHelper.getSignature(parameter));
            Logger.d("service_profile " + call.request().url());
            call.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                    if (response.isSuccessful()) {
                        try {
                            ((MainActivity) getActivity()).hideLoader();
                        } catch (Exception ex) {

                        }
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    // The delete, the message and the pop share one try, so if the
                                    // delete throws, the message and the pop are both skipped.
                                    try {
                                        DataSupport.deleteAll(ProfileChangesDT.class);
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                        ((MainActivity) getActivity()).mNavController.popFragment();
                                    } catch (Exception ex) {

                                        ex.printStackTrace();
                                    }
                                    // The two reloads go through static fragment references, each
                                    // in its own try, so a missing or failing screen does not stop
                                    // the other from reloading. They run after the pop.
                                    try {
                                        ToDoDetailFragment.fragment.load();
                                    } catch (Exception ex) {
                                    }
                                    try {
                                        ProfileDataChangesFragment.fragment.load();
                                    } catch (Exception ex) {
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
                            ((MainActivity) getActivity()).messageSnackBar(getLabel().something_went_wrong + "");
                            ((MainActivity) getActivity()).hideLoader();
                        } catch (Exception ex) {

                        }
                    }
                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());
                    try {
                        ((MainActivity) getActivity()).messageSnackBar(getLabel().check_your_internet + "");
                        ((MainActivity) getActivity()).hideLoader();
                    } catch (Exception ex) {

                    }
                    // This failure event carries a null view rather than the view passed in.
                    Events.FragmentUpdateMessage event = new Events.FragmentUpdateMessage(getActivity(), "update", null);
                    GlobalBus.getBus().post(event);
                }
            });
        } catch (Exception ex) {

        }
    }

    /**
     * Loads the scan report of the employee given by index, which is passed in here rather than
     * read from ProfileDT. The report is stored as a fixed list of ScanEmployeeReportFinalDT rows,
     * and "update" is posted.
     */
    protected void callBenefitsPFScanEmployeeReport(final View view,String index , String clientIndex) {
        try {

            // Hiding has its own try, so the request is still sent even if the view call throws.
            view.setVisibility(View.GONE);
        } catch (Exception ex) {

        }
        try {

            String language_index = "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID);
            String project_index = AppConstants.DASHBOARD_PROJECT_INDEX;

            // Only three values are sent and signed: the given index, the language and the
            // project.
            String[] parameter = new String[]{"" + index, language_index, project_index};

            Call<EmployeeScanReportGDT> call = RetroClient.getScanEmployeeReport().getData(parameter[0], parameter[1], parameter[2], AppHelper.getSignature(parameter));
            Logger.d("service_scan_report " + call.request().url());
            call.enqueue(new Callback<EmployeeScanReportGDT>() {
                @Override
                public void onResponse(Call<EmployeeScanReportGDT> call, Response<EmployeeScanReportGDT> response) {

                    if (response.isSuccessful()) {

                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {

                                        // The table is cleared first, so it holds only the last
                                        // employee loaded.
                                        DataSupport.deleteAll(ScanEmployeeReportFinalDT.class);
                                        ScanEmployeeReportSDT scanEmployeeReport = new ScanEmployeeReportSDT();

                                            scanEmployeeReport = response.body().getScanEmployeeReportSDTS();
                                            // The first row carries the photo document, the
                                            // employee name and the employee id, with an empty
                                            // label and an empty fourth field.
                                            ScanEmployeeReportFinalDT photoAndNameRow = new ScanEmployeeReportFinalDT(scanEmployeeReport.getScanEmployeePicDT().getDocument(), "", scanEmployeeReport.getScanEmployeeReportDT().getEmployeeName(), "", scanEmployeeReport.getScanEmployeeReportDT().getEmpId());
                                            photoAndNameRow.save();
                                            // Each further row has an empty photo, a label ending
                                            // in a space, one value and two empty trailing fields.
                                            // Eleven labelled rows follow the first, twelve rows
                                            // in all. A failure part way leaves the earlier rows
                                            // saved, and the event below is posted anyway.
                                            ScanEmployeeReportFinalDT emailRow = new ScanEmployeeReportFinalDT("", "Email ", scanEmployeeReport.getScanEmployeeReportDT().getEmail(), "", "");
                                            emailRow.save();
                                            ScanEmployeeReportFinalDT departmentRow = new ScanEmployeeReportFinalDT("", "Department ", scanEmployeeReport.getScanEmployeeReportDT().getDepartmentName(), "", "");
                                            departmentRow.save();
                                            ScanEmployeeReportFinalDT designationRow = new ScanEmployeeReportFinalDT("", "Designation ", scanEmployeeReport.getScanEmployeeReportDT().getDesignation(), "", "");
                                            designationRow.save();
                                            ScanEmployeeReportFinalDT unitRow = new ScanEmployeeReportFinalDT("", "Unit ", scanEmployeeReport.getScanEmployeeReportDT().getUnit(), "", "");
                                            unitRow.save();
                                            ScanEmployeeReportFinalDT employmentTypeRow = new ScanEmployeeReportFinalDT("", "Employment Type ", scanEmployeeReport.getScanEmployeeReportDT().getEmploymentType(), "", "");
                                            employmentTypeRow.save();
                                            ScanEmployeeReportFinalDT serviceStatusRow = new ScanEmployeeReportFinalDT("", "Service Status ", scanEmployeeReport.getScanEmployeeReportDT().getServiceStatus(), "", "");
                                            serviceStatusRow.save();
                                            ScanEmployeeReportFinalDT gradeRow = new ScanEmployeeReportFinalDT("", "Grade ", scanEmployeeReport.getScanEmployeeReportDT().getGrade(), "", "");
                                            gradeRow.save();
                                            ScanEmployeeReportFinalDT lineManagerRow = new ScanEmployeeReportFinalDT("", "Line Manager ", scanEmployeeReport.getScanEmployeeReportDT().getLMName(), "", "");
                                            lineManagerRow.save();
                                            ScanEmployeeReportFinalDT nicRow = new ScanEmployeeReportFinalDT("", "NIC ", scanEmployeeReport.getScanEmployeeReportDT().getNewNIC(), "", "");
                                            nicRow.save();
                                            ScanEmployeeReportFinalDT dateOfJoiningRow = new ScanEmployeeReportFinalDT("", "Date Of Joining ", scanEmployeeReport.getScanEmployeeReportDT().getDOJ(), "", "");
                                            dateOfJoiningRow.save();
                                            ScanEmployeeReportFinalDT serviceConfirmationDateRow = new ScanEmployeeReportFinalDT("", "Service Confirmation Date ", scanEmployeeReport.getScanEmployeeReportDT().getServiceConfirmationDate(), "", "");
                                            serviceConfirmationDateRow.save();

                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }

                                    Events.FragmentUpdateMessage event = new Events.FragmentUpdateMessage(getActivity(), "update", view);
                                    GlobalBus.getBus().post(event);
                                } else {
                                    // A failure code only shows the header message. The view stays
                                    // GONE and no event is posted.
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception ex) {

                                    }
                                }


                            }
                        }

                    } else {
                        // A non-2xx status shows the generic message only. The view stays GONE
                        // until a later call changes it.
                        try {
                            ((MainActivity) getActivity()).messageSnackBar(getLabel().something_went_wrong + "");
                        } catch (Exception ex) {

                        }


                    }
                }

                @Override
                public void onFailure(Call<EmployeeScanReportGDT> call, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());
                    view.setVisibility(View.VISIBLE);
                    try {

                        ((MainActivity) getActivity()).messageSnackBar(getLabel().check_your_internet + "");

                    } catch (Exception ex) {

                    }
                    Events.FragmentUpdateMessage event = new Events.FragmentUpdateMessage(getActivity(), "update", view);
                    GlobalBus.getBus().post(event);
                }
            });
        } catch (Exception ex) {

        }
    }
}
