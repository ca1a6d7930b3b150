package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TodoNewDT;

import java.util.ArrayList;

public class TodoNewGDT extends HeaderGDT {

    /**
     * The field's capital letter does not matter to Gson; "body" is the key matched.
     */
    @Expose
    @SerializedName("body")
    private ArrayList<TodoNewDT> TodoNewDTs = new ArrayList<>();

    public ArrayList<TodoNewDT> getTodoNewDTs() {
        return TodoNewDTs;
    }
}
