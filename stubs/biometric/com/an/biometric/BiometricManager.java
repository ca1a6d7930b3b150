// Stand-in for the biometric-auth library (com.an.biometric): this machine has no biometric sensor; the setting decibel.biometric (a system property) is the finger read at the prompt: "match" one that matches, any other value one that does not, and unset means no sensor ("not available").
package com.an.biometric;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class BiometricManager {

    /** No sensor is answered at once; a finger is read after the prompt is up, so its answer comes later on the main thread. */
    public void authenticate(BiometricCallback callback) {
        String finger = System.getProperty("decibel.biometric");
        if (finger == null) {
            callback.onBiometricAuthenticationNotAvailable();
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (finger.equals("match")) {
                callback.onAuthenticationSuccessful();
            } else {
                callback.onAuthenticationFailed();
            }
        });
    }

    public static class BiometricBuilder {

        public BiometricBuilder(Context context) {
        }

        public BiometricBuilder setTitle(String title) {
            return this;
        }

        public BiometricBuilder setSubtitle(String subtitle) {
            return this;
        }

        public BiometricBuilder setDescription(String description) {
            return this;
        }

        public BiometricBuilder setNegativeButtonText(String negativeButtonText) {
            return this;
        }

        public BiometricManager build() {
            return new BiometricManager();
        }
    }
}
