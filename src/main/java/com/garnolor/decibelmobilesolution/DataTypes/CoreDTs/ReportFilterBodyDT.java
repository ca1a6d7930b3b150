package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.litepal.crud.DataSupport;

public class ReportFilterBodyDT extends DataSupport {

    @Expose @SerializedName("FilterIndex")
    private String FilterIndex = "";

    @Expose @SerializedName("filterName")
    private String filterName = "";

    @Expose @SerializedName("filterParent")
    private String filterParent = "";

    @Expose @SerializedName("filterlabel")
    private String filterlabel = "";

    @Expose @SerializedName("filtertype")
    private String filtertype = "";


    /**
     * Has no setter; this one list object is created here and shared with every caller of
     * getDetail.
     */
    @Expose @SerializedName("Detail")
    private  ArrayList<ReportFilterDetailDT> detail = new ArrayList<>();



    public ReportFilterBodyDT(String filterIndex, String filterName, String filterParent, String filterlabel, String filtertype) {

        setFilterIndex(filterIndex);
        setFilterName(filterName);
        setFilterParent(filterParent);
        setFilterlabel(filterlabel);
        setFiltertype(filtertype);
    }

    public String getFilterIndex() {
        return FilterIndex;
    }

    public void setFilterIndex(String filterIndex) {
        FilterIndex = filterIndex;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public String getFilterParent() {
        return filterParent;
    }

    public void setFilterParent(String filterParent) {
        this.filterParent = filterParent;
    }

    public String getFilterlabel() {
        return filterlabel;
    }

    public void setFilterlabel(String filterlabel) {
        this.filterlabel = filterlabel;
    }

    public String getFiltertype() {
        return filtertype;
    }

    public void setFiltertype(String filtertype) {
        this.filtertype = filtertype;
    }

    /**
     * Returns the live list, not a copy, so callers that add or remove entries change this filter
     * directly.
     */
    public ArrayList<ReportFilterDetailDT> getDetail() {
        return detail;
    }


}
