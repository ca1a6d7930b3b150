package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ChangePasswordApi {
    @GET("ChangePassword")
    Call<HeaderGDT> ChangePassword(@Query("EmployeeIndex") String EmployeeIndex,
                                   @Query("NewPassword") String NewPassword,
                                   @Query("ConfirmPassword") String ConfirmPassword,
                                   @Query("Email") String Email,
                                   @Query("Signature") String Signature);
}
