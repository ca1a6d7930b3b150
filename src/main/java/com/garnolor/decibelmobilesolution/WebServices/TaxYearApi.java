/*
 * Declares one Retrofit GET call to AssesmentYear that sends employee, language and signature as
 * query parameters and parses the reply into TaxMonthsGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.TaxMonthsGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TaxYearApi {
    @GET("AssesmentYear")
    Call<TaxMonthsGDT> getData(@Query("EmployeeIndex") String employeeindex,
                               @Query("LanguageIndex") String languageIndex,
                               @Query("Signature") String signature);
}
