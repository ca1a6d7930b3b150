/*
 * Holds one labelled row of a to-do detail. Gson fills the call, editable flag, label, type and
 * value from JSON, while parentType is set only from Java code. It extends LitePal's DataSupport
 * for local storage.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class TodoDetailInfoDT    extends DataSupport
{
    @SerializedName("Call")
    @Expose
    private String Call = "";

    /**
     * Kept as a String, not a boolean, so callers decide by comparing text.
     */
    @SerializedName("IsEditable")
    @Expose
    private String IsEditable = "";

    @SerializedName("Label")
    @Expose
    private String Label = "";

    @SerializedName("Type")
    @Expose
    private String Type = "";

    @SerializedName("Value")
    @Expose
    private String Value = "";

    /**
     * No JSON key maps here; it is filled through the six-argument constructor or setParentType.
     */
    private String parentType = "";


    public TodoDetailInfoDT(String Call, String IsEditable, String Label, String Type, String Value, String ParentType) {
        setCall(Call);
        setIsEditable(IsEditable);
        setLabel(Label);
        setType(Type);
        setValue(Value);
        setParentType(ParentType);
    }

    /**
     * Gson calls this constructor, so the empty-string initializers hold for any key missing from
     * the JSON.
     */
    public TodoDetailInfoDT() {
    }

    public String getCall() {
        return Call;
    }

    public void setCall(String call) {
        Call = call;
    }

    public String getIsEditable() {
        return IsEditable;
    }

    public void setIsEditable(String isEditable) {
        IsEditable = isEditable;
    }

    public String getLabel() {
        return Label;
    }

    public void setLabel(String label) {
        Label = label;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public String getParentType() {
        return parentType;
    }

    public void setParentType(String parentType) {
        this.parentType = parentType;
    }
}
