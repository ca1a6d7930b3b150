/*
 * Reads the JSON "body" array into BenefitsPFCategoryDT entries alongside the HeaderGDT fields.
 * The list starts empty, so an absent key gives an empty list rather than null.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.BenefitsPFCategoryDT;

import java.util.ArrayList;

public class BenefitsPFGDT extends HeaderGDT {
    @SerializedName("body")
    @Expose
    private ArrayList<BenefitsPFCategoryDT> benefitsPFCategoryDTs=new ArrayList<>();

    public ArrayList<BenefitsPFCategoryDT> getBenefitsPFCategoryDTs()
    {
        return benefitsPFCategoryDTs;
    }
}
