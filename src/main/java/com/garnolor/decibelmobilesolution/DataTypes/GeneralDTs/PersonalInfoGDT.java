/*
 * Holds a HeaderGDT response whose JSON "body" is an object with an "info" array, read into a list
 * of ProfileListDT held by the nested Info class.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileListDT;

import java.util.ArrayList;

public class PersonalInfoGDT extends HeaderGDT {
    /**
     * Starts with a new Info, so the getter has an object when "body" is absent.
     */
    @Expose
    @SerializedName("body")
    private Info personalInfoDTs = new Info();

    public Info getPersonalInfoDTs() {
        return personalInfoDTs;
    }


    /**
     * An inner, non-static class, so each Info belongs to an enclosing PersonalInfoGDT.
     */
    public class Info {

        /**
         * Empty by default, giving zero entries when "info" is missing.
         */
        @Expose
        @SerializedName("info")
        private ArrayList<ProfileListDT> profileListDTs = new ArrayList<>();

        public ArrayList<ProfileListDT> getProfileListDTs() {
            return profileListDTs;
        }
    }
}
