/*
 * Sends a flag change for the record SSindex, from SSFlagCurrent to SSFlagNew, to
 * SScommonAprovalReject via GET and returns a HeaderGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ProfileSendApprovalRejectionApi {

    /**
     * The caller supplies both the flag it holds and the flag to set. Keys are sent exactly as
     * written, including the lower-case i in SSindex.
     */
    @GET("SScommonAprovalReject")
    Call<HeaderGDT> getData(@Query("EmployeeIndex") String EmployeeIndex,
                            @Query("ProjectIndex") String ProjectIndex,
                            @Query("SSFlagCurrent") String SSFlagCurrent,
                            @Query("SSFlagNew") String SSFlagNew,
                            @Query("SSindex") String SSindex,
                            @Query("Signature") String Signature);
}
