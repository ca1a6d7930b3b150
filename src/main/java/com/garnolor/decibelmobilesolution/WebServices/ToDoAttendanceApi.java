package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.ToDoGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ToDoAttendanceApi {

    /**
     * The relative path is resolved against the base URL of the Retrofit instance that builds this
     * interface.
     */
    @GET("GetAttendenceNotifications")
    Call<ToDoGDT> getData(@Query("EmployeeIndex") String employeeIndex,
                               @Query("LanguageIndex") String languageIndex,
                               @Query("Signature") String signature);

}
