package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

/**
 * One analytics dashboard tile: a title, its value and a caption, e.g. "Average Age", "6.17M",
 * "(PKR) Per Employee". Built on the device only; no Gson annotations.
 */
public class AnalyticsDashboardItemsDT {

    private String title;
    private String value;
    private String desc;

    public AnalyticsDashboardItemsDT(String title, String value, String desc) {
        this.title = title;
        this.value = value;
        this.desc = desc;
    }
}
