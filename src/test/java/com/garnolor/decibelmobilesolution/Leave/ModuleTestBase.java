package com.garnolor.decibelmobilesolution.Leave;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.garnolor.decibelmobilesolution.AppTestBase;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Before;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;

import hrserver.HrServer;
import hrserver.Store;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the leave, expense and pay tests do on screen: tap what shows a text (a dashboard tile, a
 * menu row, a list row, a button), choose in the app's list dialogs, pick dates in its date
 * pickers, wait for texts, and read the stand-in server's tables.
 */
public abstract class ModuleTestBase extends AppTestBase {

    /** The tables these tests change; each test starts from their seeded rows. */
    static final String[] TABLES = {"leaves", "claims", "claimHistory", "taxEntries", "attachments", "todo", "todoDone", "notificationHistory"};

    @Before
    public void seededTables() throws Exception {
        Store seed = Store.load(Paths.get(HrServer.DEFAULT_DATA));
        for (String t : TABLES) {
            for (JsonObject row : server.store.all(t)) server.store.remove(t, row);
            for (JsonObject row : seed.all(t)) server.store.add(t, row);
        }
    }

    /** Logs in, then opens the module tile and its inner menu row, as a user does from home. */
    protected static MainActivity open(String module, String menu) {
        MainActivity a = startLoggedIn();
        tap(a, module);
        waitFor(a, menu);
        tap(a, menu);
        return a;
    }

    /** Taps the visible view whose text is (or, for hint-styled fields, ends with) the given text. */
    protected static void tap(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        if (v == null && revealed(a, text)) v = find(a.getWindow().getDecorView(), text);
        if (v == null) fail("Nothing shows \"" + text + "\"; the screen shows: " + visibleText(a));
        for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
            if (c.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) c.getParent();
                int pos = list.getPositionForView(c);
                if (list.performItemClick(c, pos, list.getItemIdAtPosition(pos))) break;
                View button = clickable(c); // a row whose own button opens it (the dashboard's "Open")
                if (button != null) {
                    button.performClick();
                    break;
                }
            }
            if (c.hasOnClickListeners()) {
                c.performClick();
                break;
            }
        }
        idle();
    }

    protected static View clickable(View v) {
        if (v.getVisibility() == View.VISIBLE && v.hasOnClickListeners()) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = clickable(((ViewGroup) v).getChildAt(i));
            if (f != null) return f;
        }
        return null;
    }

    protected static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView) {
            String shown = ((TextView) v).getText().toString();
            if (shown.equals(text) || shown.endsWith("\n" + text)) return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Waits until the screen shows the text; snackbars queue (2.75 s each), so fake time runs faster. */
    protected static void waitFor(Activity a, String text) {
        idleUntil("\"" + text + "\"", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return visibleText(a).contains(text) || revealed(a, text);
        });
    }

    /** Scrolls the lists on screen, as the user does, until the screen shows the text. */
    protected static boolean revealed(Activity a, String text) {
        for (AbsListView list : lists(a.getWindow().getDecorView(), new ArrayList<>())) {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                list.setSelection(i);
                idle();
                if (visibleText(a).contains(text)) return true;
            }
        }
        return false;
    }
}
