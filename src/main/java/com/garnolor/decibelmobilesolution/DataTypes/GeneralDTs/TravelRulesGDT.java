/*
 * Carries TravelRulesDT entries under the JSON key "body" and extends HeaderGDT, for conversion by
 * Gson.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelRulesDT;

import java.util.ArrayList;

public class TravelRulesGDT extends HeaderGDT {

    @Expose
    @SerializedName("body")
    private ArrayList<TravelRulesDT> trainingInfoDTs = new ArrayList<>();

    public ArrayList<TravelRulesDT> getTrainingInfoDTs() {
        return trainingInfoDTs;
    }

    /**
     * Keeps the passed reference as is, including null.
     */
    public void setTrainingInfoDTs(ArrayList<TravelRulesDT> trainingInfoDTs) {
        this.trainingInfoDTs = trainingInfoDTs;
    }
}
