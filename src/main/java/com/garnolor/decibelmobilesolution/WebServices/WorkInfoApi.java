/*
 * Declares a Retrofit GET to the ReferenceInfo endpoint that sends the employee index, language
 * index and signature as query parameters and parses the response as WorkInfoGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.WorkInfoGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WorkInfoApi {

    @GET("ReferenceInfo")
    Call<WorkInfoGDT> getData(@Query("EmployeeIndex") String EmployeeIndex,
                              @Query("LanguageIndex") String LanguageIndex,
                              @Query("Signature") String Signature);
}
