package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface VerifyHashApi {

    @GET("HashVerify")
    Call<HeaderGDT> getData(@Query("EmployeeIndex") String employeeIndex,
                               @Query("Password") String Password,
                               @Query("ProjectIndex") String projectIndex,
                               @Query("DeviceId") String DeviceID,
                               @Query("Signature") String signature);


}
