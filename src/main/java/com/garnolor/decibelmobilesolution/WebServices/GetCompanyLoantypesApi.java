/*
 * Declares a Retrofit GET to GetCompanyLoantypes that sends employee index and signature as query
 * parameters and returns a CompanyLoanTypesGDT call.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.CompanyLoanTypesGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GetCompanyLoantypesApi {
    @GET("GetCompanyLoantypes")
    Call<CompanyLoanTypesGDT> getData(@Query("EmployeeIndex")String employeeIndex, @Query("Signature")String Signature);
}
