// Stand-in for the biometric-auth library (com.an.biometric): this machine has no biometric sensor, so every prompt reports "not available".
package com.an.biometric;

import android.content.Context;

public class BiometricManager {

    public void authenticate(BiometricCallback callback) {
        callback.onBiometricAuthenticationNotAvailable();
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
