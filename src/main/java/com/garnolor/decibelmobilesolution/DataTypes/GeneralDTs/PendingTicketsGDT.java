/*
 * Holds a HeaderGDT response whose JSON "body" array is read into a list of PendingTicketsDT
 * entries.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PendingTicketsDT;

import java.util.ArrayList;

public class PendingTicketsGDT extends HeaderGDT {
	@SerializedName("body")
	@Expose
	private ArrayList<PendingTicketsDT> pendingticketsDTs = new ArrayList<>();

	/**
	 * Returns the stored list itself; it stays empty when the reply has no "body" key.
	 */
	public ArrayList<PendingTicketsDT> getPendingTicketsDTs() {
		return pendingticketsDTs;
	}
}
