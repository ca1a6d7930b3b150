package com.garnolor.decibelmobilesolution;

import com.garnolor.decibelmobilesolution.Activation.Common.ActivationFragment;
import com.garnolor.decibelmobilesolution.Home.Fragments.NewHomeFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;

import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** Issue 7 item 4: a fresh install opens on activation; onboarding against the server ends on the home dashboard. */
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
}
