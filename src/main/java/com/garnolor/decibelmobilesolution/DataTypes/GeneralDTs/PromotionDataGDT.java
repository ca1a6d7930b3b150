/*
 * Holds a HeaderGDT response whose JSON "body" array is read into a list of RestaurantsTypeDT
 * entries.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.RestaurantsTypeDT;

import java.util.List;

public class PromotionDataGDT extends HeaderGDT {
    /**
     * Has no initializer, so the getter returns null, not an empty list, unless "body" was read
     * in.
     */
    @Expose
    @SerializedName("body")
    private List<RestaurantsTypeDT> restaurantsTypeDTList;

    public List<RestaurantsTypeDT> getRestaurantsTypeDTList() {
        return restaurantsTypeDTList;
    }
}
