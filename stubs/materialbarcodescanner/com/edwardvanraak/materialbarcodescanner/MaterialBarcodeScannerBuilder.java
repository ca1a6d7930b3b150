// Stand-in for the MaterialBarcodeScanner library (com.edwardvanraak.materialbarcodescanner): collects the scanner settings.
package com.edwardvanraak.materialbarcodescanner;

import android.app.Activity;

public class MaterialBarcodeScannerBuilder {
    Activity activity;
    boolean autoFocus, bleep, backfacing, centerTracker;
    String text;
    MaterialBarcodeScanner.OnResultListener listener;

    public MaterialBarcodeScannerBuilder withActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public MaterialBarcodeScannerBuilder withEnableAutoFocus(boolean enabled) {
        this.autoFocus = enabled;
        return this;
    }

    public MaterialBarcodeScannerBuilder withBleepEnabled(boolean enabled) {
        this.bleep = enabled;
        return this;
    }

    public MaterialBarcodeScannerBuilder withBackfacingCamera() {
        this.backfacing = true;
        return this;
    }

    public MaterialBarcodeScannerBuilder withText(String text) {
        this.text = text;
        return this;
    }

    public MaterialBarcodeScannerBuilder withCenterTracker() {
        this.centerTracker = true;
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
