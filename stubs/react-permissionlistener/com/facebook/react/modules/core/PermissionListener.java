// Stand-in for React Native's PermissionListener (com.facebook.react.modules.core), as the Jitsi SDK's activity interface names it.
package com.facebook.react.modules.core;

public interface PermissionListener {
    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
