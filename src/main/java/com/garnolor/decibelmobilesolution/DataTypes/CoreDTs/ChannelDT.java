/*
 * A drop-down entry pairing an index with its description, mapped from JSON by Gson through the
 * annotated keys and stored by LitePal.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class ChannelDT extends DataSupport {

    /*Attributes*/
    @Expose
    @SerializedName("dropDescription")
    private String dropDescription = "";
    @Expose
    @SerializedName("dropIndex")
    private String dropIndex = "";

    /*Methods*/

    public ChannelDT(String dropIndex, String dropDescription) {
        // The constructor takes the index first and the description second, the reverse of the
        // field order; both are Strings, so swapped arguments still compile.
        setDropIndex(dropIndex);
        setDropDescription(dropDescription);
    }

    public String getDropDescription() {
        return this.dropDescription;
    }

    public void setDropDescription(String dropDescription) {
        this.dropDescription = dropDescription;
    }

    public String getDropIndex() {
        return this.dropIndex;
    }

    public void setDropIndex(String dropIndex) {
        this.dropIndex = dropIndex;
    }

}
