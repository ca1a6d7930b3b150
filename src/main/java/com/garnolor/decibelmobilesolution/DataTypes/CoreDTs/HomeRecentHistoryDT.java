/*
 * Keeps, as a LitePal record, a menu entry with its title, its own and parent menu indices, a
 * click count and a string flag about opening in a web view.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import org.litepal.crud.DataSupport;

public class HomeRecentHistoryDT extends DataSupport {

    private String title = "";
    private int menueIndex = 0;
    /**
     * A plain int with no bound; nothing here increments it, so callers change it through
     * setNumOfClicks.
     */
    private int numOfClicks = 0;
    private String isOpenWebview = "";
    private int parentMenuIndex = 0;


    /**
     * Leaves every field at its declared default: empty strings, and zero for the count and
     * indices.
     */
    public HomeRecentHistoryDT(){
    }

    public HomeRecentHistoryDT(String title, int menueIndex, int numOfClicks, String isOpenWebview, int parentMenuIndex){
        this.title = title;
        this.menueIndex = menueIndex;
        this.numOfClicks = numOfClicks;
        this.isOpenWebview = isOpenWebview;
        this.parentMenuIndex = parentMenuIndex;
    }

    public String getIsOpenWebview() {
        return isOpenWebview;
    }

    public void setIsOpenWebview(String isOpenWebview) {
        this.isOpenWebview = isOpenWebview;
    }

    public int getParentMenuIndex() {
        return parentMenuIndex;
    }

    public void setParentMenuIndex(int parentMenuIndex) {
        this.parentMenuIndex = parentMenuIndex;
    }

    public int getNumOfClicks() {
        return numOfClicks;
    }

    public void setNumOfClicks(int numOfClicks) {
        this.numOfClicks = numOfClicks;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getMenueIndex() {
        return menueIndex;
    }

    public void setMenueIndex(int menueIndex) {
        this.menueIndex = menueIndex;
    }
}
