/*
 * Holds one expense group as a code and a name, read from the JSON keys ExpenseGroup and
 * ExpenseGroupName and persistable through DataSupport.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class ExpenseGroupDT extends DataSupport {

    @Expose
    @SerializedName("ExpenseGroup")
    private String expenseGroup="";


    /**
     * The JSON key stays ExpenseGroupName whatever this field or its accessors are called.
     */
    @Expose
    @SerializedName("ExpenseGroupName")
    private String expanxeGroupName="";

    /**
     * The name is set before the code; the fields are independent, so the order has no effect.
     */
    public ExpenseGroupDT(String expenseGroup, String expanxeGroupName) {
        setExpanxeGroupName(expanxeGroupName);
        setExpenseGroup(expenseGroup);
    }

    public String getExpenseGroup() {
        return expenseGroup;
    }

    public void setExpenseGroup(String expenseGroup) {
        this.expenseGroup = expenseGroup;
    }

    public String getExpanxeGroupName() {
        return expanxeGroupName;
    }

    public void setExpanxeGroupName(String expanxeGroupName) {
        this.expanxeGroupName = expanxeGroupName;
    }

}
