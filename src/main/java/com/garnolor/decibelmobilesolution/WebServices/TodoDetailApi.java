package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.TodoDetailGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TodoDetailApi {

    /**
     * The first argument is the language here, not the employee as in most of these calls, so
     * callers must follow this declaration's order.
     */
    @GET("GettodoInfo")
    Call<TodoDetailGDT> getData(@Query("LanguageIndex") String languageIndex,
                               @Query("ProjectIndex") String projectIndex,
                                @Query("MenuType") String MenuType,
                                @Query("EmployeeIndex") String EmployeeIndex,
                                @Query("ID") String ID,
                               @Query("Signature") String signature);

}
