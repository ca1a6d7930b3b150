/*
 * Holds a HeaderGDT response whose JSON "body" object is read into a single ProfileDT.
 */
package com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;

public class ProfileGDT extends HeaderGDT {

	/**
	 * Starts with a fresh ProfileDT, so the getter has an object when "body" is absent.
	 */
	@Expose
	@SerializedName("body")
	private ProfileDT profileDT = new ProfileDT();

	public ProfileDT getProfileDT() {
		return profileDT;
	}
}
