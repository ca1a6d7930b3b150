/*
 * Declares a Retrofit GET to GetLoanClientPolicy that sends employee index, loan type, an
 * IsDraftedLoan flag as a string, and a signature, returning an EmpLoanClientPolicyGDT call.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.EmpLoanClientPolicyGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GetEmpLoanClientPolicyApi {
    @GET("GetLoanClientPolicy")
    Call<EmpLoanClientPolicyGDT> getData(@Query("EmployeeIndex")String employeeIndex, @Query("LoanType")String loan_type, @Query("IsDraftedLoan")String isDraftedLoan, @Query("Signature")String Signature);
}
