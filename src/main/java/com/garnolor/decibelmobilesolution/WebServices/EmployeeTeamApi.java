/*
 * Declares a Retrofit GET to GetEmployeeTeam that reuses EmployeeListGDT as its response type and
 * sends language, project and employee indexes plus a signature as query parameters.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.EmployeeListGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface EmployeeTeamApi {
    @GET("GetEmployeeTeam")
    Call<EmployeeListGDT> getData(@Query("LanguageIndex") String languageIndex, @Query("ProjectIndex") String project_Index,
            @Query("EmployeeIndex") String employee_Index, @Query("Signature") String signature);
}
