package com.garnolor.decibelmobilesolution;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ServerDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.SplashActivity;
import com.google.android.material.snackbar.ShadowSnackbarManager;
import com.nguyenhoanglam.imagepicker.model.Image;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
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
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowSnackbarManager.class,
        instrumentedPackages = "com.google.android.material.snackbar")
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

    /**
     * On a device every app start is a new process. Robolectric keeps the loaded classes between
     * the tests of a class, so the process-wide singletons that outlive a test are made anew: the
     * event bus (screens of an earlier test stay registered on it) and the material library's
     * snackbar queue (a snackbar left showing holds back every later one).
     */
    @Before
    public void freshProcess() throws Exception {
        Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Class<?> snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager");
        Method instance = snackbars.getDeclaredMethod("getInstance");
        instance.setAccessible(true);
        for (String name : new String[]{"currentSnackbar", "nextSnackbar"}) {
            Field f = snackbars.getDeclaredField(name);
            f.setAccessible(true);
            f.set(instance.invoke(null), null);
        }
    }

    protected static MainActivity startApp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        runSplash(activity);
        idle();
        return activity;
    }

    /**
     * MainActivity asks for SplashActivity (the label refresh) as it is created; Robolectric only
     * records such a request, so it is run here as Android would run it.
     */
    protected static void runSplash(MainActivity activity) {
        Intent next = shadowOf(activity).peekNextStartedActivity();
        if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(SplashActivity.class.getName())) {
            Robolectric.buildActivity(SplashActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        }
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
        idleUntil("the server list", () -> DataSupport.count(ServerDT.class) > 0);
        click(a, R.id.otp_container);
        idleUntil("the servers listed", () -> listed(a) > 0);
        ListView list = a.findViewById(R.id.listview1);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        click(a, R.id.btn_next);
        idleUntil("the login screen", () -> a.findViewById(R.id.input_email) != null);
        type(a, R.id.input_email, "ayesha.khan@garnolor.example");
        type(a, R.id.input_password, "Ayesha@123");
        click(a, R.id.login_btn_container);
        idleUntil("the OTP screen and the OTP sent", () -> a.findViewById(R.id.btn_ResendOtp) != null
                && !hrserver.Store.s(server.store.first("devices", "DeviceID", "9c1f0a4b7d2e6f30"), "Otp").isEmpty());
        type(a, R.id.text_para_2_textbox, "4821");
        click(a, R.id.btn_next);
        idleUntil("the welcome screen", () -> a.findViewById(R.id.btn_container) != null);
        click(a, R.id.btn_container);
        Intent restart;
        do restart = shadowOf(a).getNextStartedActivity(); // the restart, past what else was started
        while (restart.getComponent() == null || !restart.getComponent().getClassName().equals(MainActivity.class.getName()));
        MainActivity home = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        runSplash(home);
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

    /** Lets the main thread and the network work until the condition holds (45 s at most: a loaded machine is slow). */
    protected static void idleUntil(String what, BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 45_000; System.currentTimeMillis() < end; ) {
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

    /** Taps the view that opens the image picker and returns a picture with this file name from it. */
    protected static void attach(Activity activity, int id, String name) throws Exception {
        activity.findViewById(id).performClick();
        idle();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<Image> images = new ArrayList<>();
        images.add(new Image(1, name, file.getPath()));
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ImagePickerImages", images));
        idle();
    }
}
