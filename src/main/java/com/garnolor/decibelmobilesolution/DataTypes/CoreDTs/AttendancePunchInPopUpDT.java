/*
 * Holds one punch-in pop-up option, a description and a reason type read by Gson from JSON, which
 * LitePal can persist as a row.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class AttendancePunchInPopUpDT extends DataSupport {

    @SerializedName("Description")
    @Expose
    private String Description;
    @SerializedName("ReasonType")
    @Expose
    private String ReasonType;

    /**
     * Sets both fields to empty text and then to the arguments through the setters, so the final
     * values are exactly the arguments, null included.
     */
    public AttendancePunchInPopUpDT(String description, String reasonType) {
        this.Description = "";
        this.ReasonType = "";
        setDescription(description);
        setReasonType(reasonType);

    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getReasonType() {
        return ReasonType;
    }

    public void setReasonType(String reasonType) {
        ReasonType = reasonType;
    }
}
