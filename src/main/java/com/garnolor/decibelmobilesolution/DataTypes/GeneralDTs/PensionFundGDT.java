/*
 * Holds a HeaderGDT response whose JSON "body" array is read into a list of PensionFundDT entries
 * from the ProfileDTs package.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.ProfileDTs.PensionFundDT;

import java.util.ArrayList;

public class PensionFundGDT extends HeaderGDT {
    /**
     * Begins empty, so a missing "body" leaves an empty list.
     */
    @Expose
    @SerializedName("body")
    private ArrayList<PensionFundDT> pensionFundDTs = new ArrayList<>();

    public ArrayList<PensionFundDT> getPensionFundDTs() {
        return pensionFundDTs;
    }
}
