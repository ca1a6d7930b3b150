/*
 * Flat record of one employee from a visit employee list, with no logic beyond an all-field
 * constructor and plain accessors. Each field is filled from the JSON key named in its annotation.
 * Each descriptive attribute (department, designation, division, grade, LM, location, region) is
 * paired with a matching Index value. Extending DataSupport lets LitePal store each instance as a
 * row.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class VisitEmployeeListDT  extends DataSupport {
	
	/**
	 * Every field is a String, the Index ones included, so numeric keys from the JSON are kept as
	 * text with no parsing, range check or validation here.
	 */
	@SerializedName("CellNo")
	@Expose
	private String cellNo;
	@SerializedName("Department")
	@Expose
	private String department;
	@SerializedName("DepartmentIndex")
	@Expose
	private String departmentIndex;
	@SerializedName("Designation")
	@Expose
	private String designation;
	@SerializedName("DesignationIndex")
	@Expose
	private String designationIndex;
	@SerializedName("Division")
	@Expose
	private String division;
	@SerializedName("DivisionIndex")
	@Expose
	private String divisionIndex;
	@SerializedName("Email")
	@Expose
	private String email;
	/**
	 * EmpId and EmployeeIndex are separate JSON keys kept side by side; nothing in this class
	 * links or checks one against the other.
	 */
	@SerializedName("EmpId")
	@Expose
	private String empId;
	@SerializedName("EmployeeIndex")
	@Expose
	private String employeeIndex;
	@SerializedName("EmployeeName")
	@Expose
	private String employeeName;
    @SerializedName("Gender")
    @Expose
    private String gender;
	@SerializedName("Grade")
	@Expose
	private String grade;
	@SerializedName("GradeIndex")
	@Expose
	private String gradeIndex;
	/**
	 * The field keeps the lowercase l of the LM key, so its accessors are getlM and setlM, and
	 * those of LMIndex are getlMIndex and setlMIndex. Code that looks up accessors by name has to
	 * use this spelling.
	 */
	@SerializedName("LM")
	@Expose
	private String lM;
	@SerializedName("LMIndex")
	@Expose
	private String lMIndex;
	@SerializedName("Location")
	@Expose
	private String location;
	@SerializedName("LocationIndex")
	@Expose
	private String locationIndex;
	@SerializedName("Region")
	@Expose
	private String region;
	@SerializedName("RegionIndex")
	@Expose
	private String regionIndex;

	/**
	 * Takes all twenty values in field order. Since every parameter is a String, swapping two
	 * arguments, for example department and departmentIndex, still compiles and stores each value
	 * in the other's field. When Gson parses JSON into this class it does not call this
	 * constructor, so a key missing from the JSON leaves its field null.
	 */
	public VisitEmployeeListDT(String cellNo, String department, String departmentIndex, String designation, String designationIndex, String division, String divisionIndex, String email, String empId, String employeeIndex, String employeeName, String gender, String grade, String gradeIndex, String lM, String lMIndex, String location, String locationIndex, String region, String regionIndex) {
		this.cellNo = cellNo;
		this.department = department;
		this.departmentIndex = departmentIndex;
		this.designation = designation;
		this.designationIndex = designationIndex;
		this.division = division;
		this.divisionIndex = divisionIndex;
		this.email = email;
		this.empId = empId;
		this.employeeIndex = employeeIndex;
		this.employeeName = employeeName;
		this.gender = gender;
		this.grade = grade;
		this.gradeIndex = gradeIndex;
		this.lM = lM;
		this.lMIndex = lMIndex;
		this.location = location;
		this.locationIndex = locationIndex;
		this.region = region;
		this.regionIndex = regionIndex;
	}

	/**
	 * These getters and setters below are direct field access with no trimming, copying or null
	 * checks, so a null from the JSON is returned as null.
	 */
	public String getCellNo() {
		return cellNo;
	}

	public void setCellNo(String cellNo) {
		this.cellNo = cellNo;
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public String getDepartmentIndex() {
		return departmentIndex;
	}

	public void setDepartmentIndex(String departmentIndex) {
		this.departmentIndex = departmentIndex;
	}

	public String getDesignation() {
		return designation;
	}

	public void setDesignation(String designation) {
		this.designation = designation;
	}

	public String getDesignationIndex() {
		return designationIndex;
	}

	public void setDesignationIndex(String designationIndex) {
		this.designationIndex = designationIndex;
	}

	public String getDivision() {
		return division;
	}

	public void setDivision(String division) {
		this.division = division;
	}

	public String getDivisionIndex() {
		return divisionIndex;
	}

	public void setDivisionIndex(String divisionIndex) {
		this.divisionIndex = divisionIndex;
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

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getGrade() {
		return grade;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public String getGradeIndex() {
		return gradeIndex;
	}

	public void setGradeIndex(String gradeIndex) {
		this.gradeIndex = gradeIndex;
	}

	public String getlM() {
		return lM;
	}

	public void setlM(String lM) {
		this.lM = lM;
	}

	public String getlMIndex() {
		return lMIndex;
	}

	public void setlMIndex(String lMIndex) {
		this.lMIndex = lMIndex;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getLocationIndex() {
		return locationIndex;
	}

	public void setLocationIndex(String locationIndex) {
		this.locationIndex = locationIndex;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public String getRegionIndex() {
		return regionIndex;
	}

	public void setRegionIndex(String regionIndex) {
		this.regionIndex = regionIndex;
	}
}
