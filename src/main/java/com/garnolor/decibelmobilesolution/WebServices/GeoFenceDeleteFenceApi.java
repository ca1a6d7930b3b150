/*
 * Declares a Retrofit GET to AtFenceDeleteFences that names the fence by client index, location
 * index and FenceNO, sends a signature, and reads the reply as HeaderGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GeoFenceDeleteFenceApi {

    @GET("AtFenceDeleteFences")
    Call<HeaderGDT> getData(@Query("ClientIndex") String ClientIndex,
                            @Query("LocationIndex") String LocationIndex,
                            @Query("FenceNO") String FenceNO,
                            @Query("Signature") String Signature);

}
