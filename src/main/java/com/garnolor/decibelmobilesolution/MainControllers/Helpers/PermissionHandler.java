/*
 * Gathers the runtime permissions the app needs and requests them on the static
 * MainActivity.activity rather than on this instance. It also offers a prompt to exempt the app
 * from battery optimization. checkAndRequestPermissions builds a list of missing permissions and,
 * on Android 10 and later, may show an explanation dialog before requesting; the system result
 * comes back to that activity with request code REQUEST_ID_MULTIPLE_PERMISSIONS. The battery
 * prompt instead uses this activity's own preferences, context and startActivityForResult, so it
 * must run on an attached activity instance. Two preference flags decide whether each dialog
 * appears again.
 */
package com.garnolor.decibelmobilesolution.MainControllers.Helpers;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.garnolor.decibelmobilesolution.R;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;
import java.util.List;

public class PermissionHandler extends BaseActivity {
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;

    /**
     * Returns true when nothing is missing, or on Android 10 and later once the location dialog
     * flag is stored; returns false after starting a request or showing the dialog, before the
     * user has answered.
     */
    public boolean checkAndRequestPermissions() {

        int backgroundLocation =
                ContextCompat.checkSelfPermission(MainActivity.activity, Manifest.permission.ACCESS_BACKGROUND_LOCATION);



        int fineLocation =
                ContextCompat.checkSelfPermission(MainActivity.activity, Manifest.permission.ACCESS_FINE_LOCATION);
        int coarseLocation =
                ContextCompat.checkSelfPermission(MainActivity.activity, Manifest.permission.ACCESS_COARSE_LOCATION);

        int microphone =
                ContextCompat.checkSelfPermission(MainActivity.activity, Manifest.permission.RECORD_AUDIO);
        int camera =
                ContextCompat.checkSelfPermission(MainActivity.activity, Manifest.permission.CAMERA);

        int writestorage =
                ContextCompat.checkSelfPermission(MainActivity.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readstorage =
                ContextCompat.checkSelfPermission(MainActivity.activity, Manifest.permission.READ_EXTERNAL_STORAGE);

        // Starts as PERMISSION_GRANTED, so below Android M nothing about battery optimization is
        // added.
        int batteryOp = PackageManager.PERMISSION_GRANTED;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            batteryOp=
                ContextCompat.checkSelfPermission(MainActivity.activity, Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        }
        List<String> listPermissionsNeeded = new ArrayList<>();

        // Background location is checked first, so when it is missing on Android 10 and later it
        // sits at index 0, which the dialog branch below relies on.
        if (backgroundLocation != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                listPermissionsNeeded.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
            }
        }

        if (fineLocation != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (coarseLocation != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (microphone != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.RECORD_AUDIO);
        }
        if (camera != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }

        if (writestorage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (readstorage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (readstorage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        }
        if (batteryOp != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                listPermissionsNeeded.add(Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            }
        }



        if (!listPermissionsNeeded.isEmpty()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Once the OK button has stored this flag, later calls on Android 10 and later
                // return true straight away even when the list is not empty, and nothing is
                // requested.
                if(Prefs.getBoolean(AppConstants.IS_SHOWN_LOCATION_DIALOGE,false)){
                    return true;
                }else if(listPermissionsNeeded.get(0).contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {

                    // explain background location use before asking for it
                    AlertDialog alertDialog =  new AlertDialog.Builder(MainActivity.activity)
                                .setMessage("Decibel collects location data to enable employee attendance even when the app is closed or not in use.")
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        // Only the OK path stores the flag; Cancel requests the
                                        // same permissions but leaves the flag unset, so the
                                        // dialog appears again on the next call.
                                        Prefs.putBoolean(AppConstants.IS_SHOWN_LOCATION_DIALOGE, true);

                                        try {
                                            // Returns without requesting if the activity is
                                            // already destroyed; the flag stays stored in that
                                            // case.
                                            if(MainActivity.activity.isDestroyed()){
                                                return;
                                            }
                                                // The listener captures the whole list, so the
                                                // request carries every missing permission, not just
                                                // background location.
                                                ActivityCompat.requestPermissions(MainActivity.activity, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }

                                        if(dialog!=null){
                                            try {
                                                dialog.dismiss();
                                            }catch (Exception e){e.printStackTrace();
                                            }
                                        }

                                        }
                                    })
                                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            try {
                                                if(MainActivity.activity.isDestroyed()){
                                                    return;
                                                }
                                                ActivityCompat.requestPermissions(MainActivity.activity, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }
                                            if(dialog!=null){
                                                try {
                                                    dialog.dismiss();
                                                }catch (Exception e){e.printStackTrace();
                                                }
                                            }
                                        }
                                    })
                                    .setCancelable(false)
                                    .create();

                            // Not cancelable, so back or outside taps cannot close it; the user
                            // must press OK or Cancel, and both request permissions.
                            alertDialog.show();

                } else {
                    // Reached on Android 10 and later when the flag is unset and background
                    // location is already granted, so the request goes out with no dialog.
                    ActivityCompat.requestPermissions(MainActivity.activity, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
                }



            }else{
                // Below Android 10 there is no dialog and no flag check, and background location
                // is never in the list there.
                ActivityCompat.requestPermissions(MainActivity.activity, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            }


            return false;
        }

        return true;
    }

    /**
     * One listener serves both buttons; it can tell them apart by the which argument,
     * BUTTON_POSITIVE or BUTTON_NEGATIVE.
     */
    public void showDialogOK(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(MainActivity.activity)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", okListener)
                .create()
                .show();
    }

    /**
     * Shows msg with Yes and Cancel buttons on MainActivity.activity; the caller gets no callback
     * for either choice.
     */
    public void explain(String msg) {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(MainActivity.activity);
        dialog.setMessage(msg)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialog.create().dismiss();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialog.create().dismiss();
                    }
                });
        dialog.show();
    }

    /**
     * Returns early when isOptimizingBattery() reports false, and swallows any exception.
     * Otherwise the dialog keeps appearing until it is first closed: the key defaults to true and
     * the dismiss listener writes false.
     */
    public void openBatteryOptimizationDialogIfNeeded() {

        try {
            if (!isOptimizingBattery())
                return;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The key includes ANDROID_ID, see getBatteryOptimizationPreferenceKey, so a
                // stored false applies only while that id stays the same.
                if (getPreferences().getBoolean(getBatteryOptimizationPreferenceKey(), true)) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    dialog.setTitle(R.string.battery_optimizations_enabled);
                    dialog.setMessage(R.string.battery_optimizations_enabled_dialog);

                    dialog.setPositiveButton(R.string.next, (di, i) -> {
                        // Asks the system to exempt this package directly; request code 18943
                        // identifies the result in onActivityResult, and a device with no handler
                        // for the intent gets a toast instead.
                        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        try {
                            startActivityForResult(intent, 18943);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(this, R.string.device_does_not_support_battery_op, Toast.LENGTH_SHORT).show();
                        }
                    });

                    // Pressing Next also dismisses the dialog, so this runs whether the settings
                    // screen was opened or the dialog was closed another way, such as with the
                    // back key.
                    dialog.setOnDismissListener(di -> setNeverAskForBatteryOptimizationsAgain());

                    AlertDialog batteryDialog = dialog.create();
                    // Outside taps are ignored, but the back key can still cancel it.
                    batteryDialog.setCanceledOnTouchOutside(false);
                    batteryDialog.show();
                }
            }
        }
        catch (Exception e){
        }
    }

    private void setNeverAskForBatteryOptimizationsAgain() {
        getPreferences().edit().putBoolean(getBatteryOptimizationPreferenceKey(), false).apply();
    }

    /**
     * An id such as X gives show_battery_optimizationX; a null id gives the bare prefix as the
     * key.
     */
    private String getBatteryOptimizationPreferenceKey() {
        @SuppressLint("HardwareIds")
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        return "show_battery_optimization" + (androidId == null ? "" : androidId);
    }
}
