/*
 * Declares a Retrofit call to PostTravelClaim that sends a claim's expense status and remarks
 * through GET query parameters and parses the reply as HeaderGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TravelExpensePostApi {
    /**
     * Signature comes before LanguageIndex, which is the last argument, so callers must pass the
     * language last; Retrofit appends the query keys in declaration order.
     */
    @GET("PostTravelClaim")
    Call<HeaderGDT> getData(@Query("EmployeeIndex") String employeeIndex,
                            @Query("TravelClaimIndex") String travelClaimIndex,
                            @Query("TravelIndex") String travelIndex,
                            @Query("RouteNo") String routeNo,
                            @Query("ExpenseStatus") String expenseStatus,
                            @Query("Remarks") String remarks,
                            @Query("Signature") String signature,
                            @Query("LanguageIndex") String languageIndex);
}
