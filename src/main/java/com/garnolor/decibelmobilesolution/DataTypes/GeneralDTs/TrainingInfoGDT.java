/*
 * Binds the JSON "body" array of a response to a list of TrainingInfoDT on top of HeaderGDT. The
 * list starts empty and is returned by reference, so changes made through the getter persist on
 * this object.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.ProfileDTs.TrainingInfoDT;

import java.util.ArrayList;

public class TrainingInfoGDT extends HeaderGDT {
    @Expose
    @SerializedName("body")
    private ArrayList<TrainingInfoDT> trainingInfoDTs=new ArrayList<>();

    public ArrayList<TrainingInfoDT> getTrainingInfoDTs() {
        return trainingInfoDTs;
    }
}
