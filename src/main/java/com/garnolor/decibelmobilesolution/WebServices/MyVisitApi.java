package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.MyVisitGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MyVisitApi {
    @GET("Visit_GetMyVisits")
    Call<MyVisitGDT> getData(@Query("EmployeeIndex") String EmployeeIndex,
                             @Query("Signature") String Signature);
}
