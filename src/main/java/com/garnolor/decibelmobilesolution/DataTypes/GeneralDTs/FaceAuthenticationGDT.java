/*
 * Wraps a reply whose "body" array is read into face authentication records, next to the inherited
 * "header" list.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.FaceAuthenticationDT;

import java.util.ArrayList;

public class FaceAuthenticationGDT extends HeaderGDT {

    /**
     * Initialised empty, so an absent "body" key yields an empty list instead of null.
     */
    @Expose
    @SerializedName("body")
    private ArrayList<FaceAuthenticationDT> faceAuthenticationDTS= new ArrayList<FaceAuthenticationDT>();

    public ArrayList<FaceAuthenticationDT> getFaceAuthenticationDTS() {
        return faceAuthenticationDTS;
    }
}
