package com.garnolor.decibelmobilesolution.Home;

import android.content.Intent;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.Settings.Fragments.SettingFragment;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static hrserver.Store.s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Activation routes, OTP, active-directory link, login, password recovery, welcome. */
public class ActivationTest extends HomeTestBase {
    /** Choose the server from the list the server sends, the device is registered, login follows. */
    @Test
    public void serverListRegistersTheDevice() {
        MainActivity a = fresh();
        waitForServerList();
        click(a, R.id.otp_container);
        see("Garnolor HR");
        click(a, R.id.btn_next);
        assertNull("nothing is sent before a server is chosen", deviceRow());
        ListView list = a.findViewById(R.id.listview1);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        click(a, R.id.btn_next);
        idleUntil("the login screen", () -> a.findViewById(R.id.input_email) != null);
        assertEquals("", s(deviceRow(), "EmployeeIndex"));
        assertEquals("0", s(deviceRow(), "OtpDone"));
    }

    /** The server list route after the screen is turned on the activation screen: it leads on to the login screen, shown alone. */
    @Test
    public void aTurnedActivationScreenLeadsOnToLogin() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, device = "5d0e7a21c4b8turn");
        ActivityController<MainActivity> turned = Robolectric.buildActivity(MainActivity.class).setup();
        runSplash(turned.get());
        waitForServerList();
        turned.recreate();
        idle();
        MainActivity a = turned.get();
        activateByServerList(a);
        assertNull("an activation screen stays on the login screen", a.findViewById(R.id.otp_container));
    }

    /** The portal code route: a typed wrong code is refused, the scanned code activates; login then skips the OTP. */
    @Test
    public void portalCodeActivatesAndLoginSkipsTheOtp() {
        MainActivity a = fresh();
        portalCode(a, "DCBL01XXXX");
        see("Invalid activation code DCBL01XXXX");
        assertNull(deviceRow());
        System.setProperty("decibel.scanner.code", "DCBL01GARN"); // the QR code before the camera
        try {
            click(a, R.id.btn_scanqr);
        } finally {
            System.clearProperty("decibel.scanner.code");
        }
        idleUntil("the login screen", () -> a.findViewById(R.id.input_email) != null);
        assertEquals("1", s(deviceRow(), "OtpDone"));
        login(a, "1001", "Ayesha@123");
        idleUntil("the welcome screen", () -> a.findViewById(R.id.btn_container) != null);
        assertEquals("1001", s(deviceRow(), "EmployeeIndex"));
    }

    /** OTP: the server sends it after login; a wrong code is refused, the right one leads to the welcome screen. */
    @Test
    public void otpIsVerifiedByTheServer() {
        MainActivity a = fresh();
        activateByServerList(a);
        login(a, "ayesha.khan@garnolor.example", "Ayesha@123");
        idleUntil("the OTP sent", () -> a.findViewById(R.id.btn_ResendOtp) != null && "4821".equals(s(deviceRow(), "Otp")));
        type(a, R.id.text_para_2_textbox, "1111");
        click(a, R.id.btn_next);
        for (int i = 0; i < 10; i++) idle();
        assertTrue("a wrong code keeps the OTP screen", a.findViewById(R.id.btn_ResendOtp) != null);
        assertEquals("0", s(deviceRow(), "OtpDone"));
        type(a, R.id.text_para_2_textbox, "4821");
        click(a, R.id.btn_next);
        idleUntil("the welcome screen", () -> a.findViewById(R.id.btn_container) != null);
        assertEquals("1", s(deviceRow(), "OtpDone"));
    }

    /** The directory link opens in the browser; the code its page shows activates straight to welcome. */
    @Test
    public void activeDirectoryLinkGivesACodeThatActivates() throws Exception {
        MainActivity a = fresh();
        waitForServerList();
        click(a, R.id.ad_container);
        ((EditText) dialog().getCustomView().findViewById(R.id.input1)).setText("sara.malik@garnolor.example");
        dialog().getCustomView().findViewById(R.id.proceed).performClick();
        String link = browserLink(a);
        assertTrue(link, link.endsWith("/ADSignIn?EmployeeIndex=1003"));
        String page;
        try (InputStream in = new URL(link).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher code = Pattern.compile("code: <b>(\\w+)</b>").matcher(page);
        assertTrue(page, code.find());
        portalCode(a, code.group(1));
        idleUntil("the welcome screen", () -> a.findViewById(R.id.btn_container) != null);
        assertEquals(1003, DataSupport.findFirst(ProfileDT.class).getIndex());
        assertEquals("1003", s(deviceRow(), "EmployeeIndex"));
    }

    /** The directory link from the login screen: "Login ad" asks for the email, then opens the directory link in the browser. */
    @Test
    public void loginScreenDirectoryLinkOpensTheBrowser() {
        MainActivity a = fresh();
        activateByServerList(a);
        click(a, R.id.tv_login_ad);
        dialog().getCustomView().findViewById(R.id.proceed).performClick();
        see("Mandatory");
        click(a, R.id.tv_login_ad);
        ((EditText) dialog().getCustomView().findViewById(R.id.input1)).setText("sara.malik@garnolor.example");
        dialog().getCustomView().findViewById(R.id.proceed).performClick();
        String link = browserLink(a);
        assertTrue(link, link.endsWith("/ADSignIn?EmployeeIndex=1003"));
    }

    /** The address the app opened in the browser, through the chooser. */
    private static String browserLink(MainActivity a) {
        Intent[] chooser = {null};
        idleUntil("the browser", () -> {
            for (Intent i; chooser[0] == null && (i = shadowOf(a).getNextStartedActivity()) != null; )
                if (Intent.ACTION_CHOOSER.equals(i.getAction())) chooser[0] = i;
            return chooser[0] != null;
        });
        return ((Intent) chooser[0].getParcelableExtra(Intent.EXTRA_INTENT)).getDataString();
    }

    /** The login checks (empty fields, wrong password) and password recovery. */
    @Test
    public void loginRulesAndPasswordRecovery() {
        MainActivity a = fresh();
        activateByServerList(a);
        login(a, "", "");
        see("Mandatory");
        login(a, "sara.malik@garnolor.example", "wrong");
        see("Not a valid user");
        click(a, R.id.tv_forgetPassword);
        ((EditText) dialog().getCustomView().findViewById(R.id.input1)).setText("nobody@garnolor.example");
        dialog().getCustomView().findViewById(R.id.proceed).performClick();
        see("No employee is registered with email nobody@garnolor.example");
        click(a, R.id.tv_forgetPassword);
        ((EditText) dialog().getCustomView().findViewById(R.id.input1)).setText("sara.malik@garnolor.example");
        dialog().getCustomView().findViewById(R.id.proceed).performClick();
        see("A temporary password has been sent to sara.malik@garnolor.example");
        assertEquals("Reset@1003", s(row("employees", "EmployeeIndex", "1003"), "Password"));
    }

    /** After a recovery the welcome screen asks for a new password; the server keeps it; the profile is loaded. */
    @Test
    public void welcomeChangesTheRecoveredPasswordAndLoadsTheProfile() {
        server.store.set(row("employees", "EmployeeIndex", "1003"), "Password", "Reset@1003");
        MainActivity a = fresh();
        portalCode(a, "DCBL01GARN");
        idleUntil("the login screen", () -> a.findViewById(R.id.input_email) != null);
        click(a, R.id.tv_forgetPassword);
        ((EditText) dialog().getCustomView().findViewById(R.id.input1)).setText("sara.malik@garnolor.example");
        dialog().getCustomView().findViewById(R.id.proceed).performClick();
        see("A temporary password has been sent");
        login(a, "sara.malik@garnolor.example", "Reset@1003");
        idleUntil("the new password dialog", () -> dialogText().contains("New Password ?"));
        ((EditText) dialog().getCustomView().findViewById(R.id.input1)).setText("Sara@456");
        ((EditText) dialog().getCustomView().findViewById(R.id.input2)).setText("Sara@465");
        dialog().getCustomView().findViewById(R.id.proceed).performClick();
        see("Password are incorrect");
        ((EditText) dialog().getCustomView().findViewById(R.id.input2)).setText("Sara@456");
        dialog().getCustomView().findViewById(R.id.proceed).performClick();
        see("Your password has been changed");
        assertEquals("Sara@456", s(row("employees", "EmployeeIndex", "1003"), "Password"));
        assertTrue(new String(server.last.get("ChangePassword").raw).contains("NewPassword=Sara%40456")); // in the form body, not the address
        idleUntil("the profile", () -> DataSupport.findFirst(ProfileDT.class) != null && DataSupport.findFirst(ProfileDT.class).getImage() != null);
        assertTrue(DataSupport.findFirst(ProfileDT.class).getImage().endsWith("/Images/1003.png"));

        // a later login (after a logout) goes to the welcome screen without asking again
        click(a, R.id.btn_container);
        MainActivity b = restarted(a);
        b.mNavController.pushFragment(SettingFragment.newInstance(0, "Settings"));
        tap("Logout");
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        MainActivity c = restarted(b);
        login(c, "sara.malik@garnolor.example", "Sara@456");
        idleUntil("the OTP sent", () -> c.findViewById(R.id.btn_ResendOtp) != null && !s(deviceRow(), "Otp").isEmpty());
        type(c, R.id.text_para_2_textbox, s(deviceRow(), "Otp"));
        click(c, R.id.btn_next);
        idleUntil("the welcome screen", () -> c.findViewById(R.id.btn_container) != null);
        assertFalse(dialogText().contains("New Password ?"));
    }

    private static void portalCode(MainActivity a, String code) {
        if (a.findViewById(R.id.text_para_2_textbox) == null) {
            click(a, R.id.portal_container);
            click(a, R.id.next_btn);
        }
        type(a, R.id.text_para_2_textbox, code);
        click(a, R.id.next_btn);
    }
}
