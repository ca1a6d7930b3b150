/*
 * Declares a Retrofit GET call to GetEmployeeImage that sends employee, project and signature
 * query parameters and parses the reply as ProfileGDT, the same type TempRegister returns.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.ProfileGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface UserProfileApi {
    @GET("GetEmployeeImage")
    Call<ProfileGDT> getData(@Query("EmployeeIndex") String employeeIndex,
                                @Query("ProjectIndex") String projectIndex,
                                @Query("Signature") String signature);
}
