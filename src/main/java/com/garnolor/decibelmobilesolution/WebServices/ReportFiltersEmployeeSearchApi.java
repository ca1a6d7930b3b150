/*
 * Searches employees through Getemployeelist using a client index, a search string and a search
 * option, returning a ReportEmployeeSearchGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.ReportEmployeeSearchGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ReportFiltersEmployeeSearchApi {

    /**
     * The requesting employee is passed second to last, under EmployeeIndex. Retrofit URL-encodes
     * SearchStr, so spaces and symbols in typed text are escaped automatically.
     */
    @GET("Getemployeelist")
    Call<ReportEmployeeSearchGDT> GetsearchResult(@Query("ClientIndex")String Client,
                                                  @Query("SearchStr")String SearchStr,
                                                  @Query("SearchOption")String SearchOption,
                                                  @Query("EmployeeIndex")String EmployeeINdexID,
                                                  @Query("Signature")String Signature);
}
