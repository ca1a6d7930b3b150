/*
 * Declares a Retrofit GET call to GetTravelExpData that sends employee, travel index, route
 * number, language and signature as query parameters, and parses the reply as TravelExpDataGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.TravelExpDataGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TravelExpDataApi {
    /**
     * The route number is a String like every other argument, so the caller converts it to text
     * before the call.
     */
    @GET("GetTravelExpData")
    Call<TravelExpDataGDT> getData(@Query("EmployeeIndex") String employeeIndex,
                                   @Query("TravelIndex") String travelIndex,
                                   @Query("RouteNo") String routeNo,
                                   @Query("LanguageIndex") String languageIndex,
                                   @Query("Signature") String signature);
}
