package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CorrectAttendanceApi {
    @GET("AttendanceCorrection")
    Call<HeaderGDT> getData(@Query("EmployeeIndex") String EmployeeIndex,
                            @Query("ProjectIndex") String ProjectIndex,
                            @Query("LanguageIndex") String LanguageIndex,
                            @Query("AtDate") String AtDate,
                            @Query("CorrectIn") String CorrectIn,
                            @Query("CorrectOut") String CorrectOut,
                            @Query("FlagCorrectIn") String FlagCorrectIn,
                            @Query("FlagCorrectOut") String FlagCorrectOut,
                            @Query("ReasonType") String ReasonType,
                            @Query("Remarks") String Remarks,
                            @Query("Signature") String Signature);
}
