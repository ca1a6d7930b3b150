package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface OtpHashPasswordApi {
    @GET("OtpHashPassword")
    Call<HeaderGDT> OtpHashPassword(@Query("ProjectIndex") String ProjectIndex,
                                    @Query("EmployeeIndex") String EmployeeIndex,
                                    @Query("LanguageIndex") String LanguageIndex,
                                    @Query("DeviceID") String DeviceID,
                                    @Query("Signature") String Signature);
}
