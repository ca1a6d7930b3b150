package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.CityGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CityApi {
    @GET("GetCities")
    Call<CityGDT> getData(@Query("EmployeeIndex") String EmployeeIndex,
                          @Query("ProjectIndex") String ProjectIndex,
                          @Query("CountryIndex") String CountryIndex,
                          @Query("Signature") String Signature);
}
