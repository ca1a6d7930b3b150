package com.garnolor.decibelmobilesolution.PersonalInfo;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garnolor.decibelmobilesolution.AppTestBase;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;

import org.junit.Before;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertNotNull;

/** What the profile, performance and analytics tests do on screen: tap, wait, answer dialogs. */
@Config(qualifiers = "w360dp-h2000dp-xhdpi") // tall enough that the module menus show every row
public abstract class Steps extends AppTestBase {

    /** Each test starts on the seeded company. */
    @Before
    public void freshServer() throws Exception {
        server.stop();
        startServer();
    }

    /** Home, then a dashboard tile, then (when given) one of its menus. */
    protected static MainActivity open(String tile, String menu) {
        MainActivity home = startLoggedIn();
        reveal(home, tile);
        row(home, tile).findViewById(R.id.rl_container).performClick(); // the tile's "Open"
        idle();
        if (menu != null) {
            waitFor(home, menu);
            tap(home, menu);
        }
        return home;
    }

    /** Touches the visible text as the user would: a list row, or the nearest clickable view around it. */
    protected static void tap(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        assertNotNull("No '" + text + "' on screen: " + visibleText(a), v);
        tapView(v);
    }

    protected static void tapView(View v) {
        for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
            if (c.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) c.getParent();
                int pos = list.getPositionForView(c);
                list.performItemClick(c, pos, list.getItemIdAtPosition(pos));
                break;
            }
            if (c.hasOnClickListeners()) {
                c.performClick();
                break;
            }
        }
        idle();
    }

    protected static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView) {
            String shown = ((TextView) v).getText().toString();
            if (text.endsWith(" ") ? shown.startsWith(text) : shown.trim().equals(text)) return v;
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /** Scrolls the recycler lists until one shows the text (they lay out only what fits). */
    protected static void reveal(Activity a, String text) {
        for (int i = 0; i < 30 && find(a.getWindow().getDecorView(), text) == null; i++) scroll(a.getWindow().getDecorView(), i);
    }

    private static void scroll(View v, int position) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null && position < ((RecyclerView) v).getAdapter().getItemCount()) {
            ((RecyclerView) v).scrollToPosition(position);
            idle();
        } else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) scroll(((ViewGroup) v).getChildAt(i), position);
    }

    /** The list row (child of an AdapterView or RecyclerView) that shows the text (or starts with it, then a space), once it is on screen. */
    protected static View row(Activity a, String text) {
        idleUntil("'" + text + "' on screen", () -> find(a.getWindow().getDecorView(), text) != null || find(a.getWindow().getDecorView(), text + " ") != null);
        View v = find(a.getWindow().getDecorView(), text);
        if (v == null) v = find(a.getWindow().getDecorView(), text + " ");
        assertNotNull("No '" + text + "' on screen: " + visibleText(a), v);
        while (!(v.getParent() instanceof AdapterView || v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    protected static MaterialDialog dialog() {
        idleUntil("a dialog", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** Presses the positive button of the dialog now showing. */
    protected static void yes() {
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        idle();
    }

    /** Picks a row of the dialog's list and presses its button. */
    protected static void choose(String item) {
        Dialog d = dialog();
        View row = find(d.getWindow().getDecorView(), item);
        assertNotNull("No '" + item + "' in the dialog", row);
        tapView(row);
        if (d.isShowing()) ((MaterialDialog) d).getActionButton(DialogAction.POSITIVE).performClick();
        idle();
    }
}
