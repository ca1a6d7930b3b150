/*
 * Declares a Retrofit call to UpdateDefaultFence that sends an employee, a location and a fence
 * number as GET query parameters, and parses the result as HeaderGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface UpdateDefaultFenceApi {

    /**
     * The locationIndex argument is sent under the key atlocationIndex.
     */
    @GET("UpdateDefaultFence")
    Call<HeaderGDT> getData(@Query("EmployeeIndex") String employeeIndex,
                            @Query("atlocationIndex") String locationIndex,
                            @Query("FenceNo") String fenceNo,
                            @Query("Signature") String signature);
}
