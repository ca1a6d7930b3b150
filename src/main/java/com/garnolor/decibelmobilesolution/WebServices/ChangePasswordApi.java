package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ChangePasswordApi {
    @FormUrlEncoded
    @POST("ChangePassword")
    Call<HeaderGDT> ChangePassword(@Field("EmployeeIndex") String EmployeeIndex,
                                   @Field("NewPassword") String NewPassword,
                                   @Field("ConfirmPassword") String ConfirmPassword,
                                   @Field("Email") String Email,
                                   @Field("Signature") String Signature);
}
