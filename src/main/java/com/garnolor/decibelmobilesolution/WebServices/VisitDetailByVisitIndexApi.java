/*
 * Describes a Retrofit GET call to Visit_GetVisitDetailByVisitIndex that sends the employee index,
 * visit index and signature as query parameters and maps the response body to MyVisitGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.MyVisitGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface VisitDetailByVisitIndexApi {

    @GET("Visit_GetVisitDetailByVisitIndex")
    Call<MyVisitGDT> getData(@Query("EmployeeIndex") String EmployeeIndex,
                             @Query("VisitIndex") String VisitIndex,
                             @Query("Signature") String Signature);
}
