/*
 * Runs the first activation screen and gates it behind a policy dialog. When the view is built, it
 * checks connectivity and, while the static PERMISSION flag is 1, opens a dialog that cannot be
 * cancelled and shows a web page with a single "I Agree" button. Pressing that button, or pressing
 * the next button (which pushes ActivationPortalFragment2 onto MainActivity's navigation
 * controller), sets the flag to 0. Because the flag is static, once it is 0 no later instance
 * shows the dialog again in the same process. The title passed in the arguments is applied to the
 * title bar on every resume.
 */
package com.garnolor.decibelmobilesolution.Activation.Portal;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.decibelmobilesolution.Activation.Common.ActivationNavigationSetting;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;

public class ActivationPortalFragment1 extends ActivationNavigationSetting {

    /**
     * Packs the instance number and title into the arguments bundle; onCreateView reads back only
     * "TITLE", and the instance number is never read in this class.
     */
    public static ActivationPortalFragment1 newInstance(int instance, String title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", instance);
        args.putString("TITLE", title);
        ActivationPortalFragment1 fragment = new ActivationPortalFragment1();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.next_btn)
    RelativeLayout next_btn;
    String title = "";
    /**
     * Static, so one value is shared by every instance for the life of the process: 1 means the
     * dialog is still due, 0 means it has been accepted or skipped.
     */
    public static int PERMISSION = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_activation_portal_screen_1, container, false);
        // Binding has to come before the listener is set on next_btn further down, or that field
        // would still be null.
        ButterKnife.bind(this, rootView);
        Bundle args = getArguments();
        if (args != null)
            title = args.getString("TITLE", "");


        try {

            // When offline, the message goes through the static MainActivity.activity and no
            // dialog opens; the catch lets the listener and configuration steps below still run if
            // anything here throws.
            if (!AppHelper.isConnectedToInternet(getActivity(), true)) {
                ((MainActivity) MainActivity.activity).messageSnackBar("Please check your Internet Connection.");

            } else {

                if (PERMISSION == 1)
                    privacyPolicy();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        next_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clearing the flag here means coming back to this screen later will not reopen
                // the dialog, even if it was never accepted.
                PERMISSION = 0;
                ((MainActivity) getActivity()).mNavController.pushFragment(ActivationPortalFragment2.newInstance(0, ""));
            }
        });

        // Passes 1 to the inherited setConfiguration, where the second screen passes 2.
        setConfiguration(1);

        return rootView;
    }

    /**
     * Puts a WebView into an alert dialog. The client loads each tapped link into the same view
     * and returns true, so navigation stays inside the dialog.
     */
    public void privacyPolicy() {
        AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
        alert.setTitle("Acme HRMS");

        WebView wv = new WebView(getContext());
        wv.loadUrl("https://privacypolicy.example/");
        wv.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        alert.setView(wv);
        // The only button, and with cancelling turned off below, back presses and outside taps do
        // nothing, so this is the one way to close the dialog.
        alert.setNegativeButton("I Agree", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                PERMISSION = 0;
                dialog.dismiss();
            }
        });

        alert.setCancelable(false);
        alert.show();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        // Runs on every resume, so the title comes back when the user returns from a fragment
        // pushed above this one.
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, true, false, this, true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }
}
