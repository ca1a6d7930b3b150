/*
 * Declares a Retrofit POST to the DecibelAssistant path that serializes the request object as the
 * body with the configured converter and returns a Call for DecibelAssistantGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.RequestDecibelAssistantDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.DecibelAssistantGDT;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DecibelAssistantApi {
    @POST("DecibelAssistant")
    Call<DecibelAssistantGDT> postData(@Body RequestDecibelAssistantDT requestDecibelAssistantDT) ;
}
