/*
 * Issues the Retrofit requests behind notifications, to-do lists, the side menu, profile, rights,
 * surveys, labels, geofences and tracked locations, and caches the results in LitePal tables. Most
 * methods read the user index from the first stored ProfileDT row and the language id from Prefs.
 * They send these values with their own arguments and sign the same values, in the same order,
 * with AppHelper.getSignature. Each callback acts on the response header whose language index
 * matches the stored language. On the success code it typically rebuilds a table, and screen loads
 * post an Events.FragmentUpdateMessage carrying the view on GlobalBus. A ProfileDT row must exist
 * before most requests can be built; getUserProfile rewrites it, and methods also feed each other
 * through tables, as postSurvey reads the survey status that getSurveyDetail stored.
 */
package com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.AppModeDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ExpenseClaimAttachmentDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.FencingDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.LabelDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.NotificationCounterDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.NotificationDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.NotificationHistoryDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileChangesDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.RightsDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.SideMenuClassDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.SideMenuDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.SurveyDetailEmpResponseDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.SurveyDetailGetSurveyAnswerDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.SurveyDetailInfoDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.SurveyDetailQuestionDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ToDoDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TodoDetailDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TodoDetailInfoDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TodoNewDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.UserLocationDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.AppModeGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.FencingGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.LabelGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.NotificationCounterGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.NotificationGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.NotificationHistoryGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.ProfileGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.RightsGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.SideMenuGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.SurveyDetailGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.ToDoGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.TodoDetailGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.TodoNewGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.TodoProfileImageGDT;
import com.garnolor.decibelmobilesolution.DataTypes.PostDTs.EditPersonalInfoDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.SurveyUserAnswerDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.ToDoProfileImageDT;
import com.garnolor.decibelmobilesolution.Home.Fragments.HomeFragment;
import com.garnolor.decibelmobilesolution.Home.Fragments.NewHomeFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.PersonalInfo.Fragments.ProfileDataChangesFragment;
import com.garnolor.decibelmobilesolution.ToDo.Fragments.ToDoDetailExpenseFragment;
import com.garnolor.decibelmobilesolution.ToDo.Fragments.ToDoNewFragment;
import com.garnolor.decibelmobilesolution.WebServices.AcceptAndRejectNotificationApi;
import com.garnolor.decibelmobilesolution.WebServices.AppModeApi;
import com.garnolor.decibelmobilesolution.WebServices.DeleteNotificationApi;
import com.garnolor.decibelmobilesolution.WebServices.ExpenseClaimFromBatchApi;
import com.garnolor.decibelmobilesolution.WebServices.NotificationCounterApi;
import com.garnolor.decibelmobilesolution.WebServices.NotificationHistoryApi;
import com.garnolor.decibelmobilesolution.WebServices.PostLocationTrackingInfoApi;
import com.garnolor.decibelmobilesolution.WebServices.PostSurveyApi;
import com.garnolor.decibelmobilesolution.WebServices.ProfileSendApprovalRejectionApi;
import com.garnolor.decibelmobilesolution.WebServices.RetroClient;
import com.garnolor.decibelmobilesolution.WebServices.RightsApi;
import com.garnolor.decibelmobilesolution.WebServices.SideMenuApi;
import com.garnolor.decibelmobilesolution.WebServices.SurveyApi;
import com.garnolor.decibelmobilesolution.WebServices.ToDoAttendanceApi;
import com.garnolor.decibelmobilesolution.WebServices.ToDoDataApprovedApi;
import com.garnolor.decibelmobilesolution.WebServices.ToDoDataVerificationApi;
import com.garnolor.decibelmobilesolution.WebServices.ToDoExpenseApi;
import com.garnolor.decibelmobilesolution.WebServices.ToDoLeaveApi;
import com.garnolor.decibelmobilesolution.WebServices.ToDoProfileImageApi;
import com.garnolor.decibelmobilesolution.WebServices.TodoDetailApi;
import com.garnolor.decibelmobilesolution.WebServices.UpdateProfileImageApi;
import com.garnolor.decibelmobilesolution.WebServices.UserProfileApi;
import com.garnolor.decibelmobilesolution.WebServices.ViewNotificationApi;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationServicesFragment extends ProfileServicesFragment {

    /**
     * Loads notifications into NotificationDT. The passed view is hidden while the request runs.
     * On a success code the table is rebuilt and the view travels in the update event. On a
     * network failure the view is shown again before the same event is posted. A null view is
     * tolerated: the visibility calls are wrapped and the events are skipped, so the table is
     * refreshed without any screen signal.
     */
    public void getNotifications(final View view) {
        try {
            // Wrapped so that a null view doesn't stop the request. Only onFailure makes the view
            // visible again; the success path leaves visibility unchanged and hands the view to
            // the update event.
            view.setVisibility(View.GONE);
        } catch (Exception e) {
        }
        try {
            // The three query values are passed again, in the same order, to getSignature; editing
            // one list without the other makes the signed values differ from the sent ones. If no
            // ProfileDT row is stored, findFirst returns null and getIndex() throws here. The
            // outer catch then ends the method before anything is enqueued, and the view stays
            // hidden.
            Call<NotificationGDT> gdtCall =
                    RetroClient.getNotifications().getData("" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                            "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID),
                            "" + AppConstants.DASHBOARD_PROJECT_INDEX,
                            AppHelper.getSignature("" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                                    "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID),
                                    "" + AppConstants.DASHBOARD_PROJECT_INDEX));

            // Logs the full URL, query values included, at debug level; Call.request() builds the
            // request without sending it.
            Logger.d("service_profile " + gdtCall.request().url());

            // enqueue sends asynchronously and returns at once, so getNotifications finishes
            // before either callback runs. getActivity() is read again inside the callbacks, when
            // the fragment may no longer be attached and the value may be null.
            gdtCall.enqueue(new Callback<NotificationGDT>() {
                @Override
                public void onResponse(Call<NotificationGDT> call, Response<NotificationGDT> response) {
                    // If Response is Success
                    if (response.isSuccessful()) {
                        // Only a header whose language index equals the stored language id is
                        // acted on. If no header matches, nothing is stored, no message is shown,
                        // no event is posted and the view stays hidden.
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                        // The old rows are removed inside the same try that saves
                                        // the new ones. If parsing or trimming throws partway, the
                                        // rows saved up to that point remain and the rest of the
                                        // response is dropped.
                                        DataSupport.deleteAll(NotificationDT.class);
                                        for (NotificationDT data : response.body().getNotificationDTs()) {
                                            // Keeps only entries whose numeric type is above 10:
                                            // type "11" is stored, while "10" and "4" are dropped.
                                            // A type that isn't an integer throws
                                            // NumberFormatException, which ends the whole loop.
                                            // With types "12", "abc", "15", only the "12" entry is
                                            // saved.
                                            if (Integer.parseInt(data.getType()) > 10) {
                                                // Saves a fresh row instead of the deserialized
                                                // object, trimming title, remarks and requestor
                                                // name. A null in any of those three throws and ends
                                                // the loop, just as a bad type does.
                                                new NotificationDT(data.getNotification_id(), data.getDescription(), data.getTitle().trim(), data.getDatesent(), data.getRemarks().trim(), data.getType(), data.getRequestorName().trim(), data.getRequestorImageUrl()).save();
                                            }
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // Posted after the table is written, so a receiver that reads
                                    // NotificationDT sees the new rows. It is also posted when the
                                    // loop above stopped early, with only the rows saved up to
                                    // that point.
                                    if (view != null) {
                                        Events.FragmentUpdateMessage updateMessage;
                                        // getActivity() is read when the response arrives; if the
                                        // fragment has been detached, the event carries a null
                                        // activity.
                                        updateMessage = new Events.FragmentUpdateMessage(getActivity(), "update", view);
                                        GlobalBus.getBus().post(updateMessage);
                                    }

                                } else {
                                    // A non-success code shows the header's own message and leaves
                                    // the table untouched. No update event is sent, so the view
                                    // stays hidden.
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    } else {
                        // If no response return
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<NotificationGDT> call, Throwable t) {
                    // Reached on transport errors and on response conversion errors. The view is
                    // shown again, the connectivity label appears in a snackbar, and the update
                    // event is still posted, so the receiver runs even though nothing new was
                    // stored.
                    Logger.e("service_failure ", "" + t.getMessage());
                    try {
                        view.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }
                    try {
                        ((MainActivity) getActivity()).messageSnackBar("" + getLabel().check_your_internet);
                    } catch (Exception e) {
                    }
                    if (view != null) {
                        Events.FragmentUpdateMessage updateMessage;
                        updateMessage = new Events.FragmentUpdateMessage(getActivity(), "update", view);
                        GlobalBus.getBus().post(updateMessage);
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    public void getToDoAttendance(final View view) {
        try {
            view.setVisibility(View.GONE);
        } catch (Exception e) {
        }
        try {
            ToDoAttendanceApi toDoAttendanceApi = RetroClient.getToDoAttendance();
            // A single array feeds both the request and the signature, which keeps the signed
            // values and their order identical to the sent ones: user index first, language id
            // second.
            String[] valuesToBeSigned = {"" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                    "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)
            };
            Call<ToDoGDT> gdtCall =
                    toDoAttendanceApi.getData("" + valuesToBeSigned[0], "" + valuesToBeSigned[1], AppHelper.getSignature(valuesToBeSigned));

            Logger.d("service_toDoAttendance " + gdtCall.request().url());


            gdtCall.enqueue(new Callback<ToDoGDT>() {
                @Override
                public void onResponse(Call<ToDoGDT> call, Response<ToDoGDT> response) {
                    // If Response is Success
                    if (response.isSuccessful()) {
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                        // Runs only after a success code in the stored language. A
                                        // failed or non-success response leaves the previous to-do
                                        // list in place.
                                        DataSupport.deleteAll(ToDoDT.class);
                                        for (ToDoDT data : response.body().getToDoDTs()) {
                                            // Unlike NotificationDT, this loop applies no type
                                            // filter. Each entry is stored with its title, remarks
                                            // and requestor name trimmed and its allowed balance
                                            // carried over, unless one of the trimmed fields is
                                            // null and throws.
                                            new ToDoDT(data.getNotification_id(), data.getDescription(), data.getTitle().trim(), data.getDatesent(), data.getRemarks().trim(), data.getType(), data.getRequestorName().trim(), data.getRequestorImageUrl(), data.getAllowedBalance()).save();
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (view != null) {
                                        Events.FragmentUpdateMessage updateMessage;
                                        updateMessage = new Events.FragmentUpdateMessage(getActivity(), "update", view);
                                        GlobalBus.getBus().post(updateMessage);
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
                        // If no response return
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }


                @Override
                public void onFailure(Call<ToDoGDT> call, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());
                    try {
                        view.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }
                    try {
                        ((MainActivity) getActivity()).messageSnackBar("" + getLabel().check_your_internet);
                    } catch (Exception e) {
                    }
                    if (view != null) {
                        Events.FragmentUpdateMessage updateMessage;
                        updateMessage = new Events.FragmentUpdateMessage(getActivity(), "update", view);
                        GlobalBus.getBus().post(updateMessage);
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    public void getToDoLeave(final View view) {
        try {
            view.setVisibility(View.GONE);
        } catch (Exception e) {
        }
        try {
            ToDoLeaveApi toDoLeaveApi = RetroClient.getToDoLeave();
            String[] valuesToBeSigned = {"" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                    "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)
            };
            Call<ToDoGDT> gdtCall =
                    toDoLeaveApi.getData("" + valuesToBeSigned[0], "" + valuesToBeSigned[1], AppHelper.getSignature(valuesToBeSigned));

            Logger.d("service_toDoAttendance " + gdtCall.request().url());


            gdtCall.enqueue(new Callback<ToDoGDT>() {
                @Override
                public void onResponse(Call<ToDoGDT> call, Response<ToDoGDT> response) {
                    // If Response is Success
                    if (response.isSuccessful()) {
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                        // Clears rows that any of the other four to-do loaders may
                                        // have written, not just earlier leave rows.
                                        DataSupport.deleteAll(ToDoDT.class);
                                        for (ToDoDT data : response.body().getToDoDTs()) {
                                            new ToDoDT(data.getNotification_id(), data.getDescription(), data.getTitle().trim(), data.getDatesent(), data.getRemarks().trim(), data.getType(), data.getRequestorName().trim(), data.getRequestorImageUrl(), data.getAllowedBalance()).save();
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (view != null) {
                                        Events.FragmentUpdateMessage updateMessage;
                                        updateMessage = new Events.FragmentUpdateMessage(getActivity(), "update", view);
                                        GlobalBus.getBus().post(updateMessage);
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
                        // If no response return
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }


                @Override
                public void onFailure(Call<ToDoGDT> call, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());
                    try {
                        view.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }
                    try {
                        ((MainActivity) getActivity()).messageSnackBar("" + getLabel().check_your_internet);
                    } catch (Exception e) {
                    }
                    if (view != null) {
                        Events.FragmentUpdateMessage updateMessage;
                        updateMessage = new Events.FragmentUpdateMessage(getActivity(), "update", view);
                        GlobalBus.getBus().post(updateMessage);
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    public void getToDoExpense(final View view) {
        try {
            view.setVisibility(View.GONE);
        } catch (Exception e) {
        }
        try {
            ToDoExpenseApi toDoExpenseApi = RetroClient.getToDoExpense();
            String[] valuesToBeSigned = {"" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                    "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)
            };
            Call<ToDoGDT> gdtCall =
                    toDoExpenseApi.getData("" + valuesToBeSigned[0], "" + valuesToBeSigned[1], AppHelper.getSignature(valuesToBeSigned));

            Logger.d("service_toDoAttendance " + gdtCall.request().url());


            gdtCall.enqueue(new Callback<ToDoGDT>() {
                @Override
                public void onResponse(Call<ToDoGDT> call, Response<ToDoGDT> response) {
                    // If Response is Success
                    if (response.isSuccessful()) {
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                        DataSupport.deleteAll(ToDoDT.class);
                                        for (ToDoDT data : response.body().getToDoDTs()) {
                                            new ToDoDT(data.getNotification_id(), data.getDescription(), data.getTitle().trim(), data.getDatesent(), data.getRemarks().trim(), data.getType(), data.getRequestorName().trim(), data.getRequestorImageUrl(), data.getAllowedBalance()).save();
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (view != null) {
                                        Events.FragmentUpdateMessage updateMessage;
                                        updateMessage = new Events.FragmentUpdateMessage(getActivity(), "update", view);
                                        GlobalBus.getBus().post(updateMessage);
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
                        // If no response return
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }


                @Override
                public void onFailure(Call<ToDoGDT> call, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());
                    try {
                        view.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }
                    try {
                        ((MainActivity) getActivity()).messageSnackBar("" + getLabel().check_your_internet);
                    } catch (Exception e) {
                    }
                    if (view != null) {
                        Events.FragmentUpdateMessage updateMessage;
                        updateMessage = new Events.FragmentUpdateMessage(getActivity(), "update", view);
                        GlobalBus.getBus().post(updateMessage);
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    public void getToDoDataVerification(final View view) {
        try {
            view.setVisibility(View.GONE);
        } catch (Exception e) {
        }
        try {
            ToDoDataVerificationApi toDoDataVerificationApi = RetroClient.getToDoDataVerify();
            String[] valuesToBeSigned = {"" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                    "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)
            };
            Call<ToDoGDT> gdtCall =
                    toDoDataVerificationApi.getData("" + valuesToBeSigned[0], "" + valuesToBeSigned[1], AppHelper.getSignature(valuesToBeSigned));

            Logger.d("service_toDoAttendance " + gdtCall.request().url());


            gdtCall.enqueue(new Callback<ToDoGDT>() {
                @Override
                public void onResponse(Call<ToDoGDT> call, Response<ToDoGDT> response) {
                    // If Response is Success
                    if (response.isSuccessful()) {
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                        DataSupport.deleteAll(ToDoDT.class);
                                        for (ToDoDT data : response.body().getToDoDTs()) {
                                            new ToDoDT(data.getNotification_id(), data.getDescription(), data.getTitle().trim(), data.getDatesent(), data.getRemarks().trim(), data.getType(), data.getRequestorName().trim(), data.getRequestorImageUrl(), data.getAllowedBalance()).save();
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (view != null) {
                                        Events.FragmentUpdateMessage updateMessage;
                                        updateMessage = new Events.FragmentUpdateMessage(getActivity(), "update", view);
                                        GlobalBus.getBus().post(updateMessage);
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
                        // If no response return
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }


                @Override
                public void onFailure(Call<ToDoGDT> call, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());
                    try {
                        view.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }
                    try {
                        ((MainActivity) getActivity()).messageSnackBar("" + getLabel().check_your_internet);
                    } catch (Exception e) {
                    }
                    if (view != null) {
                        Events.FragmentUpdateMessage updateMessage;
                        updateMessage = new Events.FragmentUpdateMessage(getActivity(), "update", view);
                        GlobalBus.getBus().post(updateMessage);
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    public void getToDoDataApproved(final View view) {
        try {
            view.setVisibility(View.GONE);
        } catch (Exception e) {
        }
        try {
            ToDoDataApprovedApi toDoDataApprovedApi = RetroClient.getToDoDataApproved();
            String[] valuesToBeSigned = {"" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                    "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)
            };
            Call<ToDoGDT> gdtCall =
                    toDoDataApprovedApi.getData("" + valuesToBeSigned[0], "" + valuesToBeSigned[1], AppHelper.getSignature(valuesToBeSigned));

            Logger.d("service_toDoAttendance " + gdtCall.request().url());


            gdtCall.enqueue(new Callback<ToDoGDT>() {
                @Override
                public void onResponse(Call<ToDoGDT> call, Response<ToDoGDT> response) {
                    // If Response is Success
                    if (response.isSuccessful()) {
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                        DataSupport.deleteAll(ToDoDT.class);
                                        for (ToDoDT data : response.body().getToDoDTs()) {
                                            new ToDoDT(data.getNotification_id(), data.getDescription(), data.getTitle().trim(), data.getDatesent(), data.getRemarks().trim(), data.getType(), data.getRequestorName().trim(), data.getRequestorImageUrl(), data.getAllowedBalance()).save();
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (view != null) {
                                        Events.FragmentUpdateMessage updateMessage;
                                        updateMessage = new Events.FragmentUpdateMessage(getActivity(), "update", view);
                                        GlobalBus.getBus().post(updateMessage);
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
                        // If no response return
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }


                @Override
                public void onFailure(Call<ToDoGDT> call, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());
                    try {
                        view.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }
                    try {
                        ((MainActivity) getActivity()).messageSnackBar("" + getLabel().check_your_internet);
                    } catch (Exception e) {
                    }
                    if (view != null) {
                        Events.FragmentUpdateMessage updateMessage;
                        updateMessage = new Events.FragmentUpdateMessage(getActivity(), "update", view);
                        GlobalBus.getBus().post(updateMessage);
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Refreshes the count stored in NotificationCounterDT. It uses the same hide, update-event and
     * restore pattern as the loaders above, but shows no snackbar on any path. Error codes and
     * failures give the user no message.
     */
    public void getNotificationCounter(final View view) {
        try {
            view.setVisibility(View.GONE);
        } catch (Exception e) {
        }
        try {
            NotificationCounterApi notificationCounterApi = RetroClient.getNotificationCounter();
            // Three values are signed, with the project index last, matching the three query
            // arguments below.
            String[] valuesToBeSigned = {"" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                    "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID),
                    AppConstants.DASHBOARD_PROJECT_INDEX};
            Call<NotificationCounterGDT> gdtCall = notificationCounterApi.getData("" + valuesToBeSigned[0],
                    "" + valuesToBeSigned[1],
                    "" + valuesToBeSigned[2],
                    AppHelper.getSignature(valuesToBeSigned));

            Logger.d("service_notificationCounter " + gdtCall.request().url());


            gdtCall.enqueue(new Callback<NotificationCounterGDT>() {
                @Override
                public void onResponse(Call<NotificationCounterGDT> call, Response<NotificationCounterGDT> response) {
                    // If Response is Success
                    if (response.isSuccessful()) {
                        // Cleared before the language and code checks. Any successful HTTP
                        // response therefore empties the table, even when its header carries an
                        // error code or no header matches. The table then stays empty until a
                        // later success refills it.
                        DataSupport.deleteAll(NotificationCounterDT.class);
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {

                                        for (NotificationCounterDT data : response.body().getNotificationCounterDTs()) {
                                            // Only entries with type id 2 are kept. A non-numeric
                                            // type id throws and ends the loop.
                                            if(Integer.parseInt(data.getTypeID())==2) {
                                                Logger.d("count_notification:" + data.getCount());
                                                // The parsed value is discarded, but the call still
                                                // throws on a non-numeric count before the row is
                                                // saved. That entry and every entry after it are
                                                // then skipped.
                                                Integer.parseInt(data.getCount());
                                                // Stores the count string as received, together with
                                                // "0" and the notification_history label text, in
                                                // that constructor order.
                                                new NotificationCounterDT(data.getCount(), "0", getLabel().notification_history).save();
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (view != null) {
                                        Events.FragmentUpdateMessage updateMessage;
                                        updateMessage = new Events.FragmentUpdateMessage(getActivity(), "update", view);
                                        GlobalBus.getBus().post(updateMessage);
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<NotificationCounterGDT> call, Throwable t) {
                    // Restores the view and posts the event; the stored count keeps its earlier
                    // value.
                    try {
                        view.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }
                    if (view != null) {
                        Events.FragmentUpdateMessage updateMessage;
                        updateMessage = new Events.FragmentUpdateMessage(getActivity(), "update", view);
                        GlobalBus.getBus().post(updateMessage);
                    }
                }
            });
        } catch (Exception e) {
        }
    }


    /**
     * Sends an accept or reject decision for one notification. The method is static, so it can't
     * call getActivity() and works through the passed activity instead. With a view, the view is
     * hidden during the call and shown again afterwards. With a null view, the activity loader is
     * shown instead and hidden when the answer arrives. On success, the passed fragment decides
     * what happens next.
     */
    public static void acceptRejectNotification(final Activity activity, final View view, final String memberIndex, final String notificationType, final String status, String remarks,
                                                final Fragment fragment) {
        try {
            view.setVisibility(View.GONE);
        } catch (Exception e) {
        }
        // A null view means there is no placeholder to hide, so the loader takes its place; the
        // same null test selects hideLoader in both callbacks.
        if (view == null) {
            try {
                ((MainActivity) activity).initLoader();
            } catch (Exception e) {
            }
        }
        try {
            AcceptAndRejectNotificationApi acceptRejectNotificationApi = RetroClient.acceptRejectNotification();
            // Seven values go out: user, language, project, member index, notification type,
            // status and remarks. The signature is computed over the same seven values in the same
            // order.
            Call<HeaderGDT> gdtCall = acceptRejectNotificationApi.getData("" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                    "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID),
                    AppConstants.DASHBOARD_PROJECT_INDEX,
                    memberIndex,
                    notificationType,
                    status,
                    remarks,
                    AppHelper.getSignature("" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                            "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID),
                            AppConstants.DASHBOARD_PROJECT_INDEX,
                            memberIndex,
                            notificationType,
                            status,
                            remarks));

            Logger.d("service_profile " + gdtCall.request().url());

            gdtCall.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                    // Hidden before the status is examined, so a loader shown for a null view
                    // closes on every HTTP outcome.
                    try {
                        if (view == null) {
                            ((MainActivity) activity).hideLoader();
                        }
                    } catch (Exception e) {
                    }
                    // If Response is Success
                    if (response.isSuccessful()) {
                        // Restored as soon as a successful HTTP response arrives, before the
                        // header is read, so the view returns even when the header carries an
                        // error code.
                        try {
                            view.setVisibility(View.VISIBLE);
                        } catch (Exception e) {

                        }
                        // As elsewhere, only a header in the stored language is acted on. With no
                        // match, the restored view and hidden loader are the only effects of the
                        // response.
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                        if (fragment instanceof ToDoNewFragment) {
                                            if (view != null) {
                                                ((ToDoNewFragment) fragment).load();
                                            }
                                        } else {
                                            if (fragment != null) {
                                                // The flag is written under the key held in
                                                // LabelsController's isTodoRefereshRequired field
                                                // and is set to true before the pop.
                                                Prefs.putBoolean(new LabelsController().isTodoRefereshRequired, true);
                                                ((MainActivity) activity).mNavController.popFragment();
                                            }
                                        }

                                    } catch (Exception e) {

                                    }

                                } else {
                                    // A non-success code keeps the current screen and shows the
                                    // header message through the passed activity.
                                    try {
                                        ((MainActivity) activity).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                }

                            }
                        }
                    } else {
                        // Both calls share one try. If the activity isn't a MainActivity, the cast
                        // fails and the loader call is skipped along with the fixed "invalid
                        // Parameters" message.
                        try {
                            ((MainActivity) activity).messageSnackBar("invalid Parameters");
                            ((MainActivity) activity).hideLoader();
                        } catch (Exception e) {
                        }
                        try {
                            Logger.d("aya__:123 inside else");
                            view.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                        }

                    }
                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {
                    // Unlike onResponse, the failure path posts the update event unconditionally,
                    // even with a null view, using the activity passed by the caller.
                    Logger.e("service_failure ", "" + t.getMessage());
                    try {
                        view.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }
                    try {
                        if (view == null) {
                            ((MainActivity) activity).hideLoader();
                        }
                    } catch (Exception e) {
                    }
                    Events.FragmentUpdateMessage updateMessage;
                    updateMessage = new Events.FragmentUpdateMessage(activity, "update", view);
                    GlobalBus.getBus().post(updateMessage);
                }
            });
        } catch (Exception e) {
        }
    }


    /**
     * Sends the same signed request as acceptRejectNotification without touching any view, loader
     * or navigation. A success code leads to no further action, error codes and unsuccessful
     * statuses show a snackbar, and a network failure is only logged.
     */
    public void newAcceptRejectNotification(final Activity activity, final String memberIndex, final String notificationType, final String status, String remarks) {
        try {
            AcceptAndRejectNotificationApi acceptRejectNotificationApi = RetroClient.acceptRejectNotification();
            Call<HeaderGDT> gdtCall = acceptRejectNotificationApi.getData("" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                    "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID),
                    AppConstants.DASHBOARD_PROJECT_INDEX,
                    memberIndex,
                    notificationType,
                    status,
                    remarks,
                    AppHelper.getSignature("" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                            "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID),
                            AppConstants.DASHBOARD_PROJECT_INDEX,
                            memberIndex,
                            notificationType,
                            status,
                            remarks));

            Logger.d("service_profile " + gdtCall.request().url());

            gdtCall.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                    // If Response is Success
                    if (response.isSuccessful()) {

                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {

                                } else {
                                    try {
                                        ((MainActivity) activity).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                }

                            }
                        }
                    } else {
                        ((MainActivity) activity).messageSnackBar(response.message());
                    }
                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {
                    Logger.e("service_failure " + t.getMessage());
                }
            });
        } catch (Exception e) {
        }
    }

    private class callNotificationCounterOnBackGround extends AsyncTask<Boolean, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Boolean... booleans) {
            return null;

        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
        }
    }


    public void getNotificationUpdates() {
        new callNotificationCounterOnBackGround().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    /**
     * Runs getSideMenu on an AsyncTask pool thread. getSideMenu builds the request there,
     * including its LitePal read of the profile, and then enqueues it. The network call itself
     * runs on Retrofit's executor, and the menu arrives through the Retrofit callback, not through
     * onPostExecute.
     */
    private class callSideMenu extends AsyncTask<Boolean, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Boolean... booleans) {
            // The null returned here carries no result; onPostExecute receives it but has nothing
            // to do with it, because the data goes straight to the tables from the callback.
            getSideMenu();
            return null;
        }


        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
        }
    }

    /**
     * Inside this method, new callSideMenu() names the inner class, not a recursive call, because
     * Java keeps type names and method names in separate namespaces.
     */
    public void callSideMenu() {
        new callSideMenu().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Rebuilds the two side-menu tables. SideMenuDT gets one row per top-level entry of the
     * response, and SideMenuClassDT gets one row per item in that entry's menu list, linked to its
     * parent by class index. No update event is posted, and a network failure only shows the
     * connectivity snackbar.
     */
    public void getSideMenu() {
        try {
            SideMenuApi sideMenuApi = RetroClient.getSideMenu();
            // Signs the user index and project index. Unlike most requests here, it doesn't
            // include the language id, although the response header is still matched against the
            // stored language.
            String[] valuesToBeSigned = {"" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                    AppConstants.DASHBOARD_PROJECT_INDEX};

            Call<SideMenuGDT> gdtCall =
                    sideMenuApi.getData(valuesToBeSigned[0],
                            valuesToBeSigned[1],
                            AppHelper.getSignature(valuesToBeSigned));

            Logger.d("service_sideMenu " + gdtCall.request().url());

            gdtCall.enqueue(new Callback<SideMenuGDT>() {
                @Override
                public void onResponse(Call<SideMenuGDT> call, Response<SideMenuGDT> response) {
                    // If Response is Success
                    if (response.isSuccessful()) {
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    // Both menu tables are cleared only after a success code.
                                    DataSupport.deleteAll(SideMenuClassDT.class);
                                    DataSupport.deleteAll(SideMenuDT.class);
                                    try {

                                        // Each parent row is saved before its items, and each item
                                        // copies data.getClassIndex() so it can be matched to its
                                        // parent. An exception stops the rebuild, leaving the
                                        // tables with only the rows saved up to that point.
                                        for (SideMenuDT data : response.body().getSideMenuDTS()) {
                                            new SideMenuDT(data.getClassImageURL(), data.getClassIndex(), data.getClassTitle()).save();
                                            for (SideMenuClassDT dataItem : data.getClassMenuList("")) {
                                                new SideMenuClassDT(dataItem.getImageURL(), dataItem.getMenuIndex(), dataItem.getMenuName(), data.getClassIndex(), dataItem.getIsOpenInWebView()).save();
                                            }
                                        }


                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                } else {
                                    // A non-success code shows the header message, and the cached
                                    // menu stays as it was.
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    } else {
                        // If no response return
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<SideMenuGDT> call, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());
                    try {
                        ((MainActivity) getActivity()).messageSnackBar("" + getLabel().check_your_internet);
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
        }
    }


    /**
     * Uploads a picked image through the profile image endpoint, with the loader shown and
     * AppHelper.Formal_speak called first. Each picked path is compressed with Compressor and then
     * wrapped as multipart data. On a success code, the dashboard is reloaded through
     * NewHomeFragment.getDashboard and the header message is shown. Once the request is enqueued,
     * the loader is hidden on each response and on failure.
     */
    protected void uploadProfileImage(String methodID, String documentID, ArrayList<Image> file_path) {
        Log.d("method1", "servicer Method called" + documentID + "methodID" + methodID);
        try {
            Log.d("method2", "servicer Method called" + documentID + "methodID" + methodID);
            // Wrapped so that a detached fragment, whose getActivity() is null, doesn't stop the
            // upload.
            try {
                ((MainActivity) getActivity()).initLoader();
                AppHelper.Formal_speak("please wait");
            } catch (Exception e) {
                e.printStackTrace();
            }

            Log.d("methodLoader", "servicer Method called" + documentID + "methodID" + methodID);
            UpdateProfileImageApi profileImageApi = RetroClient.uploadProfileImage();

            Log.d("method3", "servicer Method called" + documentID + "methodID" + methodID);
            // The part array is sized to the picked list. An empty list gives a zero-length array,
            // so the imageParts[0] access further down throws and the outer catch ends the method
            // before the request is built.
            MultipartBody.Part[] imageParts = new MultipartBody.Part[file_path.size()];
            // Compress each picked image into a multipart part
            for (int i = 0; i < file_path.size(); i++) {
                // Uploads a compressed copy, not the original file. Compressor takes its context
                // from the static MainActivity.activity, not from getActivity(). An IOException
                // here ends the method through the outer catch.
                File file = new Compressor(MainActivity.activity).compressToFile(new File(file_path.get(i).getPath()));
                RequestBody imageBody = RequestBody.create(MediaType.parse("image/*"), file);
                imageParts[i] = MultipartBody.Part.createFormData("SurveyImage", file.getName(), imageBody);
            }

            Log.d("method4", "servicer Method called" + documentID + "methodID" + methodID);

            // Seven signed values: user, language, project, methodID and documentID, then two
            // empty strings that are sent and signed in the last two slots.
            String[] valuesToBeSigned = {"" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                    "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID),
                    AppConstants.DASHBOARD_PROJECT_INDEX,
                    methodID,
                    documentID,
                    "",
                    ""
            };
            Log.d("method5", "servicer Method called" + documentID + "methodID" + methodID);
            // The signature covers only the text values; the image part is passed as a separate
            // argument and is not among the signed values.
            Call<HeaderGDT> gdtCall = profileImageApi.updateProfile("" + valuesToBeSigned[0],
                    "" + valuesToBeSigned[1],
                    "" + valuesToBeSigned[2],
                    "" + valuesToBeSigned[3],
                    "" + valuesToBeSigned[4],
                    valuesToBeSigned[5],
                    valuesToBeSigned[6],
                    AppHelper.getSignature(valuesToBeSigned),
                    imageParts[0]
            );

            Logger.d("service_profile " + gdtCall.request().url());

            gdtCall.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                    // If Response is Success
                    if (response.isSuccessful()) {
                        // Hides the loader through the static MainActivity.activity, so this step
                        // doesn't depend on the fragment still being attached, while the snackbars
                        // below still go through getActivity().
                        try {
                            ((MainActivity) MainActivity.activity).hideLoader();
                        } catch (Exception e) {
                        }
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                        // The dashboard is reloaded first. The message and the
                                        // second Formal_speak call share its try, so an exception
                                        // from the reload skips them too.
                                        NewHomeFragment.getDashboard(MainActivity.activity, null, false);
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                        AppHelper.Formal_speak("profile picture successfully updated");
                                    } catch (Exception e) {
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
                        try {
                            ((MainActivity) MainActivity.activity).hideLoader();
                        } catch (Exception e) {
                        }
                        // If no response return
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());
                    try {
                        ((MainActivity) MainActivity.activity).hideLoader();
                    } catch (Exception e) {
                    }
                    try {
                        ((MainActivity) getActivity()).messageSnackBar("" + getLabel().check_your_internet);
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
        }
    }


    /**
     * Reloads the stored user's profile and then resets navigation to the dashboard. When
     * isRefreshRequired is false, the current screen is popped before the stack is cleared. When
     * it is true, the stack is cleared and the header message is shown. Both paths then put a
     * fresh HomeFragment dashboard on top.
     */
    @Override
    public void getUserProfile(final boolean isRefreshRequired) {
        try {
            UserProfileApi userProfileApi = RetroClient.getUserProfile();
            // Signed values: the user index from the current ProfileDT row, followed by the
            // language id.
            String[] valuesToBeSigned = {"" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                    "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)
            };
            Call<ProfileGDT> gdtCall =
                    userProfileApi.getData("" + valuesToBeSigned[0],
                            "" + valuesToBeSigned[1],
                            AppHelper.getSignature(valuesToBeSigned));

            Logger.d("service_profile " + gdtCall.request().url());

            // PROFILE service request
            gdtCall.enqueue(new Callback<ProfileGDT>() {
                @Override
                public void onResponse(Call<ProfileGDT> call, Response<ProfileGDT> response) {
                    // Hides the loader before looking at the outcome, so it closes on any HTTP
                    // status.
                    try {
                        ((MainActivity) getActivity()).hideLoader();
                    } catch (Exception e) {
                    }
                    // If Response is Success
                    if (response.isSuccessful()) {
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    // The single ProfileDT row is replaced with the server copy,
                                    // with the name trimmed. The request above took its index from
                                    // the old row, and later requests that read ProfileDT get this
                                    // new one.
                                    DataSupport.deleteAll(ProfileDT.class);
                                    new ProfileDT(response.body().getProfileDT().getEmail(), response.body().getProfileDT().getIndex(), response.body().getProfileDT().getName().trim(), response.body().getProfileDT().getImage(), response.body().getProfileDT().getDesignation(), response.body().getProfileDT().getHashPassword()).save();

                                    try {
                                        if (!isRefreshRequired) {
                                            ((MainActivity) getActivity()).mNavController.popFragment();
                                            ((MainActivity) getActivity()).mNavController.clearStack();
                                        } else {
                                            ((MainActivity) getActivity()).mNavController.clearStack();
                                            try {
                                                ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                            } catch (Exception e) {
                                            }
                                        }
                                        // replaceFragment is passed the activity's mTransactionNon
                                        // option. If that call throws, the dashboard is pushed
                                        // with pushFragment instead.
                                        try {
                                            Logger.d("_aya1");
                                            ((MainActivity) getActivity()).mNavController.replaceFragment(HomeFragment.newInstance(AppConstants.DASHBOARD_MODULE_INDEX, new LabelsController().my_dashboard), ((MainActivity) MainActivity.activity).mTransactionNon);
                                        } catch (Exception e) {
                                            Logger.d("_aya2");
                                            ((MainActivity) getActivity()).pushFragment(HomeFragment.newInstance(AppConstants.DASHBOARD_MODULE_INDEX, new LabelsController().my_dashboard));
                                        }
                                    } catch (Exception e) {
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
                        // If no response return
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<ProfileGDT> call, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());
                    try {
                        ((MainActivity) getActivity()).hideLoader();
                    } catch (Exception e) {
                    }
                    try {
                        ((MainActivity) getActivity()).messageSnackBar("" + getLabel().check_your_internet);
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Calls the GDPR endpoint for the stored user with the loader shown. The request sends and
     * signs only the user index. Success and error codes in the stored language both show the
     * header message and hide the loader, an unsuccessful status hides the loader and shows the
     * generic error label, and a failure hides the loader without a message.
     */
    public void acceptGDPR(final Activity activity) {
        try {
            ((MainActivity) activity).initLoader();
            Call<HeaderGDT> gdtCall = RetroClient.GDPRAccept().getData("" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                    AppHelper.getSignature("" + DataSupport.findFirst(ProfileDT.class).getIndex()));

            Logger.d("service_profile " + gdtCall.request().url());

            gdtCall.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                    // If Response is Success
                    if (response.isSuccessful()) {
                        // The matching-header branches are the only place this loop hides the
                        // loader. If no header has the stored language, the loader stays as it
                        // was.
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                        ((MainActivity) activity).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                    try {
                                        ((MainActivity) activity).hideLoader();
                                    } catch (Exception e) {
                                    }
                                } else {
                                    try {
                                        ((MainActivity) activity).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                    try {
                                        ((MainActivity) activity).hideLoader();
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    } else {
                        try {
                            ((MainActivity) activity).hideLoader();
                        } catch (Exception e) {
                        }
                        try {
                            ((MainActivity) activity).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());
                    try {
                        ((MainActivity) activity).hideLoader();
                    } catch (Exception e) {
                    }
                }
            });

        } catch (Exception e) {
        }
    }


    /**
     * Loads the app modes into AppModeDT and sets the visibility of the mode switch on the static
     * HomeFragment.fragment from the number of stored rows. Error codes and unsuccessful statuses
     * show a snackbar; a network failure is only logged.
     */
    protected void getAppMode() {
        try {
            Logger.i("app_mode");
            AppModeApi appModeApi = RetroClient.getAppMode();
            // The order is user, project, language, which differs from the user, language, project
            // order of getNotifications. Reordering this array changes which value each getData
            // parameter receives, and the signature follows the same order.
            String[] valuesToBeSigned = {"" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                    AppConstants.DASHBOARD_PROJECT_INDEX,
                    "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)
            };
            Call<AppModeGDT> gdtCall = appModeApi.getData(valuesToBeSigned[0],
                    valuesToBeSigned[1],
                    valuesToBeSigned[2],
                    AppHelper.getSignature(valuesToBeSigned));

            Logger.d("service_appMode " + gdtCall.request().url());

            gdtCall.enqueue(new Callback<AppModeGDT>() {
                @Override
                public void onResponse(Call<AppModeGDT> call, Response<AppModeGDT> response) {
                    // If Response is Success
                    if (response.isSuccessful()) {
                        // Cleared as soon as the HTTP status is successful, before the language
                        // and code checks. An error code therefore empties the table while the
                        // switch keeps its previous visibility.
                        DataSupport.deleteAll(AppModeDT.class);
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                        for (AppModeDT data : response.body().getAppModeDTS()) {
                                            // Stores the name and project index of each mode.
                                            new AppModeDT(data.getMIName(), data.getProjectIndex()).save();
                                        }


                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // Mode switch is shown only when more than one mode is available
                                    if (DataSupport.findAll(AppModeDT.class).size() > 1) {
                                        // Counts the rows just saved: two stored modes make the
                                        // switch visible, one or none hide it.
                                        // HomeFragment.fragment is a static reference, and if it
                                        // is null the exception is caught and the switch is left
                                        // alone.
                                        try {
                                            HomeFragment.fragment.mode_select.setVisibility(View.VISIBLE);
                                        } catch (Exception e) {
                                        }
                                    } else {
                                        try {
                                            HomeFragment.fragment.mode_select.setVisibility(View.GONE);
                                        } catch (Exception e) {
                                        }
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
                        // If no response return
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<AppModeGDT> call, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());
                }
            });
        } catch (Exception e) {
        }
    }


    protected void getTodoNew(final View view) {
        try {
            view.setVisibility(View.GONE);
        } catch (Exception e) {
        }
        try {
            // The user index and language id are each read twice, once for the query and once for
            // the signature, in the same order both times.
            Call<TodoNewGDT> gdtCall = RetroClient.TodoNew().getData("" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                    "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID),
                    AppHelper.getSignature("" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                            "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)));

            Logger.d("Todo_service " + gdtCall.request().url());


            gdtCall.enqueue(new Callback<TodoNewGDT>() {
                @Override
                public void onResponse(Call<TodoNewGDT> call, Response<TodoNewGDT> response) {
                    // If Response is Success
                    if (response.isSuccessful()) {
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                        DataSupport.deleteAll(TodoNewDT.class);
                                        for (TodoNewDT data : response.body().getTodoNewDTs()) {
                                            // Each entry is copied into a fresh row with the
                                            // employee name trimmed; the other ten fields are
                                            // stored as received.
                                            new TodoNewDT(data.getDate(), data.getEmployeeName().trim(), data.getTypeID(), data.getDescription(), data.getItemId(), data.getImagePath(), data.getStatus(), data.getTitle(), data.getType(), data.getEmployeeIndex(), data.getRemarks()).save();
                                        }
                                        try {
                                            // Only the background call with a null view updates
                                            // the counter, and only when rows exist. Four stored
                                            // rows give updateToDoCounter(4), while an empty list
                                            // leaves the counter at its previous value.
                                            if (view == null) {
                                                if (DataSupport.findAll(TodoNewDT.class).size() > 0) {
                                                    int toDoCount = DataSupport.count(TodoNewDT.class);
                                                    ((MainActivity) MainActivity.activity).updateToDoCounter(toDoCount);
                                                }
                                            }
                                        } catch (Exception e) {
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (view != null) {
                                        Events.FragmentUpdateMessage updateMessage;
                                        updateMessage = new Events.FragmentUpdateMessage(getActivity(), "update", view);
                                        GlobalBus.getBus().post(updateMessage);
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
                        // If no response return
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<TodoNewGDT> call, Throwable t) {
                    // Same failure handling as getNotifications: the view is shown again, the
                    // connectivity message appears, and an event is posted when a view was given.
                    // A null-view background refresh shows only the snackbar.
                    Logger.e("service_failure ", "" + t.getMessage());
                    try {
                        view.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }
                    try {
                        ((MainActivity) getActivity()).messageSnackBar("" + getLabel().check_your_internet);
                    } catch (Exception e) {
                    }
                    if (view != null) {
                        Events.FragmentUpdateMessage updateMessage;
                        updateMessage = new Events.FragmentUpdateMessage(getActivity(), "update", view);
                        GlobalBus.getBus().post(updateMessage);
                    }
                }
            });
        } catch (Exception e) {
        }
    }


    protected void getTodoByType(final View view, String type) {
        try {
            view.setVisibility(View.GONE);
        } catch (Exception e) {
        }
        try {
            Call<TodoNewGDT> gdtCall = RetroClient.getTodoByType().getData("" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                    "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID),
                    type,
                    AppHelper.getSignature("" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                            "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID),
                            type));

            Logger.d("Todo_service " + gdtCall.request().url());


            gdtCall.enqueue(new Callback<TodoNewGDT>() {
                @Override
                public void onResponse(Call<TodoNewGDT> call, Response<TodoNewGDT> response) {
                    // If Response is Success
                    if (response.isSuccessful()) {
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                        DataSupport.deleteAll(TodoNewDT.class);
                                        for (TodoNewDT data : response.body().getTodoNewDTs()) {
                                            new TodoNewDT(data.getDate(), data.getEmployeeName().trim(), data.getTypeID(), data.getDescription(), data.getItemId(), data.getImagePath(), data.getStatus(), data.getTitle(), data.getType(), data.getEmployeeIndex(), data.getRemarks()).save();
                                        }
                                        try {
                                            if (view == null) {
                                                if (DataSupport.findAll(TodoNewDT.class).size() > 0) {
                                                    int toDoCount = DataSupport.count(TodoNewDT.class);
                                                    ((MainActivity) MainActivity.activity).updateToDoCounter(toDoCount);
                                                }
                                            }
                                        } catch (Exception e) {

                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (view != null) {
                                        Events.FragmentUpdateMessage updateMessage;
                                        updateMessage = new Events.FragmentUpdateMessage(getActivity(), "update", view);
                                        GlobalBus.getBus().post(updateMessage);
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
                        // If no response return
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<TodoNewGDT> call, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());
                    try {
                        view.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }
                    try {
                        ((MainActivity) getActivity()).messageSnackBar("" + getLabel().check_your_internet);
                    } catch (Exception e) {
                    }
                    if (view != null) {
                        Events.FragmentUpdateMessage updateMessage;
                        updateMessage = new Events.FragmentUpdateMessage(getActivity(), "update", view);
                        GlobalBus.getBus().post(updateMessage);
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    protected void getTodoDetail(final View view, String MenuType, final String ID) {
        try {
            // This call has no try of its own. A null view throws here, and the outer catch ends
            // the method before the request is built.
            view.setVisibility(View.GONE);

            TodoDetailApi todoDetailApi = RetroClient.TodoDetail();
            // Signed order: language, project, menu type, user index, item ID. This is the order
            // getData receives, unlike the user-first order of most other requests here.
            String[] valuesToBeSigned = {"" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID),
                    "" + AppConstants.DASHBOARD_PROJECT_INDEX,
                    "" + MenuType,
                    "" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                    "" + ID
            };
            Call<TodoDetailGDT> gdtCall = todoDetailApi.getData(
                    "" + valuesToBeSigned[0],
                    valuesToBeSigned[1],
                    valuesToBeSigned[2],
                    valuesToBeSigned[3],
                    valuesToBeSigned[4],
                    AppHelper.getSignature(
                            valuesToBeSigned
                    ));

            Logger.d("Todo_Detail_service " + gdtCall.request().url());


            gdtCall.enqueue(new Callback<TodoDetailGDT>() {
                @Override
                public void onResponse(Call<TodoDetailGDT> call, Response<TodoDetailGDT> response) {
                    // If Response is Success
                    if (response.isSuccessful()) {
                        // Both detail tables are cleared on any successful HTTP status, before the
                        // header is checked, so an error code still discards the previously loaded
                        // detail.
                        DataSupport.deleteAll(TodoDetailInfoDT.class);
                        DataSupport.deleteAll(TodoDetailDT.class);
                        // Fixed header entry saved ahead of the received details
                        new TodoDetailDT(
                                "1",
                                "1",
                                "",
                                "1"
                        ).save();
                        new TodoDetailInfoDT(
                                "Header",
                                "test",
                                "label",
                                "teste",
                                "teste",
                                "1"
                        ).save();
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                        for (TodoDetailDT data : response.body().getTodoDetailDTS()) {
                                            // Rows from the response carry "2" as the last
                                            // constructor argument, while the fixed entries above
                                            // carry "1", so the two kinds differ in that field.
                                            new TodoDetailDT(data.getIndex(), data.getType(), data.getTypeID(), "2").save();
                                            for (TodoDetailInfoDT detailInfoDT : data.getInfoList()) {
                                                // Every "|" and "," is removed before trimming, so "
                                                // 1,250.00| " becomes "1250.00". A null value throws
                                                // here and stops the save loop.
                                                new TodoDetailInfoDT(
                                                        detailInfoDT.getCall(),
                                                        detailInfoDT.getIsEditable(),
                                                        detailInfoDT.getLabel(),
                                                        detailInfoDT.getType(),
                                                        detailInfoDT.getValue().replace("|", "").replace(",", "").trim(),
                                                        "2"
                                                ).save();
                                            }
                                        }
                                        // The event is posted inside the try, after the loop, so
                                        // it goes out only when every row was saved. If a save
                                        // throws, this call posts no update event.
                                        Events.FragmentUpdateMessage updateMessage;
                                        updateMessage = new Events.FragmentUpdateMessage(getActivity(), "update", view);
                                        GlobalBus.getBus().post(updateMessage);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // When detail info rows exist, cached attachments from an
                                    // earlier item are dropped and the expense fragment is asked
                                    // to fetch those of this ID. If the static fragment is null,
                                    // the exception is ignored.
                                    if (DataSupport.findAll(TodoDetailInfoDT.class).size() > 0) {
                                        DataSupport.deleteAll(ExpenseClaimAttachmentDT.class);
                                        try {
                                            ToDoDetailExpenseFragment.fragment.getExpenseClaimAttachment(getActivity(), ID);
                                        } catch (Exception e) {
                                        }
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
                        // If no response return
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<TodoDetailGDT> call, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());
                    // The view is non-null here: a null view would have thrown at the first
                    // setVisibility call, before anything was enqueued.
                    view.setVisibility(View.VISIBLE);
                    try {
                        ((MainActivity) getActivity()).messageSnackBar("" + getLabel().check_your_internet);
                    } catch (Exception e) {
                    }
                    Events.FragmentUpdateMessage updateMessage;
                    updateMessage = new Events.FragmentUpdateMessage(getActivity(), "update", view);
                    GlobalBus.getBus().post(updateMessage);
                }
            });
        } catch (Exception e) {
        }
    }


    protected void updateToDoProfilePic(final String employeeID) {
        try {
            ToDoProfileImageApi todoProfileImageApi = RetroClient.getToDoProfilePic();
            String[] valuesToBeSigned = {"" + employeeID};
            Call<TodoProfileImageGDT> gdtCall = todoProfileImageApi.getData(
                    valuesToBeSigned[0],
                    AppHelper.getSignature(valuesToBeSigned)
            );
            Logger.d("ToDoProfilePic_service " + gdtCall.request().url());


            gdtCall.enqueue(new Callback<TodoProfileImageGDT>() {
                @Override
                public void onResponse(Call<TodoProfileImageGDT> call, Response<TodoProfileImageGDT> response) {
                    // If Response is Success
                    if (response.isSuccessful()) {
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                        ToDoProfileImageDT todoProfileImageDT = response.body().getToDoProfileImageDTS();
                                        // saveOrUpdate updates the rows whose employeeIndex equals
                                        // this employee, or inserts a row if none match. Repeated
                                        // calls for the same employee therefore overwrite the
                                        // cached URL instead of adding rows.
                                        new ToDoProfileImageDT(
                                                todoProfileImageDT.getImageURL(),
                                                employeeID
                                        ).saveOrUpdate("employeeIndex = ?", "" + employeeID);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                } else {
                                    try {
                                        Logger.d("update todo profile Log: " + response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    } else {
                        // If no response return
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<TodoProfileImageGDT> call, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());
                }
            });
        } catch (Exception e) {
        }
    }


    /**
     * Removes one claim from an expense batch with the loader shown, and pops the current screen
     * when the server reports success.
     */
    public void expenseDeleteClaimFromBatch(final Activity activity, final String claimIndex, final String remarks) {
        try {
            ((MainActivity) activity).initLoader();
            ExpenseClaimFromBatchApi claimFromBatchApi = RetroClient.deleteExpenseClaimFromBatch();
            // Signed order: claim index, remarks, user index. remarks goes in unchanged, while
            // claimIndex is prefixed with "" and becomes the text "null" if null.
            String[] valuesToBeSigned = {"" + claimIndex,
                    remarks,
                    "" + DataSupport.findFirst(ProfileDT.class).getIndex()
            };
            Call<HeaderGDT> gdtCall = claimFromBatchApi.getData(
                    valuesToBeSigned[0],
                    valuesToBeSigned[1],
                    valuesToBeSigned[2],
                    AppHelper.getSignature(
                            valuesToBeSigned
                    ));

            Logger.d("service_profile " + gdtCall.request().url());

            gdtCall.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                    // The loader is hidden on every HTTP outcome; an unsuccessful status does
                    // nothing further.
                    try {
                        ((MainActivity) activity).hideLoader();
                    } catch (Exception e) {
                    }
                    // If Response is Success
                    if (response.isSuccessful()) {
                        // Success and error codes both show the header message; only the success
                        // code also pops the current screen.
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                try {
                                    if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {

                                        ((MainActivity) activity).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                        ((MainActivity) activity).mNavController.popFragment();
                                    } else {
                                        try {
                                            ((MainActivity) activity).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                        } catch (Exception e) {
                                        }
                                    }
                                } catch (Exception e) {
                                }


                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());
                    try {
                        ((MainActivity) activity).hideLoader();
                    } catch (Exception e) {
                    }
                    // A network failure posts an update event with a null view, so the receiver
                    // has no view to restore.
                    Events.FragmentUpdateMessage updateMessage;
                    updateMessage = new Events.FragmentUpdateMessage(activity, "update", null);
                    GlobalBus.getBus().post(updateMessage);
                }
            });
        } catch (Exception e) {
        }
    }


    /**
     * Reloads the geofences into FencingDT. It doesn't show the loader itself, but it hides the
     * activity's loader on success, on error codes and on failure. An unsuccessful HTTP status
     * does nothing.
     */
    protected void getGeoFenceLocation() {
        try {
            // Two values, user and language, are read once for the query and again for the
            // signature.
            Call<FencingGDT> gdtCall = RetroClient.getFencing().getData("" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                    "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID),
                    AppHelper.getSignature("" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                            "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)));

            Logger.d("service_GeoFenceLocation " + gdtCall.request().url());


            gdtCall.enqueue(new Callback<FencingGDT>() {
                @Override
                public void onResponse(Call<FencingGDT> call, Response<FencingGDT> response) {
                    // If Response is Success
                    if (response.isSuccessful()) {
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {

                                        // Cleared inside the success branch, so an error code
                                        // keeps the previous fences.
                                        DataSupport.deleteAll(FencingDT.class);
                                        try {
                                            ((MainActivity) getActivity()).hideLoader();
                                        } catch (Exception e) {
                                        }
                                        for (FencingDT data : response.body().getFencingDTS()) {
                                            // Copies the fence number, location index and name,
                                            // the P1 and P2 latitude and longitude pairs, the
                                            // radius and the default-location flag.
                                            new FencingDT(data.getFenceNo(), data.getLocationIndex(), data.getLocationName(), data.getP1Lat(), data.getP1Long(), data.getP2Lat(), data.getP2Long(), data.getRadius(), data.getIsDefaultLocation()).save();
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                } else {
                                    try {
                                        ((MainActivity) getActivity()).hideLoader();
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<FencingGDT> call, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());
                    try {
                        ((MainActivity) getActivity()).hideLoader();
                    } catch (Exception e) {
                    }
                    try {
                        ((MainActivity) getActivity()).messageSnackBar("" + getLabel().check_your_internet);
                    } catch (Exception e) {
                    }
                    Events.FragmentUpdateMessage updateMessage;
                    updateMessage = new Events.FragmentUpdateMessage(getActivity(), "update", null);
                    GlobalBus.getBus().post(updateMessage);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Refreshes the screen rights in RightsDT. When the set of screen indexes differs from the
     * stored copy, it marks a refresh as required and calls onResume() on the static
     * HomeFragment.fragment. A separate EMPLOYEE_NOT_FOUND code logs the user out.
     */
    public void getRightsScreen() {
        try {
            RightsApi rightsApi = RetroClient.getRightsScreen();
            String[] valuesToBeSigned = {"" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                    "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID),
                    "" + AppConstants.DASHBOARD_PROJECT_INDEX
            };

            Call<RightsGDT> gdtCall =
                    rightsApi.getData(valuesToBeSigned[0],
                            valuesToBeSigned[1],
                            valuesToBeSigned[2],
                            AppHelper.getSignature(
                                    valuesToBeSigned
                            ));

            Logger.d("service_right_screen " + gdtCall.request().url());

            gdtCall.enqueue(new Callback<RightsGDT>() {
                @Override
                public void onResponse(Call<RightsGDT> call, Response<RightsGDT> response) {
                    // If Response is Success
                    if (response.isSuccessful()) {

                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                        // The comparison runs only when rights were stored before.
                                        // On the first load there is nothing to compare against,
                                        // so no refresh is triggered.
                                        if (DataSupport.findAll(RightsDT.class).size() > 0) {
                                            ArrayList<RightsDT> get_old_reza = new ArrayList<>();
                                            ArrayList<RightsDT> after_change_reza = new ArrayList<>();
                                            get_old_reza.addAll(DataSupport.findAll(RightsDT.class));
                                            // The response rows are collected without being saved,
                                            // so isEqual can compare them with the stored ones
                                            // before the table is replaced.
                                            for (RightsDT data : response.body().getRightsDTS()) {

                                                after_change_reza.add(data);

                                            }

                                            // With stored indexes 1, 2, 3 and received 3, 1, 2,
                                            // the sets are equal and nothing happens. Received 1,
                                            // 2, 4 sets IS_REFRESED_REQUIRED and calls onResume
                                            // directly on the dashboard fragment.
                                            if (!isEqual(get_old_reza, after_change_reza)) {
                                                try {
                                                    Prefs.putBoolean(AppConstants.IS_REFRESED_REQUIRED, true);
                                                    HomeFragment.fragment.onResume();
                                                } catch (Exception e) {
                                                }
                                            }
                                            Logger.d("result_watch " + isEqual(get_old_reza, after_change_reza));

                                        }

                                        // The table is replaced after the comparison, so the next
                                        // call compares against this response.
                                        DataSupport.deleteAll(RightsDT.class);
                                        for (RightsDT data : response.body().getRightsDTS()) {
                                            new RightsDT(data.getScreenIndex()).save();
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                                // This check is separate from the success test, not its else
                                // branch. A non-success code other than EMPLOYEE_NOT_FOUND
                                // produces no message. EMPLOYEE_NOT_FOUND shows the header message
                                // and then calls AppHelper.logout.
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.EMPLOYEE_NOT_FOUND) {
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                    try {
                                        // logout receives getActivity(); the call is wrapped, so a
                                        // detached fragment just skips it.
                                        AppHelper.logout(getActivity());
                                    } catch (Exception e) {
                                    }

                                }
                            }
                        }
                    } else {
                        // If no response return
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<RightsGDT> call, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());
                    try {
                        ((MainActivity) getActivity()).messageSnackBar("" + getLabel().check_your_internet);
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Compares two rights lists as multisets of screen indexes, ignoring order. A size mismatch
     * returns false at once; otherwise both index lists are sorted and compared element by
     * element. For example, [3, 1, 2] and [2, 3, 1] both sort to [1, 2, 3] and are equal, while
     * [1, 1, 2] and [1, 2, 2] have the same size but differ after sorting.
     */
    private boolean isEqual(ArrayList<RightsDT> one, ArrayList<RightsDT> two) {
        // Equivalent to one.size() != two.size().
        if (one.size() > two.size() || one.size() < two.size())
            return false;

        ArrayList<String> oneScreenIndexes = new ArrayList<>();
        ArrayList<String> twoScreenIndexes = new ArrayList<>();

        for (int i = 0; i < one.size(); i++) {
            oneScreenIndexes.add(one.get(i).getScreenIndex());
        }
        for (int i = 0; i < two.size(); i++) {
            twoScreenIndexes.add(two.get(i).getScreenIndex());
        }

        // The sort uses String order, so "10" comes before "9". Both lists are sorted the same
        // way, so equality is unaffected. A null screen index makes the sort throw
        // NullPointerException, and the caller's catch then skips the table rewrite.
        Collections.sort(oneScreenIndexes);

        Collections.sort(twoScreenIndexes);

        boolean watch = oneScreenIndexes.equals(twoScreenIndexes);

        System.out.println(watch);

        boolean isSimilar = oneScreenIndexes.equals(twoScreenIndexes);
        System.out.println(isSimilar);
        return isSimilar;
    }


    /**
     * Loads one survey into four tables: info, questions, answers and employee responses. Each
     * employee response is also recorded as a SurveyUserAnswerDT. An update event carrying the
     * view follows the saves on a success code, and is also posted on an error code, an
     * unsuccessful status or a network failure.
     */
    protected void getSurveyDetail(final View view, String index, String status, String from, String SurveyDestination) {
        try {
            // This call has no try of its own. A null view ends the method in the outer catch
            // before the request is built.
            view.setVisibility(View.GONE);
            SurveyApi surveyApi = RetroClient.getSurveyDetail();
            // Seven values: user, survey index, status, language, project, from and
            // SurveyDestination. Each is prefixed with "", so a null argument is sent and signed
            // as "null".
            String[] valuesToBeSigned = {"" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                    "" + index,
                    "" + status,
                    "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID),
                    "" + AppConstants.DASHBOARD_PROJECT_INDEX,
                    "" + from,
                    "" + SurveyDestination
            };
            Call<SurveyDetailGDT> gdtCall = surveyApi.getData("" + valuesToBeSigned[0],
                    valuesToBeSigned[1],
                    valuesToBeSigned[2],
                    valuesToBeSigned[3],
                    valuesToBeSigned[4],
                    valuesToBeSigned[5],
                    valuesToBeSigned[6],
                    AppHelper.getSignature(valuesToBeSigned)
            );


            Logger.d("service_profile " + gdtCall.request().url());

            gdtCall.enqueue(new Callback<SurveyDetailGDT>() {
                @Override
                public void onResponse(Call<SurveyDetailGDT> call, Response<SurveyDetailGDT> response) {
                    // If Response is Success
                    if (response.isSuccessful()) {

                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                        // All four survey tables are cleared together, so
                                        // questions, answers and responses of a previously loaded
                                        // survey don't mix with this one.
                                        DataSupport.deleteAll(SurveyDetailInfoDT.class);
                                        DataSupport.deleteAll(SurveyDetailQuestionDT.class);
                                        DataSupport.deleteAll(SurveyDetailGetSurveyAnswerDT.class);
                                        DataSupport.deleteAll(SurveyDetailEmpResponseDT.class);

                                        try {
                                            // Each info field is prefixed with "", so null fields
                                            // are stored as the text "null". If this save throws,
                                            // only the info row is lost and the questions still
                                            // load.
                                            new SurveyDetailInfoDT("" + response.body().getSurveysDT().getInfo().getEmpResponseDate(), "" + response.body().getSurveysDT().getInfo().getEmpResponseRemarks(), "" + response.body().getSurveysDT().getInfo().getEmpSurveyStatus(), "" + response.body().getSurveysDT().getInfo().getEmpSurveyStatusDescription(), "" + response.body().getSurveysDT().getInfo().getPassingMarks(), "" + response.body().getSurveysDT().getInfo().getRemarks(), "" + response.body().getSurveysDT().getInfo().getSurveyDesc(), "" + response.body().getSurveysDT().getInfo().getSurveyIndex(), "" + response.body().getSurveysDT().getInfo().getSurveyName(), "" + response.body().getSurveysDT().getInfo().getSurveyStatus(), "" + response.body().getSurveysDT().getInfo().getSurveyStatusDescription(), "" + response.body().getSurveysDT().getInfo().getSurveyType(), "" + response.body().getSurveysDT().getInfo().getSurveyTypeDescription(), "" + response.body().getSurveysDT().getInfo().getTotalMarks(), "" + response.body().getSurveysDT().getInfo().getTotalQuestion()).save();
                                        } catch (Exception e2) {
                                            e2.printStackTrace();
                                        }
                                        // Numbers the questions from 1 in response order. The
                                        // counter advances before the save, so if the second
                                        // question fails to save, the third still gets "3".
                                        int questionNumber = 0;
                                        // If getSurveyQuestions() is null, the for-each throws,
                                        // and the outer catch also skips the update event for this
                                        // call.
                                        for (SurveyDetailQuestionDT data : response.body().getSurveysDT().getSurveyQuestions()) {
                                            questionNumber++;
                                            try {
                                                new SurveyDetailQuestionDT(
                                                        "" + data.getClassIndex(),
                                                        "" + data.getClassTitle(),
                                                        "" + data.getQuestionImage(),
                                                        "" + data.getQuestionIndex(),
                                                        "" + data.getQuestionMarks(),
                                                        "" + data.getQuestionText(),
                                                        "" + data.getQuestionType(),
                                                        "" + data.getQuestionTypeDescription(),
                                                        "" + data.getSubClassIndex(),
                                                        "" + data.getSubClassName(),
                                                        "" + data.getSurveyIndex(),
                                                        "" + questionNumber
                                                ).save();
                                            } catch (Exception e1) {
                                                e1.printStackTrace();
                                            }
                                            try {
                                                // Answers and responses for a question are saved in
                                                // separate tries. A missing answer list doesn't stop
                                                // the responses, and neither stops the next
                                                // question.
                                                for (SurveyDetailGetSurveyAnswerDT dataItem : data.getGetSurveyAnswers()) {
                                                    new SurveyDetailGetSurveyAnswerDT(
                                                            "" + dataItem.getAnswerImage(),
                                                            "" + dataItem.getAnswerIndex(),
                                                            "" + dataItem.getAnswerMarks(),
                                                            "" + dataItem.getAnswerText(),
                                                            "" + dataItem.getIsAnswerHasImage(),
                                                            "" + dataItem.getIsCorrect(),
                                                            "" + dataItem.getIsFreeTextReq(),
                                                            "" + dataItem.getQuestionIndex(),
                                                            "" + dataItem.getSortOrder(),
                                                            dataItem.getIsDDl(),
                                                            dataItem.getDDLstring()
                                                    ).save();
                                                }
                                            } catch (Exception e2) {
                                            }
                                            try {
                                                for (SurveyDetailEmpResponseDT dataItem : data.getSurveyEmpResponse()) {
                                                    new SurveyDetailEmpResponseDT(
                                                            "" + dataItem.getAnswerIndex(),
                                                            "" + dataItem.getAnswerText(),
                                                            "" + dataItem.getComments(),
                                                            "" + dataItem.getEmployeeIndex(),
                                                            "" + dataItem.getQuestionIndex(),
                                                            "" + dataItem.getSurveyIndex()
                                                    ).save();
                                                    // Each employee response is also stored as a
                                                    // SurveyUserAnswerDT, with the question type taken
                                                    // from the parent question.
                                                    new SurveyUserAnswerDT(
                                                            "" + dataItem.getQuestionIndex(),
                                                            "" + data.getQuestionType(),
                                                            "" + dataItem.getAnswerIndex(),
                                                            "" + dataItem.getAnswerText()
                                                    ).save();
                                                }
                                            } catch (Exception e2) {
                                            }
                                        }
                                        Events.FragmentUpdateMessage updateMessage;
                                        updateMessage = new Events.FragmentUpdateMessage(getActivity(), "update", view);
                                        GlobalBus.getBus().post(updateMessage);
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                    }
                                } else {
                                    // An error code still posts the event, before the message, so
                                    // the receiver gets the view back even though nothing was
                                    // stored.
                                    Events.FragmentUpdateMessage updateMessage;
                                    updateMessage = new Events.FragmentUpdateMessage(getActivity(), "update", view);
                                    GlobalBus.getBus().post(updateMessage);
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e2) {
                                    }
                                }
                            }
                        }
                    } else {
                        Events.FragmentUpdateMessage updateMessage;
                        updateMessage = new Events.FragmentUpdateMessage(getActivity(), "update", view);
                        GlobalBus.getBus().post(updateMessage);
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<SurveyDetailGDT> call, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());
                    // The view is non-null here: a null view would have thrown at the first
                    // setVisibility call, before anything was enqueued.
                    view.setVisibility(View.VISIBLE);
                    try {
                        ((MainActivity) getActivity()).messageSnackBar("" + getLabel().check_your_internet);
                    } catch (Exception e) {
                    }
                    Events.FragmentUpdateMessage updateMessage;
                    updateMessage = new Events.FragmentUpdateMessage(getActivity(), "update", view);
                    GlobalBus.getBus().post(updateMessage);
                }
            });
        } catch (Exception e) {

        }
    }


    /**
     * Submits survey answers with the loader shown and the view hidden. OwaleSyntax,
     * DaaayeanSyntax, Comment and QuestionType are prefixed with "" and sent after the user,
     * survey and project values. On success, the screen is popped only when the survey status
     * stored earlier by getSurveyDetail equals "6". That pop therefore depends on a
     * SurveyDetailInfoDT row being present.
     */
    public void postSurvey(final Activity activity, final View view, final String SurveyIndex, final String SurveyType, final String EmpSurveyStatus, String OwaleSyntax, String DaaayeanSyntax, String Comment, String QuestionType) {
        try {
            view.setVisibility(View.GONE);
        } catch (Exception e) {
        }
        try {
            ((MainActivity) activity).initLoader();
            PostSurveyApi postSurveyApi = RetroClient.postSurvey();
            // Nine signed values in this order: user, survey index, survey type, employee status,
            // project, then the four caller strings. Each position maps to the matching getData
            // parameter.
            String[] valuesToBeSigned = {"" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                    "" + SurveyIndex,
                    "" + SurveyType,
                    "" + EmpSurveyStatus,
                    "" + AppConstants.DASHBOARD_PROJECT_INDEX,
                    "" + OwaleSyntax,
                    "" + DaaayeanSyntax,
                    "" + Comment,
                    "" + QuestionType
            };
            Call<HeaderGDT> gdtCall = postSurveyApi.getData(valuesToBeSigned[0],
                    valuesToBeSigned[1],
                    valuesToBeSigned[2],
                    valuesToBeSigned[3],
                    valuesToBeSigned[4],
                    valuesToBeSigned[5],
                    valuesToBeSigned[6],
                    valuesToBeSigned[7],
                    valuesToBeSigned[8],
                    AppHelper.getSignature(
                            valuesToBeSigned
                    ));

            Logger.d("service_profile " + gdtCall.request().url());

            gdtCall.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                    try {
                        ((MainActivity) activity).hideLoader();
                    } catch (Exception e) {
                    }
                    // If Response is Success
                    if (response.isSuccessful()) {
                        try {
                            // The view comes back on any successful HTTP status, before the header
                            // is read.
                            view.setVisibility(View.VISIBLE);
                        } catch (Exception e) {

                        }
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                try {
                                    // Success and error codes both show the header message;
                                    // success may also pop, depending on the cached status.
                                    if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                        ((MainActivity) activity).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                        try {

                                            // Reads the status cached by getSurveyDetail, not the
                                            // one just submitted. With no stored info row,
                                            // findFirst returns null, the check throws and the
                                            // current screen stays.
                                            if (DataSupport.findFirst(SurveyDetailInfoDT.class).getSurveyStatus().equalsIgnoreCase("6")) {
                                                ((MainActivity) activity).mNavController.popFragment();

                                            }

                                        } catch (Exception e) {
                                        }

                                    } else {
                                        try {
                                            ((MainActivity) activity).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                        } catch (Exception e) {
                                        }
                                    }
                                } catch (Exception e) {
                                }


                            }
                        }
                    } else {
                        // An unsuccessful status only restores the view. No message is shown, and
                        // the loader was already hidden at the top of onResponse.
                        try {
                            view.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                        }

                    }
                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());
                    try {
                        view.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }
                    try {
                        ((MainActivity) activity).hideLoader();
                    } catch (Exception e) {
                    }
                    Events.FragmentUpdateMessage updateMessage;
                    updateMessage = new Events.FragmentUpdateMessage(activity, "update", view);
                    GlobalBus.getBus().post(updateMessage);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Reloads the label texts for the given index into LabelDT; the index is the only value sent
     * and signed. There is no outer try, so an exception while building the request reaches the
     * caller. Inside the callback, each label save is caught separately, so one bad row doesn't
     * lose the rest.
     */
    protected void callLabelService(String index) {
        Call<LabelGDT> fencingApi = RetroClient.getLabelList().getLabels(index, AppHelper.getSignature(index));

        Logger.d("service_Label " + fencingApi.request().url());


        fencingApi.enqueue(new Callback<LabelGDT>() {
            @Override
            public void onResponse(Call<LabelGDT> call, Response<LabelGDT> response) {
                // If Response is Success
                if (response.isSuccessful()) {
                    for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                        if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                            if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {

                                // The old labels are removed only after a success code. Each new
                                // row keeps its control id, text, language index and SNo.
                                DataSupport.deleteAll(LabelDT.class);
                                for (LabelDT data : response.body().getLabelDTs()) {
                                    try {
                                        new LabelDT(data.getControlID(), data.getControlText(), data.getLanguageIndex(), data.getSNo()).save();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<LabelGDT> call, Throwable t) {
                Logger.e("service_failure ", "" + t.getMessage());
            }
        });
    }

    /**
     * Loads the notification history for a type and status into NotificationHistoryDT. There is no
     * outer try: if no ProfileDT row exists, findFirst returns null and the NullPointerException
     * reaches the caller. The view is shown again on every outcome. An update event follows
     * whenever the view is non-null and the response has a matching header, an unsuccessful status
     * or a failure.
     */
    protected void getNotificationHistory(final View view, String notificationType, String notificationStats) {
        try {
            view.setVisibility(View.GONE);
        } catch (Exception e) {
        }
        NotificationHistoryApi notificationHistoryApi = RetroClient.notificationHistoryApi();
        String[] valuesToBeSigned = {"" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                "" + notificationType,
                "" + notificationStats
        };

        // Three values, user, type and status, signed in the order they are sent.
        Call<NotificationHistoryGDT> gdtCall = notificationHistoryApi.getData("" + valuesToBeSigned[0],
                valuesToBeSigned[1],
                valuesToBeSigned[2],
                AppHelper.getSignature(
                        valuesToBeSigned
                ));

        Logger.d("service_NotificationHistory " + gdtCall.request().url());


        gdtCall.enqueue(new Callback<NotificationHistoryGDT>() {
            @Override
            public void onResponse(Call<NotificationHistoryGDT> call, Response<NotificationHistoryGDT> response) {
                // If Response is Success
                if (response.isSuccessful()) {
                    try {
                        // Shown again before the header is read, so the view returns even when the
                        // code is an error.
                        view.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }
                    for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                        if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                            if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {

                                // Cleared only on the success code. Each history row is saved in
                                // its own try, with text fields prefixed by "" so that nulls
                                // become "null".
                                DataSupport.deleteAll(NotificationHistoryDT.class);

                                for (NotificationHistoryDT data : response.body().getNotificationHistoryDT()) {
                                    try {

                                        new NotificationHistoryDT(data.getNotificationIndex(), "" + data.getNotificationSubject(), "" + data.getNotificationBody(), "" + data.getReceiveDate(), "" + data.getSenderName(), "" + data.getSenderEmail(), "" + data.getEmployeeindex(), "" + data.getNotificationStatus()).save();

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                if (view != null) {
                                    Events.FragmentUpdateMessage updateMessage;
                                    updateMessage = new Events.FragmentUpdateMessage(getActivity(), "update", view);
                                    GlobalBus.getBus().post(updateMessage);
                                }
                            } else {
                                try {
                                    if (view != null) {
                                        Events.FragmentUpdateMessage updateMessage;
                                        updateMessage = new Events.FragmentUpdateMessage(getActivity(), "update", view);
                                        GlobalBus.getBus().post(updateMessage);
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                } else {
                    // The unsuccessful-status and failure paths build the event with the static
                    // MainActivity.activity instead of getActivity().
                    if (view != null) {
                        Events.FragmentUpdateMessage updateMessage;
                        updateMessage = new Events.FragmentUpdateMessage(MainActivity.activity, "update", view);
                        GlobalBus.getBus().post(updateMessage);
                    }
                    try {
                        view.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }
                    try {
                        ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailure(Call<NotificationHistoryGDT> call, Throwable t) {
                Logger.e("service_failure ", "" + t.getMessage());
                try {
                    view.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                }
                if (view != null) {
                    Events.FragmentUpdateMessage updateMessage;
                    updateMessage = new Events.FragmentUpdateMessage(MainActivity.activity, "update", view);
                    GlobalBus.getBus().post(updateMessage);
                }
            }
        });
    }

    /**
     * Calls the view-notification endpoint for one index, which is the only value sent and signed.
     * Nothing is stored locally, and the user sees a message only for an unsuccessful HTTP status.
     */
    protected void viewNotification(final String notificationIndex) {
        ViewNotificationApi viewNotificationApi = RetroClient.viewNotificationApi();
        String[] valuesToBeSigned = {"" + notificationIndex};

        Call<HeaderGDT> gdtCall = viewNotificationApi.getData("" + valuesToBeSigned[0],
                AppHelper.getSignature(
                        valuesToBeSigned
                ));

        Logger.d("service_NotificationHistory " + gdtCall.request().url());

        gdtCall.enqueue(new Callback<HeaderGDT>() {
            @Override
            public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                // If Response is Success
                if (response.isSuccessful()) {

                    for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                        if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                            if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                            } else {
                            }
                        }
                    }
                } else {
                    // If no response return
                    try {
                        ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailure(Call<HeaderGDT> call, Throwable t) {
                Logger.e("service_failure ", "" + t.getMessage());

            }
        });
    }

    /**
     * Calls the delete endpoint for one notification index while the view is hidden, and shows the
     * view again on every outcome. The int index is turned into text before signing.
     * NotificationHistoryDT is not changed here.
     */
    protected void deleteNotification(final View view, final int notificationIndex) {
        try {
            view.setVisibility(View.GONE);
        } catch (Exception e) {
        }
        DeleteNotificationApi deleteNotificationApi = RetroClient.deleteNotificationApi();
        String[] valuesToBeSigned = {"" + notificationIndex};

        Call<HeaderGDT> gdtCall = deleteNotificationApi.getData("" + valuesToBeSigned[0],
                AppHelper.getSignature(
                        valuesToBeSigned
                ));

        Logger.d("service_NotificationHistory " + gdtCall.request().url());

        gdtCall.enqueue(new Callback<HeaderGDT>() {
            @Override
            public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                // If Response is Success
                if (response.isSuccessful()) {
                    try {
                        // Shown again as soon as a successful status arrives, before the header is
                        // read.
                        view.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }
                    for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                        if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                            if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {

                            } else {
                            }
                        }
                    }
                } else {
                    try {
                        view.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }
                    // If no response return
                    try {
                        ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailure(Call<HeaderGDT> call, Throwable t) {
                Logger.e("service_failure ", "" + t.getMessage());
                try {
                    view.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Sends flagCurrent and flagNew for the given profile-change index to the approval endpoint.
     * On success, the pending ProfileChangesDT rows are cleared, the header message is shown, and
     * the static ProfileDataChangesFragment.fragment is reloaded. The screen is popped only when
     * no view was given.
     */
    @Override
    public void sendForApproval(final View view, final String flagCurrent, final String flagNew, final String index) {
        // Falls back in steps: first the loader. If that throws, for example because getActivity()
        // is null, the view is made invisible instead. If the view is also null, the method
        // returns without sending anything.
        try {
            ((MainActivity) getActivity()).initLoader();
        } catch (Exception e) {
            try {
                view.setVisibility(View.INVISIBLE);
            } catch (Exception e2) {
                return;
            }
        }
        try {
            ProfileSendApprovalRejectionApi profileSendApprovalRejectionApi = RetroClient.sendForApprovalAndRejection();
            // Signed order: user, project, flagCurrent, flagNew, index; no language id is sent.
            String[] valuesToBeSigned = {"" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                    AppConstants.DASHBOARD_PROJECT_INDEX,
                    flagCurrent,
                    flagNew,
                    index
            };
            Call<HeaderGDT> gdtCall = profileSendApprovalRejectionApi.getData(
                    valuesToBeSigned[0],
                    valuesToBeSigned[1],
                    valuesToBeSigned[2],
                    valuesToBeSigned[3],
                    valuesToBeSigned[4],
                    AppHelper.getSignature(
                            valuesToBeSigned
                    )
            );

            Logger.d("service_profile " + gdtCall.request().url());

            gdtCall.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                    // If Response is Success
                    if (response.isSuccessful()) {
                        // The loader is hidden before the header is read, just as on the
                        // unsuccessful and failure paths.
                        try {
                            ((MainActivity) getActivity()).hideLoader();
                        } catch (Exception e) {
                        }
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                try {
                                    if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                        try {

                                            DataSupport.deleteAll(ProfileChangesDT.class);
                                            ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                            // Pops only when no view was passed. A caller that
                                            // passed a view stays on its screen while the fragment
                                            // below is reloaded.
                                            if (view == null) {
                                                ((MainActivity) getActivity()).mNavController.popFragment();
                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            // Runs in its own try, so the reload happens even if
                                            // the snackbar or pop above threw.
                                            ProfileDataChangesFragment.fragment.load();
                                        } catch (Exception e) {

                                        }

                                    } else {
                                        try {
                                            ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                        } catch (Exception e) {
                                        }
                                    }
                                } catch (Exception e) {
                                }


                            }
                        }
                    } else {
                        try {
                            ((MainActivity) getActivity()).hideLoader();
                        } catch (Exception e) {
                        }
                        // If no response return
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());
                    try {
                        ((MainActivity) getActivity()).hideLoader();
                    } catch (Exception e) {
                    }
                    try {
                        ((MainActivity) getActivity()).messageSnackBar("" + getLabel().check_your_internet);
                    } catch (Exception e) {
                    }
                    // A network failure posts an event with a null view, as
                    // expenseDeleteClaimFromBatch does.
                    Events.FragmentUpdateMessage updateMessage;
                    updateMessage = new Events.FragmentUpdateMessage(getActivity(), "update", null);
                    GlobalBus.getBus().post(updateMessage);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Sends the same signed approval request as sendForApproval, without a loader, view or
     * navigation. Error codes, unsuccessful statuses and failures show a snackbar through the
     * static MainActivity.activity, so they don't depend on this fragment being attached.
     */
    public void newSendForApproval(final String currentFlag, final String newFlag, final String profileIndex) {
        try {
            ProfileSendApprovalRejectionApi profileSendApprovalRejectionApi = RetroClient.sendForApprovalAndRejection();
            String[] valuesToBeSigned = {"" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                    AppConstants.DASHBOARD_PROJECT_INDEX,
                    currentFlag,
                    newFlag,
                    profileIndex
            };
            Call<HeaderGDT> gdtCall = profileSendApprovalRejectionApi.getData(
                    valuesToBeSigned[0],
                    valuesToBeSigned[1],
                    valuesToBeSigned[2],
                    valuesToBeSigned[3],
                    valuesToBeSigned[4],
                    AppHelper.getSignature(
                            valuesToBeSigned
                    )
            );

            Logger.d("service_profile " + gdtCall.request().url());

            gdtCall.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                    // If Response is Success
                    if (response.isSuccessful()) {
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    // On success the pending changes are cleared and no message is
                                    // shown.
                                    DataSupport.deleteAll(ProfileChangesDT.class);

                                } else {
                                    try {
                                        ((MainActivity) MainActivity.activity).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                }


                            }
                        }
                    } else {
                        // If no response return
                        try {
                            ((MainActivity) MainActivity.activity).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {
                    Logger.e("service_failure " + t.getMessage());
                    try {
                        ((MainActivity) MainActivity.activity).messageSnackBar("" + ((MainActivity) MainActivity.activity).getLabel().check_your_internet);
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {

        }
    }



    /**
     * Uploads all locally stored location points in one request. Each per-point field is joined
     * across points with a comma after every value and then passed through
     * AppHelper.getRemoveCommaFromString. The points stay stored until postUserTrackedLocation
     * receives a success code. With no stored points, nothing is sent.
     */
    @Override
    public void sendUserTrackedLocations(){
        Logger.d("application_start_2");
        ArrayList<UserLocationDT>userLocationDTS=new ArrayList<>();
        // All rows are read in one list, so every comma-joined field below lists the points in the
        // same order, position by position.
        userLocationDTS.addAll(DataSupport.findAll(UserLocationDT.class));
        Logger.d("application_start_3 "+userLocationDTS.size());
        if (userLocationDTS.size()>0) {
            try {
                String DataDevicesType = "";
                String DataDateGoogleNetwork = "";
                String DataDateGoogleDevice = "";
                String DataAltitude = "";
                String DataGPSStatus = "";
                String DataSyncStatus = "";
                String DataAccuracy = "";
                String DataLongitude = "";
                String DataLatitude = "";
                String PackageName = "";
                // These defaults are overwritten on the first pass, because the size check
                // guarantees at least one point, so they never reach the request.
                String FencingCity = "0", LocationType = "0", IsInRoundFence = "0";
                String marker_state = "";
                String Categcode = "";
                // If no ProfileDT row exists, the exception is thrown here, and the catch below
                // prints and logs it without sending anything.
                String profileIndex = "" + DataSupport.findFirst(ProfileDT.class).getIndex();
                // This signature covers only the user index and is passed as the last value.
                // postUserTrackedLocation then appends another signature computed the same way.
                String signature = AppHelper.getSignature(profileIndex);
                // Values of all stored points are joined comma-separated; fence data comes from the last point
                for (UserLocationDT userLocationDT : userLocationDTS) {
                    // With two points at latitudes 31.5 and 31.6, DataLatitude becomes
                    // "31.5,31.6," before the helper call, and every other field grows the same
                    // way.
                    marker_state += userLocationDT.getMarkState() + ",";
                    DataLatitude += userLocationDT.getLatitude() + ",";
                    DataLongitude += userLocationDT.getLongitude() + ",";
                    DataAccuracy += userLocationDT.getAccuracy() + ",";
                    DataSyncStatus += userLocationDT.getSyncState() + ",";
                    DataGPSStatus += userLocationDT.getGpsState() + ",";
                    DataAltitude += userLocationDT.getAltitude() + ",";
                    DataDateGoogleNetwork += userLocationDT.getGoogleDateTime() + ",";
                    DataDateGoogleDevice += userLocationDT.getDeviceDateTime() + ",";
                    DataDevicesType += userLocationDT.getLocationProvider() + ",";
                    PackageName += userLocationDT.getDeviceDetail() + ",";
                    Categcode += userLocationDT.getLocationName() + ",";
                    FencingCity = userLocationDT.getFenceNo();
                    LocationType = userLocationDT.getAtLocation();
                    IsInRoundFence = userLocationDT.getIsInFence();

                }

                // The argument order is the wire format. postUserTrackedLocation joins the values
                // by position, so reordering them changes what each slot holds. The profile index goes
                // first and the signature last.
                postUserTrackedLocation(profileIndex,LocationType,AppHelper.getRemoveCommaFromString(marker_state),IsInRoundFence,FencingCity,
                        AppHelper.getRemoveCommaFromString(DataLatitude),
                        AppHelper.getRemoveCommaFromString(DataLongitude),
                        AppHelper.getRemoveCommaFromString(DataAccuracy),
                        AppHelper.getRemoveCommaFromString(DataSyncStatus),
                        AppHelper.getRemoveCommaFromString(DataGPSStatus),
                        AppHelper.getRemoveCommaFromString(DataAltitude),
                        AppHelper.getRemoveCommaFromString(DataDateGoogleNetwork),
                        AppHelper.getRemoveCommaFromString(DataDateGoogleDevice),
                        AppHelper.getRemoveCommaFromString(DataDevicesType),
                        AppHelper.getRemoveCommaFromString(PackageName),
                        AppHelper.getRemoveCommaFromString(Categcode),


                        signature);
            } catch (Exception e) {
                e.printStackTrace();
                Logger.d("application_start_3 "+e.getMessage());
            }
        }
    }

    /**
     * Joins the given values with "|", appends a signature, and posts the result as a single
     * EditPersonalInfoDT body. On the success code the stored points sent with it are cleared. Other
     * codes are only logged and the points are kept.
     */
    private void postUserTrackedLocation(String... parameter) {
        try {
            // DataSupport.max over the id column gives the highest row id stored at this moment,
            // and that bound is captured before the body is built.
            final long lastSentId = DataSupport.max(UserLocationDT.class, "id", long.class);
            PostLocationTrackingInfoApi postLocationTrackingInfoApi = RetroClient.postTrackedLocation();
            String joinedParameters = "";
            // Every value is followed by "|", and a signature is appended at the end. With the 17
            // values from sendUserTrackedLocations, the body holds 17 "|"-terminated fields
            // followed by the appended signature. A null value becomes the text "null".
            for (String value:parameter) {
                joinedParameters+=value+"|";

            }
            Logger.d(" postUserTrackedLocation_requested_parameter  "+joinedParameters);
            // The appended signature uses the user index read here, which is a second LitePal read
            // after the one in sendUserTrackedLocations.
            joinedParameters += AppHelper.getSignature("" + DataSupport.findFirst(ProfileDT.class).getIndex());


            // The joined string is wrapped in an EditPersonalInfoDT and sent as the request body,
            // not as query parameters.
            Call<HeaderGDT> gdtCall = postLocationTrackingInfoApi.getData(
                    new EditPersonalInfoDT(
                            joinedParameters
                    )
            );

            Logger.d("service_profile_auto  " + gdtCall.request());
            gdtCall.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                    // An unsuccessful HTTP status is ignored without logging, and the points stay
                    // for the next call.
                    if (response.isSuccessful()) {
                        try {

                        // The header loop sits in one try, so an exception while reading the body
                        // is logged as service_failure_1 instead of escaping the callback.
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                        // Only points stored when this request was built are
                                        // removed; points saved later stay for the next call.
                                        // With any other code the points stay and go out again
                                        // with the next call.
                                        DataSupport.deleteAll(UserLocationDT.class, "id <= ?", "" + lastSentId);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    Logger.d("service_profile_code  "+response.body().getHeaderDTs().get(i).getMessage());
                                }

                            }

                        }

                        }
                        catch (Exception e){
                            Logger.e("service_failure_1 " + e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {
                    // A transport failure is only logged. Nothing is deleted, so the next
                    // sendUserTrackedLocations call sends these points again along with any newer
                    // ones.
                    Logger.e("service_failure " + t.getMessage());

                }
            });
        } catch (Exception e) {

        }
    }
}
