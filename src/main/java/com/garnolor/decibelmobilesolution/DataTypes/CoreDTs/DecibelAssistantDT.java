/*
 * One reply item: a type, an optional message, a download flag and a list of further detail
 * entries, mapped from JSON by Gson and stored by LitePal, plus a local index.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class DecibelAssistantDT extends DataSupport {

    /*Attributes*/
    @Expose
    @SerializedName("MoreDetails")
    private List<AssistantMoreDetailsDT> assistantMoreDetailsDTList = new ArrayList<>();
    @Expose
    @SerializedName("MsgIfAny")
    private String MsgIfAny = "";
    @Expose
    @SerializedName("Type")
    private String Type = "";
    /**
     * Not annotated for JSON; it is set by the constructor or setIndex.
     */
    private String index = "";
    @Expose
    @SerializedName("IsDownloadable")
    private boolean IsDownloadable;

    /*Methods*/
    public DecibelAssistantDT(boolean IsDownloadable, List<AssistantMoreDetailsDT> assistantMoreDetailsDTS, String MsgIfAny, String Type, String index) {
        this.IsDownloadable = IsDownloadable;
        // The list is kept by reference, so later changes to the caller's list show up here.
        this.assistantMoreDetailsDTList = assistantMoreDetailsDTS;
        this.MsgIfAny = MsgIfAny;
        // Only the constructor lowercases the type, using the default locale. setType and Gson
        // store it as given, so "Text" becomes "text" here but not through them. A null Type
        // throws NullPointerException.
        this.setType(Type.toLowerCase());
        this.index = index;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public boolean isDownloadable() {
        return IsDownloadable;
    }

    public void setDownloadable(boolean downloadable) {
        IsDownloadable = downloadable;
    }

    public List<AssistantMoreDetailsDT> getAssistantMoreDetailsDTList() {
        return this.assistantMoreDetailsDTList;
    }

    public void setAssistantMoreDetailsDTList(List<AssistantMoreDetailsDT> assistantMoreDetailsDTList) {
        this.assistantMoreDetailsDTList = assistantMoreDetailsDTList;
    }

    public String getMsgIfAny() {
        return this.MsgIfAny;
    }

    public void setMsgIfAny(String msgIfAny) {
        this.MsgIfAny = msgIfAny;
    }

    public String getType() {
        return this.Type;
    }

    public void setType(String type) {
        this.Type = type;
    }
}
