/*
 * Holds a HeaderGDT response whose JSON "body" array is read into a list of ProvidentFundDT
 * entries from the ProfileDTs package.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.ProfileDTs.ProvidentFundDT;

import java.util.ArrayList;

public class ProvidentFundGDT extends HeaderGDT {

    /**
     * Begins empty, so a reply without "body" leaves zero entries.
     */
    @Expose
    @SerializedName("body")
    private ArrayList<ProvidentFundDT> providentFundDTs = new ArrayList<>();

    public ArrayList<ProvidentFundDT> getProvidentFundDTs() {
        return providentFundDTs;
    }
}
