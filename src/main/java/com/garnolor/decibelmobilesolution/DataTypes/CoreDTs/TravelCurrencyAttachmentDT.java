/*
 * Holds one attachment record as four string fields, which Gson reads and writes under the JSON
 * keys given by @SerializedName and which LitePal can store as a table row through DataSupport.
 * Every field starts as an empty string. The no-argument constructor keeps those defaults, so a
 * JSON object that lacks a key leaves that field as "" rather than null.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class TravelCurrencyAttachmentDT extends DataSupport {
    @Expose
    @SerializedName("EmployeeIndex")
    private String EmployeeIndex = "";
    @Expose
    @SerializedName("TravelIndex")
    private String TravelIndex = "";
    @Expose
    @SerializedName("TravelClaimIndex")
    private String TravelClaimIndex = "";
    @Expose
    @SerializedName("ImageURL")
    private String ImageURL = "";

    public TravelCurrencyAttachmentDT(){}

    /**
     * Arguments come in the order employee, image, claim, travel, which differs from the field
     * order, so callers must match them by name, not by position. Passing null replaces the
     * empty-string default with null.
     */
    public TravelCurrencyAttachmentDT(String employeeIndex, String imageURL, String travelClaimIndex, String travelIndex){
        setEmployeeIndex(employeeIndex);
        setImageURL(imageURL);
        setTravelClaimIndex(travelClaimIndex);
        setTravelIndex(travelIndex);
    }

    public String getEmployeeIndex() {
        return EmployeeIndex;
    }

    public void setEmployeeIndex(String employeeIndex) {
        EmployeeIndex = employeeIndex;
    }

    public String getTravelIndex() {
        return TravelIndex;
    }

    public void setTravelIndex(String travelIndex) {
        TravelIndex = travelIndex;
    }

    public String getTravelClaimIndex() {
        return TravelClaimIndex;
    }

    public void setTravelClaimIndex(String travelClaimIndex) {
        TravelClaimIndex = travelClaimIndex;
    }

    public String getImageURL() {
        return ImageURL;
    }

    public void setImageURL(String imageURL) {
        ImageURL = imageURL;
    }
}
