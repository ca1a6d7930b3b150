package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.ContactInfoGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ContactInfoApi {
    @GET("GetSSContactInfo")
    Call<ContactInfoGDT> getData(@Query("EmployeeIndex") String EmployeeIndex,
                                 @Query("LanguageIndex") String LanguageIndex,
                                 @Query("ProjectIndex") String ProjectIndex,
                                 @Query("LoginType") String LoginType,
                                 @Query("MenuIndex") String MenuIndex,
                                 @Query("Signature") String Signature);
}
