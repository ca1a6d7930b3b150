/*
 * Fetches data from employeeDetail for an employee, language and project, returning an
 * EmployeeScanReportGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.EmployeeScanReportGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ScanEmployeeReportApi {
    /**
     * The path is resolved against the Retrofit base URL exactly as written, lower-case e
     * included.
     */
    @GET("employeeDetail")
    Call<EmployeeScanReportGDT> getData(@Query("EmployeeIndex") String EmployeeIndexStr,
                                        @Query("LanguageIndex") String LanguageIndex,
                                        @Query("ProjectIndex") String ProjectIndex,
                                        @Query("Signature") String Signature);
}
