package com.garnolor.decibelmobilesolution.Attendance;

import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MapFragment;
import com.garnolor.decibelmobilesolution.R;
import com.google.android.gms.internal.maps.zze;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import org.junit.Test;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The day's marked attendance positions on the map (Attendance Reports, Marked Positions), from the server's punches. */
public class MapPositionsTest extends AttendanceSteps {
    static final List<MarkerOptions> markers = new ArrayList<>();
    public static final List<PolylineOptions> lines = new ArrayList<>();

    /**
     * What the maps SDK hands the screen once its map is up (Google Play services, which draws it, is not here):
     * the map's and the factories' remote parts answer every call and keep the markers and lines put on the map.
     */
    public static <T> T map(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, args) -> {
            if (m.getName().equals("addMarker")) markers.add((MarkerOptions) args[0]);
            if (m.getName().equals("addPolyline")) lines.add((PolylineOptions) args[0]);
            Class<?> returnType = m.getReturnType();
            return returnType.isInterface() ? map(returnType) : returnType.isPrimitive() && returnType != void.class ? Array.get(Array.newInstance(returnType, 1), 0) : null;
        }));
    }

    static MarkerOptions marker(String title) {
        return markers.stream().filter(m -> m.getTitle() != null && m.getTitle().startsWith(title)).findFirst().orElse(null);
    }

    @Test
    public void punchThenMarkedPositionsOfTheDayOnTheMap() {
        MainActivity a = open("Punch In / Out");
        idleUntil("the punch buttons", () -> a.findViewById(R.id.punch_in) != null);
        punchInAtOffice(a);
        menu(a, "Attendance Reports");
        waitFor(a, "Marked Positions");
        tap(a, "Marked Positions");
        idleUntil("the map asking for the day", () -> a.mNavController.getCurrentFrag() instanceof MapFragment
                && a.getSupportFragmentManager().findFragmentByTag("1") != null);
        CameraUpdateFactory.zza(map(ICameraUpdateFactoryDelegate.class));
        BitmapDescriptorFactory.zza(map(zze.class));
        ((MapFragment) a.mNavController.getCurrentFrag()).onMapReady(new GoogleMap(map(IGoogleMapDelegate.class)));
        TrackingTest.today(a, "1");
        idleUntil("the punch marked", () -> marker("Ayesha Khan IN@") != null);
        MarkerOptions in = marker("Ayesha Khan IN@");
        assertEquals(OFFICE[0], in.getPosition().latitude, 1e-5); // the punch screen keeps the place as floats
        assertEquals(OFFICE[1], in.getPosition().longitude, 1e-5);
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("MM/dd/yyyy")), in.getSnippet());
    }
}
