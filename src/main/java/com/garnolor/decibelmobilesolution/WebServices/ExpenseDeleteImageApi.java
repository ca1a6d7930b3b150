/*
 * Declares a Retrofit GET to DeleteClaimImage that sends employee index, claim index, Sno and
 * signature as query parameters and reads the reply as HeaderGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ExpenseDeleteImageApi {

    @GET("DeleteClaimImage")
    Call<HeaderGDT> getData(@Query("EmployeeIndex") String EmployeeIndex, @Query("ClaimIndex") String ClaimIndex, @Query("Sno") String Sno, @Query("Signature") String Signature);
}
