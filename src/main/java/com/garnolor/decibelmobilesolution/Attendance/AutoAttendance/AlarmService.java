package com.garnolor.decibelmobilesolution.Attendance.AutoAttendance;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.EmployeeDT;

import org.litepal.crud.DataSupport;

/**
 * Started by AutoAttendanceWorker. While auto attendance is on for the employee ("1" with rosters,
 * "2" without), it (re)schedules the repeating Alarm, whose every delivery runs one
 * AutoAttendanceHandler pass. With auto attendance off, or no employee stored, the alarm is
 * cancelled and the service stops.
 */
public class AlarmService extends Service {

    public static final String TAG = "AlarmService";

    private Alarm alarm = new Alarm();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand");
        if (isAutoAttendanceEnabled()) {
            // setAlarm cancels any earlier alarm first, so repeated starts keep a single alarm.
            alarm.setAlarm(getApplicationContext());
        } else {
            alarm.cancelAlarm(getApplicationContext());
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    private static boolean isAutoAttendanceEnabled() {
        try {
            EmployeeDT employeeDT = DataSupport.findFirst(EmployeeDT.class);
            return employeeDT != null && (employeeDT.getIsAutoAttendanceEnable().equalsIgnoreCase("1")
                    || employeeDT.getIsAutoAttendanceEnable().equalsIgnoreCase("2"));
        } catch (Exception e) {
            return false;
        }
    }
}
