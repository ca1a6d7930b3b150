package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.NotificationCounterGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface NotificationCounterApi {
    @GET("NotificationCounter")
    Call<NotificationCounterGDT> getData(@Query("EmployeeIndex") String EmployeeIndex,
                                         @Query("LanguageIndex") String LanguageIndex,
                                         @Query("ProjectIndex") String ProjectIndex,
                                         @Query("Signature") String Signature);
}
