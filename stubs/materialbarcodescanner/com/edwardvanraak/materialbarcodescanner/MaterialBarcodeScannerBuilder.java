// Stand-in for the MaterialBarcodeScanner library (com.edwardvanraak.materialbarcodescanner): collects the scanner settings.
package com.edwardvanraak.materialbarcodescanner;

import android.app.Activity;

/** Only the activity and the result listener matter without a camera; the camera settings keep the chain. */
public class MaterialBarcodeScannerBuilder {
    Activity activity;
    MaterialBarcodeScanner.OnResultListener listener;

    public MaterialBarcodeScannerBuilder withActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public MaterialBarcodeScannerBuilder withEnableAutoFocus(boolean enabled) {
        return this;
    }

    public MaterialBarcodeScannerBuilder withBleepEnabled(boolean enabled) {
        return this;
    }

    public MaterialBarcodeScannerBuilder withBackfacingCamera() {
        return this;
    }

    public MaterialBarcodeScannerBuilder withText(String text) {
        return this;
    }

    public MaterialBarcodeScannerBuilder withCenterTracker() {
        return this;
    }

    public MaterialBarcodeScannerBuilder withResultListener(MaterialBarcodeScanner.OnResultListener listener) {
        this.listener = listener;
        return this;
    }

    public MaterialBarcodeScanner build() {
        return new MaterialBarcodeScanner(this);
    }
}
