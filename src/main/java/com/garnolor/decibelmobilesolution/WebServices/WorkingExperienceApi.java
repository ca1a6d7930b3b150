/*
 * Declares a Retrofit GET to the WorkExperience endpoint that sends the employee index, language
 * index and signature as query parameters and returns a Call whose body is parsed as
 * WorkingExperienceGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.WorkingExperienceGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WorkingExperienceApi {

    @GET("WorkExperience")
    Call<WorkingExperienceGDT> getData(@Query("EmployeeIndex") String employeeIndex,
                                       @Query("LanguageIndex") String LanguageIndex,
                                       @Query("Signature") String Signature);
}
