/*
 * A downloadable policy document with its id, name and description, mapped from JSON by Gson and
 * stored by LitePal.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class DownloadPolicyDT extends DataSupport {

    /*Attributes*/
    @Expose
    @SerializedName("ID")
    private String item_id = "";
    @Expose
    @SerializedName("DocumentName")
    private String DocumentName = "";
    /**
     * Field names differ from the JSON keys: item_id reads ID, and item_Description reads
     * Description.
     */
    @Expose
    @SerializedName("Description")
    private String item_Description = "";

    /*Methods*/
    public DownloadPolicyDT(String item_id, String DocumentName, String item_Description) {
        // Takes the id, the document name and the description, all Strings, in that order, and
        // stores them unchanged.
        setItem_id(item_id);
        setDocumentName(DocumentName);
        setItem_Description(item_Description);
    }

    public String getItem_id() {
        return this.item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getDocumentName() {
        return this.DocumentName;
    }

    public void setDocumentName(String documentName) {
        this.DocumentName = documentName;
    }

    public String getItem_Description() {
        return this.item_Description;
    }

    public void setItem_Description(String item_Description) {
        this.item_Description = item_Description;
    }
}
