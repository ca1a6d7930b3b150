/*
 * Submits a new expense claim's type, date, value, receipt and remarks as query parameters to
 * PostNewExpenseClaim, and returns an ExpenseClaimGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.ExpenseClaimGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PostExpenseClaimApi
{
    /**
     * Receipt is a String query value, not a multipart part, so whatever the caller passes is
     * URL-encoded into the request URL.
     */
    @GET("PostNewExpenseClaim")
    Call<ExpenseClaimGDT> getData(@Query("EmployeeIndex") String EmployeeIndex,
                                               @Query("ExpenseType") String ExpenseType,
                                               @Query("ExpenseDate") String ExpenseDate,
                                               @Query("ExpenseValue") String ExpenseValue,
                                               @Query("Receipt") String Receipt,
                                               @Query("Remarks") String Remarks,
                                               @Query("Signature") String Signature);
}
