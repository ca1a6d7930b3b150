package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.OPDClaimantGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface OPDClaimantApi {
    @GET("OPD_GetClaimant")
    Call<OPDClaimantGDT> getData(@Query("EmployeeIndex") String EmployeeIndex,
                                 @Query("Signature") String Signature);
}
