/*
 * Holds one employee GDPR entry as JSON-mapped strings: a client index, a status, a GDPR index and
 * its text, persisted through LitePal.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class EmployeeGdprDT extends DataSupport {
    @Expose
    @SerializedName("ClientIndex")
    private String ClientIndex = "";
    @Expose
    @SerializedName("EmpGdprStatus")
    private String EmpGdprStatus = "";
    @Expose
    @SerializedName("GdprIndex")
    private String GdprIndex = "";
    @Expose
    @SerializedName("GdprText")
    private String GdprText = "";

    /**
     * The empty-string defaults last only until this constructor assigns its arguments, so a null
     * argument leaves a null field. The getters return fields without substitution.
     */
    public EmployeeGdprDT(String ClientIndex,String EmpGdprStatus,String GdprIndex,String GdprText){
        this.ClientIndex = ClientIndex;
        this.EmpGdprStatus=EmpGdprStatus;
        this.GdprIndex=GdprIndex;
        this.GdprText=GdprText;
    }

    public String getClientIndex() {
        return ClientIndex;
    }

    public void setClientIndex(String clientIndex) {
        ClientIndex = clientIndex;
    }

    public String getEmpGdprStatus() {
        return EmpGdprStatus;
    }

    public void setEmpGdprStatus(String empGdprStatus) {
        EmpGdprStatus = empGdprStatus;
    }

    public String getGdprIndex() {
        return GdprIndex;
    }

    public void setGdprIndex(String gdprIndex) {
        GdprIndex = gdprIndex;
    }

    public String getGdprText() {
        return GdprText;
    }

    public void setGdprText(String gdprText) {
        GdprText = gdprText;
    }
}
