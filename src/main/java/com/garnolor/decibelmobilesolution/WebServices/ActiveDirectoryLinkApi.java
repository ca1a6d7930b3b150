package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.ActiveDirectoryLinkGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ActiveDirectoryLinkApi {
    @GET("GetActiveDirectoryLink")
    Call<ActiveDirectoryLinkGDT> getData(@Query("Email") String Email,
                                         @Query("DeviceToken") String DeviceToken,
                                         @Query("DeviceMac") String DeviceMac,
                                         @Query("DeviceType") String DeviceType,
                                         @Query("ServerIndex") String ServerIndex,
                                         @Query("DeviceID") String DeviceID,
                                         @Query("ProjectIndex") String ProjectIndex,
                                         @Query("DeviceName") String DeviceName,
                                         @Query("Signature") String Signature);
}
