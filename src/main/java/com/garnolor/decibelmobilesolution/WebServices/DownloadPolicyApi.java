/*
 * Declares a Retrofit GET to GetKnowledgeandHelp that sends employee, project, MIIndex, language
 * and KHType values with a signature as query parameters, and parses the reply as
 * DownloadPolicyGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.DownloadPolicyGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DownloadPolicyApi {
    @GET("GetKnowledgeandHelp")
    Call<DownloadPolicyGDT> getData(@Query("EmployeeIndex") String empIndex, @Query("ProjectIndex") String proIndex, @Query("MIIndex") String MIIndex, @Query("LanguageIndex") String languageIndex,
                                    @Query("KHType") String KHType, @Query("Signature") String Signature);
}
