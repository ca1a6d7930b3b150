package com.garnolor.decibelmobilesolution.WebServices;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;

public interface CityCountryApi {
    /**
     * The same countrycity.json that CityCountryPickerFragment reads from the domain's base URL;
     * the reply is read as a raw JsonObject with a "body" array.
     */
    @GET("Common/ResourceFiles/countrycity.json")
    Call<JsonObject> readJson();
}
