/*
 * Gson target that reads the JSON "body" array into ChannelDT entries, with an empty list when the
 * key is absent.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ChannelDT;

import java.util.ArrayList;

public class ChannelGDT extends HeaderGDT {
    @SerializedName("body")
    @Expose
    private ArrayList<ChannelDT> channelDTs=new ArrayList<>();

    public ArrayList<ChannelDT> getChannelDTs()
    {
        return channelDTs;
    }
}
