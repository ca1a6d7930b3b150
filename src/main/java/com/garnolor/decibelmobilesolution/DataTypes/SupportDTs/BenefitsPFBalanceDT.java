/*
 * Pairs a list of PF entries with a title string, so a caller can keep one titled group together.
 * Nothing in it is read from JSON; both values come from the constructor or the setters.
 */
package com.garnolor.decibelmobilesolution.DataTypes.SupportDTs;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.BenefitPFListDT;

import java.util.ArrayList;

public class BenefitsPFBalanceDT {
   private ArrayList<BenefitPFListDT> arrayList= new ArrayList<>();
   private String title_list = "";

    /**
     * The setters assign the caller's list reference as is, with no copy. Later changes to that
     * list show here, and a null argument replaces the empty default.
     */
    public BenefitsPFBalanceDT(ArrayList<BenefitPFListDT> arrayList, String title_header) {
        setArrayList(arrayList);
        setTitle_list(title_header);
    }

    public ArrayList<BenefitPFListDT> getArrayList() {
        return arrayList;
    }

    public void setArrayList(ArrayList<BenefitPFListDT> arrayList) {
        this.arrayList = arrayList;
    }

    public String getTitle_list() {
        return title_list;
    }

    public void setTitle_list(String title_list) {
        this.title_list = title_list;
    }
}
