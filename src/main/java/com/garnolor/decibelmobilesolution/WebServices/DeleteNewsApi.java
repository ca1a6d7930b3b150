/*
 * Declares a Retrofit GET to DeleteNewsFeed that sends employee, channel and news indexes plus a
 * signature as query parameters, and reads the reply as HeaderGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DeleteNewsApi {
    @GET("DeleteNewsFeed")
    Call<HeaderGDT> deletNews(@Query("EmployeeIndex")String employeeIndex, @Query("ChannelIndex")String channelIndex, @Query("NewsIndex")String NewsIndex,  @Query("Signature")String signature);
}
