/*
 * Response wrapper that reads the "body" JSON array into BankAccountInfoDT items alongside the
 * HeaderGDT fields. The list defaults to empty, not null.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.ProfileDTs.BankAccountInfoDT;

import java.util.ArrayList;

public class BankAccountInfoGDT extends HeaderGDT {
    @Expose
    @SerializedName("body")
    private ArrayList<BankAccountInfoDT> bankAccountInfoDTs=new ArrayList<>();

    public ArrayList<BankAccountInfoDT> getBankAccountInfoDTs() {
        return bankAccountInfoDTs;
    }
}
