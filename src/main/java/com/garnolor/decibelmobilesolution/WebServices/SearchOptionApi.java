/*
 * Loads search options from GetSearchOptions for an employee, a project and a ParameterIndex,
 * returning a SearchOptionGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.SearchOptionGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SearchOptionApi {
    /**
     * The project key here is projectIndex with a lower-case p, not ProjectIndex as in the other
     * interfaces.
     */
    @GET("GetSearchOptions")
    Call<SearchOptionGDT> getData(@Query("EmployeeIndex") String EmployeeIndexStr,
                                  @Query("projectIndex") String ProjectIndex,
                                  @Query("ParameterIndex") String ParameterIndex,
                                  @Query("Signature") String Signature);
}
