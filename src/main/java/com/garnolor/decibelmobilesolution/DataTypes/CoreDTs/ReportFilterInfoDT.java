package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.litepal.crud.DataSupport;

public class ReportFilterInfoDT extends DataSupport {


    /**
     * Kept as a string and never compared with the size of filterBody here, so the two can
     * disagree.
     */
    @Expose @SerializedName("NumberOfFilter")
    private String NumberOfFilter = "";

    @Expose @SerializedName("Reportindex")
    private String Reportindex = "";

    @Expose @SerializedName("Reportname")
    private String Reportname = "";


    @Expose @SerializedName("filterBody")
    private ArrayList<ReportFilterBodyDT> filterBody = new ArrayList<>();



    public ReportFilterInfoDT(String numberOfFilter, String reportindex, String reportname) {
        setNumberOfFilter(numberOfFilter);
        setReportindex(reportindex);
        setReportname(reportname);
    }

    public String getNumberOfFilter() {
        return NumberOfFilter;
    }

    public void setNumberOfFilter(String numberOfFilter) {
        NumberOfFilter = numberOfFilter;
    }

    public String getReportindex() {
        return Reportindex;
    }

    public void setReportindex(String reportindex) {
        Reportindex = reportindex;
    }

    public String getReportname() {
        return Reportname;
    }

    public void setReportname(String reportname) {
        Reportname = reportname;
    }


    /**
     * Returns the live list and there is no setter, so filters are added through this reference.
     */
    public ArrayList<ReportFilterBodyDT> getFilterBody() {
        return filterBody;
    }

}
