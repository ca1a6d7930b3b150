/*
 * Declares a Retrofit GET to Visit_changeStatus that passes the employee index, visit index,
 * status value and signature as query parameters and returns a Call parsed into HeaderGDT. Every
 * parameter is a String, so the caller formats the status itself.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

//      =================== (To change the status of one visit) ===================


public interface VisitStatusApi {

    @GET("Visit_changeStatus")
    Call<HeaderGDT> getData(@Query("EmployeeIndex") String EmployeeIndex,
                            @Query("VisitIndex") String VisitIndex,
                            @Query("VisitStatus") String VisitStatus,
                            @Query("Signature") String  Signature);
}
