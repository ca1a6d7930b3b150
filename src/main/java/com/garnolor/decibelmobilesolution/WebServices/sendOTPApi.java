/*
 * Declares a Retrofit GET to OTPRegister whose query string carries the project, server and
 * employee indexes, the device ID, the device type and a signature. The response body is parsed as
 * ProfileGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.ProfileGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface sendOTPApi {

    @GET("OTPRegister")
    Call<ProfileGDT> sendOTP(@Query("ProjectIndex") String ProjectIndex,
                             @Query("ServerIndex") String ServerIndex,
                             @Query("EmployeeIndex") String EmployeeIndex,
                             @Query("DeviceID") String DeviceID,
                             @Query("DeviceType") String DeviceType,
                             @Query("Signature") String Signature);
}
