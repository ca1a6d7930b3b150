/*
 * Bundles a list of assistant details with a module name and an index. Gson fills only the Details
 * list from JSON; the name and index come from the constructors or setters, and LitePal can
 * persist the whole record.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class AssistantMoreDetailsDT extends DataSupport {
    @SerializedName("Details")
    @Expose
    private List<AssistantDetailsDT> details = new ArrayList<>();
    /**
     * Neither field is annotated, so a Gson instance that requires Expose never reads or writes
     * them.
     */
    private String index;
    private String moduleName;

    /**
     * Leaves the module name and index as empty text rather than null.
     */
    public AssistantMoreDetailsDT(List<AssistantDetailsDT> details) {
        this.moduleName = "";
        this.index = "";
        this.details = details;
    }

    /**
     * Lower-cases the module name using the default locale, so "Sales" is stored as "sales", and a
     * null name throws NullPointerException. setModuleName, by contrast, stores its argument
     * unchanged.
     */
    public AssistantMoreDetailsDT(List<AssistantDetailsDT> details, String moduleName, String index) {
        this.moduleName = "";
        this.index = "";
        this.details = details;
        this.moduleName = moduleName.toLowerCase();
        this.index = index;
    }

    public List<AssistantDetailsDT> getDetails() {
        return details;
    }

    public void setDetails(List<AssistantDetailsDT> details) {
        this.details = details;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }
}
