package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.DashboardGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DashboardApi {
    @GET("GetDashboardMenu")
    Call<DashboardGDT> getDashBoard(@Query("EmployeeIndex") String EmployeeIndex,
                                    @Query("ModeID") String ModeID,
                                    @Query("ModuleIndex") String ModuleIndex,
                                    @Query("LanguageIndex") String LanguageIndex,
                                    @Query("DeviceID") String DeviceID,
                                    @Query("Signature") String Signature);
}
