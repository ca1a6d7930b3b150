/*
 * Runs the second activation screen, where a code is either typed into a text field or read from a
 * barcode with the back camera. Both paths end in the inherited callCodeVerificationService with
 * the same first two arguments, 3 and AppConstants.DASHBOARD_PROJECT_INDEX, and differ only in
 * where the code string comes from. The title from the arguments is set on the title bar each time
 * the fragment resumes, as on the first screen.
 */
package com.garnolor.decibelmobilesolution.Activation.Portal;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.edwardvanraak.materialbarcodescanner.MaterialBarcodeScanner;
import com.edwardvanraak.materialbarcodescanner.MaterialBarcodeScannerBuilder;
import com.google.android.gms.vision.barcode.Barcode;
import com.garnolor.decibelmobilesolution.Activation.Common.ActivationNavigationSetting;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;

public class ActivationPortalFragment2 extends ActivationNavigationSetting {

    /**
     * Same arguments layout as the first screen; only "TITLE" is read back, in onCreateView.
     */
    public static ActivationPortalFragment2 newInstance(int instance, String title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", instance);
        args.putString("TITLE", title);
        ActivationPortalFragment2 fragment = new ActivationPortalFragment2();
        fragment.setArguments(args);
        return fragment;
    }
    @BindView(R.id.next_btn)
    RelativeLayout next_btn;
    @BindView(R.id.text_para_2_textbox)
    EditText code_input;
    @BindView(R.id.btn_scanqr)
    Button btn_scanqr;
    String title = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_activation_portal_screen_2, container, false);
        // All three bound views are used for the listeners below, so binding has to happen first.
        ButterKnife.bind(this, rootView);
        Bundle args = getArguments();
        if (args != null)
            title = args.getString("TITLE", "");

        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the field's current text exactly as typed, untrimmed and possibly empty.
                callCodeVerificationService(3, AppConstants.DASHBOARD_PROJECT_INDEX, code_input.getText().toString());
            }
        });

        btn_scanqr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startScan();
            }
        });

        // Passes 2 to the inherited setConfiguration; the first screen passes 1.
        setConfiguration(2);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        // Restores the title whenever the user returns to this screen.
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, true, false, this, true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Builds and starts a scanner on the static MainActivity.activity with autofocus, a beep, the
     * back camera and a centre tracker. The result listener sends the barcode's raw value on the
     * same path as the typed code.
     */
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
                            // Runs once for each result the scanner delivers, with the text field
                            // left unchanged.
                            callCodeVerificationService(3, AppConstants.DASHBOARD_PROJECT_INDEX, barcode.rawValue);
                        }
                    })
                    .build()
                    .startScan();

        } catch (Exception e) {
            // A failure while building or starting the scanner is only printed, so the screen
            // stays as it was.
            e.printStackTrace();
        }
    }
}
