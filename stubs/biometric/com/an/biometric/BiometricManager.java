// Stand-in for the biometric-auth library (com.an.biometric): this machine has no biometric sensor, so every prompt reports "not available".
package com.an.biometric;

import android.content.Context;

public class BiometricManager {
    protected final Context context;
    protected final String title, subtitle, description, negativeButtonText;

    protected BiometricManager(BiometricBuilder b) {
        context = b.context;
        title = b.title;
        subtitle = b.subtitle;
        description = b.description;
        negativeButtonText = b.negativeButtonText;
    }

    public void authenticate(BiometricCallback callback) {
        callback.onBiometricAuthenticationNotAvailable();
    }

    public static class BiometricBuilder {
        private final Context context;
        private String title, subtitle, description, negativeButtonText;

        public BiometricBuilder(Context context) {
            this.context = context;
        }

        public BiometricBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public BiometricBuilder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public BiometricBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        public BiometricBuilder setNegativeButtonText(String negativeButtonText) {
            this.negativeButtonText = negativeButtonText;
            return this;
        }

        public BiometricManager build() {
            return new BiometricManager(this);
        }
    }
}
