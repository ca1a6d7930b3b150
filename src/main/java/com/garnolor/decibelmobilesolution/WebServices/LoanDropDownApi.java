package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.BenefitsLoanDropDownGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LoanDropDownApi {
    @GET("PFwithdrawalDropDown")
    Call<BenefitsLoanDropDownGDT> getData(@Query("EmployeeIndex") String EmployeeIndex,
                                          @Query("ProjectIndex") String ProjectIndex,
                                          @Query("DeviceID") String DeviceID,
                                          @Query("Signature") String Signature);
}
