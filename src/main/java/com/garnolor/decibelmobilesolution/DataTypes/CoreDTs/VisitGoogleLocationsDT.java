/*
 * Stores the geofence locations chosen for each visit in LitePal's table. Each row holds one
 * fence: name, latitude, longitude, radius, time and a sno number, all as Strings. Rows are
 * addressed by the pair sno and visitIndex. isExist checks a pair, saveOrDelete toggles a fence in
 * or out, UpdateTime sets a fence's time, addNewItemAndTimeUpdate clones a fence under a new sno,
 * and getList returns one visit's fences.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class VisitGoogleLocationsDT extends DataSupport {
    @SerializedName("FenceName")
    @Expose
    private String fenceName;
    @SerializedName("Latitude")
    @Expose
    private String latitude;
    @SerializedName("Longitude")
    @Expose
    private String Longitude;
    @SerializedName("Radius")
    @Expose
    private String radius;
    /**
     * The GoogleFenceIndex key is stored in the field sno, and the queries below filter on the
     * column sno, not on the JSON key name.
     */
    @SerializedName("GoogleFenceIndex")
    @Expose
    private String sno;
    @SerializedName("Time")
    @Expose
    private String time;
    /**
     * Has no JSON key. Every query here pairs it with sno, so the same sno can appear under
     * different visits.
     */
    private String visitIndex;

    public VisitGoogleLocationsDT(String fenceName, String latitude, String longitude, String radius, String sno, String time,String visitIndex) {
        this.fenceName = fenceName;
        this.latitude = latitude;
        Longitude = longitude;
        this.radius = radius;
        this.sno = sno;
        this.time = time;
        this.visitIndex = visitIndex;
    }

    public String getFenceName() {
        return fenceName;
    }

    public void setFenceName(String fenceName) {
        this.fenceName = fenceName;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getRadius() {
        return radius;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    public String getSno() {
        return sno;
    }

    public void setSno(String sno) {
        this.sno = sno;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Numbers the next row as the table-wide row count plus one, as text. Three rows across any
     * visits give "4", and an empty table gives "1"; visitIndex is not considered.
     */
    public static String getNewSno() {
        if(DataSupport.findAll(VisitGoogleLocationsDT.class).size()>0){
            return (DataSupport.findAll(VisitGoogleLocationsDT.class).size() + 1)+"";
        }else {
            return 1+"";
        }
    }

    /**
     * Copies the name and coordinates of the first row matching the pair into a new row with
     * radius fixed at "100", a sno from getNewSno and the given time. The source row is left
     * unchanged, and nothing is saved when the pair is absent.
     */
    public static void addNewItemAndTimeUpdate(String sno,String time,String visitIndex) {
        if (VisitGoogleLocationsDT.isExist(sno,visitIndex)) {
            VisitGoogleLocationsDT source = DataSupport.where("sno = ? AND visitIndex = ?", sno,visitIndex).find(VisitGoogleLocationsDT.class).get(0);
            VisitGoogleLocationsDT copy = new VisitGoogleLocationsDT(source.getFenceName(),source.getLatitude(),source.getLongitude(),"100",getNewSno(),time,visitIndex);
            copy.save();
        }
    }

    /**
     * Removes every row with this sno under this visit, duplicates included; rows with the same
     * sno under other visits stay.
     */
    public static void deleteByID(String sno,String visitIndex) {
        if (VisitGoogleLocationsDT.isExist(sno,visitIndex)) {
            DataSupport.deleteAll(VisitGoogleLocationsDT.class, "sno = ? AND visitIndex = ?", sno,visitIndex);
        }
    }

    public static void deleteAll(){
        DataSupport.deleteAll(VisitGoogleLocationsDT.class);
    }

    public static boolean isExist(String sno,String visitIndex) {
        try {
            List<VisitGoogleLocationsDT> matches = DataSupport.where("sno = ? AND visitIndex = ?", sno,visitIndex).find(VisitGoogleLocationsDT.class);
            if (matches.size() > 0) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Changes only the first row found for the pair. Calling save() on a row loaded through
     * LitePal updates that row instead of inserting a new one.
     */
    public static void UpdateTime(String sno,String time,String visitIndex) {
        if (VisitGoogleLocationsDT.isExist(sno,visitIndex)) {
            VisitGoogleLocationsDT location = DataSupport.where("sno = ? AND visitIndex = ?", sno,visitIndex).find(VisitGoogleLocationsDT.class).get(0);
            location.setTime(time);
            location.save();
        }
    }

    /**
     * Toggles like the employee selection: an existing pair is deleted, otherwise a row is
     * inserted with an empty time for UpdateTime to fill later.
     */
    public static void saveOrDelete(String sno, String fencename, String lat, String lon, String radius,String visitIndex) {
        Logger.d("fence_no_location_index_ "+sno);
        if (VisitGoogleLocationsDT.isExist(sno,visitIndex)) {
            DataSupport.deleteAll(VisitGoogleLocationsDT.class, "sno = ? AND visitIndex = ?", sno,visitIndex);
        } else {
            VisitGoogleLocationsDT newLocation = new VisitGoogleLocationsDT(fencename, lat, lon, radius, sno,"",visitIndex);
            newLocation.save();
        }
    }

    /**
     * Returns the visit's rows cast to ArrayList. When there are no rows, or the query or the cast
     * throws, it returns a new empty list, so the result is never null.
     */
    public static  ArrayList<VisitGoogleLocationsDT> getList(String visitIndex) {
        try {
            if (DataSupport.where("visitIndex = ?",visitIndex).find(VisitGoogleLocationsDT.class).size()>0){
                return (ArrayList<VisitGoogleLocationsDT>) DataSupport.where("visitIndex = ?",visitIndex).find(VisitGoogleLocationsDT.class);
            }
        }catch (Exception e){}
        return new ArrayList<VisitGoogleLocationsDT>();
    }

    public String getVisitIndex() {
        return visitIndex;
    }

    public void setVisitIndex(String visitIndex) {
        this.visitIndex = visitIndex;
    }
}
