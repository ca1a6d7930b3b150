/*
 * Gson model of one leave-type balance, holding allowed, availed, balance, encashed, description,
 * opening, deducted and type. Every value is a string defaulting to "", and none is computed here.
 * Gson can build it through the implicit no-arg constructor, so missing keys keep "". Setters let
 * the same object be filled or changed by hand.
 */
package com.garnolor.decibelmobilesolution.DataTypes.SupportDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeaveBalanceSupportDT {
    @SerializedName("Allowed")
    @Expose
    private String Allowed = "";

    @SerializedName("Availed")
    @Expose
    private String Availed = "";

    @SerializedName("Balance")
    @Expose
    private String Balance = "";

    @SerializedName("Encashed")
    @Expose
    private String Encashed = "";

    @SerializedName("LeaveDescription")
    @Expose
    private String LeaveDescription = "";

    @SerializedName("Opening")
    @Expose
    private String Opening = "";

    /**
     * The keys "deducted" and "leavetype" are lowercase, unlike the capitalized keys above. Gson
     * matches keys by exact case, so the server's spelling must agree.
     */
    @SerializedName("deducted")
    @Expose
    private String deducted = "";

    @SerializedName("leavetype")
    @Expose
    private String leavetype = "";


    public String getAllowed() {
        return Allowed;
    }

    public void setAllowed(String allowed) {
        Allowed = allowed;
    }

    public String getAvailed() {
        return Availed;
    }

    public void setAvailed(String availed) {
        Availed = availed;
    }

    /**
     * Balance is returned as stored. Nothing here checks it against Opening, Allowed, Availed or
     * Deducted.
     */
    public String getBalance() {
        return Balance;
    }

    public void setBalance(String balance) {
        Balance = balance;
    }

    public String getEncashed() {
        return Encashed;
    }

    public void setEncashed(String encashed) {
        Encashed = encashed;
    }

    public String getLeaveDescription() {
        return LeaveDescription;
    }

    public void setLeaveDescription(String leaveDescription) {
        LeaveDescription = leaveDescription;
    }

    public String getOpening() {
        return Opening;
    }

    public void setOpening(String opening) {
        Opening = opening;
    }

    public String getDeducted() {
        return deducted;
    }

    public void setDeducted(String deducted) {
        this.deducted = deducted;
    }

    public String getLeavetype() {
        return leavetype;
    }

    public void setLeavetype(String leavetype) {
        this.leavetype = leavetype;
    }
}
