/*
 * Maps one to-do type entry from JSON, and as a DataSupport subclass it can be stored through
 * LitePal. The entry holds a count, a type name, a type id and a web-view flag, all as strings.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class NewHomeTodoDT extends DataSupport {

    /**
     * The count is a String, so a caller that wants a number must parse it, for example "3" to 3.
     */
    @SerializedName("TypeCount")
    @Expose
    private String TypeCount;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("typeid")
    @Expose
    private String typeid;

    /**
     * The JSON key is "IsInWebView", while the field and its accessors use IsOpenInWebView. Gson
     * fills this field only from "IsInWebView".
     */
    @SerializedName("IsInWebView")
    @Expose
    private String IsOpenInWebView;

    public NewHomeTodoDT(String typeCount, String type, String typeid, String isOpenInWebView) {
        TypeCount = typeCount;
        this.type = type;
        this.typeid = typeid;
        IsOpenInWebView = isOpenInWebView;
    }

    public String getIsOpenInWebView() {
        return IsOpenInWebView;
    }

    public void setIsOpenInWebView(String isOpenInWebView) {
        IsOpenInWebView = isOpenInWebView;
    }

    public String getTypeCount() {
        return TypeCount;
    }

    public void setTypeCount(String typeCount) {
        TypeCount = typeCount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }
}
