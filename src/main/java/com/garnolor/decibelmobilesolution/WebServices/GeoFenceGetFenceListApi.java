/*
 * Declares a Retrofit GET to AtFenceCreationGetFences that sends client index, language index and
 * signature as query parameters and returns a GeoFenceGetFenceGDT call.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.GeoFenceGetFenceGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GeoFenceGetFenceListApi {
    @GET("AtFenceCreationGetFences")
    Call<GeoFenceGetFenceGDT> getData(@Query("ClientIndex") String ClientIndex,
                                      @Query("LanguageIndex") String LanguageIndex,
                                      @Query("Signature") String Signature);
}
