/*
 * Builds the activation start screen, which offers three ways in: the portal, the OTP server list
 * and a directory login dialog. onCreateView binds the layout and shows a warning when
 * AppHelper.isRooted reports true. It then runs the clone check, which may deactivate the account
 * and finish the activity, asks the inherited getServerList for servers, wires the three click
 * handlers, and finally wipes every stored preference through Prefs.clear. The click handlers run
 * later, so anything they write to Prefs, such as DOMAIN_ID, is written after that clear. onResume
 * sets the title bar.
 */
package com.garnolor.decibelmobilesolution.Activation.Common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garnolor.decibelmobilesolution.Activation.OTP.ActivationGetServerList;
import com.garnolor.decibelmobilesolution.Activation.Portal.ActivationPortalFragment1;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.NewHomeMainModulesDetailsDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ServerDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.ActivationServicesFragment;
import com.garnolor.decibelmobilesolution.R;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class ActivationFragment extends ActivationServicesFragment {
    /**
     * Substring searched for in the files directory path; an occurrence anywhere in the path
     * counts as a match.
     */
    private static final String DUAL_APP_ID_999 = "999";
    private static final char DOT = '.';
    /**
     * Highest number of dots a files directory path may hold before it is treated as a clone.
     */
    private static final int APP_PACKAGE_DOT_COUNT = 3;
    /**
     * Filled from the TITLE argument in onResume.
     */
    String title = "";

    public ActivationFragment() {
    }

    @BindView(R.id.portal_container)
    RelativeLayout portal_container;

    @BindView(R.id.otp_container)
    RelativeLayout otp_container;

    @BindView(R.id.ad_container)
    RelativeLayout ad_container;

    @BindView(R.id.tvbtn1)
    TextView tvbtn1;

    

    /**
     * Packs the instance number and title under the same keys ActivationLogin reads; this class
     * itself reads back only TITLE.
     */
    public static ActivationFragment newInstance(int instance, String title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", instance);
        args.putString("TITLE", title);
        ActivationFragment fragment = new ActivationFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_activation, container, false);

        // Binding must come before the listeners below touch the bound containers, otherwise those
        // fields are still null.
        ButterKnife.bind(this, view);
        // A failed root check or a host that is not a MainActivity is ignored, so the screen still
        // opens.
        try {
            if (AppHelper.isRooted()) {
                ((MainActivity) getActivity()).messageSnackBar(getString(R.string.rooted_phone_message));
            }

        } catch (Exception e) {
        }

        // checkAppCloning may finish the host activity, but the rest of this method still runs and
        // returns the view.
        try {
            checkAppCloning();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        getServerList(true);
        // Each container click casts the host to MainActivity and pushes the next screen on its
        // navigation controller; failures are dropped and the user stays on this screen.
        portal_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    ((MainActivity) getActivity()).mNavController.pushFragment(ActivationPortalFragment1.newInstance(0, ""));
                } catch (Exception ex) {

                }

            }
        });

        otp_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    ((MainActivity) getActivity()).mNavController.pushFragment(ActivationGetServerList.newInstance(0, ""));
                } catch (Exception ex) {

                }
            }
        });

        ad_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any failure while building the dialog shows the unable_to_get_token message
                // instead.
                try {
                    // The dialog is built on the static MainActivity.activity, not on
                    // getActivity().
                    MaterialDialog dialog = new MaterialDialog.Builder(MainActivity.activity)
                            .customView(R.layout.dialoge_multi_input_drop_down, true).show();
                    View view = dialog.getCustomView();

                    TextView title = view.findViewById(R.id.title);
                    final EditText input1 = view.findViewById(R.id.input1);
                    Spinner spinner = view.findViewById(R.id.spinner1);

                    // Spinner entries are the server names in the order findAll returns ServerDT
                    // rows; with no rows the spinner is empty.
                    List<String> list = new ArrayList<String>();
                    for (ServerDT serverDT : DataSupport.findAll(ServerDT.class)) {
                        list.add(serverDT.getServerName());
                    }
                    ArrayAdapter dataAdapter = new ArrayAdapter<String>(getActivity(),
                            android.R.layout.simple_spinner_dropdown_item, list);
                    spinner.setAdapter(dataAdapter);

                    TextView proceed = view.findViewById(R.id.proceed);
                    // One-element array so the anonymous listeners can write the chosen index; it
                    // stays an empty string until the spinner reports a selection.
                    final String[] ServerIndex = {""};

                    spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // Reads the table again and takes the row at the same position, which
                            // relies on both findAll calls returning rows in the same order; for
                            // example, position 2 takes the third row's server index.
                            ServerIndex[0] = DataSupport.findAll(ServerDT.class).get(position).getServerIndex();
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                    proceed.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                // The dialog closes before the input is checked, so a blank entry
                                // means opening the dialog again.
                                dialog.dismiss();
                            } catch (Exception ex) {

                            }
                            try {
                                // DOMAIN_ID is stored even when the input is empty, possibly as
                                // the empty string.
                                Prefs.putString(AppConstants.DOMAIN_ID, ServerIndex[0]);
                            } catch (Exception ex) {

                            }
                            // Only emptiness is checked; input made of spaces passes.
                            if (!input1.getText().toString().isEmpty()) {
                                getActiveDirectoryLink(input1.getText().toString(), ServerIndex[0]);
                            } else {
                                ((MainActivity) MainActivity.activity).messageSnackBar(getString(R.string.mandatory));
                            }

                        }
                    });


                } catch (Exception e) {
                    ((MainActivity) MainActivity.activity).messageSnackBar(getString(R.string.unable_to_get_token));
                }

            }
        });

        // Runs on every view creation and wipes all Prefs entries, including a DOMAIN_ID saved by
        // an earlier dialog.
        Prefs.clear();
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // title is stored, but the title bar below shows the profile_activation label instead.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            title = bundle.getString("TITLE", "");
        }

        try {
            ((MainActivity) getActivity()).setTitleBar(new LabelsController().profile_activation, false, false, this, true);
        } catch (Exception ex) {
        }
    }


    // Deactivates and closes the app when it runs from a cloned (dual app) data directory.
    private void checkAppCloning() {
        // A match on DUAL_APP_ID_999 calls killProcess at once; otherwise a dot count above three
        // does, so a path holding the four dots of a.b.c.d.e would. Any exception, including a
        // null host, is ignored and the app keeps running.
        try {
            String path = getActivity().getFilesDir().getPath();
            if (path.contains(DUAL_APP_ID_999)) {
                killProcess();
            } else {
                if (getDotCount(path) > APP_PACKAGE_DOT_COUNT) {
                    killProcess();
                }
            }
        } catch (Exception exception) {
        }
    }

    /**
     * Counts dots but stops once the count passes APP_PACKAGE_DOT_COUNT, so the result is at most
     * four; the caller only needs to know whether it exceeds three. For /data/x.y/files it returns
     * 1.
     */
    private int getDotCount(String path) {
        int count = 0;
        for (int i = 0; i < path.length(); i++) {
            if (count > APP_PACKAGE_DOT_COUNT) {
                return count;
            }
            if (path.charAt(i) == DOT) {
                count++;
            }
        }
        return count;
    }

    /**
     * Deletes all NewHomeMainModulesDetailsDT rows, deactivates the account through AppHelper,
     * then finishes MainActivity.activity. A failed finish is ignored, but an exception in the
     * first two steps goes to the caller's catch and skips the remaining steps.
     */
    private void killProcess() {
        DataSupport.deleteAll(NewHomeMainModulesDetailsDT.class);
        AppHelper.deActivateAccount(getActivity());
        try {
            MainActivity.activity.finish();
        } catch (Exception e) {
        }
    }

}
