/*
 * Declares a Retrofit GET call to GetCurrencyImage that sends employee, project, travel and
 * travel-claim indexes plus a signature, and parses the reply as TravelCurrencyAttachmentGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.TravelCurrencyAttachmentGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TravelCurrencyAttachmentApi {
    /**
     * Unlike the claim history call, this one sends ProjectIndex and no LanguageIndex.
     */
    @GET("GetCurrencyImage")
    Call<TravelCurrencyAttachmentGDT> getData(@Query("EmployeeIndex") String employeeIndex,
                                              @Query("ProjectIndex") String projectIndex,
                                              @Query("TravelIndex") String travelIndex,
                                              @Query("TravelClaimIndex") String travelClaimIndex,
                                              @Query("Signature") String signature);
}
