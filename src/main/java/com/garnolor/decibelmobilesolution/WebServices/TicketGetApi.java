/*
 * Declares a Retrofit GET call to OpenCloseTicket that sends OpenTicket and CloseTicket values
 * with employee, language and signature, and parses the reply as TicketsGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.TicketsGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TicketGetApi {
    /**
     * All five arguments are Strings, so swapping two at a call site still compiles but sends the
     * values under the wrong keys.
     */
    @GET("OpenCloseTicket")
    Call<TicketsGDT> getTickets(@Query("OpenTicket") String OpenTicket,
                                @Query("CloseTicket") String CloseTicket,
                                @Query("EmployeeIndex") String EmployeeIndex,
                                @Query("LanguageIndex") String LanguageIndex,
                                @Query("Signature") String Signature);

}
