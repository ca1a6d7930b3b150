/*
 * Requests report filter data from GetReportFilter for an employee, language, project and MiIndex,
 * returning a ReportFilterInfoGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.ReportFilterInfoGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ReportFiltersApi {

    /**
     * MiIndex and Parameter are forwarded as written. Because every argument is a String, a wrong
     * order still compiles, and only the server reply shows the mismatch.
     */
    @GET("GetReportFilter")
    Call<ReportFilterInfoGDT> getData(@Query("EmployeeIndex")String EmployeeIndex,
                                      @Query("LanguageIndex")String LanguageIndex,
                                      @Query("ProjectIndex")String ProjectIndex,
                                      @Query("MiIndex")String MiIndex,
                                      @Query("Parameter")String Parameter,
                                      @Query("Signature")String Signature);
}
