/*
 * Expense-form version of a tab. It stores the show flag, index and caption, plus the field groups
 * as TravelFormTabFormField_ExpenseDT objects that lead down to TravelFormProperty_ExpenseDT
 * entries. It is the element type of TravelForm_ExpenseDT's tab list. With no no-argument
 * constructor, Gson allocates instances without calling a constructor and fills them from the JSON
 * keys.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.litepal.crud.DataSupport;

public class TravelFormTabProperty_ExpenseDT extends DataSupport {

    @Expose
    @SerializedName("ShowTab")
    private String showTab;

    /**
     * Null until the JSON carries "TabFormFields" or setTabFormFields is called. The constructor
     * leaves it untouched, so code walking the tabs must check for null.
     */
    @Expose
    @SerializedName("TabFormFields")
    private List<TravelFormTabFormField_ExpenseDT> tabFormFields = null;

    @Expose
    @SerializedName("TabIndex")
    private String tabIndex;

    @Expose
    @SerializedName("TabText")
    private String tabText;

    /**
     * Sets only the show flag, index and caption strings.
     */
    public TravelFormTabProperty_ExpenseDT(String showTab, String tabIndex, String tabText){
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

    public List<TravelFormTabFormField_ExpenseDT> getTabFormFields() {
        return tabFormFields;
    }

    public void setTabFormFields(List<TravelFormTabFormField_ExpenseDT> tabFormFields) {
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
