package com.garnolor.decibelmobilesolution.Activation.Portal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;

import com.edwardvanraak.materialbarcodescanner.MaterialBarcodeScanner;
import com.edwardvanraak.materialbarcodescanner.MaterialBarcodeScannerBuilder;
import com.google.android.gms.vision.barcode.Barcode;
import com.garnolor.decibelmobilesolution.Activation.Common.ActivationNavigationSetting;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;

/**
 * Activation by QR code alone: the scan button opens the camera scanner, and the scanned value goes through the same code verification as a code
 * typed on ActivationPortalFragment2.
 */
public class ActivationQRCodeFragment extends ActivationNavigationSetting {

    Button btn_scanqr;
    String title = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_activation_qr_scan, container, false);
        // Binds the step indicator of ActivationNavigationSetting.
        ButterKnife.bind(this, rootView);
        btn_scanqr = rootView.findViewById(R.id.btn_scanqr);
        Bundle args = getArguments();
        if (args != null)
            title = args.getString("TITLE", "");

        btn_scanqr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startScan();
            }
        });

        setConfiguration(2);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, true, false, this, true);
    }

    private void startScan() {
        try {
            new MaterialBarcodeScannerBuilder()
                    .withActivity(MainActivity.activity)
                    .withEnableAutoFocus(true)
                    .withBleepEnabled(true)
                    .withBackfacingCamera()
                    .withText("Scanning...")
                    .withCenterTracker()
                    .withResultListener(new MaterialBarcodeScanner.OnResultListener() {
                        @Override
                        public void onResult(Barcode barcode) {
                            callCodeVerificationService(3, AppConstants.DASHBOARD_PROJECT_INDEX, barcode.rawValue);
                        }
                    })
                    .build()
                    .startScan();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
