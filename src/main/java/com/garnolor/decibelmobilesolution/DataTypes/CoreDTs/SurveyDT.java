/*
 * Stores one survey question as a LitePal row, alongside survey-level details such as duration,
 * completion, end date and description. Each row also holds the question's type, choice ids and
 * choice answers, so every row repeats the survey details next to a single question. Its fields
 * carry no Gson annotations, unlike most neighbouring types.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import org.litepal.crud.DataSupport;

public class SurveyDT extends DataSupport {
    private String question_id;
    private String question;
    private String duration;
    private String completion;
    private String end_date;
    private String survey_description;
    private String choices_answer;
    private String question_type;
    private String choices_id;

    /**
     * Parameter order differs from field order: end_date comes before completion, and
     * question_type comes before choices_id and choices_answer. Because all arguments are strings,
     * two swapped values still compile and are stored in the wrong fields.
     */
    public SurveyDT(String question_id, String question, String duration, String end_date,
                    String completion, String survey_description, String question_type,
                    String choices_id, String choices_answer) {
        this.choices_id = choices_id;
        this.choices_answer = choices_answer;
        this.completion = completion;
        this.duration = duration;
        this.end_date = end_date;
        this.question = question;
        this.survey_description = survey_description;
        this.question_type = question_type;
        this.setQuestion_id(question_id);
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getCompletion() {
        return completion;
    }

    public void setCompletion(String completion) {
        this.completion = completion;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    /**
     * Despite the accessor name, this pair reads and writes the question_type field; there is no
     * separate survey-type field.
     */
    public String getSurvey_type() {
        return question_type;
    }

    public void setSurvey_type(String survey_type) {
        this.question_type = survey_type;
    }

    /**
     * Returns choices_id, not the answer texts; those come from getChoices_answer.
     */
    public String getChoices() {
        return choices_id;
    }

    public void setChoices(String choices) {
        this.choices_id = choices;
    }

    public String getSurvey_description() {
        return survey_description;
    }

    public void setSurvey_description(String survey_description) {
        this.survey_description = survey_description;
    }

    public String getChoices_answer() {
        return choices_answer;
    }

    public void setChoices_answer(String choices_answer) {
        this.choices_answer = choices_answer;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }
}
