/*
 * Loads list data from GetGeneralDDLInfo for an employee, language, project and menu, returning a
 * ProfileDropDownGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.ProfileDropDownGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ProfileDropDownApi {
    /**
     * Parameter1 and Parameter2 are free-form strings passed through as written. If either is
     * null, only that key is left out of the query and the rest are still sent.
     */
    @GET("GetGeneralDDLInfo")
    Call<ProfileDropDownGDT> getData(@Query("EmployeeIndex") String EmployeeIndexStr,
                                     @Query("LanguageIndex") String LanguageIndex,
                                     @Query("ProjectIndex") String ProjectIndex,
                                     @Query("MenuIndex") String MenuIndex,
                                     @Query("Parameter1") String Parameter1,
                                     @Query("Parameter2") String Parameter2,
                                     @Query("Signature") String Signature);

}
