package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.CreateVisitFormDropDownGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CreateVisitFormDropDownApi {
    @GET("Visit_GetFormDropDown")
    Call<CreateVisitFormDropDownGDT> getData(@Query("EmployeeIndex") String EmployeeIndex,
                                             @Query("LanguageIndex") String LanguageIndex,
                                             @Query("Signature") String Signature);
}
