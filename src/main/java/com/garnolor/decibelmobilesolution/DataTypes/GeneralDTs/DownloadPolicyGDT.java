/*
 * Reads the JSON "body" array into DownloadPolicyDT entries alongside the HeaderGDT fields. The
 * list starts empty, so an absent key gives an empty list.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.DownloadPolicyDT;

import java.util.ArrayList;

public class DownloadPolicyGDT extends HeaderGDT {
    @SerializedName("body")
    @Expose
    private ArrayList<DownloadPolicyDT> downloadPolicyDTs=new ArrayList<>();

    public ArrayList<DownloadPolicyDT> getDownloadPolicyDTs()
    {
        return downloadPolicyDTs;
    }
}
