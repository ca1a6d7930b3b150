package com.garnolor.decibelmobilesolution.Home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garnolor.decibelmobilesolution.AppTestBase;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** What the activation, home and side-menu tests share: the device, the screen, the dialogs and the server's rows. */
public abstract class HomeTestBase extends AppTestBase {
    /** The texts of the snackbars the app has put up, showing or queued to show next. */
    static String snackbars() {
        StringBuilder sb = new StringBuilder();
        try {
            for (String name : SNACKBARS) {
                Object record = snackbarField(name).get(snackbarManager());
                if (record == null) continue;
                java.lang.reflect.Field cb = record.getClass().getDeclaredField("callback");
                cb.setAccessible(true);
                Object callback = ((java.lang.ref.WeakReference<?>) cb.get(record)).get();
                if (callback != null) sb.append(snackbarText(callback));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    private static int installs;
    /** The device id of the latest fresh install (each install its own device, so the server has no row of it yet). */
    static String device;

    static MainActivity fresh() {
        device = "5d0e7a21c4b8" + (1000 + installs++);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, device);
        return startApp();
    }

    static JsonObject deviceRow() {
        return row("devices", "DeviceID", device);
    }

    /** Server-list route of ActivationFragment up to the login screen. */
    static void activateByServerList(MainActivity a) {
        waitForServerList();
        click(a, R.id.otp_container);
        see("Garnolor HR");
        ListView list = a.findViewById(R.id.listview1);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        click(a, R.id.btn_next);
        idleUntil("the login screen", () -> a.findViewById(R.id.input_email) != null);
    }

    static void login(MainActivity a, String who, String password) {
        type(a, R.id.input_email, who);
        type(a, R.id.input_password, password);
        click(a, R.id.login_btn_container);
    }

    static MainActivity now() {
        return (MainActivity) MainActivity.activity;
    }

    /** Waits until the current activity or the latest dialog shows the text. */
    static void see(String text) {
        // Snackbars queue behind one another (2.75 s each), so fake time runs faster here.
        idleUntil("\"" + text + "\"", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            return (visibleText(now()) + dialogText() + snackbars()).contains(text);
        });
    }

    static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) return "";
        StringBuilder sb = new StringBuilder();
        for (TextView t : textViews(d.getWindow().getDecorView())) sb.append(t.getText()).append('\n');
        return sb.toString();
    }

    /** Touches the on-screen text as a user would: its own or an enclosing click target, else its list row. */
    static void tap(String text) {
        View v = find(now().getWindow().getDecorView(), text);
        Dialog d = ShadowDialog.getLatestDialog();
        if (v == null && d != null && d.isShowing()) v = find(d.getWindow().getDecorView(), text);
        for (android.widget.AbsListView list : lists(now().getWindow().getDecorView()))
            for (int i = 0; v == null && i < list.getCount(); i++) { // rows below the fold: scroll to them
                list.setSelection(i);
                idle();
                v = find(now().getWindow().getDecorView(), text);
            }
        if (v == null) fail("No \"" + text + "\" on screen: " + visibleText(now()));
        for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
            if (c.hasOnClickListeners()) {
                c.performClick();
                break;
            }
            if (c.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) c.getParent();
                View target = clickable(c);
                if (target != null) target.performClick();
                else list.performItemClick(c, list.getPositionForView(c), list.getItemIdAtPosition(list.getPositionForView(c)));
                break;
            }
        }
        idle();
    }

    protected static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    private static java.util.List<android.widget.AbsListView> lists(View v) {
        java.util.List<android.widget.AbsListView> out = new java.util.ArrayList<>();
        if (v instanceof android.widget.AbsListView && v.getVisibility() == View.VISIBLE) out.add((android.widget.AbsListView) v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(lists(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    protected static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** Types into the latest input dialog and presses its positive button. */
    static void answer(String input) {
        answer(dialog(), input);
    }

    static void answer(MaterialDialog d, String input) {
        d.getInputEditText().setText(input);
        d.getActionButton(DialogAction.POSITIVE).performClick();
        idle();
    }

    /** The activity the app started when it restarted itself. */
    static MainActivity restarted(MainActivity a) {
        Intent next = restartIntent(a);
        if (next == null) fail("The app did not restart");
        MainActivity b = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        return b;
    }

    /** Pulls the home screen down, as a user refreshes it. */
    static void pullToRefresh(MainActivity a) throws Exception {
        SwipeRefreshLayout swipe = a.findViewById(R.id.swiperefresh);
        java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(swipe)).onRefresh();
        idle();
    }

    static JsonObject row(String table, String... fieldValues) {
        return server.store.first(table, fieldValues);
    }
}
