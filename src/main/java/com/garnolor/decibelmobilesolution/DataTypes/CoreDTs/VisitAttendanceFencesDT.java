/*
 * Tracks attendance fences for a visit as LitePal rows, each identified by fence number,
 * at-location index and visit index, with a sequence number, a time, a fence name and one
 * coordinate pair. Static helpers query and change the table, and isExist is the existence check
 * they share. saveOrDelete toggles a fence on or off, addNewItemAndTimeUpdate copies an existing
 * fence into a new row with a new time, and UpdateTime rewrites the time of one numbered row. Each
 * row built by the full constructor takes its sequence number from the row count at that moment.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.litepal.crud.DataSupport;

public class VisitAttendanceFencesDT extends DataSupport{
    @SerializedName("AtlocationIndex")
    @Expose
    private String atlocationIndex;
    @SerializedName("FenceNo")
    @Expose
    private String fenceno;
    @SerializedName("Sortorder")
    @Expose
    private String sno;
    @SerializedName("Time")
    @Expose
    private String time;
    @SerializedName("Fencename")
    @Expose
    private String fencename;
    /**
     * Carries no Gson annotations, unlike the fields around it. It is set by the constructor or
     * the setter, and every query in this class filters on it.
     */
    private String visitIndex;
    @SerializedName("P1latitude")
    @Expose
    private String latitude;
    @SerializedName("P1longitude")
    @Expose
    private String longitude;

    /**
     * Leaves every field null and, unlike the full constructor, assigns no sequence number.
     */
    public VisitAttendanceFencesDT() {
    }

    /**
     * Returns the visit's rows, or an empty list when there are none or the query throws. When
     * rows exist, the same query runs twice.
     */
    public static ArrayList<VisitAttendanceFencesDT> getList(String visitIndex){
        ArrayList<VisitAttendanceFencesDT> fences = new ArrayList<>();
        try {
            if (DataSupport.where("visitIndex = ?",visitIndex).find(VisitAttendanceFencesDT.class).size() > 0) {
                fences = (ArrayList<VisitAttendanceFencesDT>) DataSupport.where("visitIndex = ?",visitIndex).find(VisitAttendanceFencesDT.class);

                return fences;
            }
            else{
                return fences;
            }

        }
        catch (Exception e){
            return fences;
        }

    }

    /**
     * Counts rows across all visits, not just one. With 3 rows in the table it returns "4", and
     * with none it returns "1".
     */
    public String getNewSno(){
        int total=0;
        if (DataSupport.findAll(VisitAttendanceFencesDT.class).size() > 0) {
            total = DataSupport.findAll(VisitAttendanceFencesDT.class).size();
            total++;
            return ""+total;

        }
        else {
            return "1";
        }

    }

    /**
     * The existence check ignores sno, but the delete filters on it as well, so rows with the same
     * keys and a different sno are kept.
     */
    public static void deleteByID(String atlocationIndex,String fenceno, String sno,String visitIndex){
        if(isExist(fenceno, atlocationIndex, visitIndex)){
            DataSupport.deleteAll(VisitAttendanceFencesDT.class, "fenceno = ? AND atlocationIndex = ? AND sno = ? AND visitIndex = ?", fenceno, atlocationIndex, sno, visitIndex);
        }
    }

    public static void deleteAll(){
        DataSupport.deleteAll(VisitAttendanceFencesDT.class);
    }


    /**
     * Returns true when at least one row matches all three keys. A failing query is swallowed and
     * reported as false.
     */
    public static boolean isExist(String fenceno,String atlocationIndex,String visitIndex){
        boolean exists =false;
        try {
            Logger.d("is_in_1");
            if (DataSupport.where("fenceno = ? AND atlocationIndex = ? AND visitIndex = ?", fenceno, atlocationIndex, visitIndex).find(VisitAttendanceFencesDT.class).size() > 0) {
                Logger.d("is_in_2");
                exists=true;
            }

        }
        catch (Exception e){

        }
        Logger.d("is_in_3");
        return exists;
    }


    /**
     * Copies the fence name, indexes and coordinates from the first matching row into a new row
     * with the given time. The sno argument has no effect, because the constructor assigns its own
     * number. If no row matches, nothing is saved.
     */
    public static void addNewItemAndTimeUpdate(String fenceno,String atlocationIndex,String time,String sno,String visitIndex){
        if(isExist(fenceno,atlocationIndex,visitIndex)){
            VisitAttendanceFencesDT source = DataSupport.where("fenceno = ? AND atlocationIndex = ? AND visitIndex = ?",fenceno,atlocationIndex,visitIndex).findFirst(VisitAttendanceFencesDT.class);
           VisitAttendanceFencesDT attendanceFencesDT = new VisitAttendanceFencesDT(source.atlocationIndex,source.fenceno,sno,time,source.fencename,visitIndex,source.latitude,source.longitude);
            attendanceFencesDT.save();
        }
    }

    /**
     * isExist ignores sno, but the lookup below requires it. If no row has this sno, nothing is
     * updated.
     */
    public static void UpdateTime(String fenceno,String atlocationIndex,String time,String sno,String visitIndex){
        Logger.d("is_in_1 ");
        if(isExist(fenceno,atlocationIndex,visitIndex)){
            Logger.d("is_in_2");
            VisitAttendanceFencesDT fence = DataSupport.where("fenceno = ? AND atlocationIndex = ? AND sno = ? AND visitIndex = ?",fenceno,atlocationIndex,sno,visitIndex).findFirst(VisitAttendanceFencesDT.class);
            if (fence != null) {
                // The row was loaded from the table, so save writes the new time back to that row
                // rather than inserting a new one.
                fence.time = time;
                fence.save();
            }
            Logger.d("is_in_3");
        }

    }

    /**
     * Works as a toggle. If any row matches the fence, at-location and visit, all such rows are
     * deleted; otherwise one row is inserted. For example, calling it twice with keys that match
     * nothing first inserts a row and then deletes it.
     */
    public static void saveOrDelete(String atlocationIndex,String fencenumber,String sno,String time,String fencename,String visitIndex,String latitude,String longitude){
        Logger.d("fence_no_location_index "+fencenumber+" "+atlocationIndex);
        if(isExist(fencenumber,atlocationIndex,visitIndex)){
            DataSupport.deleteAll(VisitAttendanceFencesDT.class, "fenceno = ? AND atlocationIndex = ? AND visitIndex = ?", fencenumber, atlocationIndex, visitIndex);
        }else {
            VisitAttendanceFencesDT attendanceFencesDT = new VisitAttendanceFencesDT(atlocationIndex,fencenumber,sno,time,fencename,visitIndex,latitude,longitude);
            attendanceFencesDT.save();
        }

    }

    /**
     * The sno parameter is ignored. The number comes from getNewSno, which queries the table each
     * time an object is constructed.
     */
    public VisitAttendanceFencesDT(String atlocationIndex,String fenceno, String sno,
                                   String time, String fencename, String visitIndex,String latitude,String longitude) {
        this.atlocationIndex = atlocationIndex;
        this.fenceno = fenceno;
        this.sno = getNewSno();
        this.time=time;
        this.fencename=fencename;
        this.visitIndex = visitIndex;
        this.latitude= latitude;
        this.longitude=longitude;
    }

    public String getAtlocationIndex() {
        return atlocationIndex;
    }

    public void setAtlocationIndex(String atlocationIndex) {
        this.atlocationIndex = atlocationIndex;
    }

    public String getFenceno() {
        return fenceno;
    }

    public void setFenceno(String fenceno) {
        this.fenceno = fenceno;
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

    public String getFencename() {
        return fencename;
    }

    public void setFencename(String fencename) {
        this.fencename = fencename;
    }

    public String getVisitIndex() {
        return visitIndex;
    }

    public void setVisitIndex(String visitIndex) {
        this.visitIndex = visitIndex;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

}
