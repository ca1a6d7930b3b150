/*
 * Submits survey answer data to PostSurvey as the query string of a GET request and returns the
 * server's result as a HeaderGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PostSurveyApi {

    /**
     * All ten values are URL-encoded into the query string, so a long AnswerText makes the URL
     * longer. QuestionIndexes is a single String, so the caller puts every index it sends into
     * that one value.
     */
    @GET("PostSurvey")
    Call<HeaderGDT> getData(@Query("EmployeeIndex") String EmployeeIndex,
                            @Query("SurveyIndex") String SurveyIndex,
                            @Query("SurveyType") String SurveyType,
                            @Query("SurveyStatus") String SurveyStatus,
                            @Query("ProjectIndex") String ProjectIndex,
                            @Query("QuestionIndexes") String QuestionIndexes,
                            @Query("AnswerIndex") String AnswerIndex,
                            @Query("AnswerText") String AnswerText,
                            @Query("QuestionType") String QuestionType,
                            @Query("Signature") String Signature);
}
