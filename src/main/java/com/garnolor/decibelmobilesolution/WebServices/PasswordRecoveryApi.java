/*
 * Declares a Retrofit GET call to ForgetPassword that sends the NIC, cell number, email, device
 * values and a signature as query parameters, and returns a HeaderGDT response.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PasswordRecoveryApi
{
    /**
     * Every argument goes into the URL query string under its annotated name. A null argument
     * drops that parameter instead of sending an empty value.
     */
    @GET("ForgetPassword")
    Call<HeaderGDT> RecoverPassword(@Query("NewNIC") String NewNIC,
                                    @Query("CellNo") String CellNo,
                                    @Query("Email") String Email,
                                    @Query("DeviceID") String DeviceID,
                                    @Query("DeviceType") String DeviceType,
                                    @Query("Signature") String Signature);
}
