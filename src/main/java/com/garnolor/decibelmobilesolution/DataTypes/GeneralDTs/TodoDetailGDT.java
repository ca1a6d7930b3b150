package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TodoDetailDT;

import java.util.ArrayList;

public class TodoDetailGDT extends HeaderGDT {
    @Expose
    @SerializedName("body")
    private ArrayList<TodoDetailDT> todoDetailDTS=new ArrayList<>();

    public ArrayList<TodoDetailDT> getTodoDetailDTS() {
        return todoDetailDTS;
    }
}
