/*
 * Posts a SetupCallGroupDT as the request body to SetupUpdateCallGroup and returns a HeaderGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.SetupCallGroupDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SetupCallGroupApi {

    @POST("SetupUpdateCallGroup")
    Call<HeaderGDT> postData(@Body SetupCallGroupDT callGroup);
}
