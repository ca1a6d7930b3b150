/*
 * Final screen of the activation flow. If a stored preference asks for it, it first opens a
 * blocking dialog that takes a new password twice and hands it to the inherited changePassword. It
 * also calls the inherited getUserProfile, requests fine-location permission, and wires the
 * container button to restart the app. While the fragment is started it is registered on the
 * shared event bus, so a FragmentUpdateMessage restarts the app just as the button does.
 */
package com.garnolor.decibelmobilesolution.Activation.Common;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.pixplicity.easyprefs.library.Prefs;

import org.greenrobot.eventbus.Subscribe;

public class ActivationWelcomeScreen extends ActivationNavigationSetting {
    @BindView(R.id.btn_container)
    RelativeLayout btn_container;

    /**
     * Filled from the TITLE argument in onCreateView and again in onResume; id holds the instance
     * number passed to newInstance, or stays 0 when there are no arguments.
     */
    String title = "";
    int id = 0;

    public ActivationWelcomeScreen() {
    }

    /**
     * Packs the instance number and title into the arguments bundle so they survive fragment
     * recreation; onCreateView reads them back under the same two keys.
     */
    public static ActivationWelcomeScreen newInstance(int nInstance, String title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", nInstance);
        args.putString("TITLE",title);
        ActivationWelcomeScreen fragment = new ActivationWelcomeScreen();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_activation_welcome, container, false);
        ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("TITLE", "");
            id = bundle.getInt("com.ncapdevi.sample.argsInstance", 0);
        }


        // Passes 4 to the inherited setConfiguration; the server list screen passes 1 and the OTP
        // entry screen 3.
        setConfiguration(4);

        if(Prefs.getBoolean(AppConstants.IS_CONFIRM_PASSWORD_REQUIRED,false)){

            // Built on MainActivity.activity rather than this fragment's activity. Neither an
            // outside touch nor back dismisses it, so the only exit shown is the proceed button,
            // which passes the dialog on to changePassword.
            final MaterialDialog dialog = new MaterialDialog.Builder(MainActivity.activity)
                    .customView(R.layout.dialoge_multi_input, true)
                    .canceledOnTouchOutside(false)
                    .cancelable(false)
                    .show();

            View contentView = dialog.getCustomView();
            TextView title_lbl = contentView.findViewById(R.id.title);
            final EditText input1 = contentView.findViewById(R.id.input1);
            final EditText input2 = contentView.findViewById(R.id.input2);
            EditText input3 = contentView.findViewById(R.id.input3);
            // The shared multi-input layout has three fields; hiding the third leaves just the new
            // and confirm password fields.
            input3.setVisibility(View.GONE);
            TextView proceed = contentView.findViewById(R.id.proceed);

            title_lbl.setText("New Password ?");
            input1.setHint("Enter New Password");
            input2.setHint("Enter Confirm Password");
            proceed.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    String newPassword = input1.getText().toString();
                    String confirmPassword = input2.getText().toString();

                    // Compared exactly, with no trimming: "abc" and "abc " count as a mismatch,
                    // which shows the snackbar and leaves the dialog open for another try.
                    if (newPassword.equals(confirmPassword)){
                        changePassword(""+newPassword,""+confirmPassword,dialog);
                    }else{
                        ((MainActivity)getActivity()).messageSnackBar(""+getLabel().password_not_matched);
                    }
                }
            });

        }

            // Runs whether or not the password dialog was shown; show() does not block, so the
            // profile is requested while the dialog is still on screen.
            getUserProfile(true);

        btn_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppHelper.restartApp(getActivity());
            }
        });

        // Asks for fine-location permission each time the view is built; none of the three
        // callbacks act on the answer in this class.
        Dexter.withActivity(MainActivity.activity)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {

                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {

                    }
                }).check();


        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // title is re-read here, but the title bar is given an empty string, so this screen shows
        // no title text.
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("TITLE", "");
        }

        ((MainActivity)getActivity()).setTitleBar("",true,false,ActivationWelcomeScreen.this,true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so getMessage only fires while the fragment is
        // started.
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        GlobalBus.getBus().unregister(this);
    }

    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage) {
        AppHelper.restartApp(getActivity());
    }

}
