package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.PfLoanClientPolicyGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GetPfloanClientPolicyApi {
    @GET("GetPfLoanClientPolicy")
    Call<PfLoanClientPolicyGDT> getData(@Query("EmployeeIndex") String EmployeeIndex,
                                        @Query("LoanType") String LoanType,
                                        @Query("ApplicableWithdrawal") String ApplicableWithdrawal,
                                        @Query("IsDraftedLoan") String IsDraftedLoan,
                                        @Query("Signature") String Signature);
}
