/*
 * Renders one home-screen module tile for an EasyAdapter list and decides what a tap on it needs
 * before the module opens. The decision comes from local LitePal MainModulesMenuSetting rows for
 * the tile's menu index. authType "1" asks for a hash pin, "4" asks for biometrics, and both offer
 * a pin dialog with a biometric button. With neither, the tile opens directly or through the web
 * portal. Pin verification and pin creation are Retrofit calls, and only the response header
 * matching the selected language is acted on. All holders and the static createHash path share one
 * static Activity, which newInstance must set before rows bind.
 */
package com.garnolor.decibelmobilesolution.Home.Adapter;

import static com.orhanobut.logger.Logger.d;
import static com.orhanobut.logger.Logger.e;

import android.app.Activity;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.an.biometric.BiometricCallback;
import com.an.biometric.BiometricManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.EmployeeDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.MainModulesMenuSetting;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.NewHomeMainModulesDetailsDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;
import com.garnolor.decibelmobilesolution.DataTypes.PostDTs.EditPersonalInfoDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.HeaderDT;
import com.garnolor.decibelmobilesolution.Home.Fragments.NewHomeFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Biometric.Fragments.BiometricFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.WebServices.RetroClient;
import com.garnolor.decibelmobilesolution.WebServices.SideMenuOptionUpdateApi;
import com.garnolor.decibelmobilesolution.WebServices.VerifyHashApi;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;

import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

/**
 * EasyAdapter inflates this layout for each item, and the fields below are bound from it by their
 * ViewId.
 */
@LayoutId(R.layout.item_new_home)
public class NewHomeAdapter extends ItemViewHolder<NewHomeMainModulesDetailsDT> {

    @ViewId(R.id.item_icon)
    SimpleDraweeView item_icon;
    @ViewId(R.id.item_name)
    TextView item_name;
    @ViewId(R.id.rl_container)
    RelativeLayout rl_container;
    /**
     * Static, so it is shared by every holder and by the static methods; each newInstance call
     * replaces it for all of them.
     */
    static Activity activity;

    public NewHomeAdapter(View view) {
        super(view);
    }

    /**
     * Returns the class rather than an object because the EasyAdapter list creates holders from
     * it. The call's side effect is storing the activity that later taps use.
     */
    public static Class<NewHomeAdapter> newInstance(Activity _activity) {
        activity = _activity;
        return NewHomeAdapter.class;
    }


    @Override
    public void onSetValues(final NewHomeMainModulesDetailsDT item, PositionInfo positionInfo) {

        item_name.setText(item.getMenuName());

        try {
            int imageRes;
            // The drawable name comes from the menu name, lowercased with spaces turned into
            // underscores, so "Leave Request" looks for "leave_request". A failure such as a null
            // name is only logged, and the icon is left as it was.
            imageRes = activity.getResources().getIdentifier(item.getMenuName().toLowerCase().replaceAll(" ", "_"), "drawable", getContext().getPackageName());
            item_icon.setActualImageResource(imageRes);
        } catch (Exception e) {
            d("newhomeadapter " + e.getMessage());
        }

        rl_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The combined check must come first, or the single-type branches would catch a
                // tile that has both. For example, menu index 7 with rows of authType 1 and 4 gets
                // the pin dialog with a biometric button. Only authType 1 gets the pin dialog
                // alone, only 4 goes straight to biometrics, and neither falls through to the
                // web-view flag.
                if (DataSupport.where("menuIndex = ? AND authType = ?", item.getMenuIndex() + "", "1").find(MainModulesMenuSetting.class).size() > 0 &&
                        DataSupport.where("menuIndex = ? AND authType = ?", item.getMenuIndex() + "", "4").find(MainModulesMenuSetting.class).size() > 0) {
                    try {
                        openBiometricHashDialog();
                    } catch (Exception ignore) {
                    }
                } else if (DataSupport.where("menuIndex = ? AND authType = ?", item.getMenuIndex() + "", "1").find(MainModulesMenuSetting.class).size() > 0) {
                    openHashDialog();
                } else if (DataSupport.where("menuIndex = ? AND authType = ?", item.getMenuIndex() + "", "4").find(MainModulesMenuSetting.class).size() > 0) {
                    biometricAuth();
                } else if (item.getIsOpenInWebView().equalsIgnoreCase("1")) {
                    AppHelper.callAuthenticatePortal(activity, item.getMenuIndex() + "", item.getMenuName(), "0");
                } else {
                    AppHelper.openModule(item.getMenuIndex(), item.getMenuName());
                }
            }
        });

    }

    /**
     * Reads the first stored EmployeeDT. A hashPassword of "1" means a pin already exists, so the
     * user is asked to enter it, but only when the connectivity check passes. Any other value
     * shows the create-pin dialog instead. If there is no employee row, the exception is printed
     * and no dialog appears.
     */
    private void openHashDialog() {
        try {
            d("aya_hash_New_homeAdapter" + getItem().getMenuIndex() + ":" + getItem().getMenuName());
            EmployeeDT employeeDT = DataSupport.findFirst(EmployeeDT.class);
            if (employeeDT.getHashPassword().equals("1")) {
                //open dialog to access hash password
                if (AppHelper.isConnectedToInternet(activity, true)) {
                    // The dialog is hosted on MainActivity.activity rather than the stored
                    // activity field.
                    new MaterialDialog.Builder(MainActivity.activity)
                            .title("Hash Pin")
                            .negativeText("Cancel")
                            .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            })
                            .input("Enter Here...", "", new MaterialDialog.InputCallback() {
                                @Override
                                public void onInput(MaterialDialog dialog, CharSequence input) {
                                    // The entered pin is checked on the server together with this
                                    // tile's index and name, and the module opens only if the
                                    // server confirms it.
                                    verifyHash(activity, input.toString(), getItem().getMenuIndex(), getItem().getMenuName());
                                }
                            })
                            .canceledOnTouchOutside(false)
                            .show();
                }
            } else {
                // Creating a pin does not need the connectivity check here; the request in
                // updateSideMenuOption runs regardless.
                new MaterialDialog.Builder(MainActivity.activity)
                        .title("Create Your Hash Pin")
                        .content("Create your at least 4 digit hash pin")
                        .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                        .negativeText("cancel")
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .inputRange(4, 15, activity.getResources().getColor(R.color.error))
                        .input("Enter here...", "", new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                createHash(input.toString());
                            }
                        })
                        .canceledOnTouchOutside(false)
                        .show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same flow as openHashDialog, plus a neutral "Biometric" button. When a pin exists, that
     * button runs biometricAuth in place. When no pin exists yet, it pushes BiometricFragment for
     * this menu index instead. The log line here sits outside the try.
     */
    private void openBiometricHashDialog() {
        d("aya_dono" + getItem().getMenuIndex() + ":" + getItem().getMenuName());
        try {
            EmployeeDT employeeDT = DataSupport.findFirst(EmployeeDT.class);
            if (employeeDT.getHashPassword().equals("1")) {
                //open dialog to access hash password
                if (AppHelper.isConnectedToInternet(activity, true)) {
                    new MaterialDialog.Builder(MainActivity.activity)
                            .title("Hash Pin")
                            .negativeText("Cancel")
                            .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            })
                            .input("Enter Here...", "", new MaterialDialog.InputCallback() {
                                @Override
                                public void onInput(MaterialDialog dialog, CharSequence input) {
                                    verifyHash(activity, input.toString(), getItem().getMenuIndex(), getItem().getMenuName());
                                }
                            })
                            .canceledOnTouchOutside(false)
                            .neutralText("Biometric")
                            .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    biometricAuth();
                                }
                            })
                            .show();
                }
            } else {
                new MaterialDialog.Builder(MainActivity.activity)
                        .title("Create Your Hash Pin")
                        .content("Create your at least 4 digit hash pin")
                        .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                        .negativeText("cancel")
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .inputRange(4, 15, activity.getResources().getColor(R.color.error))
                        .input("Enter here...", "", new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                createHash(input.toString());
                            }
                        })
                        .canceledOnTouchOutside(false)
                        .neutralText("Biometric")
                        .onNeutral(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                ((MainActivity) activity).mNavController.pushFragment(BiometricFragment.newInstance(getItem().getMenuIndex(), "Biometric"));
                            }
                        })
                        .show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the prompt on the holder's context. Only onAuthenticationSuccessful opens the module;
     * the other outcomes just log, and a few also show a snackbar.
     */
    private void biometricAuth() {
        final BiometricManager mBiometricManager = new BiometricManager.BiometricBuilder(getContext())
                .setTitle("Biometric Login")
                .setSubtitle("Login")
                .setDescription("Use your Biometric to login module.")
                .setNegativeButtonText("Cancel")
                .build();
        try {
            mBiometricManager.authenticate(new BiometricCallback() {
                @Override
                public void onSdkVersionNotSupported() {
                    Log.d("BIOMETRIC:", "onSdkVersionNotSupported");
                }

                @Override
                public void onBiometricAuthenticationNotSupported() {
                    Log.d("BIOMETRIC:", "onBiometricAuthenticationNotSupported");
                    // The snackbar needs the context to be a MainActivity; a failed cast is
                    // ignored.
                    try {
                        ((MainActivity) getContext()).messageSnackBar("Biometric Authentication NotSupported");
                    } catch (Exception ignore) {
                    }
                }

                @Override
                public void onBiometricAuthenticationNotAvailable() {
                    Log.d("BIOMETRIC:", "onBiometricAuthenticationNotAvailable");
                }

                @Override
                public void onBiometricAuthenticationPermissionNotGranted() {
                    Log.d("BIOMETRIC:", "onBiometricAuthenticationPermissionNotGranted");
                }

                @Override
                public void onBiometricAuthenticationInternalError(String error) {
                    Log.d("BIOMETRIC:", "onBiometricAuthenticationInternalError " + error);
                }

                @Override
                public void onAuthenticationFailed() {
                    Log.d("BIOMETRIC:", "onAuthenticationFailed");
                    try {
                        ((MainActivity) getContext()).messageSnackBar("Authentication Failed");
                    } catch (Exception ignore) {
                    }

                }

                @Override
                public void onAuthenticationCancelled() {
                    Log.d("BIOMETRIC:", "onAuthenticationCancelled");
                }

                @Override
                public void onAuthenticationSuccessful() {
                    Log.d("BIOMETRIC:", "onAuthenticationSuccessful");
                    // On success, the module is opened by the current item's index and name, the
                    // same way an unguarded tile opens.
                    AppHelper.openModule(getItem().getMenuIndex(), getItem().getMenuName());
                }

                @Override
                public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                    Log.d("BIOMETRIC:", "onAuthenticationHelp " + helpCode + ":"
                            + helpString.toString());
                }

                @Override
                public void onAuthenticationError(int errorCode, CharSequence errString) {
                    // The "No fingerprints enrolled." message is replaced with a more general one,
                    // and any other message is shown as it is. A null message shows nothing and is
                    // not logged.
                    if (errString != null) {
                        try {
                            if (errString.equals("No fingerprints enrolled.")) {
                                ((MainActivity) getContext()).messageSnackBar("No biometric enrolled.");
                            } else {
                                ((MainActivity) getContext()).messageSnackBar("" + errString);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (errString != null) {
                        try {
                            Log.d("BIOMETRIC:", "onAuthenticationError " + errorCode + ":"
                                    + errString.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Failures from starting authentication are logged, and the tile stays closed.
            e.printStackTrace();
            Logger.d("uper:1");
            Log.d("BIOMETRIC:", "excepyion");
        }
    }

    /**
     * Shows the loader first, and both Retrofit callbacks hide it again. The request carries the
     * profile index, the entered pin, the dashboard project index and the device id, plus a
     * signature over those four. Errors before the call is queued, such as a missing ProfileDT
     * row, are swallowed.
     */
    public void verifyHash(final Activity activity, String hashPassword, final int menuIndex, final String menuName) {
        try {

            ((MainActivity) activity).initLoader();

            VerifyHashApi apiService =
                    RetroClient.verifyHash();

            ProfileDT profileDT = DataSupport.findFirst(ProfileDT.class);

            // The signature is computed over this array, and getData receives the same values in
            // the same order, so reordering either one breaks the match.
            String[] myString = {profileDT.getIndex() + "", hashPassword, AppConstants.DASHBOARD_PROJECT_INDEX, AppHelper.getDeviceID(activity)};
            String hash_verify_signature = AppHelper.getSignature(myString);

            Call<HeaderGDT> call = apiService.getData(myString[0], myString[1], myString[2], myString[3], hash_verify_signature);
            d("service_hash_verify " + call.request().url());
            call.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                    ((MainActivity) activity).hideLoader();
                    // A non-2xx response only hides the loader, with no message.
                    if (response.isSuccessful()) {
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            // Among the header entries, only the one whose languageIndex matches
                            // the selected language is acted on. When no language is selected, the
                            // default id is used. That entry shows its message, and opens the
                            // module only on SUCCESS_HASH_VERIFY.
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                try {
                                    // The matching header's message is shown whatever its code,
                                    // but only SUCCESS_HASH_VERIFY goes on to open the module.
                                    if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_HASH_VERIFY) {
                                        ((MainActivity) activity).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                        AppHelper.openModule(menuIndex, menuName);
                                    } else {
                                        ((MainActivity) activity).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {
                    // Appending "" turns a null throwable message into the text "null" for the
                    // log.
                    e("service_failure ", t.getMessage() + "");
                    ((MainActivity) activity).hideLoader();
                }
            });

        } catch (Exception e) {

        }
    }

    /**
     * Sends the new pin through the side-menu option update with option "68". The arguments are
     * the profile index, project index, "68", email, new pin and a single space. Errors, including
     * a missing ProfileDT row, are swallowed.
     */
    public static void createHash(String NewHashPassword) {
        try {
            ProfileDT profileDT = DataSupport.findFirst(ProfileDT.class);
            updateSideMenuOption(profileDT.getIndex() + "", AppConstants.DASHBOARD_PROJECT_INDEX, "68", profileDT.getEmail(), NewHashPassword, " ");

        } catch (Exception ignore) {
        }
    }

    /**
     * Every argument is followed by "|", then a signature over the profile index alone is
     * appended. For example, ("12", X, "68", email, "1234", " ") becomes "12|X|68|email|1234| |"
     * followed by the signature. The whole string is sent as one EditPersonalInfoDT.
     */
    private static void updateSideMenuOption(String... strings) {
        // Kept in its own try, so a missing or non-MainActivity activity skips the loader but
        // still sends the request.
        try {
            ((MainActivity) activity).initLoader();
        } catch (Exception ignore) {
        }
        try {

            SideMenuOptionUpdateApi apiService = RetroClient.updateSideMenuOptions();

            String str = "";
            for (String s : strings) {
                str += s + "|";
            }

            ProfileDT profileDT = DataSupport.findFirst(ProfileDT.class);
            str += AppHelper.getSignature("" + profileDT.getIndex());

            Call<HeaderGDT> call = apiService.getData(new EditPersonalInfoDT(str));
            d("service_sideMenuUpdate " + call.request().url());
            call.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                    // The loader is hidden before the headers are scanned. Each header matching
                    // the selected language is then handled on its own.
                    if (response.isSuccessful()) {
                        try {
                            ((MainActivity) activity).hideLoader();
                        } catch (Exception ignore) {
                        }
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {

                                // On SUCCESS_CODE, NewHomeFragment.getDashboard is called with the
                                // stored activity before the spoken and snackbar feedback. Each
                                // step is in its own try, so one failing does not block the next.
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                        NewHomeFragment.getDashboard(activity, null, false);
                                    } catch (Exception e) {
                                    }
                                    try {
                                        AppHelper.Formal_speak("Successfully updated hash pin");
                                        ((MainActivity) activity).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                } else {
                                    try {
                                        AppHelper.Formal_speak("Sorry. There is some error. please try again");
                                        ((MainActivity) activity).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    } else {
                        // A non-2xx response only hides the loader, with no message or spoken
                        // feedback.
                        try {
                            ((MainActivity) activity).hideLoader();
                        } catch (Exception ignore) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {
                    // Network failure is logged and the loader hidden; nothing is shown to the
                    // user.
                    e("service_failure ", t.getMessage() + "");
                    try {
                        ((MainActivity) activity).hideLoader();
                    } catch (Exception ignore) {
                    }
                }
            });

        } catch (Exception e) {

        }
    }
}
