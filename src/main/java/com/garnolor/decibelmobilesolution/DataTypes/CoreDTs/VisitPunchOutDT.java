/*
 * Punch-out record for a visit that mirrors VisitPunchInDT field for field and reads the same JSON
 * keys. It holds coordinates, location name, time, the in-fence flag, the fence and visit-location
 * indexes with their nested detail objects, and the visit index and fence number. Like the
 * punch-in record, it carries no logic and extends DataSupport so LitePal can store it.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class VisitPunchOutDT extends DataSupport {


	@SerializedName("GoogleFenceIndex")
	@Expose
	private String googleFenceIndex;
	/**
	 * Kept as text exactly as the JSON sends it; no conversion to a boolean happens here.
	 */
	@SerializedName("ISInFence")
	@Expose
	private String iSInFence;
	@SerializedName("Latitude")
	@Expose
	private String latitude;
	@SerializedName("LocationName")
	@Expose
	private String locationName;
	@SerializedName("Longitude")
	@Expose
	private String longitude;
	@SerializedName("Time")
	@Expose
	private String time;
	@SerializedName("VisitlocationIndex")
	@Expose
	private String visitlocationIndex;
	/**
	 * Filled only when the JSON carries a GoogleFenceIndexDetail sub-object; otherwise null until
	 * setGoogleFenceIndexDetailDT is called.
	 */
	@SerializedName("GoogleFenceIndexDetail")
	@Expose
	private GoogleFenceIndexDetailDT googleFenceIndexDetailDT;
	/**
	 * Same rule as the fence detail: set by Gson or by its setter, never by the constructor.
	 */
	@SerializedName("VisitlocationIndexDetail")
	@Expose
	private VisitlocationIndexDetailDT visitlocationIndexDetailDT;

	@SerializedName("VisitIndex")
	@Expose
	private String visitIndex;

	@SerializedName("FenceNo")
	@Expose
	private String fenceNo;

	/**
	 * Local id with no JSON key. It starts at 0, is overwritten by the constructor's last
	 * argument, and is what getId and setId expose.
	 */
	private int punchOutId = 0;

	/**
	 * Parameter order matches VisitPunchInDT's constructor, so the same call shape builds either
	 * record. All values except the id are Strings, so swapped arguments still compile.
	 */
	public VisitPunchOutDT(String googleFenceIndex, String iSInFence, String latitude, String locationName, String longitude, String time, String visitlocationIndex,String visitIndex,String fenceNo,int id) {
		this.googleFenceIndex = googleFenceIndex;
		this.iSInFence = iSInFence;
		this.latitude = latitude;
		this.locationName = locationName;
		this.longitude = longitude;
		this.time = time;
		this.visitlocationIndex = visitlocationIndex;
		this.visitIndex = visitIndex;
		this.fenceNo = fenceNo;
		this.punchOutId = id;
	}

	public String getGoogleFenceIndex() {
		return googleFenceIndex;
	}

	public void setGoogleFenceIndex(String googleFenceIndex) {
		this.googleFenceIndex = googleFenceIndex;
	}

	/**
	 * Named getiSInFence and setiSInFence after the field, lowercase i included.
	 */
	public String getiSInFence() {
		return iSInFence;
	}

	public void setiSInFence(String iSInFence) {
		this.iSInFence = iSInFence;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLocationName() {
		return locationName;
	}

	public void setLocationName(String locationName) {
		this.locationName = locationName;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getVisitlocationIndex() {
		return visitlocationIndex;
	}

	public void setVisitlocationIndex(String visitlocationIndex) {
		this.visitlocationIndex = visitlocationIndex;
	}

	public GoogleFenceIndexDetailDT getGoogleFenceIndexDetailDT() {
		return googleFenceIndexDetailDT;
	}

	public void setGoogleFenceIndexDetailDT(GoogleFenceIndexDetailDT googleFenceIndexDetailDT) {
		this.googleFenceIndexDetailDT = googleFenceIndexDetailDT;
	}

	public VisitlocationIndexDetailDT getVisitlocationIndexDetailDT() {
		return visitlocationIndexDetailDT;
	}

	public void setVisitlocationIndexDetailDT(VisitlocationIndexDetailDT visitlocationIndexDetailDT) {
		this.visitlocationIndexDetailDT = visitlocationIndexDetailDT;
	}

	public int getId() {
		return punchOutId;
	}

	public void setId(int id) {
		this.punchOutId = id;
	}

	/**
	 * visitIndex is the VisitIndex JSON key here, unlike the local visitIndex fields in the
	 * selection tables.
	 */
	public String getVisitIndex() {
		return visitIndex;
	}

	public void setVisitIndex(String visitIndex) {
		this.visitIndex = visitIndex;
	}

    public String getFenceNo() {
        return fenceNo;
    }

    public void setFenceNo(String fenceNo) {
        this.fenceNo = fenceNo;
    }
}
