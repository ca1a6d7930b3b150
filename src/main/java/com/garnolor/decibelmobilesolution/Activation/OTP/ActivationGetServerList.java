/*
 * First activation screen: it shows the privacy policy in a blocking web dialog, lists the servers
 * stored in the local LitePal database, and lets the user pick one. A row tap saves the server's
 * index to preferences and remembers its name. The next button then passes that name, with the
 * dashboard project index, to the inherited callRegisterTempUserService. The static PERMISSION
 * flag decides whether the policy dialog opens when the view is built.
 */
package com.garnolor.decibelmobilesolution.Activation.OTP;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.decibelmobilesolution.Activation.Common.ActivationNavigationSetting;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ServerDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;

import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

public class ActivationGetServerList extends ActivationNavigationSetting {
    String title = "";

    /**
     * Empty until a row is tapped; while it is empty, the next button does nothing besides
     * clearing PERMISSION.
     */
    String selectedServerName = "";
    int selectedindex;
    @BindView(R.id.listview1)
    ListView listView;
    @BindView(R.id.btn_next)
    RelativeLayout btn_next;

    public ActivationGetServerList() {
    }

    public static ActivationGetServerList newInstance(int nInstance, String title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", nInstance);
        args.putString("TITLE", title);
        ActivationGetServerList fragment = new ActivationGetServerList();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Static, so it is shared by every instance and outlives a single fragment. It starts at 1,
     * and once agreeing or pressing next sets it to 0, the policy dialog stays hidden for the rest
     * of the process.
     */
    public static int PERMISSION = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_activation_otp_screen_1, container, false);
        ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("TITLE", "");
        }

// With no connection only a snackbar appears and the policy dialog is skipped; any exception from
// the check or the dialog is printed and the screen still builds.
try {
    if (!AppHelper.isConnectedToInternet(getActivity(), true)) {
        ((MainActivity) MainActivity.activity).messageSnackBar("Please check your Internet Connection.");
    } else {
        if (PERMISSION == 1){
            privacyPolicy();
        }
    }
}catch (Exception e){e.printStackTrace();}


        setConfiguration(1);

        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Cleared before the selection check, so even a press with nothing selected stops
                // the policy dialog from returning.
                PERMISSION=0;

                if (!selectedServerName.isEmpty()){
                    callRegisterTempUserService(AppConstants.DASHBOARD_PROJECT_INDEX, selectedServerName);
                }
            }
        });

        showServerList();

        return view;
    }

    public void showServerList(){
        final ArrayList mainList = new ArrayList();
        // Reads every ServerDT row; the list is final so the item listener below indexes the same
        // rows the adapter shows.
        mainList.addAll(DataSupport.findAll(ServerDT.class));
        EasyAdapter easyAdapter;

        if (mainList.size() > 0){
            easyAdapter = new EasyAdapter(getActivity(), ServerListAdapter.newInstance(getActivity()), mainList);
            listView.setAdapter(easyAdapter);
        }else {
            ((MainActivity)getActivity()).errorHandling(listView,new LabelsController().no_data_available,new LabelsController().something_went_wrong);
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                try{

                    // A failure here is swallowed, so the name and index below are still recorded
                    // even when saving DOMAIN_ID throws.
                    Prefs.putString(AppConstants.DOMAIN_ID, ((ServerDT) (mainList.get(i))).getServerIndex());
                }catch (Exception e){
                }

                selectedServerName = ((ServerDT) (mainList.get(i))).getServerName();
                selectedindex = i;
            }
        });

    }
    public void privacyPolicy() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        builder.setTitle("Staff Portal");
        WebView wv = new WebView(getContext());
        wv.loadUrl("https://privacy-policy.example/");
        // Loading the link in the same WebView and returning true keeps every followed link inside
        // the dialog instead of leaving the app.
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);

                return true;
            }
        });

        builder.setView(wv);

        // Set up the button
        builder.setNegativeButton("I Agree", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                PERMISSION=0;
                dialog.dismiss();
            }
        });

        builder.setCancelable(false);

        builder.show();

    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, true, false, ActivationGetServerList.this, true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

}
