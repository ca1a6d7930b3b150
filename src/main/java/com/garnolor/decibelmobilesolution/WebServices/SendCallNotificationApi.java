/*
 * Sends call details via GET to SendCallNotification and returns a HeaderGDT. The details are a
 * sender SID, a receiver RID, a call id, media and a date-time string.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SendCallNotificationApi {

    /**
     * Query keys here are upper-case, SIGNATURE included, and are sent exactly as written.
     */
    @GET("SendCallNotification")
    Call<HeaderGDT> getData(@Query("SID") String CallerIndex,
                            @Query("RID") String receiverIndex,
                            @Query("CID") String CallId,
                            @Query("MEDIA") String Media,
                            @Query("DATETIME") String DateTime,
                            @Query("SIGNATURE") String signature
    );
}
