package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PostLoginApi
{
    @GET("UserLogin")
    Call<HeaderGDT> getData(@Query("RID") String RID,
                            @Query("email") String email,
                            @Query("password") String password,
                            @Query("UpdatePassword") String UpdatePassword,
                            @Query("signature") String signature);
}
