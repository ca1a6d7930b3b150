/*
 * Pairs a table number with a list of row objects for Gson to read and write; LitePal storage is
 * inherited from DataSupport.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class TravelDynamicFormDDLDT extends DataSupport {
    @Expose
    @SerializedName("TableNo")
    private String tableNo;
    /**
     * Its JSON key is lowercase, unlike TableNo. The list starts empty only for objects built with
     * new: the class has no no-argument constructor, so Gson can create it without running any
     * constructor, and JSON without this key leaves the list null.
     */
    @Expose
    @SerializedName("tableData")
    private List<TravelDynamicFormTableDataDT> tableData = new ArrayList<>();

    public TravelDynamicFormDDLDT(String tableNo){
        this.tableNo = tableNo;
    }

    public String getTableNo() {
        return tableNo;
    }

    public void setTableNo(String tableNo) {
        this.tableNo = tableNo;
    }

    public List<TravelDynamicFormTableDataDT> getTableData() {
        return tableData;
    }

    /**
     * Stores the caller's list object itself, not a copy, so later changes to that list show
     * through getTableData.
     */
    public void setTableData(List<TravelDynamicFormTableDataDT> tableData) {
        this.tableData = tableData;
    }
}
