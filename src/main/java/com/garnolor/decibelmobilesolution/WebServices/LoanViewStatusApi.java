package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.LoanViewStatusGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LoanViewStatusApi {
    @GET("Loan_ViewStatus")
    Call<LoanViewStatusGDT> getData(@Query("EmployeeIndex") String EmployeeIndex,
                                    @Query("LoanNo") String LoanNo,
                                    @Query("Signature") String Signature);
}
