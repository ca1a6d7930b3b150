/*
 * Fetches a PromotionDataGDT from PromotionData for an employee, a location index and a fence
 * number.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.PromotionDataGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PromotionDataApi {
    /**
     * The location key is sent as atlocationIndex with a lower-case a, unlike AtLocationIndex in
     * the fence interfaces, so its spelling must stay as written.
     */
    @GET("PromotionData")
    Call<PromotionDataGDT> getData(@Query("EmployeeIndex") String EmployeeIndex,
                                   @Query("atlocationIndex") String atlocationIndex,
                                   @Query("FenceNo") String FenceNo,
                                   @Query("Signature") String Signature);
}
