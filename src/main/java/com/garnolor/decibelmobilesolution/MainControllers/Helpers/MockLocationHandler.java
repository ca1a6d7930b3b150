/*
 * Detects location spoofing in three ways: whether the last GPS fix came from a mock provider,
 * whether the allow-mock-location secure setting is on, and which running packages request the
 * mock location permission. All methods are static and share no state. getListOfFakeLocationApps
 * gathers packages through getRunningApps and keeps those for which hasAppPermission finds the
 * permission.
 */
package com.garnolor.decibelmobilesolution.MainControllers.Helpers;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class MockLocationHandler {

    public MockLocationHandler() {
    }

    /**
     * To check location is mocked or not
     * @param context
     * @return true or false
     */
    public static boolean isMockLocationOn(Context context) {
        try {
            LocationManager locationManager = (LocationManager) Application.getAppContext().getSystemService(Context.LOCATION_SERVICE);
            // Without either location permission it returns false rather than asking the location
            // service, so false can mean unknown as well as not mocked.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
            // Checks only the GPS provider's cached fix; when there is none, getLastKnownLocation
            // gives null, the call on it throws, and the catch returns false.
            return locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER).isFromMockProvider();
        } catch (Exception e) {
            return false;

        }
    }

    public static boolean isMockSettingsON(Context context)
    {
        // Any value other than the text 0 counts as on.
        return !Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION).equals("0");
    }

    public static List<String> getListOfFakeLocationApps(Context context)
    {
        List<String> runningApps = getRunningApps(context, true);
        // Walks backwards so remove(i) only shifts entries already checked; with [a, b, c] and
        // only b lacking the permission, c moves to index 1 after it was visited.
        for (int i = runningApps.size()-1; i >= 0; --i)
        {
            if (!hasAppPermission(context, runningApps.get(i), Manifest.permission.ACCESS_MOCK_LOCATION))
            {
                runningApps.remove(i);
            }
        }
        return runningApps;
    }

    /**
     * Returns null if a step outside the inner try blocks throws, such as reading running
     * services; otherwise distinct package names in no set order.
     */
    private static List<String> getRunningApps(Context context, boolean includeSystemApp)
    {
        try {
            // Get running processes
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

            // get list of until now running apps and put in the list
            List<String> AppList = new ArrayList<String>();

            List<ActivityManager.RunningAppProcessInfo> processList =
                    manager.getRunningAppProcesses();

            try
            {
                for (ActivityManager.RunningAppProcessInfo process : processList)
                {
                    for (String pkg : process.pkgList)
                    {
                        AppList.add(pkg);
                    }
                }
            }
            catch (Exception e)
            {
            }
            // Get list of apps currently running(Running top activity)
            try {
                List<ActivityManager.RunningTaskInfo> taskList =
                        manager.getRunningTasks(1000);
                for (ActivityManager.RunningTaskInfo task : taskList)
                {
                    AppList.add(task.topActivity.getPackageName());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Get List of running apps which are from service
            List<ActivityManager.RunningServiceInfo> serviceList =
                    manager.getRunningServices(1000);
            for (ActivityManager.RunningServiceInfo serviceInfo : serviceList)
            {
                AppList.add(serviceInfo.service.getPackageName());
            }

            // Make the list Unique only
            AppList = new ArrayList<String>(new HashSet(AppList));

            // getListOfFakeLocationApps passes true, so on that path this filter is skipped and
            // system packages stay in.
            if (!includeSystemApp)
            {
                for (int i=AppList.size()-1; i>=0; --i)
                {
                    if (isSystemPackage(context, AppList.get(i)))
                        AppList.remove(i);
                }
            }
            return AppList;
        }
        catch (Exception e)
        {
            return null;
        }
    }
    private static boolean isSystemPackage(Context context, String PackageName)
    {
        PackageManager pm = context.getPackageManager();
        try
        {
            ApplicationInfo appInfo = pm.getPackageInfo(PackageName, 0).applicationInfo;  // 0 for no extra flags
            // FLAG_SYSTEM is one bit of flags, so the mask is non-zero exactly for system apps; an
            // unknown package counts as non-system.
            return (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
            return false;
        }
    }
    private static boolean hasAppPermission(Context context, String PackageName, String Permission)
    {
        PackageManager pm = context.getPackageManager();
        try
        {
            PackageInfo packageInfo = pm.getPackageInfo(PackageName, PackageManager.GET_PERMISSIONS);
            // requestedPermissions lists what the manifest asks for, granted or not, and is null
            // when nothing is requested; an unknown package also gives false.
            if (packageInfo.requestedPermissions != null)
            {
                for (String requestedPermission : packageInfo.requestedPermissions)
                {
                    if (requestedPermission.equals(Permission))
                    {
                        return true;
                    }
                }
            }
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        return false;
    }



}
