/*
 * Holds two GET calls that act on one goal: one deletes it by GoalIndex, and the other changes its
 * status for a given appraisal and review number. Both answer with a HeaderGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PerformanceDeleteGoalApi
{
    @GET("PMS_DeleteGoal")
    Call<HeaderGDT> getData(@Query("EmployeeIndex") String EmployeeIndex,
                            @Query("GoalIndex") String GoalIndex,
                            @Query("Signature") String Signature);

    /**
     * Although it is named postData, this is a GET request, so Status and Updatedby are sent as
     * query text.
     */
    @GET("PMS_ChangeGoalStatus")
    Call<HeaderGDT> postData(@Query("AppraisalIndex") String AppraisalIndex,
                            @Query("ReviewNo") String ReviewNo,
                            @Query("GoalIndex") String GoalIndex,
                            @Query("EmployeeIndex") String EmployeeIndex,
                            @Query("Updatedby") String Updatedby,
                            @Query("Status") String Status,
                            @Query("Signature") String Signature);
}
