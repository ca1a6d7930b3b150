/*
 * Carries a location fence's index, name, center coordinates and radius, together with a
 * signature, all as strings mapped to JSON keys by Gson. It is not a LitePal model and has only
 * the implicit no-argument constructor. Because Gson can use that constructor, the field
 * initializers run, and keys missing from the JSON leave empty strings rather than null.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MarkTrackingDT {

    @Expose
    @SerializedName("AtLocationIndex")
    private String AtLocationIndex="";

    @Expose
    @SerializedName("FenceName")
    private String FenceName="";

    @Expose
    @SerializedName("Longitude")
    private String Longitude="";

    @Expose
    @SerializedName("Latitude")
    private String Latitude="";

    @Expose
    @SerializedName("Radius")
    private String Radius="";

    /**
     * Serialized under the JSON key "Signature" like the other fields. No method here computes or
     * checks it.
     */
    @Expose
    @SerializedName("Signature")
    private String Signature="";

    public String getAtLocationIndex() {
        return AtLocationIndex;
    }

    public void setAtLocationIndex(String atLocationIndex) {
        AtLocationIndex = atLocationIndex;
    }

    public String getFenceName() {
        return FenceName;
    }

    public void setFenceName(String fenceName) {
        FenceName = fenceName;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getRadius() {
        return Radius;
    }

    public void setRadius(String radius) {
        Radius = radius;
    }

    public String getSignature() {
        return Signature;
    }

    public void setSignature(String signature) {
        Signature = signature;
    }
}
