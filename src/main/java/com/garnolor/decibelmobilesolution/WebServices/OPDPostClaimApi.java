package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.OPDClaimGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface OPDPostClaimApi {
    @GET("OPD_PostClaim")
    Call<OPDClaimGDT> getData(@Query("EmployeeIndex") String EmployeeIndex,
                              @Query("OPDDate") String OPDDate,
                              @Query("OPDCat") String OPDCat,
                              @Query("OPDAmount") String OPDAmount,
                              @Query("Remarks") String Remarks,
                              @Query("UserIndex") String UserIndex,
                              @Query("ClaimType") String ClaimType,
                              @Query("PayrollDate") String PayrollDate,
                              @Query("Signature") String Signature);
}
