package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.AppModeGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AppModeApi {
    @GET("GetAppMode")
    Call<AppModeGDT> getData(@Query("EmployeeIndex") String EmployeeIndex,
                             @Query("ProjectIndex") String ProjectIndex,
                             @Query("LanguageIndex") String LanguageIndex,
                             @Query("Signature") String Signature);
}
