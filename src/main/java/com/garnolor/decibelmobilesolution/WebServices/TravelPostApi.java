/*
 * Declares a Retrofit call to PostTravel that sends a travel's expense status, remarks and a
 * SelectedFAIndex value through GET query parameters, and parses the reply as HeaderGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TravelPostApi {
    /**
     * As in the claim post call, LanguageIndex is the last argument and comes after Signature.
     */
    @GET("PostTravel")
    Call<HeaderGDT> getData(@Query("EmployeeIndex") String employeeIndex,
                            @Query("TravelIndex") String travelIndex,
                            @Query("ExpenseStatus") String expenseStatus,
                            @Query("Remarks") String remarks,
                            @Query("SelectedFAIndex") String selectedFAIndex,
                            @Query("Signature") String signature,
                            @Query("LanguageIndex") String languageIndex);
}
