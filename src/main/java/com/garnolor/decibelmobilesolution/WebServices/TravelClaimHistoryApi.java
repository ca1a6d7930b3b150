/*
 * Declares a Retrofit GET call to GetTravelClaimhistory that names a claim by its travel index and
 * travel-claim index for an employee, and parses the reply as TravelClaimHistoryGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.TravelClaimHistoryGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TravelClaimHistoryApi {
    /**
     * Here travelIndex comes before travelClaimIndex, the reverse of the PostTravelClaim call, so
     * check the order when reusing arguments.
     */
    @GET("GetTravelClaimhistory")
    Call<TravelClaimHistoryGDT> getData(@Query("EmployeeIndex") String employeeIndex,
                                        @Query("TravelIndex") String travelIndex,
                                        @Query("TravelClaimIndex") String travelClaimIndex,
                                        @Query("LanguageIndex") String languageIndex,
                                        @Query("Signature") String signature);
}
