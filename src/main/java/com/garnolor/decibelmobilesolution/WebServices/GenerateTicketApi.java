/*
 * Declares a Retrofit GET to HelpDeskTicket that sends item, user, employee and client
 * identifiers, remarks, document name and ID, a user assignment and a signature as query
 * parameters, and reads the reply as HeaderGDT.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GenerateTicketApi {
    /**
     * Each argument becomes a query key in declaration order; Retrofit omits a key whose argument
     * is null.
     */
    @GET("HelpDeskTicket")
    Call<HeaderGDT> getData(@Query("ItemIndex") String ItemIndex,
                            @Query("Remarks") String Remarks,
                            @Query("UserIndex") String UserIndex,
                            @Query("DocumentName") String DocumentName,
                            @Query("DocumentID") String DocumentID,
                            @Query("EmployeeIndex") String EmployeeIndex,
                            @Query("UserAssign") String UserAssign,
                            @Query("ClientIndex") String ClientIndex,
                            @Query("Signature") String Signature);
}
