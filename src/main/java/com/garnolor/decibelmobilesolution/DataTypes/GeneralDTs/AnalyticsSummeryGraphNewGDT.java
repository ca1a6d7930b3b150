/*
 * Extends HeaderGDT with a "body" array of AnalyticsSummeryGraphNewDT items. The field shares its
 * name with its element type, and its getter is getAnalyticsSummeryDTS; the list defaults to
 * empty.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.AnalyticsSummeryGraphNewDT;

import java.util.ArrayList;

public class AnalyticsSummeryGraphNewGDT extends HeaderGDT {
    @Expose
    @SerializedName("body")
    private ArrayList<AnalyticsSummeryGraphNewDT> AnalyticsSummeryGraphNewDT = new ArrayList<>();

    public ArrayList<AnalyticsSummeryGraphNewDT> getAnalyticsSummeryDTS() {
        return AnalyticsSummeryGraphNewDT;
    }
}
