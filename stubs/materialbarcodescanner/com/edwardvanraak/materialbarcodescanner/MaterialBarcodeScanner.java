// Stand-in for the MaterialBarcodeScanner library (com.edwardvanraak.materialbarcodescanner): there is no camera here, so a scan never yields a barcode.
package com.edwardvanraak.materialbarcodescanner;

import com.google.android.gms.vision.barcode.Barcode;

public class MaterialBarcodeScanner {
    private final MaterialBarcodeScannerBuilder builder;

    MaterialBarcodeScanner(MaterialBarcodeScannerBuilder builder) {
        this.builder = builder;
    }

    /** Without a camera nothing is scanned and the result listener is never called. */
    public void startScan() {
    }

    public interface OnResultListener {
        void onResult(Barcode barcode);
    }
}
