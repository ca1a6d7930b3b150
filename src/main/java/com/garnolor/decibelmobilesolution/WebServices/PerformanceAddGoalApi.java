/*
 * Groups the Retrofit calls for goal work: loading add-goal dropdown data, listing goals, reading
 * and saving an evaluation summary, adding a goal review, and locking or unlocking a goal. Reads
 * return PerformanceAddGoalGDT or PerformanceEvaluationSummaryModalGDT, and writes return a
 * HeaderGDT. Every method is a GET, so all inputs travel URL-encoded in the query string,
 * including free-text comments. The parameters are plain Strings matched by position, so swapping
 * two arguments still compiles but sends the wrong values.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.PerformanceAddGoalGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.PerformanceEvaluationSummaryModalGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PerformanceAddGoalApi
{
    /**
     * IsEvaluation is passed through as text. The same PerformanceAddGoalGDT type is reused by
     * getListData.
     */
    @GET("PMS_AddGoal_DDL")
    Call<PerformanceAddGoalGDT> getData(@Query("EmployeeIndex") String EmployeeIndex,
                                        @Query("LanguageIndex") String LanguageIndex,
                                        @Query("Signature") String Signature,
                                        @Query("IsEvaluation") String IsEvaluation);

    /**
     * Adds GoalIndex and LmIndex to the getData parameters. A null value leaves that parameter out
     * of the URL entirely.
     */
    @GET("PMS_GetGoalList")
    Call<PerformanceAddGoalGDT> getListData(@Query("EmployeeIndex") String EmployeeIndex,
                                        @Query("LanguageIndex") String LanguageIndex,
                                        @Query("Signature") String Signature,
                                        @Query("GoalIndex") String GoalIndex,
                                        @Query("LmIndex") String LmIndex,
                                        @Query("IsEvaluation") String IsEvaluation);


    /**
     * Signature sits in the middle of the argument list, before LmIndex. Callers must follow this
     * order rather than the trailing-signature pattern of the other methods.
     */
    @GET("PMS_EvaluationSummary")
    Call<PerformanceEvaluationSummaryModalGDT> getSummaryData(@Query("EmployeeIndex") String EmployeeIndex,
                                                              @Query("AppraisalIndex") String AppraisalIndex,
                                                              @Query("IsLM") String IsLM,
                                                              @Query("Signature") String Signature,
                                                              @Query("LmIndex") String LmIndex);

    /**
     * Query names are sent exactly as annotated. The wire names LMIndex, ISLM, Islock and Weekness
     * differ in spelling or case from the other methods and from the Java parameter names.
     * Renaming a Java parameter changes nothing on the wire, but editing an annotation string
     * does.
     */
    @GET("PMS_EvaluationSummarySave")
    Call<HeaderGDT> getSummarySaveData(@Query("EmployeeIndex") String EmployeeIndex,
                                                             @Query("LMIndex") String LMIndex,
                                                             @Query("AppraisalIndex") String AppraisalIndex,
                                                             @Query("CommentsEmp") String CommentsEmp,
                                                             @Query("CommentsLM") String CommentsLM,
                                                             @Query("PromotableType") String PromotableType,
                                                             @Query("Objectives") String Objectives,
                                                             @Query("Strength") String Strength,
                                                             @Query("Weekness") String Weakness,
                                                             @Query("ISLM") String IsLM,
                                                             @Query("PotentialIndex") String PotentialIndex,
                                                             @Query("FinalRating") String FinalRating,
                                                             @Query("Islock") String Islock,
                                                             @Query("Signature") String Signature);

    /**
     * Sends the review fields for one goal and review number as query text. Unlike the other
     * methods in this interface, it declares no Signature parameter.
     */
    @GET("PMS_AddGoalReview")
    Call<HeaderGDT> postData(@Query("EmployeeIndex") String EmployeeIndex,
                                                 @Query("GoalIndex") String GoalIndex,
                                                 @Query("ReviewNo") String ReviewNo,
                                                 @Query("CommentsEmp") String CommentsEmp,
                                                 @Query("GoalStatus") String GoalStatus,
                                                 @Query("IsLM") String IsLM,
                                                 @Query("GoalScore") String GoalScore,
                                                 @Query("GoalAchievement") String GoalAchievement,
                                                 @Query("GoalTarget") String GoalTarget,
                                                 @Query("CompletionRange") String CompletionRange,
                                                 @Query("TargetAchievement") String TargetAchievement);

    /**
     * Updatedby and IsLock are forwarded as given. The HeaderGDT reply is the only result returned
     * to the caller.
     */
    @GET("PMS_AddUpdateGoalLock")
    Call<HeaderGDT> getGoal_Lock_Unlock(@Query("AppraisalIndex") String AppraisalIndex,
                                   @Query("GoalIndex") String GoalIndex,
                                   @Query("EmployeeIndex") String EmployeeIndex,
                                   @Query("Updatedby") String Updatedby,
                                   @Query("IsLock") String IsLock,
                                   @Query("Signature") String Signature);
}
