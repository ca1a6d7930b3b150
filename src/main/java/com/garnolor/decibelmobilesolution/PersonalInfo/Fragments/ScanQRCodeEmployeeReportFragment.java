/*
 * Shows the report for an employee picked by scanning a QR code. onCreateView reads the title and
 * instance number from the arguments, then opens the barcode scanner. A scan whose text contains
 * "|" is split into server, client and employee parts, and load passes the employee and client
 * parts with the list view to the inherited service call. While the fragment is started it listens
 * on the global bus. Each update message reloads every stored ScanEmployeeReportFinalDT row into
 * the list, or shows the no-data message when there are none.
 */
package com.garnolor.decibelmobilesolution.PersonalInfo.Fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.edwardvanraak.materialbarcodescanner.MaterialBarcodeScanner;
import com.edwardvanraak.materialbarcodescanner.MaterialBarcodeScannerBuilder;
import com.google.android.gms.vision.barcode.Barcode;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ScanEmployeeReportFinalDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.ProfileServicesFragment;
import com.garnolor.decibelmobilesolution.PersonalInfo.Adapters.ScanEmployeeReportAdapter;
import com.garnolor.decibelmobilesolution.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

public class ScanQRCodeEmployeeReportFragment extends ProfileServicesFragment {
    /**
     * title and id come from the arguments in onCreateView. The three index fields are overwritten
     * by each parsed scan and keep their earlier values when a scan fails part way.
     */
    String title = "";
    int id = 0;
    String clientIndex = "";
    String employeeIndex = "";
    String serverIndex = "";

    @BindView(R.id.listview)
    public ListView listview;

    public ScanQRCodeEmployeeReportFragment() {
    }

    /**
     * Holds the instance most recently built by newInstance; each call replaces it.
     */
    public static ScanQRCodeEmployeeReportFragment fragment = null;

    public static ScanQRCodeEmployeeReportFragment newInstance(int instance, String title) {
        Bundle args = new Bundle();
        // These keys must match the ones read in onCreateView, where a missing title falls back to
        // "" and a missing instance to 0.
        args.putInt("com.ncapdevi.sample.argsInstance", instance);
        args.putString("TITLE", title);
        fragment = new ScanQRCodeEmployeeReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_pay, container, false);
        ButterKnife.bind(this, rootView);

        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("TITLE", "");
            id = bundle.getInt("com.ncapdevi.sample.argsInstance", 0);
        }
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        try {
            // The scanner opens on every view creation, including when the view is rebuilt. Any
            // exception while building or starting it is logged and the no-data message is shown.
            new MaterialBarcodeScannerBuilder()
                    .withActivity(MainActivity.activity)
                    .withEnableAutoFocus(true)
                    .withBleepEnabled(true).withBackfacingCamera()
                    .withText("Scanning...")
                    .withCenterTracker()
                    .withResultListener(new MaterialBarcodeScanner.OnResultListener() {
                        @Override
                        public void onResult(Barcode barcode) {
                            Log.d("Result", "" + barcode.rawValue);
                            try {

                                // QR content format: server|client|employee
                                if(barcode.rawValue.contains("|")){
                                    // Each part is assigned as soon as it is read, so a short scan
                                    // leaves the fields half updated. For example, "A|B" splits
                                    // into two parts: clientIndex becomes "B", then the next line
                                    // throws ArrayIndexOutOfBoundsException, which is caught
                                    // below. load is not called, and employeeIndex keeps its old
                                    // value. "A|B|" behaves the same, because split drops trailing
                                    // empty parts.
                                    clientIndex = barcode.rawValue.split("\\|")[1];
                                    employeeIndex = barcode.rawValue.split("\\|")[2];
                                    serverIndex = barcode.rawValue.split("\\|")[0];
                                    // Reached only after all three parts have been assigned from
                                    // this scan.
                                    load();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }


                    })
                    .build()
                    .startScan();
        }catch (Exception e){
            Log.e("Scanner", "Unable to start scan", e);
            ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available, new LabelsController().no_personal_data_found);
        }


        return rootView;
    }

    public void load() {
        // The list view is handed over as the target of the call.
        callBenefitsPFScanEmployeeReport(listview, employeeIndex, clientIndex);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Registering here and unregistering in onStop means getMessage is delivered only while
        // the fragment is started; the two calls must stay paired.
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        GlobalBus.getBus().unregister(this);
    }

    @Override
    public void onResume() {
        // title was set in onCreateView, which runs before onResume.
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, true, false, this, true);
    }

    /**
     * Any FragmentUpdateMessage triggers a reload; the message itself is never read. Rows come
     * from the local LitePal table, not from the scanned fields.
     */
    @Subscribe
    public void getMessage(final Events.FragmentUpdateMessage activityFragmentMessage) {

        ArrayList items = new ArrayList();
        items.addAll(DataSupport.findAll(ScanEmployeeReportFinalDT.class));
        // A new adapter replaces the old one on every event. With zero rows, the list view goes to
        // errorHandling with the no-data labels instead.
        if (items.size() > 0) {
            listview.setVisibility(View.VISIBLE);
            EasyAdapter adapter = new EasyAdapter(getActivity(), ScanEmployeeReportAdapter.newInstance(getActivity()), items);
            listview.setAdapter(adapter);
        } else {
            ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available, new LabelsController().no_personal_data_found);
        }


    }


}
