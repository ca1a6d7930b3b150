/*
 * Declares a Retrofit GET call to GetDynamicForm that sends employee, project, language and menu
 * values, two parameter values and a signature, and parses the reply as TravelFormGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.TravelFormGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TravelFormApi {

    /**
     * TravelForm_ExpenseApi uses this same endpoint with the same arguments in the same order;
     * only the type the reply is parsed into differs.
     */
    @GET("GetDynamicForm")
    Call<TravelFormGDT> getData(@Query("EmployeeIndex") String employeeIndex,
                                @Query("ProjectIndex") String projectIndex,
                                @Query("LanguageIndex") String languageIndex,
                                @Query("MenuIndex") String menuIndex,
                                @Query("Parameter1_Int") String parameter1_Int,
                                @Query("Signature") String signature,
                                @Query("Parameter1_Varchar") String parameter1_Varchar);
}
