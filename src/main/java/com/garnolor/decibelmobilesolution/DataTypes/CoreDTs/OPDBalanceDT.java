/*
 * Holds one balance line as a JSON-mapped LitePal row: entitlement, claimed, unapproved and
 * remaining amounts, kept as the strings received rather than as numbers, plus an item name.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class OPDBalanceDT extends DataSupport {
    @Expose
    @SerializedName("Balance")
    private String Balance = "";
    @Expose
    @SerializedName("Claimed")
    private String Claimed = "";
    @Expose
    @SerializedName("Entitlement")
    private String Entitlement = "";
    @Expose
    @SerializedName("Unapproved")
    private String Unapproved = "";
    /**
     * Has no Gson annotations, so JSON never fills it; only the constructor or setItemName sets
     * it, while JSON fills the other four fields.
     */
    private String itemName = "";

    public String getBalance() {
        return Balance;
    }

    public void setBalance(String balance) {
        Balance = balance;
    }

    public String getClaimed() {
        return Claimed;
    }

    public void setClaimed(String claimed) {
        Claimed = claimed;
    }

    public String getEntitlement() {
        return Entitlement;
    }

    public void setEntitlement(String entitlement) {
        Entitlement = entitlement;
    }

    public String getUnapproved() {
        return Unapproved;
    }

    public void setUnapproved(String unapproved) {
        Unapproved = unapproved;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    /**
     * Arguments follow the field order, with itemName last; no amount is checked or parsed here.
     */
    public OPDBalanceDT(String Balance,String Claimed,String Entitlement,String Unapproved,String itemName) {
        setBalance(Balance);
        setClaimed(Claimed);
        setEntitlement(Entitlement);
        setUnapproved(Unapproved);
        setItemName(itemName);
    }
}
