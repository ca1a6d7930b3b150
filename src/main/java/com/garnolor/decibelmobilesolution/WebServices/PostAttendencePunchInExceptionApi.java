/*
 * Submits an out-of-fence reason for an attendance date through a GET to LCFenceOutReason, and
 * returns a HeaderGDT acknowledgment.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PostAttendencePunchInExceptionApi
{
    /**
     * Every value travels URL-encoded in the query string, including the free-text OutReason and
     * LCDetail, so longer text makes the URL longer. Passing null for any argument drops it from
     * the request.
     */
    @GET("LCFenceOutReason")
    Call<HeaderGDT> getData(@Query("EmployeeIndex") String EmployeeIndex,
                                               @Query("Atdate") String Atdate,
                                               @Query("ProjectIndex") String ProjectIndex,
                                               @Query("LanguageIndex") String LanguageIndex,
                                               @Query("LCDetail") String LCDetail,
                                               @Query("OutReason") String OutReason,
                                               @Query("LoginType") String LoginType,
                                               @Query("Signature") String Signature);
}
