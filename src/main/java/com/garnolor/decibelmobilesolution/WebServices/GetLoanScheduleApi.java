/*
 * Declares a Retrofit GET to GetLoanSchedule that sends loan amount, markup rate and type,
 * installment counts and amounts, calculation type, loan and first deduction dates, employee index
 * and signature, and parses the reply as GetLoanScheduleGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.GetLoanScheduleGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GetLoanScheduleApi {
    /**
     * Numeric inputs such as Amount and MarkupRate go out as strings that the caller formats;
     * Retrofit URL-encodes each value and omits any argument passed as null.
     */
    @GET("GetLoanSchedule")
    Call<GetLoanScheduleGDT>getData(@Query("Amount")String amount,
                                    @Query("MarkupRate") String markupRate,
                                    @Query("TotalInstallment") String totalInstallment,
                                    @Query("FirstDeductionDate") String firstDeductionDate,
                                    @Query("CalculationType") String calculationType,
                                    @Query("MonthlyInstallment") String monthlyInstallment,
                                    @Query("TotalMarkupInstallment") String totalMarkupInstallment,
                                    @Query("MarkupType") String markupType,
                                    @Query("LoanDate") String loanDate,
                                    @Query("EmployeeIndex")String employeeIndex,
                                    @Query("Signature") String Signature);
}
