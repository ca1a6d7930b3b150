/*
 * Sends a device's GcmID for an employee and project through a GET to GetGcmID, and returns a
 * HeaderGDT acknowledgment.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PostGCMApi
{
    /**
     * The GcmID and DeviceID query names are sent exactly as annotated.
     */
    @GET("GetGcmID")
    Call<HeaderGDT> getData(@Query("EmployeeIndex") String EmployeeIndex,
                            @Query("LanguageIndex") String LanguageIndex,
                            @Query("ProjectIndex") String ProjectIndex,
                            @Query("DeviceID") String DeviceID,
                            @Query("GcmID") String GcmID,
                            @Query("Signature") String Signature);
}
