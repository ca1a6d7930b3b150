/*
 * Declares a Retrofit GET call to GetTrackingData that sends the employee, a from date and a to
 * date, language, location, fence and subordinate values, and parses the reply as TrackingDataGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.TrackingDataGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TrackingDataApi {

    /**
     * Query keys keep their own casing, such as Fromdate, AtlocationIndex and fenceNo, whatever
     * the Java parameter names are, and the date strings are sent exactly as passed, with no
     * formatting here.
     */
    @GET("GetTrackingData")
    Call<TrackingDataGDT> getData(@Query("EmployeeIndex") String employeeIndex,
                                  @Query("Fromdate") String fromDate,
                                  @Query("Todate") String toDate,
                                  @Query("LanguageIndex") String languageIndex,
                                  @Query("AtlocationIndex") String locationIndex,
                                  @Query("fenceNo") String fenceNo,
                                  @Query("SubOrdinateIndex") String subOrdinateIndex,
                                  @Query("Signature") String signature);

}
