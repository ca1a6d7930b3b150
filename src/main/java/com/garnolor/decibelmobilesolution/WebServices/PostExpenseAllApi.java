/*
 * Calls PostNewExpenseClaim with only an Index and an ExpenseNature for an employee, and returns a
 * HeaderGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PostExpenseAllApi
{
    /**
     * Uses the same path as PostExpenseClaimApi, but with a different parameter set and response
     * type.
     */
    @GET("PostNewExpenseClaim")
    Call<HeaderGDT> getData(@Query("EmployeeIndex") String EmployeeIndex,
                            @Query("Index") String Index,
                            @Query("ExpenseNature") String ExpenseNature,
                            @Query("Signature") String Signature);
}
