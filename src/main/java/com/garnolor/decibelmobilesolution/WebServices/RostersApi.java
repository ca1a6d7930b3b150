/*
 * Fetches roster data from GetEmpRoster using only the employee index and signature, returning a
 * RostersGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.RostersGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RostersApi {

    @GET("GetEmpRoster")
    Call<RostersGDT> getData(@Query("EmployeeIndex")String EmployeeIndex,
                             @Query("Signature")String signature);

}
