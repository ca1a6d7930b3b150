package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.ChannelGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ChannelApi {
    @GET("GetNewsChannels")
    Call<ChannelGDT> getData(@Query("EmployeeIndex") String EmployeeIndex,
                             @Query("Signature") String Signature);
}
