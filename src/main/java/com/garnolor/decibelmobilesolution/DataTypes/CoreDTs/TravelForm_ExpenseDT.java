/*
 * Root of the expense form tree: a list of TravelFormTabProperty_ExpenseDT tabs read from the
 * "TabProperties" key.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.litepal.crud.DataSupport;

public class TravelForm_ExpenseDT extends DataSupport {

    @Expose
    @SerializedName("TabProperties")
    private List<TravelFormTabProperty_ExpenseDT> tabProperties = null;

    /**
     * Keeps the caller's list reference as given, without copying it. Later changes to that list
     * are visible through getTabProperties, and a null argument leaves the form with no tab list.
     */
    public TravelForm_ExpenseDT(List<TravelFormTabProperty_ExpenseDT> tabProperties){
        this.tabProperties = tabProperties;
    }

    public List<TravelFormTabProperty_ExpenseDT> getTabProperties() {
        return tabProperties;
    }

    public void setTabProperties(List<TravelFormTabProperty_ExpenseDT> tabProperties) {
        this.tabProperties = tabProperties;
    }

}
