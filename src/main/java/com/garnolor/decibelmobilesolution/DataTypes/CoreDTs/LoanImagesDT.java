/*
 * Holds one loan image as text, together with its file extension, loan number and employee index.
 * Gson maps it from JSON and LitePal stores it as a row.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class LoanImagesDT extends DataSupport {
    @Expose
    @SerializedName("EmployeeIndex")
    private String EmployeeIndex="";

    @Expose
    @SerializedName("Extension")
    private String Extension="";

    /**
     * The image content is kept as a single String. No method here encodes, decodes or checks its
     * size or format.
     */
    @Expose
    @SerializedName("LoanImage")
    private String LoanImage="";

    @Expose
    @SerializedName("LoanNo")
    private String LoanNo="";

    /**
     * Assigns the four fields directly in parameter order. Passing null replaces the empty-string
     * defaults with null.
     */
    public LoanImagesDT(String employeeIndex, String extension, String loanImage, String loanNo) {
        EmployeeIndex = employeeIndex;
        Extension = extension;
        LoanImage = loanImage;
        LoanNo = loanNo;
    }

    public String getEmployeeIndex() {
        return EmployeeIndex;
    }

    public void setEmployeeIndex(String employeeIndex) {
        EmployeeIndex = employeeIndex;
    }

    public String getExtension() {
        return Extension;
    }

    public void setExtension(String extension) {
        Extension = extension;
    }

    public String getLoanImage() {
        return LoanImage;
    }

    public void setLoanImage(String loanImage) {
        LoanImage = loanImage;
    }

    public String getLoanNo() {
        return LoanNo;
    }

    public void setLoanNo(String loanNo) {
        LoanNo = loanNo;
    }
}
