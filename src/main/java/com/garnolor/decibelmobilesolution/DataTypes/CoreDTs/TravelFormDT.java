/*
 * Wraps the list of tab properties for a travel form. Gson fills it from the JSON "TabProperties"
 * array, and LitePal's DataSupport lets it be saved locally.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.litepal.crud.DataSupport;

public class TravelFormDT extends DataSupport {

    @SerializedName("TabProperties")
    @Expose
    private List<TravelFormTabPropertyDT> tabProperties = null;

    /**
     *
     * @return
     * The tabProperties
     */
    public List<TravelFormTabPropertyDT> getTabProperties() {
        return tabProperties;
    }

    /**
     *
     * @param tabProperties
     * The TabProperties
     */
    public void setTabProperties(List<TravelFormTabPropertyDT> tabProperties) {
        // Stores the caller's list reference, so later changes to that list show up here.
        this.tabProperties = tabProperties;
    }

    public TravelFormDT(List<TravelFormTabPropertyDT> tabProperties) {

        this.tabProperties = tabProperties;
    }
}
