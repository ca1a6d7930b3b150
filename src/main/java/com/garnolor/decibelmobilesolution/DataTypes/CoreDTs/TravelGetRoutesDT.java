/*
 * Holds one travel route or claim row from the server. It carries the amounts, the route and
 * travel identifiers, the travel class and type, and the claim's sub-status. All fifteen fields
 * are exposed Strings mapped to the JSON keys in their annotations, and LitePal can persist the
 * object through DataSupport. The getters and setters for the last four fields appear before the
 * field declarations. The only constructor takes every field positionally, and Gson bypasses it
 * when parsing because there is no no-argument constructor.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class TravelGetRoutesDT extends DataSupport {

    /**
     * TrvType is read and written separately from travelType. They bind to different JSON keys
     * ("TrvType" and "TravelType"), so setting one never changes the other.
     */
    public String getTrvType() {
        return TrvType;
    }

    public void setTrvType(String trvType) {
        TrvType = trvType;
    }

    public String getTravelClaimIndex() {
        return travelClaimIndex;
    }

    public void setTravelClaimIndex(String travelClaimIndex) {
        this.travelClaimIndex = travelClaimIndex;
    }

    public String getClaimSubStatus() {
        return ClaimSubStatus;
    }

    public void setClaimSubStatus(String claimSubStatus) {
        ClaimSubStatus = claimSubStatus;
    }

    public String getClaimSubStatusDesc() {
        return ClaimSubStatusDesc;
    }

    public void setClaimSubStatusDesc(String claimSubStatusDesc) {
        ClaimSubStatusDesc = claimSubStatusDesc;
    }

    /**
     * Amount-like values such as Balance, Claimed and TravelAdvance are kept as text exactly as
     * received. Nothing here parses them or checks that they are numbers.
     */
    @Expose
    @SerializedName("Balance")
    private String balance;
    @Expose
    @SerializedName("Claimed")
    private String claimed;
    @Expose
    @SerializedName("Currency")
    private String currency;
    @Expose
    @SerializedName("Period")
    private String period;
    @Expose
    @SerializedName("Route")
    private String route;
    @Expose
    @SerializedName("RouteIndex")
    private String routeIndex;
    @Expose
    @SerializedName("StayDuration")
    private String stayDuration;
    @Expose
    @SerializedName("TravelAdvance")
    private String travelAdvance;
    @Expose
    @SerializedName("TravelClass")
    private String travelClass;
    @Expose
    @SerializedName("TravelIndex")
    private String travelIndex;
    @Expose
    @SerializedName("TravelType")
    private String travelType;

    /**
     * The capitalised Java names do not affect JSON binding, since the annotations fix the keys.
     * The setters assign these fields without "this." because their parameters differ in case.
     */
    @Expose
    @SerializedName("ClaimSubStatus")
    private String ClaimSubStatus;

    @Expose
    @SerializedName("ClaimSubStatusDesc")
    private String ClaimSubStatusDesc;

    /**
     * Stays separate from travelIndex and routeIndex. Each of the three comes from its own key and
     * has its own accessor.
     */
    @Expose
    @SerializedName("TravelClaimIndex")
    private String travelClaimIndex;

    @Expose
    @SerializedName("TrvType")
    private String TrvType;

    /**
     * Fifteen positional Strings in the order balance through travelType, then claimSubStatus,
     * claimSubStatusDesc, travelclaimIndex and trvType. All have the same type, so a swapped
     * argument compiles and lands in the wrong field.
     */
    public TravelGetRoutesDT(String balance, String claimed, String currency, String period, String route, String routeIndex, String stayDuration, String travelAdvance, String travelClass, String travelIndex, String travelType, String claimSubStatus, String claimSubStatusDesc, String travelclaimIndex, String trvType) {
        this.balance = balance;
        this.claimed = claimed;
        this.currency = currency;
        this.period = period;
        this.route = route;
        this.routeIndex = routeIndex;
        this.stayDuration = stayDuration;
        this.travelAdvance = travelAdvance;
        this.travelClass = travelClass;
        this.travelIndex = travelIndex;
        this.travelType = travelType;
        ClaimSubStatus = claimSubStatus;
        ClaimSubStatusDesc = claimSubStatusDesc;
        // The parameter is spelled with a lowercase "c", so "this." is not strictly needed here.
        // It is kept to target the field travelClaimIndex.
        this.travelClaimIndex = travelclaimIndex;
        TrvType = trvType;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getClaimed() {
        return claimed;
    }

    public void setClaimed(String claimed) {
        this.claimed = claimed;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public String getRouteIndex() {
        return routeIndex;
    }

    public void setRouteIndex(String routeIndex) {
        this.routeIndex = routeIndex;
    }

    public String getStayDuration() {
        return stayDuration;
    }

    public void setStayDuration(String stayDuration) {
        this.stayDuration = stayDuration;
    }

    public String getTravelAdvance() {
        return travelAdvance;
    }

    public void setTravelAdvance(String travelAdvance) {
        this.travelAdvance = travelAdvance;
    }

    public String getTravelClass() {
        return travelClass;
    }

    public void setTravelClass(String travelClass) {
        this.travelClass = travelClass;
    }

    public String getTravelIndex() {
        return travelIndex;
    }

    public void setTravelIndex(String travelIndex) {
        this.travelIndex = travelIndex;
    }

    public String getTravelType() {
        return travelType;
    }

    public void setTravelType(String travelType) {
        this.travelType = travelType;
    }

}
