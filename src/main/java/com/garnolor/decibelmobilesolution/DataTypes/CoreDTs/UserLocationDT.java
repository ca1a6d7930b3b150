/*
 * Stores device location fixes as LitePal rows and decides when a new fix is worth saving.
 * AddorUpdate reads all stored rows and uses AppHelper to check how recent the last one is. It
 * skips coordinates that are already stored; otherwise it builds a row with the device time, GPS
 * state, device detail and a place name looked up from the coordinates. Most setters are private,
 * so only sync state, fence data, the at-location flag and the location name can change once the
 * constructor has run.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Application;

import java.util.ArrayList;

import org.litepal.crud.DataSupport;

public class UserLocationDT extends DataSupport {
    private String latitude="";
    private String longitude ="";
    private String accuracy="";
    private String syncState ="";
    private String markState="";
    private String GpsState="";
    private String altitude="";
    private String googleDateTime="";
    private String deviceDateTime="";
    private String locationProvider="";
    private String deviceDetail="";
    private String isInFence ="";
    private String fenceNo="";
    private String atLocation="";
    private String LocationName="";


    /**
     * The parameter order differs from the fields. Both date-times come third and fourth, before
     * accuracy, and the location name comes last although it is set first.
     */
    public UserLocationDT(String Latitude,String Longitude,String googleDateTime,String deviceDateTime,String Accuracy,String MarkState
            ,String SyncState,String GpsState,String Altitude,String locationProvider,String deviceDetail,String isInFence,String fenceno,String atlocation,String LocationName){
        setLocationName(LocationName);
        setLatitude(Latitude);
        setLongitude(Longitude);
        setAccuracy(Accuracy);
        setMarkState(MarkState);
        setSyncState(SyncState);
        setGpsState(GpsState);
        setAltitude(Altitude);
        setGoogleDateTime(googleDateTime);
        setDeviceDateTime(deviceDateTime);
        setLocationProvider(locationProvider);
        setDeviceDetail(deviceDetail);
        setIsInFence(isInFence);
        setFenceNo(fenceno);
        setAtLocation(atlocation);
    }

    public String getLatitude() {
        return latitude;
    }

    private void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    private void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getAccuracy() {
        return accuracy;
    }

    private void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public String getSyncState() {
        return syncState;
    }

    public void setSyncState(String syncState) {
        this.syncState = syncState;
    }

    public String getMarkState() {
        return markState;
    }

    private void setMarkState(String markState) {
        this.markState = markState;
    }

    public String getGpsState() {
        return GpsState;
    }

    private void setGpsState(String gpsState) {
        GpsState = gpsState;
    }

    public String getAltitude() {
        return altitude;
    }

    private void setAltitude(String altitude) {
        this.altitude = altitude;
    }

    public String getGoogleDateTime() {
        return googleDateTime;
    }

    private void setGoogleDateTime(String googleDateTime) {
        this.googleDateTime = googleDateTime;
    }

    public String getDeviceDateTime() {
        return deviceDateTime;
    }

    private void setDeviceDateTime(String deviceDateTime) {
        this.deviceDateTime = deviceDateTime;
    }

    public String getLocationProvider() {
        return locationProvider;
    }

    private void setLocationProvider(String locationProvider) {
        this.locationProvider = locationProvider;
    }

    public String getDeviceDetail() {
        return deviceDetail;
    }

    private void setDeviceDetail(String deviceDetail) {
        this.deviceDetail = deviceDetail;
    }

    public String getIsInFence() {
        return isInFence;
    }

    public void setIsInFence(String isInFence) {
        this.isInFence = isInFence;
    }

    public String getFenceNo() {
        return fenceNo;
    }

    public void setFenceNo(String fenceNo) {
        this.fenceNo = fenceNo;
    }

    public String getAtLocation() {
        return atLocation;
    }

    public void setAtLocation(String atLocation) {
        this.atLocation = atLocation;
    }

    /**
     * Saves a new row for the given coordinates only when two checks pass: the last stored row is
     * not too recent, and no stored row has exactly these coordinates. No existing row is ever
     * updated.
     */
    public static void AddorUpdate(String latitude, String longitude) {
        // Starts as true, so an empty table, or any exception while reading the last row, leaves
        // saving allowed.
        boolean isSaveAllowed =true;
        try{
            // Loads the whole table to reach its last row, which is taken as the latest fix in the
            // order findAll returns.
            ArrayList<UserLocationDT> locations = new ArrayList<>(DataSupport.findAll(UserLocationDT.class));
            UserLocationDT lastLocation ;
            if(locations.size()>0 ){
                lastLocation = locations.get(locations.size()-1);
                // Skip saving while the last stored location is still recent
                if (AppHelper.timeDifference(AppHelper.getDeviceCurrentTime(), lastLocation.getDeviceDateTime()) <= 14) {
                    // Example: if AppHelper.timeDifference returns 10 for the current time and the
                    // last row's device time, then 10 <= 14 blocks the save. A result of 20 leaves
                    // saving allowed.
                    isSaveAllowed = false;
                }

            }

        }catch (Exception e){
        }
        // Coordinates are compared as exact strings, so "12.50" and "12.5" count as different
        // places.
        UserLocationDT location = DataSupport.where("latitude = ? AND longitude = ?", latitude, longitude).findFirst(UserLocationDT.class);
        if (location == null&&isSaveAllowed) {
         // Positional arguments: google time, accuracy, mark state, sync state, altitude and
         // provider are left empty. GPS state is "1" when isGPSDisable returns true and "0"
         // otherwise, and in-fence, fence number and at-location all start as "0".
         UserLocationDT locationDT = new UserLocationDT(
                    latitude,
                    longitude,
                    "",
                     AppHelper.getDeviceCurrentTime(),
                    "",
                    "",
                    "",
                    AppHelper.isGPSDisable(Application.getAppContext()) ?"1" : "0",
                    "",
                    "",
                    AppHelper.getDeviceDetail(),
                    "0",
                    "0",
                    "0",
                    AppHelper.getLocationFeatureNameFromLatlng(Application.getAppContext(),latitude, longitude));
            // Inserts a new row; the place-name lookup in the argument list runs only when the
            // save is allowed.
            locationDT.save();
        }
    }


    public String getLocationName() {
        return LocationName;
    }

    public void setLocationName(String locationName) {
        LocationName = locationName;
    }
}
