/*
 * Declares a Retrofit GET to DeleteClaimFromBatch that sends claim index, remarks, employee index
 * and signature; Retrofit URL-encodes the free-text remarks before adding them to the query.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ExpenseClaimFromBatchApi {
    @GET("DeleteClaimFromBatch")
    Call<HeaderGDT> getData(@Query("ClaimIndex") String claimIndex, @Query("Remarks") String remarks, @Query("EmployeeIndex") String employeeIndex,  @Query("Signature") String Signature);
}
