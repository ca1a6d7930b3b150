package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import org.litepal.crud.DataSupport;

/**
 * One labelled provident fund row. type groups the rows into the pager's tabs ("1" to "4") and is
 * queried as the "type" column. Built on the device, not read from JSON.
 */
public class BenefitPFListDT extends DataSupport {

    private String title = "";
    private String value = "";
    private String type = "";

    public BenefitPFListDT(String title, String value, String type) {
        this.title = title;
        this.value = value;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public String getType() {
        return type;
    }
}
