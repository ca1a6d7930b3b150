/*
 * Gson wrapper pairing the inherited "header" list with a "body" list of language records.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.LanguageDT;

import java.util.ArrayList;

public class LanguageGDT extends HeaderGDT {
    /**
     * Empty by default; replaced by the parsed array when "body" is present.
     */
    @Expose
    @SerializedName("body")
    private ArrayList<LanguageDT> languageDTs = new ArrayList<LanguageDT>();

    public ArrayList<LanguageDT> getLanguageDTs() {
        return languageDTs;
    }
}
