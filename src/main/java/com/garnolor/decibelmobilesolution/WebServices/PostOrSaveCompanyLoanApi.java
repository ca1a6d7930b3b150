/*
 * Posts one PostOrSaveCompanyLoanDT as the request body to PostCompanyLoan and reads the reply as
 * a CompanyLoanSaveOrPostGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PostOrSaveCompanyLoanDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.CompanyLoanSaveOrPostGDT;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PostOrSaveCompanyLoanApi {

    /**
     * The object is serialized by the converter configured on the Retrofit client.
     */
    @POST("PostCompanyLoan")
    Call<CompanyLoanSaveOrPostGDT> postData(@Body PostOrSaveCompanyLoanDT companyLoan);
}
