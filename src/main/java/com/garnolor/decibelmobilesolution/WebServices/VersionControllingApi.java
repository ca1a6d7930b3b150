/*
 * Declares a Retrofit GET call to GetVersionControlling that sends a device type, a project and a
 * signature, with no employee index, and parses the reply as VersionControllingGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.VersionControllingGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface VersionControllingApi {
    /**
     * The project value is sent under the key projectIndex, starting with a lowercase p.
     */
    @GET("GetVersionControlling")
    Call<VersionControllingGDT> getData(@Query("DeviceType") String deviceType,
                                            @Query("projectIndex") String projectIndex,
                                            @Query("Signature") String signature);
}
