/*
 * Declares a Retrofit GET to DeleteClaim that sends employee index, claim index and signature as
 * query parameters and reads the reply as HeaderGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DeleteClaimApi {
        @GET("DeleteClaim")
        Call<HeaderGDT> getData(@Query("EmployeeIndex") String EmployeeIndex,@Query("ClaimIndex") String ClaimIndex,@Query("Signature") String Signature);
}
