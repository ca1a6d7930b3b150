/*
 * Gson wrapper whose "body" array becomes a list of help desk category records, next to the
 * inherited "header" list.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.HelpDeskCategoryDT;

import java.util.ArrayList;

public class HelpDeskCategoryGDT extends HeaderGDT {
    /**
     * Starts empty, so a missing "body" key leaves an empty list.
     */
    @Expose
    @SerializedName("body")
    private ArrayList<HelpDeskCategoryDT> helpDeskCategoryDTs = new ArrayList<HelpDeskCategoryDT>();

    public ArrayList<HelpDeskCategoryDT> getHelpDeskCategoryDTs() {
        return helpDeskCategoryDTs;
    }
}
