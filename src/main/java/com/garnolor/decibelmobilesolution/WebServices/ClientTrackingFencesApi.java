package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.ClientTrackingFencesGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ClientTrackingFencesApi {
    @GET("GetClientTrackingFences")
    Call<ClientTrackingFencesGDT> getData(@Query("ClientIndex") String ClientIndex,
                                          @Query("LanguageIndex") String LanguageIndex,
                                          @Query("Signature") String Signature);
}
