package com.garnolor.decibelmobilesolution.Attendance;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garnolor.decibelmobilesolution.AppTestBase;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.InnerMenuDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import static hrserver.Store.s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps shared by the attendance, fence and tracking tests: the device's place, taps, lists and dialogs. */
public abstract class AttendanceSteps extends AppTestBase {
    static final double[] OFFICE = {31.5205, 74.3588}, KARACHI = {24.8608, 67.0012}, ELSEWHERE = {33.6844, 73.0479};

    @Before
    public void freshDay() throws Exception {
        for (String t : new String[]{"attendance", "corrections", "defaultFences"})
            for (JsonObject row : server.store.all(t)) server.store.remove(t, row);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(locations()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_LOCATION_GPS, true);
    }

    static LocationManager locations() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /** The device is at this place: its last fix, then a new fix reported to the listeners. */
    static void at(double[] p) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(p[0]);
        l.setLongitude(p[1]);
        l.setAccuracy(5);
        l.setTime(System.currentTimeMillis());
        shadowOf(locations()).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
        shadowOf(locations()).simulateLocation(l);
        idle();
    }

    /** Touches the visible text as the user would: a list row, or the nearest clickable view around it. */
    static void tap(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        assertNotNull("No '" + text + "' on screen: " + visibleText(a), v);
        tapView(v);
    }

    static void tapView(View v) {
        for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
            if (c.hasOnClickListeners()) {
                c.performClick();
                break;
            }
            if (c.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) c.getParent();
                int pos = list.getPositionForView(c);
                list.performItemClick(c, pos, list.getItemIdAtPosition(pos));
                break;
            }
        }
        idle();
    }

    /** The texts of every row of a list, as its adapter draws them. */
    static String rows(Activity a, int id) {
        AdapterView<?> list = a.findViewById(id);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getCount(); i++)
            texts(list.getAdapter().getView(i, null, list), sb);
        return sb.toString();
    }

    static void texts(View v, StringBuilder sb) {
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
    }

    /** Touches the row of any list on screen that draws this text. */
    static void pick(Activity a, String text) {
        idleUntil("a row with " + text, () -> row(a.getWindow().getDecorView(), text));
        idle();
    }

    static boolean row(View v, String text) {
        if (v instanceof AdapterView && v.isShown() && ((AdapterView<?>) v).getAdapter() != null) {
            AdapterView<?> list = (AdapterView<?>) v;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                StringBuilder sb = new StringBuilder();
                texts(list.getAdapter().getView(i, null, list), sb);
                if (sb.toString().contains(text)) return list.performItemClick(null, i, list.getItemIdAtPosition(i)) || true;
            }
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (row(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** Presses the report's PDF button and reads the PDF the app writes (AT_EmpTimeSheet.pdf). */
    static String reportPdf(MainActivity a, int button) throws Exception {
        java.io.File f = new java.io.File(a.getExternalFilesDir(null), "AT_EmpTimeSheet.pdf");
        f.delete();
        click(a, button);
        idleUntil("the report PDF", f::exists);
        return new String(java.nio.file.Files.readAllBytes(f.toPath()), "ISO-8859-1");
    }

    /** Home, then the Attendance tile, then one of its menus. */
    static MainActivity open(String menu) {
        MainActivity home = startLoggedIn();
        tile(home, "Attendance");
        menu(home, menu);
        return home;
    }

    /** Home, then the add-on or module tile with this name (its clickable part nearest to the name). */
    static MainActivity tile(String name) {
        MainActivity home = startLoggedIn();
        idleUntil(name, () -> find(home.getWindow().getDecorView(), name) != null);
        for (View c = find(home.getWindow().getDecorView(), name); c != null; c = (View) c.getParent()) {
            View button = clickable(c);
            if (button != null) {
                button.performClick();
                break;
            }
        }
        idle();
        return home;
    }

    /** Touches a row of the module's menu list (rows below the fold included). */
    static void menu(MainActivity a, String name) {
        idleUntil(name, () -> a.findViewById(R.id.listview) != null && ((AdapterView<?>) a.findViewById(R.id.listview)).getAdapter() != null
                && ((AdapterView<?>) a.findViewById(R.id.listview)).getAdapter().getItem(0) instanceof InnerMenuDT);
        AdapterView<?> list = a.findViewById(R.id.listview);
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (((InnerMenuDT) list.getAdapter().getItem(i)).getMenuName().equals(name)) list.performItemClick(null, i, i);
        idle();
    }

    static JsonObject today() {
        return server.store.first("attendance", "EmployeeIndex", "1001", "AtDate", LocalDate.now().toString());
    }

    /** Punch screen with the device at p; waits until the screen found the place. */
    static MainActivity punchScreen(double[] p) {
        MainActivity a = open("Punch In / Out");
        idleUntil("the punch buttons", () -> a.findViewById(R.id.punch_in) != null);
        at(p);
        idleUntil("the current location", () -> visibleText(a).contains("Current Location"));
        return a;
    }

    /** Punches in at the office through the punch screen, then back to the Attendance menu (the app leaves the screen itself once a reason is given). */
    static void punchInAtOffice(MainActivity a) {
        at(OFFICE);
        waitFor(a, "Current Location: Head Office Lahore");
        click(a, R.id.punch_in);
        // The server keeps the row before it answers: wait for the app to handle the answer (its message, or the reason asked).
        idleUntil("the punch", () -> today() != null && (visibleText(a).contains("Punch in marked at") || reasonAsked()));
        if (reasonAsked()) { // late against the shift: the reason's answer leaves the screen
            choose("Traffic");
            idleUntil("the punch screen left", () -> a.findViewById(R.id.punch_in) == null);
        } else {
            a.mNavController.popFragment();
            idle();
        }
    }

    static boolean reasonAsked() {
        return ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing();
    }

    /** Opens the time picker of the row and confirms the time it offers. */
    static void pickTime(MainActivity a, int row, String tag) {
        click(a, row);
        idleUntil("the time picker", () -> a.getSupportFragmentManager().findFragmentByTag(tag) != null);
        ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag)).getDialog()
                .findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        idle();
    }
}
