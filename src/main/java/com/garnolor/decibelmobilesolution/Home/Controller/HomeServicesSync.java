/*
 * Runs a one-time refresh of the server list and the dashboard when at least one ProfileDT row
 * exists and the refresh-required preference is set. That preference defaults to true, so the
 * first run syncs. The flag is cleared before any work starts, so later calls skip the refresh
 * even if a task fails. The calling thread sleeps ten seconds before handing off each of two
 * background tasks, so it should not be the UI thread.
 */
package com.garnolor.decibelmobilesolution.Home.Controller;

import android.os.CountDownTimer;
import android.util.Log;

import com.desmond.asyncmanager.AsyncManager;
import com.desmond.asyncmanager.PersistedTaskRunnable;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.NewHomeServicesFragment;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.NotificationServicesFragment;
import com.pixplicity.easyprefs.library.Prefs;

import org.litepal.crud.DataSupport;

public class HomeServicesSync extends NotificationServicesFragment {

    private static String TAG = "HomeServicesSync";

    public void syncAllServicesSequentially(){

        // Runs 130 s with a tick every 10 s, about 13 ticks, and only logs the remaining
        // milliseconds.
        new CountDownTimer(130000, 10000) {
            public void onTick(long millisUntilFinished) {
                Log.d(TAG, " "+millisUntilFinished);
            }
            public void onFinish() {
                Log.d(TAG, " Finished ");
            }
        }.start();

    }

    public void syncAllServices() {

        try {
            if(DataSupport.findAll(ProfileDT.class).size()>0 && Prefs.getBoolean(AppConstants.IS_REFRESED_REQUIRED_SYNC,true)) {
                // Cleared up front so repeated or concurrent calls do not queue the sync twice.
                Prefs.putBoolean(AppConstants.IS_REFRESED_REQUIRED_SYNC,false);

                try {
                    ((MainActivity) MainActivity.activity).messageSnackBar("It will take few minutes to Sync. Please wait...");
                } catch (Exception e) {

                }

                try {
                    // Blocks the caller for 10 s before the server-list task is queued.
                    Thread.sleep(10000);

                    AsyncManager.runBackgroundTask(new PersistedTaskRunnable() {
                        @Override
                        public Object doLongOperation(Object o) throws InterruptedException {
                            getServerList(false);
                            return true;
                        }
                    });

                } catch (Exception e) {

                }

                // The dashboard task is queued at least 10 s after the first task; this does not
                // wait for the server-list task to finish.
                Thread.sleep(10000);

                AsyncManager.runBackgroundTask(new PersistedTaskRunnable() {
                    @Override
                    public Object doLongOperation(Object o) throws InterruptedException {
                        try {

                            // getActivity() is null when this object is not attached, as when a
                            // worker creates it, so the static main activity is used instead.
                            NewHomeServicesFragment.getDashboard(getActivity() != null ? getActivity() : (MainActivity) MainActivity.activity,null,false);



                        } catch (Exception e) {

                        }
                        return true;
                    }
                });



            }
        }catch (Exception e){

        }

    }



}
