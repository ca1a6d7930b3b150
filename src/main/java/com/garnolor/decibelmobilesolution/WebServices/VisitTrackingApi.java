/*
 * Sends a VisitTrackingPostDT as the request body of a Retrofit POST to Visit_EmployeeTracking and
 * reads the answer as HeaderGDT. The request only runs once the returned Call is executed or
 * enqueued.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.VisitTrackingPostDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

//      =================== (To post employee tracking data) ===================


public interface VisitTrackingApi {

    @POST("Visit_EmployeeTracking")
    Call<HeaderGDT> postData(@Body VisitTrackingPostDT visitTrackingPostDT);
}
