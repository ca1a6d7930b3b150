package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.TodoNewGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TodoByTypeApi {

    /**
     * The Java parameter is capitalised as Type, but the query key comes only from the annotation.
     */
    @GET("TodoByType")
    Call<TodoNewGDT> getData(@Query("EmployeeIndex") String employeeIndex,
                               @Query("LanguageIndex") String languageIndex,
                               @Query("Type") String Type,
                               @Query("Signature") String signature);

}
