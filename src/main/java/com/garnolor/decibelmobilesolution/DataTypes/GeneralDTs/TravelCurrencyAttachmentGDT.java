/*
 * Holds a response whose "body" is one TravelCurrencyAttachmentDT object rather than an array. The
 * object is created up front, so the getter returns a non-null default when no body key arrives.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelCurrencyAttachmentDT;

public class TravelCurrencyAttachmentGDT extends HeaderGDT {
    @SerializedName("body")
    @Expose
    private TravelCurrencyAttachmentDT body = new TravelCurrencyAttachmentDT();

    public TravelCurrencyAttachmentDT getBody() {
        return body;
    }
}
