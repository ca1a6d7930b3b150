package com.garnolor.decibelmobilesolution.DataTypes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the face recognition service (auth/api/v1.0/image). On a match employee_id holds the
 * recognised employee's index; on failure error is set. message is shown to the user in both cases.
 * Any field absent from the reply stays null.
 */
public class DirectFaceDT {
    @SerializedName("employee_id")
    @Expose
    private String employee_id;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("error")
    @Expose
    private String error;

    public String getEmployee_id() {
        return employee_id;
    }

    public String getMessage() {
        return message;
    }

    public String getError() {
        return error;
    }
}
