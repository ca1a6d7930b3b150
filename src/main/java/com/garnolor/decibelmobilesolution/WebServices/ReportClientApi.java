/*
 * Fetches the client list from GetClientList for an employee, language and project, returning a
 * ReportClientGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.ReportClientGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ReportClientApi {
    /**
     * Arguments are matched by position. Swapping LanguageIndex and ProjectIndex still compiles,
     * but each value is then sent under the other's key.
     */
    @GET("GetClientList")
    Call<ReportClientGDT> getData(@Query("EmployeeIndex")String EmployeeIndex,
                                  @Query("LanguageIndex")String LanguageIndex,
                                  @Query("ProjectIndex")String ProjectIndex,
                                  @Query("Signature")String Signature);
}
