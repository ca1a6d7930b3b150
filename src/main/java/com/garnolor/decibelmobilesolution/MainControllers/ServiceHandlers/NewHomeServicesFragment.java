/*
 * Fetches the dashboard and the user profile from remote services through Retrofit, mirrors the
 * results into LitePal tables and then tells the UI to refresh. getDashboard builds a signed
 * parameter array from the stored profile, preferences and device id, and enqueues the request. On
 * a success header in the selected language it clears and refills each cached table (menus,
 * modules, news, to-dos, side menu, rights, themes, logo, employee, analytics, GDPR, fencing,
 * rosters, title) and posts an "update" event on the GlobalBus. Other header codes deactivate the
 * account, show the update-version banner through versionCompare, or post an update with no layout
 * and show the server message. getUserProfile replaces the stored ProfileDT and resets navigation
 * to a fresh dashboard fragment. Both methods read the profile index from the first stored
 * ProfileDT row before building their request.
 */
package com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.Html;
import android.view.View;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.AddonsMenuSettingDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.AnalyticsEmployeeBUClientWiseDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.AnalyticsEmployeeClientsDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.AppMisleniousRightsDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.AppThemesDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ClientLogoDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.EmployeeDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.EmployeeGdprDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.FencingDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GetDashboardDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.InnerMenuDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.InnerMenu_2DT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.MainModulesDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.MainModulesMenuSetting;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.NewHomeAddonsMenusDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.NewHomeMainModulesDetailsDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.NewHomeNewsDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.NewHomeNewsImagesDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.NewHomeTodoDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.RostersDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.SideMenuClassDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.SideMenuDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TitleDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.GetDashboardGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.ProfileGDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.HeaderDT;
import com.garnolor.decibelmobilesolution.Home.Fragments.NewHomeFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.WebServices.GetDashboardApi;
import com.garnolor.decibelmobilesolution.WebServices.RetroClient;
import com.garnolor.decibelmobilesolution.WebServices.UserProfileApi;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;

import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The class extends NotificationServicesFragment, so getUserProfile overrides an inherited
 * instance method and relies on the fragment's getActivity and getLabel. getDashboard is static
 * and works only through the activity and layout passed to it, so any caller can trigger a
 * dashboard refresh without holding an instance of this class.
 */
public class NewHomeServicesFragment extends NotificationServicesFragment {
    /**
     * Returns nothing; its result arrives later as rows in the local tables plus a
     * FragmentUpdateMessage on the bus. When is_refresh is true the layout is hidden until a
     * matching success header arrives; when false it is shown right away, before the request is
     * even sent. A null main_layout is tolerated because every visibility change is wrapped in its
     * own try.
     */
    public static void getDashboard(final Activity activity, final View main_layout, boolean is_refresh) {
        try{
            // On a refresh the old content is hidden while the request runs. Only the success
            // branch and the update-version branch make the layout visible again in this method;
            // on failure, a non-2xx reply or another header code it stays hidden here.
            if (is_refresh) {
                try {
                    main_layout.setVisibility(View.GONE);
                    Logger.d("block_1");
                } catch (Exception e) {
                }
            } else {
                try {
                    main_layout.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                }
            }
        }catch (Exception e){

        }

        // Any exception while building or enqueuing the request, for example when no ProfileDT row
        // is stored so findFirst yields nothing to call getIndex on, is swallowed here: no request
        // is sent, no callback runs and no message is shown.
        try{

            GetDashboardApi service = RetroClient.getDashboardApi();
            // The array order is a contract: each position is passed to the matching getData
            // argument below, and the same array is signed. Position 0 is the stored profile
            // index, 1 the saved FCM token (the literal "token" when none is saved), 2 an empty
            // string, 3 the device id, 4 a fixed literal, 5 the project index constant and 6 the
            // selected language id.
            String[] params = {
                    "" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                    Prefs.getString(AppConstants.FCM_TOKEN, "token"),
                    "",
                    AppHelper.getDeviceID(activity),
                    "3.72",
                    AppConstants.DASHBOARD_PROJECT_INDEX,
                    "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)
            };
            // The signature is computed over the whole array, so a value changed in the call but
            // not in the array, or a reordering of the array, would send arguments that no longer
            // match their signature.
            Call<GetDashboardGDT> call = service.getData(params[0], params[1], params[2], params[3], params[4], params[5], params[6], AppHelper.getSignature(params));

            // The request URL can be logged before enqueue because Retrofit builds the request
            // when the call object is created.
            Logger.d("getdashboard: " + call.request().url());
            // enqueue returns at once; on Android Retrofit delivers onResponse and onFailure on
            // the main thread, so the table rewrites below run there, apart from the fencing task
            // handed to AsyncTask.
            call.enqueue(new Callback<GetDashboardGDT>() {
                @Override
                public void onResponse(Call<GetDashboardGDT> call, Response<GetDashboardGDT> response) {

                    // isSuccessful covers HTTP 2xx only; any other status skips all header
                    // handling and shows the generic error snackbar.
                    if (response.isSuccessful()) {

                        // Every header is examined and only those whose language index equals the
                        // selected language act. With no matching header nothing happens and the
                        // layout keeps whatever visibility was set earlier; with two matching
                        // success headers the whole rewrite runs twice and two update events are
                        // posted.
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                // The code is compared by value, so each matching header takes
                                // exactly one of the four branches: success, session or device
                                // rejection, update required, or anything else.
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                        if (main_layout != null) {
                                            main_layout.setVisibility(View.VISIBLE);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // Each dashboard entry clears its tables before writing, so if
                                    // the response holds two entries, for example, the second
                                    // entry's deletes remove what the first wrote and only the
                                    // last entry's data remains in those tables.
                                    for (GetDashboardDT dashboardDT : response.body().getDashboardDTS()) {
                                        try {
                                            // InnerMenuDT also holds the inner menus of main
                                            // modules, so this clear wipes both kinds; the module
                                            // inner menus are written again further down in the
                                            // same entry.
                                            DataSupport.deleteAll(InnerMenuDT.class);
                                            DataSupport.deleteAll(NewHomeAddonsMenusDT.class);
                                            DataSupport.deleteAll(AddonsMenuSettingDT.class);
                                            // Each addon is rebuilt through its constructor before
                                            // saving. The addon row, its inner menus and its
                                            // settings each sit in their own try, so one failing
                                            // part does not stop the other two for that addon.
                                            for (NewHomeAddonsMenusDT dt : dashboardDT.getAddonsDT().getAddonsMenusDT()) {
                                                try {
                                                    new NewHomeAddonsMenusDT(dt.getColorCode(), dt.getImageUrl(), dt.getMiIndex(), dt.getMenuName(), dt.getNextModuleIndex(), dt.isShowChatIcons(), dt.getIsOpenInWebView()).save();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                try {
                                                    for (InnerMenuDT innerMenuDT : dt.getInnerMenuDTS()) {
                                                        // Inner menus of an addon are saved with the addon's
                                                        // miIndex as their parent index, which is how they
                                                        // are tied back to that addon.
                                                        new InnerMenuDT(innerMenuDT.getColorCode(), innerMenuDT.getImageUrl(), innerMenuDT.getMenuIndex(), innerMenuDT.getMenuName(), innerMenuDT.getNextModuleIndex(), dt.getMiIndex(), innerMenuDT.getIsOpenInWebView()).save();
                                                    }

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                try {
                                                    for (AddonsMenuSettingDT settingDT : dt.getAddonsMenuSettingDT()) {
                                                        // Settings of an addon are also tagged with the
                                                        // addon's miIndex, while the client, menu and auth
                                                        // fields come from the response row.
                                                        new AddonsMenuSettingDT(settingDT.getAuthDesc(), settingDT.getAuthField(), settingDT.getClientIndex(), settingDT.getMenuIndex(), settingDT.getAuthType(), dt.getMiIndex()).save();
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                            }
                                        } catch (Exception e) {
                                            // An exception outside the per-addon tries, such as a
                                            // missing addons object, abandons the rest of the
                                            // addons, but the sections below still run because
                                            // each has its own try.
                                            e.printStackTrace();
                                        }
                                        try {
                                            // These deletes run once, before any main module is
                                            // written, so every module's details and settings
                                            // remain.
                                            DataSupport.deleteAll(NewHomeMainModulesDetailsDT.class);
                                            DataSupport.deleteAll(MainModulesMenuSetting.class);
                                            // The loop over modules and their detail lists has no
                                            // try of its own, so a missing detail list ends this
                                            // whole block at the catch below while later sections
                                            // continue.
                                            for (MainModulesDT dt : dashboardDT.getMainModulesDT()) {

                                                // For each module detail the detail row, its inner
                                                // menus and its settings are written in three
                                                // separate tries, so a failure in one leaves the
                                                // others to be attempted.
                                                for (NewHomeMainModulesDetailsDT moduleDetailDT : dt.getNewHomeMainModulesDetailsDT()) {
                                                    try {
                                                        new NewHomeMainModulesDetailsDT(moduleDetailDT.getColorCode(), moduleDetailDT.getImageUrl(), moduleDetailDT.getMenuIndex(), moduleDetailDT.getMenuName(), moduleDetailDT.getNextModuleIndex(), moduleDetailDT.getIsOpenInWebView()).save();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    try {
                                                        // Before writing, inner menus whose parent is this
                                                        // detail's menu index are removed, so this detail
                                                        // ends with only the inner menus from the current
                                                        // response.
                                                        DataSupport.deleteAll("InnerMenuDT", "parentMenuIndex =?", "" + moduleDetailDT.getMenuIndex());
                                                        for (InnerMenuDT innerMenuDT : moduleDetailDT.getInnerMenuDTS()) {
                                                            InnerMenuDT storedInnerMenu = new InnerMenuDT(innerMenuDT.getColorCode(), innerMenuDT.getImageUrl(), innerMenuDT.getMenuIndex(), innerMenuDT.getMenuName(), innerMenuDT.getNextModuleIndex(), moduleDetailDT.getMenuIndex(), innerMenuDT.getIsOpenInWebView());
                                                            // saveOrUpdate updates the rows whose miIndex
                                                            // matches this inner menu's index, or inserts a new
                                                            // row when none match, so a repeated index does not
                                                            // add a second row.
                                                            storedInnerMenu.saveOrUpdate(" miIndex =?", "" + innerMenuDT.getMenuIndex());

                                                            // Second-tier menus are stored with the inner menu as their parent
                                                            try {
                                                                // Rows whose parent is this inner menu are removed
                                                                // first, so its tier-two menus reflect only the
                                                                // current response. A failure here is swallowed
                                                                // without a trace, and the outer loop continues with
                                                                // the next inner menu.
                                                                DataSupport.deleteAll("InnerMenuDT", "parentMenuIndex =?", "" + innerMenuDT.getMenuIndex());
                                                                for (InnerMenu_2DT subDT : innerMenuDT.getInnerMenusTier2()) {
                                                                    InnerMenuDT storedTier2Menu = new InnerMenuDT(subDT.getColorCode(), subDT.getImageUrl(), subDT.getMenuIndex(), subDT.getMenuName(), subDT.getNextModuleIndex(), innerMenuDT.getMenuIndex(), subDT.getIsOpenInWebView());
                                                                    // The same update-or-insert rule applies, keyed on
                                                                    // the tier-two menu's own index.
                                                                    storedTier2Menu.saveOrUpdate(" miIndex =?", "" + subDT.getMenuIndex());
                                                                }
                                                            } catch (Exception e) {
                                                            }
                                                        }


                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    try {
                                                        for (MainModulesMenuSetting menuSetting : moduleDetailDT.getMainModulesMenuSetting()) {
                                                            // Module settings are saved with the menu index
                                                            // carried by each response row; no parent index is
                                                            // passed to this constructor.
                                                            new MainModulesMenuSetting(menuSetting.getAuthDesc(), menuSetting.getAuthField(), menuSetting.getClientIndex(), menuSetting.getMenuIndex(), menuSetting.getAuthType()).save();
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            // News and their images are cleared together so no
                                            // image row is left pointing at a news item that is
                                            // gone.
                                            DataSupport.deleteAll(NewHomeNewsDT.class);
                                            DataSupport.deleteAll(NewHomeNewsImagesDT.class);
                                            // Each news item and its image list are saved in
                                            // separate tries, so a news row can be stored even
                                            // when its images fail.
                                            for (NewHomeNewsDT dt : dashboardDT.getNewHomeNewsDT()) {
                                                try {
                                                    new NewHomeNewsDT(dt.getChannelIndex(), dt.getChannelName(), dt.getCreationDate(), dt.getCreatorEmployeeIndex(), dt.getIsDeleteAble(),
                                                            dt.getMappingTitle(), dt.getNewsDesc(), dt.getNewsEndDate(), dt.getNewsHeading(), dt.getNewsIndex(), dt.getNewsStatusDesc(),
                                                            dt.getCreatorName(), dt.getCreatorImage()).save();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                try {
                                                    for (NewHomeNewsImagesDT img : dt.getImagesDTs()) {
                                                        // Image rows carry their own news and channel
                                                        // indexes from the response, which is what links
                                                        // them to the saved news rows.
                                                        new NewHomeNewsImagesDT(img.getChannelIndex(), img.getImageIndex(), img.getImagePath(), img.getNewsIndex()).save();
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            // One try wraps the whole to-do loop, so an exception
                                            // on one item stops the remaining items while those
                                            // already saved stay.
                                            DataSupport.deleteAll(NewHomeTodoDT.class);
                                            for (NewHomeTodoDT dt : dashboardDT.getNewHomeTodoDT()) {
                                                new NewHomeTodoDT(dt.getTypeCount(),dt.getType(),dt.getTypeid(),dt.getIsOpenInWebView()).save();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {

                                            // The side menu is written on this thread, so its
                                            // tables are refilled before the "update" event below
                                            // is posted.
                                            DataSupport.deleteAll(SideMenuDT.class);
                                            DataSupport.deleteAll(SideMenuClassDT.class);
                                            // Each side-menu class row and its menu list are saved
                                            // in separate tries whose failures are dropped
                                            // silently; the class menus keep the parent class
                                            // index taken from dt.
                                            for (SideMenuDT dt : dashboardDT.getSideMenuDT()) {
                                                // Side-menu classes 35 and 55 are not stored
                                                if (!(dt.getClassIndex().equalsIgnoreCase("35") || dt.getClassIndex().equalsIgnoreCase("55"))) {
                                                try {
                                                    new SideMenuDT(dt.getClassImageURL(),
                                                            dt.getClassIndex(),dt.getClassTitle()).save();
                                                } catch (Exception e) {
                                                }
                                                try {
                                                    // Class menu rows are saved with dt's class index,
                                                    // which ties each menu entry to its side-menu class.
                                                    for (SideMenuClassDT classMenuDT : dt.getClassMenuList("")) {
                                                        new SideMenuClassDT(classMenuDT.getImageURL(),
                                                                classMenuDT.getMenuIndex(),
                                                                classMenuDT.getMenuName(),
                                                                dt.getClassIndex(),
                                                                classMenuDT.getIsOpenInWebView()).save();
                                                    }
                                                } catch (Exception e) {
                                                }
                                            }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();

                                        }

                                        try {
                                            // Rights come from the app settings inside the title
                                            // data; a missing title data or app settings object
                                            // leaves this table empty after the delete.
                                            DataSupport.deleteAll(AppMisleniousRightsDT.class);
                                            for (AppMisleniousRightsDT dt : dashboardDT.getTitleDataDTS().getAppSetting().getAppMisleniousRights()) {
                                                new AppMisleniousRightsDT(dt.getMIIndex(),
                                                        dt.getMenuName()).save();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        try {
                                            // Theme rows are copied field by field; as with the
                                            // rights, the delete runs before the list is read, so
                                            // a missing list leaves no themes.
                                            DataSupport.deleteAll(AppThemesDT.class);
                                            for (AppThemesDT dt : dashboardDT.getTitleDataDTS().getAppSetting().getAppThemes()) {
                                                new AppThemesDT(
                                                        dt.getFontColorCode(),
                                                        dt.getFontColorName(),
                                                        dt.getFontHexCode(),
                                                        dt.getFontStyle(),
                                                        dt.getFontWeight(),
                                                        dt.getMainColorCode(),
                                                        dt.getMainColorName(),
                                                        dt.getMainHexCode(),
                                                        dt.getProjectIndex(),
                                                        dt.getThemeIndex()).save();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        try {
                                            // The logo table is cleared and then given one row
                                            // built from the logo object. If that object is
                                            // missing the constructor call throws, the table stays
                                            // empty and the exception is only printed.
                                            DataSupport.deleteAll(ClientLogoDT.class);
                                            new ClientLogoDT(dashboardDT.getTitleDataDTS().getClientLogoDT().getClientIndex(),
                                                    dashboardDT.getTitleDataDTS().getClientLogoDT().getDocExt(),
                                                    dashboardDT.getTitleDataDTS().getClientLogoDT().getDocName(),
                                                    dashboardDT.getTitleDataDTS().getClientLogoDT().getDocPath(),
                                                    dashboardDT.getTitleDataDTS().getClientLogoDT().getDocument(),
                                                    dashboardDT.getTitleDataDTS().getClientLogoDT().getImageUrl()
                                            ).save();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            // Delete then insert keeps a single employee row per
                                            // dashboard entry, built from the employee object
                                            // inside the title data.
                                            DataSupport.deleteAll(EmployeeDT.class);

                                            new EmployeeDT(dashboardDT.getTitleDataDTS().getEmployeeDT().getDefaultCurrency(),
                                                    dashboardDT.getTitleDataDTS().getEmployeeDT().getDocCategory(),
                                                    dashboardDT.getTitleDataDTS().getEmployeeDT().getDocExt(),
                                                    dashboardDT.getTitleDataDTS().getEmployeeDT().getDocName(),
                                                    dashboardDT.getTitleDataDTS().getEmployeeDT().getDocPath(),
                                                    dashboardDT.getTitleDataDTS().getEmployeeDT().getDocument()
                                                    , dashboardDT.getTitleDataDTS().getEmployeeDT().getEmployeeIndex()
                                                    , dashboardDT.getTitleDataDTS().getEmployeeDT().getEmployeeName()
                                                    , dashboardDT.getTitleDataDTS().getEmployeeDT().getGrade()
                                                    , dashboardDT.getTitleDataDTS().getEmployeeDT().getImageCategory()
                                                    , dashboardDT.getTitleDataDTS().getEmployeeDT().getImageUrl()
                                                    , dashboardDT.getTitleDataDTS().getEmployeeDT().getPositionName()
                                                    , dashboardDT.getTitleDataDTS().getEmployeeDT().getHashPassword()
                                                    , dashboardDT.getTitleDataDTS().getEmployeeDT().getIsAutoAttendanceEnable()
                                                    , dashboardDT.getTitleDataDTS().getEmployeeDT().getEmployeeType()
                                            ).save();
                                            try {
                                                // The default currency is also kept in preferences;
                                                // the inner try keeps a failing preference write
                                                // from being reported as a failure of the employee
                                                // section.
                                                Prefs.putString(AppConstants.DEFAULT_CURRENCY, dashboardDT.getTitleDataDTS().getEmployeeDT().getDefaultCurrency());
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            DataSupport.deleteAll(AnalyticsEmployeeBUClientWiseDT.class);
                                            // Business-unit rows for analytics come from the
                                            // employee object; failures here are swallowed without
                                            // printing.
                                            for (AnalyticsEmployeeBUClientWiseDT dt : dashboardDT.getTitleDataDTS().getEmployeeDT().getAnalyticsEmployeeBUClientWiseDTS()) {
                                                new AnalyticsEmployeeBUClientWiseDT(dt.getBuIndex(), dt.getBuName(), dt.getClientIndex()).save();
                                            }
                                        } catch (Exception e) {
                                        }

                                        try {
                                            DataSupport.deleteAll(AnalyticsEmployeeClientsDT.class);
                                            for (AnalyticsEmployeeClientsDT dt : dashboardDT.getTitleDataDTS().getEmployeeDT().getAnalyticsEmployeeClientsDTS()) {
                                                // Clients whose index is -1 are skipped, so only
                                                // rows with another index reach the table.
                                                if (!(dt.getClientIndex() == -1))
                                                    new AnalyticsEmployeeClientsDT(dt.getClientIndex(), dt.getClientName()).save();
                                            }
                                        } catch (Exception e) {
                                        }
                                        try {
                                            DataSupport.deleteAll(EmployeeGdprDT.class);
                                            // One GDPR row is stored from the employee's GDPR
                                            // object; a missing object leaves the table empty
                                            // after the delete.
                                            new EmployeeGdprDT(dashboardDT.getTitleDataDTS().getEmployeeDT().getEmployeeGdprDT().getClientIndex()
                                                    , dashboardDT.getTitleDataDTS().getEmployeeDT().getEmployeeGdprDT().getEmpGdprStatus()
                                                    , dashboardDT.getTitleDataDTS().getEmployeeDT().getEmployeeGdprDT().getGdprIndex()
                                                    , dashboardDT.getTitleDataDTS().getEmployeeDT().getEmployeeGdprDT().getGdprText()
                                            ).save();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            // AsyncTask.execute runs the runnable on AsyncTask's
                                            // serial background executor, so the fencing table is
                                            // rewritten off the main thread and may finish after
                                            // the update event is posted. The runnable reads
                                            // dashboardDT when it runs, not when it is scheduled.
                                            AsyncTask.execute(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // This runs on a background thread. Its delete sits
                                                    // outside the inner try, so it always runs once the
                                                    // task starts.
                                                    DataSupport.deleteAll(FencingDT.class);
                                                    try {
                                                        // Each fence row keeps its two corner points, radius
                                                        // and default-location flag as sent by the server.
                                                        for (FencingDT dt : dashboardDT.getTitleDataDTS().getEmployeeDT().getFencingDTS()) {
                                                            new FencingDT(dt.getFenceNo()
                                                                    , dt.getLocationIndex()
                                                                    , dt.getLocationName()
                                                                    , dt.getP1Lat()
                                                                    , dt.getP1Long()
                                                                    , dt.getP2Lat()
                                                                    , dt.getP2Long()
                                                                    , dt.getRadius()
                                                                    , dt.getIsDefaultLocation()
                                                            ).save();
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });


                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            // Roster rows are replaced wholesale; one try covers
                                            // the loop, so a failing row stops the rows after it.
                                            DataSupport.deleteAll(RostersDT.class);
                                            for (RostersDT dt : dashboardDT.getTitleDataDTS().getEmployeeDT().getRostersDTS()) {
                                                new RostersDT(dt.getDt()
                                                        , dt.getEmployeeindex()
                                                        , dt.getRosterindex()
                                                        , dt.getTimeIn()
                                                        , dt.getTimeOUT()).save();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            // A single title row holds server time, greeting, app
                                            // version and title; a missing title object leaves the
                                            // table empty.
                                            DataSupport.deleteAll(TitleDT.class);
                                            new TitleDT(dashboardDT.getTitleDataDTS().getTitleDT().getServerTime(),
                                                    dashboardDT.getTitleDataDTS().getTitleDT().getGreatings(),
                                                    dashboardDT.getTitleDataDTS().getTitleDT().getAppVersion(),
                                                    dashboardDT.getTitleDataDTS().getTitleDT().getTitle()
                                            ).save();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // Posted once per matching success header, after every entry
                                    // is written except the background fencing task. The layout is
                                    // passed along so the receiver can use it.
                                    Events.FragmentUpdateMessage message = new Events.FragmentUpdateMessage(activity, "update", main_layout);
                                    // The message goes through the GlobalBus, so whoever is
                                    // registered for FragmentUpdateMessage reloads from the tables
                                    // written above.
                                    GlobalBus.getBus().post(message);
                                } else if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SESSION_EXPIRED_CODE || response.body().getHeaderDTs().get(i).getCode() == AppConstants.DEVICE_NOT_REGISTERED) {
                                    try {
                                        ((MainActivity) activity).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                    try {
                                        // Deactivation uses the static MainActivity.activity
                                        // rather than the activity passed in, so it still runs
                                        // when the cast above fails.
                                        AppHelper.deActivateAccount(MainActivity.activity);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.UPDATE_TO_LATEST_VERSION) {
                                    // Only the module details table is cleared here; the other
                                    // cached tables keep their previous contents while the update
                                    // banner is shown.
                                    DataSupport.deleteAll(NewHomeMainModulesDetailsDT.class);
                                    try {
                                        main_layout.setVisibility(View.VISIBLE);
                                    } catch (Exception e) {
                                    }
                                    // The header message is handed to versionCompare, which
                                    // renders it as HTML in the banner.
                                    versionCompare(response.body().getHeaderDTs().get(i).getMessage());
                                } else {
                                    // For any other code an update is still posted, but with a
                                    // null layout, so the receiver gets no layout to work with;
                                    // the server message is shown after the post.
                                    Events.FragmentUpdateMessage message = new Events.FragmentUpdateMessage(activity, "update", null);
                                    GlobalBus.getBus().post(message);

                                    try {
                                        ((MainActivity) activity).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                }

                            }
                        }
                    } else {
                        // A non-2xx status shows the generic error label; the label controller is
                        // created per use to read it.
                        try {
                            ((MainActivity) activity).messageSnackBar("" + new LabelsController().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }

                }

                @Override
                public void onFailure(Call<GetDashboardGDT> call, Throwable t) {

                    // Network or parsing failures end here; the loader is hidden and the
                    // internet-check label is shown, and no bus event is posted.
                    Logger.e("service_failure: " + t.getMessage());
                    try {
                        ((MainActivity) activity).hideLoader();
                    } catch (Exception e) {
                    }
                    try {
                        ((MainActivity) activity).messageSnackBar("" + new LabelsController().check_your_internet);
                    } catch (Exception e) {
                    }

                }
            });

        }catch (Exception e){
        }
    }

    /**
     * Shows the update-required banner on the static NewHomeFragment.fragment. If that fragment or
     * any of its views is missing, the outer catch prints the exception and nothing is shown.
     */
    private static void versionCompare(String message) {
        try {

            NewHomeFragment.fragment.version_container.setVisibility(View.VISIBLE);

            // The bottom bar is hidden so the banner is not covered; closing the banner below does
            // not bring it back.
            try {
                ((MainActivity) MainActivity.activity).mBottomBar.setVisibility(View.GONE);
            } catch (Exception e) {
            }
            try{
                // The message is parsed as HTML so markup from the server is rendered; if parsing
                // throws, the raw text is shown instead.
                NewHomeFragment.fragment.version_text.setText(Html.fromHtml(message));
            }catch (Exception e){
                e.printStackTrace();
                NewHomeFragment.fragment.version_text.setText(message);
            }
            NewHomeFragment.fragment.update_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        String appPackageName = MainActivity.activity.getPackageName();
                        try {
                            MainActivity.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                        } catch (ActivityNotFoundException | IllegalStateException anfe) {
                            MainActivity.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

            // The cancel icon only hides the banner container; the bottom bar and the cleared
            // module details stay as they are.
            NewHomeFragment.fragment.iv_version_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NewHomeFragment.fragment.version_container.setVisibility(View.GONE);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Fetches the profile and replaces the stored ProfileDT. When is_refresh is false the current
     * fragment is popped before the stack is cleared; when true the stack is cleared and the
     * server message is shown. In both cases a new dashboard fragment is then shown.
     */
    @Override
    public void getUserProfile(final boolean is_refresh) {

        try{
            // As in getDashboard, a missing ProfileDT row or any failure while building the
            // request is swallowed by the outer catch and no request is sent.
            UserProfileApi service = RetroClient.getUserProfile();
            // Only the profile index and language id are sent, and the signature is computed over
            // exactly this two-element array in this order.
            String[] params = {
                    "" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                    ""+Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID),
            };
            Call<ProfileGDT> call = service.getData(params[0],params[1], AppHelper.getSignature(params));

            Logger.d("service_profile " + call.request().url());
            call.enqueue(new Callback<ProfileGDT>() {
                @Override
                public void onResponse(Call<ProfileGDT> call, Response<ProfileGDT> response) {
                    Logger.d("_aya_4 ");
                    // The loader is hidden as soon as any response arrives, before the status or
                    // headers are checked.
                    try {
                        ((MainActivity) getActivity()).hideLoader();
                    } catch (Exception e) {
                    }
                    if (response.isSuccessful()) {
                        Logger.d("_aya_5 ");
                        // Only headers in the selected language act; with no match the stored
                        // profile and navigation stay unchanged.
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            Logger.d("_aya_6 ");
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    // The old row is removed before the new one is saved, so the
                                    // table keeps one profile row, the one whose index the next
                                    // request reads.
                                    DataSupport.deleteAll(ProfileDT.class);
                                    Logger.d("_aya_7 ");
                                    Logger.d("_aya_3 " + response.body().getProfileDT().getName().trim());
                                    new ProfileDT(
                                            response.body().getProfileDT().getEmail(),
                                            response.body().getProfileDT().getIndex(),
                                            response.body().getProfileDT().getName().trim(),
                                            response.body().getProfileDT().getImage(),
                                            response.body().getProfileDT().getDesignation(),
                                            response.body().getProfileDT().getHashPassword()
                                    ).save();
                                    try {
                                        // The whole navigation block sits in one try whose
                                        // exception is dropped, so a failed cast or a missing
                                        // controller leaves the new profile saved but the screen
                                        // unchanged.
                                        if(!is_refresh){
                                            Logger.d("_aya_8 ");
                                            ((MainActivity) getActivity()).mNavController.popFragment();
                                            ((MainActivity) getActivity()).mNavController.clearStack();
                                        }else{
                                            ((MainActivity) getActivity()).mNavController.clearStack();
                                            try {
                                                ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                            } catch (Exception e2) {
                                            }
                                        }
                                        // The dashboard fragment is swapped in with
                                        // replaceFragment using the activity's mTransactionNon; if
                                        // that throws, it is pushed onto the stack instead.
                                        try {

                                            Logger.d("_aya1");
                                            ((MainActivity)getActivity()).mNavController.replaceFragment(NewHomeFragment.newInstance(AppConstants.DASHBOARD_MODULE_INDEX,
                                                    new LabelsController().my_dashboard), ((MainActivity) MainActivity.activity).mTransactionNon);
                                        } catch (Exception e) {
                                            Logger.d("_aya2");
                                            ((MainActivity)getActivity()).pushFragment(NewHomeFragment.newInstance(AppConstants.DASHBOARD_MODULE_INDEX,
                                                    new LabelsController().my_dashboard));
                                        }
                                    }catch (Exception e2){}
                                } else {
                                    // A matching header with a non-success code only shows its
                                    // message; the stored profile is kept.
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    } else {
                        // A non-2xx status shows the generic error label read through getLabel.
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<ProfileGDT> call, Throwable t) {
                    // On failure the loader is hidden and the internet-check label is shown; the
                    // stored profile and navigation stay as they were.
                    Logger.e("service_failure ", "" + t.getMessage());
                    try {
                        ((MainActivity) getActivity()).hideLoader();
                    } catch (Exception e) {
                    }
                    try {
                        ((MainActivity) getActivity()).messageSnackBar("" + getLabel().check_your_internet);
                    } catch (Exception e) {
                    }

                }
            });
        }catch (Exception e){

        }
    }
}
