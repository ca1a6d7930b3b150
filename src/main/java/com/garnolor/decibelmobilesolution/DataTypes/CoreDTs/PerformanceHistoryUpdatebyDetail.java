/*
 * Holds one employee's detail record. Gson fills it from JSON, and through LitePal's DataSupport
 * base it can be stored as a row in the local database. Each annotated field is read from the JSON
 * key named in its @SerializedName. hno has no annotation, so it is matched by its own field name,
 * or skipped when Gson is built to require @Expose; in that case only setHno or the full
 * constructor fills it. Every value is kept as a string, so nothing is parsed or checked here.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class PerformanceHistoryUpdatebyDetail extends DataSupport {


    @SerializedName("BusinessUnit")
    @Expose
    private String businessUnit;
    @SerializedName("Cellno")
    @Expose
    private String cellno;
    /**
     * DOJ, like ServiceConfirmationDate below, is a plain string with no date parsing, so its
     * format is whatever the JSON carries.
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
     * EmpId and EmployeeId are two separate JSON keys kept in two separate fields; neither is
     * derived from the other here.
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
    @SerializedName("Grade")
    @Expose
    private String grade;
    /**
     * The field name is a lower-case l followed by MName. Two accessor pairs below,
     * getlMName/setlMName and getLMName/setLMName, both read and write this one field.
     */
    @SerializedName("LMName")
    @Expose
    private String lMName;
    @SerializedName("NewNIC")
    @Expose
    private String newNIC;
    @SerializedName("ServiceConfirmationDate")
    @Expose
    private String serviceConfirmationDate;
    @SerializedName("ServiceStatus")
    @Expose
    private String serviceStatus;
    @SerializedName("Unit")
    @Expose
    private String unit;

    /**
     * No JSON key is tied to this field by annotation, and no code here fills it from the other
     * fields.
     */
    private String hno;

    /**
     * Leaves every field null so Gson or LitePal can create the object before filling its fields.
     */
    public PerformanceHistoryUpdatebyDetail(){

    }

    /**
     * Assigns the arguments in field declaration order, with hno last. All eighteen are strings,
     * so swapping two arguments still compiles and silently stores the values in the wrong fields.
     */
    public PerformanceHistoryUpdatebyDetail(String businessUnit, String cellno, String doj, String departmentName, String designation, String email, String empId, String employeeId, String employeeIndex, String employeeName, String employmentType, String grade, String lMName, String newNIC, String serviceConfirmationDate, String serviceStatus, String unit, String hno) {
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
        this.hno = hno;
    }

    /**
     * Returns the same lMName field as getLMName, so both spellings give the same value.
     */
    public String getlMName() {
        return lMName;
    }

    public void setlMName(String lMName) {
        this.lMName = lMName;
    }

    public String getHno() {
        return hno;
    }

    public void setHno(String hno) {
        this.hno = hno;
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

    /**
     * Duplicates getlMName/setlMName on the same field, so a value set through either pair is seen
     * through the other.
     */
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
