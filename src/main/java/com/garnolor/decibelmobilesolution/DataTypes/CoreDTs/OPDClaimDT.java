/*
 * Holds a single process-number string, mapped from the JSON key ProcessNo and storable as a
 * LitePal row; it stays empty until the constructor or setter sets it.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class OPDClaimDT extends DataSupport {
    @Expose
    @SerializedName("ProcessNo")
    private String ProcessNo="";

    public String getProcessNo() {
        return ProcessNo;
    }

    public void setProcessNo(String processNo) {
        ProcessNo = processNo;
    }

    public OPDClaimDT(String ProcessNo) {
        setProcessNo(ProcessNo);
    }
}
