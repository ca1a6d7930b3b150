/*
 * Declares a Retrofit GET to GetExpenseBalance that sends employee index, expense type, expense
 * date and signature as query strings; the caller chooses the date format.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.ExpenseBalanceGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ExpenseBalanceApi {

    @GET("GetExpenseBalance")
    Call<ExpenseBalanceGDT> getData(@Query("EmployeeIndex") String employeeIndex, @Query("ExpenseType") String expenseType, @Query("ExpenseDate") String expenseDate, @Query("Signature") String signature);
}
