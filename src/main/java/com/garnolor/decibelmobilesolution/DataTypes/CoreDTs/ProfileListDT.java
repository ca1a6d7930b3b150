/*
 * Holds one labelled field of the profile list, read from JSON through the Gson annotations and
 * stored as a LitePal row. The constructor encrypts title and value, and getTitle and getValue
 * decrypt them, returning the stored text when decryption throws. ProfileChangesDT reads this
 * table by encrypted title as the fallback for entries whose child index is zero or below.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.orhanobut.logger.Logger;

import org.litepal.crud.DataSupport;

public class ProfileListDT extends DataSupport {

    /**
     * Stored encrypted when built by the constructor; an object filled by Gson holds the label as
     * received in the JSON.
     */
    @Expose
    @SerializedName("Label")
    private String title = "";
    @Expose
    @SerializedName("Value")
    private String value = "";
    @Expose
    @SerializedName("IsEditable")
    private String IsEditable = "";
    /**
     * temp_title, menu_index and isSaved carry no JSON annotations and are set only by the
     * constructor or their setters.
     */
    private String temp_title = "";
    private int menu_index = 0;
    @Expose
    @SerializedName("Call")
    private String call = "";
    @Expose
    @SerializedName("Type")
    private String type = "";
    /**
     * Held as an int flag, 0 by default, and stored as passed to the constructor.
     */
    private int isSaved = 0;

    public ProfileListDT() {
    }

    /**
     * Parameter order here is Call then type, the reverse of ProfileContactInfoDT. The log line
     * does not write the title or value.
     */
    public ProfileListDT(String _title, String _value, String editable, int index, String Call, String type,int isSaved) {
        setTitle(AppHelper.encryptString(_title));
        setValue(AppHelper.encryptString(_value));
        setMenu_index(index);
        setTemp_title("");
        setIsEditable(editable);
        setCall(Call);
        setType(type);
        setIsSaved(isSaved);
        Logger.d("testing_new");
    }

    public String getTitle() {
        // If decryptString throws, the stored title is returned unchanged.
        try {
            return AppHelper.decryptString(title);
        } catch (Exception e) {
            return title;
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        // Same fallback as getTitle, returning the raw stored value on any exception.
        try {
            return AppHelper.decryptString(value);
        } catch (Exception e) {
            return value;
        }
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getMenu_index() {
        return menu_index;
    }

    public void setMenu_index(int menu_index) {
        this.menu_index = menu_index;
    }

    public String getTemp_title() {
        return temp_title;
    }

    public void setTemp_title(String temp_title) {
        this.temp_title = temp_title;
    }

    public String getIsEditable() {
        return IsEditable;
    }

    public void setIsEditable(String isEditable) {
        IsEditable = isEditable;
    }

    public String getCall() {
        return call;
    }

    public void setCall(String call) {
        this.call = call;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getIsSaved() {
        return isSaved;
    }

    public void setIsSaved(int isSaved) {
        this.isSaved = isSaved;
    }
}
