/*
 * Declares a GET to the same DeleteClaimFromBatch path as ExpenseClaimFromBatchApi, with the same
 * four query keys in a different argument order, and reads the reply as HeaderGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ExpenseDeleteClaimApi {
    @GET("DeleteClaimFromBatch")
    Call<HeaderGDT> getData(@Query("EmployeeIndex") String EmployeeIndex, @Query("ClaimIndex") String ClaimIndex, @Query("Remarks") String Remarks, @Query("Signature") String Signature);
}
