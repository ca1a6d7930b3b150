package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ResetHashPasswordApi {

    @GET("ResetHashPassword")
    Call<HeaderGDT> ResetHashPassword(@Query("EmployeeIndex") String EmployeeIndex,
                                      @Query("LanguageIndex") String LanguageIndex,
                                      @Query("Password") String Password,
                                      @Query("Signature") String Signature);
}
