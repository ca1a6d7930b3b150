/*
 * Describes one document from a history list, with its ID, name, type and file extension, as a
 * LitePal record with no JSON annotations.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import org.litepal.crud.DataSupport;

public class HistoryDocumentsDT extends DataSupport {
    /**
     * These fields have no initializer, so unlike most sibling classes they start as null rather
     * than empty. A null argument to the constructor or a setter stays null.
     */
    private String DocExtension;
    private String DocType;
    private String DocumentID;
    private String DocumentName;

    public HistoryDocumentsDT(String DocumentID, String DocExt, String DocType, String DocName){
        this.setDocExtension(DocExt);
        this.setDocType(DocType);
        this.setDocumentID(DocumentID);
        this.setDocumentName(DocName);
    }

    public String getDocExtension() {
        return DocExtension;
    }

    public void setDocExtension(String docExtension) {
        this.DocExtension = docExtension;
    }

    public String getDocType() {
        return DocType;
    }

    public void setDocType(String docType) {
        this.DocType = docType;
    }

    public String getDocumentID() {
        return DocumentID;
    }

    public void setDocumentID(String documentID) {
        this.DocumentID = documentID;
    }

    public String getDocumentName() {
        return DocumentName;
    }

    public void setDocumentName(String documentName) {
        this.DocumentName = documentName;
    }
}
