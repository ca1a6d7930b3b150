/*
 * Reads the JSON "body" array into EmployeeListDT entries alongside the HeaderGDT fields. The list
 * starts empty, so callers never get null when the key is absent.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.EmployeeListDT;

import java.util.ArrayList;

public class EmployeeListGDT extends HeaderGDT {
    @SerializedName("body")
    @Expose
    private ArrayList<EmployeeListDT> employeeListDTS=new ArrayList<>();

    public ArrayList<EmployeeListDT> getEmployeeListDTS()
    {
        return employeeListDTS;
    }

}
