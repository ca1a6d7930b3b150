package com.garnolor.decibelmobilesolution.PersonalInfo;

import android.view.View;
import android.widget.EditText;

import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.PersonalInfo.Fragments.ScanQRCodeEmployeeReportFragment;
import com.garnolor.decibelmobilesolution.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.List;

import static hrserver.Store.s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Profile sections, edits with drop-downs and cities, pending changes, the employee scan report. */
public class ProfileTest extends Steps {

    static String stored(String menu, String label) {
        JsonObject field = server.store.first("profileFields", "EmployeeIndex", "1001", "MenuIndex", menu, "Label", label);
        return s(field, "Value");
    }

    /** Edit on the field's row, the new text, Save, then Yes; the server's answer shows. */
    static void edit(MainActivity a, String label, String value, String answer) {
        View row = row(a, label);
        row.findViewById(R.id.edit_text).performClick();
        ((EditText) row.findViewById(R.id.value)).setText(value);
        row.findViewById(R.id.edit_text).performClick();
        yes();
        waitForMessage(a, answer);
    }

    static final String SAVED = "Your change has been saved; send it for approval from Employee Changes";

    @Test
    public void viewsPersonalAndContactSections() {
        MainActivity a = open("Employee Data", "Personal Info");
        waitFor(a, "Tariq Khan");
        String shown = visibleText(a);
        assertTrue(shown, shown.contains("Father Name") && shown.contains("35202-1234567-1"));
        a.onBackPressed();
        idle();
        tap(a, "Contact Details");
        waitFor(a, "12 Mall Road");
        assertTrue(visibleText(a).contains("Lahore"));
    }

    @Test
    public void editsFieldPicksCityAndDeletesDependent() {
        MainActivity a = open("Employee Data", "Personal Info");
        waitFor(a, "Tariq Khan");
        edit(a, "Father Name", "Tariq Mahmood Khan", SAVED);
        assertEquals("Tariq Mahmood Khan", stored("14", "lbt_FatherName"));
        tap(a, "Personal Info");
        waitFor(a, "Tariq Mahmood Khan");

        a.onBackPressed();
        idle();
        tap(a, "Contact Details");
        waitFor(a, "Lahore");
        row(a, "Present City Index").findViewById(R.id.drop_down).performClick();
        idle();
        waitFor(a, "Karachi");
        click(a, R.id.country_btn); // another country: its cities alone
        choose("United Arab Emirates");
        waitFor(a, "Dubai");
        assertFalse(visibleText(a), visibleText(a).contains("Karachi"));
        click(a, R.id.country_btn);
        choose("Pakistan");
        waitFor(a, "Karachi");
        tap(a, "Karachi");
        yes();
        idleUntil("the city saved", () -> stored("15", "lbt_PresentCityIndex").equals("Karachi"));
        a.onBackPressed();
        idle();

        tap(a, "Dependents");
        waitFor(a, "Omar Khan");
        row(a, "Omar Khan").findViewById(R.id.delete).performClick();
        yes();
        waitForMessage(a, "The entry has been deleted");
        assertTrue(server.store.where("profileFields", "EmployeeIndex", "1001", "MenuIndex", "16").isEmpty());
    }

    /** Dependents, add: the form shows the section's fields; Post with none filled is refused, a filled one stores the dependent. */
    @Test
    public void addsDependentThroughTheForm() {
        MainActivity a = open("Employee Data", "Dependents");
        waitFor(a, "Omar Khan");
        click(a, R.id.add_menu);
        waitFor(a, "Dependent Name");
        String shown = visibleText(a);
        assertTrue(shown, shown.contains("Dependent Type") && shown.contains("Date Of Birth"));
        click(a, R.id.post_btn);
        waitForMessage(a, "Enter the new entry's details");
        View name = row(a, "Dependent Name");
        name.findViewById(R.id.edit_text).performClick();
        ((EditText) name.findViewById(R.id.value)).setText("Zara Khan");
        name.findViewById(R.id.edit_text).performClick();
        row(a, "Dependent Type").findViewById(R.id.drop_down).performClick();
        idle();
        tap(a, "Child");
        row(a, "Date Of Birth").findViewById(R.id.drop_down).performClick();
        pickDate(a, "lbt_DateOfBirth", LocalDate.of(2015, 3, 4));
        click(a, R.id.post_btn);
        waitForMessage(a, SAVED);
        List<JsonObject> added = server.store.where("profileFields", "EmployeeIndex", "1001", "MenuIndex", "16", "ItemValue", "2");
        StringBuilder values = new StringBuilder();
        for (JsonObject f : added) values.append(s(f, "Label")).append('=').append(s(f, "Value")).append(' ');
        assertEquals("lbt_DependentType=Child lbt_DependentName=Zara Khan lbt_DateOfBirth=March 4, 2015 ", values.toString());
    }

    @Test
    public void sendsPendingChangeForApprovalOnce() {
        MainActivity a = open("Employee Data", "Personal Info");
        waitFor(a, "35202-1234567-1");
        edit(a, "CNIC", "35202-1234567-9", SAVED);
        tap(a, "Employee Changes");
        waitFor(a, "Ayesha Khan - Personal Info");
        assertTrue(visibleText(a).contains("Entered"));
        row(a, "Ayesha Khan - Personal Info").findViewById(R.id.send_for_approval).performClick();
        waitFor(a, "Your request has been sent for approval");
        tap(a, "Employee Changes");
        waitFor(a, "Sent for approval");
        // The same request again: the server has it in another state and says so.
        row(a, "Ayesha Khan - Personal Info").findViewById(R.id.send_for_approval).performClick();
        waitFor(a, "This request is already sent for approval");
        assertEquals("2", s(server.store.first("profileChanges", "EmployeeIndex", "1001"), "SSFlag"));
    }

    @Test
    public void cancelledChangeRestoresTheValueAndUnchangedEditIsRefused() {
        MainActivity a = open("Employee Data", "Contact Details");
        waitFor(a, "03001234567");
        edit(a, "Cell No", "03001234567", "Nothing has changed");
        edit(a, "Cell No", "03009998887", SAVED);
        tap(a, "Employee Changes");
        waitFor(a, "Ayesha Khan - Contact Details");
        row(a, "Ayesha Khan - Contact Details").findViewById(R.id.cancel_request).performClick();
        waitFor(a, "Your request has been cancelled");
        assertEquals("03001234567", stored("15", "lbt_CellNo"));
    }

    /** Saving a field while the server is out of reach says so and takes the loader away. */
    @Test
    public void savingOfflineSaysSoAndClosesTheLoader() {
        MainActivity a = open("Employee Data", "Personal Info");
        waitFor(a, "Tariq Khan");
        server.stop();
        edit(a, "Father Name", "Tariq Mahmood Khan", a.getLabel().check_your_internet);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A field saved while offline changes its own row only, not another field that holds the same value. */
    @Test
    public void savingOfflineLeavesAnotherFieldOfTheSameValue() {
        JsonObject permanent = server.store.first("profileFields", "EmployeeIndex", "1001", "MenuIndex", "15", "Label", "lbt_PresentAddress").deepCopy();
        permanent.addProperty("Label", "lbt_PermanentAddress");
        server.store.add("profileFields", permanent);
        MainActivity a = open("Employee Data", "Contact Details");
        waitFor(a, "Permanent Address");
        server.stop();
        edit(a, "Present Address", "14 Mall Road", a.getLabel().check_your_internet);
        assertEquals("12 Mall Road", ((EditText) row(a, "Permanent Address").findViewById(R.id.value)).getText().toString());
    }

    /** The scanner stand-in never reads a code: the screen's own step after a scan (load) runs on a scanned employee. */
    @Test
    public void scanReportShowsTheScannedEmployee() throws Exception {
        MainActivity a = open("Employee Data", "Scan Employee");
        idleUntil("the scan screen", () -> ScanQRCodeEmployeeReportFragment.fragment != null && ScanQRCodeEmployeeReportFragment.fragment.isResumed());
        ScanQRCodeEmployeeReportFragment scan = ScanQRCodeEmployeeReportFragment.fragment;
        java.lang.reflect.Field f = ScanQRCodeEmployeeReportFragment.class.getDeclaredField("employeeIndex");
        f.setAccessible(true);
        f.set(scan, "1003"); // what onResult takes from the code "01|1|1003"
        scan.load();
        waitFor(a, "Sara Malik");
        String shown = visibleText(a);
        assertTrue(shown, shown.contains("Finance") && shown.contains("Accountant"));
        f.set(scan, "9999");
        scan.load();
        waitFor(a, "No employee with code 9999");
        assertFalse(server.store.all("employees").isEmpty());
    }
}
