/*
 * Outer Gson layer of the contact response. Its "index" array holds ContactInfoBodyGDT items, and
 * each of those holds its own "info" list of contacts.
 */
package com.garnolor.decibelmobilesolution.DataTypes.SupportDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ContactInfoIndexGDT {

    @SerializedName("index")
    @Expose
    private ArrayList<ContactInfoBodyGDT> infos = new ArrayList<>();


    public ArrayList<ContactInfoBodyGDT> getInfos() {
        return infos;
    }
}
