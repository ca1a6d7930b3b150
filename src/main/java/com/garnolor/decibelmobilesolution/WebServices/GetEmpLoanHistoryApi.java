/*
 * Declares a Retrofit GET to Loan_GetEmpLoanHistory that sends employee index, loan category, loan
 * number and signature as query parameters and returns an EmpLoanHistoryGDT call.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.EmpLoanHistoryGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GetEmpLoanHistoryApi {
    @GET("Loan_GetEmpLoanHistory")
    Call<EmpLoanHistoryGDT> getData(@Query("EmployeeIndex")String employeeIndex, @Query("LoanCat")String loanCat, @Query("LoanNo")String loanNo, @Query("Signature")String Signature);


}
