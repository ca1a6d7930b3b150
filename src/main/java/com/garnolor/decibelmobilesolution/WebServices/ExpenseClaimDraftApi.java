/*
 * Declares a Retrofit GET to GetDraftExpenseClaim that filters by employee index, expense type,
 * expense date and expense nature, with a signature, and returns an ExpenseClaimDraftGDT call.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.ExpenseClaimDraftGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ExpenseClaimDraftApi {

    @GET("GetDraftExpenseClaim")
    Call<ExpenseClaimDraftGDT> getData(@Query("EmployeeIndex") String employeeIndex, @Query("ExpenseType") String expenseType, @Query("ExpenseDate") String expenseDate, @Query("ExpenseNature") String expenseNature, @Query("Signature") String signature);


}
