package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.LabelGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LabelApi {
    @GET("GetLabels")
    Call<LabelGDT> getLabels(@Query("ProjectIndex") String ProjectIndex,
                             @Query("Signature") String Signature);
}
