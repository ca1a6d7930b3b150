/*
 * Holds one survey answer, made of question id, type, answer and optional response text, as a
 * LitePal DataSupport record. The two constructors differ only in whether the response text is
 * set.
 */
package com.garnolor.decibelmobilesolution.DataTypes.SupportDTs;

import org.litepal.crud.DataSupport;

public class SurveyUserAnswerDT extends DataSupport {

    /**
     * All four fields start as "". This is what makes ResponseAnswerText "" when the
     * three-argument constructor is used.
     */
    private String UserAnswer = "", QuestionType= "", QuestionId = "" ,ResponseAnswerText = "";


    /**
     * The argument order is id, type, answer, which differs from the field declaration order.
     * Swapping arguments would store values under the wrong fields.
     */
    public SurveyUserAnswerDT(String QID, String Type, String Answer)
    {
        setQuestionId(QID);
        setQuestionType(Type);
        setUserAnswer(Answer);
    }
    /**
     * Same as the three-argument form, but also stores the answer text. A null passed here
     * replaces the "" default.
     */
    public SurveyUserAnswerDT(String QID, String Type, String Answer,String AnswerText)
    {
        setQuestionId(QID);
        setQuestionType(Type);
        setUserAnswer(Answer);
        setResponseAnswerText(AnswerText);
    }


    public String getResponseAnswerText() {
        return ResponseAnswerText;
    }

    public void setResponseAnswerText(String responseAnswerText) {
        ResponseAnswerText = responseAnswerText;
    }

    public String getUserAnswer() {
        return UserAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        UserAnswer = userAnswer;
    }

    public String getQuestionType() {
        return QuestionType;
    }

    public void setQuestionType(String questionType) {
        QuestionType = questionType;
    }

    public String getQuestionId() {
        return QuestionId;
    }

    public void setQuestionId(String questionId) {
        QuestionId = questionId;
    }
}
