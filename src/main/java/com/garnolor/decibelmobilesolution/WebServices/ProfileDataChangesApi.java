/*
 * Requests data from SScommonPendingView for an employee, a project and a FlagStatus value,
 * returning a ProfileDataChangesGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.ProfileDataChangesGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ProfileDataChangesApi {

    /**
     * If FlagStatus is null, Retrofit drops it from the query instead of sending it as an empty
     * value.
     */
    @GET("SScommonPendingView")
    Call<ProfileDataChangesGDT> getData(@Query("EmployeeIndex") String EmployeeeStr,
                                        @Query("FlagStatus") String FlagStatus,
                                        @Query("ProjectIndex") String ProjectIndex,
                                        @Query("Signature") String Signature);
}
