/*
 * Holds one leave type as Gson reads it from JSON and LitePal stores it as a row through
 * DataSupport, along with the list of that type's sub-categories. Each JSON key maps to a field
 * through @SerializedName. Every string field starts as an empty string, and the sub-category list
 * starts as null. The class has no no-argument constructor, so Gson builds it without running
 * field initializers, and a key missing from the JSON leaves its field null instead of empty.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.litepal.crud.DataSupport;

public class LeaveTypeDT extends DataSupport {
    @Expose
    @SerializedName("LeaveType")
    private String LeaveType="";

    @Expose
    @SerializedName("LeaveTypeDescription")
    private String LeaveTypeDescription="";

    @Expose
    @SerializedName("LeaveCounterForCertificate")
    private String LeaveCounterForCertificate="";

    @Expose
    @SerializedName("IsCertificateRequired")
    private String IsCertificateRequired="";

    @Expose
    @SerializedName("IsAgreedWithLM")
    private String IsAgreedWithLM="";

    /**
     * This field has no initializer, so it is null until the constructor, the setter or
     * deserialization fills it. Iterating it before then throws a NullPointerException.
     */
    @Expose
    @SerializedName("LeaveSubCategory")
    private ArrayList<LeaveSubCategoryDT> leaveSubCategoryDT;

    /**
     * Assigns every field through its setter. The calls run in a different order from the
     * parameters, which makes no difference because each setter writes a separate field.
     */
    public LeaveTypeDT(String leaveType, String leaveTypeDescription, String leaveCounterForCertificate, ArrayList<LeaveSubCategoryDT> leaveSubCategoryDT, String isCertificateRequired,String isAgreedWithLM) {
        setLeaveType(leaveType);
        setLeaveTypeDescription(leaveTypeDescription);
        setIsCertificateRequired(isCertificateRequired);
        setLeaveSubCategoryDT(leaveSubCategoryDT);
        setLeaveCounterForCertificate(leaveCounterForCertificate);
        setIsAgreedWithLM(isAgreedWithLM);
    }

    public String getIsAgreedWithLM() {
        return IsAgreedWithLM;
    }

    public void setIsAgreedWithLM(String isAgreedWithLM) {
        IsAgreedWithLM = isAgreedWithLM;
    }

    public String getLeaveType() {
        return LeaveType;
    }

    public void setLeaveType(String leaveType) {
        LeaveType = leaveType;
    }

    public String getLeaveTypeDescription() {
        return LeaveTypeDescription;
    }

    public void setLeaveTypeDescription(String leaveTypeDescription) {
        LeaveTypeDescription = leaveTypeDescription;
    }

    public String getLeaveCounterForCertificate() {
        return LeaveCounterForCertificate;
    }

    public void setLeaveCounterForCertificate(String leaveCounterForCertificate) {
        LeaveCounterForCertificate = leaveCounterForCertificate;
    }

    public String getIsCertificateRequired() {
        return IsCertificateRequired;
    }

    public void setIsCertificateRequired(String isCertificateRequired) {
        IsCertificateRequired = isCertificateRequired;
    }

    public ArrayList<LeaveSubCategoryDT> getLeaveSubCategoryDT() {
        return leaveSubCategoryDT;
    }

    /**
     * Keeps the caller's own list rather than a copy, so later changes the caller makes to that
     * list show through this object.
     */
    public void setLeaveSubCategoryDT(ArrayList<LeaveSubCategoryDT> leaveSubCategoryDT) {
        this.leaveSubCategoryDT = leaveSubCategoryDT;
    }
}
