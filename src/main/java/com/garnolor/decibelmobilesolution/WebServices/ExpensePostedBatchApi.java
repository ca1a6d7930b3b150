/*
 * Declares a Retrofit GET to GetExpenseClaimWithBatchIndex that filters by employee index, expense
 * date, expense nature, batch index and status, with a signature, and returns an
 * ExpensePostedBatchGDT call.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.ExpensePostedBatchGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ExpensePostedBatchApi {
    @GET("GetExpenseClaimWithBatchIndex")
    Call<ExpensePostedBatchGDT> getData(@Query("EmployeeIndex") String employeeIndex, @Query("ExpenseDate") String expenseDate,@Query("ExpenseNature") String expenseNature, @Query("BatchIndex") String batchIndex,@Query("Status") String status, @Query("Signature") String signature );
}
