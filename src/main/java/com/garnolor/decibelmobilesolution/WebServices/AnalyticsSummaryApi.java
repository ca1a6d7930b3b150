package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.AnalyticsSummaryGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AnalyticsSummaryApi {
    @GET("GetAnalyticsSummary")
    Call<AnalyticsSummaryGDT> getData(@Query("EmployeeIndex") String EmployeeIndex,
                                      @Query("LanguageIndex") String LanguageIndex,
                                      @Query("ModeID") String ModeID,
                                      @Query("ClientIndex") String ClientIndex,
                                      @Query("AnalyticsIndex") String AnalyticsIndex,
                                      @Query("Signature") String Signature);
}
