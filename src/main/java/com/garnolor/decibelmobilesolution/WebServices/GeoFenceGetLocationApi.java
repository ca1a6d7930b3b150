/*
 * Declares a Retrofit GET to AtFenceCreationGetLocation that sends client index, language index
 * and signature as query parameters and returns a GeoFenceGetClientLocationGDT call.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.GeoFenceGetClientLocationGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GeoFenceGetLocationApi {
    @GET("AtFenceCreationGetLocation")
    Call<GeoFenceGetClientLocationGDT> getData(@Query("ClientIndex") String ClientIndex,
                                               @Query("LanguageIndex") String LanguageIndex,
                                               @Query("Signature") String Signature);

}
