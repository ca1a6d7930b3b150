package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.BenefitsLoanTypeGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface BenefitsLoanTypeApi {
    @GET("PFwithdrawalType")
    Call<BenefitsLoanTypeGDT> getData(@Query("EmployeeIndex") String EmployeeIndex,
                                      @Query("ProjectIndex") String ProjectIndex,
                                      @Query("LoanType") String LoanType,
                                      @Query("CalType") String CalType,
                                      @Query("DeviceID") String DeviceID,
                                      @Query("Signature") String Signature);
}
