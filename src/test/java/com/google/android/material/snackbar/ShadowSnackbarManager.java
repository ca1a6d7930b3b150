package com.google.android.material.snackbar;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;

/**
 * The material library keeps a snackbar that waits for the shown one to go only weakly, and the
 * app keeps none. On a device its turn comes within a frame or two; under the tests' stepped fake
 * time the collector can drop it first, and its message never shows. This keeps each one shown.
 */
@Implements(value = SnackbarManager.class, isInAndroidSdk = false)
public class ShadowSnackbarManager {
    private static final List<SnackbarManager.Callback> held = new ArrayList<>();

    @RealObject
    private SnackbarManager real;

    @Implementation
    public void show(int duration, SnackbarManager.Callback callback) {
        held.add(callback);
        Shadow.directlyOn(real, SnackbarManager.class, "show",
                ClassParameter.from(int.class, duration), ClassParameter.from(SnackbarManager.Callback.class, callback));
    }

    /** The snackbars shown so far (each its manager callback, whose outer object is the bar). */
    public static List<Object> shown() {
        return new ArrayList<>(held);
    }

    @Resetter
    public static void reset() {
        held.clear();
    }
}
