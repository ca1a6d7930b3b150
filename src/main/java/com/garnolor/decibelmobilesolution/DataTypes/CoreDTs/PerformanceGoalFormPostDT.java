/*
 * Holds one performance goal form as a LitePal-backed record: header, period, type and subtype
 * with their indexes, appraisal values, dates, weightage, remaining, title and description, plus
 * employee-side and line-side status, rating and comment text. Every scalar is a String, so
 * nothing here parses, validates or range-checks a value. Callers pick one of four constructors by
 * how many fields they have and fill the rest through setters. saveNewData persists a single
 * snapshot by clearing this class's table before saving. The nested key-measure, rating and
 * per-goal rating lists are stored and returned by reference only.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Extending DataSupport gives each instance save() and lets static calls such as
 * DataSupport.deleteAll act on the table mapped to this class.
 */
public class PerformanceGoalFormPostDT extends DataSupport {
    /**
     * Goal-definition fields. Each stays null until a constructor or setter assigns it, and which
     * ones a constructor leaves null depends on the overload chosen.
     */
    private String headerId, period, type, subType, startDate, endDate,
            weightage, remaining, title, desc,
            typeIndex, subTypeIndex, appraisalIndex, appraisalType, appraisalTypeDesc, review_no;
    /**
     * Evaluation fields, paired for the employee side and the line side. No constructor sets any
     * of them, so they are null until their setters run.
     */
    private String goalStatus_line, goalStatusDescription_line,
            goalStatus_emp, goalStatusDescription_emp,
            empRatingNo, lineRatingNo,
            empEmpRatingDesc, lineRatingDesc, employeeComments, lineComments;
    /**
     * Lists are assigned as given, without copying. Changing a list after passing it in also
     * changes what the getters return.
     */
    private List<PerformanceGoalFormKeyMeasuresDT> keyMeasuresDTS;
    private List<PerformanceEvaluationEmployeeGoalRatingDT> emp_rating;
    private List<PerformanceEvaluationLineGoalRatingDT> line_rating;

    /**
     * Like the other lists, this is set only through its setter and is null on every freshly
     * constructed object.
     */
    private List<PerformanceEvaluationFormRatingsDT> ratingsDTS;


    /**
     * Leaves every field null. Use it when building the object field by field through setters.
     */
    public PerformanceGoalFormPostDT() {

    }

    public String getReview_no() {
        return review_no;
    }

    public void setReview_no(String review_no) {
        this.review_no = review_no;
    }

    /**
     * Shortest form, which saveNewData uses. It sets only the ten base goal fields, leaving the
     * indexes, appraisal values and review_no null.
     */
    public PerformanceGoalFormPostDT(String headerId, String period, String type, String subType, String startDate, String endDate, String weightage, String remaining, String title, String desc) {
        this.headerId = headerId;
        this.period = period;
        this.type = type;
        this.subType = subType;
        this.startDate = startDate;
        this.endDate = endDate;
        this.weightage = weightage;
        this.remaining = remaining;
        this.title = title;
        this.desc = desc;
    }

    /**
     * Adds typeIndex and subTypeIndex. Each index parameter comes right after the value it belongs
     * to, so argument positions differ from the ten-argument form even where the types match.
     */
    public PerformanceGoalFormPostDT(String headerId, String period, String type, String typeIndex, String subType, String subTypeIndex, String startDate, String endDate, String weightage, String remaining, String title, String desc) {
        this.headerId = headerId;
        this.period = period;
        this.type = type;
        this.typeIndex = typeIndex;
        this.subType = subType;
        this.subTypeIndex = subTypeIndex;
        this.startDate = startDate;
        this.endDate = endDate;
        this.weightage = weightage;
        this.remaining = remaining;
        this.title = title;
        this.desc = desc;
    }

    /**
     * Sixteen-argument form and the only constructor that sets review_no, which is passed last.
     * appraisalIndex, appraisalType and appraisalTypeDesc follow period, ahead of type.
     */
    public PerformanceGoalFormPostDT(String headerId, String period, String appraisalIndex, String appraisalType, String appraisalTypeDesc, String type, String typeIndex, String subType, String subTypeIndex, String startDate, String endDate, String weightage, String remaining, String title, String desc,String review_no) {
        this.headerId = headerId;
        this.period = period;
        this.appraisalIndex = appraisalIndex;
        this.appraisalType = appraisalType;
        this.appraisalTypeDesc = appraisalTypeDesc;
        this.type = type;
        this.typeIndex = typeIndex;
        this.subType = subType;
        this.subTypeIndex = subTypeIndex;
        this.startDate = startDate;
        this.endDate = endDate;
        this.weightage = weightage;
        this.remaining = remaining;
        this.title = title;
        this.desc = desc;
        this.review_no = review_no;
    }
    /**
     * Same argument order as the sixteen-argument form, minus review_no, which therefore stays
     * null.
     */
    public PerformanceGoalFormPostDT(String headerId, String period, String appraisalIndex, String appraisalType, String appraisalTypeDesc, String type, String typeIndex, String subType, String subTypeIndex, String startDate, String endDate, String weightage, String remaining, String title, String desc) {
        this.headerId = headerId;
        this.period = period;
        this.appraisalIndex = appraisalIndex;
        this.appraisalType = appraisalType;
        this.appraisalTypeDesc = appraisalTypeDesc;
        this.type = type;
        this.typeIndex = typeIndex;
        this.subType = subType;
        this.subTypeIndex = subTypeIndex;
        this.startDate = startDate;
        this.endDate = endDate;
        this.weightage = weightage;
        this.remaining = remaining;
        this.title = title;
        this.desc = desc;
    }

    public String getAppraisalTypeDesc() {
        return appraisalTypeDesc;
    }

    public void setAppraisalTypeDesc(String appraisalTypeDesc) {
        this.appraisalTypeDesc = appraisalTypeDesc;
    }

    public String getAppraisalIndex() {
        return appraisalIndex;
    }

    public void setAppraisalIndex(String appraisalIndex) {
        this.appraisalIndex = appraisalIndex;
    }

    public String getAppraisalType() {
        return appraisalType;
    }

    public void setAppraisalType(String appraisalType) {
        this.appraisalType = appraisalType;
    }

    public String getGoalStatusDescription_line() {
        return goalStatusDescription_line;
    }

    public void setGoalStatusDescription_line(String goalStatusDescription_line) {
        this.goalStatusDescription_line = goalStatusDescription_line;
    }

    public String getGoalStatus_line() {
        return goalStatus_line;
    }

    public void setGoalStatus_line(String goalStatus_line) {
        this.goalStatus_line = goalStatus_line;
    }

    public String getGoalStatusDescription_emp() {
        return goalStatusDescription_emp;
    }

    public void setGoalStatusDescription_emp(String goalStatusDescription_emp) {
        this.goalStatusDescription_emp = goalStatusDescription_emp;
    }

    public String getGoalStatus_emp() {
        return goalStatus_emp;
    }

    public void setGoalStatus_emp(String goalStatus_emp) {
        this.goalStatus_emp = goalStatus_emp;
    }

    public String getEmpRatingNo() {
        return empRatingNo;
    }

    public void setEmpRatingNo(String empRatingNo) {
        this.empRatingNo = empRatingNo;
    }

    public String getLineRatingNo() {
        return lineRatingNo;
    }

    public void setLineRatingNo(String lineRatingNo) {
        this.lineRatingNo = lineRatingNo;
    }

    public String getEmpEmpRatingDesc() {
        return empEmpRatingDesc;
    }

    public void setEmpEmpRatingDesc(String empEmpRatingDesc) {
        this.empEmpRatingDesc = empEmpRatingDesc;
    }

    public String getLineRatingDesc() {
        return lineRatingDesc;
    }

    public void setLineRatingDesc(String lineRatingDesc) {
        this.lineRatingDesc = lineRatingDesc;
    }

    public String getTypeIndex() {
        return typeIndex;
    }

    public void setTypeIndex(String typeIndex) {
        this.typeIndex = typeIndex;
    }

    public String getSubTypeIndex() {
        return subTypeIndex;
    }

    public void setSubTypeIndex(String subTypeIndex) {
        this.subTypeIndex = subTypeIndex;
    }

    public List<PerformanceEvaluationFormRatingsDT> getRatingsDTS() {
        return ratingsDTS;
    }

    public void setRatingsDTS(List<PerformanceEvaluationFormRatingsDT> ratingsDTS) {
        this.ratingsDTS = ratingsDTS;
    }

    /**
     * Replaces every stored row of this class with one new row: deleteAll runs first, then a
     * record built by the ten-argument constructor is saved. The saved record has no indexes,
     * appraisal values, review_no, evaluation text or lists, because that constructor never sets
     * them.
     */
    public static void saveNewData(String headerId, String period, String type, String subType, String startDate, String endDate,
                            String weightage, String remaining, String title, String desc) {
        // Clearing first keeps an earlier form from surviving beside the new one. If the delete
        // succeeds but save does not, the table is left empty, since save's boolean result is not
        // checked here.
        DataSupport.deleteAll(PerformanceGoalFormPostDT.class);
        PerformanceGoalFormPostDT performanceGoalFormPostDT = new PerformanceGoalFormPostDT(
                headerId, period, type, subType, startDate, endDate, weightage, remaining, title, desc);
        performanceGoalFormPostDT.save();
    }

    public String getHeaderId() {
        return headerId;
    }

    public void setHeaderId(String headerId) {
        this.headerId = headerId;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getWeightage() {
        return weightage;
    }

    public void setWeightage(String weightage) {
        this.weightage = weightage;
    }

    public String getRemaining() {
        return remaining;
    }

    public void setRemaining(String remaining) {
        this.remaining = remaining;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Returns the stored list itself, or null if setKeyMeasuresDTS was never called. The same
     * holds for every list getter in this class.
     */
    public List<PerformanceGoalFormKeyMeasuresDT> getKeyMeasuresDTS() {
        return keyMeasuresDTS;
    }

    public void setKeyMeasuresDTS(List<PerformanceGoalFormKeyMeasuresDT> keyMeasuresDTS) {
        this.keyMeasuresDTS = keyMeasuresDTS;
    }

    public String getEmployeeComments() {
        return employeeComments;
    }

    public void setEmployeeComments(String employeeComments) {
        this.employeeComments = employeeComments;
    }

    public String getLineComments() {
        return lineComments;
    }

    public void setLineComments(String lineComments) {
        this.lineComments = lineComments;
    }

    public List<PerformanceEvaluationEmployeeGoalRatingDT> getEmp_rating() {
        return emp_rating;
    }

    public void setEmp_rating(List<PerformanceEvaluationEmployeeGoalRatingDT> emp_rating) {
        this.emp_rating = emp_rating;
    }

    public List<PerformanceEvaluationLineGoalRatingDT> getLine_rating() {
        return line_rating;
    }

    public void setLine_rating(List<PerformanceEvaluationLineGoalRatingDT> line_rating) {
        this.line_rating = line_rating;
    }
}
