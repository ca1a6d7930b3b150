/*
 * Keeps a single leave type's balance as seven strings: description, opening, allowed, availed,
 * deducted, encashed and balance. Gson deserialises it through the no-argument constructor using
 * the SerializedName keys, or code builds it through the positional constructor. The figures are
 * never converted or cross-checked, so the balance is not recomputed from the others. Empty-string
 * defaults mean a key absent from the JSON yields "".
 */
package com.garnolor.decibelmobilesolution.DecibelAssistant.Modal_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class leave_balance_modal_class {

    @SerializedName("Leave Description")
    @Expose
    private String  leave_description="";
    @SerializedName("Opening")
    @Expose
    private String  opening="";
    @SerializedName("Allowed")
    @Expose
    private String  allowed="";
    @SerializedName("Availed")
    @Expose
    private String  availed="";
    /**
     * This key is lowercase while its neighbours are capitalised, and Gson matches it only in
     * exactly this case.
     */
    @SerializedName("deducted")
    @Expose
    private String  deducted="";
    @SerializedName("Encashed")
    @Expose
    private String  encashed="";
    @SerializedName("Balance")
    @Expose
    private String  balance="";

    public  leave_balance_modal_class()
    {

    }
    /**
     * The seven arguments follow field order. Because every one is a String, a misordered call
     * compiles and fills the wrong fields, and nulls pass straight through.
     */
    public leave_balance_modal_class(String  leave_desc,String  opening_bal,String  allowed_,String  availed_,
                                     String  deducted_,String  encashed_,String  balance_)
    {
        leave_description=leave_desc;
        opening=opening_bal;
        allowed=allowed_;
        availed=availed_;
        deducted=deducted_;
        encashed=encashed_;
        balance=balance_;

    }

    public void setLeave_description(String  leave_des)
    {
        this.leave_description=leave_des;
    }
    public String  getLeave_description()
    {
        return leave_description;
    }
    public void setOpening(String  opening1)
    {
        this.opening=opening1;
    }
    public String  getOpening()
    {
        return opening;
    }
    public void setAllowed(String  allowed1)
    {
        this.allowed=allowed1;
    }
    public String  getAllowed()
    {
        return allowed;
    }
    public void setAvailed(String  availed1)
    {
        this.availed=availed1;
    }
    public String  getAvailed()
    {
        return availed;
    }
    public void setDeducted(String  deducted1)
    {
        this.deducted=deducted1;
    }
    public String  getDeducted()
    {
        return deducted;
    }
    public void setEncashed(String  encashed1)
    {
        this.encashed=encashed1;
    }
    public String  getEncashed()
    {
        return encashed;
    }
    public void setBalance(String  balance1)
    {
        this.balance=balance1;
    }
    public String  getBalance()
    {
        return balance;
    }

}
