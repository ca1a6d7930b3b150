/*
 * Posts a RecipientStatusUpdateDT as the request body to RecipientStatusUpdate and returns a
 * HeaderGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.RecipientStatusUpdateDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RecipientStatusUpdateApi {

    /**
     * Each returned Call can be sent only once; clone it to send the same update again.
     */
    @POST("RecipientStatusUpdate")
    Call<HeaderGDT> postData(@Body RecipientStatusUpdateDT recipientStatus);
}
