/*
 * Holds one employee's details as a flat record. Gson fills or writes it using the JSON keys named
 * in each @SerializedName, and LitePal can store it as a table row because the class extends
 * DataSupport. Every field is a String, so DOJ, ServiceConfirmationDate and the numeric-looking
 * ids stay as raw text and are never parsed here. rideIndex is the one field outside the JSON
 * mapping. It is filled only through the constructor or setRideIndex, and it ties the record to a
 * ride locally.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

/**
 * Extending DataSupport gives instances LitePal's save and query methods, and the table columns
 * come from the Java field names, not from the JSON keys.
 */
public class BookingOnbehalfEmployeeDetailDT extends DataSupport {
    @SerializedName("BusinessUnit")
    @Expose
    private String businessUnit;
    /**
     * Kept as a String, so leading zeros and a leading plus sign in a phone number survive
     * parsing.
     */
    @SerializedName("Cellno")
    @Expose
    private String cellno;
    /**
     * Held as the raw text from JSON, with no date parsing or format check in this class.
     */
    @SerializedName("DOJ")
    @Expose
    private String doj;
    @SerializedName("DepartmentName")
    @Expose
    private String departmentName;
    @SerializedName("Designation")
    @Expose
    private String designation;
    @SerializedName("Email")
    @Expose
    private String email;
    /**
     * EmpId and EmployeeId are separate keys mapped to separate fields. Nothing copies one into
     * the other, so each must be read from the key that actually carries it.
     */
    @SerializedName("EmpId")
    @Expose
    private String empId;
    @SerializedName("EmployeeId")
    @Expose
    private String employeeId;
    @SerializedName("EmployeeIndex")
    @Expose
    private String employeeIndex;
    @SerializedName("EmployeeName")
    @Expose
    private String employeeName;
    @SerializedName("EmploymentType")
    @Expose
    private String employmentType;
    @SerializedName("Grade") @Expose private String grade;
    /**
     * lMName has two getter and setter pairs, getlMName/setlMName and getLMName/setLMName, and all
     * four touch this one field.
     */
    @SerializedName("LMName") @Expose private String lMName;
    @SerializedName("NewNIC") @Expose private String newNIC;
    @SerializedName("ServiceConfirmationDate") @Expose private String serviceConfirmationDate;
    @SerializedName("ServiceStatus") @Expose private String serviceStatus;
    @SerializedName("Unit") @Expose private String unit;


    private String rideIndex;

    /**
     * Takes every field in declaration order, with rideIndex last. Every argument is stored as
     * given, nulls included, and nothing is checked.
     */
    public BookingOnbehalfEmployeeDetailDT(String businessUnit, String cellno, String doj, String departmentName, String designation, String email, String empId, String employeeId, String employeeIndex, String employeeName, String employmentType, String grade, String lMName, String newNIC, String serviceConfirmationDate, String serviceStatus, String unit, String rideIndex) {
        this.businessUnit = businessUnit;
        this.cellno = cellno;
        this.doj = doj;
        this.departmentName = departmentName;
        this.designation = designation;
        this.email = email;
        this.empId = empId;
        this.employeeId = employeeId;
        this.employeeIndex = employeeIndex;
        this.employeeName = employeeName;
        this.employmentType = employmentType;
        this.grade = grade;
        this.lMName = lMName;
        this.newNIC = newNIC;
        this.serviceConfirmationDate = serviceConfirmationDate;
        this.serviceStatus = serviceStatus;
        this.unit = unit;
        this.rideIndex = rideIndex;
    }

    /**
     * Reads the same field as getLMName further down, so either spelling returns the same value.
     */
    public String getlMName() {
        return lMName;
    }

    public String getRideIndex() {
        return rideIndex;
    }

    public void setRideIndex(String rideIndex) {
        this.rideIndex = rideIndex;
    }

    public void setlMName(String lMName) {
        this.lMName = lMName;
    }

    public String getBusinessUnit() {
        return businessUnit;
    }

    public void setBusinessUnit(String businessUnit) {
        this.businessUnit = businessUnit;
    }

    public String getCellno() {
        return cellno;
    }

    public void setCellno(String cellno) {
        this.cellno = cellno;
    }

    public String getDoj() {
        return doj;
    }

    public void setDoj(String doj) {
        this.doj = doj;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getEmployeeIndex() {
        return employeeIndex;
    }

    public void setEmployeeIndex(String employeeIndex) {
        this.employeeIndex = employeeIndex;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getEmploymentType() {
        return employmentType;
    }

    public void setEmploymentType(String employmentType) {
        this.employmentType = employmentType;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getLMName() {
        return lMName;
    }

    public void setLMName(String lMName) {
        this.lMName = lMName;
    }

    public String getNewNIC() {
        return newNIC;
    }

    public void setNewNIC(String newNIC) {
        this.newNIC = newNIC;
    }

    public String getServiceConfirmationDate() {
        return serviceConfirmationDate;
    }

    public void setServiceConfirmationDate(String serviceConfirmationDate) {
        this.serviceConfirmationDate = serviceConfirmationDate;
    }

    public String getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(String serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
