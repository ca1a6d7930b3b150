/*
 * Shows the splash layout and, when a refresh is needed, starts a background download of screen
 * labels that replaces the local LabelDT table. It then stores language 1 as selected and finishes
 * itself during onCreate, so it never stays on screen. The label callback touches no views, so it
 * can still complete after the activity is gone. callLanguageService follows a similar
 * request-then-callback path and can finish the activity itself or show an error snackbar through
 * messageSnackBar.
 */
package com.garnolor.decibelmobilesolution.MainControllers.Helpers;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.snackbar.Snackbar;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.LabelDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.LabelGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.LanguageGDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.HeaderDT;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.WebServices.RetroClient;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.Timer;
import java.util.TimerTask;

import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity Splash Controller
 */

public class SplashActivity extends Activity {

    private Handler handler = new Handler();
    /**
     * Holds whichever activity last set it: createIntent stores the caller, onCreate overwrites it
     * with this splash, and onDestroy clears it only if it still points here.
     */
    static Activity activity;
    RelativeLayout main_container;
    SimpleDraweeView bg;
    private final static char DOT = '.';
    private static final int APP_PACKAGE_DOT_COUNT = 3;
    private static final String DUAL_APP_ID_999 = "999";

    public static Intent createIntent(Activity _activity) {
        activity = _activity;
        return new Intent(activity, SplashActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        activity = this;
        try {
            Logger.d("activate_check");
            main_container = findViewById(R.id.main_container);
        }catch (Exception e){
            e.printStackTrace();
        }
        // The flag defaults to true when it has never been stored, so a fresh install always
        // downloads labels.
        if(Prefs.getBoolean(AppConstants.IS_REFRESED_REQUIRED, true)){
            // The label request runs off the main thread; onCreate does not wait for it before
            // finishing.
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    callLabelService(AppConstants.DASHBOARD_PROJECT_INDEX);
                }
            });
            // Language 1 is stored right after the request is queued, and the label callback reads
            // this preference when its response arrives to pick the matching header.
            Prefs.putInt(AppConstants.SELECTED_LANGUAGE_ID, 1);
            Prefs.putBoolean(AppConstants.IS_LANGUAGE_SELECTED, true);
            finish();
        }else
            finish();
        // Runs whichever branch was taken, after finish() has been requested.
        BaseActivity.IS_REFRESH_REQUIRED = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    /**
     * Requests the language list with a fixed "1" signed by AppHelper.getSignature. A matching
     * successful header stores language 1 and closes the splash. A failed response or network
     * error closes it after a delay if a language was already chosen, and otherwise warns about
     * connectivity.
     */
    protected void callLanguageService() {
        Call<LanguageGDT> service = RetroClient.getLanguageList().getLanguages("1",AppHelper.getSignature("1"));
        Logger.d("service_LanguageService " + service.request().url());
        service.enqueue(new Callback<LanguageGDT>() {
            @Override
            public void onResponse(Call<LanguageGDT> call, Response<LanguageGDT> response) {
                if (response.isSuccessful()) {
                    for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                        // Only headers whose language index equals the stored language
                        // (DEFAULT_LANGUAGE_ID if none is stored) are acted on.
                        if(response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID,AppConstants.DEFAULT_LANGUAGE_ID)) {
                            if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                Prefs.putInt(AppConstants.SELECTED_LANGUAGE_ID, 1);
                                Prefs.putBoolean(AppConstants.IS_LANGUAGE_SELECTED, true);
                                finish();
                            } else {
                                // The message is shown on MainActivity's snackbar. Any failure,
                                // such as the static activity being null or of another type, is
                                // swallowed and nothing is shown.
                                try {
                                    ((MainActivity) MainActivity.activity).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                }else {
                    Logger.e("service_error ", response.message() + "");
                    if (Prefs.getBoolean(AppConstants.IS_LANGUAGE_SELECTED, false)) {
                        // Timer runs the task on its own thread after 3000 ms, so the splash stays
                        // up for three seconds before closing.
                        new Timer().schedule(new TimerTask() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 3000L);
                    } else {
                        if (!AppHelper.isConnectedToInternet(SplashActivity.this, true)) {
                            messageSnackBar("Please check your Internet Connection.");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<LanguageGDT> call, Throwable t) {
                // Same fallback as an unsuccessful HTTP response: the delayed close if a language
                // exists, otherwise a connectivity check.
                if (Prefs.getBoolean(AppConstants.IS_LANGUAGE_SELECTED, false)) {
                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 3000L);
                } else {
                    if (!AppHelper.isConnectedToInternet(SplashActivity.this, true)) {
                        messageSnackBar("Please check your Internet Connection.");
                    }
                }
            }
        });
    }

    /**
     * Loads the labels for the project, signing projectIndex itself, and replaces the local LabelDT table
     * on success.
     */
    protected void callLabelService(String projectIndex) {
        // Both the path value and its signature come from projectIndex, so they always refer to
        // the same project.
        final Call<LabelGDT> service = RetroClient.getLabelList().getLabels(projectIndex,AppHelper.getSignature(projectIndex));
        Logger.d("service_Label " + service.request().url());
        service.enqueue(new Callback<LabelGDT>() {
            @Override
            public void onResponse(Call<LabelGDT> call, Response<LabelGDT> response) {
                if (response.isSuccessful()) {
                    for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                        if(response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID,AppConstants.DEFAULT_LANGUAGE_ID)) {
                            // Each matching header with the success code wipes the table and
                            // reinserts the labels. Non-matching or unsuccessful headers, and
                            // non-2xx responses, leave the existing labels untouched.
                            if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                DataSupport.deleteAll(LabelDT.class);
                                for (LabelDT labelDT : response.body().getLabelDTs()) {
                                    try {
                                        // Saves a fresh copy of each received label. A failed save
                                        // is logged and skipped, so the remaining labels are still
                                        // stored.
                                        new LabelDT(labelDT.getControlID(), labelDT.getControlText(), labelDT.getLanguageIndex(), labelDT.getSNo()).save();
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
                // Network failures are only logged; the previously stored labels stay in use.
                Logger.e("service_failure " + t.getMessage());
            }
        });
    }

    /**
     * Shows a long red-background snackbar with white text over main_container. If the container
     * was not found or any step throws, the exception is swallowed and nothing appears.
     */
    public void messageSnackBar(String message) {
        try {
            final Snackbar snackbar = Snackbar.make(main_container, message, Snackbar.LENGTH_LONG);
            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(ContextCompat.getColor(SplashActivity.this, R.color.error));
            TextView tv = snackbarView.findViewById(R.id.snackbar_text);
            tv.setTextColor(Color.WHITE);
            snackbar.show();
        } catch (Exception e) {
        }
    }

}
