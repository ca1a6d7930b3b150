package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PostLoginCredentialsDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.ProfileGDT;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface CreateUserApi {
    /**
     * Login with the credentials as a JSON body; the reply is the user's ProfileGDT.
     */
    @Headers("Content-Type:application/json")
    @POST("CreateUser")
    Call<ProfileGDT> createUser(@Body PostLoginCredentialsDT credentials);
}
