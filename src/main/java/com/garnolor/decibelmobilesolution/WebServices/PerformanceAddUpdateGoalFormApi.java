/*
 * Posts a PerformanceFormPostRequestDT as the request body to PMS_AddGoal_AddUpdate and returns a
 * PerformanceFormPostRequestGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.PerformanceFormPostRequestGDT;
import com.garnolor.decibelmobilesolution.Performance.PerformanceFormPostRequestDT;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PerformanceAddUpdateGoalFormApi
{
    /**
     * Retrofit rejects a null body argument, so Params must be non-null.
     */
    @POST("PMS_AddGoal_AddUpdate")
    Call<PerformanceFormPostRequestGDT> postData(@Body PerformanceFormPostRequestDT Params);
}
