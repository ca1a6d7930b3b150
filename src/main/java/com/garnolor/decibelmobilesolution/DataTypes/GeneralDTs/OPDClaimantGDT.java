/*
 * Holds a HeaderGDT response whose JSON "body" array is read into a list of OPDClaimantDT entries.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.OPDClaimantDT;

import java.util.ArrayList;

public class OPDClaimantGDT extends HeaderGDT {

	/**
	 * Begins empty, so the getter gives an empty list when "body" is absent.
	 */
	@Expose
	@SerializedName("body")
	private ArrayList<OPDClaimantDT> opdClaimantDTS = new ArrayList<>();

	public ArrayList<OPDClaimantDT> getOpdClaimantDTS() {
		return opdClaimantDTS;
	}
}
