/*
 * Pairs an employee detail object with that employee's index, mapped from the JSON keys
 * EmployeeDetail and EmployeeIndex. It adds a bookingRideDetailIndex that has no JSON annotation.
 * One constructor leaves that index at 0, and the other sets it from its leading int argument. The
 * class does not extend DataSupport.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingOnBehalfDT {
    /**
     * Leaves bookingRideDetailIndex at the int default 0.
     */
    public BookingOnBehalfDT(BookingOnbehalfEmployeeDetailDT employeeDetail, Integer employeeIndex) {
        this.employeeDetail = employeeDetail;
        this.employeeIndex = employeeIndex;
    }

    @SerializedName("EmployeeDetail")
    @Expose
    private BookingOnbehalfEmployeeDetailDT employeeDetail;

    @SerializedName("EmployeeIndex")
    @Expose
    private Integer employeeIndex;

    public BookingOnbehalfEmployeeDetailDT getEmployeeDetail() {
        return employeeDetail;
    }

    public void setEmployeeDetail(BookingOnbehalfEmployeeDetailDT employeeDetail) {
        this.employeeDetail = employeeDetail;
    }

    public Integer getEmployeeIndex() {
        return employeeIndex;
    }

    public void setEmployeeIndex(Integer employeeIndex) {
        this.employeeIndex = employeeIndex;
    }

    public int getBookingRideDetailIndex() {
        return bookingRideDetailIndex;
    }

    public void setBookingRideDetailIndex(int bookingRideDetailIndex) {
        this.bookingRideDetailIndex = bookingRideDetailIndex;
    }

    /**
     * This field is a primitive and has no annotation. Its default of 0 looks like a valid index,
     * so an unset value cannot be told apart from index 0.
     */
    private int bookingRideDetailIndex;


    /**
     * Same as the two-argument form, but it also sets the index, which is passed first as an int.
     */
    public BookingOnBehalfDT(int bookingRideDetailIndex, BookingOnbehalfEmployeeDetailDT employeeDetail, Integer employeeIndex) {
        this.bookingRideDetailIndex = bookingRideDetailIndex;
        this.employeeDetail = employeeDetail;
        this.employeeIndex = employeeIndex;
    }


}
