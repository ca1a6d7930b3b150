/*
 * Fetches side menu data from GetSideMenu for an employee and project, returning a SideMenuGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.SideMenuGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SideMenuApi {
    /**
     * The Employeeid argument is sent under the key EmployeeIndex.
     */
    @GET("GetSideMenu")
    Call<SideMenuGDT> getData(@Query("EmployeeIndex") String Employeeid,
                              @Query("ProjectIndex") String projectindex,
                              @Query("Signature") String signature);
}
