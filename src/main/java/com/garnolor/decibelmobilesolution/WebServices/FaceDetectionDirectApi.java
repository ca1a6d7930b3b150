/*
 * Declares a Retrofit POST to auth/api/v1.0/image that sends FaceData as a JSON body and reads a
 * DirectFaceDT reply; the path resolves against the base URL of the Retrofit instance.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.DirectFaceDT;
import com.garnolor.decibelmobilesolution.DataTypes.PostDTs.FaceData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface FaceDetectionDirectApi {
    @Headers("Content-Type:application/json")
    @POST("auth/api/v1.0/image")
    Call<DirectFaceDT> directfaceAuthentication(@Body FaceData faceData );
}
