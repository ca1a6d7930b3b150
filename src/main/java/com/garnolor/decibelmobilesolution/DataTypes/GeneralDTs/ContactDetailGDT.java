/*
 * Gson target that reads the JSON "body" array into ContactDetailDT entries. The list starts
 * empty, so callers get an empty list when the key is absent.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.ProfileDTs.ContactDetailDT;

import java.util.ArrayList;

public class ContactDetailGDT extends HeaderGDT {
    @SerializedName("body")
    @Expose
    private ArrayList<ContactDetailDT> contactDetailDTs=new ArrayList<>();

    public ArrayList<ContactDetailDT> getContactDetailDTs()
    {
        return contactDetailDTs;
    }
}
