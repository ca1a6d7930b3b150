/*
 * Holds one control's text for a given language, mapped from the JSON keys ControlID, ControlText,
 * LanguageIndex and SNo and storable with LitePal.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class LabelDT extends DataSupport {

    @Expose
    @SerializedName("ControlID")
    private String ControlID = "";

    @Expose
    @SerializedName("ControlText")
    private String ControlText = "";

    /**
     * An int, so a JSON number under LanguageIndex maps directly. It has the same type and JSON
     * key as the LanguageIndex field in LanguageDT.
     */
    @Expose
    @SerializedName("LanguageIndex")
    private int LanguageIndex = 0;

    @Expose
    @SerializedName("SNo")
    private String SNo = "";

    /**
     * The arguments come as ControlID, ControlText, LanguageIndex, SNo. The setters run in a
     * different order, which makes no difference since each writes its own field.
     */
    public LabelDT(String ControlID,String ControlText, int LanguageIndex, String SNo){
        this.setControlID(ControlID);
        this.setLanguageIndex(LanguageIndex);
        this.setControlText(ControlText);
        this.setSNo(SNo);
    }

    public String getControlText() {
        return ControlText;
    }

    public void setControlText(String controlText) {
        this.ControlText = controlText;
    }

    public String getSNo() {
        return SNo;
    }

    public void setSNo(String sNo) {
        this.SNo = sNo;
    }

    public String getControlID() {
        return ControlID;
    }

    public void setControlID(String controlID) {
        this.ControlID = controlID;
    }

    public int getLanguageIndex() {
        return LanguageIndex;
    }

    public void setLanguageIndex(int languageIndex) {
        this.LanguageIndex = languageIndex;
    }
}
