/*
 * Declares two overloads that POST to FileTransfer.ashx with the same eight query parameters and
 * parse the reply as HeaderGDT. Java picks the overload by argument count: nine arguments select
 * the multipart form, which carries a file part, and eight select the form with no file. Both send
 * MethodID, DocumentID and the date range in the query string, never in the body.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface UpdateProfileImageApi {
    @Multipart
    @POST("FileTransfer.ashx")
    Call<HeaderGDT> updateProfile(@Query("EmployeeIndex") String employeeIndex,
                                  @Query("LanguageIndex") String languageIndex,
                                  @Query("ProjectIndex") String projectIndex,
                                  @Query("MethodID") String methodID,
                                  @Query("DocumentID") String documentID,
                                  @Query("FromDate") String fromDate,
                                  @Query("ToDate") String toDate,
                                  @Query("Signature") String signature,
                                  @Part MultipartBody.Part file);

    @POST("FileTransfer.ashx")
    Call<HeaderGDT> updateProfile(@Query("EmployeeIndex") String employeeIndex,
                                  @Query("LanguageIndex") String languageIndex,
                                  @Query("ProjectIndex") String projectIndex,
                                  @Query("MethodID") String methodID,
                                  @Query("DocumentID") String documentID,
                                  @Query("FromDate") String fromDate,
                                  @Query("ToDate") String toDate,
                                  @Query("Signature") String signature);

}
