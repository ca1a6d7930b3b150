/*
 * Shared base for app screens that run signed Retrofit requests, cache the results in LitePal
 * tables and report back through the host MainActivity. Each request method builds its parameters
 * as strings in a fixed order, signs that ordered list with AppHelper.getSignature, and enqueues
 * the call. Most callbacks pick the response header whose language matches the selected one and
 * branch on its code. State is shared through Prefs keys and the stored ProfileDT row: login and
 * code verification write them, and later calls read the employee index and DOMAIN_ID from them.
 * Screens learn of fresh data from FragmentUpdateMessage events posted on GlobalBus.
 */
package com.garnolor.decibelmobilesolution.MainControllers.Helpers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.common.api.GoogleApiClient;
import com.garnolor.decibelmobilesolution.Activation.Common.ActivationLogin;
import com.garnolor.decibelmobilesolution.Activation.Common.ActivationWelcomeScreen;
import com.garnolor.decibelmobilesolution.Activation.OTP.ActivationSendOTP;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.DashboardDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GeoMarkedAttendanceDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GeoMarkedFencingDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PostLoginCredentialsDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PrivilegeDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.RostersDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.UserLocationDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.ActiveDirectoryLinkGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.DashboardGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.GeoMarkedAttendanceGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.MyProfileGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.PrivilegeGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.ProfileGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.RostersGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.VersionControllingGDT;
import com.garnolor.decibelmobilesolution.DataTypes.PostDTs.EditPersonalInfoDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.GeoMarkedAttendanceSDT;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.WebServices.ActiveDirectoryLinkApi;
import com.garnolor.decibelmobilesolution.WebServices.ChangePasswordApi;
import com.garnolor.decibelmobilesolution.WebServices.GeoAttendanceMarkedLocationsApi;
import com.garnolor.decibelmobilesolution.WebServices.PasswordRecoveryApi;
import com.garnolor.decibelmobilesolution.WebServices.PostAttachmentApi;
import com.garnolor.decibelmobilesolution.WebServices.PostFeedbackApi;
import com.garnolor.decibelmobilesolution.WebServices.PostLocationTrackingInfoApi;
import com.garnolor.decibelmobilesolution.WebServices.RetroClient;
import com.garnolor.decibelmobilesolution.WebServices.RostersApi;
import com.garnolor.decibelmobilesolution.WebServices.VersionControllingApi;
import com.garnolor.decibelmobilesolution.WebServices.sendOTPApi;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.litepal.LitePal;
import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Subclasses call the protected request methods from their own UI handlers. Server results arrive
 * asynchronously, so cached tables and Prefs flags change after the method returns. The exception
 * is the cache deletions that some methods make while still building the request. Every call into
 * MainActivity sits in its own try. After detach getActivity() returns null, and the cast then
 * fails on use, so a late callback skips that step instead of crashing.
 */
public class BaseFragment extends Fragment {
    public static final int ALARM_MANAGER_INTERVAL = 15000;
    public static final String ARGS_INSTANCE = "com.ncapdevi.sample.argsInstance";
    public static final String ARGS_INSTANCE_TITLE = "TITLE";
    public AlarmManager alarmManager;
    public PendingIntent alarmIntent;
    /**
     * Holds the host activity only when it implements FragmentNavigation. It is assigned in
     * onAttach and otherwise left untouched, so it stays null under a host that does not implement
     * the interface.
     */
    FragmentNavigation mFragmentNavigation;
    Location mLastLocation;
    GoogleApiClient mGoogleApiClient;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Passing true would attach the layout before the fragment manager does.
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The instanceof check lets this fragment live in any host without a ClassCastException
        // here.
        if (context instanceof FragmentNavigation) {
            mFragmentNavigation = (FragmentNavigation) context;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds a new LabelsController on every call, so each label read such as
     * getLabel().something_went_wrong creates its own instance rather than reusing one.
     */
    public LabelsController getLabel() {
        return new LabelsController();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Uploads every stored UserLocationDT row in one request. Each column is packed into its own
     * comma-joined string, so position n in every string belongs to the same row. The rows are
     * removed only by postUserTrackedLocation after a success header. A failure here or there
     * leaves them stored for the next call. With an empty table nothing is sent.
     */
    protected void sendUserTrackedLocations() {
        String MarkState = "";
        String GoogleDateTime = "";
        String Latitude = "";
        String Longitude = "";
        String Accuracy = "";
        String SyncState = "";
        String GpsState = "";
        String Altitude = "";
        String LocationProvider = "";
        String DeviceDetail = "";
        String DeviceDateTime = "";

        // All rows are read at once, so the order in the joined strings is the order findAll
        // returns them in.
        List<UserLocationDT> UserLocations = DataSupport.findAll(UserLocationDT.class);
        if (UserLocations.size() > 0) {
            Logger.i("user_location_size " + UserLocations.size());
            try {
                // The employee index and its signature come from the first ProfileDT row. If that
                // read throws, the empty catch below drops the whole upload and the location rows
                // stay stored.
                String EmployeeIndex = "" + DataSupport.findFirst(ProfileDT.class).getIndex();
                String Signature = AppHelper.getSignature(EmployeeIndex);
                for (UserLocationDT mLocation : UserLocations) {

                    // Each value is followed by a comma, including the last one. Two rows with
                    // latitudes 24.1 and 24.2 give "24.1,24.2,", and every column string has
                    // exactly as many commas as there are rows.
                    MarkState += mLocation.getMarkState() + ",";
                    GoogleDateTime += mLocation.getGoogleDateTime() + ",";
                    Latitude += mLocation.getLatitude() + ",";
                    Longitude += mLocation.getLongitude() + ",";
                    Accuracy += mLocation.getAccuracy() + ",";
                    SyncState += mLocation.getSyncState() + ",";
                    GpsState += mLocation.getGpsState() + ",";
                    Altitude += mLocation.getAltitude() + ",";
                    DeviceDateTime += mLocation.getDeviceDateTime() + ",";
                    LocationProvider += mLocation.getLocationProvider() + ",";
                    DeviceDetail += mLocation.getDeviceDetail() + ",";

                }

                // The argument order is the field order of the joined request string: employee
                // index, "0", mark states, "0", "0", latitudes, longitudes, accuracies, sync
                // states, GPS states, altitudes, Google times, device times, providers, device
                // details, then the signature. postUserTrackedLocation joins them by position, so
                // reordering here moves every later field.
                postUserTrackedLocation(EmployeeIndex,
                        "0",
                        MarkState,
                        "0",
                        "0",
                        Latitude,
                        Longitude, Accuracy, SyncState, GpsState, Altitude, GoogleDateTime, DeviceDateTime, LocationProvider, DeviceDetail, Signature);
            } catch (Exception e) {
            }

        }
    }

    /**
     * Flattens its arguments into one pipe-delimited string, wraps it in EditPersonalInfoDT and
     * posts it. Each argument is followed by "|". A signature computed here from the current
     * profile index is then appended with no separator after it. With arguments "12", "0" and
     * "sig", the body string becomes "12|0|sig|" followed by the new signature. On a success
     * header in the selected language, the UserLocationDT table is cleared.
     */
    private void postUserTrackedLocation(final String... RequestedParameter) {
        try {
            PostLocationTrackingInfoApi mService = RetroClient.postTrackedLocation();
            String joinedParameters = "";
            for (String s : RequestedParameter) {
                joinedParameters += s + "|";
            }
            Logger.i("requested_parameter " + joinedParameters);
            // This signature is computed again, independently of the one already passed as the
            // last argument, so the final string carries both.
            String EmployeeIndex = "" + DataSupport.findFirst(ProfileDT.class).getIndex();
            String Signature = AppHelper.getSignature(EmployeeIndex);
            joinedParameters += Signature;

            Call<HeaderGDT> mCall = mService.getData(new EditPersonalInfoDT(joinedParameters));
            mCall.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                    if (response.isSuccessful()) {
                        try {
                            ((MainActivity) getActivity()).hideLoader();
                        } catch (Exception e) {
                        }
                        try {
                            // Only headers whose language index equals the selected language are
                            // considered; DEFAULT_LANGUAGE_ID is used when none is stored. If no
                            // header matches, nothing is deleted and the rows are resent next
                            // time. The same language filter opens the response handling of most
                            // request methods below.
                            for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                                if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                    if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                        // deleteAll without a condition clears the entire table.
                                        // That includes any location row saved after this request
                                        // was built, not only the rows that were sent.
                                        DataSupport.deleteAll(UserLocationDT.class);
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Verifies an activation code for a project. On success it marks the app registered and moves
     * the user into the activation flow. The next screen depends on the profile's active-directory
     * flag. Any value other than "1" goes to ActivationLogin. A value of "1" stores the profile
     * locally and goes straight to the welcome screen, skipping the password login step.
     */
    protected void callCodeVerificationService(final int ActivationID, final String projectIndex, final String code) {
        try {
            // The leading "" makes this string concatenation. Without it, two chars would add as
            // ints. For code "abcd56xyz", charAt(4) and charAt(5) give "56". This runs before
            // validation, so a code that later fails validation still overwrites DOMAIN_ID. A code
            // shorter than six characters throws, the catch absorbs it, and the old DOMAIN_ID is
            // kept. callSendOTP and postFeedBack read this value later.
            Prefs.putString(AppConstants.DOMAIN_ID, "" + code.charAt(4) + code.charAt(5));
        } catch (Exception e) {
        }
        // Validation runs after DOMAIN_ID has been written and before any loader is shown. Input
        // that fails it returns here with only a mandatory-field snackbar and no network call.
        if (!AppHelper.validateParameter(projectIndex, code)) {
            try {
                ((MainActivity) getActivity()).messageSnackBar("" + getLabel().mandatory_field);
            } catch (Exception e) {
            }
            return;
        }
        try {
            ((MainActivity) getActivity()).initLoader();
        } catch (Exception e) {
        }
        // The device ID is fetched once for the signature and again for the request. The signature
        // is built over exactly the values passed to verifyCode, in the same order.
        String signature = AppHelper.getSignature(projectIndex, code, AppHelper.getDeviceID(getActivity()), AppConstants.DEVICE_TYPE, AppConstants.DEVICE_NAME);
        Call<MyProfileGDT> mCall = RetroClient.verifyCode().verifyCode(projectIndex, code, signature,
                AppHelper.getDeviceID(getActivity()), AppConstants.DEVICE_TYPE, AppConstants.DEVICE_NAME);
        Logger.d("service_CodeVerification " + mCall.request().url());
        mCall.enqueue(new Callback<MyProfileGDT>() {
            @Override
            public void onResponse(Call<MyProfileGDT> call, Response<MyProfileGDT> response) {
                // The loader is hidden before the success check, so it disappears for every
                // outcome that reaches onResponse, including HTTP errors.
                try {
                    ((MainActivity) getActivity()).hideLoader();
                } catch (Exception e) {
                }
                if (response.isSuccessful()) {
                    for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                        if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                            if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                // Both flags are set before the navigation branch. They stay true
                                // even if the profile handling below throws and the activity is
                                // restarted.
                                Prefs.putBoolean(AppConstants.IS_REGISTERED_APP, true);
                                Prefs.putBoolean(AppConstants.IS_OTP_DONE, true);
                                try {
                                    // getActiveDirectory is compared case-insensitively with "1",
                                    // and any other value takes the ActivationLogin path. If the
                                    // profile or its flag cannot be read, the call throws and
                                    // control moves to the activity restart in the catch below.
                                    if (!response.body().getProfileDT().getActiveDirectory().equalsIgnoreCase("1")) {
                                        ((MainActivity) getActivity()).mNavController.pushFragment(ActivationLogin.newInstance(ActivationID, ""));
                                    } else {
                                        try {
                                            // The server index is parsed to int for the local
                                            // ProfileDT. A non-numeric index throws here, the
                                            // inner catch swallows it, and neither the profile
                                            // save nor the welcome navigation happens. The stored
                                            // profile carries only index and name; the email,
                                            // image, designation and password fields are left
                                            // blank. Navigation and the snackbar go through the
                                            // static MainActivity.activity rather than
                                            // getActivity().
                                            ProfileDT mProfileDT = new ProfileDT("", Integer.parseInt(response.body().getProfileDT().getIndex()), response.body().getProfileDT().getName() + "", "", "", "");
                                            mProfileDT.save();
                                            Prefs.putString(AppConstants.EMPLOYEE_INDEX, response.body().getProfileDT().getIndex());
                                            Prefs.putBoolean(AppConstants.IS_REGISTERED_USER, true);
                                            Prefs.putBoolean(AppConstants.IS_REGISTERED_APP, true);
                                            Prefs.putBoolean(AppConstants.IS_OTP_DONE, true);
                                            ((MainActivity) MainActivity.activity).mNavController.pushFragment(ActivationWelcomeScreen.newInstance(ActivationID, ""));
                                            ((MainActivity) MainActivity.activity).messageSnackBar("" + ((MainActivity) MainActivity.activity).getLabel().login_successful);
                                        } catch (Exception e) {
                                        }
                                    }
                                } catch (Exception e) {
                                    // Fallback when the profile in the response cannot be read.
                                    // The current activity is finished and relaunched with its own
                                    // intent. overridePendingTransition(0, 0) around both steps
                                    // suppresses the exit and enter animations.
                                    try {
                                        Intent mIntent = requireActivity().getIntent();
                                        getActivity().finish();
                                        getActivity().overridePendingTransition(0, 0);
                                        getActivity().startActivity(mIntent);
                                        getActivity().overridePendingTransition(0, 0);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                                // Runs after either branch of the success path, so the
                                // registered-device snackbar follows the navigation or the
                                // restart.
                                try {
                                    ((MainActivity) getActivity()).messageSnackBar("" + getLabel().device_has_been_register);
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
                    Logger.e("service_error ", "" + response.message());
                    try {
                        ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailure(Call<MyProfileGDT> call, Throwable t) {
                try {
                    ((MainActivity) getActivity()).hideLoader();
                    Logger.e("service_failure ", "" + t.getMessage());
                    ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Checks an OTP against the same verifyCode endpoint that callCodeVerificationService uses. On
     * success it sets only IS_OTP_DONE and pushes the welcome screen with argument 4. It does not
     * touch DOMAIN_ID, IS_REGISTERED_APP or the stored profile. callLoginService sends users to
     * ActivationSendOTP while IS_OTP_DONE is false, so this flag is what lets a later login go
     * straight to the welcome screen.
     */
    protected void callVerifyOtp(final String projectIndex, String otpCode) {
        if (!AppHelper.validateParameter(projectIndex, otpCode)) {
            try {
                ((MainActivity) getActivity()).messageSnackBar("" + getLabel().mandatory_field);
            } catch (Exception e) {
            }
            return;
        }
        try {
            ((MainActivity) getActivity()).initLoader();
        } catch (Exception e) {
        }
        // The signature covers projectIndex, otpCode, device ID, device type and device name, in request
        // order.
        String signature = AppHelper.getSignature(projectIndex, otpCode, AppHelper.getDeviceID(getActivity()), AppConstants.DEVICE_TYPE, AppConstants.DEVICE_NAME);
        Call<MyProfileGDT> mCall = RetroClient.verifyCode().verifyCode(projectIndex, otpCode, signature, AppHelper.getDeviceID(getActivity()),
                AppConstants.DEVICE_TYPE, AppConstants.DEVICE_NAME);
        Logger.d("service_VerifyOTP " + mCall.request().url());
        mCall.enqueue(new Callback<MyProfileGDT>() {
            @Override
            public void onResponse(Call<MyProfileGDT> call, Response<MyProfileGDT> response) {
                try {
                    ((MainActivity) getActivity()).hideLoader();
                } catch (Exception e) {
                }
                if (response.isSuccessful()) {
                    for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                        if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                            if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                Prefs.putBoolean(AppConstants.IS_OTP_DONE, true);
                                try {
                                    ((MainActivity) getActivity()).mNavController.pushFragment(ActivationWelcomeScreen.newInstance(4, ""));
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
                    Logger.e("service_error ", "" + response.message());
                    try {
                        ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailure(Call<MyProfileGDT> call, Throwable t) {
                try {
                    ((MainActivity) getActivity()).hideLoader();
                    ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                } catch (Exception e) {
                }
                Logger.e("service_failure ", "" + t.getMessage());
            }
        });
    }

    /**
     * Requests password recovery for the account identified by NIC, phone and email, then shows
     * the server message. Only the isForgetPassword code changes state: it sets
     * IS_CONFIRM_PASSWORD_REQUIRED. Every other matching header, success included, just shows its
     * message.
     */
    protected void passwordRecovery(final Fragment MyFragment, final String NIC, String Email, String Phone) {
        // initLoader shares this try with the request. If the host is not a MainActivity or the
        // fragment is detached, the cast or the call throws, and no request is made.
        try {
            ((MainActivity) getActivity()).initLoader();
            PasswordRecoveryApi mService = RetroClient.RecoverPassword();

            // The array order is NIC, phone, email, device ID, device type, while the parameters
            // arrive as NIC, email, phone. Both the request and the signature follow the array
            // order. Appending "" turns a null argument into the text "null", which is then sent
            // and signed.
            String[] mStrings = {NIC + "", Phone + "", Email + "", AppHelper.getDeviceID(getActivity()) + "", AppConstants.DEVICE_TYPE + ""};
            Call<HeaderGDT> mCall = mService.RecoverPassword(mStrings[0], mStrings[1], mStrings[2], mStrings[3], mStrings[4],
                    AppHelper.getSignature(mStrings));
            Logger.d("service_Forget_password " + mCall.request().url());
            mCall.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                    try {
                        ((MainActivity) getActivity()).hideLoader();
                    } catch (Exception e) {
                    }
                    if (response.isSuccessful()) {
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                } else if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.isForgetPassword) {
                                    // The flag stays true until changePassword receives a success
                                    // header, which resets it to false.
                                    Prefs.putBoolean(AppConstants.IS_CONFIRM_PASSWORD_REQUIRED, true);
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                } else if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.isValidEmail) {
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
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
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {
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
     * Sends the new password and its confirmation with the stored profile's index and email,
     * signed over those four values in that order. No loader is shown. On a success header it
     * clears IS_CONFIRM_PASSWORD_REQUIRED and dismisses the dialog. On any other matching header
     * the dialog stays open and shows the server message, so the user can try again.
     */
    protected void changePassword(final String newPassword, String confirmPassword, MaterialDialog mMaterialDialog) {

        try {
            ChangePasswordApi mService = RetroClient.ChangePassword();
            // Both profile values come from the first ProfileDT row. If that row cannot be read,
            // the outer catch swallows the exception and nothing is sent or shown.
            String[] mStrings = {DataSupport.findFirst(ProfileDT.class).getIndex() + "", newPassword + "", confirmPassword + "",
                    DataSupport.findFirst(ProfileDT.class).getEmail() + ""};
            Call<HeaderGDT> mCall = mService.ChangePassword(mStrings[0], mStrings[1], mStrings[2], mStrings[3],
                    AppHelper.getSignature(mStrings));
            Logger.d("service_change_Password    " + mCall.request().url());
            mCall.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                    if (response.isSuccessful()) {
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    Prefs.putBoolean(AppConstants.IS_CONFIRM_PASSWORD_REQUIRED, false);
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                        // Dismissal shares a try with the snackbar, so if the
                                        // snackbar call throws, the dialog stays open.
                                        mMaterialDialog.dismiss();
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
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {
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
     * Logs in with email and password. On success it replaces the local profile and chooses
     * between the OTP step and the welcome screen. Only email and password are validated;
     * ProjectIndex and KeepMeLogin are sent as given. The signature order is email, password,
     * project index, device ID, keep-me-login, which is not the order the body setters are called
     * in.
     */
    protected void callLoginService(String email, final String password, String ProjectIndex, String
            KeepMeLogin) {
        if (!AppHelper.validateParameter(email, password)) {
            try {
                ((MainActivity) getActivity()).messageSnackBar("" + getLabel().mandatory_field);
            } catch (Exception e) {
            }
            return;
        }
        try {
            ((MainActivity) getActivity()).initLoader();
        } catch (Exception e) {
        }
        PostLoginCredentialsDT mPostLoginCredentialsDT = new PostLoginCredentialsDT();
        mPostLoginCredentialsDT.setUser_email(email);
        mPostLoginCredentialsDT.setPassword(password);
        String signature = AppHelper.getSignature(email, password, ProjectIndex, AppHelper.getDeviceID(getActivity()), KeepMeLogin);

        mPostLoginCredentialsDT.setSignature(signature);
        mPostLoginCredentialsDT.setProjectIndex(ProjectIndex);
        mPostLoginCredentialsDT.setKeep_me_login(KeepMeLogin);
        mPostLoginCredentialsDT.setDeviceID(AppHelper.getDeviceID(getActivity()));
        Call<ProfileGDT> mCall = RetroClient.createUser().createUser(mPostLoginCredentialsDT);
        Logger.d("service_Login " + mCall.request().url());
        mCall.enqueue(new Callback<ProfileGDT>() {
            @Override
            public void onResponse(Call<ProfileGDT> call, Response<ProfileGDT> response) {
                try {
                    ((MainActivity) getActivity()).hideLoader();
                } catch (Exception e) {
                }
                if (response.isSuccessful()) {
                    for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                        if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                            if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                try {
                                    // Clearing the table first keeps it to a single row. Later
                                    // methods read the employee index with findFirst and would
                                    // otherwise get the earlier user's row.
                                    DataSupport.deleteAll(ProfileDT.class);
                                    ProfileDT mProfileDT = new ProfileDT(response.body().getProfileDT().getEmail(), response.body().getProfileDT().getIndex(), response.body().getProfileDT().getName(),
                                            response.body().getProfileDT().getImage(), response.body().getProfileDT().getDesignation(), response.body().getProfileDT().getHashPassword());
                                    mProfileDT.save();
                                    Prefs.putString(AppConstants.EMPLOYEE_INDEX, response.body().getProfileDT().getIndex() + "");
                                    Prefs.putBoolean(AppConstants.IS_REGISTERED_USER, true);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The profile is saved before this branch. callSendOTP needs that,
                                // because it reads the user index from the stored row. IS_OTP_DONE
                                // defaults to false, so the first login on a device takes the OTP
                                // path.
                                if (!Prefs.getBoolean(AppConstants.IS_OTP_DONE, false)) {
                                    try {
                                        // Passing false sends the OTP without opening a second
                                        // loader; the login loader has already been hidden.
                                        // requireActivity throws when the fragment is detached,
                                        // and the catch then restarts the activity from its
                                        // intent.
                                        callSendOTP(false);
                                        ((MainActivity) requireActivity()).mNavController.pushFragment(ActivationSendOTP.newInstance(3, ""));
                                    } catch (Exception e) {
                                        try {
                                            //not changing the activity directly loading the activity from intent
                                            Intent mIntent = getActivity().getIntent();
                                            getActivity().finish();
                                            getActivity().overridePendingTransition(0, 0);
                                            getActivity().startActivity(mIntent);
                                            getActivity().overridePendingTransition(0, 0);
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                } else {
                                    // Users who have already completed the OTP step go straight to
                                    // the welcome screen with argument 0.
                                    try {
                                        ((MainActivity) requireActivity()).mNavController.pushFragment(ActivationWelcomeScreen.newInstance(0, ""));
                                        ((MainActivity) getActivity()).messageSnackBar("" + getLabel().login_successful);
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
                    ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Refreshes the cached menu rows of one module, then tells the screen to redraw through a
     * FragmentUpdateMessage. Offline, the event is posted at once so the screen can redraw from
     * whatever rows are cached. Online, the view is hidden while the request runs. It is shown
     * again when a success header arrives with a view, and on network failure.
     */
    protected void callMenuService(final String ModuleIndex, final View mView) {
        if (!AppHelper.isConnectedToInternet(MainActivity.activity, true)) {
            Events.FragmentUpdateMessage mFragmentUpdateMessage = new Events.FragmentUpdateMessage(getActivity(), "update", mView);
            GlobalBus.getBus().post(mFragmentUpdateMessage);

        } else {
            try {
                mView.setVisibility(View.GONE);
            } catch (Exception e) {
            }
            try {

                String EmployeeIndex = "" + DataSupport.findFirst(ProfileDT.class).getIndex();
                String CurrentModule = AppHelper.getAppCurrentModeID();
                String mLanguageID = "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID);
                // This reads the device ID through Application.getAppContext(), while the sibling
                // methods pass getActivity().
                String deviceID = AppHelper.getDeviceID(Application.getAppContext());
                // The signature covers employee index, current mode, module index, language and
                // device ID, in exactly the order they are passed to either endpoint below.
                String[] mStrings = {EmployeeIndex, CurrentModule, ModuleIndex, mLanguageID, deviceID};

                Call<DashboardGDT> mCall = null;
                // Dashboard and analytics module indexes use the dashboard endpoint. Every other
                // module index uses the inner-menu endpoint with the same five values.
                if (ModuleIndex.equals("" + AppConstants.DASHBOARD_MODULE_INDEX) || ModuleIndex.equals("" + AppConstants.ANALYTICS_MODULE_INDEX)) {

                    mCall = RetroClient.getDashBoardList().getDashBoard(mStrings[0], mStrings[1], mStrings[2], mStrings[3], mStrings[4],
                            AppHelper.getSignature(mStrings));
                    // Cached rows for this module are deleted when the request is built, not when
                    // the response arrives. A failed call therefore leaves the module with no
                    // cached rows when the failure event is handled.
                    DataSupport.deleteAll(DashboardDT.class, "module_index = ? ", ModuleIndex);
                    Logger.d("aya yaha1:" + ModuleIndex);

                } else {
                    mCall = RetroClient.getInnerMenuList().getMenu(mStrings[0], mStrings[1], mStrings[2], mStrings[3], mStrings[4],
                            AppHelper.getSignature(mStrings));
                    // For these three module indexes the existing rows are not cleared. The
                    // response rows are saved alongside them.
                    if (!ModuleIndex.equals("" + AppConstants.NEWS_PREVILEGED) &&
                            !ModuleIndex.equals("" + AppConstants.TRAVEL_HR_MENU) &&
                            !ModuleIndex.equals("" + AppConstants.TRAVEL_TAB_MENU)
                    ) {
                        DataSupport.deleteAll(DashboardDT.class, "module_index = ? ", ModuleIndex);
                        Logger.d("aya yaha2:" + ModuleIndex);
                    }
                    Logger.d("aya yaha:" + ModuleIndex);
                }
                Logger.d("service_dashboard " + mCall.request().url());
                mCall.enqueue(new Callback<DashboardGDT>() {
                    @Override
                    public void onResponse(Call<DashboardGDT> call, Response<DashboardGDT> response) {
                        if (response.isSuccessful()) {
                            // Both refresh flags are cleared on any HTTP success, before the
                            // header code is checked. An error or session-expired header therefore
                            // also counts as a completed refresh.
                            BaseActivity.IS_REFRESH_REQUIRED = false;
                            Prefs.putBoolean(AppConstants.IS_REFRESED_REQUIRED, false);
                            for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                                if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                    if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                        try {
                                            for (DashboardDT mDashboardDT : response.body().getDashboardGDTs()) {
                                                Logger.d("item_id " + mDashboardDT.getMenuName());
                                                // Rows are stored under the requested ModuleIndex,
                                                // not under any module value from the response. A
                                                // non-numeric ModuleIndex makes Integer.parseInt
                                                // throw on the first row. The catch then stops
                                                // saving, and the update event below is still
                                                // posted.
                                                DashboardDT storedDashboardDT = new DashboardDT(mDashboardDT.getMenuName(),
                                                        mDashboardDT.getImageURL(),
                                                        Integer.parseInt(ModuleIndex),
                                                        mDashboardDT.getMenuIndex(), mDashboardDT.getColorCode(), mDashboardDT.getIsOpenInWebView());
                                                storedDashboardDT.save();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            Logger.d("phata menu");
                                        }
                                        // With a view, the generic "update" event is posted and
                                        // the view is shown. Without one, the event name depends
                                        // on the module: the dashboard module gets "updateHome",
                                        // and every other module gets "update".
                                        if (mView != null) {
                                            Events.FragmentUpdateMessage mFragmentUpdateMessage = new Events.FragmentUpdateMessage(getActivity(), "update", mView);
                                            GlobalBus.getBus().post(mFragmentUpdateMessage);
                                            try {
                                                mView.setVisibility(View.VISIBLE);
                                            } catch (Exception e) {
                                            }
                                        } else {
                                            try {
                                                mView.setVisibility(View.VISIBLE);
                                            } catch (Exception e) {
                                            }
                                            if (ModuleIndex.equals("" + AppConstants.DASHBOARD_MODULE_INDEX)) {
                                                Events.FragmentUpdateMessage mFragmentUpdateMessage = new Events.FragmentUpdateMessage(getActivity(), "updateHome", mView);
                                                GlobalBus.getBus().post(mFragmentUpdateMessage);
                                            } else {
                                                Events.FragmentUpdateMessage mFragmentUpdateMessage = new Events.FragmentUpdateMessage(getActivity(), "update", mView);
                                                GlobalBus.getBus().post(mFragmentUpdateMessage);
                                            }
                                        }
                                    } else if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SESSION_EXPIRED_CODE) {
                                        // A session-expired code shows the server message and then
                                        // logs out through the static MainActivity.activity rather
                                        // than this fragment's activity.
                                        try {
                                            ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                        } catch (Exception e) {
                                        }
                                        try {
                                            AppHelper.logout(MainActivity.activity);
                                        } catch (Exception e) {
                                            e.printStackTrace();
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
                                ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                            } catch (Exception e) {
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<DashboardGDT> call, Throwable t) {
                        // On network failure the view is restored and an "update" event is posted,
                        // so the screen can redraw from the remaining cache. Outside the three
                        // excluded module indexes, this module's rows were already deleted when
                        // the request was built.
                        Logger.e("service_failure ", "" + t.getMessage());
                        try {
                            mView.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                        }
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().check_your_internet);
                        } catch (Exception e) {
                        }
                        Events.FragmentUpdateMessage mFragmentUpdateMessage = new Events.FragmentUpdateMessage(getActivity(), "update", mView);
                        GlobalBus.getBus().post(mFragmentUpdateMessage);
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    /**
     * Home-screen variant of callMenuService. It always uses the dashboard endpoint, clears the
     * module's cached rows before the response arrives, and reports through "updatehome". That
     * lowercase event name is a different string from the "updateHome" posted by callMenuService.
     * A successful load also chains callPrivilegeService, so privileges refresh after the menu.
     * Unlike callMenuService, it leaves the refresh flags untouched.
     */
    protected void callMenuServiceHome(final String ModuleIndex, final View mView) {
        if (!AppHelper.isConnectedToInternet(MainActivity.activity, true)) {
            Events.FragmentUpdateMessage mFragmentUpdateMessage = new Events.FragmentUpdateMessage(getActivity(), "updatehome", mView);
            GlobalBus.getBus().post(mFragmentUpdateMessage);

        } else {
            try {
                mView.setVisibility(View.GONE);
            } catch (Exception e) {
            }
            try {

                String EmployeeIndex = "" + DataSupport.findFirst(ProfileDT.class).getIndex();
                String CurrentModule = AppHelper.getAppCurrentModeID();
                String mLanguageID = "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID);
                String deviceID = AppHelper.getDeviceID(getActivity());
                String[] mStrings = {EmployeeIndex, CurrentModule, ModuleIndex, mLanguageID, deviceID};

                Call<DashboardGDT> mCall = null;

                mCall = RetroClient.getDashBoardList().getDashBoard(mStrings[0], mStrings[1], mStrings[2], mStrings[3], mStrings[4],
                        AppHelper.getSignature(mStrings));
                // The rows are deleted as soon as the call is built, so a failure leaves this
                // module with no cached rows.
                DataSupport.deleteAll(DashboardDT.class, "module_index = ? ", ModuleIndex);
                Logger.d("service_dashboard " + mCall.request().url());
                mCall.enqueue(new Callback<DashboardGDT>() {
                    @Override
                    public void onResponse(Call<DashboardGDT> call, Response<DashboardGDT> response) {
                        if (response.isSuccessful()) {
                            for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                                if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                    if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                        try {
                                            for (DashboardDT mDashboardDT : response.body().getDashboardGDTs()) {
                                                DashboardDT storedDashboardDT = new DashboardDT(mDashboardDT.getMenuName(),
                                                        mDashboardDT.getImageURL(),
                                                        Integer.parseInt(ModuleIndex),
                                                        mDashboardDT.getMenuIndex(), mDashboardDT.getColorCode(), mDashboardDT.getIsOpenInWebView());
                                                storedDashboardDT.save();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        Events.FragmentUpdateMessage mFragmentUpdateMessage = new Events.FragmentUpdateMessage(getActivity(), "updatehome", mView);
                                        GlobalBus.getBus().post(mFragmentUpdateMessage);
                                        // Passing null gives callPrivilegeService no view. Its
                                        // visibility calls are wrapped in try, so they are
                                        // skipped, and its "update" event carries a null view.
                                        callPrivilegeService(null);
                                    } else if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SESSION_EXPIRED_CODE) {
                                        try {
                                            ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                        } catch (Exception e) {
                                        }
                                        try {
                                            AppHelper.logout(MainActivity.activity);
                                        } catch (Exception e) {
                                            e.printStackTrace();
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
                                ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                            } catch (Exception e) {
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<DashboardGDT> call, Throwable t) {
                        Logger.e("service_failure ", "" + t.getMessage());
                        try {
                            mView.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                        }
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().check_your_internet);
                        } catch (Exception e) {
                        }
                        Events.FragmentUpdateMessage mFragmentUpdateMessage = new Events.FragmentUpdateMessage(getActivity(), "updatehome", mView);
                        GlobalBus.getBus().post(mFragmentUpdateMessage);
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    /**
     * Analytics variant with the same flow as callMenuServiceHome. The current-mode parameter is
     * the literal "1" instead of AppHelper.getAppCurrentModeID(), and that literal is also what
     * gets signed. The success and offline paths post "update_analytics". A network failure posts
     * the generic "update" instead, which a subscriber matching only "update_analytics" does not
     * receive.
     */
    protected void callMenuServiceAnalytics(final String ModuleIndex, final View mView) {
        if (!AppHelper.isConnectedToInternet(MainActivity.activity, true)) {
            Events.FragmentUpdateMessage mFragmentUpdateMessage = new Events.FragmentUpdateMessage(getActivity(), "update_analytics", mView);
            GlobalBus.getBus().post(mFragmentUpdateMessage);

        } else {
            try {
                mView.setVisibility(View.GONE);
            } catch (Exception e) {
            }
            try {

                String EmployeeIndex = "" + DataSupport.findFirst(ProfileDT.class).getIndex();
                String CurrentModule = "1";
                String mLanguageID = "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID);
                String deviceID = AppHelper.getDeviceID(getActivity());
                String[] mStrings = {EmployeeIndex, CurrentModule, ModuleIndex, mLanguageID, deviceID};

                Call<DashboardGDT> mCall = null;

                mCall = RetroClient.getDashBoardList().getDashBoard(mStrings[0], mStrings[1], mStrings[2], mStrings[3], mStrings[4],
                        AppHelper.getSignature(mStrings));
                DataSupport.deleteAll(DashboardDT.class, "module_index = ? ", ModuleIndex);
                Logger.d("service_dashboard " + mCall.request().url());
                mCall.enqueue(new Callback<DashboardGDT>() {
                    @Override
                    public void onResponse(Call<DashboardGDT> call, Response<DashboardGDT> response) {
                        // The view is restored at the start of onResponse, so it reappears for
                        // every server outcome, including errors and session expiry.
                        try {
                            mView.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                        }
                        if (response.isSuccessful()) {
                            for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                                if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                    if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                        try {
                                            for (DashboardDT mDashboardDT : response.body().getDashboardGDTs()) {
                                                DashboardDT storedDashboardDT = new DashboardDT(mDashboardDT.getMenuName(),
                                                        mDashboardDT.getImageURL(),
                                                        Integer.parseInt(ModuleIndex),
                                                        mDashboardDT.getMenuIndex(), mDashboardDT.getColorCode(), mDashboardDT.getIsOpenInWebView());
                                                storedDashboardDT.save();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        Events.FragmentUpdateMessage mFragmentUpdateMessage = new Events.FragmentUpdateMessage(getActivity(), "update_analytics", mView);
                                        GlobalBus.getBus().post(mFragmentUpdateMessage);
                                    } else if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SESSION_EXPIRED_CODE) {
                                        try {
                                            ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                        } catch (Exception e) {
                                        }
                                        try {
                                            AppHelper.logout(MainActivity.activity);
                                        } catch (Exception e) {
                                            e.printStackTrace();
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
                                ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                            } catch (Exception e) {
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<DashboardGDT> call, Throwable t) {
                        Logger.e("service_failure ", "" + t.getMessage());
                        try {
                            mView.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                        }
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().check_your_internet);
                        } catch (Exception e) {
                        }
                        Events.FragmentUpdateMessage mFragmentUpdateMessage = new Events.FragmentUpdateMessage(getActivity(), "update", mView);
                        GlobalBus.getBus().post(mFragmentUpdateMessage);
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    /**
     * Replaces the whole PrivilegeDT table with the server's list for the current employee and
     * project, then posts an "update" event. The signed order is employee index, language, project
     * index, device ID. mView may be null, as when callMenuServiceHome calls this method; each
     * visibility call is wrapped in try for that case.
     */
    protected void callPrivilegeService(final View mView) {
        try {
            String EmployeeIndex = "" + DataSupport.findFirst(ProfileDT.class).getIndex();
            String mLanguageID = "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID);
            String DASHBOARD_PROJECT_INDEX = AppConstants.DASHBOARD_PROJECT_INDEX;
            String deviceID = AppHelper.getDeviceID(getActivity());
            String[] mStrings = {EmployeeIndex, mLanguageID, DASHBOARD_PROJECT_INDEX, deviceID};

            Call<PrivilegeGDT> mCall = RetroClient.getUserPrivilege().getPrivileges(mStrings[0], mStrings[1], mStrings[2], mStrings[3],
                    AppHelper.getSignature(mStrings));
            Logger.d("service_privilege " + mCall.request().url());
            mCall.enqueue(new Callback<PrivilegeGDT>() {
                @Override
                public void onResponse(Call<PrivilegeGDT> call, Response<PrivilegeGDT> response) {
                    if (response.isSuccessful()) {
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                        mView.setVisibility(View.VISIBLE);
                                    } catch (Exception e) {
                                    }
                                    try {
                                        // The menu cache is cleared per module, but this clears
                                        // every privilege row. It happens only after a success
                                        // header, so a failed call keeps the previous privileges.
                                        // If a save throws midway, the rows saved so far remain
                                        // and the rest are not stored.
                                        DataSupport.deleteAll(PrivilegeDT.class);
                                        for (PrivilegeDT mPrivilegeDT : response.body().getPrivilegeDTs()) {
                                            PrivilegeDT storedPrivilegeDT = new PrivilegeDT(
                                                    mPrivilegeDT.getAuthDesc(),
                                                    mPrivilegeDT.getAuthField(),
                                                    mPrivilegeDT.getAuthType(),
                                                    mPrivilegeDT.getClientIndex(),
                                                    mPrivilegeDT.getMenuIndex());
                                            storedPrivilegeDT.save();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // Posted for every success header, even when saving the rows
                                    // stopped partway.
                                    Events.FragmentUpdateMessage mFragmentUpdateMessage = new Events.FragmentUpdateMessage(getActivity(), "update", mView);
                                    GlobalBus.getBus().post(mFragmentUpdateMessage);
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
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<PrivilegeGDT> call, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());
                    try {
                        mView.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }
                    try {
                        ((MainActivity) getActivity()).messageSnackBar("" + getLabel().check_your_internet);
                    } catch (Exception e) {
                    }
                    Events.FragmentUpdateMessage mFragmentUpdateMessage = new Events.FragmentUpdateMessage(getActivity(), "update", mView);
                    GlobalBus.getBus().post(mFragmentUpdateMessage);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Asks the server to send an OTP for the stored user. isLoaderNeed controls whether the loader
     * is opened before the call and closed on a response; callLoginService passes false. The
     * signed order is project index, domain index, user index, device ID, device type.
     */
    protected void callSendOTP(final boolean isLoaderNeed) {
        Logger.d("sendOTPApi " + DataSupport.findAll(ProfileDT.class).size());
        try {
            if (isLoaderNeed) {
                ((MainActivity) getActivity()).initLoader();
            }
            sendOTPApi mService = RetroClient.sendOTP();
            String projectIndex = AppConstants.DASHBOARD_PROJECT_INDEX;
            // DOMAIN_ID is written by callCodeVerificationService from characters of the
            // activation code. If it was never stored, the default given here is sent and signed.
            String domainIndex = Prefs.getString(AppConstants.DOMAIN_ID, "");
            String userIndex = "" + DataSupport.findFirst(ProfileDT.class).getIndex();
            String deviceID = AppHelper.getDeviceID(getActivity());
            String deviceType = AppConstants.DEVICE_TYPE;
            String[] mStrings = {projectIndex, domainIndex, userIndex, deviceID, deviceType};
            Call<ProfileGDT> mCall = mService.sendOTP(mStrings[0], mStrings[1], mStrings[2], mStrings[3], mStrings[4],
                    AppHelper.getSignature(mStrings));
            Logger.d("service_OTP " + mCall.request().url());
            mCall.enqueue(new Callback<ProfileGDT>() {
                @Override
                public void onResponse(Call<ProfileGDT> call, Response<ProfileGDT> response) {
                    if (isLoaderNeed) {
                        try {
                            ((MainActivity) getActivity()).hideLoader();
                        } catch (Exception e) {
                        }
                    }
                    // On HTTP success the first header's message is shown, whatever its language
                    // or code. This method does not apply the language filter used elsewhere, and
                    // it shows nothing on an HTTP error.
                    if (response.isSuccessful()) {
                        try {
                            ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(0).getMessage());
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<ProfileGDT> call, Throwable t) {
                    Log.e("service_failure ", "" + t.getMessage());
                    try {
                        ((MainActivity) getActivity()).hideLoader();
                        ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
            // Any exception while building the request lands here, including a failing ProfileDT
            // read. LitePal is then initialised again with the static activity, and the user is
            // asked to restart the app.
            LitePal.initialize(MainActivity.activity);
            try {
                ((MainActivity) getActivity()).messageSnackBar("" + getLabel().reStartApp);
            } catch (Exception e1) {
            }
        }
    }

    /**
     * Posts a rating and remarks. The given view is hidden while the request runs and restored on
     * any response. Seven values are sent and signed in this order: employee index, language,
     * project index, rating, DOMAIN_ID, remarks, device ID. Both header branches show the server
     * message, so success and rejection differ only in the text shown.
     */
    protected void postFeedBack(final View view, final String Rating, String Remarks) {
        try {
            // The try lets a null view pass without stopping the request.
            view.setVisibility(View.GONE);
        } catch (Exception e) {
        }
        try {
            PostFeedbackApi mService = RetroClient.postFeedback();
            String employeeIndex = "" + DataSupport.findFirst(ProfileDT.class).getIndex();
            String languageID = "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID);
            String projectIndex = "" + AppConstants.DASHBOARD_PROJECT_INDEX;
            String rating = "" + Rating;
            String DomainId = "" + Prefs.getString(AppConstants.DOMAIN_ID, "");
            String FeedbackRemarks = "" + Remarks;
            String DeviceID = "" + AppHelper.getDeviceID(getActivity());
            String[] mStrings = {employeeIndex, languageID, projectIndex, rating, DomainId, FeedbackRemarks, DeviceID};

            Call<HeaderGDT> mCall = mService.getData(mStrings[0], mStrings[1], mStrings[2], mStrings[3],
                    mStrings[4], mStrings[5], mStrings[6], AppHelper.getSignature(mStrings));
            Logger.d("service_post_Feedback " + mCall.request().url());
            mCall.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                    try {
                        view.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }
                    if (response.isSuccessful()) {
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar((response.body().getHeaderDTs().get(i).getMessage()));
                                    } catch (Exception e) {
                                    }
                                } else {
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar((response.body().getHeaderDTs().get(i).getMessage()));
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
                    }
                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {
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
     * Compresses the picked images and uploads them as multipart parts named "SurveyImage", with
     * employee, language, document type, document index and transaction code as fields. The loader
     * is not opened for document type "31". Help-desk uploads also post an event whose message is
     * "updatePostReply|" followed by the server message, so subscribers find the server text after
     * the pipe.
     */
    protected void uploadAttachment(final View mView, final String DocumentType, String DocumentIndex, String TransactionCode, ArrayList<Image> file_path, Boolean isFromHelpDesk) {
        Logger.d("aaaaaagyaaaaaaaaaaaagyaaaaaa");
        try {
            // DocumentType.equals is inside a try, so a null DocumentType skips the loader without
            // stopping the upload.
            if (!DocumentType.equals("31")) {

                try {
                    ((MainActivity) getActivity()).initLoader();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {

        }

        try {
            Logger.d("paramters_: " + DocumentIndex + ": " + DocumentType + " :" + TransactionCode + ": " + file_path.size());
            PostAttachmentApi mService = RetroClient.postAttachmentFile();

            // The array has one slot per picked image. If compressing or wrapping an image throws,
            // its slot stays null and the loop moves on to the next image. The array is passed to
            // the request as built.
            MultipartBody.Part[] parts = new MultipartBody.Part[file_path.size()];
            for (int index = 0; index < file_path.size(); index++) {
                Logger.d("is_in_log 1 " + file_path.get(index).getPath());
                try {
                    // Compressor returns a compressed file, and the part below uses that file and
                    // its name rather than the original path.
                    File mFile = new Compressor(MainActivity.activity)
                            .compressToFile(new File(file_path.get(index).getPath()));
                    Logger.d("is_in_log 2");
                    RequestBody requestFile =
                            RequestBody.create(
                                    MediaType.parse("image/*"),
                                    mFile
                            );
                    Logger.d("is_in_log 3");

                    // MultipartBody.Part is used to send also the actual file name
                    parts[index] = MultipartBody.Part.createFormData("SurveyImage", mFile.getName(), requestFile);
                    Logger.d("is_in_log 4");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The profile is read only after the parts are built. A failure here, or anywhere in
            // building the call, jumps to the outer catch, which hides the loader.
            String employeeIndex = "" + DataSupport.findFirst(ProfileDT.class).getIndex();
            String mLanguageID = "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID);
            String mDocumentType = DocumentType;
            String mDocumentIndex = DocumentIndex;
            String transactionCode = TransactionCode;

            // The signature covers only employee index, language, document type and document
            // index. The transaction code and the files are sent but not included in it.
            String signature = AppHelper.getSignature(employeeIndex, mLanguageID, mDocumentType, DocumentIndex);

            String[] mStrings = {employeeIndex, mLanguageID, mDocumentType, mDocumentIndex, transactionCode};
            String mImageSize = "" + file_path.size();
            Logger.d("imgae_size " + mImageSize);
            Call<HeaderGDT> mCall = mService.getData(
                    mStrings[0],
                    mStrings[1],
                    mStrings[2],
                    mStrings[3],
                    mStrings[4],
                    signature,
                    parts
            );

            Logger.d("service_profile " + mCall.request().url());
            mCall.enqueue(new Callback<HeaderGDT>() {
                              @Override
                              public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                                  // On HTTP success the loader is hidden and the view shown before
                                  // any header is checked.
                                  if (response.isSuccessful()) {
                                      try {
                                          ((MainActivity) getActivity()).hideLoader();
                                      } catch (Exception e) {
                                      }
                                      try {
                                          mView.setVisibility(View.VISIBLE);
                                      } catch (Exception e) {
                                      }
                                      for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                                          Logger.d("imgae_message " + response.body().getHeaderDTs().get(i).getMessage());
                                          if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                              if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                                  Logger.d("imgae_message2 " + response.body().getHeaderDTs().get(i).getMessage());
                                                  Logger.d("print1 upload attachmentprint");
                                                  try {
                                                      ((MainActivity) getActivity()).messageSnackBar((response.body().getHeaderDTs().get(i).getMessage()));
                                                  } catch (Exception e) {
                                                      e.printStackTrace();
                                                  }
                                                  try {
                                                      // isFromHelpDesk is a Boolean and is unboxed here.
                                                      // For a header message "Saved", the event message is
                                                      // "updatePostReply|Saved".
                                                      if (isFromHelpDesk) {
                                                          Events.FragmentUpdateMessage mFragmentUpdateMessage = new Events.FragmentUpdateMessage(getActivity(), String.valueOf("updatePostReply|" + response.body().getHeaderDTs().get(i).getMessage()), mView);
                                                          GlobalBus.getBus().post(mFragmentUpdateMessage);
                                                      } else {
                                                          if (!DocumentType.equals("31")) {

                                                              try {
                                                                  ((MainActivity) getActivity()).hideLoader();
                                                              } catch (Exception e) {
                                                                  e.printStackTrace();
                                                              }
                                                          }
                                                      }
                                                      // This hideLoader goes through the static
                                                      // MainActivity.activity, so it reaches the activity
                                                      // held in that field even when getActivity() returns
                                                      // null.
                                                      try {
                                                          ((MainActivity) MainActivity.activity).hideLoader();
                                                      } catch (Exception e) {
                                                          e.printStackTrace();
                                                      }
                                                  } catch (Exception e) {
                                                      e.printStackTrace();
                                                  }
                                              } else {
                                                  try {
                                                      ((MainActivity) getActivity()).hideLoader();
                                                      ((MainActivity) getActivity()).messageSnackBar((response.body().getHeaderDTs().get(i).getMessage()));
                                                  } catch (Exception e) {
                                                      e.printStackTrace();
                                                  }
                                              }
                                          }
                                      }
                                  } else {
                                      Logger.e("service_failure " + response.message() + ":" + response.raw());
                                      try {
                                          ((MainActivity) MainActivity.activity).hideLoader();
                                      } catch (Exception e) {
                                      }
                                  }
                              }

                              @Override
                              public void onFailure(Call<HeaderGDT> call, Throwable t) {
                                  Logger.e("service_failure__ ", "" + t.getMessage());
                                  try {
                                      ((MainActivity) MainActivity.activity).hideLoader();
                                      ((MainActivity) getActivity()).messageSnackBar("" + getLabel().check_your_internet);
                                  } catch (Exception e) {
                                  }
                                  // On network failure the generic "update" event is posted, never
                                  // the help-desk "updatePostReply" form.
                                  Events.FragmentUpdateMessage mFragmentUpdateMessage = new Events.FragmentUpdateMessage(getActivity(), "update", mView);
                                  GlobalBus.getBus().post(mFragmentUpdateMessage);
                              }
                          }
            );
        } catch (
                Exception ee) {
            ee.printStackTrace();
            Logger.d("phata");
            try {
                ((MainActivity) getActivity()).hideLoader();
            } catch (Exception e) {
            }
        }

    }

    /**
     * Loads attendance marks and geofences for a date range, then replaces both local tables with
     * the result. The attendance index is fixed at "0". The signed order is employee index, "0",
     * start date, end date, which matches the request. The date strings are passed on as given,
     * with no parsing here.
     */
    protected void callGetAttendanceMarkedPositions(final View mView, String mStartDate, String mEndDate) {
        try {
            // Hiding the view and clearing the no-data state share a try, so if the view is null,
            // removeNoData is skipped too.
            mView.setVisibility(View.GONE);
            ((MainActivity) getActivity()).removeNoData();
        } catch (Exception e) {
        }
        try {
            GeoAttendanceMarkedLocationsApi mService = RetroClient.getAttendanceMarkedLocation();


            String employeeIndex = "" + DataSupport.findFirst(ProfileDT.class).getIndex();
            String mAttendanceindex = "0";

            String signature = AppHelper.getSignature(employeeIndex, mAttendanceindex, mStartDate, mEndDate);

            String[] mStrings = {employeeIndex, mAttendanceindex, mStartDate, mEndDate};

            Call<GeoMarkedAttendanceGDT> mCall = mService.getData(
                    mStrings[0],
                    mStrings[1],
                    mStrings[2],
                    mStrings[3],
                    signature
            );
            Logger.d("service_ " + mCall.request().url());
            mCall.enqueue(new Callback<GeoMarkedAttendanceGDT>() {
                              @Override
                              public void onResponse(Call<GeoMarkedAttendanceGDT> call, Response<GeoMarkedAttendanceGDT> response) {
                                  try {
                                      ((MainActivity) getActivity()).hideLoader();
                                  } catch (Exception e) {
                                  }
                                  if (response.isSuccessful()) {
                                      // Both tables are cleared on any HTTP success, with no
                                      // header-code check. A body with no groups therefore leaves
                                      // both tables empty.
                                      DataSupport.deleteAll(GeoMarkedAttendanceDT.class);
                                      DataSupport.deleteAll(GeoMarkedFencingDT.class);
                                      // The response is grouped, but rows from every group go into
                                      // two flat tables, so the group a row came from is not kept.
                                      for (GeoMarkedAttendanceSDT mGeoMarkedAttendanceSDS : response.body().getGeoMarkedAttendanceSDTS()) {
                                          for (GeoMarkedAttendanceDT mGeoMarkedAttendance : mGeoMarkedAttendanceSDS.getGeoMarkedAttendanceDTS()) {
                                              new GeoMarkedAttendanceDT(mGeoMarkedAttendance.getAtDate()
                                                      , mGeoMarkedAttendance.getAtlocationIndex()
                                                      , mGeoMarkedAttendance.getAttendencetype()
                                                      , mGeoMarkedAttendance.getEmployeeindex()
                                                      , mGeoMarkedAttendance.getFenceNO()
                                                      , mGeoMarkedAttendance.getIsinfence()
                                                      , mGeoMarkedAttendance.getLatitude()
                                                      , mGeoMarkedAttendance.getLoginTime()
                                                      , mGeoMarkedAttendance.getLogno()
                                                      , mGeoMarkedAttendance.getLongitude()
                                                      , mGeoMarkedAttendance.getEmployeename()
                                              ).save();
                                          }
                                          for (GeoMarkedFencingDT mGeoMarkedFencingDT : mGeoMarkedAttendanceSDS.getGeoMarkedFencingDTS()) {
                                              new GeoMarkedFencingDT(mGeoMarkedFencingDT.getFenceNo()
                                                      , mGeoMarkedFencingDT.getLocationIndex()
                                                      , mGeoMarkedFencingDT.getLocationName()
                                                      , mGeoMarkedFencingDT.getP1Lat()
                                                      , mGeoMarkedFencingDT.getP1Long()
                                                      , mGeoMarkedFencingDT.getRadius()
                                              ).save();
                                          }
                                      }

                                      // The event is posted only on HTTP success. The failure path
                                      // shows a message and posts no event.
                                      Events.FragmentUpdateMessage mFragmentUpdateMessage = new Events.FragmentUpdateMessage(getActivity(), "update", mView);

                                      GlobalBus.getBus().post(mFragmentUpdateMessage);
                                  }
                              }

                              @Override
                              public void onFailure(Call<GeoMarkedAttendanceGDT> call, Throwable t) {
                                  Log.e("service_failure ", "" + t.getMessage());
                                  try {
                                      ((MainActivity) getActivity()).hideLoader();
                                      ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                                  } catch (Exception e) {
                                  }
                              }
                          }
            );
        } catch (Exception ee) {
        }
    }

    /**
     * Checks whether the server lists a newer Android build and, if so, shows mView with a fixed
     * update notice in mTextView. Nothing is shown when the versions are equal, the server version
     * is lower, the request fails, or the value does not parse. The platform and project values
     * are sent and signed in that order.
     */
    protected void callVersionService(View mView, TextView mTextView) {
        try {
            VersionControllingApi mVersionControllingService = RetroClient.versionControllingApi();

            String platformID = "2";
            String projectIndex = AppConstants.DASHBOARD_PROJECT_INDEX;
            String mVersionControllingStrings[] = {platformID, projectIndex};
            String mAppSignature = AppHelper.getSignature(mVersionControllingStrings);
            Call<VersionControllingGDT> mVersionControllingCall = mVersionControllingService.getData(
                    mVersionControllingStrings[0],
                    mVersionControllingStrings[1],
                    mAppSignature);
            Logger.d("service_dashboard " + mVersionControllingCall.request().url());
            mVersionControllingCall.enqueue(new Callback<VersionControllingGDT>() {
                @Override
                public void onResponse(Call<VersionControllingGDT> call, Response<VersionControllingGDT> response) {
                    if (response.isSuccessful()) {
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    // The local version compared is this fixed string, not the
                                    // installed package's version name.
                                    String versionName = "3.72";

                                    Logger.d("versionName " + versionName);
                                    try {
                                        // Only the first version entry is read. Both values are
                                        // parsed as floats: a server value "3.8" gives 3.8 > 3.72
                                        // and shows the notice, while "3.72" is equal and shows
                                        // nothing. A non-numeric value throws, and the catch
                                        // leaves the notice hidden.
                                        Float mServerVersion = Float.valueOf(response.body().getVersionControllingDTS().get(0).getAndroidAppVersion());
                                        Float mLocalVersion = Float.valueOf(versionName);
                                        if (mServerVersion > mLocalVersion) {
                                            mView.setVisibility(View.VISIBLE);
                                            // The text is fixed English rather than a
                                            // LabelsController label, so it does not follow the
                                            // selected language.
                                            mTextView.setText("A new version of app is available.\n Update your app to proceed");
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<VersionControllingGDT> call, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Replaces all RostersDT rows with the server's roster list for the stored employee, after a
     * success header in the selected language. Only the employee index is sent and signed. No UI
     * or event is touched, so callers must read the new rows from the table once the response has
     * been handled.
     */
    protected void callRosters() {

        try {
            RostersApi mService = RetroClient.getRosters();

            String employeeIndex = "" + DataSupport.findFirst(ProfileDT.class).getIndex();

            String signature = AppHelper.getSignature(employeeIndex);

            String[] mStrings = {employeeIndex};

            Call<RostersGDT> mCall = mService.getData(
                    mStrings[0],
                    signature
            );
            Logger.d("service_rosters " + mCall.request().url());
            mCall.enqueue(new Callback<RostersGDT>() {
                              @Override
                              public void onResponse(Call<RostersGDT> call, Response<RostersGDT> response) {
                                  if (response.isSuccessful()) {
                                      for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                                          if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                              if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                                  // The table is cleared only on a success header, so
                                                  // a failed call keeps the previous rosters. If
                                                  // several headers match with success, the table is
                                                  // cleared and refilled once per header.
                                                  DataSupport.deleteAll(RostersDT.class);
                                                  for (RostersDT mRostersDT : response.body().getRostersDTS()) {
                                                      new RostersDT(mRostersDT.getDt()
                                                              , mRostersDT.getEmployeeindex()
                                                              , mRostersDT.getRosterindex()
                                                              , mRostersDT.getTimeIn()
                                                              , mRostersDT.getTimeOUT()
                                                      ).save();
                                                  }
                                              }
                                          }
                                      }
                                  }
                              }

                              @Override
                              public void onFailure(Call<RostersGDT> call, Throwable t) {
                                  Logger.e("service_failure ", "" + t.getMessage());
                              }
                          }
            );
        } catch (
                Exception ee) {
        }
    }

    /**
     * Requests an active-directory sign-in link for an email and server index, then opens the
     * first returned link in a browser. Eight values are sent and signed in this order: email,
     * push token, device MAC, device type, server index, device ID, project index, device name.
     * The loader starts inside the same try as the request, so a host that is not a MainActivity
     * stops the request before it is built.
     */
    protected void getActiveDirectoryLink(final String Email, String ServerIndex) {
        try {
            ((MainActivity) getActivity()).initLoader();
            ActiveDirectoryLinkApi mService = RetroClient.getActiveDirectoryLink();
            String email = "" + Email;
            // When no FCM token is stored, the literal default "token" is sent and signed.
            String deviceToken = "" + Prefs.getString(AppConstants.FCM_TOKEN, "token");
            String deviceMac = "" + AppHelper.getDeviceMac();
            String deviceType = AppConstants.DEVICE_TYPE;
            String ADServerIndex = ServerIndex;
            String deviceID = AppHelper.getDeviceID(getActivity());
            String ProjectIndex = AppConstants.DASHBOARD_PROJECT_INDEX;
            String DeviceName = AppConstants.DEVICE_NAME;
            String[] mStrings = {email, deviceToken, deviceMac, deviceType, ADServerIndex, deviceID, ProjectIndex, DeviceName};

            Call<ActiveDirectoryLinkGDT> mCall = mService.getData(mStrings[0], mStrings[1],
                    mStrings[2], mStrings[3], mStrings[4],
                    mStrings[5], mStrings[6], mStrings[7],
                    AppHelper.getSignature(mStrings));
            Logger.d("service_Forget_password " + mCall.request().url());
            mCall.enqueue(new Callback<ActiveDirectoryLinkGDT>() {
                @Override
                public void onResponse(Call<ActiveDirectoryLinkGDT> call, Response<ActiveDirectoryLinkGDT> response) {
                    try {
                        ((MainActivity) getActivity()).hideLoader();
                    } catch (Exception e) {
                    }
                    if (response.isSuccessful()) {
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    // Only the first entry of the returned link list is opened.
                                    AppHelper.openBrower(response.body().getActiveDirectoryLinkDTS().get(0).getWebLink(), "App Link");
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
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);

                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<ActiveDirectoryLinkGDT> call, Throwable t) {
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
     * Host-side contract for pushing a fragment. The request methods in this class navigate
     * through MainActivity.mNavController instead of this interface.
     */
    public interface FragmentNavigation {
        void pushFragment(Fragment fragment);
    }
}
