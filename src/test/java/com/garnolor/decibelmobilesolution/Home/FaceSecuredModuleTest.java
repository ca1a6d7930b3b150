package com.garnolor.decibelmobilesolution.Home;

import android.util.Log;

import com.afollestad.materialdialogs.DialogAction;
import com.garnolor.decibelmobilesolution.Home.Fragments.HomeAnalyticsFragment;
import com.garnolor.decibelmobilesolution.Home.Fragments.NewHomeFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertTrue;

/** A module the server secures by biometrics (auth type 4) and hash pin (1). */
public class FaceSecuredModuleTest extends HomeTestBase {

    /** The HR Analytics tile: the pin dialog with "Biometric"; this device has no sensor (the stand-in's answer) and nothing opens; the pin opens the module. */
    @Test
    public void faceAndPinSecuredModule() {
        JsonObject ayesha = row("employees", "EmployeeIndex", "1001");
        server.store.set(ayesha, "HashPassword", "1");
        server.store.set(ayesha, "HashPin", "2468");
        server.store.add("menuSettings", HomeScreenTest.MenuSettings.row(21, 4));
        server.store.add("menuSettings", HomeScreenTest.MenuSettings.row(21, 1));
        MainActivity a = startLoggedIn();
        tap("HR Analytics");
        see("Hash Pin");
        dialog().getActionButton(DialogAction.NEUTRAL).performClick(); // Biometric
        idle();
        assertTrue(ShadowLog.getLogsForTag("BIOMETRIC:").stream().anyMatch(l -> l.type == Log.DEBUG && l.msg.equals("onBiometricAuthenticationNotAvailable")));
        assertTrue(a.mNavController.getCurrentFrag() instanceof NewHomeFragment);
        tap("HR Analytics");
        answer("2468");
        idleUntil("the HR Analytics module", () -> a.mNavController.getCurrentFrag() instanceof HomeAnalyticsFragment);
        see("Demographics");
    }
}
