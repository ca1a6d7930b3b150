/*
 * Declares a Retrofit GET to Getemployeelist that sends client, language, project and employee
 * indexes, a search string, a search option and a signature, and parses results as
 * EmployeeListGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.EmployeeListGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface EmployeeListApi {
    /**
     * Query keys go out exactly as written, including the mixed casing of Clientindex and
     * Employeeindex.
     */
    @GET("Getemployeelist")
    Call<EmployeeListGDT> getData(@Query("Clientindex") String client_Index, @Query("LanguageIndex") String languageIndex, @Query("ProjectIndex") String project_Index,
            @Query("SearchStr") String searchStr, @Query("SearchOption") String searchOption, @Query("Employeeindex") String employee_Index, @Query("Signature") String signature);
}
