/*
 * Binds one menu entry to a list row that shows its name, a remote icon and a rounded background
 * in the entry's colour, and gates taps on that row before opening the entry's module. A tap
 * checks two per-index flags from AppHelper and picks one of four paths: a PIN dialog with a
 * biometric option, a PIN dialog alone, a biometric prompt alone, or opening the module at once.
 * The PIN dialogs either register a new PIN through updateSideMenuOption or check an entered one
 * through verifyHash, depending on the stored profile's hash password value. Both network calls
 * show the host's loader first and hide it in their callbacks. The static activity, set through
 * newInstance, is shared by every holder and is used for the loader, snackbars and connectivity
 * checks.
 */
package com.garnolor.decibelmobilesolution.Home.Adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.an.biometric.BiometricCallback;
import com.an.biometric.BiometricManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.InnerMenuDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;
import com.garnolor.decibelmobilesolution.DataTypes.PostDTs.EditPersonalInfoDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.HeaderDT;
import com.garnolor.decibelmobilesolution.Home.Fragments.HomeFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Biometric.Fragments.BiometricFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.InnerMenuListner;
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

@LayoutId(R.layout.item_analytics_home)
public class HomeAnalyticsAdapter extends ItemViewHolder<InnerMenuDT> {

    /**
     * One value for all holders, so the last newInstance call decides which activity every row
     * uses. Network methods cast it to MainActivity inside their outer try, so a null or different
     * activity makes them return without a request.
     */
    static Activity activity;
    @ViewId(R.id.main_container)
    RelativeLayout main_container;
    @ViewId(R.id.item_icon)
    SimpleDraweeView item_icon;
    @ViewId(R.id.menu_name)
    TextView item_name;

    public HomeAnalyticsAdapter(View itemView) {
        super(itemView);
    }

    /**
     * Returns the class token that EasyAdapter uses to build holders through the View constructor.
     * Storing the activity is a side effect, so this must run before any row is tapped.
     */
    public static Class<HomeAnalyticsAdapter> newInstance(Activity _activity) {
        activity = _activity;
        return HomeAnalyticsAdapter.class;
    }

    @Override
    public void onSetValues(InnerMenuDT item, PositionInfo positionInfo) {
        // The name is set before the try, so it still shows when the icon or colour step throws.
        item_name.setText(item.getMenuName());

        try {
            // The icon URI is the base URL from getBaseUrl("0") followed by the entry's relative
            // image path. If this line throws, the empty outer catch skips the colour step, and
            // the row keeps whatever background it had before.
            item_icon.setImageURI(Uri.parse(AppHelper.getBaseUrl("0") + item.getImageUrl()));

            try {
                // The same parsed colour is passed for both states. Prefixing "" turns a null code
                // into the text "null", which parseColor rejects. For example, "#FF5722" parses,
                // while "FF5722" without the '#' throws and falls through to the catch below.
                customView(main_container,
                        Color.parseColor("" + item.getColorCode()),
                        Color.parseColor("" + item.getColorCode())
                );
            } catch (Exception e) {
                // The fallback replaces the rounded drawable with a flat teal_green_hover fill, so
                // rows with a bad code lose their rounded corners.
                main_container.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.teal_green_hover));
                Logger.d("phata");
                e.printStackTrace();
            }
        } catch (Exception e) {
        }

        // getItem() returns the entry just bound, so this logs the same name as item.
        Logger.d("_menu1" + getItem().getMenuName());

        // The listener is replaced on every bind and reads getItem() at click time, so a recycled
        // row acts on its current entry, not the one it showed first.
        main_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The check for both flags must come first. Otherwise the menu-only branch below
                // would also match an index with both flags, and its dialog would lack the
                // Biometric button. For example, an index flagged both ways goes to
                // openFaceHashDialog.
                if (AppHelper.isSecuredFace("" + getItem().getMenuIndex()) && AppHelper.isSecuredMenu("" + getItem().getMenuIndex())) {
                    openFaceHashDialog();
                    Logger.d("_menu2" + getItem().getMenuName());
                } else {
                    if (AppHelper.isSecuredMenu("" + getItem().getMenuIndex())) {
                        openHashDialog();
                        Logger.d("_menu3" + getItem().getMenuName());
                    } else if (AppHelper.isSecuredFace("" + getItem().getMenuIndex())) {
                        biometricAuth();
                        Logger.d("_menu4" + getItem().getMenuName());
                    } else {
                        try {
                            // With neither flag set, the module opens with no gate. Any exception
                            // from openModule is swallowed, and the tap then does nothing.
                            AppHelper.openModule(getItem().getMenuIndex(), getItem().getMenuName());
                            Logger.d("_menu5" + getItem().getMenuName());
                        } catch (Exception e) {
                        }
                    }
                }
            }
        });
    }

    /**
     * Two results come out of this method. It builds a pressed/default selector of flat colours
     * and returns it, but the view's background is set separately, to a rounded gradient filled
     * with color, with 50-pixel corners.
     */
    private StateListDrawable makeSelector(View mRelContainer, int colorPressed, int color) {
        StateListDrawable res = new StateListDrawable();
        res.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(colorPressed));
        res.addState(new int[]{}, new ColorDrawable(color));

        GradientDrawable gdDefault = new GradientDrawable();
        gdDefault.setShape(GradientDrawable.RECTANGLE);
        gdDefault.setCornerRadius(50f);
        gdDefault.setColor(color);
        gdDefault.setStroke(0, color);
        mRelContainer.setBackground(gdDefault);
        return res;
    }

    /**
     * Only colorNormal fills the shape. colorPressed goes to a zero-width stroke, so it is
     * never visible. The corner radius is 50 pixels.
     */
    private void customView(View relContainer, int colorNormal, int colorPressed) {
        // A new drawable is made on each bind, so rows never share a mutable background.
        GradientDrawable gdPressed = new GradientDrawable();
        gdPressed.setShape(GradientDrawable.RECTANGLE);
        gdPressed.setCornerRadius(50f);
        gdPressed.setColor(colorNormal);
        gdPressed.setStroke(0, colorPressed);
        relContainer.setBackground(gdPressed);
    }

    /**
     * Shows the loader, then asks the server to check the entered PIN for the stored profile on
     * this device. A match opens the inner menu for menuIndex under the analytics module.
     */
    public void verifyHash(final Activity activity, String HashPassword, final int menuIndex, final String menuName) {
        try {
            ((MainActivity) activity).initLoader();

            VerifyHashApi verifyHashApi = RetroClient.verifyHash();
            // The first stored ProfileDT supplies the user index, for example 12 becomes "12". If
            // no profile is stored, the exception ends the method through the outer catch.
            final String[] params = new String[]{
                    "" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                    HashPassword,
                    AppConstants.DASHBOARD_PROJECT_INDEX,
                    AppHelper.getDeviceID(activity)
            };

            // The four values are sent one by one, and the whole array goes to getSignature. Their
            // order in params must therefore match the order the API parameters expect.
            Call<HeaderGDT> data = verifyHashApi.getData(
                    params[0],
                    params[1],
                    params[2],
                    params[3],
                    AppHelper.getSignature(params)
            );

            // request() only builds the request so its URL can be logged; nothing is sent until
            // enqueue.
            Logger.d("service_hash_verify " + data.request().url());

            // Retrofit runs the call in the background and delivers onResponse or onFailure on
            // Android's main thread, so the UI calls below are allowed there.
            data.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(@NonNull Call<HeaderGDT> call, @NonNull Response<HeaderGDT> response) {
                    ((MainActivity) activity).hideLoader();
                    // A non-2xx response has already hidden the loader above, and nothing is shown
                    // to the user.
                    if (response.isSuccessful()) {

                        // Only headers whose language index matches the selected language are
                        // acted on, with DEFAULT_LANGUAGE_ID when none is stored. If several
                        // match, each one shows a message.
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {

                                // On the hash-verified code, the server message shows first, then
                                // the inner menu opens with an empty final argument.
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_HASH_VERIFY) {
                                    try {
                                        ((MainActivity) activity).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                        InnerMenuListner.openInnerMenu(
                                                activity,
                                                menuIndex, menuName,
                                                AppConstants.ANALYTICS_MODULE_INDEX,
                                                ""
                                        );
                                    } catch (Exception e) {

                                    }
                                } else {
                                    // Any other code, such as a wrong PIN, only shows the server's
                                    // message, and the dialog is not reopened.
                                    try {
                                        ((MainActivity) activity).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {

                                    }
                                }
                            }
                        }
                    }
                }

                // Runs on network or parsing failure, so the loader is hidden here as well as in
                // onResponse.
                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {
                    ((MainActivity) activity).hideLoader();
                    Logger.e("service_failure ", "" + t.getMessage());
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Registers a new PIN by sending six values in this fixed order: profile index, project index,
     * the literal "68", profile email, the new PIN and a single space. The profile is read twice
     * from the database, once for each field.
     */
    private void createHash(String NewHashPassword) {
        updateSideMenuOption("" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                AppConstants.DASHBOARD_PROJECT_INDEX,
                "68",
                DataSupport.findFirst(ProfileDT.class).getEmail(),
                NewHashPassword,
                " ");
    }

    // Sends the values joined by "|" followed by the signature of the profile index
    public void updateSideMenuOption(String... mParams) {
        // The loader is shown before any work, and every exit path below hides it.
        try {

            ((MainActivity) activity).initLoader();

            SideMenuOptionUpdateApi sideMenuOptionUpdateApi = RetroClient.updateSideMenuOptions();

            StringBuilder stringBuilder = new StringBuilder();

            // Each value is followed by a bar. For example, ("12", "P", "68", "a@b", "1234", " ")
            // gives "12|P|68|a@b|1234| |", and the signature is appended after that.
            for (String mParam : mParams) {
                stringBuilder.append(mParam).append("|");
            }
            // The signature covers only the profile index, not the values joined before it.
            stringBuilder.append(AppHelper.getSignature("" + DataSupport.findFirst(ProfileDT.class).getIndex()));

            String data_string = stringBuilder.toString();
            // The joined string travels as the single field of an EditPersonalInfoDT body.
            EditPersonalInfoDT params = new EditPersonalInfoDT(data_string);
            Call<HeaderGDT> data = sideMenuOptionUpdateApi.getData(params);

            Logger.d("service_sideMenuUpdate " + data.request().url());

            data.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(@NonNull Call<HeaderGDT> call, @NonNull Response<HeaderGDT> response) {
                    // The loader is hidden in both branches, so it never stays up after a response
                    // arrives.
                    if (response.isSuccessful()) {
                        ((MainActivity) activity).hideLoader();

                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            // Only headers in the selected language are handled, with
                            // DEFAULT_LANGUAGE_ID as the fallback when no language is stored.
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    // On success the home fragment reloads the user profile before
                                    // the message shows. The next tap then reads the refreshed
                                    // profile when it decides between the create and verify
                                    // dialogs.
                                    HomeFragment.fragment.getUserProfile(true);
                                    try {
                                        ((MainActivity) activity).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {

                                    }
                                } else {
                                    try {
                                        ((MainActivity) activity).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {

                                    }
                                }
                            }
                        }
                    } else {
                        ((MainActivity) activity).hideLoader();
                    }
                }

                // Runs on network or parsing failure; the loader is hidden and the error message
                // is only logged.
                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {
                    ((MainActivity) activity).hideLoader();
                    Logger.e("service_failure ", "" + t.getMessage());
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Opens the PIN dialog for an entry that has both flags set. When the profile's hash password
     * is anything other than "1", a create-PIN dialog appears. Otherwise the enter-PIN dialog
     * appears, but only when isConnectedToInternet returns true; if not, this method shows nothing
     * itself.
     */
    private void openFaceHashDialog() {
        Logger.d("aya_dono" + getItem().getMenuIndex() + ":" + getItem().getMenuName());
        if (!DataSupport.findFirst(ProfileDT.class).getHashPassword().equals("1")) {
            // The dialog is built on MainActivity.activity, while the connectivity check and
            // network calls use this class's static activity.
            new MaterialDialog.Builder(MainActivity.activity)
                    .title("Create Your Pin code")
                    .content("Enter your hash key password")
                    .negativeText("cancel")
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                    .input("Enter your New Pin Code Here..", "", new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                            // Creating a PIN only sends it to the server. The module does not open
                            // afterwards, so the user has to tap the row again.
                            createHash(input.toString());
                        }
                    })
                    .neutralText("Biometric")
                    .onNeutral(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            biometricAuth();
                        }
                    })
                    .canceledOnTouchOutside(false).show();
        } else if (AppHelper.isConnectedToInternet(activity, true)) {
            new MaterialDialog.Builder(MainActivity.activity)
                    .title("Enter your pin code")
                    .content("Enter your hash key password")
                    .negativeText("Cancel")
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                    .input("Enter here", "", new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                            // Index and name are read from the current item when the input is
                            // submitted, not when the dialog was built.
                            verifyHash(activity, input.toString(), getItem().getMenuIndex(), getItem().getMenuName());
                        }
                    })
                    .neutralText("Biometric")
                    .onNeutral(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            biometricAuth();
                        }
                    })
                    .canceledOnTouchOutside(false).show();
        }
    }

    /**
     * The same two dialogs as openFaceHashDialog, for menu-only entries, with no Biometric button.
     */
    private void openHashDialog() {
        Logger.d("aya_hash" + getItem().getMenuIndex() + ":" + getItem().getMenuName());
        if (!DataSupport.findFirst(ProfileDT.class).getHashPassword().equals("1")) {
            new MaterialDialog.Builder(MainActivity.activity)
                    .title("Create Your Pin code")
                    .content("Enter your hash key password")
                    .negativeText("cancel")
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                    .input("Enter your New Pin Code Here..", "", new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                            createHash(input.toString());
                        }
                    })
                    .canceledOnTouchOutside(false).show();
        } else if (AppHelper.isConnectedToInternet(activity, true)) {
            new MaterialDialog.Builder(MainActivity.activity)
                    .title("Enter your pin code")
                    .content("Enter your hash key password")
                    .negativeText("Cancel")
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                    .input("Enter here", "", new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                            verifyHash(activity, input.toString(), getItem().getMenuIndex(), getItem().getMenuName());
                        }
                    })
                    .canceledOnTouchOutside(false).show();
        }
    }

    /**
     * Matches openFaceHashDialog, except that the enter-PIN dialog's Biometric button pushes a
     * BiometricFragment for this index instead of starting the system prompt.
     */
    private void openBiometricHashDialog() {
        Logger.d("aya_dono" + getItem().getMenuIndex() + ":" + getItem().getMenuName());
        if (!DataSupport.findFirst(ProfileDT.class).getHashPassword().equals("1")) {
            new MaterialDialog.Builder(MainActivity.activity)
                    .title("Create Your Pin code")
                    .content("Enter your hash key password")
                    .negativeText("cancel")
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                    .input("Enter your New Pin Code Here..", "", new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                            createHash(input.toString());
                        }
                    })
                    .neutralText("Biometric")
                    .onNeutral(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            biometricAuth();
                        }
                    }).canceledOnTouchOutside(false).show();
        } else if (AppHelper.isConnectedToInternet(activity, true)) {
            new MaterialDialog.Builder(MainActivity.activity)
                    .title("Enter your pin code")
                    .content("Enter your hash key password")
                    .negativeText("Cancel")
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                    .input("Enter here", "", new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                            verifyHash(activity, input.toString(), getItem().getMenuIndex(), getItem().getMenuName());
                        }
                    })
                    .neutralText("Biometric")
                    .onNeutral(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            ((MainActivity) activity).mNavController.pushFragment(BiometricFragment.newInstance(getItem().getMenuIndex(), "Biometric"));
                        }
                    })
                    .canceledOnTouchOutside(false).show();
        }
    }

    private void openFaceDialog() {

    }

    /**
     * Replaces the current screen through the activity's navigation controller with a
     * BiometricFragment for this entry's index, titled "Biometric".
     */
    private void openBiometricDialog() {
        ((MainActivity) activity).mNavController.pushFragment(
                BiometricFragment.newInstance(
                        getItem().getMenuIndex(),
                        "Biometric"
                )
        );
    }

    /**
     * The prompt is built on the row view's context. Only a successful authentication opens the
     * module. Failure, lack of support and errors show a snackbar, and the other outcomes are only
     * logged.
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
                    try {
                        ((MainActivity) getContext()).messageSnackBar("Biometric Authentication NotSupported");
                    } catch (Exception e) {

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
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onAuthenticationCancelled() {
                    Log.d("BIOMETRIC:", "onAuthenticationCancelled");
                }

                @Override
                public void onAuthenticationSuccessful() {
                    Log.d("BIOMETRIC:", "onAuthenticationSuccessful");
                    // Success opens the module the same way as an unsecured tap, with the entry
                    // read at callback time.
                    AppHelper.openModule(getItem().getMenuIndex(), getItem().getMenuName());
                }

                @Override
                public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                    Log.d("BIOMETRIC:", "onAuthenticationHelp " + helpCode + ":" + helpString.toString());
                }

                @Override
                public void onAuthenticationError(int errorCode, CharSequence errString) {
                    // An exact "No fingerprints enrolled." text is replaced by a wording that is
                    // not tied to fingerprints. Every other non-null error text is shown as given,
                    // and a null text shows nothing.
                    if (errString != null) {
                        try {
                            if (!errString.equals("No fingerprints enrolled.")) {
                                ((MainActivity) getContext()).messageSnackBar("" + errString);
                            } else {
                                ((MainActivity) getContext()).messageSnackBar("No biometric enrolled.");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Logged separately so the log line appears even when showing the snackbar
                    // failed.
                    if (errString != null) {
                        try {
                            Log.d("BIOMETRIC:", "onAuthenticationError " + errorCode + ":" + errString.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("uper:1");
            Log.d("BIOMETRIC:", "excepyion");
        }
    }
}
