/*
 * Lists the stored tax months and starts a PDF download of a month's tax summary when one is
 * tapped. onCreateView binds the views, reads the title and menu index from the arguments and
 * calls getPayTaxYear from the base class. It also asks for the external-storage write permission,
 * whose callbacks take no action. getMessage fills the list from every stored TaxMonthsDT row when
 * a FragmentUpdateMessage arrives on the global bus, which it receives only between onStart and
 * onStop. A tap builds a signed download URL from the first stored profile's index and the month's
 * description, then hands it to AppHelper.downloadPdf.
 */
package com.garnolor.decibelmobilesolution.Pay.Fragment;

import android.Manifest;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TaxMonthsDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.PayServicesFragment;
import com.garnolor.decibelmobilesolution.Pay.Adapter.TaxSummaryAdapter;
import com.garnolor.decibelmobilesolution.R;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

public class PayTaxSummaryFragment extends PayServicesFragment
{
    @BindView(R.id.listview)
    ListView listview;


    @BindView(R.id.main_title)
    TextView main_title;
    /**
     * Stays 0 when no arguments were set; AppHelper.getMethodId turns it into the method id of the
     * download URL.
     */
    int Menuindex = 0;
    /**
     * Null until onCreateView reads the TITLE argument, and an empty string if that argument was
     * absent; shown in the title bar and passed to downloadPdf.
     */
    String title;

    public static PayTaxSummaryFragment newInstance(int instance, String title)
    {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", instance);
        args.putString("TITLE", title);
        PayTaxSummaryFragment fragment = new PayTaxSummaryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_pay, container, false);
        ButterKnife.bind(this, view);


        Bundle bundle = getArguments();
        if (bundle != null)
        {
            title = bundle.getString("TITLE", "");
            Menuindex = bundle.getInt("com.ncapdevi.sample.argsInstance", 0);
        }
        // Issued before the permission check, so the year request does not wait for the user's
        // answer.
        getPayTaxYear(listview);

        // The permission result gates nothing here: the listener methods are empty, and the view
        // is returned right after check() is issued.
        Dexter.withActivity(getActivity())
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response)
                    {
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {}

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {}
                }).check();
        return view;

    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Registered only while started, so an update message posted while the fragment is stopped
        // never reaches getMessage and the list keeps its previous contents.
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
        // Loads every stored TaxMonthsDT row, without filtering, each time an update message
        // arrives.
        ArrayList<TaxMonthsDT> taxMonthsDTArrayList = new ArrayList<>();
        taxMonthsDTArrayList.addAll(DataSupport.findAll(TaxMonthsDT.class));
        if(taxMonthsDTArrayList.size()>0){
            ((MainActivity) getActivity()).showData();
            // The item listener captures this call's list, so position indexes the same rows the
            // adapter shows; the next message replaces both together.
            listview.setAdapter(new EasyAdapter(getActivity(), TaxSummaryAdapter.newInstance(getActivity()), taxMonthsDTArrayList));
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // r[0] is the index of the first stored ProfileDT and is also what gets
                        // signed. r[1] is the tapped month's description. Any exception, for
                        // example with no stored profile, is logged and reported in a
                        // snackbar.
                        String r[] = {""+ DataSupport.findFirst(ProfileDT.class).getIndex(),taxMonthsDTArrayList.get(position).getDescription()};
                        // The signature is computed from the profile index alone, and the menu
                        // index picks the method id. The snackbar appears as soon as downloadPdf
                        // returns.
                        AppHelper.downloadPdf(getActivity(), title, AppHelper.getTaxSummaryDownloadUrl(r[0], r[1], AppHelper.getSignature(r[0]), AppHelper.getMethodId(Menuindex)));
                        ((MainActivity) getActivity()).messageSnackBar("Start Downloading...");
                    } catch (Exception e) {
                        Log.e("PayTaxSummaryFragment", "Tax summary download could not start", e);
                        ((MainActivity) getActivity()).messageSnackBar("Download could not be started");
                    }
                }
            });

        }else {
            ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available, new LabelsController().no_personal_data_found);
        }

    }

}
