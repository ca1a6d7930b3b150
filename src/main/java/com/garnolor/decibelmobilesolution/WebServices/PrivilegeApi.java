/*
 * Fetches privilege data from EmployeePrivileges for an employee, language, project and device,
 * returning a PrivilegeGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.PrivilegeGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PrivilegeApi {

    /**
     * Java parameter names differ from the query keys; for example, EmployeeStr is sent as
     * EmployeeIndex. The server sees only the annotation text.
     */
    @GET("EmployeePrivileges")
    Call<PrivilegeGDT> getPrivileges(@Query("EmployeeIndex") String EmployeeStr,
                                     @Query("LanguageIndex") String Language,
                                     @Query("ProjectIndex") String ProjectIndex,
                                     @Query("DeviceID") String DeviceID,
                                     @Query("Signature") String Signature);
}
