/*
 * Gson model holding the string under the "Document" key of a scanned employee picture.
 */
package com.garnolor.decibelmobilesolution.DataTypes.SupportDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScanEmployeePicDT {
    @SerializedName("Document")
    @Expose
    private String Document = "";


    public String getDocument() {
        return Document;
    }
}
