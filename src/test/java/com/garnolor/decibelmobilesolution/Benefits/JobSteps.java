package com.garnolor.decibelmobilesolution.Benefits;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garnolor.decibelmobilesolution.AppTestBase;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Before;
import org.litepal.crud.DataSupport;

import static org.junit.Assert.fail;

/** What a user does on the module screens: tap a tile or list row by its text, choose in a dialog, pick a date. */
public abstract class JobSteps extends AppTestBase {

    /** Each test starts from the seeded company: a fresh server for every test. */
    @Before
    public void freshServer() throws Exception {
        server.stop();
        startServer();
    }

    /** Taps the row of a list that shows the text further down than the screen reaches; false if there is none. */
    private static boolean row(View v, String text) {
        if (v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() != null) {
            AdapterView<?> list = (AdapterView<?>) v;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                View r = list.getAdapter().getView(i, null, (ViewGroup) v);
                if (find(r, text) != null) {
                    list.performItemClick(r, i, list.getItemIdAtPosition(i));
                    idle();
                    return true;
                }
            }
        }
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (row(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Taps the row or tile showing the text: the list's item click, else the nearest clickable view. */
    protected static void tap(Activity a, String text) {
        boolean[] inList = {false};
        idleUntil(text, () -> find(a.getWindow().getDecorView(), text) != null || (inList[0] = row(a.getWindow().getDecorView(), text)));
        if (inList[0]) return;
        View v = find(a.getWindow().getDecorView(), text);
        for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
            if (c.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) c.getParent();
                int pos = list.getPositionForView(c);
                if (list.performItemClick(c, pos, list.getItemIdAtPosition(pos))) {
                    idle();
                    return;
                }
            }
            if (c.hasOnClickListeners()) {
                c.performClick();
                idle();
                return;
            }
        }
        fail("Nothing to tap on " + text);
    }

    /** Opens a dashboard module (the "Open" of its tile) and one of its inner menus. */
    protected static MainActivity openMenu(String module, String menu) {
        MainActivity a = startLoggedIn();
        tile(a, module);
        tap(a, menu);
        return a;
    }

    /** Accepts the date picker opened under this tag (it opens on today). */
    protected static void pickToday(Fragment host, String tag) {
        idleUntil("the date picker", () -> host.getParentFragmentManager().findFragmentByTag(tag) != null);
        DatePickerDialog d = (DatePickerDialog) host.getParentFragmentManager().findFragmentByTag(tag);
        d.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        idle();
    }

    /** The texts of all rows of a list, shown or scrolled out of view, one row a line. */
    protected static String listed(Activity a, int id) {
        AdapterView<?> list = a.findViewById(id);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            View r = list.getAdapter().getView(i, null, list);
            r.measure(0, 0);
            sb.append(texts(r)).append('\n');
        }
        return sb.toString();
    }

    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + " ";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    /** Waits until the app has stored rows of this kind from the server (the lists its dialogs offer). */
    protected static void loaded(Class<?> kind) {
        idleUntil(kind.getSimpleName(), () -> DataSupport.count(kind) > 0);
    }

    /** Goes back one screen. */
    protected static void back(MainActivity a) {
        a.mNavController.popFragment();
        idle();
    }
}
