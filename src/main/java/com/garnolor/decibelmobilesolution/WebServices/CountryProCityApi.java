package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.CountryProCityGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CountryProCityApi {
    @GET("GetCountryProCity")
    Call<CountryProCityGDT> getData(@Query("EmployeeIndex") String EmployeeIndex,
                                    @Query("LanguageIndex") String LanguageIndex,
                                    @Query("ProjectIndex") String ProjectIndex,
                                    @Query("MenuIndex") String MenuIndex,
                                    @Query("Signature") String Signature);
}
