package com.garnolor.decibelmobilesolution.WebServices;

import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.GraphGDT;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ReportGraphApi {
    /**
     * One pipe-separated parameter string with the signature as its last field (see
     * ReportServicesFragment.reportHanlder), like ReportFiltersPostApi.
     */
    @GET("GetReportGraph")
    Call<GraphGDT> getData(@Query("Data") String Data);
}
