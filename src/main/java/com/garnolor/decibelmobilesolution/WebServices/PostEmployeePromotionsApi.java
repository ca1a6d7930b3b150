/*
 * Submits a promotion entry for an employee at a fence location through a GET to
 * PostEmployeePromotions, and returns a HeaderGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PostEmployeePromotionsApi
{
    /**
     * NoOfPersons is sent as text, so any number formatting is the caller's job. All nine
     * arguments are Strings matched by position, with Signature last, so swapped neighbours
     * compile silently.
     */
    @GET("PostEmployeePromotions")
    Call<HeaderGDT> submitForm(@Query("EmployeeIndex") String EmployeeIndex,
                                               @Query("atlocationIndex") String atlocationIndex,
                                               @Query("FenceNo") String FenceNo,
                                               @Query("TypeIndex") String TypeIndex,
                                               @Query("PromotionIndex") String PromotionIndex,
                                               @Query("NoOfPersons") String NoOfPersons,
                                               @Query("Remarks") String Remarks,
                                               @Query("ProcessedBy") String ProcessedBy,
                                               @Query("Signature") String Signature);
}
