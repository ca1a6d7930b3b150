/*
 * Opens the splash screen from the given activity, then sets BaseActivity.IS_SPLASH to true.
 */
package com.garnolor.decibelmobilesolution.MainControllers.Helpers;

import android.app.Activity;

public class OnClickController {

    public static void openSplash(Activity activity)
    {
        activity.startActivity(SplashActivity.createIntent(activity));
        BaseActivity.IS_SPLASH = true;
    }

}
