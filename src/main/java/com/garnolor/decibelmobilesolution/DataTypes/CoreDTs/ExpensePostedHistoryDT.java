/*
 * Holds one history entry for a posted expense claim as seven string fields, filled either by Gson
 * from a JSON object whose keys match the @SerializedName values or positionally through the
 * constructor. Extending LitePal's DataSupport lets an instance be stored as a row and read back,
 * with each field as a column.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

/**
 * No no-arg constructor is declared, so Gson allocates instances without running the field
 * initializers; a key absent from the JSON then leaves that field null, not the empty string.
 */
public class ExpensePostedHistoryDT extends DataSupport {

    @SerializedName("ClaimIndex")
    @Expose
    private String ClaimIndex="";

    @SerializedName("ExpStatus")
    @Expose
    private String ExpStatus="";

    @SerializedName("Hno")
    @Expose
    private String Hno="";

    @SerializedName("ReferenceNo")
    @Expose
    private String ReferenceNo="";

    @SerializedName("Remarks")
    @Expose
    private String Remarks="";

    @SerializedName("RespondedBy")
    @Expose
    private String RespondedBy="";

    @SerializedName("UpdateDate")
    @Expose
    private String UpdateDate="";

    /**
     * Assigns through the setters in parameter order with no checks, so null or empty arguments
     * are stored as given, and two swapped strings compile without warning.
     */
    public ExpensePostedHistoryDT(String claimIndex, String expStatus, String hno, String referenceNo, String remarks, String respondedBy, String updateDate) {
        setClaimIndex(claimIndex);
        setExpStatus(expStatus);
        setHno(hno);
        setReferenceNo(referenceNo);
        setRemarks(remarks);
        setRespondedBy(respondedBy);
        setUpdateDate(updateDate);
    }

    public String getClaimIndex() {
        return ClaimIndex;
    }

    public void setClaimIndex(String claimIndex) {
        ClaimIndex = claimIndex;
    }

    public String getExpStatus() {
        return ExpStatus;
    }

    public void setExpStatus(String expStatus) {
        ExpStatus = expStatus;
    }

    public String getHno() {
        return Hno;
    }

    public void setHno(String hno) {
        Hno = hno;
    }

    public String getReferenceNo() {
        return ReferenceNo;
    }

    public void setReferenceNo(String referenceNo) {
        ReferenceNo = referenceNo;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public String getRespondedBy() {
        return RespondedBy;
    }

    public void setRespondedBy(String respondedBy) {
        RespondedBy = respondedBy;
    }

    public String getUpdateDate() {
        return UpdateDate;
    }

    public void setUpdateDate(String updateDate) {
        UpdateDate = updateDate;
    }
}
