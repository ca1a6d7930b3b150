/*
 * Sends RID, email and password values as a form-encoded POST to UserChanges and returns a
 * HeaderGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PostPasswordResetApi {

    @FormUrlEncoded
    @POST("UserChanges")
    Call<HeaderGDT> getData(@Field("RID") String RID,
                            @Field("email") String email,
                            @Field("password") String password,
                            @Field("UpdatePassword") String updatePassword,
                            @Field("signature") String signature);
}
