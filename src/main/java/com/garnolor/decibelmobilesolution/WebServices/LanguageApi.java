package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.LanguageGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LanguageApi {
    @GET("GetLanguages")
    Call<LanguageGDT> getLanguages(@Query("ProjectIndex") String ProjectIndex,
                                   @Query("Signature") String Signature);
}
