package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.OPDBalanceGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface OPDBalanceApi {
    @GET("OPD_GetBalance")
    Call<OPDBalanceGDT> getData(@Query("EmployeeIndex") String EmployeeIndex,
                                @Query("OPDType") String OPDType,
                                @Query("PayrollDate") String PayrollDate,
                                @Query("Signature") String Signature);
}
