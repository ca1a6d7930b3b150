package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.LeaveBalanceGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LeaveBalanceApi {
    @GET("GetLeaveBalance")
    Call<LeaveBalanceGDT> getData(@Query("EmployeeIndex") String EmployeeIndex,
                                  @Query("LanguageIndex") String LanguageIndex,
                                  @Query("Signature") String Signature);
}
