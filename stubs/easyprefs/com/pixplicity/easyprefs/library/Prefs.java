// Stand-in for EasyPrefs (com.pixplicity.easyprefs.library.Prefs): static access to one SharedPreferences file.
package com.pixplicity.easyprefs.library;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class Prefs {
    private static SharedPreferences prefs;

    private Prefs() {
    }

    private static SharedPreferences get() {
        if (prefs == null) {
            throw new RuntimeException("Prefs class not correctly instantiated. Please call Builder.setContext().build() in the Application class onCreate.");
        }
        return prefs;
    }

    public static int getInt(String key, int defValue) {
        return get().getInt(key, defValue);
    }

    public static String getString(String key, String defValue) {
        return get().getString(key, defValue);
    }

    public static float getFloat(String key, float defValue) {
        return get().getFloat(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return get().getBoolean(key, defValue);
    }

    public static void putInt(String key, int value) {
        get().edit().putInt(key, value).apply();
    }

    public static void putString(String key, String value) {
        get().edit().putString(key, value).apply();
    }

    public static void putFloat(String key, float value) {
        get().edit().putFloat(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        get().edit().putBoolean(key, value).apply();
    }

    public static SharedPreferences.Editor clear() {
        SharedPreferences.Editor editor = get().edit().clear();
        editor.apply();
        return editor;
    }

    public static final class Builder {
        private Context context;
        private int mode = Context.MODE_PRIVATE;
        private String name;
        private boolean useDefault;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder setPrefsName(String name) {
            this.name = name;
            return this;
        }

        public Builder setUseDefaultSharedPreference(boolean useDefault) {
            this.useDefault = useDefault;
            return this;
        }

        public void build() {
            if (context == null) {
                throw new RuntimeException("Context not set, please set context before building the Prefs instance.");
            }
            if (useDefault) {
                prefs = PreferenceManager.getDefaultSharedPreferences(context);
            } else {
                prefs = context.getSharedPreferences(name != null ? name : context.getPackageName(), mode);
            }
        }
    }
}
