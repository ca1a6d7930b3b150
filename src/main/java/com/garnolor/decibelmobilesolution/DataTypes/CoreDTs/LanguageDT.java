/*
 * Holds a language's display name and numeric index as read from the JSON keys LanguageName and
 * LanguageIndex, and can be stored as a LitePal row.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class LanguageDT extends DataSupport {

    @Expose
    @SerializedName("LanguageName")
    private String LanguageName = "";

    /**
     * An int field, so an object parsed from JSON that lacks this key holds 0.
     */
    @Expose
    @SerializedName("LanguageIndex")
    private int LanguageIndex = 0;

    public LanguageDT(String LanguageName, int LanguageIndex){
        this.setLanguageName(LanguageName);
        this.setLanguageIndex(LanguageIndex);
    }

    public String getLanguageName() {
        return LanguageName;
    }

    public void setLanguageName(String languageName) {
        this.LanguageName = languageName;
    }

    public int getLanguageIndex() {
        return LanguageIndex;
    }

    public void setLanguageIndex(int languageIndex) {
        this.LanguageIndex = languageIndex;
    }
}
