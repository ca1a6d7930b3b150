package com.garnolor.decibelmobilesolution;

import android.Manifest;

import com.garnolor.decibelmobilesolution.Activation.Common.ActivationFragment;
import com.garnolor.decibelmobilesolution.Home.Fragments.NewHomeFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A fresh install opens on activation; onboarding against the server ends on the home dashboard. */
public class StartTest extends AppTestBase {
    @Test
    public void freshInstallActivatesLogsInAndShowsTheServersModules() {
        MainActivity first = startApp();
        assertTrue(first.mNavController.getCurrentFrag() instanceof ActivationFragment);
        idleUntil("the server's labels (the splash's refresh)", () -> first.getLabel().mandatory_field.equals("Mandatory field"));

        MainActivity home = startLoggedIn();
        assertTrue(home.mNavController.getCurrentFrag() instanceof NewHomeFragment);
        String screen = visibleText(home);
        for (JsonObject module : server.store.where("menus", "Parent", "2")) {
            String name = module.get("MenuName").getAsString();
            assertTrue(name + " missing from: " + screen, screen.contains(name));
        }
    }

    /** The start asks for the permissions still missing: with background location and the camera granted, the microphone. */
    @Test
    public void theStartAsksForTheMissingPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.CAMERA);
        MainActivity first = startApp();
        assertTrue("no permission was asked for", shadowOf(first).getLastRequestedPermission() != null);
        List<String> asked = Arrays.asList(shadowOf(first).getLastRequestedPermission().requestedPermissions);
        assertTrue(asked.toString(), asked.contains(Manifest.permission.RECORD_AUDIO));
        assertFalse(asked.toString(), asked.contains(Manifest.permission.CAMERA));
    }
}
