package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.litepal.crud.DataSupport;

public class TodoDetailDT extends DataSupport
{
    @SerializedName("Index")
     @Expose
    private String Index = "";

    @SerializedName("Type")
     @Expose
    private String Type = "";

    @SerializedName("TypeID")
     @Expose
    private String TypeID ="";

    /**
     * Starts as an empty list. Because there is a no-arg constructor, Gson runs this initializer,
     * so a response without the info key yields an empty list rather than null.
     */
    @SerializedName("info")
     @Expose
    private ArrayList<TodoDetailInfoDT> infoList = new ArrayList<>();

    private String parentType = "";

    public TodoDetailDT(String index, String type, String typeID, String parentType) {
        setIndex(index);
        setType(type);
        setTypeID(typeID);
        setParentType(parentType);
    }

    public TodoDetailDT() {
    }

    public String getTypeID() {
        return TypeID;
    }

    public void setTypeID(String typeID) {
        TypeID = typeID;
    }

    public String getIndex() {
        return Index;
    }

    public void setIndex(String index) {
        Index = index;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getParentType() {
        return parentType;
    }

    public void setParentType(String parentType) {
        this.parentType = parentType;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this object.
     */
    public ArrayList<TodoDetailInfoDT> getInfoList() {
        return infoList;
    }

    public void setInfoList(ArrayList<TodoDetailInfoDT> infoList) {
        this.infoList = infoList;
    }
}
