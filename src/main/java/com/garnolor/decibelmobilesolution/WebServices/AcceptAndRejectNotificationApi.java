package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AcceptAndRejectNotificationApi {
    @GET("AcceptRejectNotification")
    Call<HeaderGDT> getData(@Query("EmployeeIndex") String EmployeeIndex,
                            @Query("LanguageIndex") String LanguageIndex,
                            @Query("ProjectIndex") String ProjectIndex,
                            @Query("MemberIndex") String MemberIndex,
                            @Query("NotificationType") String NotificationType,
                            @Query("Status") String Status,
                            @Query("Remarks") String Remarks,
                            @Query("Signature") String Signature);
}
