package com.garnolor.decibelmobilesolution;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ServerDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.SplashActivity;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.ShadowSnackbarManager;
import com.google.gson.JsonObject;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import hrserver.HrServer;

import static org.junit.Assert.assertTrue;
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
        System.setProperty("decibel.directions.url", server.baseUrl() + "maps/api/directions/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * On a device every app start is a new process. Robolectric keeps the loaded classes between
     * the tests of a class, so the process-wide singletons that outlive a test are made anew: the
     * event bus (screens of an earlier test stay registered on it) and the material library's
     * snackbar queue (a snackbar left showing holds back every later one) and the list of the
     * snackbars shown (its resetter is not run between tests).
     */
    @Before
    public void freshProcess() throws Exception {
        Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        for (String name : SNACKBARS) snackbarField(name).set(snackbarManager(), null);
        ShadowSnackbarManager.reset();
    }

    /** The snackbar queue's records: the snackbar showing and the one next. */
    protected static final String[] SNACKBARS = {"currentSnackbar", "nextSnackbar"};

    protected static Object snackbarManager() throws Exception {
        Method instance = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredMethod("getInstance");
        instance.setAccessible(true);
        return instance.invoke(null);
    }

    protected static Field snackbarField(String name) throws Exception {
        Field f = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField(name);
        f.setAccessible(true);
        return f;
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
        return startLoggedIn("ayesha.khan@garnolor.example", "Ayesha@123", "4821");
    }

    /** The same as another employee (email, password and the OTP the server sends). */
    protected static MainActivity startLoggedIn(String email, String password, String otp) {
        // A device has an ANDROID_ID (the app's device id); the emulated one has none until set.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9c1f0a4b7d2e6f30");
        MainActivity a = startApp();
        waitForServerList();
        click(a, R.id.otp_container);
        idleUntil("the servers listed", () -> listed(a) > 0);
        ListView list = a.findViewById(R.id.listview1);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        click(a, R.id.btn_next);
        idleUntil("the login screen", () -> a.findViewById(R.id.input_email) != null);
        type(a, R.id.input_email, email);
        type(a, R.id.input_password, password);
        click(a, R.id.login_btn_container);
        idleUntil("the OTP screen and the OTP sent", () -> a.findViewById(R.id.btn_ResendOtp) != null
                && !hrserver.Store.s(server.store.first("devices", "DeviceID", "9c1f0a4b7d2e6f30"), "Otp").isEmpty());
        type(a, R.id.text_para_2_textbox, otp);
        click(a, R.id.btn_next);
        idleUntil("the welcome screen", () -> a.findViewById(R.id.btn_container) != null);
        click(a, R.id.btn_container);
        Intent restart = restartIntent(a);
        if (restart == null) fail("The app did not restart");
        MainActivity home = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        runSplash(home);
        idleUntil("the home dashboard", () -> visibleText(home).contains("Attendance"));
        return home;
    }

    /**
     * What androidx.startup's WorkManagerInitializer does as the app starts on a device; this host does not run it.
     * There the app's main process is named after its package (the host's ApplicationInfo leaves it out): only in
     * that process does WorkManager run work itself.
     */
    protected static void initWorkManager() {
        RuntimeEnvironment.getApplication().getApplicationInfo().processName = RuntimeEnvironment.getApplication().getPackageName();
        try {
            WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
        } catch (IllegalStateException alreadyDone) {
        }
    }

    /** ActivationFragment fetches the server list as it opens; the routes read what it stored. */
    protected static void waitForServerList() {
        idleUntil("the server list", () -> DataSupport.count(ServerDT.class) > 0);
    }

    /** The app's restart (MainActivity started afresh) among what the activity started, null if none yet. */
    protected static Intent restartIntent(MainActivity a) {
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; )
            if (i.getComponent() != null && i.getComponent().getClassName().equals(MainActivity.class.getName())) return i;
        return null;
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

    /** Waits until the screen shows the text. */
    protected static void waitFor(Activity a, String text) {
        idleUntil("'" + text + "'", () -> visibleText(a).contains(text));
    }

    /**
     * Waits until the screen shows the message, or a snackbar of this test has shown it: one idle can
     * pass seconds of fake time, so a message may come and go (2.75 s) before a look at the screen.
     */
    protected static void waitForMessage(Activity a, String text) {
        idleUntil("'" + text + "'", () -> visibleText(a).contains(text) || shownSnackbars().contains(text));
    }

    /** The texts of every snackbar shown so far, also those that a later one has already replaced. */
    protected static String shownSnackbars() {
        StringBuilder sb = new StringBuilder();
        try {
            for (Object callback : ShadowSnackbarManager.shown()) sb.append(snackbarText(callback));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    protected static String snackbarText(Object callback) throws Exception {
        Field bar = callback.getClass().getDeclaredField("this$0");
        bar.setAccessible(true);
        StringBuilder sb = new StringBuilder();
        for (TextView t : textViews(((BaseTransientBottomBar<?>) bar.get(callback)).getView())) sb.append(t.getText()).append('\n');
        return sb.toString();
    }

    protected static List<TextView> textViews(View v) {
        List<TextView> out = new ArrayList<>();
        if (v instanceof TextView) out.add((TextView) v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(textViews(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /** The visible view showing exactly this text (blanks around it aside), or null. */
    protected static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().equals(text)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /** The first view with a click listener in or under v (a list row's own button). */
    protected static View clickable(View v) {
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = clickable(((ViewGroup) v).getChildAt(i));
                if (c != null) return c;
            }
        return null;
    }

    /** The visible lists under v. */
    protected static List<AbsListView> lists(View v, List<AbsListView> out) {
        if (v instanceof AbsListView && v.getVisibility() == View.VISIBLE) out.add((AbsListView) v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /** The app's list or input dialog now showing, or null. */
    protected static MaterialDialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof MaterialDialog && d.isShowing() ? (MaterialDialog) d : null;
    }

    /**
     * Taps the view until its list dialog offers the item (the list may still be loading), then
     * chooses the item and presses the positive button.
     */
    protected static void pick(Activity a, int id, String item) {
        idleUntil(item + " in the dialog", () -> {
            if (dialog() != null) dialog().dismiss();
            a.findViewById(id).performClick();
            idle();
            return dialog() != null && dialog().getItems() != null && dialog().getItems().toString().contains(item);
        });
        MaterialDialog m = dialog();
        List<CharSequence> items = m.getItems();
        int i = 0;
        while (i < items.size() && !items.get(i).toString().equals(item)) i++;
        assertTrue(item + " not among " + items, i < items.size());
        m.setSelectedIndex(i);
        m.getActionButton(DialogAction.POSITIVE).performClick();
        idle();
    }

    /** Chooses the item in the open list dialog (once it offers it) and presses its positive button. */
    protected static void choose(String item) {
        idleUntil("a dialog with " + item, () -> dialog() != null && dialog().getItems() != null && dialog().getItems().toString().contains(item));
        MaterialDialog d = dialog();
        for (int i = 0; i < d.getItems().size(); i++)
            if (d.getItems().get(i).toString().equals(item)) d.setSelectedIndex(i);
        d.getActionButton(DialogAction.POSITIVE).performClick();
        idle();
    }

    /** Taps a home dashboard module tile (its clickable part sits beside the module's name). */
    protected static void tile(Activity a, String module) {
        tile(a, module, R.id.rl_container);
    }

    /** Taps the clickable part (id) of the home item showing the text. */
    protected static void tile(Activity a, String text, int id) {
        idleUntil(text, () -> find(a.getWindow().getDecorView(), text) != null);
        ((View) find(a.getWindow().getDecorView(), text).getParent()).findViewById(id).performClick();
        idle();
    }

    /** Picks the date in the date picker the app showed under this tag. */
    protected static void pickDate(MainActivity a, String tag, LocalDate date) {
        idle();
        Fragment f = a.getSupportFragmentManager().findFragmentByTag(tag);
        assertTrue("no date picker " + tag, f instanceof DatePickerDialog);
        DatePickerDialog d = (DatePickerDialog) f;
        d.onDayOfMonthSelected(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        d.notifyOnDateListener();
        d.dismiss();
        idle();
    }

    /** Rows of a server table whose fields have these values. */
    protected static List<JsonObject> rows(String table, String... fieldValues) {
        return server.store.where(table, fieldValues);
    }

    /** Taps the view that opens the image picker and returns pictures with these file names from it. */
    protected static void attach(Activity activity, int id, String... names) throws Exception {
        activity.findViewById(id).performClick();
        idle();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        ArrayList<Image> images = new ArrayList<>();
        for (String name : names) {
            File file = new File(activity.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(40 + images.size(), 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            images.add(new Image(images.size() + 1, name, file.getPath()));
        }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ImagePickerImages", images));
        idle();
    }

    /** The text (ISO-8859-1, byte for byte) of a file the app downloaded into its external files folder, once it is there. */
    protected static String downloaded(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        idleUntil(name, f::exists);
        return new String(java.nio.file.Files.readAllBytes(f.toPath()), java.nio.charset.StandardCharsets.ISO_8859_1);
    }
}
