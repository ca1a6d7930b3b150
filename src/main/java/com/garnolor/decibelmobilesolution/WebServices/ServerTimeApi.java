/*
 * Requests the server time from GetServerTime for an employee and returns it as a ServerTimeGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.ServerTimeGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ServerTimeApi {
    @GET("GetServerTime")
    Call<ServerTimeGDT> getData(@Query("EmployeeIndex")String EmployeeIndex,
                             @Query("Signature")String signature);
}
