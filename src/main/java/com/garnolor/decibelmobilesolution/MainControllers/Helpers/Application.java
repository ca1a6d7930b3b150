/*
 * Sets up process-wide services when the app starts and exposes the application object statically.
 * onCreate stores the instance and tries to lift the finalizer timeout by reflection. It then
 * initialises multidex, Firebase, LitePal and the Prefs store, and picks a default language id
 * from the device locale. Last, it silences Logger, configures Fresco's OkHttp pipeline, registers
 * the lifecycle observer and creates the notification channels. Order matters: the language
 * default needs Prefs built first.
 */
package com.garnolor.decibelmobilesolution.MainControllers.Helpers;

import android.content.Context;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.google.firebase.FirebaseApp;
import com.garnolor.decibelmobilesolution.Notification.Controllers.NotificationUtils;
import com.garnolor.decibelmobilesolution.WebServices.RetroClient;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;

import java.lang.reflect.Field;
import java.util.Locale;

import org.litepal.LitePal;

public class Application extends MultiDexApplication {
    private static Application instance;
    private static Context appContext;

    @Override
    public void onCreate() {
        try {
            // Assigned first, so getAppContext returns this object for everything onCreate calls
            // later.
            instance = this;
        } catch (Exception e) {
        }
        super.onCreate();
        try {
            // Disable the finalizer watchdog timeout
            Field field = Class.forName("java.lang.Daemons").getDeclaredField("MAX_FINALIZE_NANOS");
            field.setAccessible(true);
            // The static field is set with a null target. If the runtime has no java.lang.Daemons
            // or no such field, the exception is printed and startup continues.
            field.set(null, Long.MAX_VALUE);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        appContext = getApplicationContext();
        MultiDex.install(this);
        FirebaseApp.initializeApp(this);
        LitePal.initialize(this);
        // Uses a private preferences file named after the package rather than the default one; the
        // Prefs calls below depend on this build.
        new Prefs.Builder()
                .setContext(this)
                .setMode(Context.MODE_PRIVATE)
                .setPrefsName(getPackageName())
                .setUseDefaultSharedPreference(false)
                .build();

        // Repeats on every start until IS_LANGUAGE_SELECTED is true. English maps to 1, Arabic to
        // 2 and Urdu to 3, while any other language, such as French, falls back to 1.
        if (Prefs.getBoolean(AppConstants.IS_LANGUAGE_SELECTED, false) == false) {
            if (Locale.getDefault().getLanguage().equalsIgnoreCase("en")) {
                Prefs.putInt(AppConstants.SELECTED_LANGUAGE_ID, 1);
            } else if (Locale.getDefault().getLanguage().equalsIgnoreCase("ar")) {
                Prefs.putInt(AppConstants.SELECTED_LANGUAGE_ID, 2);
            } else if (Locale.getDefault().getLanguage().equalsIgnoreCase("ur")) {
                Prefs.putInt(AppConstants.SELECTED_LANGUAGE_ID, 3);
            } else {
                Prefs.putInt(AppConstants.SELECTED_LANGUAGE_ID, 1);
            }
        }
        // isLoggable returns false for every priority, so Logger calls such as Logger.d in
        // FenceListFragment print nothing.
        Logger.addLogAdapter(new AndroidLogAdapter() {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return false;
            }
        });

        try {
            FrescoInit();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The process lifecycle reports the whole app's foreground and background state, so
        // AppLifecycleObserver gets ON_STOP when the entire app leaves the screen.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycleObserver());
        NotificationUtils.createNotificationChannel();
        NotificationUtils.createAutoAttendanceChannel();

    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    private void FrescoInit() {
        try {
            // An exception here is caught silently: Fresco.initialize is skipped, startup goes on,
            // and the catch around FrescoInit in onCreate never sees it.
            ImagePipelineConfig config = OkHttpImagePipelineConfigFactory.newBuilder(this, RetroClient.certificate(false)).build();
            Fresco.initialize(this, config);
        } catch (Exception e) {
        }
    }

    /**
     * Returns the application instance
     *
     * @return app instance
     */
    public static Context getAppContext() {
        // Returns the stored instance; this is null if called before onCreate has run.
        return instance;
    }

}
