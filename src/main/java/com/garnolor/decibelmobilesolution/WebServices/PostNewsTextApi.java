/*
 * Declares a Retrofit GET to PostSimpleNewsFeed that sends a news item as query parameters and
 * returns the server's HeaderGDT reply.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PostNewsTextApi {

    @GET("PostSimpleNewsFeed")
    Call<HeaderGDT> postNews(@Query("EmployeeIndex") String EmployeeIndex,
                             @Query("LanguageIndex") String LanguageIndex,
                             @Query("ChannelIndex") String ChannelIndex,
                             @Query("NewsHeading") String NewsHeading,
                             @Query("NewsDesc") String NewsDesc,
                             @Query("NewsEndDate") String NewsEndDate,
                             @Query("CreatedBY") String CreatedBY,
                             @Query("Signature") String Signature);
}
