/*
 * Base of each other wrapper in this package listing: it owns the "header" list, and Gson also
 * reads this inherited field when parsing a subclass.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.HeaderDT;

import java.util.ArrayList;

public class HeaderGDT {

    @Expose
    @SerializedName("header")
    private ArrayList<HeaderDT> headerDTs= new ArrayList<HeaderDT>();

    public ArrayList<HeaderDT> getHeaderDTs() {
        return headerDTs;
    }

}
