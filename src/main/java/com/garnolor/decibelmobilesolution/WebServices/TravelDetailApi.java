/*
 * Declares a Retrofit GET call to GetTravelData keyed by a travel index, sent with employee,
 * language and signature query parameters, and parses the reply as TravelDetailGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.TravelDetailGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TravelDetailApi {

    @GET("GetTravelData")
    Call<TravelDetailGDT> getData(@Query("EmployeeIndex") String employeeIndex,
                                   @Query("TravelIndex") String travelIndex,
                                   @Query("LanguageIndex") String languageIndex,
                                   @Query("Signature") String signature);

}
