/*
 * Reads a response's JSON "body" array into a list of TicketsDT, extending HeaderGDT. The list is
 * pre-created empty and exposed directly.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TicketsDT;

import java.util.ArrayList;

public class TicketsGDT extends HeaderGDT {
    @Expose
    @SerializedName("body")
    private ArrayList<TicketsDT> ticketsDTs=new ArrayList<>();

    public ArrayList<TicketsDT> getTicketsDTs() {
        return ticketsDTs;
    }
}
