/*
 * Declares a Retrofit GET to GetEmployeeTrackingFence that sends employee index, language index
 * and signature as query parameters and returns an EmployeeTrackingFenceGDT call.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.EmployeeTrackingFenceGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface EmployeeTrackingFenceApi {

    @GET("GetEmployeeTrackingFence")
    Call<EmployeeTrackingFenceGDT> getData(@Query("EmployeeIndex") String EmpIndex, @Query("LanguageIndex") String LanguageIndex, @Query("Signature") String Signature);
}
