/*
 * Gson target whose "body" is a single CreateVisitFormDropDowmDT object; it is null when the key
 * is absent.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateVisitFormDropDownGDT extends HeaderGDT {
    @SerializedName("body")
    @Expose
   private CreateVisitFormDropDowmDT createVisitFormDropDowmDT;

    public CreateVisitFormDropDowmDT getCreateVisitFormDropDowmDT()
    {
        return createVisitFormDropDowmDT;
    }
}
