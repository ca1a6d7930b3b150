/*
 * Declares a Retrofit call to UpdateDraftExpenseClaim that sends every field of a draft expense
 * claim as GET query parameters and parses the reply as ExpenseClaimGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.ExpenseClaimGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface UpdateExpenseClaimApi {
    /**
     * All thirteen arguments are positional Strings, so a swapped pair still compiles. Null
     * arguments are left out of the URL, and since nothing goes in a body, long Remarks or
     * OtherRemarks text makes the URL longer.
     */
    @GET("UpdateDraftExpenseClaim")
    Call<ExpenseClaimGDT> getData(@Query("ClaimIndex") String ClaimIndex,
                                  @Query("EmployeeIndex") String EmployeeIndex,
                                  @Query("ExpenseType") String ExpenseType,
                                  @Query("ExpenseDate") String ExpenseDate,
                                  @Query("ExpenseValue") String ExpenseValue,
                                  @Query("Receipt") String Receipt,
                                  @Query("Remarks") String Remarks,
                                  @Query("AssetRM") String AssetRM,
                                  @Query("VehicleRM1") String VehicleRM1,
                                  @Query("VehicleRM2") String VehicleRM2,
                                  @Query("VehicleNo") String VehicleNo,
                                  @Query("OtherRemarks") String OtherRemarks,
                                  @Query("Signature") String Signature);
}
