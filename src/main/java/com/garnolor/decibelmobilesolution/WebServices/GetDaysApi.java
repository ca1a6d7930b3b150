/*
 * Declares a Retrofit GET to GetTotalDays that sends employee index, leave type, a from and to
 * date, language index and signature as query parameters.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.GetDaysGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GetDaysApi {
    /**
     * Both dates are sent as strings in the format the caller supplies; the day count comes back
     * inside GetDaysGDT.
     */
    @GET("GetTotalDays")
    Call<GetDaysGDT> getData(@Query("EmployeeIndex") String employeeIndex,
                             @Query("LeaveType") String leaveType,
                             @Query("FromDate") String fromDate,
                             @Query("ToDate") String toDate,
                             @Query("LanguageIndex") String languageIndex,
                             @Query("Signature") String Signature);
}
