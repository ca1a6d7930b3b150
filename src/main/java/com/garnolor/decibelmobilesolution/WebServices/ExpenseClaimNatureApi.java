/*
 * Declares a Retrofit GET to GetExpType that sends employee index and signature as query
 * parameters and returns an ExpenseClaimNatureGDT call.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.ExpenseClaimNatureGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ExpenseClaimNatureApi {

    @GET("GetExpType")
    Call<ExpenseClaimNatureGDT> getData(@Query("EmployeeIndex") String employeeIndex, @Query("Signature") String Signature);
}
