/*
 * Fetches settings from GetAppSetting for a project, employee, device and language, returning a
 * SettingsGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.SettingsGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SettingsApi {
    /**
     * ProjectIndex comes before EmployeeIndex here, unlike the other interfaces that take both, so
     * arguments must follow this signature's order.
     */
    @GET("GetAppSetting")
    Call<SettingsGDT> getData(@Query("ProjectIndex") String ProjectIndex,
                              @Query("EmployeeIndex") String EmployeeIndex,
                              @Query("DeviceID") String DeviceID,
                              @Query("LanguageIndex") String LanguageIndex,
                              @Query("Signature") String Signature);
}
