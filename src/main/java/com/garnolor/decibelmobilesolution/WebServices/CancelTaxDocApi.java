package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CancelTaxDocApi {
    @GET("Tax_CancelDocument")
    Call<HeaderGDT> getData(@Query("EmployeeIndex") String EmployeeIndex,
                            @Query("Hno") String Hno,
                            @Query("Type") String Type,
                            @Query("Signature") String Signature);
}
