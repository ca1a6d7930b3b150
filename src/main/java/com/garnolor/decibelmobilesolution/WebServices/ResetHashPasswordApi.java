/*
 * Sends an employee's new password as a form-encoded POST to ResetHashPassword, returning a
 * HeaderGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ResetHashPasswordApi {

    /**
     * The form fields go in the request body, not the URL. A null field is left out of the form.
     */
    @FormUrlEncoded
    @POST("ResetHashPassword")
    Call<HeaderGDT> ResetHashPassword(@Field("EmployeeIndex") String EmployeeIndex,
                                      @Field("LanguageIndex") String LanguageIndex,
                                      @Field("Password") String Password,
                                      @Field("Signature") String Signature);
}
