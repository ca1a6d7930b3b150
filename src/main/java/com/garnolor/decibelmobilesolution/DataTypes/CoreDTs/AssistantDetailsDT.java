package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

/**
 * One key/value detail of an assistant reply. Key and Value come from the "Details" array; index,
 * moduleName and the downloadable flag are set locally when the row is stored, and the adapters
 * query the rows by the "moduleName", "index" and "key" columns.
 */
public class AssistantDetailsDT extends DataSupport {
    @SerializedName("Key")
    @Expose
    private String Key = "";

    @SerializedName("Value")
    @Expose
    private String Value = "";

    private String index = "";
    private String moduleName = "";
    private boolean IsDownloadable;

    public AssistantDetailsDT(String key, String value, String index, String moduleName, boolean isDownloadable) {
        this.Key = key;
        this.Value = value;
        this.index = index;
        this.moduleName = moduleName;
        this.IsDownloadable = isDownloadable;
    }

    public String getKey() {
        return Key;
    }

    public String getValue() {
        return Value;
    }

    public String getIndex() {
        return index;
    }

    public String getModuleName() {
        return moduleName;
    }

    public boolean isDownloadable() {
        return IsDownloadable;
    }
}
