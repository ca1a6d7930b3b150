// Stand-in for the Jitsi Meet SDK (org.jitsi.meet.sdk): the host activity's lifecycle hooks; nothing here needs them.
package org.jitsi.meet.sdk;

import android.app.Activity;
import android.content.Intent;

public class JitsiMeetActivityDelegate {

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public static void onBackPressed() {
    }

    public static void onHostDestroy(Activity activity) {
    }

    public static void onHostPause(Activity activity) {
    }

    public static void onHostResume(Activity activity) {
    }

    public static void onNewIntent(Intent intent) {
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
