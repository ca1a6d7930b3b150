package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.MyProfileGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface VerifyCodeApi {
    @GET("VerifyCode")
    Call<MyProfileGDT> verifyCode(@Query("ProjectIndex") String ProjectIndex,
                                  @Query("Code") String Code,
                                  @Query("Signature") String Signature,
                                  @Query("DeviceID") String DeviceID,
                                  @Query("DeviceType") String DeviceType,
                                  @Query("DeviceName") String DeviceName);
}
