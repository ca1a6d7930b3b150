package com.garnolor.decibelmobilesolution.Attendance;

import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.UserLocationDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.Tracking.Locator.TrackingService;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import static org.junit.Assert.assertTrue;

/** Background location upload: the tracking service's fix goes to the server, which keeps it; the real-time tracking log shows it. */
public class LocationUploadTest extends AttendanceSteps {
    @Test
    public void trackedPositionReachesTheRealTimeLog() {
        MainActivity a = tile("Real Time Tracking");
        Robolectric.buildService(TrackingService.class).create().startCommand(0, 1); // what a driver's ride start (BookingController) starts
        at(KARACHI);
        idleUntil("the position kept and the queue emptied", () -> server.store.first("tracking", "EmployeeIndex", "1001",
                "TrackingDate", LocalDate.now().toString()) != null && DataSupport.count(UserLocationDT.class) == 0);
        menu(a, "Real Time Tracking Log");
        idleUntil("the report form", () -> a.findViewById(R.id.tv_log) != null);
        click(a, R.id.textView_toDate);
        TrackingTest.today(a, "2");
        click(a, R.id.tv_log);
        idleUntil("the position", () -> a.findViewById(R.id.recyclerView) != null && ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter() != null
                && ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 1);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        RecyclerView.ViewHolder h = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(h, 0);
        StringBuilder sb = new StringBuilder();
        texts(h.itemView, sb);
        String shown = sb.toString();
        assertTrue(shown, shown.contains(LocalDate.now().format(DateTimeFormatter.ofPattern("MM/dd/yyyy"))) && shown.contains("Karachi Branch"));
    }
}
