/*
 * Holds one contact entry of a profile, read from JSON through the Gson annotations and stored as
 * a LitePal row. The public constructor encrypts title and value, and getTitle and getValue
 * decrypt them. ProfileChangesDT queries this table by encrypted title and item_id_tag and reads
 * getValue as a fallback when no edit was saved.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;

import org.litepal.crud.DataSupport;

public class ProfileContactInfoDT extends DataSupport {

    @Expose
    @SerializedName("Call")
    private String call = "";
    /**
     * Stored encrypted when built by the constructor; Gson sets fields directly, so an object read
     * from JSON holds the label as received.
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
     * temp_title and menu_index carry no JSON annotations; the constructor sets them to "" and the
     * given index.
     */
    private String temp_title = "";
    private int menu_index = 0;
    @Expose
    @SerializedName("Type")
    private String type = "";
    /**
     * Filled from the JSON key ItemValue and compared with the child index in
     * ProfileChangesDT.getChangedValue.
     */
    @Expose
    @SerializedName("ItemValue")
    private String item_id_tag = "";

    public ProfileContactInfoDT() {
    }

    /**
     * Only title and value are encrypted; the other arguments are stored as passed.
     */
    public ProfileContactInfoDT(String _title, String _value, String editable, int index, String type, String item_id_tag, String Call) {
        setTitle(AppHelper.encryptString(_title));
        setValue(AppHelper.encryptString(_value));
        setMenu_index(index);
        setTemp_title("");
        setIsEditable(editable);
        setType(type);
        setItem_id_tag(item_id_tag);
        setCall(Call);
    }

    public String getTitle() {
        // If decryptString throws, the stored text is returned unchanged, so plain and encrypted
        // titles can both be read.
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
        // Same fallback as getTitle: on any exception the raw stored value is returned.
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

    public String getItem_id_tag() {
        return item_id_tag;
    }

    public void setItem_id_tag(String item_id_tag) {
        this.item_id_tag = item_id_tag;
    }
}
