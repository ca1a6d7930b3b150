/*
 * Declares a Retrofit GET call to TempRegister that sends a project, a signature and three device
 * fields as query parameters and returns the reply as ProfileGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.ProfileGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TempRegistrationApi {

    /**
     * Only the annotation text reaches the server, so the Device_Name argument goes out under the
     * key DeviceName whatever the Java name is.
     */
    @GET("TempRegister")
    Call<ProfileGDT> registerTempUser(@Query("ProjectIndex") String projectIndex,
                                      @Query("Signature") String signature,
                                      @Query("DeviceID") String DeviceID,
                                      @Query("DeviceType") String DeviceType,
                                      @Query("DeviceName") String Device_Name);
}
