/*
 * Defines a Retrofit POST that sends a VisitPostGDT as the request body to
 * Visit_CreateUpdateVisits and reads the reply as HeaderGDT. Nothing is sent until the returned
 * Call is executed or enqueued.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.VisitPostGDT;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

//      =================== (To Post create or update one Visit Data)  ===================


public interface VisitPostApi {

    @POST("Visit_CreateUpdateVisits")
    Call<HeaderGDT> postData(@Body VisitPostGDT visitPostGDT);
}
