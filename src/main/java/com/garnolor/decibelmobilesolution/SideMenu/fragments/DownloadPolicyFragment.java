/*
 * Lists downloadable policy documents and starts a PDF download when one is tapped. onCreateView
 * reads the title, menu index and two type strings from the arguments, runs a storage-permission
 * check, and calls the inherited getDownloadPolicy with the list view. While the fragment is
 * started it is registered on the event bus. Each FragmentUpdateMessage rebuilds the list from all
 * stored DownloadPolicyDT rows and sets the tap handler, which builds a signed download URL from
 * the tapped row and the first stored profile.
 */
package com.garnolor.decibelmobilesolution.SideMenu.fragments;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.DownloadPolicyDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.SideMenuServicesFragment;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.SideMenu.adapters.DownloadPolicyAdapter;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

public class DownloadPolicyFragment extends SideMenuServicesFragment {
    @BindView(R.id.listview)
    ListView listview;

    /**
     * These stay empty or zero when the fragment has no arguments.
     */
    String title = "", mIndexString = "", khTypeString = "";
    int menu_index = 0;
    /**
     * Bundle keys shared by newInstance and onCreateView; changing one side alone loses the value.
     */
    public static final String MINDEX = "MINDEX", KHTYPE = "KHTYPE";

    public static DownloadPolicyFragment newInstance(int instance, String _title, String _mIndex, String _khType) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", instance);
        args.putString("TITLE", _title);
        args.putString(MINDEX, _mIndex);
        args.putString(KHTYPE, _khType);
        DownloadPolicyFragment fragment = new DownloadPolicyFragment();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_pay, container, false);
        ButterKnife.bind(this, rootView);
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("TITLE", "");
            // Read with default 0 under the same key newInstance writes the instance number to.
            menu_index = args.getInt("com.ncapdevi.sample.argsInstance", 0);
            mIndexString = args.getString(MINDEX, "");

            khTypeString = args.getString(KHTYPE, "");

        }

        // Asks for WRITE_EXTERNAL_STORAGE. All three callbacks are empty, so the list request
        // below runs whatever the user answers.
        Dexter.
                withActivity(getActivity())
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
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

        // Passes the MINDEX and KHTYPE arguments through to the request.
        getDownloadPolicy(listview, mIndexString, khTypeString);


        return rootView;
    }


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

    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage) {
        // final so the click listener below reads the same list the adapter shows, with each tap
        // position used directly as the list index.
        final ArrayList<DownloadPolicyDT> list = new ArrayList<>();
        list.addAll(DataSupport.findAll(DownloadPolicyDT.class));
        // An empty table shows the something-went-wrong label instead of an empty list.
        if (list.size() > 0) {
            listview.setAdapter(new EasyAdapter(getActivity(), DownloadPolicyAdapter.newInstance(getActivity()), list));
        } else {

            ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available, new LabelsController().something_went_wrong);
        }
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // The policy number is the index of the first stored profile. Any exception in
                    // this block ends the tap with no download and an error message.
                    String policyNumber = DataSupport.findFirst(ProfileDT.class).getIndex() + "";
                    // The document id comes from a fixed app constant, not the tapped row; the row
                    // supplies only mIndex and the title text.
                    String documentID = AppConstants.DASHBOARD_PROJECT_INDEX;
                    // The saved language preference, or the default id when none is saved, turned
                    // into a string.
                    String languageID = "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID);
                    String userID = "1";
                    String mIndex = list.get(position).getItem_id();
                    String khType = "";
                    String version = "";
                    // Holds the same seven values in the same order as the URL arguments below, so
                    // a value added or changed must change in both places.
                    String[] queryStrings = new String[]{policyNumber, languageID, documentID, userID, mIndex, khType, version};

                    String signature = AppHelper.getSignature(queryStrings);

                    String url = AppHelper.getPolicyDownloadUrl(policyNumber, languageID, documentID, userID, mIndex, khType, version, signature);

                    // The download title joins the name and the description with a comma; for
                    // example, name "Motor" and description "Schedule" give "Motor, Schedule".
                    AppHelper.downloadPdf(getActivity(), list.get(position).getDocumentName() + ", " + list.get(position).getItem_Description(), url);
                    ((MainActivity) getActivity()).messageSnackBar("Start Downloading...");
                } catch (Exception e) {
                    ((MainActivity) getActivity()).messageSnackBar(new LabelsController().something_went_wrong);
                }
            }
        });
    }

    @Override
    public void onResume() {
        // Sets the title bar on each resume; unlike onCreateView, it does not request the list
        // again.
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, true, false, this, true);


    }
}
