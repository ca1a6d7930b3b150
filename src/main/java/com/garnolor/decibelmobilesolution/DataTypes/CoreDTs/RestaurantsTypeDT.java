package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.litepal.crud.DataSupport;

public class RestaurantsTypeDT extends DataSupport {
    @Expose
    @SerializedName("TypeDescriptions")
    private String TypeDescriptions;
    @Expose
    @SerializedName("TypeIndex")
    private int TypeIndex;
    /**
     * The constructor leaves this list unset, so getPromotionDTS returns null until Gson or
     * setPromotionDTS fills it.
     */
    @Expose
    @SerializedName("Promotions")
    private List<PromotionDT> promotionDTS;

    public RestaurantsTypeDT(String typeDescriptions, int typeIndex) {
        TypeDescriptions = typeDescriptions;
        TypeIndex = typeIndex;
    }

    public String getTypeDescriptions() {
        return TypeDescriptions;
    }

    public void setTypeDescriptions(String typeDescriptions) {
        TypeDescriptions = typeDescriptions;
    }

    public int getTypeIndex() {
        return TypeIndex;
    }

    public void setTypeIndex(int typeIndex) {
        TypeIndex = typeIndex;
    }

    public List<PromotionDT> getPromotionDTS() {
        return promotionDTS;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show up here.
     */
    public void setPromotionDTS(List<PromotionDT> promotionDTS) {
        this.promotionDTS = promotionDTS;
    }
}
