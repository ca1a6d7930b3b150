/*
 * Declares a Retrofit GET to DependentInfo that sends employee index, language index and signature
 * as query parameters and returns a DependentsInfoGDT call.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.DependentsInfoGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DependentsInfoApi {
    @GET("DependentInfo")
    Call<DependentsInfoGDT> getData(@Query("EmployeeIndex") String empIndex, @Query("LanguageIndex") String languageIndex, @Query("Signature") String signature);
}
