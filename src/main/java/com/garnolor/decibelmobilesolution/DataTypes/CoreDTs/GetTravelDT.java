/*
 * Holds one travel record as a flat set of String fields. Gson fills them from JSON keys spelled
 * like the field names with a capital first letter, and LitePal can persist the record because the
 * class extends DataSupport. Indexes, dates, costs and statuses are all kept as text, so any
 * comparison or sum must parse them first. In code, the long constructor is the only way to build
 * an instance. The getter and setter pairs read and write each field without changing the value.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class GetTravelDT extends DataSupport {

    @Expose
    @SerializedName("EmployeeIndex")
    private String employeeIndex;

    /**
     * Kept as the raw text the JSON carries; no date parsing happens in this class.
     */
    @Expose
    @SerializedName("LastUpdateDate")
    private String lastUpdateDate;

    @Expose
    @SerializedName("LocationName")
    private String locationName;

    @Expose
    @SerializedName("Period")
    private String period;

    @Expose
    @SerializedName("PurposeName")
    private String purposeName;

    /**
     * routeType is a plain String like the rest. Nothing here checks it against a fixed set of
     * values.
     */
    @Expose
    @SerializedName("RouteType")
    private String routeType;

    /**
     * Each description field comes from its own JSON key. Nothing in this class ties it to the
     * matching type field, so the two can disagree if only one is set.
     */
    @Expose
    @SerializedName("RouteTypeDes")
    private String routeTypeDes;

    @Expose
    @SerializedName("Status")
    private String status;

    @Expose
    @SerializedName("TravelIndex")
    private String travelIndex;

    @Expose
    @SerializedName("TravelRoute")
    private String travelRoute;

    @Expose
    @SerializedName("TravelType")
    private String travelType;

    @Expose
    @SerializedName("TravelTypeDes")
    private String travelTypeDes;

    @Expose
    @SerializedName("TravelCityRoute")
    private String travelCityRoute;

    @Expose
    @SerializedName("Employee")
    private String employee;

    /**
     * Desk, claim and total cost are stored independently as text. Nothing here keeps the total in
     * step with the other two, and any arithmetic on them needs the caller to parse them first.
     */
    @Expose
    @SerializedName("TravelDeskCost")
    private String travelDeskCost;

    @Expose
    @SerializedName("TravelClaimCost")
    private String travelClaimCost;

    @Expose
    @SerializedName("TotalTravelCost")
    private String totalTravelCost;

    @Expose
    @SerializedName("TravelClaimStatus")
    private String travelClaimStatus;

    /**
     * The parameters do not follow the field order. The three costs arrive as total, claim, then
     * desk, while the fields are declared desk, claim, total. Because assignment is by name, a
     * caller must pass total cost fifteenth and desk cost seventeenth; swapping them compiles but
     * stores the wrong figure. Values are stored as given, with no trimming or null check.
     */
    public GetTravelDT(String employeeIndex, String lastUpdateDate, String locationName, String period,
                       String purposeName, String routeType, String routeTypeDes, String status,
                       String travelIndex, String travelRoute, String travelType, String travelTypeDes,
                       String travelCityRoute, String employee, String totalTravelCost, String travelClaimCost,
                       String travelDeskCost, String TravelClaimStatus) {
        this.employeeIndex = employeeIndex;
        this.lastUpdateDate = lastUpdateDate;
        this.locationName = locationName;
        this.period = period;
        this.purposeName = purposeName;
        this.routeType = routeType;
        this.routeTypeDes = routeTypeDes;
        this.status = status;
        this.travelIndex = travelIndex;
        this.travelRoute = travelRoute;
        this.travelType = travelType;
        this.travelTypeDes = travelTypeDes;
        this.travelCityRoute = travelCityRoute;
        this.employee = employee;
        this.travelDeskCost = travelDeskCost;
        this.travelClaimCost = travelClaimCost;
        this.totalTravelCost = totalTravelCost;
        // Uses the public setter rather than a direct assignment. The setter only stores the
        // value, so the effect is the same as the other lines, but any logic added to
        // setTravelClaimStatus would also run here.
        setTravelClaimStatus(TravelClaimStatus);
    }

    /**
     * Each getter returns the stored text unchanged, which is null if neither JSON nor the
     * constructor supplied a value.
     */
    public String getTotalTravelCost() {
        return totalTravelCost;
    }

    public void setTotalTravelCost(String totalTravelCost) {
        this.totalTravelCost = totalTravelCost;
    }

    public String getTravelClaimCost() {
        return travelClaimCost;
    }

    public void setTravelClaimCost(String travelClaimCost) {
        this.travelClaimCost = travelClaimCost;
    }

    public String getTravelDeskCost() {
        return travelDeskCost;
    }

    public void setTravelDeskCost(String travelDeskCost) {
        this.travelDeskCost = travelDeskCost;
    }

    public String getEmployee() {
        return employee;
    }

    public void setEmployee(String employee) {
        this.employee = employee;
    }

    public String getEmployeeIndex() {
        return employeeIndex;
    }

    public void setEmployeeIndex(String employeeIndex) {
        this.employeeIndex = employeeIndex;
    }

    public String getLastUpdateDate() {
        return lastUpdateDate;
    }

    public void setLastUpdateDate(String lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getPurposeName() {
        return purposeName;
    }

    public void setPurposeName(String purposeName) {
        this.purposeName = purposeName;
    }

    public String getRouteType() {
        return routeType;
    }

    public void setRouteType(String routeType) {
        this.routeType = routeType;
    }

    public String getRouteTypeDes() {
        return routeTypeDes;
    }

    public void setRouteTypeDes(String routeTypeDes) {
        this.routeTypeDes = routeTypeDes;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTravelIndex() {
        return travelIndex;
    }

    public void setTravelIndex(String travelIndex) {
        this.travelIndex = travelIndex;
    }

    public String getTravelRoute() {
        return travelRoute;
    }

    public void setTravelRoute(String travelRoute) {
        this.travelRoute = travelRoute;
    }

    public String getTravelType() {
        return travelType;
    }

    public void setTravelType(String travelType) {
        this.travelType = travelType;
    }

    public String getTravelTypeDes() {
        return travelTypeDes;
    }

    public void setTravelTypeDes(String travelTypeDes) {
        this.travelTypeDes = travelTypeDes;
    }

    public String getTravelCityRoute() {
        return travelCityRoute;
    }

    public void setTravelCityRoute(String travelCityRoute) {
        this.travelCityRoute = travelCityRoute;
    }

    public String getTravelClaimStatus() {
        return travelClaimStatus;
    }

    public void setTravelClaimStatus(String travelClaimStatus) {
        this.travelClaimStatus = travelClaimStatus;
    }
}
