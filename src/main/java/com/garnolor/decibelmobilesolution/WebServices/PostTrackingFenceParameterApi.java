/*
 * Sends a fence name, longitude, latitude and radius for an AtLocationIndex to PostTrackingFence
 * via GET and returns a HeaderGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PostTrackingFenceParameterApi {

    /**
     * The parameters match PostSetGeoFenceLoacationClientWiseApi one for one. The two interfaces
     * differ only in the path that receives them.
     */
    @GET("PostTrackingFence")
    Call<HeaderGDT> getData(@Query("AtLocationIndex") String atIndex,
                            @Query("FenceName") String fenceName,
                            @Query("Longitude") String Longitude,
                            @Query("Latitude") String Latitude,
                            @Query("Radius") String Radius,
                            @Query("Signature") String Signature);

}
