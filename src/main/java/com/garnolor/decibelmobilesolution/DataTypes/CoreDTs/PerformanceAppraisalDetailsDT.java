/*
 * Holds one appraisal's texts, such as objectives, strength, weakness, promotable type and the
 * CommentsEmp and CommentsLM fields, as Strings. Gson fills them from the keys named in
 * @SerializedName, and LitePal can persist them because the class extends DataSupport. The no-arg
 * constructor gives Gson an instance with every field null before it reads the keys present. The
 * six-argument constructor builds a record in code.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class PerformanceAppraisalDetailsDT extends DataSupport
{
    /**
     * The field, its JSON key and its accessors all use the spelling Weekness. A key spelled any
     * other way does not match, and the field stays null.
     */
    @Expose
    @SerializedName("Weekness")
    private String weekness;
    @Expose
    @SerializedName("AppraisalIndex")
    private String appraisalIndex;
    @Expose
    @SerializedName("CommentsEmp")
    private String commentsEmp;
    @Expose
    @SerializedName("CommentsLM")
    private String commentsLM;
    @Expose
    @SerializedName("Objectives")
    private String objectives;
    @Expose
    @SerializedName("PromotableType")
    private String promotableType;
    @Expose
    @SerializedName("Strength")
    private String strength;

    /**
     * Gson calls this constructor, so any key absent from the JSON leaves its field null.
     */
    public PerformanceAppraisalDetailsDT()
    {

    }
    /**
     * weekness is not a parameter, so it stays null until setWeekness is called. The arguments
     * follow the field order that comes after it, starting with appraisalIndex.
     */
    public PerformanceAppraisalDetailsDT(String appraisalIndex, String commentsEmp, String commentsLM, String objectives, String promotableType, String strength) {
        this.appraisalIndex = appraisalIndex;
        this.commentsEmp = commentsEmp;
        this.commentsLM = commentsLM;
        this.objectives = objectives;
        this.promotableType = promotableType;
        this.strength = strength;
    }

    public String getWeekness() {
        return weekness;
    }

    public void setWeekness(String weekness) {
        this.weekness = weekness;
    }

    public String getAppraisalIndex() {
        return appraisalIndex;
    }

    public void setAppraisalIndex(String appraisalIndex) {
        this.appraisalIndex = appraisalIndex;
    }

    public String getCommentsEmp() {
        return commentsEmp;
    }

    public void setCommentsEmp(String commentsEmp) {
        this.commentsEmp = commentsEmp;
    }

    public String getCommentsLM() {
        return commentsLM;
    }

    public void setCommentsLM(String commentsLM) {
        this.commentsLM = commentsLM;
    }

    public String getObjectives() {
        return objectives;
    }

    public void setObjectives(String objectives) {
        this.objectives = objectives;
    }

    public String getPromotableType() {
        return promotableType;
    }

    public void setPromotableType(String promotableType) {
        this.promotableType = promotableType;
    }

    public String getStrength() {
        return strength;
    }

    public void setStrength(String strength) {
        this.strength = strength;
    }
}
