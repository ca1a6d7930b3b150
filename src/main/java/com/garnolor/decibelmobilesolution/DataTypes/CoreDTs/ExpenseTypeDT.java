/*
 * Describes one expense type as returned in JSON: descriptive strings, flags kept as strings,
 * grouping and unit labels, and a nested list of ExpenseSubCatDT entries under the key "SubCat".
 * Gson fills every field by its @SerializedName key. The constructor sets all the string fields
 * but never the sub-category list, which is filled only by parsing or by adding to the list the
 * getter returns. As a DataSupport subclass it can also be stored through LitePal.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.litepal.crud.DataSupport;

public class ExpenseTypeDT extends DataSupport {

    @SerializedName("IsAssetRM")
    private String isAssetRM;

    @SerializedName("IsVehicleRM")
    private String isVehicleRM;

    @SerializedName("Description")
    @Expose
    private String Description="";

    @SerializedName("ExpenseType")
    @Expose
    private String ExpenseType="";

    @SerializedName("AttachmentIsRequired")
    @Expose
    private String AttachmentIsRequired="";

    /**
     * Starts as an empty list when built by the constructor, so that path needs no null check.
     * Gson bypasses the constructors here, so it replaces the list with parsed ExpenseSubCatDT
     * items when "SubCat" is present and leaves it null when the key is absent.
     */
    @SerializedName("SubCat")
    @Expose
    private ArrayList<ExpenseSubCatDT>subCatDTArrayList=new ArrayList<>();

    @SerializedName("ExpenseGroup")
    @Expose
    private String expenseGroup="";

    @SerializedName("ExpenseGroupName")
    @Expose
    private String expenseGroupName="";

    @SerializedName("ExpenseType_Unit")
    @Expose
    private String ExpenseType_Unit="";

    @SerializedName("Synopsis")
    private String synopsis = "";

    @SerializedName("ShowOtherRemarks")
    private String showOtherRemarks = "";

    @SerializedName("OtherRemarksLabel")
    private String otherRemarksLabel = "";

    public ExpenseTypeDT(String description, String expenseType, String attachmentIsRequired, String expenseGroup, String expenseGroupName, String expenseType_Unit,String isAssetRM,String isVehicleRM,String synopsis,String showOtherRemarks,String otherRemarksLabel) {
        setDescription(description);
        setExpenseType(expenseType);
        setAttachmentIsRequired(attachmentIsRequired);
        setExpenseGroup(expenseGroup);
        setExpenseGroupName(expenseGroupName);
        setExpenseType_Unit(expenseType_Unit);
        setIsAssetRM(isAssetRM);
        setIsVehicleRM(isVehicleRM);
        setSynopsis(synopsis);
        setShowOtherRemarks(showOtherRemarks);
        setOtherRemarksLabel(otherRemarksLabel);
    }

    public String getShowOtherRemarks() {
        return showOtherRemarks;
    }

    public void setShowOtherRemarks(String showOtherRemarks) {
        this.showOtherRemarks = showOtherRemarks;
    }

    public String getOtherRemarksLabel() {
        return otherRemarksLabel;
    }

    public void setOtherRemarksLabel(String otherRemarksLabel) {
        this.otherRemarksLabel = otherRemarksLabel;
    }

    public String getIsAssetRM() {
        return isAssetRM;
    }

    public void setIsAssetRM(String isAssetRM) {
        this.isAssetRM = isAssetRM;
    }

    public String getIsVehicleRM() {
        return isVehicleRM;
    }

    public void setIsVehicleRM(String isVehicleRM) {
        this.isVehicleRM = isVehicleRM;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getExpenseType() {
        return ExpenseType;
    }

    public void setExpenseType(String expenseType) {
        ExpenseType = expenseType;
    }

    /**
     * Returns the live list rather than a copy, and there is no setter, so adding or removing
     * items here changes this object's sub-categories directly.
     */
    public ArrayList<ExpenseSubCatDT> getSubCatDTArrayList() {
        return subCatDTArrayList;
    }

    public String getAttachmentIsRequired() {
        return AttachmentIsRequired;
    }

    public void setAttachmentIsRequired(String attachmentIsRequired) {
        AttachmentIsRequired = attachmentIsRequired;
    }

    public String getExpenseGroup() {
        return expenseGroup;
    }

    public void setExpenseGroup(String expenseGroup) {
        this.expenseGroup = expenseGroup;
    }

    public String getExpenseGroupName() {
        return expenseGroupName;
    }

    public void setExpenseGroupName(String expanxeGroupName) {
        this.expenseGroupName = expanxeGroupName;
    }

    public String getExpenseType_Unit() {
        return ExpenseType_Unit;
    }

    public void setExpenseType_Unit(String expenseType_Unit) {
        this.ExpenseType_Unit = expenseType_Unit;
    }
}
