package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.AnalyticsSummeryGraphNewGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AnalyticsSummeryGraphNewApi {
    @GET("GetAnalyticsSummaryGraphNew")
    Call<AnalyticsSummeryGraphNewGDT> getData(@Query("EmployeeIndex") String EmployeeIndex,
                                              @Query("ProjectIndex") String ProjectIndex,
                                              @Query("LanguageIndex") String LanguageIndex,
                                              @Query("EmpIndex") String EmpIndex,
                                              @Query("BUIndex") String BUIndex,
                                              @Query("Parameter1") String Parameter1,
                                              @Query("Parameter2") String Parameter2,
                                              @Query("Signature") String Signature);
}
