/*
 * Fetches ReferenceInfo for an employee and language through a signed GET, deserialized into a
 * PensionFundGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.PensionFundGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PensionFundApi
{
    /**
     * The Java type name and the path differ, so find this call by its annotation string.
     */
    @GET("ReferenceInfo")
    Call<PensionFundGDT> getData(@Query("EmployeeIndex") String EmployeeIndex,
                                 @Query("LanguageIndex") String LanguageIndex,
                                 @Query("Signature") String Signature);
}
