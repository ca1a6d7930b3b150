package com.garnolor.decibelmobilesolution.Home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.widget.EditText;

import androidx.drawerlayout.widget.DrawerLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garnolor.decibelmobilesolution.Activation.Common.ActivationFragment;
import com.garnolor.decibelmobilesolution.Activation.Common.ActivationLogin;
import com.garnolor.decibelmobilesolution.Home.Fragments.HomeFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.Settings.Fragments.SettingFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static hrserver.Store.s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The More menu (password, hash pin change and reset; side-menu drawer), policies, settings, and deactivate, logout, session expiry. */
public class SideMenuTest extends HomeTestBase {
    private static final String[] AYESHA = {"EmployeeIndex", "1001"};

    /** The More tab's account options change the password and the hash pin on the server, and reset the pin by code (sent in the form body). */
    @Test
    public void moreMenuChangesPasswordAndHashPin() {
        JsonObject ayesha = row("employees", AYESHA);
        server.store.set(ayesha, "HashPin", "1234");
        server.store.set(ayesha, "HashPassword", "1");
        MainActivity a = startLoggedIn();
        click(a, R.id.bb_menu_nearby);
        see("Personal Info");
        tap("Change Password");
        answer("wrong");
        answer("Ayesha@456");
        see("The current password is not correct");
        tap("Change Password");
        answer("Ayesha@123");
        answer("Ayesha@456");
        see("Your password has been changed");
        assertEquals("Ayesha@456", s(ayesha, "Password"));
        server.store.set(ayesha, "Password", "Ayesha@123");

        tap("Change Hash Pin");
        ((EditText) dialogView(R.id.et_currentpin)).setText("1234");
        ((EditText) dialogView(R.id.et_newpin)).setText("1234");
        dialogView(R.id.btn_submit).performClick();
        assertTrue(dialogText().contains("New pin cannot be current pin"));
        ((EditText) dialogView(R.id.et_newpin)).setText("5678");
        dialogView(R.id.btn_submit).performClick();
        see("Your hash pin has been saved");
        assertEquals("5678", s(ayesha, "HashPin"));

        tap("Reset Hash Pin");
        MaterialDialog reset = dialog();
        reset.getActionButton(DialogAction.NEUTRAL).performClick();
        see("A code has been sent to ayesha.khan@garnolor.example");
        answer(reset, "4821");
        see("Your hash pin has been reset");
        assertEquals("0", s(ayesha, "HashPassword"));
        assertTrue(new String(server.last.get("ResetHashPassword").raw).contains("Password=4821")); // in the form body, not the address
    }

    /** The side-menu drawer (menu icon of the dashboard) is filled from the server and opens its items. */
    @Test
    public void drawerOpensFromTheDashboardMenuIcon() {
        openDrawer();
        tap("Knowledge Base");
        see("Using the HR app");
    }

    /** Send OTP in the drawer's Reset Hash Pin leaves the dialog open for the code. */
    @Test
    public void drawerResetHashPinStaysOpenForTheCode() {
        openDrawer();
        tap("Reset Hash Pin");
        MaterialDialog reset = dialog();
        reset.getActionButton(DialogAction.NEUTRAL).performClick();
        see("A code has been sent to ayesha.khan@garnolor.example");
        assertTrue(reset.isShowing());
    }

    /** Policies list the server's policy documents; one is downloaded and opened as a PDF. */
    @Test
    public void policiesAreListedDownloadedAndOpened() throws Exception {
        MainActivity a = startLoggedIn();
        click(a, R.id.bb_menu_nearby);
        see("Personal Info");
        tap("Policies");
        see("Travel Policy");
        assertTrue(!visibleText(a).contains("Using the HR app"));
        tap("Leave Policy");
        see("Downloaded Leave_Policy");
        File pdf = new File(a.getExternalFilesDir(null), "Leave_Policy_Annual_sick_and_casual_leave_rules.pdf");
        String text = new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1");
        assertTrue(text.startsWith("%PDF") && text.contains("Leave Policy"));
    }

    /** The settings screen shows the server's settings; Logout goes back to the login screen. */
    @Test
    public void settingsListTheServersSettingsAndLogOut() {
        MainActivity a = startLoggedIn();
        a.mNavController.pushFragment(SettingFragment.newInstance(0, "Settings"));
        see("Notifications");
        tap("Logout");
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        MainActivity b = restarted(a);
        assertTrue(b.mNavController.getCurrentFrag() instanceof ActivationLogin);
    }

    /** Deactivate in the More menu tells the server and returns to activation. */
    @Test
    public void deactivateReturnsToActivation() {
        MainActivity a = startLoggedIn();
        click(a, R.id.bb_menu_nearby);
        see("Personal Info");
        tap("Deactivate");
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        idleUntil("the device removed", () -> row("devices", "DeviceID", "9c1f0a4b7d2e6f30") == null);
        MainActivity b = restarted(a);
        assertTrue(b.mNavController.getCurrentFrag() instanceof ActivationFragment);
    }

    /** When the server has ended the session (code 10) a refresh of home deactivates the app. */
    @Test
    public void sessionExpiredOnRefreshDeactivates() throws Exception {
        MainActivity a = startLoggedIn();
        server.store.set(row("devices", "DeviceID", "9c1f0a4b7d2e6f30"), "EmployeeIndex", "");
        pullToRefresh(a);
        Intent[] restart = {null};
        idleUntil("the restart", () -> (restart[0] = restartIntent(a)) != null);
        MainActivity b = Robolectric.buildActivity(MainActivity.class, restart[0]).setup().get();
        assertTrue(b.mNavController.getCurrentFrag() instanceof ActivationFragment);
    }

    private static android.view.View dialogView(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /** Signed in, on the dashboard: the menu icon opens the side-menu drawer. */
    private static void openDrawer() {
        MainActivity a = startLoggedIn();
        a.mNavController.pushFragment(HomeFragment.newInstance(2, "My Dashboard"));
        see("Payroll");
        DrawerLayout drawer = a.findViewById(R.id.drawer_layout);
        assertTrue(!drawer.isDrawerOpen(Gravity.RIGHT));
        click(a, R.id.filter_menu);
        Canvas frame = new Canvas(Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888));
        idleUntil("the drawer", () -> { // the slide runs as frames are drawn
            a.getWindow().getDecorView().draw(frame);
            return drawer.isDrawerOpen(Gravity.RIGHT);
        });
    }
}
