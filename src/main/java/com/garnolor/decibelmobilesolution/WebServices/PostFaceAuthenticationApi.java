/*
 * Posts a FaceData object as a JSON body to FaceAuthentication, with EmployeeIndex and Signature
 * in the query string, and returns a FaceAuthenticationGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.FaceAuthenticationGDT;
import com.garnolor.decibelmobilesolution.DataTypes.PostDTs.FaceData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PostFaceAuthenticationApi
{
    /**
     * params must be non-null, because Retrofit rejects a null body.
     */
    @Headers({"Content-Type:application/json"})
    @POST("FaceAuthentication")
    Call<FaceAuthenticationGDT> faceAuthentication(@Body FaceData params, @Query("EmployeeIndex") String EmployeeIndex, @Query("Signature") String Signature);
}
