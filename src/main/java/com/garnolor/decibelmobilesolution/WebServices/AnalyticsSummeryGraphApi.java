package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.AnalyticsSummeryGraphGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AnalyticsSummeryGraphApi {
    @GET("GetAnalyticsSummaryGraph")
    Call<AnalyticsSummeryGraphGDT> getData(@Query("EmployeeIndex") String EmployeeIndex,
                                           @Query("ProjectIndex") String ProjectIndex,
                                           @Query("LanguageIndex") String LanguageIndex,
                                           @Query("ModuleIndex") String ModuleIndex,
                                           @Query("ClientIndex") String ClientIndex,
                                           @Query("BUIndex") String BUIndex,
                                           @Query("FilterIndex") String FilterIndex,
                                           @Query("FilterValue") String FilterValue,
                                           @Query("Signature") String Signature);
}
