/*
 * Declares a Retrofit GET request to the ViewPendingTicketDetail endpoint that sends the employee,
 * ticket and language indexes plus a signature as query parameters, and yields a Call whose
 * response body is parsed as ViewPendingTicketDetailGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.ViewPendingTicketDetailGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ViewPendingTicketDetailApi {

    @GET("ViewPendingTicketDetail")
    Call<ViewPendingTicketDetailGDT> getData(@Query("EmployeeIndex") String EmployeeIndex,
                                             @Query("TicketIndex") String TicketIndex,
                                             @Query("LanguageIndex") String LanguageIndex,
                                             @Query("Signature") String Signature);
}
