/*
 * Posts a LoanChangeStatusDT as the request body to PostDraftedLoan and returns a HeaderGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.LoanChangeStatusDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PostDraftedLoanApi
{

    /**
     * Retrofit rejects a null body argument, so loanStatus must be non-null.
     */
    @POST("PostDraftedLoan")
    Call<HeaderGDT> postData(@Body LoanChangeStatusDT loanStatus);
}
