/*
 * Uploads one or more files as a multipart POST to MultiFileUpload.ashx. The target record is
 * identified by ParameterType and two parameter indexes in the query string.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface PostAttachmentApi
{
    /**
     * Each non-null element of the part array becomes one body part. If the array is null, empty
     * or holds only nulls, the multipart body has no parts and building the request fails.
     */
    @Multipart
    @POST("MultiFileUpload.ashx")
    Call<HeaderGDT> getData(@Query("EmployeeIndex") String EmployeeIndex,
                            @Query("LanguageIndex") String LanguageIndex,
                            @Query("ParameterType") String ParameterType,
                            @Query("ParameterIndex") String ParameterIndex,
                            @Query("ParameterIndex2") String ParameterIndex2,
                            @Query("Signature") String Signature,
                            @Part MultipartBody.Part[] part);
}
