/*
 * Declares a Retrofit POST to HashVerify that sends employee, password, project, device and
 * signature as form fields and parses the result as HeaderGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface VerifyHashApi {

    @FormUrlEncoded
    @POST("HashVerify")
    Call<HeaderGDT> getData(@Field("EmployeeIndex") String employeeIndex,
                               @Field("Password") String Password,
                               @Field("ProjectIndex") String projectIndex,
                               @Field("DeviceId") String DeviceID,
                               @Field("Signature") String signature);


}
