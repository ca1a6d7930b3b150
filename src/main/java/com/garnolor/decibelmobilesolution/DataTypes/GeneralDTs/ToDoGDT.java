package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ToDoDT;

import java.util.ArrayList;

public class ToDoGDT extends HeaderGDT {
    /**
     * Starts as an empty list so a reply without "body" still reads as zero items.
     */
    @Expose
    @SerializedName("body")
    private ArrayList<ToDoDT> toDoDTs=new ArrayList<>();

    public ArrayList<ToDoDT> getToDoDTs() {
        return toDoDTs;
    }
}
