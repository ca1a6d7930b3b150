package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.ToDoProfileImageDT;

public class TodoProfileImageGDT extends HeaderGDT{
    /**
     * Created up front, so a reply without "body" yields an empty instance, not null.
     */
    @Expose
    @SerializedName("body")
    private ToDoProfileImageDT toDoProfileImageDTS=new ToDoProfileImageDT();

    public ToDoProfileImageDT getToDoProfileImageDTS() {
        return toDoProfileImageDTS;
    }
}
