/*
 * Declares a Retrofit GET to GetClaimHistory that sends employee index, claim index and signature
 * as query parameters and returns an ExpensePostedHistoryGDT call.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.ExpensePostedHistoryGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ExpensePostedHistoryApi {
    @GET("GetClaimHistory")
    Call<ExpensePostedHistoryGDT> getData(@Query("EmployeeIndex") String EmployeeIndex,  @Query("ClaimIndex") String ClaimIndex,  @Query("Signature") String Signature);
}
