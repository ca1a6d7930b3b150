package com.garnolor.decibelmobilesolution.chatxmpp.chatcode.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.PowerManager;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's activities. Subclasses refresh their UI in refreshUiReal and react to the
 * chat backend in onBackendConnected.
 */
public abstract class XmppActivity extends AppCompatActivity {

    protected abstract void refreshUiReal();

    public abstract void onBackendConnected();

    protected SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
    }

    /**
     * True when the system still applies battery optimisation to this app (Android M and later).
     */
    protected boolean isOptimizingBattery() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            return pm != null && !pm.isIgnoringBatteryOptimizations(getPackageName());
        }
        return false;
    }
}
