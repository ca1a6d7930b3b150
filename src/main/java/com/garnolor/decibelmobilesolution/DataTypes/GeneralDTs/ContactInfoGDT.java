/*
 * Maps a nested response: "body" is an object whose "index" array holds objects, each with an
 * "info" array of ProfileContactInfoDT. Callers reach the entries through getIndex().getInfos()
 * and then getProfileContactInfoDTs() on each element.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileContactInfoDT;

import java.util.ArrayList;

public class ContactInfoGDT extends HeaderGDT {

    @SerializedName("body")
    @Expose
    private Index index=new Index();

    public Index getIndex()
    {
        return index;
    }
    /**
     * Index and Info are inner, not static, classes, so each instance carries a reference to an
     * enclosing object.
     */
    public class Index
    {
        @SerializedName("index")
        @Expose
        private ArrayList<Info> infos=new ArrayList<>();

        public ArrayList<Info> getInfos()
        {
            return infos;
        }
    }

    public class Info
    {
        @SerializedName("info")
        @Expose
        private ArrayList<ProfileContactInfoDT> profileContactInfoDTs=new ArrayList<>();

        public ArrayList<ProfileContactInfoDT> getProfileContactInfoDTs()
        {
            return profileContactInfoDTs;
        }
    }
}
