/*
 * Fetches the server list for a project from ServerList, returning a ServerGDT; this call takes no
 * employee index.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.ServerGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ServerListApi {
    @GET("ServerList")
    Call<ServerGDT> getData(@Query("ProjectIndex") String ProjectIndex,
                            @Query("Signature") String signature);
}
