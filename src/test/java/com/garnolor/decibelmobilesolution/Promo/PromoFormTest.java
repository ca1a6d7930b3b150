package com.garnolor.decibelmobilesolution.Promo;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.decibelmobilesolution.Benefits.JobSteps;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.FencingDT;
import com.garnolor.decibelmobilesolution.Home.Adapter.NewHomeAddonsAdapter;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.Promo.Fragment.PromoFormFragment;
import com.garnolor.decibelmobilesolution.R;
import com.google.gson.JsonObject;

import com.pixplicity.easyprefs.library.Prefs;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static hrserver.Store.s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The promotion form, opened from its add-on on home: the employee's fences, the employee's
 * card and the restaurant types from a scan of the employee's code, the form sent and kept; and the
 * form's checks.
 */
public class PromoFormTest extends JobSteps {
    /** What the (absent) camera reads: the scanner stand-in yields this system property. */
    private static final String SCANNED = "decibel.scanner.code";

    @After
    public void noCodeBeforeTheCamera() {
        System.clearProperty(SCANNED);
    }

    /** The add-ons list of the home screen. */
    private static RecyclerView addOns(View v) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof NewHomeAddonsAdapter) return (RecyclerView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = addOns(((ViewGroup) v).getChildAt(i));
            if (r != null) return r;
        }
        return null;
    }

    /** Home, then the Promotions add-on (the last one) to the promotion form. */
    private static MainActivity openPromotions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity a = startLoggedIn();
        addOns(a.getWindow().getDecorView()).scrollToPosition(addOns(a.getWindow().getDecorView()).getAdapter().getItemCount() - 1);
        idle();
        tile(a, "Promotions");
        idleUntil("the promotion form", () -> a.mNavController.getCurrentFrag() instanceof PromoFormFragment);
        return a;
    }

    /** Points the camera at an employee's code (server|client|employee index) and presses the scan button. */
    private static void scan(MainActivity a, int button, String employeeIndex) {
        System.setProperty(SCANNED, "01|1|" + employeeIndex);
        click(a, button);
    }

    /** The employee card the scan opened (the dialog with the employee's name). */
    private static Dialog card() {
        idleUntil("the employee card", () -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(R.id.textViewEmployeeName) != null));
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.textViewEmployeeName) != null).findFirst().get();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private static void select(MainActivity a, int id, String item) {
        Spinner spinner = a.findViewById(id);
        int[] at = {-1};
        idleUntil(item, () -> {
            for (int i = 0; i < spinner.getCount(); i++) if (item.equals(spinner.getItemAtPosition(i))) at[0] = i;
            return at[0] >= 0;
        });
        spinner.setSelection(at[0]);
        idle();
    }

    @Test
    public void scannedEmployeeGetsAPromotionOfARestaurantAtTheFence() {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_LOCATION_GPS, true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location office = new Location(LocationManager.GPS_PROVIDER); // inside the Head Office fence
        office.setLatitude(31.5205);
        office.setLongitude(74.3588);
        office.setAccuracy(5);
        office.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, office);
        MainActivity a = openPromotions();
        waitFor(a, "Head Office Lahore");

        scan(a, R.id.floatingActionButton3, "1003");
        Dialog card = card();
        assertEquals("SARA MALIK", text(card, R.id.textViewEmployeeName));
        assertEquals("ACCOUNTANT", text(card, R.id.textViewDesignation));
        card.findViewById(R.id.txtclose).performClick();
        idle();
        select(a, R.id.restaurant_name, "Fine Dining");
        select(a, R.id.restaurant_name, "Cafe");
        select(a, R.id.restaurant_types, "Staff coffee");
        waitFor(a, "20%");
        type(a, R.id.ediTextNOP, "2");
        type(a, R.id.editTextTextMultiLine, "Birthday lunch");
        scan(a, R.id.floatingActionButton4, "1002"); // the processing employee
        assertEquals("1002", ((EditText) a.findViewById(R.id.editTextEmployeeCode)).getText().toString());
        click(a, R.id.submit_form);
        waitFor(a, "The promotion is recorded");

        JsonObject given = server.store.first("promotionsGiven", "TypeIndex", "1", "PromotionIndex", "1");
        assertEquals("1|1|2|Birthday lunch|1002", s(given, "atlocationIndex") + "|" + s(given, "FenceNo") + "|"
                + s(given, "NoOfPersons") + "|" + s(given, "Remarks") + "|" + s(given, "ProcessedBy"));
        idleUntil("the empty form again", () -> a.mNavController.getCurrentFrag() instanceof PromoFormFragment
                && ((EditText) a.findViewById(R.id.ediTextNOP)).getText().length() == 0);
    }

    @Test
    public void formReadsTheFencesAndNeedsAFenceAndItsChoices() {
        MainActivity a = openPromotions();
        // the employee's fences as the server holds them; this device reports no position inside one
        loaded(FencingDT.class);
        assertTrue(Prefs.getString(AppConstants.FENCE_NO, "").isEmpty());
        scan(a, R.id.floatingActionButton3, "1003");
        assertEquals("SARA MALIK", text(card(), R.id.textViewEmployeeName));
        waitFor(a, "You are not in a registered fence.");
        click(a, R.id.submit_form);
        waitFor(a, a.getLabel().mandatory_field);
        assertTrue(server.store.all("promotionsGiven").isEmpty());
    }

    /** The device's GPS reports a position inside the Head Office fence. */
    private static void atHeadOffice() {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_LOCATION_GPS, true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location office = new Location(LocationManager.GPS_PROVIDER);
        office.setLatitude(31.5205);
        office.setLongitude(74.3588);
        office.setAccuracy(5);
        office.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, office);
    }

    /** A promotion chosen for one restaurant is not sent once another restaurant is chosen. */
    @Test
    public void anotherRestaurantDropsThePromotionChosenBefore() {
        atHeadOffice();
        MainActivity a = openPromotions();
        waitFor(a, "Head Office Lahore");
        scan(a, R.id.floatingActionButton3, "1003");
        card().findViewById(R.id.txtclose).performClick();
        idle();
        select(a, R.id.restaurant_name, "Cafe");
        select(a, R.id.restaurant_types, "Staff coffee");
        select(a, R.id.restaurant_name, "Fine Dining");
        type(a, R.id.ediTextNOP, "2");
        scan(a, R.id.floatingActionButton4, "1002");
        click(a, R.id.submit_form);
        waitFor(a, a.getLabel().mandatory_field);
        assertTrue(server.store.all("promotionsGiven").isEmpty());
    }
}
