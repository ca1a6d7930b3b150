package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.AttendancePunchInDetailGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AttendancePunchInDetailApi {
    @GET("AttendancePunchInDetail")
    Call<AttendancePunchInDetailGDT> getData(@Query("EmployeeIndex") String EmployeeIndex,
                                             @Query("AtDate") String AtDate,
                                             @Query("Signature") String Signature);
}
