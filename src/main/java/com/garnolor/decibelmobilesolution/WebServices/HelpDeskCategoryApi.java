package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HelpDeskCategoryGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HelpDeskCategoryApi {
    @GET("GetHelpDeskCategory")
    Call<HelpDeskCategoryGDT> getData(@Query("FlagCategory") String FlagCategory,
                                      @Query("FlagType") String FlagType,
                                      @Query("FlagItem") String FlagItem,
                                      @Query("FlagClient") String FlagClient,
                                      @Query("Index") String Index,
                                      @Query("EmployeeIndex") String EmployeeIndex,
                                      @Query("Signature") String Signature);
}
