/*
 * Declares a Retrofit GET call to TrackingInAndOutDetail for one employee and a single AtDate, and
 * parses the reply as TrackingInOutDetailGDT; the date string goes out as passed.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.TrackingInOutDetailGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TrackingInAndOutDetailApi {

    @GET("TrackingInAndOutDetail")
    Call<TrackingInOutDetailGDT> getData(@Query("EmployeeIndex") String employeeIndex,
                                         @Query("AtDate") String atDate,
                                         @Query("Signature") String signature);

}
