/*
 * Holds the "header" list and a "body" list of group life insurance records, both filled by Gson
 * from one reply.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.ProfileDTs.GroupLifeInsuranceDT;

import java.util.ArrayList;

public class GroupLifeInsuranceGDT extends HeaderGDT {
    @Expose
    @SerializedName("body")
    private ArrayList<GroupLifeInsuranceDT> groupLifeInsuranceDTs = new ArrayList<GroupLifeInsuranceDT>();

    /**
     * Returns the same list instance, not a copy.
     */
    public ArrayList<GroupLifeInsuranceDT> getGroupLifeInsuranceDTs() {
        return groupLifeInsuranceDTs;
    }

}
