package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

/**
 * One pending to-do item from the to-do "body" array, copied into a local row. The screens query
 * the "type", "typeID", "itemId" and "isSelected" columns. isSelected has no JSON key: it is "1"
 * while the item is ticked for a multiple approval and "" otherwise.
 */
public class TodoNewDT extends DataSupport {
    @SerializedName("Date")
    @Expose
    private String Date = "";

    @SerializedName("EmployeeName")
    @Expose
    private String EmployeeName = "";

    @SerializedName("TypeID")
    @Expose
    private String TypeID = "";

    @SerializedName("Description")
    @Expose
    private String Description = "";

    @SerializedName("ItemId")
    @Expose
    private String ItemId = "";

    @SerializedName("ImagePath")
    @Expose
    private String ImagePath = "";

    @SerializedName("Status")
    @Expose
    private String Status = "";

    @SerializedName("Title")
    @Expose
    private String Title = "";

    @SerializedName("Type")
    @Expose
    private String Type = "";

    @SerializedName("EmployeeIndex")
    @Expose
    private String EmployeeIndex = "";

    @SerializedName("Remarks")
    @Expose
    private String Remarks = "";

    private String isSelected = "";

    public TodoNewDT(String date, String employeeName, String typeID, String description, String itemId, String imagePath, String status, String title, String type, String employeeIndex, String remarks) {
        Date = date;
        EmployeeName = employeeName;
        TypeID = typeID;
        Description = description;
        ItemId = itemId;
        ImagePath = imagePath;
        Status = status;
        Title = title;
        Type = type;
        EmployeeIndex = employeeIndex;
        Remarks = remarks;
    }

    public String getDate() {
        return Date;
    }

    public String getEmployeeName() {
        return EmployeeName;
    }

    public String getTypeID() {
        return TypeID;
    }

    public String getDescription() {
        return Description;
    }

    public String getItemId() {
        return ItemId;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public String getStatus() {
        return Status;
    }

    public String getTitle() {
        return Title;
    }

    public String getType() {
        return Type;
    }

    public String getEmployeeIndex() {
        return EmployeeIndex;
    }

    public String getRemarks() {
        return Remarks;
    }

    public String isSelected() {
        return isSelected;
    }

    public void setSelected(String selected) {
        isSelected = selected;
    }
}
