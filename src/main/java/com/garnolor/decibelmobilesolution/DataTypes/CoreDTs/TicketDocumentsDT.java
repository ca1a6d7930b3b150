/*
 * Holds metadata for a document attached to a ticket, using the same five JSON keys as
 * TaxDocument, and is storable through LitePal's DataSupport. Unlike TaxDocument, its setters
 * apply no null defaults and no name fallback, so a null argument stays null.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public
class TicketDocumentsDT extends DataSupport {
    @Expose
    @SerializedName("ContentType")
    private String ContentType;
    @Expose
    @SerializedName("DocExtension")
    private String DocExtension;
    @Expose
    @SerializedName("DocType")
    private String DocType;
    @Expose
    @SerializedName("DocumentID")
    private String DocumentID;
    @Expose
    @SerializedName("DocumentName")
    private String DocumentName;

    /**
     * Routes every argument through its setter. The setters only assign, so the order of the calls
     * has no effect.
     */
    public TicketDocumentsDT(String contentType, String docExtension, String docType, String documentID, String documentName) {
        setContentType(contentType);
        setDocExtension(docExtension);
        setDocType(docType);
        setDocumentID(documentID);
        setDocumentName(documentName);
    }
    /**
     * Leaves all five fields null, so Gson or a caller can create an empty instance and fill it
     * afterwards.
     */
    public TicketDocumentsDT(){}

    public String getContentType() {
        return ContentType;
    }

    public void setContentType(String contentType) {
        ContentType = contentType;
    }

    public String getDocExtension() {
        return DocExtension;
    }

    public void setDocExtension(String docExtension) {
        DocExtension = docExtension;
    }

    public String getDocType() {
        return DocType;
    }

    public void setDocType(String docType) {
        DocType = docType;
    }

    public String getDocumentID() {
        return DocumentID;
    }

    public void setDocumentID(String documentID) {
        DocumentID = documentID;
    }

    public String getDocumentName() {
        return DocumentName;
    }

    public void setDocumentName(String documentName) {
        DocumentName = documentName;
    }
}
