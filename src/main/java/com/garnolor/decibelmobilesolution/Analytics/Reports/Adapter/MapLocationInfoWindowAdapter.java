/*
 * Supplies the content of a Google Maps marker info window from one attendance record given at
 * construction. getInfoWindow returns null, so the map keeps its default window frame and calls
 * getInfoContents, which inflates item_map_pin_marker and puts the record's employee name in its
 * title view. The marker argument is not read, so every marker using this adapter shows the same
 * name.
 */
package com.garnolor.decibelmobilesolution.Analytics.Reports.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GeoMarkedAttendanceDT;
import com.garnolor.decibelmobilesolution.R;

public class MapLocationInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    private Context context;
    GeoMarkedAttendanceDT item;

    public MapLocationInfoWindowAdapter(Context context, GeoMarkedAttendanceDT item) {
        this.context = context.getApplicationContext();
        this.item = item;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Getting view from the layout file item_map_pin_marker
        View v = inflater.inflate(R.layout.item_map_pin_marker, null);

        // Populate the info view

        TextView tv = v.findViewById(R.id.title);
        tv.setText(item.getEmployeename());
        return v;
    }
}
