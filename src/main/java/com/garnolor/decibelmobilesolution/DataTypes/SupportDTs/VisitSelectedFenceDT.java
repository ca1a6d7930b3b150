/*
 * Holds one selected fence entry for a visit as five Strings: name, number, location index, time
 * and serial number, all defaulting to "".
 */
package com.garnolor.decibelmobilesolution.DataTypes.SupportDTs;

public class VisitSelectedFenceDT {

    private String itemName = "";
    private String itemNumber = "";
    private String itemLocationIndex = "";
    /**
     * The time is kept as whatever text the caller passes; nothing here parses or checks it.
     */
    private String time = "";
    private String itemSno = "";

    /**
     * The second argument is stored as itemLocationIndex and the third as itemNumber, so swapping
     * them at a call site silently mixes the two values; sno becomes itemSno.
     */
    public VisitSelectedFenceDT(String itemName, String itemIndex, String itemNumber, String time, String sno) {
        this.setItemName(itemName);
        this.setItemLocationIndex(itemIndex);
        this.setItemNumber(itemNumber);
        this.setTime(time);
        this.setItemSno(sno);
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemNumber() {
        return itemNumber;
    }

    public void setItemNumber(String itemNumber) {
        this.itemNumber = itemNumber;
    }

    public String getItemLocationIndex() {
        return itemLocationIndex;
    }

    public void setItemLocationIndex(String itemLocationIndex) {
        this.itemLocationIndex = itemLocationIndex;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getItemSno() {
        return itemSno;
    }

    public void setItemSno(String itemSno) {
        this.itemSno = itemSno;
    }

}
