/*
 * Posts a TravelFormPostParentBodyDT as the request body to GetFormPost and returns a HeaderGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.TravelFormPostParentBodyDT;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PostTravelFormApi {

    /**
     * The object is serialized by the client's converter, and the request is sent only when the
     * Call is executed or enqueued.
     */
    @POST("GetFormPost")
    Call<HeaderGDT> postForm(@Body TravelFormPostParentBodyDT travelForm);
}
