/*
 * Holds one employee's gratuity summary as twenty text fields: identity, service dates and
 * periods, gratuity split by year, month and day, salary figures and amounts already paid. Gson
 * fills it through the no-argument constructor and the SerializedName keys, which here equal the
 * field names, while the twenty-argument constructor builds one directly. Getters and setters only
 * read and write the fields, with no conversion or validation. Numeric and date handling therefore
 * happens wherever the values are used.
 */
package com.garnolor.decibelmobilesolution.DecibelAssistant.Modal_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Emp_Gratuity_modal_class {

    /**
     * Each key below is matched case-sensitively against the JSON. A Java field can be renamed
     * freely, because the annotation, not the field name, fixes the key.
     */
    @SerializedName("EmployeeIndex")
    @Expose
    private String EmployeeIndex="";
    @SerializedName("EmployeeName")
    @Expose
    private String EmployeeName="";
    @SerializedName("ClientName")
    @Expose
    private String ClientName="";
    @SerializedName("ServicePeriod")
    @Expose
    private String ServicePeriod="";
    @SerializedName("GratuityPeriod")
    @Expose
    private String GratuityPeriod="";
    /**
     * The year, month and day parts are separate strings, and nothing here keeps them consistent
     * with GratuityPeriod or ServicePeriod.
     */
    @SerializedName("GraduityYear")
    @Expose
    private String GraduityYear="";
    @SerializedName("GraduityMonth")
    @Expose
    private String GraduityMonth="";
    @SerializedName("GratuityDay")
    @Expose
    private String GratuityDay="";
    /**
     * The yearly, monthly and daily amounts are stored independently of TotalGratuityAmount. The
     * class never sums them or checks them against each other.
     */
    @SerializedName("GratuityAmoutYearly")
    @Expose
    private String GratuityAmoutYearly="";
    @SerializedName("GratuityAmoutMonthly")
    @Expose
    private String GratuityAmoutMonthly="";
    @SerializedName("GratuityAmoutDaily")
    @Expose
    private String GratuityAmoutDaily="";
    @SerializedName("TotalGratuityAmount")
    @Expose
    private String TotalGratuityAmount="";
    /**
     * GSal, EncGSal and EncBSal pass through untouched like every other field and hold whatever
     * the JSON or constructor supplies.
     */
    @SerializedName("GSal")
    @Expose
    private String GSal="";
    @SerializedName("CurrentGrossSalary")
    @Expose
    private String CurrentGrossSalary="";
    @SerializedName("EncGSal")
    @Expose
    private String EncGSal="";
    @SerializedName("BasicSalary")
    @Expose
    private String BasicSalary="";
    @SerializedName("EncBSal")
    @Expose
    private String EncBSal="";
    /**
     * Start and end dates are plain strings in the source's format. Nothing parses them, so their
     * order and validity are not enforced.
     */
    @SerializedName("ServiceStartDate")
    @Expose
    private String ServiceStartDate="";
    @SerializedName("ServiceEndDate")
    @Expose
    private String ServiceEndDate="";
    @SerializedName("OldGratuityPaid")
    @Expose
    private String OldGratuityPaid="";



    /**
     * Gson uses this constructor, so the empty-string initialisers above run before any keys are
     * applied, and absent keys stay empty.
     */
    public Emp_Gratuity_modal_class(){}

    /**
     * Parameters follow field declaration order exactly. All twenty are Strings, so a swapped
     * pair, for example basicSalary and encBSal, compiles and silently lands in the wrong field.
     * Null arguments replace the empty defaults without any check.
     */
    public Emp_Gratuity_modal_class(String employeeIndex, String employeeName, String clientName, String servicePeriod, String gratuityPeriod, String graduityYear, String graduityMonth, String gratuityDay, String gratuityAmoutYearly, String gratuityAmoutMonthly, String gratuityAmoutDaily, String totalGratuityAmount, String gsal, String currentGrossSalary, String encGSal, String basicSalary, String encBSal, String serviceStartDate, String serviceEndDate, String oldGratuityPaid) {
        EmployeeIndex = employeeIndex;
        EmployeeName = employeeName;
        ClientName = clientName;
        ServicePeriod = servicePeriod;
        GratuityPeriod = gratuityPeriod;
        GraduityYear = graduityYear;
        GraduityMonth = graduityMonth;
        GratuityDay = gratuityDay;
        GratuityAmoutYearly = gratuityAmoutYearly;
        GratuityAmoutMonthly = gratuityAmoutMonthly;
        GratuityAmoutDaily = gratuityAmoutDaily;
        TotalGratuityAmount = totalGratuityAmount;
        GSal = gsal;
        CurrentGrossSalary = currentGrossSalary;
        EncGSal = encGSal;
        BasicSalary = basicSalary;
        EncBSal = encBSal;
        ServiceStartDate = serviceStartDate;
        ServiceEndDate = serviceEndDate;
        OldGratuityPaid = oldGratuityPaid;
    }

    /**
     * Getters return the stored reference. It is "" when the key was missing, or null if it was
     * set that way.
     */
    public String getEmployeeIndex() {
        return EmployeeIndex;
    }

    public String getEmployeeName() {
        return EmployeeName;
    }

    public String getClientName() {
        return ClientName;
    }

    public String getServicePeriod() {
        return ServicePeriod;
    }

    public String getGratuityPeriod() {
        return GratuityPeriod;
    }

    public String getGraduityYear() {
        return GraduityYear;
    }

    public String getGraduityMonth() {
        return GraduityMonth;
    }

    public String getGratuityDay() {
        return GratuityDay;
    }

    public String getGratuityAmoutYearly() {
        return GratuityAmoutYearly;
    }

    public String getGratuityAmoutMonthly() {
        return GratuityAmoutMonthly;
    }

    public String getGratuityAmoutDaily() {
        return GratuityAmoutDaily;
    }

    public String getTotalGratuityAmount() {
        return TotalGratuityAmount;
    }

    public String getGSal() {
        return GSal;
    }

    public String getCurrentGrossSalary() {
        return CurrentGrossSalary;
    }

    public String getEncGSal() {
        return EncGSal;
    }

    public String getBasicSalary() {
        return BasicSalary;
    }

    public String getEncBSal() {
        return EncBSal;
    }

    public String getServiceStartDate() {
        return ServiceStartDate;
    }

    public String getServiceEndDate() {
        return ServiceEndDate;
    }

    public String getOldGratuityPaid() {
        return OldGratuityPaid;
    }

    /**
     * Setters assign without validation. The capitalised field names keep them from being shadowed
     * by the lowercase parameters.
     */
    public void setEmployeeIndex(String employeeIndex) {
        EmployeeIndex = employeeIndex;
    }

    public void setEmployeeName(String employeeName) {
        EmployeeName = employeeName;
    }

    public void setClientName(String clientName) {
        ClientName = clientName;
    }

    public void setServicePeriod(String servicePeriod) {
        ServicePeriod = servicePeriod;
    }

    public void setGratuityPeriod(String gratuityPeriod) {
        GratuityPeriod = gratuityPeriod;
    }

    public void setGraduityYear(String graduityYear) {
        GraduityYear = graduityYear;
    }

    public void setGraduityMonth(String graduityMonth) {
        GraduityMonth = graduityMonth;
    }

    public void setGratuityDay(String gratuityDay) {
        GratuityDay = gratuityDay;
    }

    public void setGratuityAmoutYearly(String gratuityAmoutYearly) {
        GratuityAmoutYearly = gratuityAmoutYearly;
    }

    public void setGratuityAmoutMonthly(String gratuityAmoutMonthly) {
        GratuityAmoutMonthly = gratuityAmoutMonthly;
    }

    public void setGratuityAmoutDaily(String gratuityAmoutDaily) {
        GratuityAmoutDaily = gratuityAmoutDaily;
    }

    public void setTotalGratuityAmount(String totalGratuityAmount) {
        TotalGratuityAmount = totalGratuityAmount;
    }

    /**
     * Here the parameter has the field's own name, so this.GSal is required. Without it, the
     * assignment would only overwrite the parameter.
     */
    public void setGSal(String GSal) {
        this.GSal = GSal;
    }

    public void setCurrentGrossSalary(String currentGrossSalary) {
        CurrentGrossSalary = currentGrossSalary;
    }

    public void setEncGSal(String encGSal) {
        EncGSal = encGSal;
    }

    public void setBasicSalary(String basicSalary) {
        BasicSalary = basicSalary;
    }

    public void setEncBSal(String encBSal) {
        EncBSal = encBSal;
    }

    public void setServiceStartDate(String serviceStartDate) {
        ServiceStartDate = serviceStartDate;
    }

    public void setServiceEndDate(String serviceEndDate) {
        ServiceEndDate = serviceEndDate;
    }

    public void setOldGratuityPaid(String oldGratuityPaid) {
        OldGratuityPaid = oldGratuityPaid;
    }
}
