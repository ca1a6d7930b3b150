/*
 * Fetches survey details from GetSurveyDetail for an employee, survey, survey type, language and
 * project, returning a SurveyDetailGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.SurveyDetailGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SurveyApi {
    /**
     * Parameter1_Int and Parameter1_Varchar are both typed String, so the caller formats each
     * value. A null one is left out of the query.
     */
    @GET("GetSurveyDetail")
    Call<SurveyDetailGDT> getData(@Query("EmployeeIndex") String EmployeeIndex,
                                  @Query("SurveyIndex") String SurveyIndex,
                                  @Query("SurveyType") String SurveyType,
                                  @Query("LanguageIndex") String LanguageIndex,
                                  @Query("ProjectIndex") String ProjectIndex,
                                  @Query("Parameter1_Int") String Parameter1_Int,
                                  @Query("Parameter1_Varchar") String Parameter1_Varchar,
                                  @Query("Signature") String Signature);
}
