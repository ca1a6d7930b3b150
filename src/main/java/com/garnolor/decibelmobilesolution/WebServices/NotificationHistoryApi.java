package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.NotificationHistoryGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface NotificationHistoryApi {
    @GET("GetNotificationHistory")
    Call<NotificationHistoryGDT> getData(@Query("EmployeeIndex") String EmployeeIndex,
                                         @Query("NotificationType") String NotificationType,
                                         @Query("NotificationStatus") String NotificationStatus,
                                         @Query("Signature") String Signature);
}
