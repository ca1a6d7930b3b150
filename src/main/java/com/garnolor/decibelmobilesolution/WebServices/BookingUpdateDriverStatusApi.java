package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface BookingUpdateDriverStatusApi {
    @GET("UpdateDriverStatus")
    Call<HeaderGDT> getData(@Query("EmployeeIndex") String EmployeeIndex,
                            @Query("RideIndex") String RideIndex,
                            @Query("RouteIndex") String RouteIndex,
                            @Query("Status") String Status,
                            @Query("Signature") String Signature);
}
