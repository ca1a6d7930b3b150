/*
 * Declares one Retrofit GET call to Tax_DDl that sends employee, type, language and signature as
 * query parameters and parses the reply as TaxTypeGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.TaxTypeGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TaxTypeApi {
    /**
     * The returned Call does nothing until the caller runs execute or enqueue, and a Call can be
     * run only once, so a retry needs clone.
     */
    @GET("Tax_DDl")
    Call<TaxTypeGDT> getData(@Query("EmployeeIndex") String employeeindex,
                             @Query("Type") String type,
                             @Query("LanguageIndex") String languageIndex,
                             @Query("Signature") String signature);
}
