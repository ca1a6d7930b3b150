/*
 * Declares a Retrofit call to SetTravelClaimStatus that uses GET to send travel, route, expense
 * status, remarks and updater values as query parameters, and parses the result as HeaderGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TodoTravelClaimStatusApi {
    /**
     * All values travel in the URL, so Retrofit URL-encodes free text such as Remarks, and a null
     * argument leaves its key out of the request.
     */
    @GET("SetTravelClaimStatus")
    Call<HeaderGDT> getData(@Query("EmployeeIndex") String employeeIndex,
                            @Query("TravelIndex") String TravelIndex,
                            @Query("RouteNo") String RouteNo,
                            @Query("ExpenseStatus") String ExpenseStatus,
                            @Query("Remarks") String Remarks,
                            @Query("UpdateBy") String UpdateBy,
                            @Query("LanguageIndex") String LanguageIndex,
                            @Query("Signature") String signature);
}
