/*
 * Gson model of one expense balance: the current balance, claimed, limit, opening and unapproved
 * amounts, and a unit. All values are strings. The object can come from JSON or from the
 * six-argument constructor.
 */
package com.garnolor.decibelmobilesolution.DataTypes.SupportDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpenseBalanceDT {
    /**
     * The class declares no no-arg constructor, so Gson creates it without running initializers.
     * In that case a missing key leaves the field null, not "".
     */
    @SerializedName("Balance")
    @Expose
    private String Balance = "";

    @SerializedName("Claimed")
    @Expose
    private String Claimed = "";

    @SerializedName("MaxLimit")
    @Expose
    private String MaxLimit = "";

    @SerializedName("Opening")
    @Expose
    private String Opening = "";

    @SerializedName("Unapproved")
    @Expose
    private String Unapproved = "";

    @SerializedName("Unit")
    @Expose
    private String Unit = "";


    /**
     * Arguments are in the order balance, claimed, limit, opening, unapproved, unit. Each setter
     * stores its value as given, so a null argument stays null.
     */
    public ExpenseBalanceDT(String Balance, String Claimed, String MaxLimit, String Opening,
                            String Unapproved, String Unit) {
        setBalance(Balance);
        setClaimed(Claimed);
        setMaxLimit(MaxLimit);
        setOpening(Opening);
        setUnapproved(Unapproved);
        setUnit(Unit);


    }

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

    public String getMaxLimit() {
        return MaxLimit;
    }

    public void setMaxLimit(String maxLimit) {
        MaxLimit = maxLimit;
    }

    public String getOpening() {
        return Opening;
    }

    public void setOpening(String opening) {
        Opening = opening;
    }

    public String getUnapproved() {
        return Unapproved;
    }

    public void setUnapproved(String unapproved) {
        Unapproved = unapproved;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }
}
