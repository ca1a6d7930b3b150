/*
 * Gson model of a PF totals row: withdrawals, recovery, rate and totals. All of them are strings
 * that default to "", and no arithmetic is done on them here.
 */
package com.garnolor.decibelmobilesolution.DataTypes.SupportDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BenefitsPFTotalDT {


    @Expose
    private String PFPermanentWithdrawal = "";
    @SerializedName("PFTemporaryWithdrawal")
    @Expose
    private String PFTemporaryWithdrawal = "";
    @SerializedName("PFTemporaryWithdrawalRecovery")
    @Expose
    private String PFTemporaryWithdrawalRecovery = "";
    /**
     * The rate stays a string, so a caller must parse it before doing any calculation.
     */
    @SerializedName("Rate")
    @Expose
    private String Rate = "";
    @SerializedName("TotalPF")
    @Expose
    private String TotalPF = "";
    @SerializedName("TotalPFCon")
    @Expose
    private String TotalPFCon = "";

    @SerializedName("PFEmpContribution")
    public String getPFPermanentWithdrawal() {
        return PFPermanentWithdrawal;
    }

    public String getPFTemporaryWithdrawal() {
        return PFTemporaryWithdrawal;
    }

    public String getPFTemporaryWithdrawalRecovery() {
        return PFTemporaryWithdrawalRecovery;
    }

    public String getRate() {
        return Rate;
    }

    public String getTotalPF() {
        return TotalPF;
    }

    public String getTotalPFCon() {
        return TotalPFCon;
    }
}
