/*
 * Holds a driver's profile as plain strings: business unit, Cellno, DOJ, department, designation,
 * email, EmpId, EmployeeId, EmployeeIndex, name, employment type, grade, LMName, NewNIC, service
 * confirmation date, service status, unit and vehicle number. Each is mapped from a capitalized
 * JSON key, and the record can be persisted through LitePal. Two further strings, rideIndex and
 * routIndex, have no JSON annotations. They are filled through the constructor's last two
 * arguments or their own setters. No value is parsed, checked or converted anywhere in the class;
 * every getter returns exactly what was last stored.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

/**
 * None of the fields has an initial value, so any key missing from the JSON, and any null
 * constructor argument, leaves that field null. Callers must null-check before using string
 * methods on a field.
 */
public class BookingDriverDetailbodyDT extends DataSupport{
    @SerializedName("BusinessUnit")
    @Expose
    private String businessUnit;
    /**
     * The cell number is kept as text, so leading zeros and a leading plus sign survive.
     */
    @SerializedName("Cellno")
    @Expose
    private String cellno;
    /**
     * DOJ, like ServiceConfirmationDate, is stored as raw text in whatever format arrives, with no
     * date parsing here.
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
     * EmpId and EmployeeId are separate keys and separate fields, and setting one never changes
     * the other.
     */
    @SerializedName("EmpId")
    @Expose
    private String empId;
    @SerializedName("EmployeeId")
    @Expose
    private String employeeId;
    /**
     * EmployeeIndex is a String here, unlike the Integer DriverIndex in BookingDriverDetailDT.
     * Matching the two therefore needs parsing or a string comparison.
     */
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
     * Uses the same JSON key as driverVehicleNo in BookingDriverDetailDT, but the two copies are
     * independent fields.
     */
    @SerializedName("DriverVehicleNo")
    @Expose
    private String DriverVehicleNo;

    /**
     * Takes twenty positional strings, so a swapped pair compiles and silently stores a value in
     * the wrong field. The last two arguments, rideIndex then routeIndex, fill the unannotated
     * rideIndex and routIndex fields. For example, passing the route value before the ride value
     * would put the route into rideIndex.
     */
    public BookingDriverDetailbodyDT(String businessUnit, String cellno, String doj, String departmentName, String designation, String email, String empId, String employeeId, String employeeIndex, String employeeName, String employmentType, String grade, String lMName, String newNIC, String serviceConfirmationDate, String serviceStatus, String unit, String driverVehicleNo, String rideIndex, String routeIndex) {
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
        DriverVehicleNo = driverVehicleNo;
        this.rideIndex = rideIndex;
        // The parameter is spelled routeIndex, but the field and its accessors getRoutIndex and
        // setRoutIndex use routIndex.
        this.routIndex = routeIndex;
    }

    public String getDriverVehicleNo() {
        return DriverVehicleNo;
    }

    public void setDriverVehicleNo(String driverVehicleNo) {
        DriverVehicleNo = driverVehicleNo;
    }

    public String getRideIndex() {
        return rideIndex;
    }

    public void setRideIndex(String rideIndex) {
        this.rideIndex = rideIndex;
    }

    public String getRoutIndex() {
        return routIndex;
    }

    public void setRoutIndex(String routIndex) {
        this.routIndex = routIndex;
    }

    private String rideIndex;
    private String routIndex;

    /**
     * getlMName and setlMName read and write the same lMName field as getLMName and setLMName, so
     * either pair sees the same value.
     */
    public String getlMName() {
        return lMName;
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
