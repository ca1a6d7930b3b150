package com.garnolor.decibelmobilesolution.DataTypes.SupportDTs;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelFormProperty_ExpenseDT;

import java.util.ArrayList;

/**
 * One expense group on the travel claim screen: the form index and the top-level fields of that
 * expense form.
 */
public class TravelExpenseExpandableDT {

    private String formID = "";
    private ArrayList<TravelFormProperty_ExpenseDT> arrayList = new ArrayList<>();

    public String getFormID() {
        return formID;
    }

    public void setFormID(String formID) {
        this.formID = formID;
    }

    public ArrayList<TravelFormProperty_ExpenseDT> getArrayList() {
        return arrayList;
    }

    public void setArrayList(ArrayList<TravelFormProperty_ExpenseDT> arrayList) {
        this.arrayList = arrayList;
    }
}
