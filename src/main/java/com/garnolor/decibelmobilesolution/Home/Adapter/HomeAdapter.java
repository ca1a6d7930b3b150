/*
 * Binds each dashboard tile to a DashboardDT and puts per-menu access checks in front of opening a
 * module. onSetValues sets the name and icon and installs a tap listener that, from AppHelper's
 * two secured flags, shows a pin-plus-biometric dialog, a pin dialog or the biometric prompt, or
 * opens the module through AppHelper.openModule; a long press pushes NewHomeFragment. The pin
 * dialogs either verify an existing pin through verifyHash or create one through createHash and
 * updateSideMenuOption, both Retrofit calls whose callbacks act on the header for the saved
 * language. The static activity set by newInstance is shared by every holder and by the static
 * methods.
 */
package com.garnolor.decibelmobilesolution.Home.Adapter;

import android.app.Activity;
import android.net.Uri;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.an.biometric.BiometricCallback;
import com.an.biometric.BiometricManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.DashboardDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;
import com.garnolor.decibelmobilesolution.DataTypes.PostDTs.EditPersonalInfoDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.HeaderDT;
import com.garnolor.decibelmobilesolution.Home.Fragments.HomeFragment;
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

@LayoutId(R.layout.item_home)
public class HomeAdapter extends ItemViewHolder<DashboardDT> {
    @ViewId(R.id.item_name)
    TextView item_name;

    @ViewId(R.id.item_icon)
    SimpleDraweeView item_icon;


    @ViewId(R.id.badge_count)
    TextView badge_count;

    @ViewId(R.id.temp_icon)
    ImageView temp_icon;

    /**
     * Static, so one activity serves every holder and the static createHash and
     * updateSideMenuOption; each use casts it to MainActivity for the loader, snackbar or
     * navigation.
     */
    static Activity activity;


    /**
     * Sets that shared activity and returns the class, which EasyAdapter instantiates for each
     * tile.
     */
    public static Class<HomeAdapter> newInstance(Activity _activity) {
        activity = _activity;
        return HomeAdapter.class;
    }

    /**
     * @param view The inflated view for this item
     */
    public HomeAdapter(View view) {
        super(view);
    }

    /**
     * Runs on every bind and replaces both listeners, so a reused tile acts for the item now bound
     * to it.
     */
    @Override
    public void onSetValues(final DashboardDT item, PositionInfo positionInfo) {
        // Update views with item
        item_name.setText(item.getMenuName());

        //Set Images
        try {
            // The icon address is AppHelper.getBaseUrl("0") followed directly by the item's image
            // path, with no separator added; if this throws, the icon is left as it was.
            item_icon.setImageURI(Uri.parse(AppHelper.getBaseUrl("0") + item.getImageURL()));
        } catch (Exception e) {

        }

        // The combined check comes first because a menu with both flags would otherwise fall into
        // the pin-only or biometric-only branch. Example: menu index 7 flagged on both lists opens
        // the pin-plus-biometric dialog, only the menu flag opens the pin dialog, only the face
        // flag starts the prompt, and neither opens the module at once. The index is turned into a
        // String for the AppHelper checks.
        item_icon.setOnClickListener(view -> {
            if (AppHelper.isSecuredFace("" + getItem().getMenuIndex()) && AppHelper.isSecuredMenu("" + getItem().getMenuIndex())) {
                openBiometricHashDialog();
            } else if (AppHelper.isSecuredMenu("" + getItem().getMenuIndex())) {
                openHashDialog();
            } else if (AppHelper.isSecuredFace("" + getItem().getMenuIndex())) {
                try {
                    biometricAuth();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    AppHelper.openModule(getItem().getMenuIndex(), getItem().getMenuName());
                } catch (Exception e) {

                }
            }
        });

        // Pushes NewHomeFragment with this item's index and name; returning true consumes the long
        // press so the tap listener does not also fire.
        item_icon.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                ((MainActivity) activity).mNavController.pushFragment(NewHomeFragment.newInstance(item.getMenuIndex(), item.getMenuName()));
                return true;
            }
        });


    }

    /**
     * Service to hash verify
     */
    public void verifyHash(Activity activity, String hashPassword, int menuIndex, String menuName) {
        // Shows the loader, then asks the server to check the entered pin for the stored profile;
        // on the success code in the selected language it opens the given module.
        try {
            ((MainActivity) activity).initLoader();
            VerifyHashApi apiService = RetroClient.verifyHash();
            // Profile index, entered pin, dashboard project index and device id, in that order;
            // the same array goes to getSignature, so the order passed to getData and the signed
            // order must stay the same.
            String[] fields = {"" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                    hashPassword,
                    AppConstants.DASHBOARD_PROJECT_INDEX,
                    AppHelper.getDeviceID(activity)};
            Call call = apiService.getData(fields[0], fields[1], fields[2], fields[3], AppHelper.getSignature(fields));

            Logger.d("service_hash_verify " + call.request().url());

            call.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, final Response<HeaderGDT> response) {
                    ((MainActivity) activity).hideLoader();
                    // An HTTP error status skips this block, so only the loader is hidden and no
                    // message appears.
                    if (response.isSuccessful()) {

                        // The reply holds one header per language; only those whose language index
                        // equals the saved language, or the default when none is saved, are used.
                        // Example: headers for languages 1 and 2 with language 2 saved show only
                        // the second message.
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {

                                try {
                                    // Only the hash-verify success code opens the module; any
                                    // other code just shows the server's message without opening
                                    // anything.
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
                    // Network or parse failures log and hide the loader, with nothing shown to the
                    // user.
                    Logger.e("service_failure ", t.getMessage() + "");
                    ((MainActivity) activity).hideLoader();
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Registers a new pin by sending the stored profile index, the dashboard project index, the
     * literal "68", the profile email, the new pin and a single space, in that order, through
     * updateSideMenuOption. Reads the first ProfileDT row twice.
     */
    public static void createHash(String NewHashPassword) {
        updateSideMenuOption("" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                AppConstants.DASHBOARD_PROJECT_INDEX,
                "68",
                DataSupport.findFirst(ProfileDT.class).getEmail(),
                NewHashPassword,
                " ");
    }


    /**
     * Service to SideMenuOptionUpdate
     */
    private static void updateSideMenuOption(String... items) {

        // If the cast or loader fails, the exception is swallowed and the request is still sent.
        try {
            ((MainActivity) activity).initLoader();
        } catch (Exception e) {

        }

        try {
            SideMenuOptionUpdateApi apiService = RetroClient.updateSideMenuOptions();
            // Builds one pipe-delimited string: every item followed by "|", then the signature.
            // Example: items "12" and "3" give "12|3|" plus the signature.
            String fields = "";
            for (String field : items) {
                fields += field + "|";
            }
            // Unlike verifyHash, the signature here covers only the profile index, not the joined
            // fields.
            fields += AppHelper.getSignature("" + DataSupport.findFirst(ProfileDT.class).getIndex());

            // The whole string travels as the EditPersonalInfoDT request body.
            Call call = apiService.getData(new EditPersonalInfoDT(fields));

            Logger.d("service_sideMenuUpdate " + call.request().url());

            call.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, final Response<HeaderGDT> response) {
                    if (response.isSuccessful()) {
                        try {
                            ((MainActivity) activity).hideLoader();
                        } catch (Exception e) {

                        }
                        // Same language filter as verifyHash: only the header for the saved or
                        // default language is handled.
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                // On success the home fragment reloads the user profile and then
                                // the message is shown; each step has its own try, so a failure in
                                // the first does not suppress the second.
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                        HomeFragment.fragment.getUserProfile(true);
                                    } catch (Exception e) {

                                    }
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
                        // Error statuses only hide the loader.
                        try {
                            ((MainActivity) activity).hideLoader();
                        } catch (Exception e) {

                        }
                    }
                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {
                    // Failures only log and hide the loader.
                    Logger.e("service_failure ", t.getMessage() + "");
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
     * Opens the hash pin dialog
     */
    private void openHashDialog() {
        // Chooses the dialog from the first stored ProfileDT: a hash-password value of "1" leads
        // to entering the existing pin, any other value to creating one. A missing profile throws
        // inside this try and only prints the trace.
        try {
            Logger.d("aya_hash_homeAdapter" + getItem().getMenuIndex() + ":" + getItem().getMenuName());
            if (DataSupport.findFirst(ProfileDT.class).getHashPassword().equals("1")) {// Hash Available
                // The entry dialog appears only when AppHelper reports a connection, since the pin
                // is checked by the server; offline, nothing opens here.
                if (AppHelper.isConnectedToInternet(activity, true)) {
                    // Built on MainActivity.activity rather than the adapter's field; outside taps
                    // do not close it, so only Cancel or a submitted pin ends it.
                    new MaterialDialog.Builder(MainActivity.activity)
                            .title("Hash Pin")
                            .negativeText("Cancel")
                            .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    dialog.dismiss();
                                }
                            })
                            .input("Enter Here...", "", new MaterialDialog.InputCallback() {
                                @Override
                                public void onInput(MaterialDialog dialog, CharSequence input) {
                                    // Reads the item at submit time, so the pin is checked for
                                    // whichever menu this holder shows then.
                                    verifyHash(activity, input.toString(), getItem().getMenuIndex(), getItem().getMenuName());
                                }
                            })
                            .canceledOnTouchOutside(false)
                            .show();
                }
            } else {
                // The create dialog opens without any connectivity check.
                new MaterialDialog.Builder(MainActivity.activity)
                        .title("Create Your Hash Pin")
                        .content("Create your at least 4 digit hash pin")
                        .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                        .negativeText("cancel")
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .inputRange(4, 15, activity.getResources().getColor(R.color.error))
                        .input("Enter here...", "", new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                // createHash is static and reads the profile itself, so only the
                                // entered text is passed.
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

    private void openFaceDialog() {
    }

    /**
     * Same two dialogs as openHashDialog, each with a neutral Biometric button: on the entry
     * dialog it starts the biometric prompt, on the create dialog it pushes BiometricFragment for
     * the current menu.
     */
    private void openBiometricHashDialog() {
        Logger.d("aya_dono" + getItem().getMenuIndex() + ":" + getItem().getMenuName());
        if (DataSupport.findFirst(ProfileDT.class).getHashPassword().equals("1")) {// Hash Available
            if (AppHelper.isConnectedToInternet(activity, true)) {
                new MaterialDialog.Builder(MainActivity.activity)
                        .title("Hash Pin")
                        .negativeText("Cancel")
                        .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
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
                            public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                                // Lets the user skip the pin; success in biometricAuth opens the
                                // module directly.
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
                        public void onClick(MaterialDialog dialog, DialogAction which) {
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
                        public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                            ((MainActivity) activity).mNavController.pushFragment(BiometricFragment.newInstance(getItem().getMenuIndex(), "Biometric"));
                        }
                    })
                    .show();
        }
    }

    private void biometricAuth() {
        // Built on the holder's own context from getContext(), not the static activity; the
        // snackbar casts below assume that context is a MainActivity.
        BiometricManager mBiometricManager = new BiometricManager.BiometricBuilder(getContext())
                .setTitle("Biometric Login")
                .setSubtitle("Login")
                .setDescription("Use your Biometric to login module.")
                .setNegativeButtonText("Cancel")
                .build();
        try {
            // Only onAuthenticationSuccessful opens the module; every other callback logs, and the
            // not-supported, failed and error cases also show a snackbar.
            mBiometricManager.authenticate(new BiometricCallback() {
                @Override
                public void onSdkVersionNotSupported() {
                    Log.d("BIOMETRIC:","onSdkVersionNotSupported");
                }

                @Override
                public void onBiometricAuthenticationNotSupported() {
                    Log.d("BIOMETRIC:","onBiometricAuthenticationNotSupported");
                    try {
                        ((MainActivity) getContext()).messageSnackBar("Biometric Authentication NotSupported");
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onBiometricAuthenticationNotAvailable() {
                    Log.d("BIOMETRIC:","onBiometricAuthenticationNotAvailable");
                }

                @Override
                public void onBiometricAuthenticationPermissionNotGranted() {
                    Log.d("BIOMETRIC:","onBiometricAuthenticationPermissionNotGranted");
                }

                @Override
                public void onBiometricAuthenticationInternalError(String error) {
                    Log.d("BIOMETRIC:","onBiometricAuthenticationInternalError "+error);
                }

                @Override
                public void onAuthenticationFailed() {
                    Log.d("BIOMETRIC:","onAuthenticationFailed");
                    try {
                        ((MainActivity) getContext()).messageSnackBar("Authentication Failed");
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onAuthenticationCancelled() {
                    Log.d("BIOMETRIC:","onAuthenticationCancelled");
                }

                @Override
                public void onAuthenticationSuccessful() {
                    Log.d("BIOMETRIC:","onAuthenticationSuccessful");
                    // Uses the item bound at success time, which is the tapped one unless the tile
                    // was rebound meanwhile.
                    AppHelper.openModule(getItem().getMenuIndex(), getItem().getMenuName());
                }

                @Override
                public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                    Log.d("BIOMETRIC:","onAuthenticationHelp "+helpCode+":"+helpString.toString());
                }

                @Override
                public void onAuthenticationError(int errorCode, CharSequence errString) {
                    // The platform's no-fingerprint text is swapped for wording that covers any
                    // biometric; any other error text is shown unchanged.
                    if(errString != null){
                        try {
                            if(!errString.equals("No fingerprints enrolled.")){
                                ((MainActivity) getContext()).messageSnackBar(errString+"");
                            }else{
                                ((MainActivity) getContext()).messageSnackBar("No biometric enrolled.");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The null check keeps toString from throwing when the error has no text.
                    if(errString != null){
                        try {
                            Log.d("BIOMETRIC:","onAuthenticationError "+errorCode+":"+errString.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            });
        }catch (Exception e){
            // A throw from authenticate is only logged; the user sees nothing.
            e.printStackTrace();
            Logger.d("uper:1");
            Log.d("BIOMETRIC:","excepyion");
        }
    }

    private void openBiometricDialog() {
        ((MainActivity) activity).mNavController.pushFragment(BiometricFragment.newInstance(getItem().getMenuIndex(), "Biometric"));
    }


}
