/*
 * Declares a Retrofit GET to GetDashboard that sends employee, project and language indexes and a
 * signature, and parses the reply as GetDashboardGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.GetDashboardGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GetDashboardApi {
    /**
     * FcmId, IosDeviceToken, DeviceID and Version are sent as plain query strings; Retrofit leaves
     * any null argument out of the URL.
     */
    @GET("GetDashboard")
    Call<GetDashboardGDT> getData(@Query("EmployeeIndex") String employeeIndex,
                                  @Query("FcmId") String fcmId,
                                  @Query("IosDeviceToken") String iosDeviceToken,
                                  @Query("DeviceID") String deviceId,
                                  @Query("Version") String version,
                                  @Query("ProjectIndex") String projectIndex,
                                  @Query("LanguageIndex") String languageIndex,
                                  @Query("Signature") String Signature);
}
