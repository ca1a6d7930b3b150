/*
 * Represents one survey question read from the server, with its class and sub-class grouping,
 * marks, type, and the nested GetSurveyAnswers and SurveyEmpResponse lists, and can be stored as a
 * LitePal row. Alongside the data it offers progress helpers. These compare the number of question
 * rows saved in the local database with AppHelper's count of unique user answers, giving a
 * percentage string or a completed flag. getUniqueQuestionIndex reads the saved SurveyUserAnswerDT
 * rows and returns one per question id. The progress helpers therefore give meaningful results
 * only after the questions and the user's answers have been saved locally.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.SurveyUserAnswerDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class SurveyDetailQuestionDT extends DataSupport {

    @SerializedName("ClassIndex")
    @Expose
    private String classIndex;
    /**
     * Carries no Gson annotations, unlike its neighbours. When Gson honours only exposed fields,
     * it is filled solely through the constructor or setPositionItem.
     */
    private String positionItem;
    /**
     * The server's ClassName key lands in classTitle, and the constructor's className argument is
     * routed here through setClassTitle.
     */
    @SerializedName("ClassName")
    @Expose
    private String classTitle;
    /**
     * Constructor-built instances start with an empty list. Under Gson's default handling, a class
     * with no no-argument constructor is allocated without running field initializers, so a
     * response lacking this key leaves the list null. setGetSurveyAnswers can also store null.
     */
    @SerializedName("GetSurveyAnswers")
    @Expose

    private List<SurveyDetailGetSurveyAnswerDT> getSurveyAnswers = new ArrayList<>();
    @SerializedName("QuestionImage")
    @Expose
    private String questionImage;
    @SerializedName("QuestionIndex")
    @Expose
    private String questionIndex;
    @SerializedName("QuestionMarks")
    @Expose
    private String questionMarks;
    @SerializedName("QuestionText")
    @Expose
    private String questionText;
    @SerializedName("QuestionType")
    @Expose
    private String questionType;
    @SerializedName("QuestionTypeDescription")
    @Expose
    private String questionTypeDescription;
    @SerializedName("SubClassIndex")
    @Expose
    private String subClassIndex;
    @SerializedName("SubClassName")
    @Expose
    private String subClassName;
    /**
     * The same initialisation rule as getSurveyAnswers applies: the list is empty after the
     * constructor but may be null after Gson or the setter.
     */
    @SerializedName("SurveyEmpResponse")
    @Expose
    private List<SurveyDetailEmpResponseDT> surveyEmpResponse = new ArrayList<>();
    @SerializedName("SurveyIndex")
    @Expose
    private String surveyIndex;

    /**
     * Neither list is touched here, so both keep their initial empty values. positionItem is the
     * last argument although it is declared second.
     */
    public SurveyDetailQuestionDT(String classIndex, String className, String questionImage, String questionIndex, String questionMarks, String questionText, String questionType, String questionTypeDescription, String subClassIndex, String subClassName, String surveyIndex, String positionItem) {
        super();
        setClassIndex(classIndex);
        setClassTitle(className);
        setQuestionImage(questionImage);
        setQuestionIndex(questionIndex);
        setQuestionMarks(questionMarks);
        setQuestionText(questionText);
        setQuestionType(questionType);
        setQuestionTypeDescription(questionTypeDescription);
        setSubClassIndex(subClassIndex);
        setSubClassName(subClassName);
        setSurveyIndex(surveyIndex);
        setPositionItem(positionItem);

    }

    /**
     * The only accessor here that turns null into "", so callers can compare or concatenate the
     * class index without a null check. The raw field may still be null.
     */
    public String getClassIndex() {
        return classIndex == null ? "" : classIndex;
    }

    public void setClassIndex(String classIndex) {
        this.classIndex = classIndex;
    }

    public List<SurveyDetailGetSurveyAnswerDT> getGetSurveyAnswers() {
        return getSurveyAnswers;
    }

    public void setGetSurveyAnswers(List<SurveyDetailGetSurveyAnswerDT> getSurveyAnswerss) {
        this.getSurveyAnswers = getSurveyAnswerss;
    }

    public String getQuestionImage() {
        return questionImage;
    }

    public void setQuestionImage(String questionImage) {
        this.questionImage = questionImage;
    }

    public String getQuestionIndex() {
        return questionIndex;
    }

    public void setQuestionIndex(String questionIndex) {
        this.questionIndex = questionIndex;
    }

    public String getQuestionMarks() {
        return questionMarks;
    }

    public void setQuestionMarks(String questionMarks) {
        this.questionMarks = questionMarks;
    }

    public String getQuestionText() {
        return questionText;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public String getQuestionTypeDescription() {
        return questionTypeDescription;
    }

    public void setQuestionTypeDescription(String questionTypeDescription) {
        this.questionTypeDescription = questionTypeDescription;
    }

    public String getSubClassIndex() {
        return subClassIndex;
    }

    public void setSubClassIndex(String subClassIndex) {
        this.subClassIndex = subClassIndex;
    }

    public String getSubClassName() {
        return subClassName;
    }

    public void setSubClassName(String subClassName) {
        this.subClassName = subClassName;
    }

    public List<SurveyDetailEmpResponseDT> getSurveyEmpResponse() {
        return surveyEmpResponse;
    }

    public void setSurveyEmpResponse(List<SurveyDetailEmpResponseDT> surveyEmpResponse) {
        this.surveyEmpResponse = surveyEmpResponse;
    }

    public String getSurveyIndex() {
        return surveyIndex;
    }

    public void setSurveyIndex(String surveyIndex) {
        this.surveyIndex = surveyIndex;
    }

    public String getClassTitle() {
        return classTitle;
    }

    public void setClassTitle(String classTitle) {
        this.classTitle = classTitle;
    }

    /**
     * Uses no field of this instance, so the result is the same whichever question it is called
     * on.
     */
    public String getSurveyDonePercentage() {
        String percentage;
        // Returns "0%" without reading the database when no unique answers exist. Otherwise total
        // counts every SurveyDetailQuestionDT row saved, not just this survey's. For 3 done out of
        // 8, 3/8*100 = 37.5, Math.round gives 38, and the result is "38%".
        if (AppHelper.getUniqueUserSurveyAnwerSize() > 0) {
            float total = DataSupport.findAll(SurveyDetailQuestionDT.class).size();
            float done = AppHelper.getUniqueUserSurveyAnwerSize();


            percentage = ((Math.round(done / total * 100))) + "%";
        } else {
            percentage = "0%";
        }
        return percentage;
    }

    /**
     * True only when at least one unique answer exists and that count equals the stored question
     * count. For example, 8 of 8 gives true and 7 of 8 gives false. Zero answers also gives false,
     * even when no questions are stored.
     */
    public static boolean isSurveyDone() {
        boolean isSurveyDone;
        if (AppHelper.getUniqueUserSurveyAnwerSize() > 0) {
            float total = DataSupport.findAll(SurveyDetailQuestionDT.class).size();
            float done = AppHelper.getUniqueUserSurveyAnwerSize();
            if (total == done) {
                isSurveyDone = true;
            } else {
                isSurveyDone = false;
            }
        } else {
            isSurveyDone = false;
        }


        return isSurveyDone;
    }

    /**
     * Returns a new list holding one SurveyUserAnswerDT per distinct numeric question id, in the
     * order findAll yields them. When no answers are stored, findAll's own empty result is
     * returned instead.
     */
    public static List<SurveyUserAnswerDT> getUniqueQuestionIndex() {
        if (DataSupport.findAll(SurveyUserAnswerDT.class).size() > 0) {
            List<SurveyUserAnswerDT> surveyUserAnswer = new ArrayList<>();


            List<SurveyUserAnswerDT> answers = new ArrayList<>(DataSupport.findAll(SurveyUserAnswerDT.class));
            List<Integer> questionIds = new ArrayList<>();
            // Keep only the first stored answer for each question id
            for (SurveyUserAnswerDT surveyUserAnswerDT : answers) {
                // Ids are compared after Integer.parseInt, so "5" and "05" count as the same
                // question and the later one is dropped. A null or non-numeric id throws
                // NumberFormatException and aborts the whole call.
                if (!questionIds.contains(Integer.parseInt(surveyUserAnswerDT.getQuestionId()))) {

                    questionIds.add(Integer.parseInt(surveyUserAnswerDT.getQuestionId()));

                    surveyUserAnswer.add(surveyUserAnswerDT);
                }
            }

            return surveyUserAnswer;
        } else {
            return DataSupport.findAll(SurveyUserAnswerDT.class);
        }

    }

    public String getPositionItem() {
        return positionItem;
    }

    public void setPositionItem(String positionItem) {
        this.positionItem = positionItem;
    }
}
