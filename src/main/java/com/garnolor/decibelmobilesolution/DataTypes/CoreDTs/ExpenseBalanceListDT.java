package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import org.litepal.crud.DataSupport;

/**
 * One labelled expense balance row, tagged with the expense type and date it was requested for;
 * the screen queries the "type" and "date" columns. Built on the device, not read from JSON.
 */
public class ExpenseBalanceListDT extends DataSupport {

    private String title = "";
    private String value = "";
    private String type = "";
    private String date = "";

    public ExpenseBalanceListDT(String title, String value, String type, String date) {
        this.title = title;
        this.value = value;
        this.type = type;
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
