// Stand-in for the MaterialBarcodeScanner library (com.edwardvanraak.materialbarcodescanner): there is no camera here; what the camera would read is the setting decibel.scanner.code (a system property), and a scan yields it, or nothing when it is unset.
package com.edwardvanraak.materialbarcodescanner;

import com.google.android.gms.vision.barcode.Barcode;

public class MaterialBarcodeScanner {
    private final MaterialBarcodeScannerBuilder builder;

    MaterialBarcodeScanner(MaterialBarcodeScannerBuilder builder) {
        this.builder = builder;
    }

    /** Hands the code before the (absent) camera to the result listener on the main thread. */
    public void startScan() {
        String code = System.getProperty("decibel.scanner.code");
        if (code == null || builder.listener == null || builder.activity == null) {
            return;
        }
        Barcode barcode = new Barcode();
        barcode.rawValue = code;
        barcode.displayValue = code;
        builder.activity.runOnUiThread(() -> builder.listener.onResult(barcode));
    }

    public interface OnResultListener {
        void onResult(Barcode barcode);
    }
}
