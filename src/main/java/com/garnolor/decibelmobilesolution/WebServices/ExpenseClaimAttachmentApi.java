/*
 * Declares a Retrofit GET to ExpenseClaimImage that sends claim index, employee index and
 * signature as query parameters and returns an ExpenseClaimAttachmentGDT call.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.ExpenseClaimAttachmentGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ExpenseClaimAttachmentApi {

    @GET("ExpenseClaimImage")
    Call<ExpenseClaimAttachmentGDT> getData(@Query("ClaimIndex") String claimIndex, @Query("EmployeeIndex") String employeeIndex,@Query("Signature") String Signature );
}
