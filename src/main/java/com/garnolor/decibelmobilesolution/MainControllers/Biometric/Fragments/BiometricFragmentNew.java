/*
 * Runs the same gate on androidx BiometricPrompt. onCreateView builds a prompt whose callback runs
 * on the main thread and shows it at once. Success pops this fragment from the navigation
 * controller and opens the module named by the title and menu index arguments. An error reveals
 * the retry button, which shows the same prompt again, and a failed read only shows a toast. The
 * canAuthenticate check only logs, and bus registration follows onStart and onStop.
 */
package com.garnolor.decibelmobilesolution.MainControllers.Biometric.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import butterknife.ButterKnife;

import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Application;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.BaseFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;
import com.orhanobut.logger.Logger;

import java.util.concurrent.Executor;

import org.greenrobot.eventbus.Subscribe;

public class BiometricFragmentNew extends BaseFragment {

    private String title = "";
    private int menu_index = 0;
    /**
     * The prompt and its PromptInfo are kept in fields because the retry button's listener shows
     * the same prompt again.
     */
    private BiometricPrompt biometricPrompt;
    private BiometricPrompt.PromptInfo promptInfo;
    private BiometricManager biometricManager;
    private Executor executor;

    public BiometricFragmentNew() {
        // required empty public constructor
    }

    public static BiometricFragmentNew newInstance(int instance, String title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", instance);
        args.putString("TITLE", title);
        BiometricFragmentNew myFragment = new BiometricFragmentNew();
        myFragment.setArguments(args);
        return myFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View currentView = inflater.inflate(R.layout.fragment_biometric, container, false);
        ButterKnife.bind(this, currentView);

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            title = bundle.getString("TITLE", "");
            menu_index = bundle.getInt("com.ncapdevi.sample.argsInstance", 0);
        }

        // BiometricPrompt needs an executor, a PromptInfo and an authentication callback.
        executor = ContextCompat.getMainExecutor(getContext());

        // The main-thread executor lets the callbacks touch views and the navigation controller
        // directly.
        biometricPrompt = new BiometricPrompt(this,
                executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode,
                                              CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                // Uses the application context, which stays valid if the callback arrives after
                // the fragment has detached and getContext would return null.
                Toast.makeText(Application.getAppContext(), "Authentication error: " + errString, Toast.LENGTH_SHORT).show();
                // Errors include pressing the negative button or cancelling the prompt. getView is
                // null once the view is destroyed, so it is checked before the retry button is
                // shown.
                View rootView = getView();
                if (rootView != null) {
                    rootView.findViewById(R.id.btn_authenticate).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAuthenticationSucceeded(
                    BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                Toast.makeText(Application.getAppContext(),"Authentication succeeded!", Toast.LENGTH_SHORT).show();

                // Pops this screen before opening the module; any exception, such as from a
                // detached fragment, is dropped.
                try {
                    ((MainActivity) getActivity()).mNavController.popFragment();
                    AppHelper.openModule(menu_index, title);
                }catch (Exception e){}
            }

            @Override
            public void onAuthenticationFailed() {
                // BiometricPrompt calls this for each biometric that is read but not recognized,
                // while the prompt stays up. This handler only shows a toast and leaves the
                // prompt up for another attempt.
                super.onAuthenticationFailed();
                Toast.makeText(Application.getAppContext(), "Authentication failed", Toast.LENGTH_SHORT).show();

            }
        });

        // Then, set up the prompt.
        promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle("Biometric login for my app")
                .setSubtitle("Log in using your biometric credential")
                .setNegativeButtonText("Use hash pin")
                .setDeviceCredentialAllowed(false)
                .setConfirmationRequired(false)
                .build();


        biometricManager = BiometricManager.from(getContext());
        // Only logs the result; return codes not listed match no case, and the prompt below is
        // shown whatever this returns.
        switch (biometricManager.canAuthenticate()) {
            case BiometricManager.BIOMETRIC_SUCCESS:
                Logger.d("MY_APP_TAG"+"App can authenticate using biometrics.");
                break;
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                Logger.e("MY_APP_TAG"+"No biometric features available on this device.");
                break;
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                Logger.e("MY_APP_TAG"+"Biometric features are currently unavailable.");
                break;
            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                Logger.e("MY_APP_TAG"+"The user hasn't associated any biometric credentials with their account.");
                break;
        }

        Button bioMetricButton = currentView.findViewById(R.id.btn_authenticate);
        // The button stays hidden until an authentication error; after that, a tap shows the same
        // prompt again.
        bioMetricButton.setVisibility(View.GONE);
        bioMetricButton.setOnClickListener(v -> {
            biometricPrompt.authenticate(promptInfo);
        });

        // Shows the prompt to the user right away.
        biometricPrompt.authenticate(promptInfo);

        return currentView;
    } // onCreate view....

    @Override
    public void onStart() {
        super.onStart();
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        GlobalBus.getBus().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, true, false, this, true);
    }

    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage) {

    }

    /**
     * Works apart from the prompt: it returns true only if FingerprintManagerCompat reports
     * enrolled fingerprints, so it does not cover other biometric types.
     */
    public static boolean isFingerprintAvailable(Context context) {
        FingerprintManagerCompat fingerprintManagerCompat = FingerprintManagerCompat.from(context);
        return fingerprintManagerCompat.hasEnrolledFingerprints();
    }

}
