/*
 * Declares a Retrofit GET to GetExpenseType that sends employee index, expense nature and
 * signature as query parameters and returns an ExpenseTypeGDT call.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.ExpenseTypeGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ExpenseTypeApi {

    @GET("GetExpenseType")
    Call<ExpenseTypeGDT> getData(@Query("EmployeeIndex") String employee_Index, @Query("ExpenseNature") String expense_nature, @Query("Signature") String Signature);
}
