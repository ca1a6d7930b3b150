package com.garnolor.decibelmobilesolution.EmployeeDirectory;

import android.content.Intent;

import com.garnolor.decibelmobilesolution.Leave.ModuleTestBase;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The services directory: home -> "Services" lists the module's inner menus; a service opens as
 * its web-portal page, for which the server signs the employee in and answers the page's address.
 */
public class ServicesDirectoryTest extends ModuleTestBase {

    @Test
    public void aServiceOpensItsPortalPageSignedIn() throws Exception {
        MainActivity a = open("Services", "Employee Directory");
        assertTrue(visibleText(a).contains("Company Handbook"));
        idleUntil("the portal sign-in", () -> !rows("portalSessions").isEmpty());
        Intent[] started = new Intent[1];
        idleUntil("the browser", () -> {
            for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) {
                if (Intent.ACTION_CHOOSER.equals(i.getAction())) started[0] = i;
            }
            return started[0] != null;
        });
        Intent chooser = started[0];
        String url = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString();
        assertEquals(server.baseUrl() + "Portal?Session=1", url);
        assertEquals("350", rows("portalSessions", "EmployeeIndex", "1001").get(0).get("MIIndex").getAsString());
        try (InputStream page = new URL(url).openStream()) {
            String html = new String(page.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html, html.contains("Employee Directory") && html.contains("Ayesha Khan"));
        }
    }
}
