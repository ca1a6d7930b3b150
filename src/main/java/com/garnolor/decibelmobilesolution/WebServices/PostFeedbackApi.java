/*
 * Submits a feedback rating and text for an employee and device through a GET to PostFeedbackForm,
 * and returns a HeaderGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PostFeedbackApi
{
    /**
     * Rating is sent as text. The free-form Text value is URL-encoded into the query string
     * alongside SI.
     */
    @GET("PostFeedbackForm")
    Call<HeaderGDT> getData(@Query("EmployeeIndex") String EmployeeIndex,
                            @Query("LanguageIndex") String LanguageIndex,
                            @Query("ProjectIndex") String ProjectIndex,
                            @Query("Rating") String Rating,
                            @Query("SI") String SI,
                            @Query("Text") String Text,
                            @Query("DeviceID") String DeviceID,
                            @Query("Signature") String Signature);
}
