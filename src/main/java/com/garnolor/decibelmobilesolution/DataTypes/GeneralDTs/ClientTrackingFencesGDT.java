/*
 * Reads the JSON "body" array into ClientTrackingFencesDT entries on top of the HeaderGDT fields.
 * The list starts empty, so an absent key still yields a usable list.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ClientTrackingFencesDT;

import java.util.ArrayList;

public class ClientTrackingFencesGDT extends HeaderGDT {
    @SerializedName("body")
    @Expose
    private ArrayList<ClientTrackingFencesDT> clientTrackingFencesDTS=new ArrayList<>();

    public ArrayList<ClientTrackingFencesDT> getClientTrackingFencesDTS()
    {
        return clientTrackingFencesDTS;
    }
}
