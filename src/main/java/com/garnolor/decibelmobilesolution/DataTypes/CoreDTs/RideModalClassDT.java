package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class RideModalClassDT extends DataSupport {


    @Expose @SerializedName("Name")
    private String name ="";

    @Expose @SerializedName("Image")
    private String image ="";

    @Expose @SerializedName("Designation")
    private String designation ="";

    @Expose @SerializedName("Route")
    private String Route ="";

    @Expose @SerializedName("Time_and_date")
    private String Time_and_date = "";

    @Expose @SerializedName("NumberOfHours")
    private String NumberOfHours = "";

    public RideModalClassDT() {
    }

    /**
     * Parameters come as name, designation, route, time-date, hours, which differs from the field
     * order; since all are strings, callers must follow this order exactly.
     */
    public RideModalClassDT(String name_, String designation_, String route, String time_date, String NumberOfHours_) {
        name = name_;
        designation = designation_;
        Route = route;
        NumberOfHours = NumberOfHours_;
        Time_and_date = time_date;
    }

    public String getName() {
        return name;
    }

    public String getDesignation() {
        return designation;
    }

    public String getRoute() {
        return Route;
    }

    public String getTime_and_date() {
        return Time_and_date;
    }

    public String getNumberOfHours() {
        return NumberOfHours;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    /**
     * Writes the Route field, the counterpart of getRoute.
     */
    public void setRout(String route) {
        Route = route;
    }

    public void setTime_and_date(String time_and_date) {
        Time_and_date = time_and_date;
    }

    public void setNumberOfHours(String numberOfHours) {
        NumberOfHours = numberOfHours;
    }


    /**
     * Calls DataSupport.deleteAll with no conditions, which removes every stored row of this
     * class's table.
     */
    public static void deleteAll(){
        DataSupport.deleteAll(RideModalClassDT.class);
    }
}
