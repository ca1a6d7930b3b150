package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "body" of the reply to a saved or posted company loan. Only the stored loan's number and
 * type are read, to attach the loan's images afterwards. Not stored by LitePal.
 */
public class CompanyLoanSaveOrPostDT {
    @SerializedName("Detail")
    @Expose
    private DetailDT detailDT;

    /**
     * Null when the reply has no "Detail" object.
     */
    public DetailDT getDetailDT() {
        return detailDT;
    }

    /**
     * The saved loan as the server numbered it.
     */
    public static class DetailDT {
        @SerializedName("LoanNo")
        @Expose
        private String LoanNo = "";

        @SerializedName("LoanType")
        @Expose
        private String LoanType = "";

        public String getLoanNo() {
            return LoanNo;
        }

        public String getLoanType() {
            return LoanType;
        }
    }
}
