/*
 * Holds one payroll month and its pay figures, and stores the four money amounts encrypted through
 * AppHelper. The constructor encrypts each amount before storing it, and each amount getter
 * decrypts on the way out, returning the stored text instead if decryption throws. Month, year and
 * payroll id are stored as plain text. The setters store their argument unchanged, so they expect
 * text that is already encrypted for the getters to decrypt.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;

import org.litepal.crud.DataSupport;

public class PayMonthsDT extends DataSupport {
    @Expose
    @SerializedName("Month")
    private String Month = "";
    @Expose
    @SerializedName("PayrollId")
    private String PayrollId = "";
    @Expose
    @SerializedName("Year")
    private String Year = "";

    /**
     * Gson writes JSON values into these fields by reflection, without going through the
     * constructor. Data loaded from JSON is therefore held exactly as received, and the getters
     * still try to decrypt it.
     */
    @Expose
    @SerializedName("MonthlySalary")
    private String MonthlySalary = "";
    @Expose
    @SerializedName("NetSalary")
    private String NetSalary = "";
    @Expose
    @SerializedName("TotalAddition")
    private String TotalAddition = "";
    @Expose
    @SerializedName("TotalDeduction")
    private String TotalDeduction = "";

    public String getMonth() {
        return Month;
    }

    public void setMonth(String month) {
        Month = month;
    }

    public String getPayrollId() {
        return PayrollId;
    }

    public void setPayrollId(String payrollId) {
        PayrollId = payrollId;
    }

    public String getYear() {
        return Year;
    }

    public void setYear(String year) {
        Year = year;
    }


    /**
     * Returns the decrypted amount. If decryptString throws, it returns the raw stored value
     * instead, so the exception never reaches the caller.
     */
    public String getMonthlySalary() {
        try {
            return AppHelper.decryptString(MonthlySalary);
        } catch (Exception ex) {
            return MonthlySalary;
        }
    }

    public void setMonthlySalary(String monthlySalary) {
        MonthlySalary = monthlySalary;
    }

    public String getNetSalary() {
        try {
            return AppHelper.decryptString(NetSalary);
        } catch (Exception ex) {
            return NetSalary;
        }
    }

    public void setNetSalary(String netSalary) {
        NetSalary = netSalary;
    }

    public String getTotalAddition() {
        try {
            return AppHelper.decryptString(TotalAddition);
        } catch (Exception ex) {
            return TotalAddition;
        }
    }

    public void setTotalAddition(String totalAddition) {
        TotalAddition = totalAddition;
    }

    public String getTotalDeduction() {
        try {
            return AppHelper.decryptString(TotalDeduction);
        } catch (Exception ex) {
            return TotalDeduction;
        }
    }

    public void setTotalDeduction(String totalDeduction) {
        TotalDeduction = totalDeduction;
    }

    /**
     * The argument order is month, year, payroll id, then the four amounts. Each encryption has
     * its own try block, so if one fails, only that field keeps its initial empty value and the
     * other fields are still set.
     */
    public PayMonthsDT(String months,String year,String payrollId,String MonthlySalary,String NetSalary,String TotalAddition,String TotalDeduction) {
        setPayrollId(payrollId);
        setYear(year);
        setMonth(months);
        try {
            setMonthlySalary(AppHelper.encryptString(MonthlySalary));
        } catch (Exception e) {}
        try {
            setNetSalary(AppHelper.encryptString(NetSalary));
        } catch (Exception e) {}
        try {
            setTotalAddition(AppHelper.encryptString(TotalAddition));
        } catch (Exception e) {
        }
        try {
            setTotalDeduction(AppHelper.encryptString(TotalDeduction));
        } catch (Exception e) {
        }
    }
}
