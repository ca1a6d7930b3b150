package com.garnolor.decibelmobilesolution;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import hrserver.HrServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part for the tests: the stand-in HR server on a free port of this machine (the app's
 * server setting, the system property decibel.server.url, points at it), then the app started as
 * Android starts it (Application, then the launcher activity), and ways to wait, read and touch
 * what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestBase {
    protected static HrServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = HrServer.start(0);
        System.setProperty("decibel.server.url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    protected static MainActivity startApp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * A fresh install taken through the app's own onboarding against the stand-in server: the
     * server-list route of ActivationFragment, login as employee 1001, the OTP, the welcome
     * screen's restart, ending on the home dashboard (NewHomeFragment) with the server's modules.
     */
    protected static MainActivity startLoggedIn() {
        // A device has an ANDROID_ID (the app's device id); the emulated one has none until set.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9c1f0a4b7d2e6f30");
        MainActivity a = startApp();
        click(a, R.id.otp_container);
        idleUntil("the server list", () -> listed(a) > 0);
        ListView list = a.findViewById(R.id.listview1);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        click(a, R.id.btn_next);
        idleUntil("the login screen", () -> a.findViewById(R.id.input_email) != null);
        type(a, R.id.input_email, "ayesha.khan@garnolor.example");
        type(a, R.id.input_password, "Ayesha@123");
        click(a, R.id.login_btn_container);
        idleUntil("the OTP screen", () -> a.findViewById(R.id.btn_ResendOtp) != null);
        type(a, R.id.text_para_2_textbox, "4821");
        click(a, R.id.btn_next);
        idleUntil("the welcome screen", () -> a.findViewById(R.id.btn_container) != null);
        click(a, R.id.btn_container);
        Intent restart = shadowOf(a).getNextStartedActivity();
        MainActivity home = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        idleUntil("the home dashboard", () -> visibleText(home).contains("Attendance"));
        return home;
    }

    private static int listed(Activity a) {
        ListView list = a.findViewById(R.id.listview1);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    /** Runs what the main thread has to do now, and lets a little (fake) time pass. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Lets the main thread and the network work until the condition holds (10 s at most). */
    protected static void idleUntil(String what, BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; ) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("Timed out waiting for " + what + "; the screen shows: " + visibleText(MainActivity.activity));
    }

    /** The texts of the visible text views of the activity's window, one per line. */
    protected static String visibleText(Activity activity) {
        StringBuilder sb = new StringBuilder();
        if (activity != null) {
            collect(activity.getWindow().getDecorView(), sb);
        }
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            fail("No view " + activity.getResources().getResourceEntryName(id) + " on screen");
        }
        view.performClick();
        idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
