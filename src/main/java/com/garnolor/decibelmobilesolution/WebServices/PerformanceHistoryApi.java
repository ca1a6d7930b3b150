/*
 * Fetches the history of one goal within an appraisal for an employee, through a signed GET to
 * PMS_GetGoalHistory, returned as a PerformanceHistoryGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.PerformanceHistoryGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PerformanceHistoryApi
{
    /**
     * AppraisalIndex comes first here, before GoalIndex and EmployeeIndex.
     */
    @GET("PMS_GetGoalHistory")
    Call<PerformanceHistoryGDT> getData(@Query("AppraisalIndex") String AppraisalIndex,
                                        @Query("GoalIndex") String GoalIndex,
                                        @Query("EmployeeIndex") String EmployeeIndex,
                                        @Query("Signature") String Signature);
}
