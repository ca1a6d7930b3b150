/*
 * Declares a Retrofit GET call to GetTravelRules that sends employee, project, language and
 * signature query parameters and parses the reply as TravelRulesGDT; no travel index is passed.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.TravelRulesGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TravelRulesApi {

    @GET("GetTravelRules")
    Call<TravelRulesGDT> getData(@Query("EmployeeIndex") String employeeIndex,
                                   @Query("ProjectIndex") String projectIndex,
                                   @Query("LanguageIndex") String languageIndex,
                                   @Query("Signature") String signature);

}
