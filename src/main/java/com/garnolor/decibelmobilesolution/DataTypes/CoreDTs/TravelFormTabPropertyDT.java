/*
 * Describes one tab of a travel form: whether it is shown, its index, its caption, and the field
 * groups it contains as TravelFormTabFormFieldDT objects. Each group in turn holds
 * TravelFormPropertyDT entries. The class declares no no-argument constructor, so Gson creates
 * instances without running any constructor and then sets the fields from the JSON keys.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.litepal.crud.DataSupport;

public class TravelFormTabPropertyDT extends DataSupport {

    @Expose
    @SerializedName("ShowTab")
    private String showTab;

    /**
     * Stays null until the JSON supplies "TabFormFields" or the setter is called. The
     * three-argument constructor never fills it.
     */
    @Expose
    @SerializedName("TabFormFields")
    private List<TravelFormTabFormFieldDT> tabFormFields = null;

    @Expose
    @SerializedName("TabIndex")
    private String tabIndex;

    @Expose
    @SerializedName("TabText")
    private String tabText;

    /**
     * Sets only the three scalar tab attributes. A caller that needs field groups must attach them
     * with setTabFormFields.
     */
    public TravelFormTabPropertyDT(String showTab, String tabIndex, String tabText){
        this.showTab = showTab;
        this.tabIndex = tabIndex;
        this.tabText = tabText;

    }

    public String getShowTab() {
        return showTab;
    }

    public void setShowTab(String showTab) {
        this.showTab = showTab;
    }

    public List<TravelFormTabFormFieldDT> getTabFormFields() {
        return tabFormFields;
    }

    public void setTabFormFields(List<TravelFormTabFormFieldDT> tabFormFields) {
        this.tabFormFields = tabFormFields;
    }

    public String getTabIndex() {
        return tabIndex;
    }

    public void setTabIndex(String tabIndex) {
        this.tabIndex = tabIndex;
    }

    public String getTabText() {
        return tabText;
    }

    public void setTabText(String tabText) {
        this.tabText = tabText;
    }

}
