// Stand-in for Google Places SDK 2.x (com.google.android.libraries.places.api.model): a place's name and position.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public abstract class Place {

    public abstract String getName();

    public abstract LatLng getLatLng();

    public enum Field {
        NAME, LAT_LNG
    }
}
