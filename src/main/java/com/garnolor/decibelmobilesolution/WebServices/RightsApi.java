/*
 * Fetches screen rights for an employee, language and project from GetEmpScreenRights as a
 * RightsGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.RightsGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RightsApi {

    /**
     * The extra parentheses around "ProjectIndex" do not change the key; it is still sent as
     * ProjectIndex.
     */
    @GET("GetEmpScreenRights")
    Call<RightsGDT> getData(@Query("EmployeeIndex")String EmployeeIndex,
                            @Query("LanguageIndex")String LanguageIndex,
                            @Query(("ProjectIndex")) String projectIndex,
                            @Query("Signature") String signature);
}
