/*
 * OTP entry screen of the activation flow. The next button sends the typed code to the inherited
 * callVerifyOtp with the dashboard project index, and the resend button calls the inherited
 * callSendOTP with true. On resume the title from the arguments is shown in the title bar, and the
 * fragment sits on the shared event bus while it is started.
 */
package com.garnolor.decibelmobilesolution.Activation.OTP;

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

import com.garnolor.decibelmobilesolution.Activation.Common.ActivationNavigationSetting;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;

import org.greenrobot.eventbus.Subscribe;

public class ActivationSendOTP extends ActivationNavigationSetting {
    String title = "";

    @BindView(R.id.text_para_2_textbox)
    EditText txt_OtpCode;
    @BindView(R.id.btn_ResendOtp)
    Button btn_ResendOtp;
    @BindView(R.id.btn_next)
    RelativeLayout btn_next;

    public ActivationSendOTP() {
    }

    public static ActivationSendOTP newInstance(int nInstance, String title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", nInstance);
        args.putString("TITLE", title);
        ActivationSendOTP fragment = new ActivationSendOTP();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_activation_otp_screen_3, container, false);
        ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("TITLE", "");
        }
        // Passes 3 to the inherited setConfiguration; the server list screen passes 1 and the
        // welcome screen 4.
        setConfiguration(3);

        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The code is passed exactly as typed, untrimmed and possibly empty; this class
                // does no check on it.
                callVerifyOtp(AppConstants.DASHBOARD_PROJECT_INDEX, txt_OtpCode.getText().toString());
            }
        });

        btn_ResendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callSendOTP(true);
            }
        });

        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so the subscriber can only be reached while the
        // fragment is started.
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
        ((MainActivity) getActivity()).setTitleBar(title, true, false, ActivationSendOTP.this, true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage) {

    }
}
