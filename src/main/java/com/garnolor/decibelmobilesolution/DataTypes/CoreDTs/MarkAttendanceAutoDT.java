package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import org.litepal.crud.DataSupport;

/**
 * Stored only through LitePal and has no Gson annotations. Every value is text, the in/out and
 * in-fence flags included.
 */
public class MarkAttendanceAutoDT extends DataSupport {
    //This variable will say whether the act was of Mark In or MArk Out
    private String in_out="";

    //THis will be current latitude value
    private String Lat="";

    //This will be current Longitude value
    private String Long="";

    //This will check wether the user is in Fence of not
    private String IsInFence="";

    //Location index of the fence the user is in
    private String AtLocationIndex="";

    //FenceNO is the ID of the fence on which we think the user might be in
    private String FenceNO="";

    //THis will hold the current time for which was marked in/out
    private String currentTime ="";

    //This variable will hold the current fence name if user is in fence
    private String fenceName="";

    /**
     * Each parameter goes through its setter, so a null argument replaces the "" default.
     */
    public MarkAttendanceAutoDT(String in_out, String lat, String aLong, String isInFence, String atLocationIndex, String FenceNO, String currentTime, String fenceName) {
        setIn_out(in_out);
        setLat(lat);
        setLong(aLong);
        setIsInFence(isInFence);
        setAtLocationIndex(atLocationIndex);
        setFenceNO(FenceNO);
        setCurrentTime(currentTime);
        setFenceName(fenceName);
    }

    public String getFenceName() {
        return fenceName;
    }

    public void setFenceName(String fenceName) {
        this.fenceName = fenceName;
    }

    public String getIn_out() {
        return in_out;
    }

    public void setIn_out(String in_out) {
        this.in_out = in_out;
    }

    public String getLat() {
        return Lat;
    }

    public void setLat(String lat) {
        Lat = lat;
    }

    /**
     * Inside this class the field named Long hides java.lang.Long. Long.parseLong(...) here
     * resolves to the String field and does not compile, so write java.lang.Long instead.
     */
    public String getLong() {
        return Long;
    }

    public void setLong(String aLong) {
        Long = aLong;
    }

    public String getIsInFence() {
        return IsInFence;
    }

    public void setIsInFence(String isInFence) {
        IsInFence = isInFence;
    }

    public String getAtLocationIndex() {
        return AtLocationIndex;
    }

    public void setAtLocationIndex(String atLocationIndex) {
        AtLocationIndex = atLocationIndex;
    }

    public String getFenceNO() {
        return FenceNO;
    }

    public void setFenceNO(String fenceNO) {
        FenceNO = fenceNO;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }
}
