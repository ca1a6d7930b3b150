/*
 * Maps a title string to a screen and pushes that screen's fragment onto the navigation controller
 * of the static MainActivity.activity.
 */
package com.garnolor.decibelmobilesolution.MainControllers.AI;

import com.garnolor.decibelmobilesolution.Analytics.Reports.Fragment.ReportFragment;
import com.garnolor.decibelmobilesolution.Attendance.Fragments.AttendanceCorrectionFragment;
import com.garnolor.decibelmobilesolution.Attendance.Fragments.AttendanceLogFragment;
import com.garnolor.decibelmobilesolution.Attendance.Fragments.AttendancePunchInFragment;
import com.garnolor.decibelmobilesolution.MainControllers.GeoFencing.Fragments.CreateFenceFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;

public class PerformAction {

    /**
     * Checks the phrases in order and opens only the first match. contains is case-sensitive, so
     * the title must hold the phrase in lower case, and a title with none of the phrases opens
     * nothing. The report branch passes AppConstants.ABS_REPORT where the others pass menu_index.
     * Example: "mark attendance now" opens AttendancePunchInFragment with the given menu_index and
     * title.
     */
    public void openFragment(int menu_index, String title){
        if(title.contains("attendance log"))
            ((MainActivity) MainActivity.activity).mNavController.pushFragment(AttendanceLogFragment.newInstance(menu_index,title));
        else if(title.contains("mark attendance"))
            ((MainActivity) MainActivity.activity).mNavController.pushFragment(AttendancePunchInFragment.newInstance(menu_index,title));
        else if(title.contains("attendance correction"))
            ((MainActivity) MainActivity.activity).mNavController.pushFragment(AttendanceCorrectionFragment.newInstance(menu_index,title));
        else if(title.contains("attendance report"))
            ((MainActivity) MainActivity.activity).mNavController.pushFragment(ReportFragment.newInstance(AppConstants.ABS_REPORT,title));
        else if(title.contains("create geofence"))
            ((MainActivity) MainActivity.activity).mNavController.pushFragment(CreateFenceFragment.newInstance(menu_index,title));


    } // open fragment...
}
