package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.AttendanceLogGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AttendenceLogApi {
    @GET("AttendenceLog")
    Call<AttendanceLogGDT> getData(@Query("EmployeeIndex") String EmployeeIndex,
                                   @Query("LanguageIndex") String LanguageIndex,
                                   @Query("Year") String Year,
                                   @Query("Month") String Month,
                                   @Query("Signature") String Signature);
}
