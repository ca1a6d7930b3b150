/*
 * Retrieves an employee's personal information through a GET to GetSSPersonalInfo. The request is
 * scoped by employee, language, user, project and menu indexes plus a signature, and the reply is
 * a PersonalInfoGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.PersonalInfoGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PersonalInfoApi
{
    /**
     * Each argument maps to one query parameter. Passing null omits that parameter from the URL.
     */
    @GET("GetSSPersonalInfo")
    Call<PersonalInfoGDT> getData(@Query("EmployeeIndex") String EmployeeIndex,
                                  @Query("LanguageIndex") String LanguageIndex,
                                  @Query("UserIndex") String UserIndex,
                                  @Query("ProjectIndex") String ProjectIndex,
                                  @Query("MenuIndex") String MenuIndex,
                                  @Query("Signature") String Signature);

}
