/*
 * Asks for a biometric check as soon as its view is created. On success it leaves this screen and
 * opens the module named by its menu index and title arguments. Results arrive through the
 * callback methods, which show toasts. Cancelling, unsupported hardware and unavailable biometrics
 * also go back. Bus registration follows onStart and onStop, with one empty subscriber method.
 */
package com.garnolor.decibelmobilesolution.MainControllers.Biometric.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.an.biometric.BiometricCallback;
import com.an.biometric.BiometricManager;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.BaseFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.Subscribe;

/**
 * Uses the com.an.biometric manager, with this fragment as its BiometricCallback.
 */
public class BiometricFragment extends BaseFragment implements BiometricCallback {

    private Button button;
    /**
     * title and menu_index are read from the arguments in onCreateView and passed to
     * AppHelper.openModule on success.
     */
    private String title = "";
    private int menu_index = 0;
    private BiometricManager mBiometricManager;


    public BiometricFragment() {
        // required empty public constructor
    }

    public static BiometricFragment newInstance(int instance, String title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", instance);
        args.putString("TITLE", title);
        BiometricFragment myFragment = new BiometricFragment();
        myFragment.setArguments(args);
        return myFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View currentView = inflater.inflate(R.layout.fragment_biometric, container, false);
        ButterKnife.bind(this,currentView);

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            title = bundle.getString("TITLE", "");
            menu_index = bundle.getInt("com.ncapdevi.sample.argsInstance", 0);
        }

        button = currentView.findViewById(R.id.btn_authenticate);
        // The retry button from the shared layout is hidden, and no other code here shows it, so
        // this screen prompts once per view creation.
        button.setVisibility(View.GONE);

        // The builder takes the fragment's context, so it must run while the fragment is attached,
        // as it is during onCreateView.
        mBiometricManager = new BiometricManager.BiometricBuilder(getContext())
                .setTitle("Biometric Login")
                .setSubtitle("Login")
                .setDescription("Use your Biometric to login module.")
                .setNegativeButtonText("Cancel")
                .build();

        //noinspection ConstantConditions
        try {
            // Starts the prompt at once; an exception while starting is printed and logged instead
            // of being thrown on.
            mBiometricManager.authenticate(this);

        }catch (Exception e){
            e.printStackTrace();
            Logger.d("uper:1");
        }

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
        ((MainActivity) getActivity()).setTitleBar(title, true,false,this,true);
    }

    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage) {

    }

    // BiometricCallback

    @Override
    public void onSdkVersionNotSupported() {
        Toast.makeText(getContext(), "Biometric error sdk not supported", Toast.LENGTH_LONG).show();
    }

    @Override
    public void 	onBiometricAuthenticationNotSupported() {
        try {
        // Goes back first, then shows the snackbar through the activity; the try block drops any
        // failure, such as the fragment no longer being attached.
        getActivity().onBackPressed();
        ((MainActivity) getActivity()).messageSnackBar("Biometric error hardware not supported.");
        }catch (Exception e){}
    }

    @Override
    public void onBiometricAuthenticationNotAvailable() {
        try {
        getActivity().onBackPressed();
        ((MainActivity) getActivity()).messageSnackBar("Biometric is not available in your device.");
        }catch (Exception e){}
    }

    @Override
    public void onBiometricAuthenticationPermissionNotGranted() {
        Toast.makeText(getContext(), "Biometric error permission not granted", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBiometricAuthenticationInternalError(String error) {
        Toast.makeText(getContext(), error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAuthenticationFailed() {
        Toast.makeText(getContext(), "Biometric failure", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAuthenticationCancelled() {
        // Not guarded, so this needs the fragment to still be attached to its activity.
        Toast.makeText(getContext(), "Biometric cancelled", Toast.LENGTH_LONG).show();
        getActivity().onBackPressed();
    }

    @Override
    public void onAuthenticationSuccessful() {
        Toast.makeText(getContext(), "Biometric success", Toast.LENGTH_LONG).show();

        try {
            // Leaves this screen before opening the module, so the module opens without the
            // biometric screen in front of it; failures are swallowed.
            getActivity().onBackPressed();
            AppHelper.openModule(menu_index,title);
        }catch (Exception e){}
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        Toast.makeText(getContext(),"uper: "+helpString, Toast.LENGTH_LONG).show();
        Logger.d("uper:3");
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        Toast.makeText(getContext(),"nichy: "+errString, Toast.LENGTH_LONG).show();
        Logger.d("uper:2");
    }



}
