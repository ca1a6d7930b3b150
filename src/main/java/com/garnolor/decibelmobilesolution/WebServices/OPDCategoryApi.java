package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.OPDCategoryGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface OPDCategoryApi {
    @GET("OPD_GetCategory")
    Call<OPDCategoryGDT> getData(@Query("EmployeeIndex") String EmployeeIndex,
                                 @Query("OPDType") String OPDType,
                                 @Query("Signature") String Signature);
}
