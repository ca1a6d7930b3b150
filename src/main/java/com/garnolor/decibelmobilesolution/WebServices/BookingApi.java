package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.BookingModalGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface BookingApi {
    @GET("GetBookingRideRoute")
    Call<BookingModalGDT> getData(@Query("EmployeeIndex") String EmployeeIndex,
                                  @Query("LanguageIndex") String LanguageIndex,
                                  @Query("Signature") String Signature);
}
