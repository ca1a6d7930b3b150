/*
 * Holds a HeaderGDT response whose JSON "body" array becomes a list of MarkTrackingDT entries,
 * readable and replaceable through the getter and setter.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.MarkTrackingDT;

import java.util.ArrayList;
import java.util.List;

public class MarkTrackingGDT extends HeaderGDT {

    @Expose
    @SerializedName("body")
   private List<MarkTrackingDT> body=new ArrayList<>();

    public List<MarkTrackingDT> getBody() {
        return body;
    }

    /**
     * Swaps in the given list reference, so passing null makes getBody return null.
     */
    public void setBody(List<MarkTrackingDT> body) {
        this.body = body;
    }
}
