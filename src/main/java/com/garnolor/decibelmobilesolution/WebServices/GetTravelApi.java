package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.GetTravelGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GetTravelApi {
    @GET("GetTravel")
    Call<GetTravelGDT> getData(@Query("EmployeeIndex") String EmployeeIndex,
                               @Query("TravelIndex") String TravelIndex,
                               @Query("TravelStatus") String TravelStatus,
                               @Query("TravelAction") String TravelAction,
                               @Query("LanguageIndex") String LanguageIndex,
                               @Query("Signature") String Signature);
}
