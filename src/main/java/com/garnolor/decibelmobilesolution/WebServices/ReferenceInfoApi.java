/*
 * Requests ReferenceInfo for an employee and language and parses the reply as a ReferenceInfoGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.ReferenceInfoGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ReferenceInfoApi {
    /**
     * Shares its path and query keys with ProvidentFundApi, which parses the same reply into a
     * ProvidentFundGDT.
     */
    @GET("ReferenceInfo")
    Call<ReferenceInfoGDT> getData(@Query("EmployeeIndex") String EmployeeIndexStr,
                                   @Query("LanguageIndex") String LanguageIndex,
                                   @Query("Signature") String Signature);
}
