/*
 * Declares a Retrofit GET call to GetRoutes that sends employee, travel index, language and
 * signature query parameters and parses the reply as TravelGetRoutesGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.TravelGetRoutesGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TravelGetRoutesAPI {
    @GET("GetRoutes")
    Call<TravelGetRoutesGDT> getData(@Query("EmployeeIndex") String EmployeeIndex,
                                     @Query("TravelIndex") String TravelIndex,
                                     @Query("LanguageIndex") String LanguageIndex,
                                     @Query("Signature") String Signature);
}
