package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.OPDTypeGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface OPDTypeApi {
    @GET("OPD_GetType")
    Call<OPDTypeGDT> getData(@Query("EmployeeIndex") String EmployeeIndex,
                             @Query("Signature") String Signature);
}
