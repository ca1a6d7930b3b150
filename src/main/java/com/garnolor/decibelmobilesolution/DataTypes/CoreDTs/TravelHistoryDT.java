/*
 * Holds one history entry of a travel request. It records the remarks, a serial number, the travel
 * index, a status description, who made the update and when, and document references. All values
 * are exposed Strings bound to the JSON keys in their annotations, and DataSupport lets LitePal
 * store the entries. There is no no-argument constructor, so Gson fills parsed instances directly
 * without running the constructor.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class TravelHistoryDT extends DataSupport {

    @Expose
    @SerializedName("Remarks")
    private String Remarks;
    @Expose
    @SerializedName("SNo")
    private String SNo;
    @Expose
    @SerializedName("TravelIndex")
    private String TravelIndex;
    @Expose
    @SerializedName("TravelStatusDesc")
    private String TravelStatusDesc;
    @Expose
    @SerializedName("UpdateBy")
    private String UpdateBy;
    @Expose
    @SerializedName("UpdateDate")
    private String UpdateDate;

    /**
     * DocumentIDs and DocumentsInfo come from different keys. Only DocumentIDs is set by the
     * constructor.
     */
    @Expose
    @SerializedName("DocumentIDs")
    private String DocumentIDs;

    /**
     * Stays null on objects built with the constructor until setDocumentsInfo is called. Parsed
     * objects get it only when the JSON contains "DocumentsInfo".
     */
    @Expose
    @SerializedName("DocumentsInfo")
    private String DocumentsInfo;

    /**
     * Most assignments work without "this." because the parameters differ from the fields only in
     * case, for example remarks and Remarks. The SNo parameter has exactly the field's name, so
     * "this.SNo" is required; without it the parameter would be assigned to itself and the field
     * would stay null.
     */
    public TravelHistoryDT(String remarks, String SNo, String travelIndex, String travelStatusDesc, String updateBy, String updateDate, String documentIDs) {
        Remarks = remarks;
        this.SNo = SNo;
        TravelIndex = travelIndex;
        TravelStatusDesc = travelStatusDesc;
        UpdateBy = updateBy;
        UpdateDate = updateDate;
        DocumentIDs = documentIDs;
    }

    public String getDocumentsInfo() {
        return DocumentsInfo;
    }

    public void setDocumentsInfo(String documentsInfo) {
        DocumentsInfo = documentsInfo;
    }

    public String getDocumentIDs() {
        return DocumentIDs;
    }

    public void setDocumentIDs(String documentIDs) {
        DocumentIDs = documentIDs;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public String getSNo() {
        return SNo;
    }

    public void setSNo(String SNo) {
        this.SNo = SNo;
    }

    public String getTravelIndex() {
        return TravelIndex;
    }

    public void setTravelIndex(String travelIndex) {
        TravelIndex = travelIndex;
    }

    public String getTravelStatusDesc() {
        return TravelStatusDesc;
    }

    public void setTravelStatusDesc(String travelStatusDesc) {
        TravelStatusDesc = travelStatusDesc;
    }

    public String getUpdateBy() {
        return UpdateBy;
    }

    public void setUpdateBy(String updateBy) {
        UpdateBy = updateBy;
    }

    public String getUpdateDate() {
        return UpdateDate;
    }

    public void setUpdateDate(String updateDate) {
        UpdateDate = updateDate;
    }

}
