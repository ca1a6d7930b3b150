package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.NewsGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface NewsApi {
    @GET("GetNewsFeed")
    Call<NewsGDT> getData(@Query("ProjectIndex") String ProjectIndex,
                          @Query("EmployeeIndex") String EmployeeIndex,
                          @Query("LanguageIndex") String LanguageIndex,
                          @Query("ChannelIndex") String ChannelIndex,
                          @Query("Signature") String Signature);
}
