/*
 * Holds one expense sub-category: an index and a description read from JSON, plus an expenseType
 * string that the JSON never supplies.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class ExpenseSubCatDT extends DataSupport {

    @SerializedName("ExpCatIndex")
    @Expose
    private String itemIndex="";

    @SerializedName("SubDescription")
    @Expose
    private String des="";

    private String expenseType="";

    public ExpenseSubCatDT(String Des, String ItemIndex,String expenseType) {
        setDes(Des);
        setItemIndex(ItemIndex);
        setExpenseType(expenseType);
    }

    public String getItemIndex() {
        return itemIndex;
    }

    public void setItemIndex(String itemIndex) {
        this.itemIndex = itemIndex;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getExpenseType() {
        return expenseType;
    }

    public void setExpenseType(String expenseType) {
        this.expenseType = expenseType;
    }
}
