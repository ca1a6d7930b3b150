/*
 * A client's logo document: the client index plus the file extension, name, path, content and
 * image URL, mapped from JSON by Gson and stored by LitePal.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class ClientLogoDT extends DataSupport {

    /*Attributes*/
    @Expose
    @SerializedName("ClientIndex")
    private int clientIndex;
    /**
     * The String fields have no initializer, so they are null, and clientIndex is 0, until the
     * constructor, a setter or deserialization sets them.
     */
    @Expose
    @SerializedName("DocExt")
    private String DocExt;
    @Expose
    @SerializedName("DocName")
    private String DocName;
    @Expose
    @SerializedName("DocPath")
    private String DocPath;
    @Expose
    @SerializedName("Document")
    private String Document;
    @Expose
    @SerializedName("ImageUrl")
    private String ImageUrl;

    /*Methods*/

    public ClientLogoDT(int clientIndex, String docExt, String docName, String docPath, String document, String imageUrl) {
        // All six values are stored as given. Five are Strings in a fixed order (extension, name,
        // path, document, URL), so mixing two of them up still compiles.
        this.clientIndex = clientIndex;
        this.DocExt = docExt;
        this.DocName = docName;
        this.DocPath = docPath;
        this.Document = document;
        this.ImageUrl = imageUrl;
    }

    public int getClientIndex() {
        return clientIndex;
    }

    public void setClientIndex(int clientIndex) {
        this.clientIndex = clientIndex;
    }

    public String getDocExt() {
        return DocExt;
    }

    public void setDocExt(String docExt) {
        this.DocExt = docExt;
    }

    public String getDocName() {
        return DocName;
    }

    public void setDocName(String docName) {
        this.DocName = docName;
    }

    public String getDocPath() {
        return DocPath;
    }

    public void setDocPath(String docPath) {
        this.DocPath = docPath;
    }

    public String getDocument() {
        return Document;
    }

    public void setDocument(String document) {
        this.Document = document;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.ImageUrl = imageUrl;
    }
}
