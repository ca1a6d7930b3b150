/*
 * Pairs a reason index with its reason name, read by Gson from the ReasonIndex and ReasonName keys
 * and storable through LitePal. The index is text, so matching reasons means comparing strings.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class AttendanceReasonDT extends DataSupport {

    @SerializedName("ReasonIndex")
    @Expose
    private String ReasonIndex;
    @SerializedName("ReasonName")
    @Expose
    private String ReasonName;

    /**
     * The empty-string defaults are replaced at once by the setter calls, so a null argument
     * leaves the field null.
     */
    public AttendanceReasonDT(String reasonIndex, String reasonName) {
        this.ReasonIndex = "";
        this.ReasonName = "";
        setReasonIndex(reasonIndex);
        setReasonName(reasonName);

    }

    public String getReasonIndex() {
        return ReasonIndex;
    }

    public void setReasonIndex(String reasonIndex) {
        ReasonIndex = reasonIndex;
    }

    public String getReasonName() {
        return ReasonName;
    }

    public void setReasonName(String reasonName) {
        ReasonName = reasonName;
    }
}
