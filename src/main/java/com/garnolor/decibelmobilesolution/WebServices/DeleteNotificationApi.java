/*
 * Declares a Retrofit GET to DeleteNotification; the argument named MessageIndex is sent under the
 * NotificationIndex query key together with the signature.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DeleteNotificationApi {
    @GET("DeleteNotification")
    Call<HeaderGDT> getData(@Query("NotificationIndex") String MessageIndex , @Query("Signature") String signature);
}
