/*
 * Runs the home dashboard: a grid of menu tiles, a current-mode label, a store update button and a
 * disclaimer dialog. Creating the view sets up listeners and queues several background tasks. Each
 * resume either calls the menu service for the dashboard, or fills the grid straight from the
 * stored rows. The grid is filled in getMessage, which runs on an updatehome event from the global
 * bus and on that resume path; a successful updatehome refresh then offers the disclaimer. The bus
 * is only registered between onStart and onStop.
 */
package com.garnolor.decibelmobilesolution.Home.Fragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.AppModeDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.CallAccept;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.DashboardDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PrivilegeDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.AssistantChatDT;
import com.garnolor.decibelmobilesolution.Home.Adapter.HomeAdapter;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.BaseActivity;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.NotificationServicesFragment;
import com.garnolor.decibelmobilesolution.R;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

public class HomeFragment extends NotificationServicesFragment {
    /**
     * Set by newInstance to the newest instance; unlike the analytics fragment, onDestroy here
     * does not clear it.
     */
    public static HomeFragment fragment;
    String title;
    /**
     * Images returned by the picker in onActivityResult, replaced on each successful pick.
     */
    ArrayList<Image> images;
    @BindView(R.id.gridview)
    GridView gridView;
    @BindView(R.id.mode_select)
    public TextView mode_select;
    @BindView(R.id.main_container)
    RelativeLayout main_container;
    @BindView(R.id.version_container)
    RelativeLayout version_container;
    @BindView(R.id.version_text)
    TextView version_text;
    @BindView(R.id.update_btn)
    Button update_btn;
    @BindView(R.id.loading_screen)
    public TextView loading_screen;
    /**
     * Last disclaimer dialog built by showGDPR, kept so that a dialog already on screen is not
     * opened again.
     */
    MaterialDialog dialog;
    boolean isCalledGlobal;
    public HomeFragment() {
        // Required empty public constructor
        title = "";
        images = new ArrayList<>();
        isCalledGlobal=false;
    }

    /**
     * The int argument is stored, but this fragment only reads TITLE back.
     */
    public static HomeFragment newInstance(int val, String mtitle) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", val);
        args.putString("TITLE", mtitle);
        fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View mainView = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, mainView);
        Bundle instance = getArguments();



            if (instance != null) {
                title = instance.getString("TITLE", "");

            }

        // These steps share one try, so if any of them throws, the steps after it, including
        // removeNoData, are skipped.
        try {
            AppHelper.getUserNameForChat();

            // The audio service comes from the static MainActivity.activity rather than
            // getActivity(), and its mode is set to MODE_CURRENT.
            AudioManager mAudioManager = (AudioManager) MainActivity.activity.getSystemService(Context.AUDIO_SERVICE);
            mAudioManager.setMode(AudioManager.MODE_CURRENT);

            ((MainActivity) getActivity()).removeNoData();
        } catch (Exception e) {
        }


        // The click listener is empty, so tapping the mode label does nothing; the label only
        // shows the current mode name set below.
        mode_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        mode_select.setText(AppHelper.getAppCurrentModeName());

        Logger.d("AppcurrentMode:" + AppHelper.getAppCurrentModeName());


        update_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String appPackageName = getActivity().getPackageName(); // package name of the app
                try {
                    // The market: URI opens the store app; if no app handles it, the
                    // ActivityNotFoundException falls back to the web store page for the same
                    // package name.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });

        try {
            // AsyncTask.execute runs these runnables off the main thread on the shared serial
            // executor, one after another in submission order; within this task, the refresh flag
            // is written before getNotificationUpdates runs.
            AsyncTask.execute(() -> {
                Prefs.putBoolean(new LabelsController().isTodoRefereshRequired, true);
                getNotificationUpdates();

            });

            AsyncTask.execute(() -> {

                getRightsScreen();

            });


        // When no FCM token is stored, the log shows the default text token.
        Logger.d("device_fcm " + Prefs.getString(AppConstants.FCM_TOKEN, "token"));

            AsyncTask.execute(() -> {

                getTodoNew(null);

            });


            AsyncTask.execute(() -> {
                getServerList(false);
            });
            // This deletion runs on the main thread right away, without waiting for the background
            // tasks queued above.
            DataSupport.deleteAll(AssistantChatDT.class);

        } catch (Exception e) {

        }

        // All three listener callbacks are empty, so the outcome of this check changes nothing in
        // this fragment.
        Dexter.withActivity(MainActivity.activity)
                .withPermission(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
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


        return mainView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving the home screen sets the static splash flag on BaseActivity to false.
        BaseActivity.IS_SPLASH = false;

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so getMessage receives events only while the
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


        try {
            // CallAccept.cancelCall runs on every resume, before the title and the grid are set
            // up.
            CallAccept.cancelCall();
        } catch (Exception ex) {

        }
        try {

            setTitleBar();

        } catch (Exception ex) {

        }


        try {

            // These rows, ordered by MenuIndex, are used only to ask requestDataFromServer whether
            // a server call is needed; the grid itself is refilled by a separate, unordered query
            // in getMessage.
            ArrayList<DashboardDT> dashList = (ArrayList<DashboardDT>) DataSupport.where("module_index = ? ", "" + AppConstants.DASHBOARD_MODULE_INDEX)
                    .order("MenuIndex")
                    .find(DashboardDT.class);

            if (AppHelper.requestDataFromServer(dashList)) {

                // On this path the grid is not filled here; getMessage fills it when an updatehome
                // message arrives on the bus.
                callMenuServiceHome("" + AppConstants.DASHBOARD_MODULE_INDEX, main_container);

            } else {


                // a null message falls through to the fallback that shows the stored dashboard
                getMessage(null);

            }


        } catch (Exception ex) {

        }
    }

    public void setTitleBar() {
        try {
            ((MainActivity) getActivity()).setTitleBar("", false, true, this,true);

        } catch (Exception ex) {


        }
    }


    @Subscribe
    public void getMessage(final Events.FragmentUpdateMessage activityfragmentMessage) {

        try {


            // Any other message text is ignored; only updatehome fills the grid and then offers
            // the disclaimer.
            if (activityfragmentMessage.getMessage().equals("updatehome")) {

                try {
                    ((MainActivity) getActivity()).hideLoader();
                }catch (Exception ex){}

                try {
                    main_container.setVisibility(View.VISIBLE);
                } catch (Exception ex) {
                }

                ArrayList<DashboardDT> dashList = new ArrayList<DashboardDT>();
                // If the dashboard module has stored rows, the adapter shows what
                // getHomeMenuUnique returns for them; with 0 rows, errorHandling gets the grid and
                // the no-data and error labels instead.
                dashList.addAll(DataSupport.where("module_index = ? ", "" + AppConstants.DASHBOARD_MODULE_INDEX).find(DashboardDT.class));
                if (dashList.size() > 0){
                    try {
                        ((MainActivity)getActivity()).showData();
                    }catch (Exception e){}

                    gridView.setAdapter(new EasyAdapter(getActivity(), HomeAdapter.newInstance(getActivity()), AppHelper.getHomeMenuUnique(dashList)));
                }else{
                    ((MainActivity) getActivity()).errorHandling(gridView,new LabelsController().no_data_available,new LabelsController().something_went_wrong);

                }

                // The disclaimer is offered only after a successful updatehome refresh, never from
                // the catch path below.
                showGDPR();

            }


        } catch (Exception ex) {
            // Reached when the message or its text is null or any step above throws; it repeats
            // the refresh with the stored dashboard rows but does not call showGDPR.
            try {
                ((MainActivity)getActivity()).hideLoader();
            }catch (Exception e){}
            try {
                main_container.setVisibility(View.VISIBLE);
            } catch (Exception e1) {
            }
            ArrayList<DashboardDT> dashList = new ArrayList<>();
            dashList.addAll(DataSupport.where("module_index = ? ", "" + AppConstants.DASHBOARD_MODULE_INDEX).find(DashboardDT.class));
            if (dashList.size() > 0){
                try {
                    ((MainActivity)getActivity()).showData();
                }catch (Exception e){}
                gridView.setAdapter(new EasyAdapter(getActivity(), HomeAdapter.newInstance(getActivity()), AppHelper.getHomeMenuUnique(dashList)));
            }else{
                ((MainActivity) getActivity()).errorHandling(gridView,new LabelsController().no_data_available,new LabelsController().something_went_wrong);
            }

        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only request code 100 with RESULT_OK and a non-null intent is handled; cancelled picks
        // and other codes leave images unchanged.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            images = data.getParcelableArrayListExtra("ImagePickerImages");

            uploadProfileImage("3", "", images);
        }


    }

    private void showGDPR() {



        try {
            // The disclaimer text is the auth description of the first privilege row under the
            // GDPR menu index; with no such row, no dialog appears.
            List<PrivilegeDT> gdprPrivileges = DataSupport.where("MenuIndex = ?", "" + AppConstants.GDPR_MENU)
                    .find(PrivilegeDT.class);
            if (gdprPrivileges.size() > 0) {
                String desc = gdprPrivileges.get(0).getAuthDesc();

                // A dialog still on screen is left alone, so repeated updatehome events do not
                // stack dialogs; a dismissed one is replaced by a new build.
                if(dialog!=null){
                    if(!dialog.isShowing()){

                        // canceledOnTouchOutside(false) keeps a tap outside from closing the
                        // dialog, so the two buttons decide.
                        dialog = new MaterialDialog.Builder(MainActivity.activity)
                                .title("Disclaimer")
                                .content(desc)
                                .negativeText("No")
                                .positiveText("Yes, I Agree")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        // Yes dismisses the dialog and then calls acceptGDPR with
                                        // the hosting activity; No only dismisses it.
                                        dialog.dismiss();

                                        acceptGDPR(getActivity());

                                    }
                                })
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {

                                        dialog.dismiss();
                                    }
                                })
                                .canceledOnTouchOutside(false)

                                .show();
                    }


                }else{

                    // On the first call no dialog exists yet, so one is built with the same title,
                    // text and buttons as in the branch above.
                    dialog = new MaterialDialog.Builder(MainActivity.activity)
                            .title("Disclaimer")
                            .content(desc)
                            .negativeText("No")
                            .positiveText("Yes, I Agree")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    dialog.dismiss();

                                    acceptGDPR(getActivity());

                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {

                                    dialog.dismiss();
                                }
                            })
                            .canceledOnTouchOutside(false)

                            .show();
                }




            }
        } catch (Exception e) {
        }
    }

    /**
     * Lists every stored app mode name in a picker dialog; any selection pushes the graphical
     * analytics home fragment through MainActivity's nav controller and refreshes the mode label.
     */
    private void showAppMode() {
        List<String> appModeNames  =new ArrayList<>();

        List<AppModeDT> appModes = DataSupport.findAll(AppModeDT.class);
        for (AppModeDT appMode:appModes){
            appModeNames.add(appMode.getMIName());
        }

        new MaterialDialog.Builder(getActivity())
                .title("Select App Mode")
                .items(appModeNames)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(final MaterialDialog dialog, View view, int which, CharSequence text) {
                        try {
                            ((MainActivity) MainActivity.activity).mNavController.pushFragment(com.garnolor.decibelmobilesolution.Analytics.Graphical.Fragment.HomeAnalyticsFragment.newIntance(0, ""));
                        }catch (Exception e){}
                        // The label is reread from AppHelper after the push, whether or not the
                        // push succeeded.
                        mode_select.setText(AppHelper.getAppCurrentModeName());
                    }
                })
                .show();
    }


}
