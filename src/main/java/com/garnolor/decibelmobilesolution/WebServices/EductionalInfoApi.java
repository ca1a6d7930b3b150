/*
 * Declares a Retrofit GET to MyEduction that sends employee index, language index and signature as
 * query parameters and returns an EducationInfoGDT call.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.EducationInfoGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface EductionalInfoApi {
    @GET("MyEduction")
    Call<EducationInfoGDT> getData(@Query("EmployeeIndex") String empIndex, @Query("LanguageIndex") String languageIndex, @Query("Signature") String signature);
}
