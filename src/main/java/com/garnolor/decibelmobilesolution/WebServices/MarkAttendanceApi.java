package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.AttendancePunchInPopUpGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MarkAttendanceApi {
    @GET("MarkAttendance")
    Call<AttendancePunchInPopUpGDT> getData(@Query("EmployeeIndex") String EmployeeIndex,
                                            @Query("LanguageIndex") String LanguageIndex,
                                            @Query("InOut") String InOut,
                                            @Query("Latitude") String Latitude,
                                            @Query("Longitude") String Longitude,
                                            @Query("IsInFence") String IsInFence,
                                            @Query("AtLocationIndex") String AtLocationIndex,
                                            @Query("FenceNo") String FenceNo,
                                            @Query("Signature") String Signature);
}
