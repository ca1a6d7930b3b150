/*
 * Submits a change to an existing leave, identified by LeaveIndex, through a GET to
 * PostLeaveModificationRequest, and returns a LeavePostModificationGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.LeavePostModificationGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PostLeaveModificationRequestApi
{
    /**
     * IsAbandonleave is forwarded as text, so the caller chooses its encoding. LeaveType comes
     * before LeaveIndex, and the eleven String arguments are matched by position, so swapping
     * neighbours compiles silently.
     */
    @GET("PostLeaveModificationRequest")
    Call<LeavePostModificationGDT> getData(@Query("EmployeeIndex") String EmployeeIndex,
                                           @Query("ProjectIndex") String ProjectIndex,
                                           @Query("LanguageIndex") String LanguageIndex,
                                           @Query("LeaveType") String LeaveType,
                                           @Query("LeaveIndex") String LeaveIndex,
                                           @Query("FromDate") String FromDate,
                                           @Query("ToDate") String ToDate,
                                           @Query("TotalDays") String TotalDays,
                                           @Query("Reason") String Reason,
                                           @Query("IsAbandonleave") String IsAbandonleave,
                                           @Query("Signature") String Signature);
}
