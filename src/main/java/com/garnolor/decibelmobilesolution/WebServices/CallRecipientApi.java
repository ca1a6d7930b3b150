package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CallRecipientApi {
    @GET("CallRecipient")
    Call<HeaderGDT> postData(@Query("EmployeeIndex") String EmployeeIndex,
                             @Query("LanguageIndex") String LanguageIndex,
                             @Query("ProjectIndex") String ProjectIndex,
                             @Query("ConversationID") String ConversationID,
                             @Query("FcmId") String FcmId,
                             @Query("Signature") String Signature);
}
