package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.PfLoanTypeGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GetpfLoanTypeApi {
    @GET("GetPfLoanTypes")
    Call<PfLoanTypeGDT> getData(@Query("EmployeeIndex") String EmployeeIndex,
                                @Query("ApplicableWithdrawal") String ApplicableWithdrawal,
                                @Query("Signature") String Signature);
}
