package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CancelLeaveApi {
    @GET("CancelLeave")
    Call<HeaderGDT> getData(@Query("LeaveIndex") String LeaveIndex,
                            @Query("Signature") String Signature);
}
