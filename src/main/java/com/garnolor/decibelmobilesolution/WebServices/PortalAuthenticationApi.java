package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.PortalAuthenticationGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PortalAuthenticationApi
{
    /**
     * The email query name is lowercase, unlike the other parameters, and is sent exactly that
     * way.
     */
    @GET("GetAuthentication")
    Call<PortalAuthenticationGDT> getData(@Query("EmployeeIndex") String EmployeeIndex,
                                          @Query("email") String email,
                                          @Query("MIIndex") String MIIndex,
                                          @Query("ToDoType") String ToDoType,
                                          @Query("Signature") String Signature);

}
