/*
 * Declares a Retrofit GET to Loan_EmpLoanCancellation that sends employee index, loan number and
 * signature as query parameters and reads the reply as HeaderGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface EmpLoanCancellationApi {
    @GET("Loan_EmpLoanCancellation")
    Call<HeaderGDT> getData(@Query("EmployeeIndex") String empIndex, @Query("LoanNo") String loanNo, @Query("Signature") String signature);
}
