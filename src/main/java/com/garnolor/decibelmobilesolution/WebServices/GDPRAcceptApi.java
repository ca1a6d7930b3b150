/*
 * Declares a Retrofit GET to GDPRAccepted that sends employee index and signature as query
 * parameters and reads the reply as HeaderGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GDPRAcceptApi {
    @GET("GDPRAccepted")
    Call<HeaderGDT> getData(@Query("EmployeeIndex")String employee_Index, @Query("Signature")String Signature);
}
