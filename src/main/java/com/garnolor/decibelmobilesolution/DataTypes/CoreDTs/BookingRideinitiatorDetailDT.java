/*
 * Describes the employee tied to a booked ride: business unit, contact details, department,
 * designation, grade, identity fields and service status. These arrive as strings under
 * capitalised JSON keys that Gson binds through the annotations. Extending DataSupport lets
 * LitePal store each record as a row. The ride index is the only field outside the JSON mapping;
 * the constructor or setter fills it to link a stored record to its ride. Every other field has a
 * plain getter and setter, with no conversion or validation.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class BookingRideinitiatorDetailDT extends DataSupport {



    /**
     * Takes seventeen JSON-mapped strings, with the ride index last, eighteen in all. Because
     * every parameter is a String, an argument shifted by one position still compiles and lands in
     * the wrong field without any error. Null arguments are kept as they are.
     */
    public BookingRideinitiatorDetailDT(String businessUnit, String cellno, String doj, String departmentName, String designation, String email, String empId, String employeeId, String employeeIndex, String employeeName, String employmentType, String grade, String lMName, String newNIC, String serviceConfirmationDate, String serviceStatus, String unit,String bookingRideIndex) {
        this.bookingRideIndex = bookingRideIndex;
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
    }

    @Expose
    @SerializedName("BusinessUnit")
    private String businessUnit;
    @Expose
    @SerializedName("Cellno")
    private String cellno;
    @Expose
    @SerializedName("DOJ")
    private String doj;
    @Expose
    @SerializedName("DepartmentName")
    private String departmentName;
    @Expose
    @SerializedName("Designation")
    private String designation;
    @Expose
    @SerializedName("Email")
    private String email;
    /**
     * EmpId and EmployeeId are separate JSON keys held in separate fields, and nothing in this
     * class keeps them in step or checks that they agree.
     */
    @Expose
    @SerializedName("EmpId")
    private String empId;
    @Expose
    @SerializedName("EmployeeId")
    private String employeeId;
    @Expose
    @SerializedName("EmployeeIndex")
    private String employeeIndex;
    @Expose
    @SerializedName("EmployeeName")
    private String employeeName;
    @Expose
    @SerializedName("EmploymentType")
    private String employmentType;
    @Expose
    @SerializedName("Grade")
    private String grade;
    /**
     * The field name starts with a lower-case l followed by an upper-case M. Two accessor pairs
     * below (getLMName/setLMName and getlMName/setlMName) both reach this one field.
     */
    @Expose
    @SerializedName("LMName")
    private String lMName;
    @Expose
    @SerializedName("NewNIC")
    private String newNIC;
    /**
     * Kept as received text, like every other date here; any comparison or formatting has to parse
     * it first.
     */
    @Expose
    @SerializedName("ServiceConfirmationDate")
    private String serviceConfirmationDate;

    @Expose
    @SerializedName("ServiceStatus")
    private String serviceStatus;

    @Expose
    @SerializedName("Unit")
    private String unit;

    /**
     * This field has no annotations, so a Gson limited to exposed fields skips it, and it is null
     * after parsing until the setter runs. Saving a record without setting it leaves the ride link
     * empty.
     */
    private String bookingRideIndex;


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
     * This pair and the getlMName/setlMName pair read and write the same field, so a value written
     * through either spelling is visible through the other.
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

    public String getBookingRideIndex() {
        return bookingRideIndex;
    }

    public void setBookingRideIndex(String bookingRideIndex) {
        this.bookingRideIndex = bookingRideIndex;
    }

    /**
     * Has the same effect as setLMName above; both assign the single lMName field.
     */
    public void setlMName(String lMName) {
        this.lMName = lMName;
    }

    public String getlMName() {
        return lMName;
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
