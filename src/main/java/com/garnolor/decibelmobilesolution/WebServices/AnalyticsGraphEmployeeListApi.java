package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.AnalyticsGraphEmployeeListGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AnalyticsGraphEmployeeListApi {
    @GET("GetAnalyticsGraphEmployeeList")
    Call<AnalyticsGraphEmployeeListGDT> getData(@Query("EmployeeIndex") String EmployeeIndex,
                                                @Query("ProjectIndex") String ProjectIndex,
                                                @Query("LanguageIndex") String LanguageIndex,
                                                @Query("ModuleIndex") String ModuleIndex,
                                                @Query("GraphIndex") String GraphIndex,
                                                @Query("ClientIndex") String ClientIndex,
                                                @Query("BUIndex") String BUIndex,
                                                @Query("FilterIndex") String FilterIndex,
                                                @Query("FilterValue") String FilterValue,
                                                @Query("Signature") String Signature);
}
