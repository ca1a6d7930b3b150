/*
 * Describes one promotion received as JSON, with each field mapped by its Gson annotation and the
 * object storable through LitePal. Discount, the start and end dates and the two hide settings are
 * kept as strings, unparsed, and only TypeIndex is an int. The constructor assigns all eight
 * fields directly, and there is no other constructor.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class PromotionDT extends DataSupport{

    /**
     * The string fields have no default value, so any the JSON lacks stay null, while TypeIndex
     * stays 0.
     */
    @Expose
    @SerializedName("Discount")
    private String Discount;

    @Expose
    @SerializedName("EndDate")
    private String EndDate;

    /**
     * HideDiscount and HideNoofPersons are strings as received; nothing here converts them to
     * booleans.
     */
    @Expose
    @SerializedName("HideDiscount")
    private String HideDiscount;

    @Expose
    @SerializedName("HideNoofPersons")
    private String HideNoofPersons;

    @Expose
    @SerializedName("PromotionDescription")
    private String PromotionDescription;

    /**
     * PromotionIndex is a string, not a number, so comparisons against it must use string
     * equality.
     */
    @Expose
    @SerializedName("PromotionIndex")
    private String PromotionIndex;

    @Expose
    @SerializedName("StartDate")
    private String StartDate;

    @Expose
    @SerializedName("TypeIndex")
    private int TypeIndex;

    /**
     * Arguments are assigned in declaration order, straight to the fields without the setters.
     */
    public PromotionDT(String discount, String endDate, String hideDiscount, String hideNoofPersons, String promotionDescription, String promotionIndex, String startDate, int typeIndex) {
        Discount = discount;
        EndDate = endDate;
        HideDiscount = hideDiscount;
        HideNoofPersons = hideNoofPersons;
        PromotionDescription = promotionDescription;
        PromotionIndex = promotionIndex;
        StartDate = startDate;
        TypeIndex = typeIndex;
    }

    public String getDiscount() {
        return Discount;
    }

    public void setDiscount(String discount) {
        Discount = discount;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getHideDiscount() {
        return HideDiscount;
    }

    public void setHideDiscount(String hideDiscount) {
        HideDiscount = hideDiscount;
    }

    public String getHideNoofPersons() {
        return HideNoofPersons;
    }

    public void setHideNoofPersons(String hideNoofPersons) {
        HideNoofPersons = hideNoofPersons;
    }

    public String getPromotionDescription() {
        return PromotionDescription;
    }

    public void setPromotionDescription(String promotionDescription) {
        PromotionDescription = promotionDescription;
    }

    public String getPromotionIndex() {
        return PromotionIndex;
    }

    public void setPromotionIndex(String promotionIndex) {
        PromotionIndex = promotionIndex;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public int getTypeIndex() {
        return TypeIndex;
    }

    public void setTypeIndex(int typeIndex) {
        TypeIndex = typeIndex;
    }
}
