/*
 * Fetches logged tracking data from RealTimeTracking_GetLog for one employee between StartDate and
 * EndDate, returning a RealTimeTrackingGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.RealTimeTrackingGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RealTimeTrackingGetApi {

    /**
     * Both dates are plain strings, so the caller fixes their format, not this interface.
     */
    @GET("RealTimeTracking_GetLog")
    Call<RealTimeTrackingGDT> getData(@Query("EmployeeIndex") String EmployeeIndex,
                                      @Query("StartDate") String StartDate,
                                      @Query("EndDate") String EndDate,
                                      @Query("Signature") String Signature);
}
