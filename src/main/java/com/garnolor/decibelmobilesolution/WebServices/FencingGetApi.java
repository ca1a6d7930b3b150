/*
 * Declares a Retrofit GET to AttendenceFences that sends employee index, language index and
 * signature as query parameters and returns a FencingGDT call.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.FencingGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FencingGetApi {
    @GET("AttendenceFences")
    Call<FencingGDT> getData(@Query("EmployeeIndex") String employeeIndex,
                             @Query("LanguageIndex") String languageIndex, @Query("Signature") String Signature);
}
