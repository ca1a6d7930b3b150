/*
 * Submits a leave request through a GET to PostLeaveRequest, and returns a LeavePostGDT. The
 * request carries the leave type, date range, day count, reason and subcategory.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.LeavePostGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PostLeaveApi
{
    /**
     * Dates and TotalDays are plain Strings, so their format and whether the day count matches the
     * range are left to the caller. ProjectIndex comes before LanguageIndex here, which is the
     * reverse of PostFeedbackApi and PostGCMApi.
     */
    @GET("PostLeaveRequest")
    Call<LeavePostGDT> getData(@Query("EmployeeIndex") String EmployeeIndex,
                                               @Query("ProjectIndex") String ProjectIndex,
                                               @Query("LanguageIndex") String LanguageIndex,
                                               @Query("LeaveType") String LeaveType,
                                               @Query("FromDate") String FromDate,
                                               @Query("ToDate") String ToDate,
                                               @Query("TotalDays") String TotalDays,
                                               @Query("Reason") String Reason,
                                               @Query("LeaveSubCategory") String LeaveSubCategory,
                                               @Query("Signature") String Signature);
}
