package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class ReportFilterDetailDT extends DataSupport {



    @Expose
    @SerializedName("DetailIndex")
    private String DetailIndex = "";

    @Expose
    @SerializedName("Detailvalue")
    private String Detailvalue = "";
    /**
     * The JSON key is DetailValue2 with a capital V, while the key above is Detailvalue; Gson
     * matches keys by exact case.
     */
    @Expose
    @SerializedName("DetailValue2")
    private String Detailvalue2 = "";


    private String filterIndex = "";

    public ReportFilterDetailDT(String detailIndex, String detailvalue,String filterIndex, String detailvalue2) {

        setDetailIndex(detailIndex);
        setDetailvalue(detailvalue);
        setFilterIndex(filterIndex);
        setDetailvalue2(detailvalue2);
    }



    public String getDetailvalue2() {
        return Detailvalue2;
    }

    public void setDetailvalue2(String detailvalue2) {
        Detailvalue2 = detailvalue2;
    }

    public String getDetailIndex() {
        return DetailIndex;
    }

    public void setDetailIndex(String detailIndex) {
        DetailIndex = detailIndex;
    }

    public String getDetailvalue() {
        return Detailvalue;
    }

    public void setDetailvalue(String detailvalue) {
        Detailvalue = detailvalue;
    }

    public String getFilterIndex() {
        return filterIndex;
    }

    public void setFilterIndex(String filterIndex) {
        this.filterIndex = filterIndex;
    }



}
