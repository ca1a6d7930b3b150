/*
 * Holds one option of a profile drop-down list, pairing the shown value with its index, and stored
 * as a LitePal row. ProfileChangesDT looks options up by itemValue to turn a stored value back
 * into its itemIndex.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class ProfileDropDownDT extends DataSupport {

    @Expose
    @SerializedName("Value")
    private String itemValue = "";
    @Expose
    @SerializedName("index")
    private String itemIndex = "";
    /**
     * itemType has no JSON annotation, so it is set only by the constructor or setItemType.
     */
    private String itemType = "";

    public String getItemValue() {
        return itemValue;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }

    public String getItemIndex() {
        return itemIndex;
    }

    public void setItemIndex(String itemIndex) {
        this.itemIndex = itemIndex;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    /**
     * Each argument is trimmed before storing, so lookups by itemValue must use trimmed text; a
     * null argument throws in trim(), is caught, and leaves that field at "".
     */
    public ProfileDropDownDT(String index, String type, String fetched_value) {
        try {
            setItemIndex(index.trim());
        } catch (Exception e){}
        try {
            setItemType(type.trim());
        } catch (Exception e){}
        try {
            setItemValue(fetched_value.trim());
        } catch (Exception e){}
    }
}
