package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.TodoNewGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TodoNewApi {

    /**
     * Passing null for an argument drops that query parameter from the URL rather than sending an
     * empty value.
     */
    @GET("ToDo")
    Call<TodoNewGDT> getData(@Query("EmployeeIndex") String employeeIndex,
                               @Query("LanguageIndex") String languageIndex,
                               @Query("Signature") String signature);

}
