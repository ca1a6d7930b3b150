/*
 * Groups analytics module details under one module index and name: Gson fills the ModuleDetails
 * list, index and name from JSON, and DataSupport lets LitePal persist the record.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class AnalyticsSummeryGraphNewDT extends DataSupport {
    /**
     * The only constructor takes arguments, so Gson builds instances without running it or this
     * initializer. A payload lacking ModuleDetails therefore leaves the list null; only objects
     * made with the two-argument constructor start with an empty list.
     */
    @SerializedName("ModuleDetails")
    @Expose
    private List<AnalyticModuleDetailDT> ModuleDetails = new ArrayList<>();
    @SerializedName("ModuleIndex")
    @Expose
    private int ModuleIndex;
    @SerializedName("ModuleName")
    @Expose
    private String ModuleName;

    public AnalyticsSummeryGraphNewDT(int moduleIndex, String moduleName) {
        ModuleIndex = moduleIndex;
        ModuleName = moduleName;
    }

    public int getModuleIndex() {
        return ModuleIndex;
    }

    public void setModuleIndex(int moduleIndex) {
        ModuleIndex = moduleIndex;
    }

    public String getModuleName() {
        return ModuleName;
    }

    public void setModuleName(String moduleName) {
        ModuleName = moduleName;
    }

    public List<AnalyticModuleDetailDT> getModuleDetails() {
        return ModuleDetails;
    }

    public void setModuleDetails(List<AnalyticModuleDetailDT> moduleDetails) {
        ModuleDetails = moduleDetails;
    }
}
