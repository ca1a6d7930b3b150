/*
 * Sends a PF withdrawal through a GET to PFwithdrawalPost, with its data in a single
 * DataContractAttribute query value, and returns a BenefitPfWithdrawalGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.BenefitPfWithdrawalGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PostLoanApi
{
    /**
     * Retrofit URL-encodes DataContractAttribute.
     */
    @GET("PFwithdrawalPost")
    Call<BenefitPfWithdrawalGDT> getData(@Query("DataContractAttribute") String DataContractAttribute,
                                         @Query("Signature") String Signature);
}
