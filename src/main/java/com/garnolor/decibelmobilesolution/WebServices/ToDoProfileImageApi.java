package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.TodoProfileImageGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ToDoProfileImageApi {
    /**
     * The signature is a plain query value, so it appears in the request URL.
     */
    @GET("GetAvatarImage")
    Call<TodoProfileImageGDT> getData(@Query("EmployeeIndex") String employeeIndex,
                                @Query("Signature") String signature);
}
