/*
 * Declares a Retrofit GET to a caller-supplied @Url that returns the raw ResponseBody without
 * conversion.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface DownloadApi {
    @GET
    Call<ResponseBody> getData(@Url String url);
}
