/*
 * Pairs an image URL with an employee index as a LitePal DataSupport record. Only the URL is read
 * from the "ImageURL" JSON key. The index is set through the constructor or the setter.
 */
package com.garnolor.decibelmobilesolution.DataTypes.SupportDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class ToDoProfileImageDT extends DataSupport{


    @SerializedName("ImageURL")
    @Expose
    private String imageURL = "";

    private String employeeIndex = "";

    /**
     * The no-arg constructor leaves both fields as "". It gives Gson and LitePal a way to build
     * the object without arguments.
     */
    public ToDoProfileImageDT() {

    }

    public ToDoProfileImageDT(String imageURL, String employeeIndex) {
        setImageURL(imageURL);
        setEmployeeIndex(employeeIndex);
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getEmployeeIndex() {
        return employeeIndex;
    }

    public void setEmployeeIndex(String employeeIndex) {
        this.employeeIndex = employeeIndex;
    }
}
