/*
 * Holds profile data for one employee: an ActiveDirectory value, an email, the employee index and
 * name, and an isAuthenticate flag. Gson maps it from JSON and LitePal stores it.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class MyProfileDT extends DataSupport {
    @Expose
    @SerializedName("ActiveDirectory")
    private String ActiveDirectory="";

    @Expose
    @SerializedName("Email")
    private String email="";

    /**
     * The JSON key "EmployeeIndex" maps to the field index, and "EmployeeName" maps to name, which
     * is why the accessors are getIndex and getName.
     */
    @Expose
    @SerializedName("EmployeeIndex")
    private String index="";

    @Expose
    @SerializedName("EmployeeName")
    private String name="";

    /**
     * This is the only field without an empty-string default, so it is null until it is set.
     */
    @Expose
    @SerializedName("isAuthenticate")
    private String isAuthenticate;

    /**
     * Gson uses this no-argument constructor, so the field initializers run and absent keys other
     * than isAuthenticate stay as empty strings.
     */
    public MyProfileDT() {
    }

    public MyProfileDT(String activeDirectory, String email, String index, String name, String isAuthenticate) {
        ActiveDirectory = activeDirectory;
        this.email = email;
        this.index = index;
        this.name = name;
        this.isAuthenticate = isAuthenticate;
    }

    public String getActiveDirectory() {
        return ActiveDirectory;
    }

    public void setActiveDirectory(String activeDirectory) {
        ActiveDirectory = activeDirectory;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIsAuthenticate() {
        return isAuthenticate;
    }

    public void setIsAuthenticate(String isAuthenticate) {
        this.isAuthenticate = isAuthenticate;
    }
}
