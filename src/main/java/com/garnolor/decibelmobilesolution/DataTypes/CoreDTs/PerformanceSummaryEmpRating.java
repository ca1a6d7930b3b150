/*
 * Holds one employee rating option as a description and a rate number. Gson reads them from the
 * EmpRatingDesc and GoalRateNo JSON keys, and LitePal's DataSupport base lets the option be stored
 * locally.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class PerformanceSummaryEmpRating extends DataSupport {


    @SerializedName("EmpRatingDesc")
    @Expose
    private String empRatingDesc;
    /**
     * PerformanceSummaryLmRating maps the same GoalRateNo key to a differently named field. This
     * field's name matches Emp_goalRateNo in PerformanceSummaryPostDT.
     */
    @SerializedName("GoalRateNo")
    @Expose
    private String Emp_goalRateNo;

    public PerformanceSummaryEmpRating() {
    }

    public PerformanceSummaryEmpRating(String empRatingDesc, String emp_goalRateNo) {
        this.empRatingDesc = empRatingDesc;
        Emp_goalRateNo = emp_goalRateNo;
    }

    public String getEmpRatingDesc() {
        return empRatingDesc;
    }

    public void setEmpRatingDesc(String empRatingDesc) {
        this.empRatingDesc = empRatingDesc;
    }

    public String getEmp_goalRateNo() {
        return Emp_goalRateNo;
    }

    public void setEmp_goalRateNo(String emp_goalRateNo) {
        Emp_goalRateNo = emp_goalRateNo;
    }
}
