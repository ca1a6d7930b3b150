package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class ScanEmployeeReportDT extends DataSupport {
    @Expose
    @SerializedName("DepartmentName")
    private String DepartmentName = "";

    @Expose
    @SerializedName("Designation")
    private String Designation = "";

    @Expose
    @SerializedName("DOJ")
    private String DOJ = "";

    @Expose
    @SerializedName("EmployeeIndex")
    private String EmployeeIndex = "";

    @Expose
    @SerializedName("Email")
    private String Email = "";

    /**
     * The JSON key is EmployeeId while the field and its accessors use EmpId.
     */
    @Expose
    @SerializedName("EmployeeId")
    private String EmpId = "";

    @Expose
    @SerializedName("EmployeeName")
    private String EmployeeName = "";

    @Expose
    @SerializedName("Grade")
    private String Grade = "";

    @Expose
    @SerializedName("LMName")
    private String LMName = "";

    @Expose
    @SerializedName("BusinessUnit")
    private String BusinessUnit = "";

    @Expose
    @SerializedName("NewNIC")
    private String NewNIC = "";

    @Expose
    @SerializedName("Unit")
    private String Unit = "";

    @Expose
    @SerializedName("ServiceStatus")
    private String ServiceStatus = "";

    @Expose
    @SerializedName("ServiceConfirmationDate")
    private String ServiceConfirmationDate = "";

    @Expose
    @SerializedName("EmploymentType")
    private String EmploymentType = "";

    /**
     * Unlike the other fields, CellNo has no initializer, so it stays null until set; its JSON key
     * is spelled Cellno.
     */
    @Expose
    @SerializedName("Cellno")
    private String CellNo;

    private String profileImage = "";

    /**
     * The parameter order differs from the field order above, and all seventeen parameters are
     * strings, so swapped arguments compile without error; callers must match this exact order.
     */
    public ScanEmployeeReportDT(String employeeId, String employeeName, String designation, String departmentName,
                                String doj, String nic, String unit, String serviceStatus, String confirmationDate,
                                String employementType, String email, String grade, String lmname,String profileImage,
                        String employeeIndex, String cellno, String BusinessUnit)
    {
        // Each of the fourteen trimmed arguments must be non-null, since trim() on null throws
        // NullPointerException; for example, a department of " HR " is stored as "HR".
        setEmpId(employeeId.trim());
        setEmployeeName(employeeName.trim());
        setDesignation(designation.trim());
        setDepartmentName(departmentName.trim());
        setDOJ(doj.trim());
        setNewNIC(nic.trim());
        setUnit(unit.trim());
        setServiceStatus(serviceStatus.trim());
        setServiceConfirmationDate(confirmationDate.trim());
        setEmploymentType(employementType.trim());
        setProfileImage(profileImage.trim());
        setEmail(email.trim());
        setGrade(grade.trim());
        setLMName(lmname.trim());
        // The last three arguments are stored untrimmed and may be null, so any surrounding spaces
        // in these values survive.
        setEmployeeIndex(employeeIndex);
        setCellNo(cellno);
        setBusinessUnit(BusinessUnit);
    }


    public String getEmploymentType() {
        return EmploymentType;
    }

    public void setEmploymentType(String employmentType) {
        EmploymentType = employmentType;
    }

    public String getServiceConfirmationDate() {
        return ServiceConfirmationDate;
    }

    public void setServiceConfirmationDate(String serviceConfirmationDate) {
        ServiceConfirmationDate = serviceConfirmationDate;
    }

    public String getServiceStatus() {
        return ServiceStatus;
    }

    public void setServiceStatus(String serviceStatus) {
        ServiceStatus = serviceStatus;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public String getNewNIC() {
        return NewNIC;
    }

    public void setNewNIC(String newNIC) {
        NewNIC = newNIC;
    }

    public String getLMName() {
        return LMName;
    }

    public void setLMName(String LMName) {
        this.LMName = LMName;
    }

    public String getGrade() {
        return Grade;
    }

    public void setGrade(String grade) {
        Grade = grade;
    }

    public String getEmployeeName() {
        return EmployeeName;
    }

    public void setEmployeeName(String employeeName) {
        EmployeeName = employeeName;
    }

    /**
     * Returns the value read from the EmployeeId key or passed as the first constructor argument.
     */
    public String getEmpId() {
        return EmpId;
    }

    public void setEmpId(String empId) {
        EmpId = empId;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getDesignation() {
        return Designation;
    }

    public void setDesignation(String designation) {
        Designation = designation;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }

    public String getDOJ() {
        return DOJ;
    }

    public void setDOJ(String DOJ) {
        this.DOJ = DOJ;
    }

    public String getEmployeeIndex() {
        return EmployeeIndex;
    }

    /**
     * Stored untrimmed by the constructor, unlike EmpId and EmployeeName.
     */
    public void setEmployeeIndex(String employeeIndex) {
        EmployeeIndex = employeeIndex;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    /**
     * May return null when neither the constructor nor Gson supplied a value.
     */
    public String getCellNo() {
        return CellNo;
    }

    public void setCellNo(String cellNo) {
        CellNo = cellNo;
    }

    /**
     * Holds the last constructor argument as given, untrimmed.
     */
    public String getBusinessUnit() {
        return BusinessUnit;
    }

    public void setBusinessUnit(String businessUnit) {
        BusinessUnit = businessUnit;
    }
}
