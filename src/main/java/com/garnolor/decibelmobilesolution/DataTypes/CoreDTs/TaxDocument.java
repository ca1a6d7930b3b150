/*
 * Holds the metadata of one tax document, read from JSON by Gson and storable through LitePal's
 * DataSupport. Five fields map to JSON keys. typeIndex, Hno and taxType carry no @Expose, so a
 * Gson instance that honours that annotation ignores them, and they hold only what the constructor
 * or setters put there. The exposed setters replace null with a default.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;
import org.whispersystems.libsignal.logging.Log;

public class TaxDocument extends DataSupport {
    @Expose
    @SerializedName("ContentType")
    private String contentType = "";
    @Expose
    @SerializedName("DocExtension")
    private String docExtension = "";
    @Expose
    @SerializedName("DocType")
    private String docType = "";
    @Expose
    @SerializedName("DocumentID")
    private String documentID = "";
    @Expose
    @SerializedName("DocumentName")
    private String documentName = "";

    /**
     * Unlike the exposed fields, typeIndex and Hno are stored without a null check, so a null
     * argument stays null.
     */
    private String typeIndex ="";
    private String Hno = "";
    private int taxType ;

    /**
     * Assigns the three local fields directly, then routes the rest through the setters. The ID
     * setter must run before the name setter, because a null name copies whatever documentID holds
     * at that moment: ID "D7" with a null name gives the name "D7", while a null ID gives the name
     * "".
     */
    public TaxDocument(String typeIndex, int taxType, String hno, String contentType, String docExtension, String docType, String documentID, String documentName) {
        // Logs typeIndex under the tag "extensive:" before any field is assigned.
        Log.d("extensive:",typeIndex);
        this.typeIndex = typeIndex;
        this.taxType = taxType;
        this.Hno = hno;
        setContentType(contentType);
        setDocExtension(docExtension);
        setDocType(docType);
        setDocumentID(documentID);
        setDocumentName(documentName);
    }

    public String getTypeIndex() {
        return typeIndex;
    }

    public void setTypeIndex(String typeIndex) {
        this.typeIndex = typeIndex;
    }

    public int getTaxType() {
        return taxType;
    }

    public void setTaxType(int taxType) {
        this.taxType = taxType;
    }

    public String getHno() {
        return Hno;
    }

    public void setHno(String hno) {
        Hno = hno;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        // Gson fills fields by reflection rather than through setters, so a null JSON value for
        // these keys is not turned into "" by this check.
        if(contentType == null)
            this.contentType = "";
        else
            this.contentType = contentType;

    }

    public String getDocExtension() {
        return docExtension;
    }

    public void setDocExtension(String docExtension) {
        if(docExtension == null)
            this.docExtension = "";
        else
            this.docExtension = docExtension;

    }

    public String getDocType() {
        return docType;
    }

    public void setDocType(String docType) {
        if(docType == null)
            this.docType = "";
        else
            this.docType = docType;

    }

    public String getDocumentID() {
        return documentID;
    }

    public void setDocumentID(String documentID) {
        if(documentID == null)
            this.documentID = "";
        else
            this.documentID = documentID;

    }

    public String getDocumentName() {
        return documentName;
    }

    public void setDocumentName(String documentName) {
        // Falls back to the document ID when no name is given
        if(documentName == null)
            this.documentName = documentID;
        else
            this.documentName = documentName;
    }
}
