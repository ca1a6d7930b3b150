/*
 * Lists recent history entries on the home screen and, on tap, opens the entry's inner menu after
 * whatever check its parent menu requires. Each row's holder shows the trimmed title. It then
 * decides from stored MainModulesMenuSetting rows whether to ask for a hash pin, a biometric
 * check, a choice of both, or nothing. The pin path ends in verifyHash, which sends the pin with
 * the user, project and device identifiers and opens the menu only when the server's header for
 * the selected language carries the success code. The biometric path opens the menu from its
 * success callback. The activity must be a MainActivity, since loaders, snackbars and labels are
 * reached through casts.
 */
package com.garnolor.decibelmobilesolution.Home.Adapter;

import android.app.Activity;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.an.biometric.BiometricCallback;
import com.an.biometric.BiometricManager;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.HomeRecentHistoryDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.MainModulesMenuSetting;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.InnerMenuListner;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.WebServices.RetroClient;
import com.garnolor.decibelmobilesolution.WebServices.VerifyHashApi;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.List;

import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeRecentHistoryAdapter extends RecyclerView.Adapter<HomeRecentHistoryAdapter.HomeRecyclerviewViewHolder> {
    /**
     * The host activity is handed to the connectivity check, the biometric builder,
     * InnerMenuListner and verifyHash, and is cast to MainActivity for loaders and messages.
     */
    Activity activity;
    private List<HomeRecentHistoryDT> list;

    /**
     * HomeRecentHistoryAdapter Constructor.
     *
     * @param list Recent History list
     */
    public HomeRecentHistoryAdapter(List<HomeRecentHistoryDT> list, Activity _activity) {
        this.list = list;
        activity = _activity;
    }

    @Override
    public HomeRecyclerviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home_recent_history, parent, false);
        // create ViewHolder
        return new HomeRecyclerviewViewHolder(itemLayoutView);
    }

    @Override
    public void onBindViewHolder(HomeRecyclerviewViewHolder holder, final int position) {
        // get current item
        final HomeRecentHistoryDT item = list.get(position);

        // set data to view
        holder.setDecibelFeaturesData(item);
    }

    /**
     * Summary of getItemCount.
     * This function returns the size of the current recent history list
     *
     * @return size of list
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Summary of HomeRecyclerviewViewHolder class.
     * This class contains the logic to handle a single item of the HomeRecyclerviewViewHolder RecyclerView.
     *
     * @see RecyclerView.ViewHolder
     */
    protected class HomeRecyclerviewViewHolder extends RecyclerView.ViewHolder {
        // declare all layout components
        private TextView title;

        private CardView box;
        private RelativeLayout container;

        /**
         * HomeRecyclerviewViewHolder Constructor
         *
         * @param itemView to inflate layout
         */
        public HomeRecyclerviewViewHolder(View itemView) {
            // Views are looked up once per holder and reused on every bind.
            super(itemView);
            // bind views to variables

            title = itemView.findViewById(R.id.title);

            box = itemView.findViewById(R.id.box);
            container = itemView.findViewById(R.id.container);
        }

        /**
         * Summary of setDecibelFeaturesData function.
         * This function sets data to views
         *
         * @param item current recent history item
         */
        void setDecibelFeaturesData(HomeRecentHistoryDT item) {
            // If the title is null, trim throws and the catch below swallows it before
            // setOnClickListener runs, so no listener for this item is attached.
            try {

                // set title of item
                title.setText(item.getTitle().trim());


                // click on item
                container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.d("container clicked");
                        // Two authType values are checked for the parent menu index: "1" leads to
                        // the pin dialog and "4" to the biometric prompt. For example, rows
                        // (menuIndex 7, authType 1) and (7, 4) with parent index 7 give the
                        // combined dialog. Only "1" gives the pin dialog, only "4" goes straight
                        // to biometrics, and neither opens the inner menu with no check. Later
                        // branches repeat earlier queries, so up to three lookups run per tap.
                        if (DataSupport.where("menuIndex = ? AND authType = ?", "" + item.getParentMenuIndex(), "1").find(MainModulesMenuSetting.class).size() > 0 &&
                                DataSupport.where("menuIndex = ? AND authType = ?", "" + item.getParentMenuIndex(), "4").find(MainModulesMenuSetting.class).size() > 0) {
                            //   Call biometric  && password both dialog

                            Log.d("mi__index", String.valueOf(item.getParentMenuIndex()));
                            Log.d("mi__indexName", String.valueOf(item.getTitle()));
                            openBiometricHashDialog(item);
                        } else if (DataSupport.where("menuIndex = ? AND authType = ?", "" + item.getParentMenuIndex(), "1").find(MainModulesMenuSetting.class).size() > 0) {
                            //  Call password dialog
                            Log.d("mi__index", String.valueOf(item.getParentMenuIndex()));
                            Log.d("mi__indexName", String.valueOf(item.getTitle()));
                            openHashDialog(item);
                        } else if (DataSupport.where("menuIndex = ? AND authType = ?", "" + item.getParentMenuIndex(), "4").find(MainModulesMenuSetting.class).size() > 0) {
                            biometricAuth(item);
                        } else {
                            // Send To innerMenu
                            InnerMenuListner.openInnerMenu(activity, item.getMenueIndex(), item.getTitle(), item.getParentMenuIndex(), item.getIsOpenWebview());

                        }

                    }
                });


            } catch (Exception ignored) {
            }


        }

    }

    /**
     * Shows a password-masked pin dialog only when AppHelper reports a connection; otherwise no
     * dialog appears. The dialog is built on MainActivity.activity, not on the adapter's activity,
     * while the typed pin is checked through the adapter's activity.
     */
    private void openHashDialog(HomeRecentHistoryDT item) {
        try {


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
                                // The submitted text goes to verifyHash unchanged, and touches
                                // outside the dialog do not dismiss it.
                                verifyHash(activity, input.toString(), item);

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
     * Shows the same pin dialog plus a Biometric button that starts biometricAuth for the same
     * item, so either check can open the menu. Unlike openHashDialog, it has no surrounding catch.
     */
    private void openBiometricHashDialog(HomeRecentHistoryDT item) {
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
                            verifyHash(activity, input.toString(), item);

                        }
                    })
                    .canceledOnTouchOutside(false)
                    .neutralText("Biometric")
                    .onNeutral(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            biometricAuth(item);
                        }
                    })
                    .show();
        }
    }

    private void biometricAuth(HomeRecentHistoryDT item) {
        // A new prompt with fixed English texts is built on each call.
        BiometricManager mBiometricManager = new BiometricManager.BiometricBuilder(activity)
                .setTitle("Biometric Login")
                .setSubtitle("Login")
                .setDescription("Use your Biometric to login module.")
                .setNegativeButtonText("Cancel")
                .build();
        try {
            // Only onAuthenticationSuccessful opens the inner menu. A failed match, unsupported
            // hardware and non-null errors show a snackbar, and the other callbacks only log,
            // leaving the user on the list.
            mBiometricManager.authenticate(new BiometricCallback() {
                @Override
                public void onSdkVersionNotSupported() {
                    Log.d("BIOMETRIC:", "onSdkVersionNotSupported");
                }

                @Override
                public void onBiometricAuthenticationNotSupported() {
                    Log.d("BIOMETRIC:", "onBiometricAuthenticationNotSupported");

                    try {
                        ((MainActivity) activity).messageSnackBar("Biometric Authentication NotSupported");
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
                        ((MainActivity) activity).messageSnackBar("Authentication Failed");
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

                    // Send To innerMenu
                    InnerMenuListner.openInnerMenu(activity, item.getMenueIndex(), item.getTitle(), item.getParentMenuIndex(), item.getIsOpenWebview());
                }

                @Override
                public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                    Log.d("BIOMETRIC:", "onAuthenticationHelp " + helpCode + ":" + helpString.toString());

                }

                @Override
                public void onAuthenticationError(int errorCode, CharSequence errString) {
                    if (errString != null) {
                        try {
                            // Error text equal to "No fingerprints enrolled." is shown as "No
                            // biometric enrolled." Any other non-null text is shown as received,
                            // and a null text shows nothing.
                            if (!errString.equals("No fingerprints enrolled.")) {

                                ((MainActivity) activity).messageSnackBar("" + errString);
                            } else {
                                ((MainActivity) activity).messageSnackBar("No biometric enrolled.");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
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
            // An exception while starting authentication is only logged, and no message reaches
            // the user.
            e.printStackTrace();
            Logger.d("uper:1");
            Log.d("BIOMETRIC:", "excepyion");
        }
    }

    /**
     * Sends the pin to the hash verification service and opens the item's inner menu when the
     * server accepts it. A loader is shown before the request. The user index comes from the first
     * stored ProfileDT; without one, the call throws, the final catch swallows it, and no request
     * is sent.
     */
    public void verifyHash(final Activity activity, final String hashPassword, HomeRecentHistoryDT item) {
        try {
            ((MainActivity) activity).initLoader();

            VerifyHashApi apiService = RetroClient.verifyHash();
            String userid = "" + DataSupport.findFirst(ProfileDT.class).getIndex();
            String userHash = hashPassword;
            String projectId = AppConstants.DASHBOARD_PROJECT_INDEX;
            String deviceID = AppHelper.getDeviceID(activity);

            // The signature is computed over the same four values, in the same order they are
            // passed to getData, so the array order and the argument order must change together.
            String[] data = new String[4];
            data[0] = userid;
            data[1] = userHash;
            data[2] = projectId;
            data[3] = deviceID;

            Call<HeaderGDT> call = apiService.getData(data[0], data[1], data[2], data[3]
                    , AppHelper.getSignature(data));
            Logger.d("service_hash_verify " + call.request().url());
            call.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                    // handled records whether a header for the selected language was found. It
                    // also stays false for an unsuccessful HTTP status, and then the loader is
                    // hidden and a generic error label is shown.
                    boolean handled = false;
                    if (response.isSuccessful()) {

                        // find the header for the selected language and check its code
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {

                            // Only headers whose languageIndex equals the saved
                            // SELECTED_LANGUAGE_ID, or DEFAULT_LANGUAGE_ID if none is saved, are
                            // used. For example, with headers for languages 1 and 2 and language 2
                            // selected, only the second decides. Its message is shown either way,
                            // and a code equal to SUCCESS_HASH_VERIFY also opens the inner menu.
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() ==
                                    (Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID))) {
                                handled = true;
                                ((MainActivity) activity).hideLoader();

                                try {
                                    if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_HASH_VERIFY) {
                                        ((MainActivity) activity).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());

                                        // Send To innerMenu
                                        InnerMenuListner.openInnerMenu(activity, item.getMenueIndex(), item.getTitle(), item.getParentMenuIndex(), item.getIsOpenWebview());
                                    } else {
                                        ((MainActivity) activity).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    }
                                } catch (Exception ignored) {
                                }
                            }
                        }
                    }
                    if (!handled) {
                        ((MainActivity) activity).hideLoader();
                        ((MainActivity) activity).messageSnackBar(((MainActivity) activity).getLabel().something_went_wrong);
                    }
                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {
                    // A network failure is logged and the user is told to try again.
                    Logger.e("service_failure ", "" + t.getMessage());
                    ((MainActivity) activity).hideLoader();
                    ((MainActivity) activity).messageSnackBar(((MainActivity) activity).getLabel().check_your_internet);
                }
            });
        } catch (Exception ignored) {

        }
    }
}
