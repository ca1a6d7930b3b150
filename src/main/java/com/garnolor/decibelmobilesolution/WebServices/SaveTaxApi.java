/*
 * Lists, saves and changes the status of tax records through three endpoints: a GET to Tax_GetList
 * and POSTs to Tax_SaveUpdate and Tax_ChangeStatus.
 */
package com.garnolor.decibelmobilesolution.WebServices;

import com.google.gson.JsonObject;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TaxSaveDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.TaxDetailGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.TaxSaveGDT;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SaveTaxApi {

    /**
     * Type and Status are passed through as written to filter the list returned for the employee.
     */
    @GET("Tax_GetList")
    Call<TaxDetailGDT> getData(@Query("EmployeeIndex") String EmployeeIndex,
                               @Query("Type") String Type,
                               @Query("Status") String Status,
                               @Query("LanguageIndex") String LanguageIndex,
                               @Query("Signature") String Signature);

    /**
     * The two postData overloads are picked at compile time by argument type. A TaxSaveDT goes to
     * Tax_SaveUpdate, and a Gson JsonObject goes to Tax_ChangeStatus.
     */
    @POST("Tax_SaveUpdate")
    Call<TaxSaveGDT> postData(@Body TaxSaveDT taxSave);

    /**
     * The JsonObject is sent as built, so its keys must match what Tax_ChangeStatus reads.
     */
    @POST("Tax_ChangeStatus")
    Call<HeaderGDT> postData(@Body JsonObject body);
}
