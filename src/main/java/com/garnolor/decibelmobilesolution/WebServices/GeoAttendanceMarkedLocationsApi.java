/*
 * Declares a Retrofit GET to AtFenceGetEmployeePinLocation that sends lower-case employeeindex and
 * empindex keys, a fromdate-to-todate range as strings and a signature, and parses the reply as
 * GeoMarkedAttendanceGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.GeoMarkedAttendanceGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GeoAttendanceMarkedLocationsApi {
    @GET("AtFenceGetEmployeePinLocation")
    Call<GeoMarkedAttendanceGDT> getData(@Query("employeeindex") String employeeIndex, @Query("empindex") String empIndex,
            @Query("fromdate") String fromdate, @Query("todate") String todate,
            @Query("Signature") String Signature);
}
