/*
 * Wraps one row string under the JSON key DataRow, the element type of the tableData list in
 * TravelDynamicFormDDLDT.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class TravelDynamicFormTableDataDT extends DataSupport {
    @Expose
    @SerializedName("DataRow")
    private String DataRow;


    /**
     * This is the only constructor and it takes an argument, so Gson may bypass it, and DataRow
     * stays null when the key is absent.
     */
    public TravelDynamicFormTableDataDT(String DataRow){
        setDataRow(DataRow);
    }

    public String getDataRow() {
        return DataRow;
    }

    public void setDataRow(String dataRow) {
        DataRow = dataRow;
    }
}
