/*
 * Declares a Retrofit GET to Visit_TrackingLog that sends the employee index, start date, end date
 * and signature as query parameters and parses the reply as VisitTrackingLogGDT. Dates are plain
 * strings, so the caller chooses their format.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.VisitTrackingLogGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface VisitTrackingLogApi {

    @GET("Visit_TrackingLog")
    Call<VisitTrackingLogGDT> getData(@Query("EmployeeIndex") String EmployeeIndex,
                                      @Query("StartDate") String StartDate,
                                      @Query("EndDate") String EndDate,
                                      @Query("Signature") String Signature);
}
