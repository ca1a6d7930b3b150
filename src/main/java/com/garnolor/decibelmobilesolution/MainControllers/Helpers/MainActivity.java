/*
 * MainActivity is the single host screen. It builds a FragNavController with four tab stacks tied
 * to a bottom bar, and sends a first launch to the activation, login or OTP screen according to
 * stored Prefs flags. Fragments call back into it to push screens, set up the shared title bar for
 * themselves through setTitleBar, and switch between the loader, error and content views. It also
 * keeps tab and launcher badges current, stores the messaging token and schedules two periodic
 * WorkManager jobs. The static activity and switchTo fields are shared with other code: switchTo
 * is read in onResume, and setTitleBar reaches the instance through activity. setNav must run
 * before any method that touches mNavController, which onCreate enforces by ordering its steps.
 */
package com.garnolor.decibelmobilesolution.MainControllers.Helpers;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.garnolor.decibelmobilesolution.Activation.Common.ActivationFragment;
import com.garnolor.decibelmobilesolution.Activation.Common.ActivationLogin;
import com.garnolor.decibelmobilesolution.Activation.Common.ActivationWelcomeScreen;
import com.garnolor.decibelmobilesolution.Activation.OTP.ActivationGetServerList;
import com.garnolor.decibelmobilesolution.Activation.OTP.ActivationSendOTP;
import com.garnolor.decibelmobilesolution.Activation.Portal.ActivationPortalFragment1;
import com.garnolor.decibelmobilesolution.Activation.Portal.ActivationPortalFragment2;
import com.garnolor.decibelmobilesolution.Activation.Portal.ActivationQRCodeFragment;
import com.garnolor.decibelmobilesolution.Analytics.Graphical.Fragment.GraphDetailFragment;
import com.garnolor.decibelmobilesolution.Analytics.Graphical.Fragment.HomeAnalyticsFragment;
import com.garnolor.decibelmobilesolution.Analytics.Reports.Fragment.ReportFilterDetailFragment;
import com.garnolor.decibelmobilesolution.Analytics.Reports.Fragment.ReportFilterFragment;
import com.garnolor.decibelmobilesolution.Attendance.AutoAttendance.AutoAttendanceWorker;
import com.garnolor.decibelmobilesolution.Attendance.Fragments.AttendanceLogFragment;
import com.garnolor.decibelmobilesolution.Attendance.Fragments.AttendancePunchInFragment;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.AppMisleniousRightsDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.CallAccept;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.EmployeeDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.SurveyDetailQuestionDT;
import com.garnolor.decibelmobilesolution.Expense.Fragments.ExpenseClaimFragment;
import com.garnolor.decibelmobilesolution.Expense.Fragments.ExpenseDraftListFragment;
import com.garnolor.decibelmobilesolution.Expense.Fragments.ExpensePostedListFragment;
import com.garnolor.decibelmobilesolution.HelpDesk.Fragments.GenerateTicketFragment;
import com.garnolor.decibelmobilesolution.Home.Controller.SyncServicesWorker;
import com.garnolor.decibelmobilesolution.Home.Fragments.HomeFragment;
import com.garnolor.decibelmobilesolution.Home.Fragments.NewHomeFragment;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.NewHomeServicesFragment;
import com.garnolor.decibelmobilesolution.MapFragment;
import com.garnolor.decibelmobilesolution.News.Fragments.NewsFragment;
import com.garnolor.decibelmobilesolution.Notification.Fragments.NotificationFragment;
import com.garnolor.decibelmobilesolution.NotificationHistory.Fragments.NotificationHistoryListFragment;
import com.garnolor.decibelmobilesolution.Pay.Fragment.PayHistoryFragment;
import com.garnolor.decibelmobilesolution.PersonalInfo.Fragments.ProfileAddNewFragment;
import com.garnolor.decibelmobilesolution.PersonalInfo.Fragments.ProfileFragment;
import com.garnolor.decibelmobilesolution.Promo.Fragment.PromoFormFragment;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.SideMenu.fragments.MoreFragment;
import com.garnolor.decibelmobilesolution.SideMenu.fragments.SideMenuFragment;
import com.garnolor.decibelmobilesolution.ToDo.Fragments.ToDoDetailNewFragment;
import com.garnolor.decibelmobilesolution.ToDo.Fragments.ToDoNewFragment;
import com.garnolor.decibelmobilesolution.ToDo.Fragments.ToDoSurveyChildFragment;
import com.garnolor.decibelmobilesolution.ToDo.Fragments.ToDoSurveyFragment;
import com.garnolor.decibelmobilesolution.Tracking.SalesForceTracking.Fragments.TrackingPunchInFragment;
import com.garnolor.decibelmobilesolution.Travel.Fragments.AddNewTripFragment;
import com.garnolor.decibelmobilesolution.Travel.Fragments.TravelExpenseClaimFragment;
import com.garnolor.decibelmobilesolution.Travel.Fragments.TravelFragment;
import com.garnolor.decibelmobilesolution.Travel.Fragments.TravelHRFragment;
import com.ncapdevi.fragnav.FragNavController;
import com.ncapdevi.fragnav.FragNavTransactionOptions;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;
import com.roughike.bottombar.BottomBarTab;
import com.roughike.bottombar.OnTabReselectListener;
import com.roughike.bottombar.OnTabSelectListener;
import com.stfalcon.frescoimageviewer.ImageViewer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.leolin.shortcutbadger.ShortcutBadger;

import net.gotev.speech.Speech;

import org.litepal.crud.DataSupport;

/**
 * The class implements FragmentNavigation so hosted fragments can call pushFragment, and
 * RootFragmentListener so the navigation controller asks getRootFragment for the root of each of
 * its four tabs.
 */
public class MainActivity extends PermissionHandler implements BaseFragment.FragmentNavigation,
        FragNavController.TransactionListener, FragNavController.RootFragmentListener {
    /**
     * Set in onCreate to the instance being created, so it always refers to the latest one. It is
     * used as the Context for resources, colours and launcher badges, and setTitleBar casts it
     * back to MainActivity to reach removeNoData.
     */
    public static Activity activity;
    private static FragmentManager fragment_manager;

    /**
     * Found in the layout by setupSideMenu and null until then. toggleDrawer asks it whether the
     * drawer is open, so toggleDrawer depends on setupSideMenu having succeeded.
     */
    SideMenuFragment navigation_drawer;
    // Tab requested from elsewhere; consumed and reset in onResume
    public static int switchTo=0;
    /**
     * All four animation resources are 0, so a transaction using these options swaps fragments
     * with no animation; the TravelHRFragment user icon pops with it.
     */
    public final FragNavTransactionOptions mTransactionNon = FragNavTransactionOptions.newBuilder().customAnimations( 0,0,0,0).build();
    /**
     * The order of steps matters: the view is inflated and bound before anything touches views,
     * and setNav builds mNavController before callInitFragments and checkIfComeFromNotification
     * use it. Most steps sit in their own try block, so a failure in one still lets the later
     * steps run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try
        {
            // activity is assigned before setContentView, so it holds this instance even if
            // inflation throws.
            activity = this;
            setContentView(R.layout.activity_new_main);
        }catch (Exception ex){

        }

        try {
            // The light status bar flag draws dark status icons, which keeps them readable on the
            // white bar colour set next.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.WHITE);
        }catch(Exception ex){

        }
        // Binding comes after setContentView so the annotated views (bottom bar, title bar
        // widgets, error views) can be found. The rest of the class reads them without null
        // checks.
        ButterKnife.bind(activity);
        try {
            AppHelper.saveModuleMenu();
        }catch (Exception ex){

        }
        OnClickController.openSplash(activity);
        try {
            // This runs before setNav installs the tab-select listener, so it only moves the bar's
            // highlight to the first tab and does not clear or switch any stack.
            mBottomBar.selectTabAtPosition(0);
        }catch (Exception ex){

        }

        // The same bundle is handed to FragNavController, which restores each tab's stack on
        // recreation and builds fresh roots when the bundle is null.
        setNav(savedInstanceState);
        try {
            setupSideMenu();
        } catch (Exception ex) {
        }
        // The activation screens are pushed only on a fresh start. After recreation the restored
        // stacks already hold whatever screen was showing, and pushing again would stack a second
        // copy.
        if (savedInstanceState == null) {
            callInitFragments();
        }
        try {
            checkIfComeFromNotification();
        }catch (Exception ex){

        }

        try {
            // ADJUST_PAN leaves the layout size unchanged and shifts the window so the focused
            // field stays visible above the soft keyboard.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }catch (Exception ex){

        }

        try {
            checkAndRequestPermissions();
        }catch (Exception ex){

        }

        try {
            // The battery optimization dialog is offered only when the first EmployeeDT row has
            // auto attendance set to "1" or "2". A null flag makes equalsIgnoreCase throw, and the
            // catch prints the trace, so no dialog appears.
            EmployeeDT employeeDT = DataSupport.findFirst(EmployeeDT.class);
            if(employeeDT!=null&&(employeeDT.getIsAutoAttendanceEnable().equalsIgnoreCase("1")||employeeDT.getIsAutoAttendanceEnable().equalsIgnoreCase("2"))){
                openBatteryOptimizationDialogIfNeeded();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        try {
            // The same condition is evaluated again, guarded by the row count, before scheduling
            // the worker. The worker is enqueued with REPLACE, so every onCreate restarts the 15
            // minute schedule rather than adding a second one.
            if (DataSupport.findAll(EmployeeDT.class).size() > 0 &&
                    (DataSupport.findFirst(EmployeeDT.class).getIsAutoAttendanceEnable().equalsIgnoreCase("1")||
                            DataSupport.findFirst(EmployeeDT.class).getIsAutoAttendanceEnable().equalsIgnoreCase("2"))){
                startAutoAttendanceWorker();
            }
        }catch (Exception ex){

        }
    }



    /**
     * The side menu fragment is looked up in the layout, attached and wired to the drawer layout
     * by setUp. If the lookup returns null, the onAttach call throws and onCreate's catch leaves
     * navigation_drawer null. Locking the drawer closed blocks swipe gestures, so the drawer opens
     * only through toggleDrawer's openDrawer call.
     */
    protected void setupSideMenu(){
        try {
            fragment_manager = getSupportFragmentManager();
        }catch (Exception ex){

        }
        navigation_drawer = (SideMenuFragment) getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
        navigation_drawer.onAttach(this);
        navigation_drawer.setUp(R.id.navigation_drawer,drawer_layout);
        drawer_layout.closeDrawers();
        drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED) ;
    }

    /**
     * setNav runs again with the restored bundle, building a fresh controller and re-registering
     * both bottom bar listeners after the one onCreate already made.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        setNav(savedInstanceState);
    }

    /**
     * The controller owns R.id.container and four root tabs whose fragments come from
     * getRootFragment. Its transaction listener hides the bottom bar on every activation screen
     * and on HomeAnalyticsFragment and shows it for any other fragment, so each push or pop
     * re-decides the bar's visibility. Any exception aborts the rest of the setup and is only
     * printed.
     */
    public void setNav(Bundle savedInstanceState) {
        try {
            FragNavTransactionOptions navTransactionOptions = FragNavTransactionOptions.newBuilder().build();
            mNavController = FragNavController.newBuilder(savedInstanceState, getSupportFragmentManager(), R.id.container)
                    .defaultTransactionOptions(navTransactionOptions)
                    .transactionListener(new FragNavController.TransactionListener() {
                        @Override
                        public void onTabTransaction(Fragment fragment, int i) {
                        }

                        @Override
                        public void onFragmentTransaction(Fragment fragment, FragNavController.TransactionType transactionType) {
                            if (fragment instanceof ActivationFragment || fragment instanceof ActivationLogin || fragment instanceof ActivationWelcomeScreen ||
                                    fragment instanceof ActivationGetServerList || fragment instanceof ActivationSendOTP || fragment instanceof ActivationPortalFragment1 ||
                                    fragment instanceof ActivationPortalFragment2 || fragment instanceof ActivationQRCodeFragment || fragment instanceof HomeAnalyticsFragment) {
                                mBottomBar.setVisibility(View.GONE);
                            } else {
                                mBottomBar.setVisibility(View.VISIBLE);
                            }

                        }
                    })
                    .rootFragmentListener(this, 4)
                    .build();
            mBottomBar.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelected(@IdRes int tabId) {
                    switch (tabId) {
                        case R.id.bb_menu_recents: {
                            try {
                                mNavController.clearStack();
                            }catch (Exception ex){

                            }
                            try {
                                mNavController.switchTab(0);
                            }catch (Exception ex ){

                            }
                            break;
                        }
                        case R.id.bb_menu_todo: {
                            // Unlike the recents case, clearStack here has no try block, so a
                            // failure propagates out of the listener.
                            mNavController.clearStack();
                            try {
                                mNavController.switchTab(2);
                            }catch (Exception ex){

                            }
                            break;
                        }
                        case R.id.bb_menu_nearby: {
                            mNavController.clearStack();
                            try {
                                mNavController.switchTab(1);
                            }catch (Exception ex){

                            }
                            break;
                        }
                        case R.id.bb_menu_friends: {
                            mNavController.clearStack();
                            try {
                                mNavController.switchTab(3);
                            }catch (Exception ex){

                            }
                            break;
                        }
                    }
                }
            });

            // Tapping the tab that is already selected pops its stack back to the root fragment.
            mBottomBar.setOnTabReselectListener(new OnTabReselectListener() {
                @Override
                public void onTabReSelected(@IdRes int tabId) {
                    mNavController.clearStack();
                }
            });
        }catch(Exception ex){
            ex.printStackTrace();
        }

    }




    /**
     * The token request is asynchronous. When it succeeds the result overwrites FCM_TOKEN in
     * Prefs; when it fails the stored token is kept and only a warning is logged.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                        @Override
                        public void onComplete(@NonNull Task<InstanceIdResult> task) {
                            if (!task.isSuccessful()) {
                                Logger.w("getInstanceId failed " + task.getException());
                                return;
                            }
                            // Get new Instance ID token
                            String token = task.getResult().getToken();
                            Logger.d("fcm_token_new "+token);
                            Prefs.putString(AppConstants.FCM_TOKEN,token);
                        }
                    });
        }catch (Exception ex){

        }

        switch(switchTo){
            case 0:{

                break;
            }
            case 2:{
                mNavController.clearStack();
                try {
                    mNavController.switchTab(1);
                    mBottomBar.selectTabAtPosition(1);
                }catch (Exception ex){

                }
                break;
            }
            case 3:{
                mNavController.clearStack();
                try {
                    mNavController.switchTab(2);
                    mBottomBar.selectTabAtPosition(2);
                }catch (Exception ex){

                }
                break;
            }
            case 4:{
                mNavController.clearStack();
                try {
                    mNavController.switchTab(3);
                    mBottomBar.selectTabAtPosition(3);
                }catch (Exception ex){

                }
                break;
            }
        }
        // Resetting to 0 means a request is acted on once; the next resume with no new request
        // does nothing.
        switchTo = 0;

    }

    /**
     * Inside a tab stack, back pops one fragment. If that pop lands on NewHomeFragment while
     * IS_OTP_DONE is still false, the activity's own back handling also runs, so the user leaves
     * rather than reaching home before verification. At a tab root, back goes straight to the
     * platform behaviour.
     */
    @Override
    public void onBackPressed() {

        try {
            if (!mNavController.isRootFragment()) {
                try {
                    mNavController.popFragment();
                }catch (Exception ex){

                }
                if(mNavController.getCurrentFrag() instanceof  NewHomeFragment&&!Prefs.getBoolean(AppConstants.IS_OTP_DONE, false))
                {
                    super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }
        }catch (Exception ex){

        }

    }

    /**
     * The controller's stacks are written into the same bundle that onCreate and
     * onRestoreInstanceState later pass to setNav. The null check covers the case where setNav
     * failed and no controller exists.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        try {
            if (mNavController != null) {
                mNavController.onSaveInstanceState(outState);
            }
        }catch (Exception ex){

        }
    }

    /**
     * The fragment is pushed onto the currently selected tab's stack. If setNav failed and the
     * controller is null, nothing happens.
     */
    @Override
    public void pushFragment(Fragment fragment) {
        try {
            if (mNavController != null) {
                mNavController.pushFragment(fragment);
            }
        }catch (Exception ex){

        }

    }

    @Override
    public Fragment getRootFragment(int index) {
        switch (index) {
            case FragNavController.TAB1:

                return NewHomeFragment.newInstance(AppConstants.DASHBOARD_MODULE_INDEX,new LabelsController().home);
            case FragNavController.TAB2:

                return MoreFragment.newInstance(0,"More");
            case FragNavController.TAB3:
                return ToDoNewFragment.newInstance(0,new LabelsController().toDo);
            case FragNavController.TAB4:
                return NotificationHistoryListFragment.newInstance(AppConstants.DECIBEL_MENU_INDEX_INDEX,getLabel().activity);
        }
        throw new IllegalStateException("Need to send an index that we know");
    }

    /**
     * The method first resets the parts every screen shares: container visibility, error views,
     * title text, back arrow, right text (hidden) and profile image. It then picks one branch by
     * the fragment's runtime class to set the icons and actions. A branch sets only the views it
     * lists, and any view it leaves alone keeps its state and click listener from the previous
     * call, so a new branch should set every view it relies on. _title must be non-null because it
     * is trimmed.
     */
    public void setTitleBar(String _title, boolean isBackRequire, boolean isProfile, final Fragment fragment, boolean isVisible) {
        if(!isVisible){
            titlebarContainer.setVisibility(View.GONE);
        }
        else{
            titlebarContainer.setVisibility(View.VISIBLE);
        }
        ((MainActivity)activity).removeNoData();
        title.setText(_title.trim());

        if(isBackRequire){
            left_container.setVisibility(View.VISIBLE);
        } else {
            left_container.setVisibility(View.GONE);
        }
        right_text.setVisibility(View.GONE);
        if(isProfile) {
            try {
                profile_image.setVisibility(View.VISIBLE);
                // The thumbnail comes from the first ProfileDT row's getImage. The viewer opened
                // on tap lists every ProfileDT row and takes each row's getProfileImage as its
                // source. If no profile row exists, the outer catch skips the image setup and its
                // click listener.
                AppHelper.setProfileOrAvatarImage(activity,profile_image, DataSupport.findFirst(ProfileDT.class).getImage());
                profile_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {
                            List<ProfileDT> profiles = DataSupport.findAll(ProfileDT.class);
                            new ImageViewer.Builder<ProfileDT>(MainActivity.this, profiles)
                                    .setFormatter(new ImageViewer.Formatter<ProfileDT>() {
                                        @Override
                                        public String format(ProfileDT profile) {
                                            return profile.getProfileImage();
                                        }
                                    }).show();
                        }catch (Exception ex){
                            ex.printStackTrace();
                            Logger.d("phata_profile "+ex.toString());
                        }

                    }
                });
            }catch (Exception ex){

            }

        } else {
            profile_image.setVisibility(View.GONE);
        }
        // Every branch starts with back wired to onBackPressed. A few branches set it again, and
        // TravelHRFragment replaces it with a double pop.
        left_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The click goes through NewsFragment's static fragment reference, not the fragment
        // argument, so it acts on whichever NewsFragment last stored itself there.
        if(fragment instanceof NewsFragment) {
            filter_icon.setVisibility(View.VISIBLE);
            filter_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NewsFragment.fragment.showChannelList();
                }
            });

        }else if(fragment instanceof ReportFilterDetailFragment) {
            filter_icon.setVisibility(View.GONE);
            right_text.setVisibility(View.VISIBLE);
            right_text.setText(getString(R.string.done));
            right_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }else if(fragment instanceof GraphDetailFragment){
            filter_icon.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_filter));
            filter_icon.setVisibility(View.VISIBLE);
            right_text.setVisibility(View.GONE);
            filter_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mNavController.replaceFragment(ReportFilterFragment.newInstance(1,getString(R.string.select_filter) + "," + GraphDetailFragment.fragment.client_index + "," + GraphDetailFragment.fragment.menuItem + "," + getString(R.string.analytics) + "," + GraphDetailFragment.fragment.buIndex));

                }
            });
        }else if(fragment instanceof AddNewTripFragment) {
            filter_icon.setVisibility(View.GONE);
            title.setVisibility(View.VISIBLE);
            left_container.setVisibility(View.VISIBLE);
            left_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            if(AddNewTripFragment.fragment.employeeIndex.isEmpty()) {
                // Save stays hidden when travelStatus is "1", "7" or "10" and shows for every
                // other value.
                if(AddNewTripFragment.fragment.travelStatus.equals("1")|| AddNewTripFragment.fragment.travelStatus.equals("7")|| AddNewTripFragment.fragment.travelStatus.equals("10")){
                    right_text.setVisibility(View.GONE);
                }else{
                    try{
                        right_text.setVisibility(View.VISIBLE);
                    }catch (Exception ex){

                    }

                }

                right_text.setText(activity.getResources().getString(R.string.save_text));
                right_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            AddNewTripFragment.fragment.saveORPostTrip();
                        }catch (Exception ex){

                        }
                    }
                });


            } else{
                // The menu icon is hidden when instense_index is 1, but its popup listener is
                // still attached.
                if(AddNewTripFragment.fragment.instense_index == 1){
                    filter_icon.setVisibility(View.GONE);
                }else{
                    filter_icon.setVisibility(View.VISIBLE);
                }
                filter_icon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_menu));

                filter_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PopupMenu popup = new PopupMenu(getApplicationContext(), filter_icon);
                        MenuInflater inflater = popup.getMenuInflater();
                        inflater.inflate(R.menu.todo_travel_menu, popup.getMenu());
                        popup.getMenu().findItem(R.id.approved_menu_item).setTitle(new LabelsController().travel_approved_menu_item);
                        popup.getMenu().findItem(R.id.reject_menu_item).setTitle(new LabelsController().travel_reject_menu_item);
                        popup.getMenu().findItem(R.id.unpost_menu_item).setTitle(new LabelsController().travel_unpost_menu_item);
                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()) {
                                    case R.id.approved_menu_item: {
                                        try {
                                            // Approve uses the one-argument settravelStatus with
                                            // only the label. Reject passes status "10" and unpost
                                            // passes "9" along with their labels.
                                            AddNewTripFragment.fragment.settravelStatus(new LabelsController().travel_approved_menu_item);
                                        }catch (Exception ex){

                                        }

                                        break;
                                    }
                                    case R.id.reject_menu_item: {
                                        AddNewTripFragment.fragment.settravelStatus("10",new LabelsController().travel_reject_menu_item);

                                        break;
                                    }
                                    case R.id.unpost_menu_item: {
                                        AddNewTripFragment.fragment.settravelStatus("9",new LabelsController().travel_unpost_menu_item);
                                        break;
                                    }
                                    default:
                                        break;
                                }
                                return true;
                            }
                        });

                        popup.show();
                    }
                });
            }

        }else if(fragment instanceof TravelExpenseClaimFragment) {
            title.setVisibility(View.VISIBLE);
            left_container.setVisibility(View.VISIBLE);
            left_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            if(TravelExpenseClaimFragment.fragment.employeeIndex.isEmpty()) {
                if(TravelExpenseClaimFragment.fragment.isAllowEdit.equals("1")){
                    right_text.setVisibility(View.VISIBLE);
                }
                right_text.setText(activity.getResources().getString(R.string.save_text));
                right_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            TravelExpenseClaimFragment.fragment.saveORPostExpense();
                        }catch (Exception ex){

                        }
                    }
                });


            } else{
                filter_icon.setVisibility(View.VISIBLE);
                filter_icon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_menu));

                filter_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PopupMenu popup = new PopupMenu(getApplicationContext(), filter_icon);
                        MenuInflater inflater = popup.getMenuInflater();
                        inflater.inflate(R.menu.todo_travel_menu, popup.getMenu());
                        popup.getMenu().findItem(R.id.approved_menu_item).setTitle(new LabelsController().travel_approved_menu_item);
                        popup.getMenu().findItem(R.id.reject_menu_item).setTitle(new LabelsController().travel_reject_menu_item);
                        popup.getMenu().findItem(R.id.unpost_menu_item).setTitle(new LabelsController().travel_unpost_menu_item);
                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()) {
                                    case R.id.approved_menu_item: {
                                        try {
                                            // Approve posts status "3". Reject and unpost both
                                            // post "5", each with its own label.
                                            TravelExpenseClaimFragment.fragment.postTodoTravelClaimStatus("3",new LabelsController().travel_approved_menu_item);
                                        }catch (Exception ex){

                                        }

                                        break;
                                    }
                                    case R.id.reject_menu_item: {
                                        try {
                                            TravelExpenseClaimFragment.fragment.postTodoTravelClaimStatus("5",new LabelsController().travel_reject_menu_item);
                                        }catch (Exception ex){

                                        }

                                        break;
                                    }
                                    case R.id.unpost_menu_item: {
                                        try {
                                            TravelExpenseClaimFragment.fragment.postTodoTravelClaimStatus("5",new LabelsController().travel_unpost_menu_item);
                                        }catch (Exception ex){

                                        }

                                        break;
                                    }
                                    default:
                                        break;
                                }
                                return true;
                            }
                        });

                        popup.show();
                    }
                });
            }

        } else if(fragment instanceof  ExpenseDraftListFragment){
            filter_icon.setVisibility(View.GONE);
            right_text.setVisibility(View.VISIBLE);
            right_text.setText(getResources().getString(R.string.submit_text));
            right_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ExpenseDraftListFragment.fragment.postSelected();
                }
            });
        } else if(fragment instanceof ExpensePostedListFragment){
            // The approve and reject menu appears only when the static batchID is not "0". Approve
            // sends "1" and reject sends "0". With batchID "0" the filter icon is left as the
            // previous screen set it.
            if(!ExpensePostedListFragment.batchID.equalsIgnoreCase("0")) {
                filter_icon.setVisibility(View.VISIBLE);
                filter_icon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_menu));

                filter_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Logger.d("is_click_on_me");
                        PopupMenu popup = new PopupMenu(getApplicationContext(), filter_icon);
                        MenuInflater inflater = popup.getMenuInflater();
                        inflater.inflate(R.menu.todo_general_expense_menu, popup.getMenu());
                        popup.getMenu().findItem(R.id.approved_menu_item_exp).setTitle(new LabelsController().travel_approved_menu_item);
                        popup.getMenu().findItem(R.id.reject_menu_item_exp).setTitle(new LabelsController().travel_reject_menu_item);
                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()) {
                                    case R.id.approved_menu_item_exp: {
                                        Logger.d("is_click");
                                        ExpensePostedListFragment.fragment.approveOrReject("1");
                                        break;
                                    }
                                    case R.id.reject_menu_item_exp: {
                                        try {
                                            ExpensePostedListFragment.fragment.approveOrReject("0");
                                        }catch (Exception ex){

                                        }
                                        break;
                                    }
                                    default:
                                        break;
                                }
                                return true;
                            }
                        });

                        popup.show();
                    }
                });
            }

        } else if(fragment instanceof  TravelFragment){

            title.setVisibility(View.VISIBLE);
            left_container.setVisibility(View.VISIBLE);
            title_image.setVisibility(View.GONE);
            Notification_icon.setVisibility(View.GONE);
            add_icon.setVisibility(View.GONE);

            left_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            // The white-tinted admin icon appears only if at least one AppMisleniousRightsDT row
            // has MIIndex "131". Tapping it opens the HR view titled with that row's menu name.
            if(DataSupport.where("MIIndex = ?", "131").find(AppMisleniousRightsDT.class).size() > 0) {
                add_icon.setVisibility(View.GONE);
                filter_icon.setImageDrawable(activity.getResources().getDrawable(R.drawable.admin_icon));
                filter_icon.setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_ATOP);
                filter_icon.setVisibility(View.VISIBLE);
                filter_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TravelFragment.goToHRFragment(DataSupport.where("MIIndex = ?", "131").findFirst(AppMisleniousRightsDT.class).getMenuName());
                    }
                });
            } else{
                filter_icon.setVisibility(View.GONE);
            }

            // A showMenuIcon value of "2" hides the icon even when the rights row exists, because
            // this check runs last.
            if (TravelFragment.showMenuIcon.equalsIgnoreCase("2")) {
                filter_icon.setVisibility(View.GONE);
            }

        } else if(fragment instanceof  TravelHRFragment){
            left_container.setVisibility(View.VISIBLE);
            left_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mNavController.popFragment();
                    mNavController.popFragment();
                }
            });
            filter_icon.setImageDrawable(activity.getResources().getDrawable(R.drawable.user_icon));
            filter_icon.setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_ATOP);
            filter_icon.setVisibility(View.VISIBLE);
            filter_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mNavController.popFragment(mTransactionNon);
                }
            });

        }else if(fragment instanceof ToDoDetailNewFragment) {
            // The Approve text and action are set up but the text is left hidden, so it stays
            // hidden unless something else makes it visible.
            filter_icon.setVisibility(View.GONE);
            right_text.setVisibility(View.GONE);
            right_text.setText(getResources().getString(R.string.approve));
            right_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToDoDetailNewFragment.fragment.performApproved();
                }
            });
        } else if (fragment instanceof PayHistoryFragment) {
            filter_icon.setVisibility(View.GONE);

            // The Detail action, which downloads the pay slip, is shown only when the fragment's
            // index is 0; otherwise the text stays hidden from the reset.
            if(PayHistoryFragment.fragment.index== 0){
                right_text.setVisibility(View.VISIBLE);
            }
            right_text.setText(getResources().getString(R.string.detail));
            right_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((PayHistoryFragment) fragment).downloadPay();
                }
            });

        }else if (fragment instanceof  GenerateTicketFragment)
        {
            title.setVisibility(View.VISIBLE);
        } else if (fragment instanceof  ActivationFragment || fragment instanceof ActivationLogin || fragment instanceof ActivationWelcomeScreen ||
                fragment instanceof ActivationGetServerList || fragment instanceof ActivationSendOTP || fragment instanceof ActivationPortalFragment1 ||
                fragment instanceof ActivationPortalFragment2 ||fragment instanceof ActivationQRCodeFragment){
            title_image.setVisibility(View.VISIBLE);
            title.setVisibility(View.GONE);
            Notification_icon.setVisibility(View.GONE);
            add_icon.setVisibility(View.GONE);
            filter_icon.setVisibility(View.GONE);
        } else if(fragment instanceof ProfileFragment) {
            Notification_icon.setVisibility(View.INVISIBLE);
            // The add icon appears only for the eight listed profile sections. Its click listener
            // is attached in every case and pushes ProfileAddNewFragment for the current static
            // menu_id.
            if(ProfileFragment.menu_id == AppConstants.DEPENDENTS_INFO_MENU || ProfileFragment.menu_id == AppConstants.WORKING_EXPERIENCE_MENU ||
                    ProfileFragment.menu_id == AppConstants.EDUCATION_INFO_MENU || ProfileFragment.menu_id == AppConstants.REFERENCE_INFO_MENU ||
                    ProfileFragment.menu_id == AppConstants.GRATUITY_MENU || ProfileFragment.menu_id == AppConstants.GROUP_LIFE_INSURANCE_MENU ||
                    ProfileFragment.menu_id == AppConstants.PROVIDENT_FUND_MENU || ProfileFragment.menu_id == AppConstants.PENSION_FUND_MENU){
                add_icon.setVisibility(View.VISIBLE);
                add_icon.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_add));
            }else{
                add_icon.setVisibility(View.GONE);
            }

            add_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mNavController.pushFragment(ProfileAddNewFragment.newInstance(ProfileFragment.menu_id,getLabel().AddNew));
                }
            });
        } else if(fragment instanceof ReportFilterFragment) {
            right_text.setVisibility(View.VISIBLE);
            filter_icon.setVisibility(View.GONE);
            // Type 0 labels the action "View Report" and any other type "View Graph". Both call
            // setParameters on the fragment.
            if(((ReportFilterFragment)fragment).type == 0) {
                right_text.setText("View Report");
            } else {
                right_text.setText("View Graph");
            }
            right_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((ReportFilterFragment)fragment).setParameters();
                }
            });
        } else if (fragment instanceof MapFragment) {
            filter_icon.setVisibility(View.GONE);
            left_container.setVisibility(View.VISIBLE);
            title_image.setVisibility(View.GONE);
            title.setVisibility(View.VISIBLE);
            add_icon.setVisibility(View.GONE);
            // Select Date is shown only when the map fragment's menu_index is 2. The click opens
            // the date dialog on the fragment passed in.
            if(MapFragment.fragment.menu_index == 2){
                right_text.setVisibility(View.VISIBLE);
            }else{
                right_text.setVisibility(View.GONE);
            }
            right_text.setText(getResources().getString(R.string.select_date));
            right_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MapFragment)fragment).openDateDialoge();
                }
            });
        }else if(fragment instanceof AttendancePunchInFragment){

            // The "Map" text is set but hidden. The map action lives on the pin icon and the
            // calendar on the add icon.
            right_text.setText("Map");
            right_text.setVisibility(View.GONE);
            title.setVisibility(View.VISIBLE);
            title_image.setVisibility(View.GONE);
            Notification_icon.setVisibility(View.GONE);

            filter_icon.setVisibility(View.VISIBLE);
            filter_icon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_pin_map));
            add_icon.setVisibility(View.VISIBLE);
            add_icon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_calendar_white));
            add_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((AttendancePunchInFragment)fragment).openCalendar();
                }
            });

            filter_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((AttendancePunchInFragment)fragment).openMap();
                }
            });
        } else if(fragment instanceof AttendanceLogFragment) {
            right_text.setText(getLabel().filter);
            right_text.setVisibility(View.VISIBLE);
            add_icon.setVisibility(View.GONE);
            filter_icon.setVisibility(View.GONE);
            title.setVisibility(View.VISIBLE);
            title_image.setVisibility(View.GONE);
            Notification_icon.setVisibility(View.GONE);

            right_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        ((AttendanceLogFragment)fragment).showLegends();
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }

                }
            });

        }else if(fragment instanceof  NewHomeFragment){
           // The home dashboard hides the whole title bar, overriding the isVisible argument
           // applied at the top.
           titlebarContainer.setVisibility(View.GONE);
        }else if(fragment instanceof HomeFragment){
            title.setVisibility(View.GONE);
            title_image.setVisibility(View.VISIBLE);
            filter_icon.setVisibility(View.VISIBLE);
            add_icon.setVisibility(View.VISIBLE);
            Notification_icon.setVisibility(View.GONE);
            add_icon.setImageDrawable(activity.getResources().getDrawable(R.drawable.refresh_icon));

            try {
                filter_icon.setImageDrawable(activity.getResources().getDrawable(R.drawable.menu_icon));
            }catch (Exception ex){

            }

            // The unviewed notification count is only logged here; no badge is drawn on this bar.
            if(Prefs.getInt(AppConstants.NOTIFICATION_COUNT_UNVIEWED,0)>0){
                Logger.d("notification_count "+Prefs.getInt(AppConstants.NOTIFICATION_COUNT_UNVIEWED,0));
            }

            add_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The sync flag is written before the worker is enqueued again.
                    // startUpdateWorker cancels only the earlier Sync schedule.
                    Prefs.putBoolean(AppConstants.IS_REFRESED_REQUIRED_SYNC,true);
                    startUpdateWorker();
                }
            });
            filter_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The menu icon opens and closes the side drawer, which stays locked against
                    // swipes.
                    toggleDrawer();

                }
            });
            // The listener is attached even though the icon was just hidden, so it takes effect
            // only if a later change shows the icon.
            Notification_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mNavController.pushFragment(NotificationFragment.newInstance("","Notification"));
                }
            });
        } else if((fragment instanceof  ToDoSurveyChildFragment) ||(fragment instanceof  ToDoSurveyFragment)) {
            right_text.setVisibility(View.VISIBLE);
            try {
               // The label is Submit when every survey question is done and Save otherwise. If the
               // check throws, it falls back to Save.
               if(SurveyDetailQuestionDT.isSurveyDone()){
                   right_text.setText(activity.getResources().getString(R.string.submit_text));
               }else{
                   right_text.setText(activity.getResources().getString(R.string.save_text));
               }
            }catch (Exception ex){
                right_text.setText(activity.getResources().getString(R.string.save_text));
            }
            right_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        ToDoSurveyFragment.fragment.postSurveyCall();
                    }catch (Exception ex){

                    }
                }
            });
        } else if(fragment instanceof  ExpenseClaimFragment) {
            title.setVisibility(View.VISIBLE);
            right_text.setVisibility(View.GONE);
        } else if(fragment instanceof  TrackingPunchInFragment){

            right_text.setText(getLabel().view_on_map);
            right_text.setVisibility(View.VISIBLE);
            add_icon.setVisibility(View.GONE);
            filter_icon.setVisibility(View.GONE);
            title.setVisibility(View.VISIBLE);
            title_image.setVisibility(View.GONE);
            Notification_icon.setVisibility(View.GONE);

            right_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((TrackingPunchInFragment)fragment).openMap();
                }
            });

        } else if (fragment instanceof  NotificationHistoryListFragment){
            filter_icon.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_filter));
            filter_icon.setVisibility(View.VISIBLE);
            title.setVisibility(View.VISIBLE);
            // The title always becomes the activity label here, replacing the _title text set
            // above.
            title.setText(getLabel().activity);
            add_icon.setVisibility(View.GONE);
            title.setVisibility(View.VISIBLE);
            title_image.setVisibility(View.GONE);
            Notification_icon.setVisibility(View.GONE);
            right_text.setVisibility(View.GONE);
            filter_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PopupMenu popup = new PopupMenu(getApplicationContext(), filter_icon);
                    MenuInflater inflater = popup.getMenuInflater();
                    inflater.inflate(R.menu.notificationhistory_list_menu, popup.getMenu());
                    popup.getMenu().findItem(R.id.information_only_menu_item).setTitle(new LabelsController().information_only_menu_notificationhistory);
                    popup.getMenu().findItem(R.id.detail_menu_item).setTitle(new LabelsController().detail_menu_notificationhistory);
                    popup.getMenu().findItem(R.id.all_menu_item).setTitle(new LabelsController().all_menu_notificationhistory);
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.information_only_menu_item: {
                                    try {
                                        // Menu items map to showMenu modes: information only is 1,
                                        // detail is 2 and all is 3.
                                        NotificationHistoryListFragment.fragment.showMenu(1);
                                    }catch (Exception ex){
                                        Logger.d("Message:hata "+ex.getMessage());
                                    }

                                    break;
                                }
                                case R.id.detail_menu_item: {
                                    try {
                                        NotificationHistoryListFragment.fragment.showMenu(2);
                                    }catch (Exception ex){
                                        Logger.d("Message:hata"+ex.getMessage());
                                    }
                                    break;
                                }
                                case R.id.all_menu_item: {
                                    try {
                                        NotificationHistoryListFragment.fragment.showMenu(3);
                                    }catch (Exception ex){
                                        Logger.d("Message:hata"+ex.getMessage());
                                    }
                                    break;
                                }
                            }
                            return true;
                        }
                    });
                    popup.show();
                }
            });
        } else if (fragment instanceof PromoFormFragment){
            right_text.setVisibility(View.GONE);
            add_icon.setVisibility(View.GONE);
            filter_icon.setVisibility(View.GONE);
            title.setVisibility(View.VISIBLE);
            title_image.setVisibility(View.GONE);
            // The notification icon is reused as a white-tinted user icon that opens the employee
            // detail.
            Notification_icon.setVisibility(View.VISIBLE);
            Notification_icon.setImageResource(R.drawable.user_icon);
            Notification_icon.setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_ATOP);
            Notification_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((PromoFormFragment)fragment).viewEmployeeDetail();
                }
            });

        }else {
            add_icon.setVisibility(View.GONE);
            filter_icon.setVisibility(View.GONE);
            title.setVisibility(View.VISIBLE);
            title_image.setVisibility(View.GONE);
            Notification_icon.setVisibility(View.GONE);
            right_text.setVisibility(View.GONE);
        }
    }

    /**
     * This is the reverse of the loading state: the spinner and the content layout are hidden and
     * the error image, message and detail are shown. Only error_text gets new text;
     * error_text_detail shows whatever it already holds. Each step has its own try block so one
     * missing view does not stop the others.
     */
    public void errorHandling(View layout, String msg, String msgDetail) {
        try
        {
            spinKitView.setVisibility(View.GONE);
        }catch (Exception ex){

        }
        try{
            error_image.setVisibility(View.VISIBLE);
        }catch (Exception ex){

        }
        try {
            error_text.setVisibility(View.VISIBLE);
        }catch (Exception ex){

        }
        try {
            error_text.setText(msg);
        }catch (Exception ex){

        }
        try {
            error_text_detail.setVisibility(View.VISIBLE);
        }catch (Exception ex){

        }
        try {
            layout.setVisibility(View.GONE);
        }catch (Exception ex){

        }
    }

    /**
     * Unlike errorHandling these calls are not guarded, so a missing view throws to the caller,
     * which includes every setTitleBar call.
     */
    public void removeNoData(){
        error_image.setVisibility(View.GONE);
        spinKitView.setVisibility(View.VISIBLE);
        error_text.setVisibility(View.GONE);
        error_text_detail.setVisibility(View.GONE);
    }

    /**
     * Error views are hidden but the spinner is left as it is.
     */
    public void showData() {
        try {
            error_image.setVisibility(View.GONE);
            error_text.setVisibility(View.GONE);
            error_text_detail.setVisibility(View.GONE);
        }catch (Exception ex){

        }
    }
    public void showloader() {
        error_image.setVisibility(View.GONE);
        error_text.setVisibility(View.GONE);
        error_text_detail.setVisibility(View.GONE);
        try {
        spinKitView.setVisibility(View.VISIBLE);
        }catch (Exception ex){

        }
    }
    /**
     * Same as showData(), and it also shows the content layout; the spinner is again left
     * untouched.
     */
    public void showData(View layout) {
        error_image.setVisibility(View.GONE);
        error_text.setVisibility(View.GONE);
        error_text_detail.setVisibility(View.GONE);
        try {
            layout.setVisibility(View.VISIBLE);
        }catch (Exception es){

        }
    }

    /**
     * The bar turns the error colour when the message matches the no-internet or
     * something-went-wrong label, ignoring case, and the info colour for any other text. It is
     * anchored to activity_main and its text is forced to white.
     */
    public void messageSnackBar(String msg) {
        try {
            Snackbar snackbarView = Snackbar.make(activity_main, msg, Snackbar.LENGTH_LONG);
            View group = snackbarView.getView();
            if(msg.equalsIgnoreCase(getLabel().check_your_internet)||msg.equalsIgnoreCase(getLabel().something_went_wrong)) {
                group.setBackgroundColor(ContextCompat.getColor(activity, R.color.error));
            } else {
                group.setBackgroundColor(ContextCompat.getColor(activity, R.color.info));
            }
            TextView textView = group.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.WHITE);
            snackbarView.show();
        }catch (Exception ex){

        }
    }


    /**
     * Any dialog already held in loader is dismissed before a new indeterminate "Loading" dialog
     * replaces it, so at most one from this method stays open.
     */
    public void initLoader() {
        try {
            if (loader != null) {
                loader.dismiss();
            }
        }catch (Exception ex){

        }
        try
        {
            loader = new MaterialDialog.Builder(MainActivity.this)
                    .title("Loading")
                    .content("Please Wait...")
                    .progress(true, 0)
                    .show();
        }catch (Exception es){

        }
    }

    /**
     * autoDismiss(false) stops the dialog's buttons from closing it. This method does not dismiss
     * an earlier loader, and hideLoader closes only the dialog held in loader, so call hideLoader
     * before opening another.
     */
    public void initLoaderNoCancel(String title,String des) {
        try {
            loader = new MaterialDialog.Builder(MainActivity.this)
                    .title(title)
                    .content(des)
                    .autoDismiss(false)
                    .progress(true, 0)
                    .show();
        }catch (Exception es){

        }
    }

    /**
     * Does nothing when no loader has been created yet.
     */
    public void hideLoader() {
        try {
            if (loader == null) return;
            loader.dismiss();
        }catch (Exception ex){

        }
    }

    /**
     * The flags are checked in order and only the first false one pushes a screen. For example,
     * with IS_REGISTERED_APP true and IS_REGISTERED_USER false, ActivationLogin is pushed with
     * index 2. With all three true nothing is pushed and the home tab root stays visible.
     */
    public void callInitFragments() {
        if(!Prefs.getBoolean(AppConstants.IS_REGISTERED_APP, false)) {
            mNavController.pushFragment(ActivationFragment.newInstance(0, ""));
        } else if(!Prefs.getBoolean(AppConstants.IS_REGISTERED_USER, false)) {
            mNavController.pushFragment(ActivationLogin.newInstance(2,""));
        } else if(!Prefs.getBoolean(AppConstants.IS_OTP_DONE, false)) {
            mNavController.pushFragment(ActivationSendOTP.newInstance(0,""));
        }
    }

    /**
     * Unviewed is the new total minus the stored total. A previous count of 5 and a new count of 8
     * store 3, and the stored total becomes 8. If the total drops, for example from 8 to 6, the
     * stored unviewed value is -2.
     */
    public void updateNotificationCounter(int count){
        int prev_count = Prefs.getInt(AppConstants.NOTIFICATION_COUNT,0);
        Prefs.putInt(AppConstants.NOTIFICATION_COUNT_UNVIEWED,count-prev_count);
        Prefs.putInt(AppConstants.NOTIFICATION_COUNT,count);
    }

    public void updateToDoCounter(int size){

        Logger.d("count_size_todo"+size);
        BottomBarTab todoTab = mBottomBar.getTabWithId(R.id.bb_menu_todo);
            if (size > 0) {
                todoTab.setBadgeCount(size);
                ShortcutBadger.applyCount(activity, size);
            } else {
                ShortcutBadger.removeCount(activity);
                todoTab.removeBadge();
            }
    }
    /**
     * Unviewed is the new size minus the stored size. A stored 10 and a new 12 give 2 on the
     * nearby tab and on the launcher icon. Both branches apply the computed value, so zero or a
     * negative difference is passed on too.
     */
    public void updateNewsCounter(int size){

        Logger.d("count_size_news"+size);
        BottomBarTab newsTab = mBottomBar.getTabWithId(R.id.bb_menu_nearby);
        int prev_news_count = Prefs.getInt(AppConstants.NEWS_COUNT,0);
        Prefs.putInt(AppConstants.NEWS_UNVIEWED,size-prev_news_count);
        Prefs.putInt(AppConstants.NEWS_COUNT,size);
        int news_count_unviewed = Prefs.getInt(AppConstants.NEWS_UNVIEWED,0);

        if (news_count_unviewed > 0) {
            newsTab.setBadgeCount(news_count_unviewed);
            ShortcutBadger.applyCount(activity, news_count_unviewed);
        } else {
            newsTab.setBadgeCount(news_count_unviewed);
            ShortcutBadger.applyCount(activity, news_count_unviewed);
        }

    }



    /**
     * This follows updateToDoCounter on the friends tab. The launcher badge is one count for the
     * whole app, so whichever of the three counter methods ran last decides what it shows.
     */
    public void updateNotificationHistory(int size){

        Logger.d("count_size_notification"+size);

        BottomBarTab notificationTab = mBottomBar.getTabWithId(R.id.bb_menu_friends);
        if (size > 0) {
            notificationTab.setBadgeCount(size);
            ShortcutBadger.applyCount(activity, size);
        } else {
            ShortcutBadger.removeCount(activity);
            notificationTab.removeBadge();
        }

    }

    /**
     * When the launch intent carries a "data" extra, the app jumps to controller index 1 and bar
     * position 1. This runs only from onCreate, after setNav has built the controller.
     */
    private void checkIfComeFromNotification() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String notificationData = null;
            if (extras != null) {
                if(extras.get("data")!= null) {
                    Logger.d("is_from_notification");
                    mNavController.clearStack();
                    try {
                        mNavController.switchTab(1);
                    }catch (Exception ex){

                    }
                    mBottomBar.selectTabAtPosition(1);
                    notificationData = extras.get("data").toString();
                }
            }
        }
    }

    /**
     * The drawer sits on the right edge, so both calls use RIGHT gravity. If setupSideMenu failed,
     * navigation_drawer is null and the catch makes the toggle do nothing.
     */
    public void toggleDrawer() {
        try {
            if (navigation_drawer.isDrawerOpen()) {
                drawer_layout.closeDrawer(Gravity.RIGHT);
            } else {
                drawer_layout.openDrawer(Gravity.RIGHT);
            }
        }catch (Exception ex){

        }
    }

    /**
     * These listener methods are left empty. The controller gets its transaction listener from the
     * anonymous one registered in setNav, not from this activity.
     */
    @Override
    public void onFragmentTransaction(Fragment fragment, FragNavController.TransactionType transactionType) {

    }

    @Override
    public void onTabTransaction(Fragment fragment, int i) {

    }



    /**
     * The Speech singleton is shut down with the activity; a failure here is ignored.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try
        {
            Speech.getInstance().shutdown();
        }catch (Exception ex){

        }

    }

    /**
     * Every tracked permission starts as granted and is then overwritten with the actual results,
     * so a permission missing from this request counts as granted. The battery optimization entry
     * is tracked but not part of the all-granted test. For example, a denied CAMERA result lands
     * in the denied branch, where a rationale-eligible permission brings up a dialog whose
     * positive button requests again. If none qualifies for a rationale, the result is only
     * logged.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull final int[] grantResults) {
        // Only REQUEST_ID_MULTIPLE_PERMISSIONS is handled; results for any other code are ignored.
        if (requestCode == REQUEST_ID_MULTIPLE_PERMISSIONS) {
            Map<String, Integer> perms = new HashMap<>();
            perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.ACCESS_FINE_LOCATION, PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.ACCESS_COARSE_LOCATION, PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.RECORD_AUDIO, PackageManager.PERMISSION_GRANTED);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                perms.put(Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, PackageManager.PERMISSION_GRANTED);
            }
            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);
                if (perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    Logger.d("All_Permission_garanteed");

                } else {
                    Logger.d("Some_Permission_Denied");
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)
                            || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)
                            || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                            || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                            || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {
                        showDialogOK("Some Permissions are missing", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        checkAndRequestPermissions();
                                        break;
                                    case DialogInterface.BUTTON_NEGATIVE:
                                        dialog.dismiss();
                                        break;
                                }
                            }
                        });
                    } else {
                        Logger.d("permission_grant "+grantResults.length);
                    }
                }
            }
        }
    }

    /**
     * Fifteen minutes is the shortest period WorkManager allows for periodic work. The constraint
     * only states that charging is not required. REPLACE under the unique name "Auto" keeps a
     * single schedule however often this is called.
     */
    public void startAutoAttendanceWorker(){

        Constraints constraints = new Constraints.Builder().setRequiresCharging(false).build();
        try {
            // Only the earlier "Auto" schedule is cancelled; other enqueued work such as the "Sync"
            // worker keeps running.
            WorkManager.getInstance(Application.getAppContext()).cancelUniqueWork("Auto");
        }catch (Exception ex){

        }
        PeriodicWorkRequest auto_attendance_worker = new PeriodicWorkRequest.Builder(AutoAttendanceWorker.class, 15, TimeUnit.MINUTES).setConstraints(constraints).build();
        WorkManager.getInstance(Application.getAppContext()).enqueueUniquePeriodicWork("Auto", ExistingPeriodicWorkPolicy.REPLACE,auto_attendance_worker);

    }


    /**
     * The sync job repeats every 10 hours with no charging requirement. REPLACE under the unique
     * name "Sync" means each call restarts that one schedule.
     */
    public void startUpdateWorker(){

        Constraints constraints = new Constraints.Builder().setRequiresCharging(false).build();
        try {
            // Only the earlier "Sync" schedule is cancelled; other enqueued work such as the "Auto"
            // attendance worker keeps running.
            WorkManager.getInstance(Application.getAppContext()).cancelUniqueWork("Sync");
        }catch (Exception ex){

        }
        PeriodicWorkRequest sync_update = new PeriodicWorkRequest.Builder(SyncServicesWorker.class, 10, TimeUnit.HOURS).setConstraints(constraints).build();
        WorkManager.getInstance(Application.getAppContext()).enqueueUniquePeriodicWork("Sync", ExistingPeriodicWorkPolicy.REPLACE,sync_update);

    }



    /**
     * Both jobs go through AsyncTask.execute, which uses the shared serial executor, so the
     * call-cancel task starts only after the dashboard request has finished. Each runs off the
     * main thread after the activity stops.
     */
    @Override
    protected void onStop() {
        super.onStop();
        try {
            AsyncTask.execute(() -> {
                NewHomeServicesFragment.getDashboard(activity,null,false);
            });

        }catch (Exception ex){
            ex.printStackTrace();
        }
        try {
            AsyncTask.execute(() -> {
                CallAccept.cancelCall();
            });

        }catch (Exception ex){

        }
    }
}
