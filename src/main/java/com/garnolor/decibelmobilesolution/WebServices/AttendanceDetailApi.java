package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.AttendanceDetailGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AttendanceDetailApi {
    @GET("GetAttendanceDetail")
    Call<AttendanceDetailGDT> getData(@Query("EmployeeIndex") String EmployeeIndex,
                                      @Query("LanguageIndex") String LanguageIndex,
                                      @Query("ProjectIndex") String ProjectIndex,
                                      @Query("AtDate") String AtDate,
                                      @Query("Signature") String Signature);
}
