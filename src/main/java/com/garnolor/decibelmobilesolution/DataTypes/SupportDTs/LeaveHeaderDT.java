package com.garnolor.decibelmobilesolution.DataTypes.SupportDTs;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.LeaveBalanceDT;

import java.util.ArrayList;

/**
 * One group of an expandable list: a title and the LeaveBalanceDT rows shown under it. Built on
 * the device only.
 */
public class LeaveHeaderDT {

    private String title = "";
    private ArrayList<LeaveBalanceDT> arrayList = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the held list itself, not a copy.
     */
    public ArrayList<LeaveBalanceDT> getArrayList() {
        return arrayList;
    }

    public void setArrayList(ArrayList<LeaveBalanceDT> arrayList) {
        this.arrayList = arrayList;
    }
}
