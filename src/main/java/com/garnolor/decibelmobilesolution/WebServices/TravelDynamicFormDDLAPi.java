/*
 * Declares a Retrofit GET call to GetDynamicFormDDL that sends employee, project, language and
 * menu values, the Parameter1_Int and Parameter1_Varchar values and a signature, and parses the
 * reply as TravelDynamicFormDDLGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.TravelDynamicFormDDLGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TravelDynamicFormDDLAPi {
    /**
     * Here Parameter1_Varchar comes before Signature, while both GetDynamicForm calls put
     * Signature first, so positional arguments copied between them land under the wrong keys.
     */
    @GET("GetDynamicFormDDL")
    Call<TravelDynamicFormDDLGDT> getData(@Query("EmployeeIndex") String employeeIndex,
                                          @Query("ProjectIndex") String projectIndex,
                                          @Query("LanguageIndex") String languageIndex,
                                          @Query("MenuIndex") String menuIndex,
                                          @Query("Parameter1_Int") String parameter1_Int,
                                          @Query("Parameter1_Varchar") String parameter1_Varchar,
                                          @Query("Signature") String signature);
}
