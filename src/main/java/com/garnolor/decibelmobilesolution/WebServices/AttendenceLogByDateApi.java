package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.AttendanceLogByDateGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AttendenceLogByDateApi {
    @GET("AttendenceLogByDate")
    Call<AttendanceLogByDateGDT> getData(@Query("EmployeeIndex") String EmployeeIndex,
                                         @Query("LanguageIndex") String LanguageIndex,
                                         @Query("FromDate") String FromDate,
                                         @Query("ToDate") String ToDate,
                                         @Query("Signature") String Signature);
}
