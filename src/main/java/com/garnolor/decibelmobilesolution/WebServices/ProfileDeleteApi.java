/*
 * Calls SScommonDeleteInfo with an employee, a project, a menu and the DIndex to act on, returning
 * a HeaderGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ProfileDeleteApi {
    /**
     * The Deleteindex argument goes out under the key DIndex. Retrofit appends each query
     * parameter to the path given here.
     */
    @GET("SScommonDeleteInfo?")
    Call<HeaderGDT> getData(@Query("EmployeeIndex")String EmployeeIndex,
                            @Query("ProjectIndex")String ProjectIndex,
                            @Query("DIndex")String Deleteindex,
                            @Query("MenuIndex")String MenuIndex,
                            @Query("Signature")String Signature);

}
