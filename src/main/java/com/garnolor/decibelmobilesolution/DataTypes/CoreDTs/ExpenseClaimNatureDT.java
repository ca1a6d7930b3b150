/*
 * Pairs an expense nature code and its description with an expense type code and its description,
 * as four text fields. Gson maps them to fixed JSON keys, and LitePal can persist them through
 * DataSupport. The only constructor sets all four through the setters, in parameter order.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class ExpenseClaimNatureDT extends DataSupport {

    /**
     * Defaults to "", but Gson, finding no no-argument constructor, creates instances without
     * running initializers, so a key missing from the JSON leaves null.
     */
    @Expose
    @SerializedName("ExpenseNature")
    private String ExpenseNature = "";
    @Expose
    @SerializedName("ExpenseNature_Description")
    private String ExpenseNature_Description = "";
    @Expose
    @SerializedName("ExpenseType")
    private String ExpenseType = "";
    @Expose
    @SerializedName("ExpenseType_Description")
    private String ExpenseType_Description = "";

    /**
     * Stores each argument as given; a null argument stays null rather than falling back to "".
     */
    public ExpenseClaimNatureDT(String expenseNature, String expenseNature_Description, String expenseType, String expenseType_Description) {
        setExpenseNature(expenseNature);
        setExpenseNature_Description(expenseNature_Description);
        setExpenseType(expenseType);
        setExpenseType_Description(expenseType_Description);
    }

    public String getExpenseNature() {
        return ExpenseNature;
    }

    public void setExpenseNature(String expenseNature) {
        ExpenseNature = expenseNature;
    }

    public String getExpenseNature_Description() {
        return ExpenseNature_Description;
    }
    public void setExpenseNature_Description(String expenseNature_Description) {
        ExpenseNature_Description = expenseNature_Description;
    }

    public String getExpenseType() {
        return ExpenseType;
    }

    public void setExpenseType(String expenseType) {
        ExpenseType = expenseType;
    }

    public String getExpenseType_Description() {
        return ExpenseType_Description;
    }

    public void setExpenseType_Description(String expenseType_Description) {
        ExpenseType_Description = expenseType_Description;
    }
}
