/*
 * Posts an EditPersonalInfoDT as the request body to sideMenuChangeOption and returns a HeaderGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;
import com.garnolor.decibelmobilesolution.DataTypes.PostDTs.EditPersonalInfoDT;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface SideMenuOptionUpdateApi {

    /**
     * The static header marks every request from this method as JSON.
     */
    @Headers({"Content-Type:application/json"})
    @POST("sideMenuChangeOption")
    Call<HeaderGDT> getData(@Body EditPersonalInfoDT params);
}
