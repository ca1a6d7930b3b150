/*
 * Describes one answer option offered for a survey question, stored as a LitePal row and mapped
 * from JSON. Each option points at its question through questionIndex. It carries its text,
 * optional image, marks, correctness flag and sort order, a free-text flag, and the IsDDl and
 * DDLstring values. The single constructor takes all eleven values in field order, and the
 * accessors return them unchanged.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class SurveyDetailGetSurveyAnswerDT extends DataSupport {

    @SerializedName("AnswerImage")
    @Expose
    private String answerImage;
    @SerializedName("AnswerIndex")
    @Expose
    private String answerIndex;
    /**
     * Marks are stored as a string and must be parsed before any arithmetic.
     */
    @SerializedName("AnswerMarks")
    @Expose
    private String answerMarks;
    @SerializedName("AnswerText")
    @Expose
    private String answerText;
    /**
     * Typed as Object rather than String, so Gson places whatever JSON value appears here, such as
     * a string, number, boolean or null. Readers must check its runtime type before use.
     */
    @SerializedName("IsAnswerHasImage")
    @Expose
    private Object isAnswerHasImage;
    /**
     * Flags such as IsCorrect and IsFreeTextReq are strings, not Java booleans, so their meaning
     * depends on the exact text the JSON sends.
     */
    @SerializedName("IsCorrect")
    @Expose
    private String isCorrect;
    @SerializedName("IsFreeTextReq")
    @Expose
    private String isFreeTextReq;
    @SerializedName("QuestionIndex")
    @Expose
    private String questionIndex;
    /**
     * Held as text, so ordering options by comparing this string puts "10" before "2"; numeric
     * ordering needs the value parsed first.
     */
    @SerializedName("SortOrder")
    @Expose
    private String sortOrder;
    @SerializedName("IsDDl")
    @Expose
    private String IsDDl;
    @SerializedName("DDLstring")
    @Expose
    private String DDLstring;

    /**
     * Parameters follow the field declaration order exactly. Ten of the eleven are strings, so the
     * compiler cannot catch a swapped pair.
     */
    public SurveyDetailGetSurveyAnswerDT(String answerImage, String answerIndex,
                                         String answerMarks, String answerText,
                                         Object isAnswerHasImage, String isCorrect,
                                         String isFreeTextReq, String questionIndex,
                                         String sortOrder, String IsDDl,
                                         String DDLstring) {
        this.answerImage = answerImage;
        this.answerIndex = answerIndex;
        this.answerMarks = answerMarks;
        this.answerText = answerText;
        this.isAnswerHasImage = isAnswerHasImage;
        this.isCorrect = isCorrect;
        this.isFreeTextReq = isFreeTextReq;
        this.questionIndex = questionIndex;
        this.sortOrder = sortOrder;
        this.IsDDl = IsDDl;
        this.DDLstring = DDLstring;
    }

    public String getAnswerImage() {
        return answerImage;
    }

    public void setAnswerImage(String answerImage) {
        this.answerImage = answerImage;
    }

    public String getAnswerIndex() {
        return answerIndex;
    }

    public void setAnswerIndex(String answerIndex) {
        this.answerIndex = answerIndex;
    }

    public String getAnswerMarks() {
        return answerMarks;
    }

    public void setAnswerMarks(String answerMarks) {
        this.answerMarks = answerMarks;
    }

    public String getAnswerText() {
        return answerText;
    }

    public void setAnswerText(String answerText) {
        this.answerText = answerText;
    }

    public Object getIsAnswerHasImage() {
        return isAnswerHasImage;
    }

    public void setIsAnswerHasImage(Object isAnswerHasImage) {
        this.isAnswerHasImage = isAnswerHasImage;
    }

    public String getIsCorrect() {
        return isCorrect;
    }

    public void setIsCorrect(String isCorrect) {
        this.isCorrect = isCorrect;
    }

    public String getIsFreeTextReq() {
        return isFreeTextReq;
    }

    public void setIsFreeTextReq(String isFreeTextReq) {
        this.isFreeTextReq = isFreeTextReq;
    }

    public String getQuestionIndex() {
        return questionIndex;
    }

    public void setQuestionIndex(String questionIndex) {
        this.questionIndex = questionIndex;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getIsDDl() {
        return IsDDl;
    }

    public void setIsDDl(String isDDl) {
        IsDDl = isDDl;
    }


    public String getDDLstring() {
        return DDLstring;
    }

    public void setDDLstring(String DDLstring) {
        this.DDLstring = DDLstring;
    }

}
