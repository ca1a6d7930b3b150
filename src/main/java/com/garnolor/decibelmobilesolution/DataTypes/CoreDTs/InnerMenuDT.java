/*
 * Models one menu entry parsed from JSON and kept as a LitePal row, with color code, image URL,
 * index, name, next module index and a web-view flag bound to the server's keys. Nested
 * second-tier entries arrive in the Innermenus array as InnerMenu_2DT objects. The static
 * getInnerMenuList reads back stored entries whose parentMenuIndex matches a given value, so that
 * field must be set before saving for the lookup to find them.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class InnerMenuDT extends DataSupport {


    @Expose
    @SerializedName("ColorCode")
    private String colorCode;
    @Expose
    @SerializedName("ImageURL")
    private String imageUrl;
    @Expose
    @SerializedName("MIIndex")
    private int miIndex;
    @Expose
    @SerializedName("MenuName")
    private String menuName;
    @Expose
    @SerializedName("NextModuleIndex")
    private int nextModuleIndex;
    private int parentMenuIndex = 0;

    @Expose
    @SerializedName("IsOpenInWebView")
    private String isOpenInWebView;
    /**
     * Holds the nested Innermenus JSON array. The constructor does not set it, so it is null until
     * Gson fills it or setInnerMenusTier2 is called.
     */
    @Expose
    @SerializedName("Innermenus")
    private ArrayList<InnerMenu_2DT> innerMenusTier2;

    public InnerMenuDT(String colorCode, String imageUrl, int miIndex, String menuName, int nextModuleIndex, int parentMenuIndex, String IsOpenInWebView) {
        this.colorCode = colorCode;
        this.imageUrl = imageUrl;
        this.miIndex = miIndex;
        this.menuName = menuName;
        this.nextModuleIndex = nextModuleIndex;
        this.parentMenuIndex = parentMenuIndex;
        this.setIsOpenInWebView(IsOpenInWebView);
    }

    public ArrayList<InnerMenu_2DT> getInnerMenusTier2() {
        return innerMenusTier2;
    }

    public void setInnerMenusTier2(ArrayList<InnerMenu_2DT> innerMenusTier2) {
        this.innerMenusTier2 = innerMenusTier2;
    }

    public String getIsOpenInWebView() {
        return isOpenInWebView;
    }

    public void setIsOpenInWebView(String isOpenInWebView) {
        this.isOpenInWebView = isOpenInWebView;
    }

    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getMenuIndex() {
        return miIndex;
    }

    public void setMenuIndex(int miIndex) {
        this.miIndex = miIndex;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public int getNextModuleIndex() {
        return nextModuleIndex;
    }

    public void setNextModuleIndex(int nextModuleIndex) {
        this.nextModuleIndex = nextModuleIndex;
    }

    public int getParentMenuIndex() {
        return parentMenuIndex;
    }

    public void setParentMenuIndex(int parentMenuIndex) {
        this.parentMenuIndex = parentMenuIndex;
    }

    /**
     * Builds a new list on each call from four sets of string literals. It reads no field of this
     * object, so every instance returns the same contents.
     */
    public ArrayList<AnalyticsDashboardItemsDT> getAnalyticsDashboardItemsList() {
        ArrayList<AnalyticsDashboardItemsDT> analyticsDashboardItemsDTS = new ArrayList<>();
        analyticsDashboardItemsDTS.add(new AnalyticsDashboardItemsDT("Average Age", "6.17M", "(PKR) Per Employee"));
        analyticsDashboardItemsDTS.add(new AnalyticsDashboardItemsDT("Average Tenure", "20.17M", "Employee per Year"));
        analyticsDashboardItemsDTS.add(new AnalyticsDashboardItemsDT("Gender Diversity", "10.55K", "(PKR) Per Employee"));
        analyticsDashboardItemsDTS.add(new AnalyticsDashboardItemsDT("Span of Control", "70.80M", "(PKR) Last Month"));
        return analyticsDashboardItemsDTS;
    }

    /**
     * Runs a LitePal query with the argument bound to the ? placeholder. For example, passing "3"
     * returns every stored InnerMenuDT whose parentMenuIndex is 3. The argument is a string
     * because LitePal's where conditions take string arguments.
     */
    public static List<InnerMenuDT> getInnerMenuList(String parentModuleIndex) {
        return DataSupport.where("parentMenuIndex = ? ", parentModuleIndex).find(InnerMenuDT.class);
    }
}
