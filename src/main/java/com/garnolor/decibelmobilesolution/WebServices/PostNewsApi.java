/*
 * Publishes a news item as a multipart POST to MultiFileUpload.ashx. The channel, heading,
 * description, end date and creator go in the query string, and the attached media goes in the
 * body. Both methods share the endpoint and the query parameters. They differ only in whether they
 * take an array of parts or a single part.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface PostNewsApi
{
    /**
     * Each non-null array element becomes one part. A null, empty or all-null array leaves the
     * body without parts, so request building fails.
     */
    @Multipart
    @POST("MultiFileUpload.ashx")
    Call<HeaderGDT> postNews(@Query("EmployeeIndex") String EmployeeIndex,
                             @Query("LanguageIndex") String LanguageIndex,
                             @Query("ChannelIndex") String ChannelIndex,
                             @Query("NewsHeading") String NewsHeading,
                             @Query("NewsDesc") String NewsDesc,
                             @Query("NewsEndDate") String NewsEndDate,
                             @Query("CreatedBY") String CreatedBY,
                             @Query("Signature") String Signature,
                             @Part MultipartBody.Part[] file);


    /**
     * Takes exactly one part. A null part leaves the multipart body empty, and the request cannot
     * be built.
     */
    @Multipart
    @POST("MultiFileUpload.ashx")
    Call<HeaderGDT> postNews_video(@Query("EmployeeIndex") String EmployeeIndex,
                             @Query("LanguageIndex") String LanguageIndex,
                             @Query("ChannelIndex") String ChannelIndex,
                             @Query("NewsHeading") String NewsHeading,
                             @Query("NewsDesc") String NewsDesc,
                             @Query("NewsEndDate") String NewsEndDate,
                             @Query("CreatedBY") String CreatedBY,
                             @Query("Signature") String Signature,
                             @Part MultipartBody.Part file);
}
