package com.garnolor.decibelmobilesolution.Home;

import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;

import com.afollestad.materialdialogs.DialogAction;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.EmployeeDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.NewHomeMainModulesDetailsDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PrivilegeDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.RightsDT;
import com.garnolor.decibelmobilesolution.Home.Fragments.CountryPickerFragment;
import com.garnolor.decibelmobilesolution.Home.Controller.SyncServicesWorker;
import com.garnolor.decibelmobilesolution.Home.Fragments.FeedbackFragment;
import com.garnolor.decibelmobilesolution.Home.Fragments.HomeFragment;
import com.garnolor.decibelmobilesolution.Home.Fragments.NewHomeFragment;
import com.garnolor.decibelmobilesolution.Leave.Fragments.LeaveFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import org.litepal.crud.DataSupport;

import static hrserver.Store.s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dashboard (force update), the legacy dashboard (rights), the module menu, GDPR, recent history, secured menus, pickers, feedback and background sync. */
public class HomeScreenTest extends HomeTestBase {
    /** The dashboard shows the server's modules and news; a version below the server's minimum gets the update banner (code 37). */
    @Test
    public void dashboardShowsModulesNewsAndTheForceUpdateBanner() throws Exception {
        MainActivity a = startLoggedIn();
        see("Welcome to Decibel HR");
        assertFalse("no update asked: no banner", a.findViewById(R.id.update_btn).isShown());
        JsonObject project = server.store.all("project").get(0);
        server.store.set(project, "MinAppVersion", "4.0");
        try {
            pullToRefresh(a);
            see("Please update the app: version 4.0 is required");
            assertEquals(View.VISIBLE, a.findViewById(R.id.version_container).getVisibility());
            assertEquals(0, DataSupport.count(NewHomeMainModulesDetailsDT.class));
            click(a, R.id.update_btn);
            Intent store = shadowOf(a).getNextStartedActivity();
            assertEquals("market://details?id=" + a.getPackageName(), store.getDataString());
        } finally {
            server.store.set(project, "MinAppVersion", "");
        }
    }

    /** News published while the dashboard showed none appears on the next refresh. */
    @Test
    public void newsPublishedAfterAnEmptyDashboardShowsOnRefresh() throws Exception {
        List<JsonObject> news = server.store.all("news");
        MainActivity a;
        try {
            for (JsonObject n : news) server.store.remove("news", n);
            a = startLoggedIn();
            assertFalse(a.findViewById(R.id.news_recycler_view).isShown());
        } finally {
            for (JsonObject n : news) server.store.add("news", n);
        }
        pullToRefresh(a);
        see("Welcome to Decibel HR");
    }

    /** A module tile opens its inner menus; an opened inner menu shows under recent history on home. */
    @Test
    public void moduleTileListsInnerMenusAndHistoryRemembersTheOneOpened() {
        MainActivity a = startLoggedIn();
        tap("Leave");
        idleUntil("the Leave module", () -> a.mNavController.getCurrentFrag() instanceof LeaveFragment);
        see("Apply Leave");
        assertTrue(visibleText(a).contains("Pending Leaves"));
        tap("Pending Leaves");
        click(a, R.id.bb_menu_recents);
        idleUntil("home", () -> a.mNavController.getCurrentFrag() instanceof NewHomeFragment);
        see("Pending Leaves");
    }

    /** An employee who has not accepted the GDPR text is asked on home; the acceptance is kept by the server. */
    @Test
    public void gdprIsAskedAndTheAcceptanceKept() {
        JsonObject ayesha = row("employees", "EmployeeIndex", "1001");
        server.store.set(ayesha, "EmpGdprStatus", "0");
        startLoggedIn();
        see("We keep your personal data");
        tap("Yes, I Agree");
        idleUntil("the consent on the server", () -> "1".equals(s(ayesha, "EmpGdprStatus")));
    }

    /** A module secured by hash pin asks to create one (or biometrics, which this device lacks), then verifies it on the server (the pin sent in the form body) before it opens. */
    @Test
    public void securedModuleNeedsTheHashPin() throws Exception {
        JsonObject ayesha = row("employees", "EmployeeIndex", "1001");
        server.store.set(ayesha, "HashPassword", "0");
        JsonObject leave = server.store.add("menuSettings", MenuSettings.row(20, 1)), expense = server.store.add("menuSettings", MenuSettings.row(12, 4));
        JsonObject leaveBiometric = server.store.add("menuSettings", MenuSettings.row(20, 4));
        try {
            securedModule(ayesha);
        } finally {
            server.store.remove("menuSettings", leaveBiometric);
            server.store.remove("menuSettings", leave);
            server.store.remove("menuSettings", expense);
        }
    }

    private static void securedModule(JsonObject ayesha) throws Exception {
        MainActivity a = startLoggedIn();
        tap("Expense");
        assertTrue(a.mNavController.getCurrentFrag() instanceof NewHomeFragment);
        tap("Leave");
        see("Create Your Hash Pin");
        dialog().getActionButton(DialogAction.NEUTRAL).performClick(); // the biometric screen: this device has none
        idle();
        assertTrue(shownSnackbars(), shownSnackbars().contains("Biometric is not available in your device."));
        assertTrue(a.mNavController.getCurrentFrag() instanceof NewHomeFragment);
        tap("Leave");
        answer("2468");
        idleUntil("the pin on the server and the app", () -> "2468".equals(s(ayesha, "HashPin"))
                && "1".equals(DataSupport.findFirst(EmployeeDT.class).getHashPassword()));
        tap("Leave");
        see("Hash Pin");
        answer("1111");
        see("The hash pin is not correct");
        assertTrue(a.mNavController.getCurrentFrag() instanceof NewHomeFragment);
        tap("Leave");
        answer("2468");
        idleUntil("the Leave module", () -> a.mNavController.getCurrentFrag() instanceof LeaveFragment);
        assertTrue(new String(server.last.get("HashVerify").raw).contains("Password=2468")); // in the form body, not the address
    }

    /** A module secured by biometrics alone: a finger that does not match gets the app's failure message and nothing opens; a match opens it. */
    @Test
    public void biometricModuleOpensOnAMatchOnly() throws Exception {
        JsonObject expense = server.store.add("menuSettings", MenuSettings.row(12, 4));
        try {
            MainActivity a = startLoggedIn();
            System.setProperty("decibel.biometric", "fail");
            tap("Expense");
            assertTrue(shownSnackbars(), shownSnackbars().contains("Authentication Failed"));
            assertTrue(a.mNavController.getCurrentFrag() instanceof NewHomeFragment);
            System.setProperty("decibel.biometric", "match");
            tap("Expense");
            see("Expense Claims");
        } finally {
            server.store.remove("menuSettings", expense);
        }
    }

    @After
    public void noFingerOnTheSensor() {
        System.clearProperty("decibel.biometric");
    }

    /** The country picker lists the server's countries; picking one lists its cities. */
    @Test
    public void countryPickerListsCountriesThenCities() {
        MainActivity a = startLoggedIn();
        a.mNavController.pushFragment(CountryPickerFragment.newInstance(0, "Country"));
        see("United Arab Emirates");
        tap("Pakistan");
        see("Karachi");
        assertFalse(visibleText(a).contains("Dubai"));
    }

    /** The feedback form sends the rating and text; the server keeps them. */
    @Test
    public void feedbackIsKeptByTheServer() {
        MainActivity a = startLoggedIn();
        a.mNavController.pushFragment(FeedbackFragment.newInstance(0, "Feedback"));
        idle();
        ((RatingBar) a.findViewById(R.id.star_rating)).setRating(4);
        type(a, R.id.reason_box, "Leave requests are quick now");
        click(a, R.id.post_btn);
        idleUntil("the feedback on the server", () -> row("feedback", "EmployeeIndex", "1001") != null);
        JsonObject kept = row("feedback", "EmployeeIndex", "1001");
        assertEquals("4.0", s(kept, "Rating"));
        assertEquals("Leave requests are quick now", s(kept, "Text"));
    }

    /** The legacy dashboard lists the server's modules and keeps the employee's screen rights and privileges. */
    @Test
    public void legacyDashboardListsModulesAndRights() {
        MainActivity a = startLoggedIn();
        a.mNavController.pushFragment(HomeFragment.newInstance(2, "My Dashboard"));
        see("Payroll");
        int modules = server.store.where("menus", "Parent", "2").size();
        idleUntil("the screen rights", () -> DataSupport.count(RightsDT.class) == modules);
        assertTrue(DataSupport.where("ScreenIndex = ?", "20").findFirst(RightsDT.class) != null);
        idleUntil("the privileges (Payroll's pay slip setting)", () -> DataSupport.where("MenuIndex = ? AND AuthType = ?", "9", "6").findFirst(PrivilegeDT.class) != null);
    }

    /** The background sync worker, run as WorkManager runs it, refreshes the dashboard from the server. */
    @Test
    public void backgroundSyncRefreshesTheDashboard() throws Exception {
        MainActivity a = startLoggedIn();
        JsonObject travel = new JsonObject();
        travel.addProperty("Parent", 2);
        travel.addProperty("MIIndex", 77);
        travel.addProperty("MenuName", "Succession");
        server.store.add("menus", travel);
        try {
            WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                    new WorkerParameters.RuntimeExtras(), 1, Executors.newSingleThreadExecutor(), null, null, null, null);
            SyncServicesWorker worker = new SyncServicesWorker(a.getApplicationContext(), params);
            Future<ListenableWorker.Result> run = Executors.newSingleThreadExecutor().submit(worker::doWork);
            for (long end = System.currentTimeMillis() + 40_000; !run.isDone() && System.currentTimeMillis() < end; Thread.sleep(50)) idle();
            assertTrue(run.get() instanceof ListenableWorker.Result.Success);
            idleUntil("the new module", () -> DataSupport.where("menuName = ?", "Succession").findFirst(NewHomeMainModulesDetailsDT.class) != null);
        } finally {
            server.store.remove("menus", travel);
        }
    }

    /** Menu settings rows in the server's JSON names. */
    static final class MenuSettings {
        static JsonObject row(int menu, int authType) {
            JsonObject o = new JsonObject();
            o.addProperty("Menuindex", menu);
            o.addProperty("authtype", authType);
            o.addProperty("Clientindex", 1);
            o.addProperty("AuthDesc", authType == 1 ? "Hash pin" : "Biometric");
            o.addProperty("AuthField", "");
            return o;
        }
    }
}
