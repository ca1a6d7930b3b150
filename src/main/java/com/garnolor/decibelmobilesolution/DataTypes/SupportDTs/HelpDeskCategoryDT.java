/*
 * Gson model of one help-desk dropdown option, made of an index and a description.
 */
package com.garnolor.decibelmobilesolution.DataTypes.SupportDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HelpDeskCategoryDT {
    @SerializedName("dropIndex")
    @Expose
    private String dropIndex = "";

    @SerializedName("dropDescription")
    @Expose
    private String dropDescription = "";


    /**
     * Both getters trim on read while the stored value stays raw, so " 5 " comes back as "5". A
     * null stored through the setter or from JSON would make trim throw.
     */
    public String getDropIndex() {
        return dropIndex.trim();
    }

    public void setDropIndex(String dropIndex) {
        this.dropIndex = dropIndex;
    }

    public String getDropDescription() {
        return dropDescription.trim();
    }

    public void setDropDescription(String dropDescription) {
        this.dropDescription = dropDescription;
    }
}
