package com.garnolor.decibelmobilesolution.Attendance;


import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** The real-time tracking log of the signed-in employee for a day, from the positions the server holds. */
public class RealTimeTrackingTest extends AttendanceSteps {
    @Test
    public void realTimeTrackingLogShowsTheDaysPositions() {
        MainActivity a = tile("Real Time Tracking");
        menu(a, "Real Time Tracking Log");
        idleUntil("the report form", () -> a.findViewById(R.id.tv_log) != null);
        click(a, R.id.tv_log);
        waitFor(a, "Mandatory");
        click(a, R.id.textView_toDate);
        idleUntil("the date picker", () -> a.getSupportFragmentManager().findFragmentByTag("2") != null);
        DatePickerDialog d = (DatePickerDialog) a.getSupportFragmentManager().findFragmentByTag("2");
        d.onDayOfMonthSelected(2026, 11, 1);
        d.notifyOnDateListener();
        d.dismiss();
        idle();
        click(a, R.id.tv_log);
        idleUntil("the positions", () -> a.findViewById(R.id.recyclerView) != null && ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter() != null
                && ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 2; i++) {
            RecyclerView.ViewHolder h = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
            list.getAdapter().bindViewHolder(h, i);
            texts(h.itemView, sb);
        }
        String shown = sb.toString();
        assertTrue(shown, shown.contains("12/01/2026 10:15:00 AM") && shown.contains("Head Office Lahore")
                && shown.contains("02:40:00 PM") && shown.contains("Out of fence"));
    }
}
