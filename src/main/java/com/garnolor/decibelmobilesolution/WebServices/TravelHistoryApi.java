/*
 * Declares a Retrofit GET call to GetTravelhistory with the same employee, travel index, language
 * and signature parameters as GetRoutes, and parses the reply as TravelHistoryGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.TravelHistoryGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TravelHistoryApi {
    @GET("GetTravelhistory")
    Call<TravelHistoryGDT> getData(@Query("EmployeeIndex") String employeeIndex,
                                    @Query("TravelIndex") String travelIndex,
                                    @Query("LanguageIndex") String languageIndex,
                                    @Query("Signature") String signature);
}
