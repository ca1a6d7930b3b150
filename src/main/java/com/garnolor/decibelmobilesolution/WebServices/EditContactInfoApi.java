/*
 * Declares a Retrofit POST to EditContactInfo that serializes EditContactInfoDT as the request
 * body and returns a HeaderGDT call.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;
import com.garnolor.decibelmobilesolution.DataTypes.PostDTs.EditContactInfoDT;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface EditContactInfoApi {
    /**
     * Attaches a static Content-Type of application/json to every call of this method.
     */
    @Headers("Content-Type:application/json")
    @POST("EditContactInfo")
    Call<HeaderGDT> getData(@Body EditContactInfoDT information);
}
