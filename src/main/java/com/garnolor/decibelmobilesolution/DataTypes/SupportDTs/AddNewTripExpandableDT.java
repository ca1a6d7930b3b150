package com.garnolor.decibelmobilesolution.DataTypes.SupportDTs;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelFormPropertyDT;

import java.util.ArrayList;

/**
 * One form group on the new-trip screen: the form index and the top-level fields of that form.
 */
public class AddNewTripExpandableDT {

    private String formID = "";
    private ArrayList<TravelFormPropertyDT> arrayList = new ArrayList<>();

    public String getFormID() {
        return formID;
    }

    public void setFormID(String formID) {
        this.formID = formID;
    }

    public ArrayList<TravelFormPropertyDT> getArrayList() {
        return arrayList;
    }

    public void setArrayList(ArrayList<TravelFormPropertyDT> arrayList) {
        this.arrayList = arrayList;
    }
}
