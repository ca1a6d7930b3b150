package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.LegendsGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LegendApi {
    @GET("GetLegends")
    Call<LegendsGDT> getData(@Query("EmployeeIndex") String EmployeeIndex,
                             @Query("Type") String Type,
                             @Query("Signature") String Signature);
}
